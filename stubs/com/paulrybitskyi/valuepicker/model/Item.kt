// Stand-in for com.paulrybitskyi.valuepicker's Item, not the real library: one entry of a
// ValuePickerView (see ValuePickerView.kt).
package com.paulrybitskyi.valuepicker.model

interface Item {
    val id: Int
    val title: String
}
