/*
 * Holds one goal choice: its icon drawable id, its label and a mutable checked flag.
 */
package com.talvator.ui.you

data class WhatDoYouWantModel(
    var icon: Int,
    var title: String,
    var isChecked: Boolean
)
