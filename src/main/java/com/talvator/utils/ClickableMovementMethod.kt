/*
 * TextView hands each touch to onTouchEvent, which maps the point to a character offset and looks
 * for a ClickableSpan there. A DOWN highlights the span through the selection, and an UP runs it.
 */
package com.talvator.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Runs the ClickableSpan under a tap without making the text selectable or scrollable; taps
 * outside a span are left to the views beneath.
 */
class ClickableMovementMethod : BaseMovementMethod() {

    companion object {
        private var sInstance: ClickableMovementMethod? = null

        fun getInstance(): ClickableMovementMethod {
            // One instance is shared by every caller; the class holds no per-view state, so
            // sharing is enough.
            return sInstance ?: ClickableMovementMethod().also { sInstance = it }
        }
    }

    override fun canSelectArbitrarily() = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout ones: a tap at x 50 with 16 of left padding and
            // no scroll lands at 34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(offset, offset, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                }
                return true
            }
            Selection.removeSelection(buffer)
        }
        // Returning false, including for MOVE and CANCEL, leaves the event unhandled by this
        // method.
        return false
    }

    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }
}
