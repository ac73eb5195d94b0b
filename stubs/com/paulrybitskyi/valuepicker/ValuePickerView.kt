// Stand-in for com.paulrybitskyi.valuepicker's ValuePickerView, not the real library: a small
// vertical scrolling list of items, one of them selected (bold, on a pale band). setItems selects
// the first item; a tap on an item or setSelectedItem selects that one and scrolls it to the middle.
// Every change of the selection, these included, is reported to the listener. No XML attributes.
package com.paulrybitskyi.valuepicker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.paulrybitskyi.valuepicker.model.Item

/**
 * Only a tap or setSelectedItem changes the selection here, and scrolling by hand selects nothing,
 * whereas the library's picker selects the item that comes to rest in the middle after a scroll.
 */
class ValuePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var items: List<Item> = emptyList()
    private var selectedItem: Item? = null
    private var onItemSelectedListener: ((Item) -> Unit)? = null

    init {
        addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setOnItemSelectedListener(listener: (Item) -> Unit) {
        onItemSelectedListener = listener
    }

    fun setItems(items: List<Item>) {
        this.items = items.toList()
        selectedItem = null
        column.removeAllViews()
        val rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
        this.items.forEach { item ->
            column.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setOnClickListener { setSelectedItem(item) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        this.items.firstOrNull()?.let { setSelectedItem(it) }
    }

    fun setSelectedItem(item: Item) {
        val index = items.indexOf(item)
        if (index < 0 || item == selectedItem) return
        selectedItem = item
        for (i in items.indices) {
            val row = column.getChildAt(i) as TextView
            val selected = i == index
            row.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 20f else 16f)
            row.setTextColor(if (selected) Color.parseColor("#1A237E") else Color.parseColor("#9E9E9E"))
            row.setBackgroundColor(if (selected) Color.parseColor("#E8EAF6") else Color.TRANSPARENT)
        }
        val row = column.getChildAt(index)
        post { smoothScrollTo(0, row.top - (height - row.height) / 2) }
        onItemSelectedListener?.invoke(item)
    }
}
