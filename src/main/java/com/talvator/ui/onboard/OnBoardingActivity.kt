/*
 * Runs a five-page onboarding pager whose position drives a row of dot indicators and a Get
 * Started button. OnBoardingScreenAdapter fills the pager from a list of OnBoardingModel entries
 * built here. Every page change goes through onPageSelected, which updates currentPage, the view
 * model, the button and the dots in turn. Indicator taps read currentPage to decide whether to
 * move. Tapping Get Started saves the shown flag, opens registration and closes this screen.
 */
package com.talvator.ui.onboard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityOnBoardingBinding
import com.talvator.ui.register.RegisterActivity
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityStart
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingActivity : BaseActivity<ActivityOnBoardingBinding, OnBoardingScreenViewModel>() {
    /**
     * Fade length in milliseconds for the Get Started button as it appears or disappears.
     */
    private val animationDuration = 300L
    private val onBoardingViewModel by viewModel<OnBoardingScreenViewModel>()

    /**
     * Zero-based page index shared by the pager listener and the indicator taps; it starts on the
     * first page.
     */
    private var currentPage: Int = 0

    companion object {
        private val TAG = OnBoardingActivity::class.java.simpleName
        /**
         * Launches the screen with a plain explicit intent and no extra flags, so the caller
         * decides whether to finish itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, OnBoardingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_on_boarding
    }

    override fun getViewModel(): OnBoardingScreenViewModel {
        return onBoardingViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // Push the toolbar below the transparent status bar
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.onBoardingRoot)) { _, windowInsets ->
            val toolbar = findViewById<View>(R.id.toolBar)
            toolbar.setMarginTop(windowInsets.systemWindowInsetTop)
            // Returning the consumed insets stops views further down the tree from applying them
            // again, so the top offset is added only once, as the toolbar margin.
            windowInsets.consumeSystemWindowInsets()
        }
        initView()
    }

    private fun initView() {
        // Painting the dots before the pager is set up highlights the first dot straight away.
        handleIndicator(currentPage)
        setupViewPager()
        // Pushes the start page to the pager, view model and button directly rather than waiting
        // for onPageSelected, so the first state is set even if no selection event is raised.
        setCurrentPage()
        setupIndicatorClick()
        viewDataBinding.llGetStarted.setOnClickListener {
            // The flag is saved before leaving, and finish() then removes onboarding so Back from
            // registration does not return here.
            prefsManager.setIsOnBoardingScreenShown(true)
            RegisterActivity.start(this)
            transitionActivityStart()
            finish()
        }
        // The view model is told the screen was shown as soon as it is built, separately from the
        // preference written on the Get Started tap.
        onBoardingViewModel.setIsOnBoardingScreenShown(true)
    }

    private fun setupIndicatorClick() {
        // An indicator only switches the page when the current page is next to it
        viewDataBinding.apply {
            // Example: on page 2, ivTwo and ivFour move the pager, while ivOne, ivThree and ivFive
            // do nothing.
            ivOne.setOnClickListener {
                if (currentPage == 0 || currentPage == 1)
                    vpOnBoardingScreen.currentItem = 0
            }

            ivTwo.setOnClickListener {
                if (currentPage == 0 || currentPage == 2)
                    vpOnBoardingScreen.currentItem = 1
            }

            ivThree.setOnClickListener {
                if (currentPage == 1 || currentPage == 3)
                    vpOnBoardingScreen.currentItem = 2
            }

            ivFour.setOnClickListener {
                if (currentPage == 2 || currentPage == 4)
                    vpOnBoardingScreen.currentItem = 3
            }

            ivFive.setOnClickListener {
                if (currentPage == 3 || currentPage == 4)
                    vpOnBoardingScreen.currentItem = 4
            }
        }

    }

    private fun setCurrentPage() {
        viewDataBinding.vpOnBoardingScreen.currentItem = currentPage
        onBoardingViewModel.updateCurrentBoardingPagePosition(currentPage)
        handleButtonVisibility(currentPage)
    }

    private fun setupViewPager() {
        viewDataBinding.apply {
            // The adapter reports five pages and getOnBoardList returns exactly five entries, so
            // pager indices 0 to 4 each have a model.
            vpOnBoardingScreen.adapter =
                OnBoardingScreenAdapter(supportFragmentManager, getOnBoardList())
            vpOnBoardingScreen.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Every swipe or indicator tap lands here, which updates the shared state
                    // first, then the view model, the button and the dots.
                    currentPage = position
                    onBoardingViewModel.updateCurrentBoardingPagePosition(currentPage)
                    handleButtonVisibility(position)
                    handleIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * Gives the dot at position the overlap drawable and resets every other child of llProgress to
     * the plain circle; for position 2 with five dots, child 2 is highlighted and 0, 1, 3 and 4
     * are reset. position must be a valid child index.
     */
    private fun handleIndicator(position: Int) {
        // getDrawable with a theme argument exists from Lollipop, and older releases use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewDataBinding.llProgress.getChildAt(position).background =
                resources.getDrawable(R.drawable.bg_grey_circle_overlap, null)
        } else {
            viewDataBinding.llProgress.getChildAt(position).background =
                resources.getDrawable(R.drawable.bg_grey_circle_overlap)
        }
        val range = 0 until viewDataBinding.llProgress.childCount

        range.filter { it != position }.forEach {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewDataBinding.llProgress.getChildAt(it).background =
                    resources.getDrawable(R.drawable.bg_grey_circle, null)
            } else {
                viewDataBinding.llProgress.getChildAt(it).background =
                    resources.getDrawable(R.drawable.bg_grey_circle)
            }
        }
    }

    private fun handleButtonVisibility(pagerPosition: Int) {
        // Index 4 is the last of the five pages, so only there is Get Started faded in and the dot
        // row hidden; any other page reverses both.
        if (pagerPosition == 4) {
            viewDataBinding.llGetStarted.animate().alpha(1f).duration = animationDuration
            viewDataBinding.llGetStarted.visible()
            viewDataBinding.llProgress.invisible()
        } else {
            viewDataBinding.llGetStarted.animate().alpha(0f).duration = animationDuration
            viewDataBinding.llGetStarted.hide()
            viewDataBinding.llProgress.visible()
        }
    }

    /**
     * The order of additions sets the page order, so the fifth entry, at index 4, is the page
     * where Get Started appears.
     */
    private fun getOnBoardList(): List<OnBoardingModel> {
        val onBoardingModel1 = OnBoardingModel(
            getString(R.string.txt_inspiration),
            R.drawable.ic_inspiration_on_board,
            getString(R.string.desc_one_inspiration)
        )
        val onBoardingModel2 = OnBoardingModel(
            getString(R.string.txt_stories),
            R.drawable.ic_stories_on_board,
            getString(R.string.desc_two_stories)
        )
        val onBoardingModel3 = OnBoardingModel(
            getString(R.string.txt_gratitude),
            R.drawable.ic_gratitude_on_board,
            getString(R.string.desc_three_gratitude)
        )
        val onBoardingModel4 = OnBoardingModel(
            getString(R.string.txt_affirmations),
            R.drawable.ic_affirmations_on_board,
            getString(R.string.desc_four_affirmations)
        )
        val onBoardingModel5 = OnBoardingModel(
            getString(R.string.txt_you),
            R.drawable.ic_logo_s,
            getString(R.string.desc_five_you)

        )
        return arrayListOf<OnBoardingModel>().apply {
            add(onBoardingModel1)
            add(onBoardingModel2)
            add(onBoardingModel3)
            add(onBoardingModel4)
            add(onBoardingModel5)
        }
    }

    private fun openSignupPage() {
    }

}
