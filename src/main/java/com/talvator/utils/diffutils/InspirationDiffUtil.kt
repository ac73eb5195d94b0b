/*
 * Supplies DiffUtil with two lists of nullable DataItem. Items count as the same entry when their
 * ids are equal, and as unchanged when the objects are equal by equals.
 */
package com.talvator.utils.diffutils

import androidx.recyclerview.widget.DiffUtil

import com.talvator.ui.dashboard.inspiration.DataItem

class InspirationDiffUtil(
    private val mOldItems: List<DataItem?>,
    private val mNewItems: List<DataItem?>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldItems.size
    }

    override fun getNewListSize(): Int {
        return mNewItems.size
    }

    /**
     * Safe calls make two null items, or two items both lacking an id, count as the same entry.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldItems[oldItemPosition]?.id == mNewItems[newItemPosition]?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Kotlin == calls DataItem.equals and treats two nulls as equal.
        return mOldItems[oldItemPosition] == mNewItems[newItemPosition]
    }
}
