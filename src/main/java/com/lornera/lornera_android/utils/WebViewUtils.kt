/*
 * Sets up a WebView for pages that run scripts: it enables JavaScript, script-opened windows and
 * DOM storage, and fits wide pages to the screen. It also installs a WrapWebChromeClient and a
 * page client that passes load start and finish to an optional listener.
 */
package com.lornera.lornera_android.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lornera.lornera_android.core.ui.WrapWebChromeClient

object WebViewUtils {

    /**
     * Turns on JavaScript and DOM storage, and reports page start and finish to listener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(webView: WebView, listener: WrapWebChromeClient.WebViewPageLoadListener?) {
        webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            // With loadWithOverviewMode, pages are laid out at their own viewport width and then
            // zoomed out to fit the screen width.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Both clients are replaced here, so any client set on this WebView earlier is dropped.
        webView.webChromeClient = WrapWebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Calling super first keeps the default handling; with a null listener only that
                // runs.
                listener?.onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onPageFinished()
            }
        }
    }
}
