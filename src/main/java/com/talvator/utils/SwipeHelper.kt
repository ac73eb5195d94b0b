/*
 * Keeps at most one row open: swipedPos holds its adapter position, and buttons holds the buttons
 * built for it in onSwiped. onChildDraw paints buttons behind any row moving left and caps how far
 * it slides. The touch listener catches a DOWN on an open row's button and fires it on the
 * matching UP. recoverSwipedItem clears both fields and rebinds the row, and attachSwipe wires
 * everything and must be called once.
 */
package com.talvator.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row left slides it open over the buttons that instantiateUnderlayButton supplies; a tap
 * on a button calls its listener with the row's adapter position, a tap elsewhere closes the row.
 */
abstract class SwipeHelper(private val context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * 80dp in pixels, so 220px at a density of 2.75.
     */
    private val buttonWidth = 80 * context.resources.displayMetrics.density
    private var buttons: MutableList<UnderlayButton> = mutableListOf()
    private var swipedPos = -1
    private var pressedButton: UnderlayButton? = null

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (swipedPos < 0 || e.actionMasked != MotionEvent.ACTION_DOWN) return false
            pressedButton = buttonAt(e.x, e.y)
            // A touch outside the open row's buttons closes the row and goes on as usual.
            if (pressedButton == null) recoverSwipedItem()
            // Returning true claims the rest of the gesture, so its UP arrives in onTouchEvent
            // instead of reaching the rows.
            return pressedButton != null
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.actionMasked != MotionEvent.ACTION_UP) return
            // Saved first because recoverSwipedItem resets swipedPos to -1 before the listener
            // runs.
            val pos = swipedPos
            // The click fires only if the UP lands on the same button as the DOWN.
            if (pressedButton != null && pressedButton == buttonAt(e.x, e.y)) {
                recoverSwipedItem()
                pressedButton?.onClick(pos)
            }
            pressedButton = null
        }
    }

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>?)

    fun attachSwipe() {
        // Added before ItemTouchHelper attaches its own listener, so this one sees each DOWN
        // first.
        recyclerView.addOnItemTouchListener(touchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.bindingAdapterPosition
        // Closes a different open row first, so only one stays open.
        if (swipedPos != pos) recoverSwipedItem()
        swipedPos = pos
        buttons = mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        var translationX = dX
        val itemView = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // A row that is not the open one, such as one in mid-swipe, gets a fresh list each
            // frame so its buttons show while it moves.
            val rowButtons = if (viewHolder.bindingAdapterPosition == swipedPos) buttons
                else mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            // The row opens no further than the width of its buttons.
            translationX = maxOf(dX, -rowButtons.size * buttonWidth)
            rowButtons.forEachIndexed { i, button ->
                val right = itemView.right - i * buttonWidth
                button.onDraw(context, c, RectF(right - buttonWidth, itemView.top.toFloat(), right, itemView.bottom.toFloat()))
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun buttonAt(x: Float, y: Float): UnderlayButton? {
        val itemView = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView ?: return null
        if (y < itemView.top || y > itemView.bottom) return null
        // Counts widths from the right edge, matching how onChildDraw lays the buttons out: with
        // 220px buttons and the row ending at 1080, x 900 gives 0 and x 800 gives 1.
        val i = ((itemView.right - x) / buttonWidth).toInt()
        // toInt truncates toward zero, so without the x check a tap just right of the row would
        // also give 0.
        return if (x <= itemView.right && i < buttons.size) buttons[i] else null
    }

    private fun recoverSwipedItem() {
        val pos = swipedPos
        swipedPos = -1
        buttons = mutableListOf()
        // Rebinding the row brings it back to its place.
        if (pos >= 0) recyclerView.adapter?.notifyItemChanged(pos)
    }

    class UnderlayButton(private val text: String, private val imageResId: Int, private val color: Int, private val listener: (Int) -> Unit) {

        fun onDraw(context: Context, c: Canvas, rect: RectF) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            c.drawRect(rect, paint)
            if (imageResId != 0) {
                ContextCompat.getDrawable(context, imageResId)?.let {
                    // The icon is a third of the shorter side and sits with its bottom on the
                    // centre line, so the text fits below it.
                    val size = minOf(rect.width(), rect.height()).toInt() / 3
                    val left = (rect.centerX() - size / 2).toInt()
                    val top = (rect.centerY() - size).toInt()
                    it.setBounds(left, top, left + size, top + size)
                    it.draw(c)
                }
            }
            paint.color = Color.WHITE
            paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
            paint.textAlign = Paint.Align.CENTER
            // Without an icon, subtracting half of ascent plus descent, where ascent is negative,
            // centres the text vertically.
            val baseline = if (imageResId != 0) rect.centerY() + paint.textSize else rect.centerY() - (paint.descent() + paint.ascent()) / 2
            c.drawText(text, rect.centerX(), baseline, paint)
        }

        fun onClick(pos: Int) = listener(pos)
    }
}
