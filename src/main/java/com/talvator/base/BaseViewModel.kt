/*
 * Gives screen view models a shared set of one-shot UI events: plain, error and action alert
 * dialogs, toasts and a loading flag. Subclasses call the show methods. Each one pushes a message
 * or a model into its own SingleLiveEvent for the observing screen to read. Button actions travel
 * as lambdas inside the model, so the screen can run them when the user taps.
 */
package com.talvator.base

import androidx.lifecycle.ViewModel
import com.talvator.utils.SingleLiveEvent

abstract class BaseViewModel() : ViewModel() {

    val alertDialogEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val alertDialogErrorEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val alertDialogFinisherEvent: SingleLiveEvent<AlertSingleActionModel> = SingleLiveEvent()
    val showToastEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val alertDialogWithAction: SingleLiveEvent<AlertModel> = SingleLiveEvent()
    val alertDialogWithDismissAction: SingleLiveEvent<AlertModel> = SingleLiveEvent()

    fun showAlertDialog(message: String) {
        alertDialogEvent.value = message
    }

    fun showErrorAlertDialog(    message: String) {
        alertDialogErrorEvent.value = message
    }
    fun showAlertDialogWithSingleEvent(message: String, positiveText: String,
                              positiveAction : () -> (Unit)  = {}) {
        alertDialogFinisherEvent.value = AlertSingleActionModel(message,positiveText,positiveAction)
    }

    fun showLoading(status : Boolean) {
        // Uses postValue rather than assigning value, as the other show methods do, so this call
        // can be made off the main thread.
        showLoading.postValue(status)
    }

    fun showAlertDialog(message: String, positiveText: String, negativeText: String,
                               positiveAction : () -> (Unit)  = {}, negativeAction : () -> (Unit)  = {}) {
        alertDialogWithAction.value = AlertModel(message,positiveText,negativeText,positiveAction,negativeAction)
    }

    /**
     * Takes the same AlertModel as showAlertDialog but uses a separate event, so the screen can
     * tell the two dialog kinds apart.
     */
    fun showAlertDialogWithDismiss(message: String, positiveText: String, negativeText: String,
                               positiveAction : () -> (Unit)  = {}, negativeAction : () -> (Unit)  = {}) {
        alertDialogWithDismissAction.value = AlertModel(message,positiveText,negativeText,positiveAction,negativeAction)
    }

}
