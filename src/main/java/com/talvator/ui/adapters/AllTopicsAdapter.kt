/*
 * Binds topics into rows of the fixed layout_all_topics_single layout. Each row's text, border and
 * icon are colored from the topic's color string, and the icon is picked from IconMapper by key.
 * addItems appends and triggers a full redraw. Each bind installs a click listener that sends the
 * topic to the view model's onInsideTopicItemClick. Row state lives only in the views, so every
 * bind resets the text, stroke, image and tint of the recycled holder.
 */
package com.talvator.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.ui.dashboard.stories.StoriesViewModel
import com.talvator.ui.dashboard.stories.TopicsItem
import com.talvator.utils.IconMapper

class AllTopicsAdapter(private val storiesViewModel: StoriesViewModel) :
    RecyclerView.Adapter<AllTopicsAdapter.ViewHolder>() {

    /**
     * Nullable by type, yet a null entry throws when its position is bound.
     */
    var topicsModel: MutableList<TopicsItem?> = mutableListOf()

    fun addItems(models: List<TopicsItem>) {
        // Existing items stay in place, so a repeated call with the same list shows duplicate
        // rows.
        topicsModel.addAll(models)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: TopicsItem) {

            val iconsMap = IconMapper.iconsMap
            val topicName = itemView.findViewById<TextView>(R.id.tv_topics)
            val topicView = itemView.findViewById<ConstraintLayout>(R.id.clTopics)
            val topicImage = itemView.findViewById<ImageView>(R.id.iv_topic)
            // Any text parseColor cannot read, such as a missing leading #, throws
            // IllegalArgumentException.
            val color: Int = Color.parseColor(item.color)
            topicName.text = item.name
            topicName.setTextColor(color)
            // Mutating first keeps this stroke on this row's background only. The cast needs
            // clTopics to have a GradientDrawable background.
            val shape: GradientDrawable = topicView.background.mutate() as GradientDrawable
            shape.setStroke(2, color)
            // The listener is installed again on each bind, so a recycled holder reports its
            // current topic and not the one it showed before.
            topicView.setOnClickListener() {
                storiesViewModel.onInsideTopicItemClick(item)
            }
            val ic = iconsMap[item.icon]
            if (ic != null) {
                topicImage.setImageResource(ic)
            } else {
                // Clearing the image matters for recycled rows, which would otherwise keep the
                // previous topic's icon.
                topicImage.setImageDrawable(null)
            }
            topicImage.setColorFilter(color)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_all_topics_single, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = topicsModel[position]
        // Throws NullPointerException if the entry at this position is null.
        holder.bind(item!!)
    }

    override fun getItemCount(): Int {
        return topicsModel.size
    }

    fun changeDrawableColor(context: Context?, drawable: Int, newColor: Int): Drawable {
        val wrappedDrawable = ContextCompat.getDrawable(context!!, drawable)
        // A null context or an unresolvable id throws at the !! above. mutate() keeps the filter
        // from tinting other users of the same drawable.
        val mutableDrawable = wrappedDrawable!!.mutate()
        // SRC_IN repaints every visible pixel in newColor and keeps its alpha.
        val filter: ColorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        mutableDrawable.colorFilter = filter
        return mutableDrawable
    }



}
