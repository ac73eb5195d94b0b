/*
 * Connects the desires screen to PrefsManager: each operation writes to preferences first, then
 * posts a SingleLiveEvent that DesiresActivity observes to update its list.
 */
package com.talvator.ui.dashboard.desires

import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import com.talvator.utils.SingleLiveEvent
import timber.log.Timber

class DesiresViewModel(private val prefsManager: PrefsManager) : BaseViewModel() {
    val lvDesiresAddEvent = SingleLiveEvent<List<Desires>?>()
    val lvDesiresRemoveEvent = SingleLiveEvent<Desires>()
    val lvDesireClickEvent = SingleLiveEvent<Desires?>()


    fun saveDesire(desires: Desires?) {
        Timber.d("size of map before saving %s", prefsManager.getDesiresMap()?.size)
        prefsManager.saveDesire(desires)
        val desiresMap = prefsManager.getDesiresMap()
        Timber.d("size of map after saving %s" , desiresMap?.size)
        // The whole map is read again after saving and sent as a list sorted by id, so the
        // activity receives every desire in creation order, not just the new one.
        val desiresList = desiresMap?.values?.toList()?.sortedBy { it.id }
        lvDesiresAddEvent.value = desiresList
    }


    fun onItemClick(desires: Desires) {
        lvDesireClickEvent.value = desires
    }

    fun removeDesire(desires: Desires?) {
        prefsManager.removeDesire(desires = desires)
        lvDesiresRemoveEvent.value = desires!!
    }
}
