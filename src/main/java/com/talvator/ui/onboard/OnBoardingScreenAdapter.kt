/*
 * Feeds the onboarding pager one fragment per OnBoardingModel, built by
 * OnBoardingScreenFragment.getInstance and given its index.
 */
package com.talvator.ui.onboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnBoardingScreenAdapter(
    manager: FragmentManager,
    private val onboardList: List<OnBoardingModel>
) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
        val onBoardingFragment = OnBoardingScreenFragment.getInstance(onboardList[position])
        onBoardingFragment.updatePosition(position)
        return onBoardingFragment
    }

    override fun getCount(): Int {
        // The count is fixed at five whatever onboardList's size, so the list must hold at least
        // five entries.
        return 5
    }
}
