/*
 * Account-test helpers: they capture the Intent an app start helper builds, launch it under
 * Robolectric, and read back started activities and alert text.
 */
package com.talvator.account

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.TextView
import com.talvator.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The intent that [start] (one of the app's own start helpers) sends. */
fun intentOf(start: (Context) -> Unit): Intent {
    var sent: Intent? = null
    // The wrapper records the intent instead of starting anything, so the helper's own Intent and
    // extras can be launched by hand.
    start(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun startActivity(intent: Intent) { sent = intent }
    })
    // Throws if [start] never called startActivity.
    return sent!!
}

/** Creates, starts and resumes the activity that [intent] names. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** Class name of the next activity [activity] started, or null. */
fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

/** Message of the latest alert shown (layout_show_alert / layout_show_error_alert), or null. */
fun shownMessage(): String? = ShadowDialog.getShownDialogs()
    .mapNotNull { it.findViewById<TextView>(R.id.text_message)?.text?.toString() }.lastOrNull()

/**
 * Resolves a colour to compare with a view's currentTextColor or background colour.
 */
fun color(id: Int) = RuntimeEnvironment.getApplication().getColor(id)
