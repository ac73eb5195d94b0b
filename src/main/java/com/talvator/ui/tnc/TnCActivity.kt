/*
 * Shows a web page in a WebView, taking its address from the url extra that start puts on the
 * intent. A progress bar is made visible before loading begins and is hidden when the page
 * finishes. The view model adds nothing of its own beyond BaseViewModel.
 */
package com.talvator.ui.tnc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityTermsBinding
import com.talvator.utils.extentions.hide
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class TnCActivity : BaseActivity<ActivityTermsBinding, TnCViewModel>() {

    companion object {

        private const val TAG = "TnCActivity"

        private const val URL = "url"

        /**
         * The url passed here is stored under the same key that siteUrl reads back.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, TnCActivity::class.java)
            intent.putExtra(URL, url)
            context.startActivity(intent)
        }
    }

    private val tnCViewModel: TnCViewModel by viewModel()

    override fun getViewModel(): TnCViewModel = tnCViewModel

    /**
     * Read lazily from the launching intent and null when the extra is absent. In that case
     * nothing is loaded and the progress bar stays visible.
     */
    private val siteUrl: String? by lazy { intent.getStringExtra(URL) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    override fun getLayoutId() = R.layout.activity_terms

    private fun initView() {
        with(viewDataBinding) {
            progressBar.visible()
            println("url to load in webview $siteUrl")
            webview.settings.javaScriptEnabled = true
            if (siteUrl != null)
                webview.loadUrl(siteUrl!!)
            // This client replaces the default one after loadUrl has been called. Its only job is
            // to hide the progress bar each time a page finishes loading.
            webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    progressBar.hide()

                }
            }
        }
    }
}
