/*
 * Declares an empty view model for the splash screen, with all behaviour inherited from
 * BaseViewModel.
 */
package com.talvator.ui.splash

import com.talvator.base.BaseViewModel

class SplashViewModel : BaseViewModel()
