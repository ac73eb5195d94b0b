/*
 * Renders story cards showing a date, title, HTML abstract and topic list, and routes a card tap
 * to one of three view-model handlers chosen by constructor flags. addItems appends, so a full
 * reload needs clearItems first, or entries repeat. updateItem copies only the liked flag into
 * matching entries.
 */
package com.talvator.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.talvator.R
import com.talvator.ui.dashboard.stories.DataItem
import com.talvator.ui.dashboard.stories.StoriesViewModel
import com.talvator.utils.extentions.convertDate
import com.talvator.utils.extentions.fromHtml

/**
 * When both flags are true, isTopics takes priority and onTopicItemClick is used.
 */
class StoriesAdapter(
    private val storiesViewModel: StoriesViewModel,
    private val isTopics: Boolean,
    private val isAllItem: Boolean
) :
    RecyclerView.Adapter<StoriesAdapter.ViewHolder>() {


    var storiesModel = mutableListOf<DataItem?>()

    fun addItems(models: List<DataItem?>) {
        this.storiesModel.addAll(models)
        notifyDataSetChanged()
    }

    /**
     * Notifies once per entry with a matching id and not at all when no id matches.
     */
    fun updateItem(model: DataItem) {
        for (item in storiesModel) {
            if (item?.id == model.id) {
                item?.liked = model.liked
                notifyDataSetChanged()
            }
        }
    }

    fun clearItems() {
        this.storiesModel.clear()
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: DataItem) {
            itemView.run {
                // A null date leaves the date text null.
                findViewById<TextView>(R.id.tv_date).text =
                    item.date?.convertDate()?.uppercase()
                findViewById<TextView>(R.id.tv_title).text = item.title

                item.jsonMemberAbstract?.let {
                    findViewById<TextView>(R.id.tv_desc).fromHtml(it)
                }
                // Topics ["A", "B"] show as "A, B."; an empty list shows "." and null topics leave
                // the text null.
                findViewById<TextView>(R.id.tv_topics).text =
                    item.topics?.joinToString(", ")?.plus(".")

                findViewById<ConstraintLayout>(R.id.cl_main).setOnClickListener {
                    if (isTopics) {
                        storiesViewModel.onTopicItemClick(item)
                    } else if (isAllItem) {
                        storiesViewModel.onAllItemClick(item)
                    } else {
                        storiesViewModel.onItemClick(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_stories_single, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry throws here.
        holder.bind(storiesModel[position]!!)
    }

    override fun getItemCount(): Int {
        return storiesModel.size
    }

}
