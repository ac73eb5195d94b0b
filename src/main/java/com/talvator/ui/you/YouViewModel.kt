/*
 * Records each tapped WhatDoYouWantModel. It emits the item once through whatCheckedEvent, then
 * merges it into the map kept by PrefsManager, keyed by icon. A later pick with the same icon
 * replaces the earlier one.
 */
package com.talvator.ui.you

import com.talvator.base.BaseViewModel
import com.talvator.data.prefs.PrefsManager
import com.talvator.utils.SingleLiveEvent

import java.util.HashMap

class YouViewModel(private val prefsManager: PrefsManager)  : BaseViewModel() {
    var whatCheckedEvent = SingleLiveEvent<WhatDoYouWantModel>()
    fun whatCheckedClicked(whatDoYouWantModel: WhatDoYouWantModel) {
        whatCheckedEvent.value = whatDoYouWantModel
        var checkedMap: HashMap<Int, WhatDoYouWantModel>? = prefsManager.getWhatDoYouWant()
        if(checkedMap.isNullOrEmpty()){
             checkedMap= HashMap()
        }
        checkedMap[whatDoYouWantModel.icon] = whatDoYouWantModel
        prefsManager.saveWhatDoYouWant(checkedMap)
    }
}
