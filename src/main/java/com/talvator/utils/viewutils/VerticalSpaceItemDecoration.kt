/*
 * Sets only the bottom offset, and sets it for every item including the last, so the list ends
 * with the same gap.
 */
package com.talvator.utils.viewutils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of the given size in px below every row of a vertical list.
 */
class VerticalSpaceItemDecoration(context: Context, private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The left, top and right offsets stay 0.
        outRect.bottom = space
    }
}
