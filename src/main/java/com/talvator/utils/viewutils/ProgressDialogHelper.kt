/*
 * Builds a loader dialog from code, with no layout file, then drives it through the two Dialog
 * extensions. showProgress finds the message view again by the framework id android.R.id.message.
 * On a dialog built elsewhere that lookup gives null, so only the show happens.
 */
package com.talvator.utils.viewutils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvator.R

/**
 * A non-cancellable loader dialog: a spinner with an optional message under it.
 */
object ProgressDialogHelper {
    fun progressDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        // requestWindowFeature must come before setContentView, otherwise the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                id = android.R.id.message
                setTextColor(ContextCompat.getColor(context, R.color.white))
                gravity = Gravity.CENTER
            })
        })
        // A transparent window leaves only the spinner and white text over the dimmed screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back and outside taps cannot close it, so every showProgress needs a matching
        // dismissProgress.
        dialog.setCancelable(false)
        return dialog
    }
}

fun Dialog.showProgress(message: String) {
    findViewById<TextView>(android.R.id.message)?.text = message
    // Because of the guard, repeated calls only update the text and never show the dialog twice.
    if (!isShowing) show()
}

fun Dialog.dismissProgress() {
    if (isShowing) dismiss()
}
