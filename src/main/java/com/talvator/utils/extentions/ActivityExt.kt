/*
 * Helpers shared by the app's screens: they hide the keyboard on touch, apply paired screen
 * transitions, make the status bar transparent, run fragment transactions into the R.id.frame
 * container, open custom tabs, and check and request runtime permissions. The permission helpers
 * come in pairs. Each check returns true on API levels where its permission does not exist, and
 * the matching request does nothing there, so a caller can check and then request without testing
 * the version itself.
 */
package com.talvator.utils.extentions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talvator.R
import com.talvator.utils.networkutils.NetworkHelper

/** Hides the soft keyboard when the user touches anything but a text field. */
@SuppressLint("ClickableViewAccessibility")
fun Activity.setupUI(view: View) {
    // Text fields get no listener, so touching one still focuses it and the keyboard stays up.
    if (view !is EditText) {
        view.setOnTouchListener { _, _ ->
            currentFocus?.let {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
            }
            // Returning false leaves the touch unconsumed, so the view's own clicks and scrolling
            // keep working.
            false
        }
    }
    if (view is ViewGroup) {
        // The recursion means one call on the root covers the whole hierarchy as it stands now;
        // views added later get no listener.
        for (i in 0 until view.childCount) setupUI(view.getChildAt(i))
    }
}

/**
 * Forward navigation: the new screen slides in from the right and the old one leaves to the left.
 * transitionActivityFinish is the mirror image for going back, so the two should be used as a pair
 * around startActivity and finish.
 */
fun Activity.transitionActivityStart() = overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

fun Activity.transitionActivityFinish() = overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

fun Activity.transitionActivityPopup() = overridePendingTransition(R.anim.slide_in_up, R.anim.stay)

fun Activity.transitionFadeOut() = overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

/** Lets the layout draw under a transparent status bar; callers push their toolbar down by the inset. */
fun Activity.makeStatusBarTransparent() {
    window.apply {
        // statusBarColor only takes effect while FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are changed before the colour.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // reported insets the same when system bars show or hide.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        statusBarColor = Color.TRANSPARENT
    }
}

fun View.setMarginTop(marginTop: Int) {
    // The cast throws ClassCastException if the parent's layout params carry no margins; assigning
    // them back requests a new layout so the margin applies.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = marginTop
    layoutParams = params
}

fun Context.isOnline() = NetworkHelper.isNetworkConnected(this)

fun isAboveMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/** Replaces the dashboard's content with [fragment], reachable again with back. */
fun FragmentManager.changeFragment(fragment: Fragment) {
    // The fragment's simple class name is used as both tag and back-stack name, so two instances
    // of one class share a tag. The four animations are enter, exit, pop-enter and pop-exit.
    beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        .replace(R.id.frame, fragment, fragment::class.java.simpleName)
        .addToBackStack(fragment::class.java.simpleName)
        .commit()
}

/** Opens [fragment] over the dashboard's content; back closes it. */
fun FragmentManager.addFragment(fragment: Fragment) {
    // add keeps the fragment below attached with its view, unlike replace in changeFragment, which
    // removes it.
    beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        .add(R.id.frame, fragment, fragment::class.java.simpleName)
        .addToBackStack(fragment::class.java.simpleName)
        .commit()
}

fun FragmentManager.addFragmentWOAnimations(fragment: Fragment, tag: String) {
    // This runs synchronously, does not throw after state is saved and adds nothing to the back
    // stack, so back does not remove this fragment.
    beginTransaction().add(R.id.frame, fragment, tag).commitNowAllowingStateLoss()
}

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int, tag: String) {
    // Has no animation and no back-stack entry, and the commit runs asynchronously.
    supportFragmentManager.beginTransaction().replace(frameId, fragment, tag).commit()
}

fun CustomTabsIntent.Builder.visitUrl(context: Context, url: String) {
    build().launchUrl(context, Uri.parse(url))
}

/**
 * Below API 33 there is no POST_NOTIFICATIONS permission, so the result is true.
 */
fun Context.isNotificationPermissionGranted() = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

fun Activity.requestNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        // The result arrives in onRequestPermissionsResult with request code 101.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
}

/**
 * Below API 31 exact alarms need no grant, so the result is true. On 31 and up, a null
 * AlarmManager gives false.
 */
fun Context.isScheduleExactAlarmPermissionGranted() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        ContextCompat.getSystemService(this, AlarmManager::class.java)?.canScheduleExactAlarms() == true

fun Activity.requestScheduleExactAlarmPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        // The result comes back under request code 102.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SCHEDULE_EXACT_ALARM), 102)
}
