/*
 * Data holder for a one-button alert; its action defaults to doing nothing.
 */
package com.talvator.base

data class AlertSingleActionModel(
    var message : String,
    var positiveText : String,
    var positiveAction : () -> Unit = {}
)
