/*
 * Holds a two-button alert's message, button labels and click actions, which default to no-ops.
 */
package com.talvator.base

class AlertModel(
    var message : String,
    var positiveText : String,
    var negativeText : String,
    var positiveAction : () -> Unit = {},
    var negativeAction : () -> Unit = {},
)
