/*
 * Shows topic chips tinted with each topic's own color string: the label text, the border stroke
 * of the background and the icon all use it. The row layout resource comes from the constructor,
 * so one adapter can serve different row layouts as long as they share the view ids. Taps go to
 * onTopicClick. changeDrawableColor is a separate helper that returns a recolored copy of a
 * drawable resource.
 */
package com.talvator.ui.adapters

import android.content.Context
import android.graphics.Color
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

/**
 * The layout passed in must contain tv_topics, rlTopics and iv_topic, and rlTopics must have a
 * GradientDrawable background.
 */
class TopicsAdapter(private val storiesViewModel: StoriesViewModel, private val layout: Int) :
    RecyclerView.Adapter<TopicsAdapter.ViewHolder>() {


    var topicsModel = mutableListOf<TopicsItem?>()

    fun addItems(models: List<TopicsItem?>) {
        this.topicsModel.addAll(models)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: TopicsItem) {
            val iconsMap = IconMapper.getIconsMap()
            // parseColor accepts forms such as "#FF5722" or "#80FF5722" and throws
            // IllegalArgumentException on a string it cannot parse.
            val color = Color.parseColor(item.color)

            // The background is mutated before its stroke is set, so the 2-pixel colored border
            // does not change drawable state shared with other rows.
            itemView.run {
                findViewById<TextView>(R.id.tv_topics).text = item.name
                findViewById<TextView>(R.id.tv_topics).setTextColor(color)

                (findViewById<RelativeLayout>(R.id.rlTopics).background.mutate() as GradientDrawable).setStroke(2,color)
                findViewById<RelativeLayout>(R.id.rlTopics).setOnClickListener {
                    storiesViewModel.onTopicClick(item)
                }

                // An icon key missing from the map shows no image; the tint below is applied either
                // way.
                iconsMap[item.icon]?.let {
                    findViewById<ImageView>(R.id.iv_topic).setImageResource(it)
                } ?: findViewById<ImageView>(R.id.iv_topic).setImageDrawable(null)
                findViewById<ImageView>(R.id.iv_topic).setColorFilter(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(topicsModel[position]!!)
    }

    override fun getItemCount(): Int {
        return topicsModel.size
    }

    /**
     * mutate() keeps the filter from spreading to other users of the same resource; SRC_IN
     * replaces the colour of every visible pixel while keeping its alpha. A null context or
     * missing resource throws on the !!.
     */
    fun changeDrawableColor(context:Context?, drawable:Int, newColor:Int):Drawable{
        val mDrawable: Drawable = ContextCompat.getDrawable(context!!, drawable)!!
        val mutableDrawableBackground:Drawable = mDrawable.mutate()
        val filter: PorterDuffColorFilter = PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN)
        mutableDrawableBackground.setColorFilter(filter)
        return mutableDrawableBackground
    }

}
