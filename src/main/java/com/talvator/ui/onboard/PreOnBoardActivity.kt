/*
 * Shows the screen before onboarding with a transparent status bar, and moves on to
 * OnBoardingActivity when the user taps get started. Its view model, an OnBoardingScreenViewModel
 * obtained through Koin, is handed to the base class through getViewModel.
 */
package com.talvator.ui.onboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat

import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityPreOnboardBinding
import com.talvator.utils.extentions.makeStatusBarTransparent
import com.talvator.utils.extentions.setMarginTop
import com.talvator.utils.extentions.transitionActivityStart

import org.koin.androidx.viewmodel.ext.android.viewModel

class PreOnBoardActivity : BaseActivity<ActivityPreOnboardBinding, OnBoardingScreenViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PreOnBoardActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val onBoardingScreenViewModel: OnBoardingScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //make status bar transparent
        makeStatusBarTransparent()
        // With the status bar transparent the layout draws under it, so the toolbar is pushed down
        // by the top system inset; consuming the insets keeps child views from applying them a
        // second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_layout)) { _, insets ->
            val toolBar = findViewById<View>(R.id.toolBar)
            toolBar.setMarginTop(insets.systemWindowInsetTop)
            insets.consumeSystemWindowInsets()
        }

        initView()
    }

    private fun initView() {
        viewDataBinding.llGetStarted.setOnClickListener {
            OnBoardingActivity.start(this)
            transitionActivityStart()
            // Finishing removes this screen from the back stack, so pressing back in onboarding
            // does not return here.
            finish()
        }
    }

    override fun getViewModel(): OnBoardingScreenViewModel {
        return onBoardingScreenViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pre_onboard
    }

}
