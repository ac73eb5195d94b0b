/*
 * Provides a text view that reports every layout pass to one optional listener. This lets callers
 * act once the view's bounds and text layout are in place.
 */
package com.talvator.utils.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class LayoutedTextView : AppCompatTextView {
    /**
     * Each constructor force-unwraps context, so a null context throws a NullPointerException.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    public interface OnLayoutListener {
        public fun onLayouted(view: TextView?)
    }

    private var mOnLayoutListener: OnLayoutListener? = null
    fun setOnLayoutListener(listener: OnLayoutListener?) {
        mOnLayoutListener = listener
    }

    /**
     * The listener runs after super.onLayout, so it sees the final bounds; it fires on every pass,
     * whether or not changed is true.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (mOnLayoutListener != null) {
            mOnLayoutListener!!.onLayouted(this)
        }
    }
}
