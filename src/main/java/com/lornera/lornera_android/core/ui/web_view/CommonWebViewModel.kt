/*
 * Keeps one WrapWebView in a ViewModel so it outlives configuration changes of its host.
 * initWebView builds it hidden at zero alpha with no fading edge or scrollbar, and onCleared
 * destroys it and drops the reference.
 */
package com.lornera.lornera_android.core.ui.web_view

import android.content.Context

import androidx.lifecycle.ViewModel

import com.lornera.lornera_android.core.ui.WrapWebView

class CommonWebViewModel: ViewModel() {
    var webView: WrapWebView? = null
    var isLoaded = false

    fun isInitialized(): Boolean {
        return webView != null
    }

    fun initWebView(context: Context) {
        val webView = WrapWebView(context).apply {
            alpha = 0f
            setFadingEdgeLength(0)
            scrollBarSize = 0
        }
        this.webView = webView
    }

    override fun onCleared() {
        super.onCleared()
        if (!isInitialized()) return
        webView?.destroy()
        webView = null
    }
}
