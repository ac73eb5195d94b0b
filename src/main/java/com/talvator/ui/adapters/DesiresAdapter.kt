/*
 * Displays desires as checkable rows, and the RecyclerView reads them from the desires list.
 * addItems replaces the whole list, and updateItems merges by id. deleteItem drops every entry
 * that carries a given id. Each of these ends with a full redraw. Tapping a row flips isChecked on
 * the model object itself, swaps the icon, then reports the item to the view model.
 */
package com.talvator.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvator.R
import com.talvator.ui.dashboard.desires.Desires
import com.talvator.ui.dashboard.desires.DesiresViewModel

class DesiresAdapter(private val desiresViewModel: DesiresViewModel) :
    RecyclerView.Adapter<DesiresAdapter.ViewHolder>() {

    var desires: MutableList<Desires?> = mutableListOf()

    fun addItems(models: List<Desires?>) {
        desires.clear()
        desires.addAll(models)
        notifyDataSetChanged()
    }

    fun updateItems(models: List<Desires?>){
        // Incoming items with no entry of the same id are appended once each.
        val list = models.filter { model -> desires.none { it?.id == model?.id } }
        // Matching ids take the incoming text. If models holds one id twice, the later entry's
        // text remains. A null incoming desc is stored as the text "null" because toString is
        // called on the nullable value.
        for(existing in desires){
            for (model in models){
                if(model?.id == existing?.id){
                    existing?.desc = model?.desc.toString()
                }
            }
        }
        // list was built before the loop and this add, so the appended entries are exactly the ids
        // absent at the start of the call.
        desires.addAll(list)
        notifyDataSetChanged()
    }

    fun deleteItem(desire: Desires){
        // Matches are collected first and removed afterward, because removing while iterating
        // desires would throw ConcurrentModificationException. Every entry with the id is dropped,
        // and null entries stay.
        val list = mutableListOf<Desires?>()
        for(existing in desires){
            if(existing != null && desire.id == existing.id){
                list.add(existing)
            }
        }
        desires.removeAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bind(item: Desires) {

            // Draws the icon from the stored isChecked before any tap, so a recycled view shows
            // this item's state.
            itemChecker(item, itemView)

            itemView.findViewById<ConstraintLayout>(R.id.cl_main).setOnClickListener {
                // The flip is written to the model, so a later rebind of this position keeps it.
                // The icon is refreshed before the view model hears of the click.
                item.isChecked = !item.isChecked
                itemChecker(item, itemView)
                desiresViewModel.onItemClick(item)
            }
            itemView.findViewById<TextView>(R.id.tv_title).text = item.desc
        }

        private fun itemChecker(item: Desires, itemView: View) {
            if (item.isChecked) {
                itemView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_ts_stmp_mono_desire_active)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_image).setImageResource(R.drawable.ic_ts_stmp_mono_desire_inactive)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_desires_single, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = desires[position]
        // A null entry throws NullPointerException here.
        holder.bind(item!!)
    }

    override fun getItemCount(): Int {
        return desires.size
    }

}
