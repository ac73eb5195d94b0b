/*
 * Checks where the splash screen sends the user and the two screens that follow it on a first
 * start. splashLeadsTo() builds SplashActivity, asserts nothing is started at 500 ms, then
 * advances past the delay and returns the class name of what was started; each test sets a prefs
 * flag or signs in a test account before calling it. The onboarding test walks the pager page by
 * page and reads which dot holds the highlighted drawable.
 */
package com.talvator.onboard

import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.talvator.AppTest
import com.talvator.data.prefs.PrefsManager
import com.talvator.ui.dashboard.DashboardActivity
import com.talvator.ui.onboard.OnBoardingActivity
import com.talvator.ui.onboard.PreOnBoardActivity
import com.talvator.ui.register.RegisterActivity
import com.talvator.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartFlowTest : AppTest() {

    private val prefs get() = KoinContextHandler.get().get<PrefsManager>()

    private fun splashLeadsTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        advanceBy(500)
        // peekNextStartedActivity leaves the queue untouched, so the intent read after the next
        // advance is still there.
        assertNull("no move before the splash delay", shadowOf(splash).peekNextStartedActivity())
        advanceBy(600)
        // By 1100 ms in total the move has happened, so the splash delay falls between 500 and
        // 1100 ms; null means nothing was started.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartOpensPreOnboardingAfterTheDelay() {
        // With no flag set and no one signed in, the splash goes to pre-onboarding.
        assertEquals(PreOnBoardActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun onboardingAlreadyShownOpensDashboard() {
        prefs.setIsOnBoardingScreenShown(true)
        // A stored onboarding flag skips straight to the dashboard.
        assertEquals(DashboardActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun verifiedSignedInUserOpensDashboard() {
        // A verified account signed in before launch is enough for the dashboard, even with the
        // onboarding flag unset.
        FirebaseAuth.addTestAccount("ann@mail.example", "secret1", "Ann", true)
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@mail.example", "secret1")
        assertEquals(DashboardActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun getStartedOnPreOnboardingOpensOnboarding() {
        val pre = Robolectric.buildActivity(PreOnBoardActivity::class.java).setup().get()
        pre.viewDataBinding.llGetStarted.performClick()
        // Get started opens onboarding, and the pre-onboarding screen finishes.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(pre).nextStartedActivity.component?.className)
        assertTrue(pre.isFinishing)
    }

    @Test
    fun pagesMoveTheDotAndGetStartedSavesTheFlagAndOpensRegister() {
        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val binding = onBoarding.viewDataBinding
        val dots = listOf(binding.ivOne, binding.ivTwo, binding.ivThree, binding.ivFour, binding.ivFive)
        // The current dot is the one whose background was inflated from the grey overlap circle;
        // -1 means none of them.
        fun current() = dots.indexOfFirst { shadowOf(it.background).createdFromResId == com.talvator.R.drawable.bg_grey_circle_overlap }
        assertEquals(0, current())
        assertEquals(View.GONE, binding.llGetStarted.visibility)
        for (page in 1..4) {
            binding.vpOnBoardingScreen.currentItem = page
            // Advancing by zero runs work already due, so the page-change callback has moved the
            // dot before the check.
            advanceBy(0)
            assertEquals(page, current())
        }
        // Only on the fifth page does the get-started button show, while the progress row turns
        // invisible and keeps its space.
        assertEquals(View.VISIBLE, binding.llGetStarted.visibility)
        assertEquals(View.INVISIBLE, binding.llProgress.visibility)
        // Clearing the flag first makes the true read after the click come from the click itself.
        prefs.setIsOnBoardingScreenShown(false)
        binding.llGetStarted.performClick()
        assertTrue(prefs.getIsOnBoardingScreenShown())
        assertEquals(RegisterActivity::class.java.name, shadowOf(onBoarding).nextStartedActivity.component?.className)
    }
}
