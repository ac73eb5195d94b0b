/*
 * Extension functions and top-level helpers for Android UI work: dialogs, toasts, tab and pager
 * wiring, visibility and text styling, text-field color states, bitmap clipping and scaling, and a
 * dark-theme check. The custom-layout dialogs all follow the same order: build with
 * AlertDialog.Builder, call show(), and only then look up btn_ok, btn_cancel and text_message by
 * id, because show() is when the dialog's content is set up. Several dialogs share
 * getTitleTextView as their custom title. Both permission-dialog overloads build the same
 * app-details settings intent, one through showMiddleAlignedDialog and one through
 * showConfirmationDialog.
 */
package com.talvator.utils.extentions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.talvator.R

/**
 * Shows a one-button dialog whose button only dismisses it. The button lookup uses !!, so a layout
 * without btn_ok throws NullPointerException, while a missing text_message is skipped through ?.
 * and a null message leaves the text empty.
 */
fun Context.showAlert(message: String?) {
    val alertDialog = AlertDialog.Builder(this)
        .setCustomTitle(getTitleTextView())
        .setView(R.layout.layout_show_alert)
        .create()

    alertDialog.show()

    val btnAccept = alertDialog.findViewById<Button>(R.id.btn_ok)
    alertDialog.findViewById<TextView>(R.id.text_message)?.text = message

    btnAccept!!.setOnClickListener { alertDialog.dismiss() }
}

/**
 * Unlike showAlert there is no custom title; the layout's own text_heading receives the literal
 * "Error" instead.
 */
fun Context.showErrorAlert(message: String?) {
    val alertDialog = AlertDialog.Builder(this)
            .setView(R.layout.layout_show_error_alert)
            .create()

    alertDialog.show()

    val btnAccept = alertDialog.findViewById<Button>(R.id.btn_ok)
    alertDialog.findViewById<TextView>(R.id.text_message)?.text = message
    alertDialog.findViewById<TextView>(R.id.text_heading)?.text = "Error"

    btnAccept!!.setOnClickListener { alertDialog.dismiss() }
}

fun Context.showAlert(message: String?, positiveButton: String, positiveAction: () -> Unit) {
    val alertDialog = AlertDialog.Builder(this)
        .setCustomTitle(getTitleTextView())
        .setView(R.layout.layout_show_alert)
        .create()

    alertDialog.show()

    val btnAccept = alertDialog.findViewById<Button>(R.id.btn_ok)
    btnAccept?.text = positiveButton
    alertDialog.findViewById<TextView>(R.id.text_message)?.text = message

    // The dialog is dismissed before positiveAction runs, so the action can safely open another
    // dialog or screen.
    btnAccept!!.setOnClickListener {
        alertDialog.dismiss()
        positiveAction()
    }
}

/**
 * Builds a new TextView on every call, so each dialog gets its own title view. Padding is in raw
 * pixels (30 px top), while the textSize setter takes sp.
 */
fun Context.getTitleTextView() = TextView(this).apply {
    text = getString(R.string.app_name)
    gravity = Gravity.CENTER
    setTextColor(Color.BLACK)
    setPadding(0, 30, 0, 0)
    typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
    textSize = 18.0f
}

/**
 * Throws when the pager has no adapter (tabCount is null) or when the label count differs, e.g. 3
 * pages with 2 labels. Because of that check, labels[position] is always in range, since the
 * mediator asks only for positions 0 until itemCount.
 */
@Throws(Exception::class)
fun TabLayout.setupViewPager(viewPager: ViewPager2, labels: List<String>) {
    val tabCount = viewPager.adapter?.itemCount
    if (tabCount != null && labels.size == tabCount) {
        TabLayoutMediator(this, viewPager) { tab, position ->
            tab.text = labels[position]
        }.attach()
    } else
        throw Exception("The size of list and the tab count should be equal!")
}

fun Context.showToast(message: String?) {
    // A null message becomes an empty toast rather than an error.
    Toast.makeText(this, message ?: "", Toast.LENGTH_SHORT).show()
}

/**
 * The custom-layout dialog is not cancelable unless isCancelable is true, so by default back
 * presses and outside taps leave it open and the button is the only way out.
 */
fun Context.showNotCancellableAlert(
    title: String = getString(R.string.app_name),
    message: String,
    action: () -> Unit = {},
    isCancelable: Boolean = false
) {
    val alertDialog = AlertDialog.Builder(this)
        .setCustomTitle(getTitleTextView())
        .setView(R.layout.layout_show_alert)
        .setCancelable(isCancelable)
        .create()
    alertDialog.show()

    val btnAccept = alertDialog.findViewById<Button>(R.id.btn_ok)
    alertDialog.findViewById<TextView>(R.id.text_message)?.text = message
    btnAccept!!.setOnClickListener {
        alertDialog.dismiss()
        action()
    }
}

/**
 * message is a string resource id. The dialog is not cancelable here, because
 * showMiddleAlignedDialog defaults isCancelable to false; "Not Now" runs negativeAction.
 */
fun Context.showPermissionRequestDialog(
    message: Int,
    negativeAction: () -> Unit = {}
) {
    val msg = getString(message)
    showMiddleAlignedDialog(
        msg,
        "Settings",
        "Not Now",
        { negativeAction() },
        {
            // The package: URI points the settings screen at this app. NEW_TASK is needed when
            // this Context is not an Activity, and NO_HISTORY with EXCLUDE_FROM_RECENTS keeps the
            // settings screen out of the back stack and the recents list.
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
    )
}

/**
 * positiveAction is the last parameter so callers can pass it as a trailing lambda. The stock
 * dialog stays cancelable, and cancelling with back runs neither action.
 */
fun Context.showConfirmationDialog(
    message: String,
    positiveButton: String = "ok",
    negativeButton: String = "cancel",
    negativeAction: () -> Unit = {},
    positiveAction: () -> Unit
) {
    AlertDialog.Builder(this).run {
        setTitle(R.string.app_name)
        setMessage(message)
        setPositiveButton(positiveButton) { dialog, _ ->
            dialog.dismiss()
            positiveAction()
        }
        setNegativeButton(negativeButton) { dialog, _ ->
            dialog.dismiss()
            negativeAction()
        }
        create().apply {
            show()
        }
    }
}

fun Context.showConfirmationDialogWithDismiss(
    message: String,
    positiveButton: String = "ok",
    negativeButton: String = "cancel",
    positiveAction: () -> Unit
) {
    AlertDialog.Builder(this).run {
        setTitle(R.string.app_name)
        setMessage(message)
        setPositiveButton(positiveButton) { dialog, _ ->
            dialog.dismiss()
            positiveAction()
        }
        // The negative button only closes the dialog; it takes no callback.
        setNegativeButton(negativeButton) { dialog, _ ->
            dialog.dismiss()
        }
        create().apply {
            show()
        }
    }
}

fun Context.showConfirmationDialogRed(
    message: String,
    positiveButton: String = "ok",
    negativeButton: String = "cancel",
    negativeAction: () -> Unit = {},
    positiveAction: () -> Unit
) {
    AlertDialog.Builder(this).run {
        setTitle(R.string.app_name)
        setMessage(message)
        setPositiveButton(positiveButton) { dialog, _ ->
            dialog.dismiss()
            positiveAction()
        }
        setNegativeButton(negativeButton) { dialog, _ ->
            dialog.dismiss()
            negativeAction()
        }
        create().apply {
            show()
            // getButton is called after show(), because before that the dialog's buttons do not
            // exist yet.
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED)
        }
    }
}

/**
 * positiveAction is not the last parameter (isCancelable is), so it cannot be a trailing lambda.
 * Callers pass it positionally as the fifth argument, as showPermissionRequestDialog does, or by
 * name. Both btn_ok and btn_cancel must exist in the layout because of the !! calls.
 */
fun Context.showMiddleAlignedDialog(
    message: String,
    positiveButton: String = "ok",
    negativeButton: String = "cancel",
    negativeAction: () -> Unit = {},
    positiveAction: () -> Unit,
    isCancelable: Boolean = false
) {
    val alertDialog = AlertDialog.Builder(this)
            .setCustomTitle(getTitleTextView())
            .setView(R.layout.layout_show_alert_with_buttons)
            .setCancelable(isCancelable)
            .create()

    alertDialog.show()

    val btnOk = alertDialog.findViewById<Button>(R.id.btn_ok)
    btnOk?.text = positiveButton
    btnOk!!.setOnClickListener {
        alertDialog.dismiss()
        positiveAction()
    }
    val btnCancel = alertDialog.findViewById<Button>(R.id.btn_cancel)
    btnCancel?.text = negativeButton
    btnCancel!!.setOnClickListener {
        alertDialog.dismiss()
        negativeAction()
    }
    alertDialog.findViewById<TextView>(R.id.text_message)?.text = message
}

fun Context.showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

/**
 * The Int is a string resource id, which Toast.makeText resolves itself.
 */
fun Context.showToast(message: Int, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

fun TextView.fromHtml(html: String) {
    // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the single-argument form.
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    else
        Html.fromHtml(html)
}

/**
 * Uses the system display metrics, not an app Context. For example, densityDpi 480 gives a factor
 * of 3, so 90 px becomes 30 dp.
 */
fun pxToDp(px: Float): Float {
    val displayMetrics = Resources.getSystem().displayMetrics
    return px / (displayMetrics.densityDpi / 160f)
}

/**
 * Unlike the other overload, this uses the stock, cancelable confirmation dialog, trims the
 * message and offers no negative callback.
 */
fun Context.showPermissionRequestDialog(message: Int) {
    val msg = getString(message)
    showConfirmationDialog(
        msg.trim(),
        "Settings",
        "Not Now",
        positiveAction = {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
    )
}

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    // Each referenced id is looked up from the root view. An id that is not in the hierarchy
    // yields null and throws on setOnClickListener, and passing a null listener clears the
    // listeners.
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id).setOnClickListener(listener)
    }
}

/**
 * x and y are screen coordinates. The drawing rect starts at the view's scroll offset and is
 * shifted by the view's screen position. For example, an unscrolled 50x40 view at (100,200) gives
 * (100,200,150,240), so (120,230) is inside; the right and bottom edges are exclusive.
 */
fun View.containsPoint(x: Int, y: Int): Boolean {
    val rect = Rect()
    val location = intArrayOf(0, 0)

    this.getDrawingRect(rect)
    this.getLocationOnScreen(location)
    rect.offset(location[0], location[1])

    return rect.contains(x, y)
}

fun TextView.underline() {
    // The or keeps any paint flags already set and adds only underline.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Draws a bubble shape (a rectangle plus a triangular pointer in a 15 px strip), then draws the
 * bitmap with SRC_IN, so the bitmap appears only where the shape has alpha. Any direction other
 * than 0 or 1 draws no shape and returns a fully transparent bitmap.
 */
fun clipView(bitmap: Bitmap, direction: Int): Bitmap? {
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val color = -0xbdbdbe
    val paint = Paint()
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    paint.isAntiAlias = true
    // Starts from full transparency so everything outside the shape stays transparent after
    // SRC_IN.
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = color
    // For a bitmap 100 px wide, the body covers x 0..85 and the pointer joins (85,10), (100,2) and
    // (85,30).
    if (direction == 0) { // body on the left, arrow on the right edge
        canvas.drawRect(
            0F,
            0F, (bitmap.width - 15).toFloat(), bitmap.height
                .toFloat(), paint
        )
        val trianglePath = Path()
        trianglePath.moveTo((bitmap.width - 15).toFloat(), 10F)
        trianglePath.lineTo(bitmap.width.toFloat(), 2F)
        trianglePath.lineTo((bitmap.width - 15).toFloat(), 30F)
        trianglePath.lineTo((bitmap.width - 15).toFloat(), 10F)
        canvas.drawPath(trianglePath, paint)
    }
    // For a bitmap 100 px wide, the body covers x 15..100 and the pointer joins (15,10), (0,20)
    // and (15,30).
    if (direction == 1) { // body on the right, arrow on the left edge
        canvas.drawRect(
            15F,
            0F, bitmap.width.toFloat(), bitmap.height
                .toFloat(), paint
        )
        val trianglePath = Path()
        trianglePath.moveTo(15F, 10F)
        trianglePath.lineTo(0F, 20F)
        trianglePath.lineTo(15F, 30F)
        trianglePath.lineTo(15F, 10F)
        canvas.drawPath(trianglePath, paint)
    }
    // With SRC_IN the output keeps the bitmap's colors scaled by the shape's alpha, so the fill
    // color itself does not show.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)
    return output
}

/**
 * The label is not saved; showText needs the caller to supply it again.
 */
fun Button.hideText() {
    this.text = ""
}

fun Button.showText(text: String) {
    this.text = text
}

/**
 * GONE also frees the view's layout space, while invisible() keeps it.
 */
fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun TextInputLayout.showError() {
    // getColor(id, theme) exists from API 23; older devices fall back to the single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.boxStrokeColor = resources.getColor(R.color.colorRedError, null)
        this.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.colorRedError, null))
    } else {
        this.boxStrokeColor = resources.getColor(R.color.colorRedError)
        this.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.colorRedError))
    }
}

/**
 * Resets the stroke and the hint to hint_color, the same colors that showValidInGrey applies.
 */
fun TextInputLayout.showValid() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.boxStrokeColor = resources.getColor(R.color.hint_color, null)
        this.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.hint_color, null))
    } else {
        this.boxStrokeColor = resources.getColor(R.color.hint_color)
        this.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.hint_color))
    }
}

fun TextInputLayout.showValidInGrey() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.boxStrokeColor = resources.getColor(R.color.hint_color, null)
        this.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.hint_color, null))
    } else {
        this.boxStrokeColor = resources.getColor(R.color.hint_color)
        this.hintTextColor = ColorStateList.valueOf(resources.getColor(R.color.hint_color))
    }
}

/**
 * An estimate only: the full screen width, not the view's width, is divided by the width of one
 * "a" in the current paint. For example, 1080 px with a 27 px "a" gives 40, and proportional fonts
 * make real lines differ.
 */
inline fun TextView.getCharsPerLine() : Int{
    val textSizeInPixels = paint.measureText("a", 0, 1)

    val screenWidthInPixels = resources.displayMetrics.widthPixels

    return (screenWidthInPixels / textSizeInPixels).toInt()
}

/**
 * Stretches x and y independently to the parent's size, so the aspect ratio is not kept. For
 * example, a 200x100 bitmap in a 400x300 parent scales by 2 and 3. Drawables other than
 * BitmapDrawable throw ClassCastException, and a parent not yet laid out gives zero scales, which
 * Bitmap.createBitmap rejects.
 */
inline fun ImageView.scaleImage(){
    if (drawable == null)
        return

    // Get bitmap from the the ImageView.
    val bitmap = (drawable as BitmapDrawable).bitmap

    // Get current dimensions and scale them to the parent's size
    val width = bitmap.width
    val height = bitmap.height

    val xScale = (parent as View).width / width.toFloat()
    val yScale = (parent as View).height / height.toFloat()

    // Create a matrix for the scaling and add the scaling data
    val matrix = Matrix()
    matrix.postScale(xScale, yScale)

    // Create a new bitmap and convert it to a format understood by the ImageView
    val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

    // Apply the scaled bitmap
    setImageDrawable(
        BitmapDrawable(
            context.resources,
            scaledBitmap
        )
    )

    // Now change ImageView's dimensions to match the scaled image
    val params = layoutParams
    params.width = scaledBitmap.width
    params.height = scaledBitmap.height
    // Assigning layoutParams back, rather than only mutating them, makes the view request a new
    // layout with the new size.
    layoutParams = params;
}

fun Context.isDarkThemeOn(): Boolean {
    // Infix and binds tighter than ==, so the night bits are masked out before the comparison; the
    // result follows this Context's own configuration.
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
