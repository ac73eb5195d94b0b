/*
 * Shows an intro screen before the goal list. Depending on the launch origin it offers either a
 * get-started button, which forwards the same origin to WhatDoYouWant, or a back control. The
 * origin arrives as an intent extra set by start and is read lazily. It steers the view setup that
 * onCreate runs after fitting the toolbar under the transparent status bar.
 */
package com.talvator.ui.you

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityPreWhatDoBinding
import com.talvator.ui.adapters.WhatDoYouWantAdapter
import com.talvator.ui.dashboard.notifications.NotificationActivity
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityFinish
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreWhatDoYouWant :
    BaseActivity<ActivityPreWhatDoBinding, YouViewModel>() {


    companion object {
        private val TAG = "PreWhatDoYouWant"
        private val FROM = "from"
        val FROM_START = "from-start"
        val FROM_YOU = "from-you"
        /**
         * Builds an explicit intent for this screen that carries the origin under the "from" key,
         * which initView reads back.
         */
        fun start(
            context: Context,
            from: String
        ) {
            val intent = Intent()
            intent.setClass(context, PreWhatDoYouWant::class.java)
            intent.putExtra(FROM, from)
            context.startActivity(intent)
        }
    }

    lateinit var rvAdapter: WhatDoYouWantAdapter
    private val youViewModel: YouViewModel by viewModel()
    override fun getViewModel(): YouViewModel {
        return youViewModel
    }

    /**
     * Read on first use in initView. It is null when the extra is missing, which leads to the
     * back-control branch and makes get-started do nothing.
     */
    private val from by lazy {
        intent.getStringExtra(FROM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        // The status bar is transparent, so the top system inset becomes the toolbar's top margin.
        // Returning the consumed insets keeps child views from applying it again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainView)) { _, insets ->
            findViewById<View>(R.id.toolBar).setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }
        initView()
        initObserver()
    }

    private fun initView() {
        viewDataBinding.apply {

            // Only this origin shows get-started; any other value, including null, shows the back
            // control.
            if (from == NotificationActivity.FROM_START) {
                llGetStarted.visible()
                llBack.invisible()

            } else {
                llGetStarted.hide()
                llBack.visible()
            }

            toolBar.apply {
                toolbarTitle.setText("SUPER APP")
                tvBack.setText("YOU")

                llBack.setOnClickListener { onBackPressed() }
            }

            llGetStarted.setOnClickListener {
                from?.let { WhatDoYouWant.start(this@PreWhatDoYouWant, it) }
            }

        }
    }

    private fun initObserver() {
        // Only makes sure the view model is created; nothing is observed here
        youViewModel.apply { }
    }


    /**
     * The back control also calls this, so both ways out close the activity and then run
     * transitionActivityFinish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        transitionActivityFinish()
    }

    override fun getLayoutId() = R.layout.activity_pre_what_do


}
