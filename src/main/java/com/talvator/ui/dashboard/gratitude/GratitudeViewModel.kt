/*
 * Keeps the on-screen gratitude list in step with what prefsManager stores. updateGratitudes and
 * removeGratitude write through prefsManager first. After that, every list call re-reads the whole
 * stored map and posts its values on lvGratitudeAddEvent, sorted by id from highest to lowest.
 * onItemClick only relays the tapped entry.
 */
package com.talvator.ui.dashboard.gratitude

import android.content.res.Resources
import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import com.talvator.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope

class GratitudeViewModel(resources: Resources,
                         private val scope: CoroutineScope,
                         private val prefsManager: PrefsManager) : BaseViewModel() {

    private val resources: Resources

    val lvGratitudeAddEvent = SingleLiveEvent<List<Gratitude>>()
    val lvGratitudeUpdateEvent = SingleLiveEvent<List<Gratitude>>()
    val lvGratitudeClickEvent = SingleLiveEvent<Gratitude>()

    init {
        this.resources = resources
    }

    fun updateGratitudes(gratitude: Gratitude) {
        prefsManager.saveGratitude(gratitude)
        // Ids 3, 7 and 5 are posted as 7, 5, 3. If the stored map is null, null is posted rather
        // than an empty list.
        lvGratitudeAddEvent.value = prefsManager.getGratitudesMap()?.values?.toList()?.sortedByDescending { it.id }
    }


    fun getGratitudes() {
        lvGratitudeAddEvent.value = prefsManager.getGratitudesMap()?.values?.toList()?.sortedByDescending { it.id }
    }

    fun removeGratitude(gratitude: Gratitude?){
        prefsManager.removeGratitude(gratitude)
        // The read comes after the removal, so the posted list no longer holds the removed entry.
        lvGratitudeAddEvent.value = prefsManager.getGratitudesMap()?.values?.toList()?.sortedByDescending { it.id }
    }
    fun onItemClick(gratitude: Gratitude){
        lvGratitudeClickEvent.value = gratitude
    }
}
