/*
 * Adapts WebView chrome callbacks into optional listeners set by the host: fullscreen video show
 * and hide, load progress, JavaScript alert and confirm, and file-chooser requests. The fullscreen
 * view is remembered between show and hide, so the hide listener gets the same view the show
 * listener received. For the dialog and chooser callbacks, a set userActionListener takes over and
 * the method returns true. With no listener, the WebView's default handling runs.
 */
package com.lornera.lornera_android.core.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

open class WrapWebChromeClient : WebChromeClient() {
    interface WebViewPageLoadListener {
        fun onPageStarted()
        fun onPageFinished()
    }

    interface OnFullScreenToggleListener {
        fun onShowFullScreen(view: View?)
        fun onHideFullScreen(view: View?)
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(view: WebView?, progress: Int)
    }

    interface ShouldUrlLoadingIntentCallback {
        fun onLoad(intent: Intent?)
    }

    interface OnUserActionEventListener {
        fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        )

        fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?)
        fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?)
    }

    /**
     * Holds the fullscreen view between onShowCustomView and onHideCustomView, and is null when
     * none is shown.
     */
    private var currentCustomView: View? = null
    var progressListener: OnProgressChangeListener? = null
    var toggleListener: OnFullScreenToggleListener? = null
    var userActionListener: OnUserActionEventListener? = null

    override fun getDefaultVideoPoster(): Bitmap? {
        // 기본 비디오 포스터 대신 빈 10x10 비트맵을 리턴
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        toggleListener?.onShowFullScreen(view)
        currentCustomView = view
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        // The stored view is passed because onHideCustomView receives no argument, and clearing it
        // afterwards means a repeated hide passes null.
        toggleListener?.onHideFullScreen(currentCustomView)
        currentCustomView = null
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressListener?.onProgressChanged(view, newProgress)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // The elvis branch runs only when userActionListener is null, since the interface call
        // returns Unit. When a listener exists, it must eventually confirm or cancel result,
        // because returning true tells the WebView the dialog is being handled.
        userActionListener?.onJsAlert(view, url, message, result)
            ?: return super.onJsAlert(view, url, message, result)
        return true
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        userActionListener?.onJsConfirm(view, url, message, result)
            ?: return super.onJsConfirm(view, url, message, result)
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true means the listener owns filePathCallback and must invoke it, passing null
        // to cancel.
        userActionListener?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        return true
    }
}
