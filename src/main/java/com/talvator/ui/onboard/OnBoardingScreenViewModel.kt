/*
 * Keeps the onboarding pager's current page as LiveData, starting at page 0, and records through
 * PrefsManager whether the onboarding screens have been shown.
 */
package com.talvator.ui.onboard

import androidx.lifecycle.MutableLiveData

import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager

class OnBoardingScreenViewModel(
    private val prefsManager: PrefsManager
) : BaseViewModel() {

    var currentBoardingPagePosition = MutableLiveData(0)

    fun updateCurrentBoardingPagePosition(currentPosition: Int) {
        currentBoardingPagePosition.value = currentPosition
    }

    fun setIsOnBoardingScreenShown(isShown: Boolean) {
        prefsManager.setIsOnBoardingScreenShown(isShown)
    }
}
