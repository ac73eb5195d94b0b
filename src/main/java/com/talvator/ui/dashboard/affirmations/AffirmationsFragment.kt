/*
 * Runs the affirmations screen: a bundled JSON list of strings is loaded, shuffled and shown in a
 * ViewPager2 whose pages are AffirmationSlideFragment instances. Swiping is off, so the index
 * field, moved by the arrow buttons and read by the start button, alone picks the page. The list
 * is split into rounds of nine pages; reaching a multiple of nine hides the pager and shows the
 * start panel again, which then resumes at that index.
 */
package com.talvator.ui.dashboard.affirmations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.talvator.R
import com.talvator.base.BaseFragment
import com.talvator.databinding.FragmentAffirmationsBinding
import com.talvator.ui.adapters.GratitudesAdapter
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.IOException

class AffirmationsFragment : BaseFragment<FragmentAffirmationsBinding, AffirmationsViewModel>() {
    /**
     * Page in view; kept between 0 and the list size, and each multiple of nine is the first page
     * of a round.
     */
    private var index = 0

    companion object {
        const val TAG = "AffirmationsFragment"
        fun newInstance() = AffirmationsFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_affirmations

    private val affirmationsViewModel: AffirmationsViewModel by viewModel()

    override fun getViewModel(): AffirmationsViewModel {
        return affirmationsViewModel
    }

    private val itemDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    }
    lateinit var rvAdapter: GratitudesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView uses viewDataBinding, so it runs after the base class has created the view.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        initView()
        initObserver()
        return rootView
    }

    private fun initObserver() {
        affirmationsViewModel.apply {

        }
    }

    /**
     * Creates a slide fragment per affirmation on demand; an empty list gives an empty pager.
     */
    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity, private val affirmations: List<String>) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = affirmations.size
        override fun createFragment(position: Int): Fragment {
            return AffirmationSlideFragment.newInstance(affirmations[position])

        }
    }

    private fun initView() {
        with(viewDataBinding) {
            // An empty listener makes the root clickable, so taps on it are consumed instead of
            // reaching views beneath.
            clMain.setOnClickListener { }
            setToolbarTitle(getString(R.string.title_affirmations))
            hideBackButton()
            hideStoriesButton()
            showYouButton()
            hideViewPagerAndButtons()
            showStartAffirmationButtons()
            // A new random order is drawn each time the view is created; an unreadable asset
            // yields an empty list.
            val affirmationsList = readAffirmationsJson().shuffled()
            Timber.d("AFFIRMATION %s", affirmationsList)
            vpAffirmation.adapter = ScreenSlidePagerAdapter(requireActivity(), affirmationsList)
            vpAffirmation.isUserInputEnabled = false
            ivArrowLeft.setOnClickListener {
                index--
                Timber.d("INDEX %s", index)
                // Stepping back onto a multiple of nine reaches the first page of the round, so
                // the left arrow is dimmed and disabled: from page 10, index becomes 9 and the
                // previous round stays out of reach.
                if (index > 0)
                    if (index % 9 == 0) {
                        vpAffirmation.setCurrentItem(index, false)
                        ivArrowLeft.alpha = 0.5f
                        ivArrowLeft.isClickable = false
                    } else {
                        vpAffirmation.setCurrentItem(index, false)
                        ivArrowLeft.alpha = 1f
                        ivArrowLeft.isClickable = true
                    }
                else if (index == 0) {
                    vpAffirmation.setCurrentItem(index, false)
                    ivArrowLeft.alpha = 0.5f
                    ivArrowLeft.isClickable = false
                } else {
                    // A press below zero is pulled back to page 0.
                    index = 0
                    vpAffirmation.setCurrentItem(index, false)
                    ivArrowLeft.alpha = 0.5f
                    ivArrowLeft.isClickable = false
                }
            }

            ivArrowRight.setOnClickListener {
                index++
                Timber.d("INDEX %s", index)
                if (index < affirmationsList.size)
                    // every ninth affirmation ends the current round
                    if (index % 9 == 0) {
                        // The pager is not moved here; the start button shows this index later, so
                        // from index 8 a press gives 9, ends the round, and the next start opens
                        // page 9.
                        hideViewPagerAndButtons()
                        showStartAffirmationButtons()
                        tvAffirmationDesc.text = resources.getString(R.string.desc_affirmations_finish)
                        ivAffirmBg.setImageResource(R.drawable.ic_affirm_complete)
                    } else {
                        vpAffirmation.setCurrentItem(index, false)
                        ivArrowLeft.alpha = 1f
                        ivArrowLeft.isClickable = true
                        ivAffirmBg.setImageResource(R.drawable.ic_affirmations_bg)
                    }
                else {
                    // Past the end the index is held at the list size while the pager stays on the
                    // last page; a left press then brings it back to size minus one.
                    index = affirmationsList.size
                    ivArrowLeft.alpha = 1f
                    ivArrowLeft.isClickable = true
                    ivAffirmBg.setImageResource(R.drawable.ic_affirmations_bg)

                }
            }
            // Starting a round shows its first page and dims and disables the left arrow.
            llStartAffirmationButton.setOnClickListener {
                // Uses the current index, so the first start shows page 0 and later starts show
                // the page that ended the last round.
                vpAffirmation.setCurrentItem(index, false)
                showViewPagerAndButtons()
                hideStartAffirmationButtons()
                ivArrowLeft.alpha = 0.5f
                ivArrowLeft.isClickable = false
                ivAffirmBg.setImageResource(R.drawable.ic_affirmations_bg)
            }
        }
    }

    private fun FragmentAffirmationsBinding.hideViewPagerAndButtons() {
        vpAffirmation.hide()
        llButtons.hide()
    }

    private fun FragmentAffirmationsBinding.showViewPagerAndButtons() {
        vpAffirmation.visible()
        llButtons.visible()
    }

    private fun FragmentAffirmationsBinding.hideStartAffirmationButtons() {
        llStartAffirm.hide()
    }

    private fun FragmentAffirmationsBinding.showStartAffirmationButtons() {
        llStartAffirm.visible()
    }

    /**
     * Reads the whole asset into one buffer sized by available() and parses it as a JSON array;
     * the anonymous TypeToken subclass carries the List<String> type that erasure would otherwise
     * lose.
     */
    private fun readAffirmationsJson(): List<String> {
        var affirmations: List<String> = listOf()
        try {
            requireContext().assets.open("Affirmations.json").use { it.apply {
                val size = available()
                val buffer = ByteArray(size)
                read(buffer, 0, size)
                val json = String(buffer)
                val typeToken: com.google.gson.reflect.TypeToken<List<String>> =
                    object : com.google.gson.reflect.TypeToken<List<String>>() {}
                affirmations = Gson().fromJson<List<String>>(json, typeToken.type)
            } }
        } catch (e: IOException) {
            // On an IOException the trace is printed and the initial empty list is returned.
            e.printStackTrace()
        }
        return affirmations
    }
}
