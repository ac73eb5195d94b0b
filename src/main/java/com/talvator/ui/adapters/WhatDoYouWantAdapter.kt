/*
 * Shows a checkbox list of choices with a title and icon per row. Tapping the row or the box takes
 * one path: the checked state is written into the model object and reported to whatCheckedClicked.
 * addItems appends to what is already shown.
 */
package com.talvator.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvator.R
import com.talvator.ui.you.WhatDoYouWantModel
import com.talvator.ui.you.YouViewModel

class WhatDoYouWantAdapter(private val youViewModel: YouViewModel) : RecyclerView.Adapter<WhatDoYouWantAdapter.ViewHolder>() {

    var whatDoYouWantModels: MutableList<WhatDoYouWantModel?> = mutableListOf()

    fun addItems(models: List<WhatDoYouWantModel?>) {
        this.whatDoYouWantModels.addAll(models)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: WhatDoYouWantModel) {

            itemView.run {
                findViewById<TextView>(R.id.tv_what_title).text = item.title
                // The checked state is restored before this bind attaches its change listener, with
                // the listener of the item a recycled row showed before dropped first.
                findViewById<CheckBox>(R.id.cb_what).setOnCheckedChangeListener(null)
                findViewById<CheckBox>(R.id.cb_what).isChecked = item.isChecked
                findViewById<ImageView>(R.id.iv_what_icon).setImageResource(item.icon)

                // performClick toggles the box, which fires the listener set below, so a row tap
                // is handled exactly like a direct checkbox tap.
                findViewById<RelativeLayout>(R.id.rlMain).setOnClickListener{
                    findViewById<CheckBox>(R.id.cb_what).performClick()
                }

                // The item is updated before the view model is told, so whatCheckedClicked sees
                // the new isChecked value.
                findViewById<CheckBox>(R.id.cb_what).setOnCheckedChangeListener { _, isChecked ->
                    println("isChecked $isChecked")
                    item.isChecked = isChecked
                    youViewModel.whatCheckedClicked(item)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemview: View =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_what_single, parent, false)
        return ViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry throws here.
        holder.bind(whatDoYouWantModels[position]!!)
    }

    override fun getItemCount(): Int {
        return whatDoYouWantModels.size
    }
}
