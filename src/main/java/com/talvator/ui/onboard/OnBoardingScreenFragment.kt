/*
 * Shows one onboarding page built from an OnBoardingModel. getInstance packs the model into the
 * fragment's arguments, and onCreateView reads it back lazily and fills the heading, description
 * and image from it.
 */
package com.talvator.ui.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.talvator.databinding.LayoutOnBoardingScreenBinding

class OnBoardingScreenFragment : Fragment() {

    private var pagerPosition: Int = 0

    /**
     * Read once, on first use in onCreateView; throws if the fragment was created without
     * getInstance, since the key is then missing from the arguments.
     */
    private val onBoardingModel by lazy {
        arguments?.getParcelable<OnBoardingModel>(KEY_ONBOARD)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val itemBinding = LayoutOnBoardingScreenBinding.inflate(
            LayoutInflater.from(context),
            container, false
        )
        itemBinding.page = onBoardingModel
        itemBinding.tvHeading.setText(onBoardingModel.title)
        itemBinding.tvDesc.setText(onBoardingModel.desc)
        itemBinding.ivLogo.setImageResource(onBoardingModel.img)
        return itemBinding.root
    }

    fun updatePosition(pagerPosition: Int) {
        this.pagerPosition = pagerPosition
    }

    companion object {

        private const val KEY_ONBOARD = "onboard"

        fun getInstance(onBoardingModel: OnBoardingModel): OnBoardingScreenFragment {
            val bundle = Bundle()
            bundle.putParcelable(KEY_ONBOARD, onBoardingModel)
            val fragment = OnBoardingScreenFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
