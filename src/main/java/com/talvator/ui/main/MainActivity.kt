/*
 * Hosts the main screen by binding the activity_main layout and handing BaseActivity a
 * MainViewModel from Koin's viewModel delegate, which scopes it to this activity.
 */
package com.talvator.ui.main

import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityMainBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {

    private val mainViewModel by viewModel<MainViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun getViewModel(): MainViewModel {
        return mainViewModel
    }

}
