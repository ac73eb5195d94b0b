/*
 * Shows topics as RecyclerView rows inflated from the layout id passed in. Each row's text, border
 * and icon are tinted with the topic's own color string, and the icon is looked up by key in
 * IconMapper. Items only grow through addItems, which appends and then redraws every row. Binding
 * reads the item at a position and sends taps to the view model's onTopicClick.
 * changeDrawableColor stands apart from binding and returns a recolored drawable for a resource
 * id.
 */
package com.talvator.ui.adapters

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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.ui.dashboard.stories.StoriesViewModel
import com.talvator.ui.dashboard.stories.TopicsItem
import com.talvator.utils.IconMapper

class AffirmationsAdapter(private val storiesViewModel: StoriesViewModel, private val layout: Int) :
    RecyclerView.Adapter<AffirmationsAdapter.ViewHolder>() {

    /**
     * Entries may be null by type, but onBindViewHolder throws on a null entry, so each position
     * that gets bound must hold an item.
     */
    var topicsModel: MutableList<TopicsItem?> = mutableListOf()

    fun addItems(models: List<TopicsItem>) {
        // Appends rather than replaces, so calling this twice with the same list shows every topic
        // twice. notifyDataSetChanged rebinds all rows because no changed range is reported.
        topicsModel.addAll(models)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: TopicsItem) {

            val iconsMap = IconMapper.iconsMap
            val topicName = itemView.findViewById<TextView>(R.id.tv_topics)
            val topicView = itemView.findViewById<RelativeLayout>(R.id.rlTopics)
            val topicImage = itemView.findViewById<ImageView>(R.id.iv_topic)
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on any other text, which ends the bind.
            val color: Int = Color.parseColor(item.color)
            topicName.text = item.name
            topicName.setTextColor(color)
            // mutate() gives this row its own copy of the background state, so the stroke color
            // does not spread to other rows sharing the drawable. The cast requires the rlTopics
            // background to be a GradientDrawable.
            val shape: GradientDrawable = topicView.background.mutate() as GradientDrawable
            shape.setStroke(2, color)
            topicView.setOnClickListener() {
                storiesViewModel.onTopicClick(item)
            }
            val ic = iconsMap[item.icon]
            // An icon key with no mapping shows no image.
            if (ic != null) {
                topicImage.setImageResource(ic)
            } else {
                topicImage.setImageDrawable(null)
            }
            // ImageView's single-argument setColorFilter uses SRC_ATOP, so the icon's visible
            // pixels take the topic color.
            topicImage.setColorFilter(color)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = topicsModel[position]
        // A null entry in topicsModel throws NullPointerException here.
        holder.bind(item!!)
    }

    override fun getItemCount(): Int {
        return topicsModel.size
    }

    fun changeDrawableColor(context: Context?, drawable: Int, newColor: Int): Drawable {
        // A null context, or an id that resolves to no drawable, throws at the !!.
        val wrappedDrawable = ContextCompat.getDrawable(context!!, drawable)
        val mutableDrawable = wrappedDrawable!!.mutate()
        // SRC_IN keeps each pixel's alpha from the drawable and takes its color from newColor.
        // mutate() above keeps this filter off other users of the same drawable.
        val filter: ColorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        mutableDrawable.colorFilter = filter
        return mutableDrawable
    }



}
