/*
 * View model for the affirmations screen, holding resources, a coroutine scope and the preferences
 * manager passed to its constructor.
 */
package com.talvator.ui.dashboard.affirmations

import android.content.res.Resources
import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import kotlinx.coroutines.CoroutineScope

class AffirmationsViewModel(
    private val resources: Resources,
    private val scope: CoroutineScope,
    private val prefsManager: PrefsManager,
) : BaseViewModel()
