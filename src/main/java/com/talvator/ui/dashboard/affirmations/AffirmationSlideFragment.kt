/*
 * Shows one affirmation as a single pager page: newInstance stores the text in the arguments
 * bundle under AFF, the lazy property reads it back on first use, and onCreateView inflates the
 * page layout, fills its TextView and sets the text colour.
 */
package com.talvator.ui.dashboard.affirmations

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.talvator.R
import com.talvator.utils.extentions.isDarkThemeOn

class AffirmationSlideFragment : Fragment() {
    companion object {
        const val TAG = "StoriesFragment"
        const val AFF = "affirmation"

        /**
         * Passing the text through arguments rather than a constructor lets the framework recreate
         * the fragment with the same text.
         */
        fun newInstance(affirmation: String): AffirmationSlideFragment {
            return AffirmationSlideFragment().apply {
                arguments = bundleOf(AFF to affirmation)
            }
        }

    }
    /**
     * Null when the fragment was built without newInstance or the bundle lacks the key, in which
     * case the TextView shows no text.
     */
    private val  affirmation: String? by lazy{
        this.arguments?.getString(AFF)
    }

    override fun onCreateView(	inflater: LayoutInflater,
    	container: ViewGroup?,
    	savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.layout_affirmations_single, container, false)
        rootView.findViewById<TextView>(R.id.tv_affirmation).text = affirmation
        if (requireActivity().isDarkThemeOn()) {
            // The SDK check picks the getColor overload that takes a theme from API 23 on, and the
            // one-argument form below it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootView.findViewById<TextView>(R.id.tv_affirmation).setTextColor(resources.getColor(R.color.colorBlack, null))
            }else{
                rootView.findViewById<TextView>(R.id.tv_affirmation).setTextColor(resources.getColor(R.color.colorBlack))
            }
        } else {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootView.findViewById<TextView>(R.id.tv_affirmation).setTextColor(resources.getColor(R.color.colorBlack, null))
            }else{
                rootView.findViewById<TextView>(R.id.tv_affirmation).setTextColor(resources.getColor(R.color.colorBlack))
            }
        }
        return rootView
    }
}
