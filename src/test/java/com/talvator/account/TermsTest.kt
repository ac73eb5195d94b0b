/*
 * Checks that the terms screen loads the given URL and hides its spinner once the page finishes.
 */
package com.talvator.account

import android.view.View
import com.talvator.AppTest
import com.talvator.ui.tnc.TnCActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TermsTest : AppTest() {

    @Test
    fun loadsTheUrlAndHidesProgressWhenFinished() {
        val url = "https://legal-pages.example/privacy-policy-SA"
        val activity: TnCActivity = launch(intentOf { TnCActivity.start(it, url) })
        val web = activity.viewDataBinding.webview
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.viewDataBinding.progressBar.visibility)
        // Robolectric loads no pages, so the client's onPageFinished is called by hand.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.GONE, activity.viewDataBinding.progressBar.visibility)
    }
}
