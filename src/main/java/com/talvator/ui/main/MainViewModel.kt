/*
 * Empty view model for the main screen; all its behaviour comes from BaseViewModel.
 */
package com.talvator.ui.main

import com.talvator.base.BaseViewModel

class MainViewModel : BaseViewModel() {
}
