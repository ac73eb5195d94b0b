package com.talvator.utils.viewutils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of the given size in dp below every row of a vertical list.
 */
class VerticalSpaceItemDecoration(context: Context, space: Int) : RecyclerView.ItemDecoration() {

    private val spacePx = (space * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacePx
    }
}
