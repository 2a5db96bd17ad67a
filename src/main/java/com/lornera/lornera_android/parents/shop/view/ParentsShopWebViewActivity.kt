/*
 * Shows a web page in a WebView, with an optional title bar and pinch zoom, driven by the intent
 * extras that the companion startActivity puts in. onCreate reads the URL first and closes the
 * screen if it is missing. It then sets up the app bar and zoom and hands the URL to the web view,
 * hiding the progress overlay when a page finishes loading. Both toolbar navigation and the system
 * back action go through onBackPressedCompat.
 */
package com.lornera.lornera_android.parents.shop.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityParentsShopWebviewBinding
import org.jetbrains.anko.startActivity

/**
 * 쇼핑 상품 웹 페이지 화면
 * - 웹뷰내에서 뒤로가기가 가능한 경우 웹뷰 페이지 뒤로 가기, 불가능한 경우 화면 닫기
 */
class ParentsShopWebViewActivity : BaseActivity<ActivityParentsShopWebviewBinding>() {

    companion object {
        /** extra key url */
        private const val URL_EXTRA_KEY = "URL_EXTRA_KEY"

        /** extra key title */
        private const val TITLE_EXTRA_KEY = "TITLE_EXTRA_KEY"

        /** extra key hide appbar */
        private const val HIDE_APPBAR_EXTRA_KEY = "HIDE_APPBAR_EXTRA_KEY"

        /** extra key zoom */
        private const val SUPPORT_ZOOM_EXTRA_KEY = "SUPPORT_ZOOM_EXTRA_KEY"

        /**
         * Launches from the fragment's host activity. A null title is stored as null, and onCreate
         * reads it back as an empty string.
         */
        fun startActivity(fragment: Fragment, url: String, title: String?, hideAppbar: Boolean, supportZoom: Boolean) {
            fragment.requireActivity().startActivity<ParentsShopWebViewActivity>(
                URL_EXTRA_KEY to url,
                TITLE_EXTRA_KEY to title,
                HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                SUPPORT_ZOOM_EXTRA_KEY to supportZoom
            )
        }
    }

    override fun inflateBinding(): ActivityParentsShopWebviewBinding {
        return ActivityParentsShopWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // A missing extras bundle, a missing key or a stored null all become "".
        val loadUrl = intent.extras?.getString(URL_EXTRA_KEY, "").orEmpty()
        // The check runs before any view setup, so an empty URL closes the screen without wiring
        // listeners or loading anything.
        if (loadUrl.isEmpty()) {
            finish()
            return
        }

        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        // The title is written only when the app bar is shown; with a hidden bar, the title extra
        // is never read.
        if (intent.extras?.getBoolean(HIDE_APPBAR_EXTRA_KEY, false) == true) {
            bind.appbar.visibility = View.GONE
        } else {
            bind.titleView.text = intent.extras?.getString(TITLE_EXTRA_KEY, "").orEmpty()
            bind.appbar.visibility = View.VISIBLE
        }

        if (intent.extras?.getBoolean(SUPPORT_ZOOM_EXTRA_KEY, false) == true) {
            bind.webView.settings.apply {
                setSupportZoom(true)
                // builtInZoomControls enables pinch zoom, and turning off displayZoomControls
                // hides the on-screen zoom buttons.
                displayZoomControls = false
                builtInZoomControls = true
            }
        }

        bind.webView
            .setLoadUrl(loadUrl)
            .setOnPageFinished { view, url ->
                bind.progressContainer.visibility = View.GONE
            }.setOnExit {
                // The web view's exit callback closes the screen.
                finish()
            }
    }

    override fun onBackPressedCompat() {
        // For example, after following two links, two back presses return to the first page and a
        // third closes the screen.
        if (bind.webView.canGoBack()) {
            bind.webView.goBack()
        } else {
            finish()
        }
    }
}
