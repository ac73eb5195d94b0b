/*
 * Builds its only view in code in onCreate: an ImageView filling the window, into which Glide then
 * loads url.
 */
package com.talvator.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide

/**
 * Shows the image at url full screen in the given theme; a tap anywhere closes it.
 */
class ImageViewerDialog(context: Context, theme: Int, private val url: String?) :
    Dialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(context).apply {
            // FIT_CENTER scales the whole image into the view while keeping its aspect ratio, so
            // nothing is cropped.
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { dismiss() }
        }
        // The full-size layout lets the view's click listener cover the whole window.
        setContentView(
            imageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        Glide.with(context).load(url).into(imageView)
    }
}
