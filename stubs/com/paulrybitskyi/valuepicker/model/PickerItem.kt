// Stand-in for com.paulrybitskyi.valuepicker's PickerItem, not the real library: a plain Item.
package com.paulrybitskyi.valuepicker.model

data class PickerItem(override val id: Int, override val title: String) : Item
