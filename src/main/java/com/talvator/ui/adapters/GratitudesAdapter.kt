/*
 * Lists gratitude entries as rows with a date, a title and an optional photo, and sends taps on a
 * row to the view model. The adapter keeps the context captured in onCreateViewHolder, and bind
 * reads it to pick a title color in dark theme. addItems replaces the list. updateItems merges by
 * id, rewriting the text of matching entries and appending unseen ones, and both redraw every row.
 * Photos load through Glide, either as a bundled sample image or from the stored URL.
 */
package com.talvator.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvator.R
import com.talvator.ui.dashboard.gratitude.Gratitude
import com.talvator.ui.dashboard.gratitude.GratitudeViewModel
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.isDarkThemeOn
import com.talvator.utils.extentions.visible
import timber.log.Timber

class GratitudesAdapter(private val gratitudesViewModel: GratitudeViewModel) :
    RecyclerView.Adapter<GratitudesAdapter.ViewHolder>() {

    var gratitudes: MutableList<Gratitude?> = mutableListOf()
    /**
     * Set in onCreateViewHolder, which runs before that holder is bound, so bind finds it non-null
     * once rows exist.
     */
    var _context: Context? = null

    fun addItems(models: List<Gratitude?>) {
        gratitudes.clear()
        gratitudes.addAll(models)
        notifyDataSetChanged()
    }

    fun updateItems(models: List<Gratitude?>){
        // Incoming items with no entry of the same id are appended once each.
        val list = models.filter { model -> gratitudes.none { it?.id == model?.id } }
        // Same merge as the desires list: a later duplicate id in models wins, and a null incoming
        // desc becomes the text "null".
        for(gratitude in gratitudes){
            for (model in models){
                if(model?.id == gratitude?.id){
                    gratitude?.desc = model?.desc.toString()
                }
            }
        }
        gratitudes.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(item: Gratitude) {
            val dateView = itemView.findViewById<TextView>(R.id.tv_date)
            val date = item.date
            // Only commas are removed, so "x, y" becomes "x y".
            dateView.text = date.replace(",","")

            itemView.findViewById<ConstraintLayout>(R.id.cl_main).setOnClickListener {
                gratitudesViewModel.onItemClick(item)
            }
            // A null or empty title is replaced in the model itself, so later reads of item.desc
            // also see the default text.
            if(item.desc.isNullOrEmpty()){
                item.desc = "My Gratitude"
            }
            itemView.findViewById<TextView>(R.id.tv_title).text = item.desc
            if(_context!=null){
                if (_context!!.isDarkThemeOn()){
                    // getColor with a Theme argument exists from API 23. Older versions use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        itemView.findViewById<TextView>(R.id.tv_title).setTextColor(itemView.resources.getColor(R.color.colorBlack,null))
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_title).setTextColor(itemView.resources.getColor(R.color.colorBlack))
                    }
                }
            }
            // Only null hides the image. An empty string still goes to the loading branch.
            if(item.photoUrl == null){
                itemView.findViewById<ImageView>(R.id.iv_image).hide()
            }else{
                Timber.d("PHOTO URL %s",item.photoUrl)
                when {
                    // Any URL containing android.resource is not loaded as given. The bundled
                    // sample drawable is shown instead.
                    item.photoUrl!!.contains("android.resource") -> {
                        Glide.with(itemView).load(R.drawable.ic_gratitude_sample_image).into(itemView.findViewById<ImageView>(R.id.iv_image))
                    }
                    else -> {
                        // asBitmap decodes the URL as a still image. Loading into the same
                        // ImageView replaces any earlier Glide request for that view.
                        Glide.with(itemView).asBitmap().load(item.photoUrl).into(itemView.findViewById<ImageView>(R.id.iv_image))
                    }
                }
                // Made visible again because a recycled view may have been hidden for an item
                // without a photo.
                itemView.findViewById<ImageView>(R.id.iv_image).visible()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Overwritten on each holder creation, so the most recent parent's context is the one
        // kept.
        _context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_gratitudes_single, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = gratitudes[position]
        // Throws NullPointerException if the entry at this position is null.
        holder.bind(item!!)
    }

    override fun getItemCount(): Int {
        return gratitudes.size
    }

}
