/*
 * Backs a RecyclerView of inspiration cards held in a mutable list of nullable DataItem entries,
 * which the public update, add and clear methods replace, append to or empty before notifying the
 * adapter. onBindViewHolder hands each non-null entry to ViewHolder.bind, which sizes the image
 * from the screen width, loads it with Glide, and lays out the date, title, optional button, like
 * icon and description. Like clicks and card clicks are passed to InspirationViewModel, and the
 * share row launches a plain-text chooser. Binding also writes back into each DataItem (liked,
 * truncated, expanded), so later binds of the same item depend on that stored state.
 */
package com.talvator.ui.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talvator.R
import com.talvator.ui.dashboard.inspiration.DataItem
import com.talvator.ui.dashboard.inspiration.InspirationViewModel
import com.talvator.utils.ClickableMovementMethod
import com.talvator.utils.contracts.AppContracts
import com.talvator.utils.customview.LayoutedTextView
import com.talvator.utils.diffutils.InspirationDiffUtil
import com.talvator.utils.extentions.convertDate
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.invisible
import com.talvator.utils.extentions.visible

import kotlinx.android.synthetic.main.layout_inspiration_single.view.*

import java.util.Locale

class InspirationAdapter(private val inspirationViewModel: InspirationViewModel) :
    RecyclerView.Adapter<InspirationAdapter.ViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; null entries are allowed here but must
     * not be bound.
     */
    var inspirationModels = mutableListOf<DataItem?>()

    /**
     * Items count as the same when their ids match and as unchanged when their liked values match,
     * so no other field change is reported as a content change.
     */
    var differCallback = object : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            println("areItemsTheSame ${oldItem?.id} and ${newItem?.id}")
            return oldItem?.id == newItem?.id
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            println("areContentsTheSame ${oldItem?.liked} and ${newItem?.liked}")

            return oldItem?.liked == newItem?.liked
        }
    }

    var differ = AsyncListDiffer(this, differCallback)

    /**
     * The diff is calculated synchronously while inspirationModels still holds the old entries.
     * Clearing first would hand InspirationDiffUtil an empty old list, because it receives this
     * same list object, not a snapshot.
     */
    fun updateItems(models: MutableList<DataItem?>) {
        val diffCallback =
            InspirationDiffUtil(mOldItems = this.inspirationModels, mNewItems = models)
        val result = DiffUtil.calculateDiff(diffCallback)
        inspirationModels.clear()
        inspirationModels.addAll(models.toMutableList()) // copy list
        result.dispatchUpdatesTo(this)
    }

    /**
     * Appends to the end and redraws every row, with no per-item animations.
     */
    fun addItems(models: List<DataItem?>) {
        inspirationModels.addAll(models)
        notifyDataSetChanged()
    }

    fun clearItems() {
        inspirationModels.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies only the liked value onto each entry with a matching id and calls
     * notifyDataSetChanged once per match.
     */
    fun updateItem(model: DataItem) {
        for (item in inspirationModels) {
            if (item?.id == model.id) {
                item?.liked = model.liked
                this.notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Image height is the display width in pixels times imageRatio, e.g. a ratio of 0.5 on a
         * 1080-pixel-wide display gives a 540-pixel-tall image.
         */
        fun bind(item: DataItem) = with(itemView) {

            val displayMetrics = DisplayMetrics()
            (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels

            itemView.iv_image.layoutParams.height = ((item.imageRatio ?: Double.NaN) * width).toInt()

            Glide.with(itemView.context).load(item.image).into(itemView.iv_image)
            // The formatted date is upper-cased with the default locale; if date or its conversion
            // is null, the text is set to null.
            item.date?.convertDate()?.uppercase(Locale.getDefault()).also { itemView.tv_date.text = it }
            itemView.tv_title.text = item.title

            if (item.button != null) {
                itemView.ll_button.visible()

                // Color.parseColor throws IllegalArgumentException for a null or unparseable color
                // string, so button.color must be a valid color string.
                itemView.ll_button.setBackgroundColor(Color.parseColor(item.button?.color))
                itemView.tv_button.text = item.button?.text

                itemView.tv_button.setOnLayoutListener(object : LayoutedTextView.OnLayoutListener {
                    override fun onLayouted(view: TextView?) {
                        var lineCount = view?.lineCount

                        // Button text that wraps past one line is forced onto a single ellipsized
                        // line, its arrow is hidden, and the item is marked truncated.
                        if (lineCount!! > 1) {
                            println("linecount greater than 1 ")
                            itemView.tv_button.setSingleLine()
                            itemView.tv_button.ellipsize =
                                TextUtils.TruncateAt.END
                            itemView.iv_arrow.invisible()
                            item.truncated = true
                        } else {
                            println("linecount less of than or equal to 1")

                            // The arrow is hidden first and shown again only for items never
                            // marked truncated, so an item truncated in an earlier layout keeps
                            // its arrow hidden.
                            itemView.iv_arrow.invisible()

                            if (!item.truncated) {
                                itemView.iv_arrow.visible()
                                item.truncated = false
                            }
                        }
                    }
                })


            } else {
                itemView.ll_button.hide()
            }



            // Updating image button!!
            if (item.liked == AppContracts.LikeStates.liked) {
                itemView.iv_like.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else {
                itemView.iv_like.setImageResource(R.drawable.ic_icons8_heart)
            }

            itemView.iv_like.setOnClickListener {

                // Both default and unliked become liked, and anything else becomes unliked. The
                // item is changed in place before the view model gets it, and the icon set above
                // is not refreshed in this listener.
                if (item.liked == AppContracts.LikeStates.default || item.liked == AppContracts.LikeStates.unliked) {
                    item.liked = AppContracts.LikeStates.liked
                } else {
                    item.liked = AppContracts.LikeStates.unliked
                }
                inspirationViewModel.likeUnlike(item)
            }




            var readMoreClicked: Int = 0
            val clickablePortion: ClickableSpan = object : ClickableSpan() {
                // Shows the full abstract and sets expanded, so later binds of this item skip the
                // shortened form.
                override fun onClick(textView: View) {
                    itemView.tv_desc.text = item.jsonMemberAbstract.toString()
                    item.expanded = true
                    readMoreClicked++
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link's own styling but drops the underline.
                    ds.isUnderlineText = false
                }
            }

            val startIndexOfLink: Int

            // Only unexpanded abstracts of 130 or more characters are shortened. For a
            // 200-character abstract, the first 130 characters plus "...Read more" (12 characters)
            // give a 142-character string.
            if (item.jsonMemberAbstract != null && item.jsonMemberAbstract!!.length >= 130 && !item.expanded) {
                startIndexOfLink = 130
                val dispString: String =
                    item.jsonMemberAbstract?.substring(0, startIndexOfLink)
                        .toString() + "...Read more"

                val spannableString = SpannableString(dispString)


                // The last 9 characters are exactly "Read more"; in the 142-character example this
                // is 133 to 142. The 130-to-133 dots get no color span.
                spannableString.setSpan(
                    clickablePortion,
                    spannableString.length - 9,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    ForegroundColorSpan(
                        itemView.resources.getColor(R.color.colorBlack)
                    ),
                    0,
                    startIndexOfLink,
                    0
                )

                spannableString.setSpan(
                    ForegroundColorSpan(
                        itemView.resources.getColor(R.color.colorRed)
                    ), spannableString.length - 9, spannableString.length,
                    0
                )


                itemView.tv_desc.setText(spannableString, TextView.BufferType.SPANNABLE)
                itemView.tv_desc.movementMethod = LinkMovementMethod.getInstance()

            } else {
                // Short or already expanded abstracts are shown in full, with no link.
                itemView.tv_desc.text = item.jsonMemberAbstract
            }

            // Runs after both branches, so it replaces the LinkMovementMethod set in the shortened
            // branch.
            itemView.tv_desc.movementMethod = ClickableMovementMethod.getInstance()
            itemView.tv_desc.isClickable = false
            itemView.tv_desc.isLongClickable = false

            itemView.llShare.setOnClickListener {

                // The share text is the title, the abstract and a fixed site address, one per
                // line; a null title or abstract appears as the text "null".
                val sendIntent: Intent = Intent().apply {
                    this.action = Intent.ACTION_SEND
                    this.putExtra(
                        Intent.EXTRA_TEXT,
                        "${item.title}" + "\n" + "${item.jsonMemberAbstract}" + "\nhttps://www.app-home.example/"
                    )
                    this.type = "text/plain"
                }
                val shareIntent: Intent = Intent.createChooser(sendIntent, null)
                itemView.context.startActivity(shareIntent)
            }

            itemView.clMain.setOnClickListener {
                inspirationViewModel.onItemClick(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_inspiration_single, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Entries reaching this point must be non-null; the !! throws a NullPointerException for a
        // null entry.
        val inspirationModel = inspirationModels[position]
        holder.bind(inspirationModel!!)
    }

    override fun getItemCount() = inspirationModels.size
}
