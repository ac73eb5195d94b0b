/*
 * Both overrides apply the typeface without calling super, so the family name only reaches
 * TypefaceSpan, and measuring uses the same typeface as drawing.
 */
package com.talvator.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A TypefaceSpan that draws its text in the given typeface (for fonts loaded from assets).
 */
class CustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)

    private fun applyTypeface(paint: Paint) {
        // Keeps a bold or italic style the new typeface lacks by faking it on the paint.
        val missing = (paint.typeface?.style ?: 0) and typeface.style.inv()
        // A paint in BOLD_ITALIC (3) given a BOLD typeface (1) leaves 3 and not 1, which is 2, so
        // only italic is faked.
        if (missing and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missing and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
