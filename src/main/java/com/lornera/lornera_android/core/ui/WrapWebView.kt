/*
 * Hosts web pages in an embedded browser view and turns what those pages do into calls on listener
 * functions that the hosting screen registers through chainable setters. Navigation goes through a
 * custom view client that either lets the view load a URL or hands it to another app as an intent.
 * Page, chrome-client and JavaScript events are re-posted to the main looper and dropped if the
 * view has left its window by the time they run. Pages send commands by calling postMessage on an
 * object exposed to scripts under the name Lornera, which exists only while the view is attached.
 * Listener fields start as null and are invoked with a safe call, so any event whose listener was
 * never set is ignored.
 */
package com.lornera.lornera_android.core.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.URLUtil
import android.widget.Toast

import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.model.PostMessageModel
import com.lornera.lornera_android.core.model.PostMessageModel.LoginModel
import com.lornera.lornera_android.core.model.PostMessageModel.PostMessageControlAppbar
import com.lornera.lornera_android.core.model.PostMessageModel.PostMessageOpenWebModel
import com.lornera.lornera_android.core.model.PostMessageModel.PostMessageScrollHeight
import com.lornera.lornera_android.core.model.PostMessageModel.PostMessageShowNextButton
import com.lornera.lornera_android.core.model.PostMessageModel.RegisterModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.utils.GsonUtils

import java.net.URISyntaxException

/**
 * The lint suppression covers turning on JavaScript in onInitWebView, which both the pages and the
 * Lornera bridge depend on.
 */
@SuppressLint("SetJavaScriptEnabled")
class WrapWebView : WebView {

    /**
     * Each of the three constructors runs the same setup: settings and clients first, then an
     * attach-state listener that exposes a new JavaScriptInterface as Lornera on attach and
     * removes it on detach. Kotlin runs the property initializers right after the super call,
     * before this body, so the lazy delegates and null listener fields already exist when
     * onInitWebView reads them.
     */
    constructor(context: Context) : super(context) {
        this.onInitWebView()
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Under the WebView contract an injected object is seen by page scripts only from
                // the next page load, so a page loaded before attachment needs a reload to reach
                // the bridge.
                addJavascriptInterface(JavaScriptInterface(), "Lornera")
            }
            override fun onViewDetachedFromWindow(v: View) {
                // Removal also shows in scripts only after the next load, so postMessage
                // separately checks isAttachedToWindow to drop calls that arrive in between.
                removeJavascriptInterface("Lornera")
            }
        })
    }

    /**
     * Same setup as the single-argument constructor; this is the form a layout inflater calls with
     * the XML attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.onInitWebView()
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                addJavascriptInterface(JavaScriptInterface(), "Lornera")
            }
            override fun onViewDetachedFromWindow(v: View) {
                removeJavascriptInterface("Lornera")
            }
        })
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        this.onInitWebView()
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                addJavascriptInterface(JavaScriptInterface(), "Lornera")
            }
            override fun onViewDetachedFromWindow(v: View) {
                removeJavascriptInterface("Lornera")
            }
        })
    }

    /**
     * Must run before any loadUrl, so that the first navigation and chrome events already go
     * through the wrapping clients and their listener forwarding.
     */
    private fun onInitWebView() {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Reading wrapViewClient here evaluates its lazy block, creating the client once per view.
        webViewClient = wrapViewClient
        webChromeClient = wrapChromeClient
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the renderer keeps bound priority while visible, and the true
            // flag lets that priority be waived when the view is not visible.
            setRendererPriorityPolicy(RENDERER_PRIORITY_BOUND, true)
        }
        settings.apply {
            // Required for the pages' scripts and for postMessage calls into JavaScriptInterface.
            javaScriptEnabled = true
            // Lets script call window.open without a user gesture; what happens with the new
            // window is up to WrapWebChromeClient.
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            // Together with overview mode, pages honour their viewport meta tag and open zoomed
            // out to fit the view width.
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Pages served over HTTPS may also load subresources over plain HTTP.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // The true argument clears disk files as well as memory, and the WebView cache is shared
        // by the whole app, so every new WrapWebView empties it for all web views.
        clearCache(true)
    }

    /**
     * Starts the load and returns this view, so listener setters can follow in the same chain
     * before any posted page callback runs.
     */
    fun setLoadUrl(url: String) = apply {
        loadUrl(url)
    }

    /**
     * Listener slots, null until a setter fills them. Most take Any? and receive null; onLogin and
     * onRegister receive a userType only when the page sends the JSON form of those commands.
     */
    private var onChangeBaby: ((Any?) -> Unit)? = null
    private var onRegister: ((Any?) -> Unit)? = null
    private var onExit: ((Any?) -> Unit)? = null
    private var onOpenInvite: ((Any?) -> Unit)? = null
    private var onOpenKakaoCustomerCenter: ((Any?) -> Unit)? = null
    private var onOpenCustomerTel: ((Any?) -> Unit)? = null
    /**
     * Receives the URL to open, with the token already added for the app's own hosts, plus the
     * parsed model it came from.
     */
    private var onOpenNewWeb: ((String, PostMessageOpenWebModel) -> Unit)? = null

    private var onOpenRecordBaby: ((Any?) -> Unit)? = null

    private var onExecuteIndicator: ((Any?) -> Unit)? = null
    private var onRemoveIndicator: ((Any?) -> Unit)? = null
    private var onNewBaby: ((Any?) -> Unit)? = null
    private var onShareKakaoTalk: ((Any?) -> Unit)? = null
    private var onLogin: ((Any?) -> Unit)? = null
    /**
     * Receives 0 for the online application command and 1 for the offline one.
     */
    private var onOpenEducationApply: ((Int?) -> Unit)? = null
    private var onOpenPreRegistration: ((Any?) -> Unit)? = null
    private var onOpenSeoulGasa2025Ticket: ((Any?) -> Unit)? = null
    /**
     * Receives the content height after conversion to device pixels.
     */
    private var onChangeContentHeight: ((Int) -> Unit)? = null
    private var onShowNextButton: ((Boolean?) -> Unit)? = null
    private var onOpenBrowser: ((String,PostMessageOpenWebModel) -> Unit)? = null
    private var openStore: ((Any?) -> Unit)? = null

    private var onJsConfirm: ((view: WebView?, url: String?, message: String?, result: JsResult?) -> Unit)? =
        null
    private var onJsAlert: ((view: WebView?, url: String?, message: String?, result: JsResult?) -> Unit)? =
        null
    private var onDispatchUrlLoading: ((intent: Intent) -> Unit)? = null
    private var onPageStarted: ((view: WebView?, url: String?, favicon: Bitmap?) -> Unit)? = null
    private var onPageFinished: ((view: WebView?, url: String?) -> Unit)? = null
    private var onFullScreen: ((view: View?) -> Unit)? = null
    private var onHideScreen: ((view: View?) -> Unit)? = null
    private var onProgressChange: ((view: WebView?, newProgress: Int) -> Unit)? = null
    /**
     * Fired right after onPageFinished, inside the same posted block, with the finished page's
     * URL.
     */
    private var onUrlChanged: ((String?) -> Unit)? = null
    private var onControlAppbar: ((PostMessageControlAppbar) -> Unit)? = null
    /**
     * Receives the raw file chooser arguments forwarded from WrapWebChromeClient.
     */
    private var onShowFileChooser: ((WebView?, ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit)? = null

    // Each setter returns this WebView, so the listeners can be chained after setLoadUrl.
    fun setOnChangeBaby(listener: (Any?) -> Unit) = apply { onChangeBaby = listener }
    fun setOnRegister(listener: (Any?) -> Unit) = apply { onRegister = listener }
    fun setOnExit(listener: (Any?) -> Unit) = apply { onExit = listener }
    fun setOnOpenInvite(listener: (Any?) -> Unit) = apply { onOpenInvite = listener }
    fun setOnOpenKakaoCustomerCenter(listener: (Any?) -> Unit) = apply { onOpenKakaoCustomerCenter = listener }
    fun setOnOpenCustomerTel(listener: (Any?) -> Unit) = apply { onOpenCustomerTel = listener }
    fun setOnOpenNewWeb(listener: (String, PostMessageOpenWebModel) -> Unit) = apply { onOpenNewWeb = listener }
    fun setOnOpenRecordBaby(listener: (Any?) -> Unit) = apply { onOpenRecordBaby = listener }
    fun setOnExecuteIndicator(listener: (Any?) -> Unit) = apply { onExecuteIndicator = listener }
    fun setOnRemoveIndicator(listener: (Any?) -> Unit) = apply { onRemoveIndicator = listener }
    fun setOnNewBaby(listener: (Any?) -> Unit) = apply { onNewBaby = listener }
    fun setOnShareKakaoTalk(listener: (Any?) -> Unit) = apply { onShareKakaoTalk = listener }
    fun setOnLogin(listener: (Any?) -> Unit) = apply { onLogin = listener }
    fun setOnOpenEducationApply(listener: (Int?) -> Unit) = apply { onOpenEducationApply = listener }
    fun setOnOpenPreRegistration(listener: (Any?) -> Unit) = apply { onOpenPreRegistration = listener }
    fun setOnOpenSeoulGasa2025Ticket(listener: (Any?) -> Unit) = apply { onOpenSeoulGasa2025Ticket = listener }
    fun setOnChangeContentHeight(listener: (Int) -> Unit) = apply { onChangeContentHeight = listener }
    fun setOnShowNextButton(listener: (Boolean?) -> Unit) = apply { onShowNextButton = listener }
    fun setOnOpenBrowser(listener: (String,PostMessageOpenWebModel) -> Unit) = apply { onOpenBrowser = listener }
    fun setOpenStore(listener: (Any?) -> Unit) = apply { openStore = listener }
    fun setOnJsConfirm(listener: (view: WebView?, url: String?, message: String?, result: JsResult?) -> Unit) = apply { onJsConfirm = listener }
    fun setOnJsAlert(listener: (view: WebView?, url: String?, message: String?, result: JsResult?) -> Unit) = apply { onJsAlert = listener }
    fun setOnDispatchUrlLoading(listener: (intent: Intent) -> Unit) = apply { onDispatchUrlLoading = listener }
    fun setOnPageStarted(listener: (view: WebView?, url: String?, favicon: Bitmap?) -> Unit) = apply { onPageStarted = listener }
    fun setOnPageFinished(listener: (view: WebView?, url: String?) -> Unit) = apply { onPageFinished = listener }
    fun setOnFullScreen(listener: (view: View?) -> Unit) = apply { onFullScreen = listener }
    fun setOnHideScreen(listener: (view: View?) -> Unit) = apply { onHideScreen = listener }
    fun setOnProgressChange(listener: (view: WebView?, newProgress: Int) -> Unit) = apply { onProgressChange = listener }
    fun setOnUrlChanged(listener: (String?) -> Unit) = apply { onUrlChanged = listener }
    fun setOnControlAppbar(listener: (PostMessageControlAppbar) -> Unit) = apply { onControlAppbar = listener }
    fun setOnShowFileChooser(listener: (WebView?, ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit) = apply { onShowFileChooser = listener }


    /**
     * Bound to the main looper, so every posted callback runs on the UI thread whatever thread
     * raised it.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reports page start and finish to the listeners and decides, per URL, whether the view loads
     * it or another app is launched.
     */
    private val wrapViewClient: WebViewClient by lazy {
        object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                mainHandler.post {
                    // Skips the listener if the view left the window between posting and running.
                    if (!isAttachedToWindow) return@post
                    onPageStarted?.invoke(view, url, favicon)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                mainHandler.post {
                    if (!isAttachedToWindow) return@post
                    // Order matters to listeners: the finish callback runs before the URL-change
                    // callback for the same page.
                    onPageFinished?.invoke(view, url)
                    onUrlChanged?.invoke(url)
                }
            }

            /**
             * Returning false lets the view load the URL itself; true means it was handled here.
             * http(s) and javascript: URLs return false. tel: and any unlisted scheme always
             * return true. intent: and market: return false when parsing fails, and intent: also
             * returns false when its launch cannot be recovered.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // With no URL or view there is nothing to route, so the view handles it.
                if (url == null || view == null) return false

                if (url.startsWith("lorneraPlus://", ignoreCase = true) && onDispatchUrlLoading != null) {
                    val intent = try {
                        // URI_INTENT_SCHEME parsing reads intent-style extras and package from the
                        // URL; a malformed URL is returned to the view to load.
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        return false
                    }
                    // Adding the browsable category and clearing component and selector leave the
                    // target to be resolved from action, data, category and package, not from a
                    // class named in the URL.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    if (intent == null) return false
                    // The URL is consumed here; the listener decides what to do with the intent.
                    onDispatchUrlLoading?.invoke(intent)
                    return true
                }

                // Network URLs, for example https ones, and javascript: URLs stay inside the view.
                if (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) {
                    return false
                } else {
                    val uri = try {
                        // Parsing failure returns the URL to the view.
                        Uri.parse(url)
                    } catch (e: Exception) {
                        return false
                    }

                    // The scheme comparison is case-sensitive, so a URL starting TEL: matches no
                    // named case and takes the generic branch.
                    return when (uri.scheme) {
                        "tel" -> {
                            // Opens whatever app handles viewing tel: URIs. With none installed, a
                            // short toast is shown, and the URL counts as handled either way.
                            try {
                                val telIntent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                        addCategory(Intent.CATEGORY_BROWSABLE)
                                        component = null
                                        selector = null
                                    }
                                context.startActivity(telIntent)
                            } catch (e: URISyntaxException) {
                                e.printStackTrace()
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    context, "실행 가능한 앱이 없어요.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            true
                        }

                        "intent" -> {
                            // The outer try returns false for any failure not caught by the inner
                            // handlers.
                            try {
                                val intent = try {
                                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                } catch (e: URISyntaxException) {
                                    return false
                                }
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                try {
                                    // Returning true only after a successful launch keeps the view
                                    // from also trying to load the intent: URL.
                                    context.startActivity(intent)
                                    return true
                                } catch (e: ActivityNotFoundException) {
                                    // The target app is not installed: open its store page instead
                                    val packageName = intent.`package`
                                    // With no package there is no store page to look up, so the
                                    // URL goes back to the view.
                                    if (!packageName.isNullOrBlank()) {
                                        // If this store launch throws too, the outer catch turns
                                        // it into false.
                                        context.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=$packageName")
                                            )
                                        )
                                        return true
                                    }
                                    return false
                                }
                            } catch (e: Exception) {
                                // Any other exception in this branch, including a failed store
                                // launch, hands the URL back to the view.
                                return false
                            }
                        }

                        "market" -> {
                            // The market: URL goes through the same intent parsing and target
                            // clearing as the other custom schemes; a parse failure returns false.
                            val marketIntent = try {
                                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            } catch (e: URISyntaxException) {
                                return false
                            }
                            marketIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            marketIntent.component = null
                            marketIntent.selector = null
                            if (marketIntent == null) return false
                            // A missing store app only shows a toast; the URL is still reported as
                            // handled.
                            try {
                                context.startActivity(marketIntent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    context, "실행 가능한 앱이 없어요.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            true
                        }

                        else -> {
                            // Any other scheme, for example mailto:, is offered to apps through
                            // ACTION_VIEW. With none able to take it, a toast appears, and true
                            // keeps the view from loading it.
                            try {
                                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    context, "실행 가능한 앱이 없어요.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            true
                        }
                    }
                }
            }
        }
    }

    /**
     * Attaches three listener objects to WrapWebChromeClient. Each forwards its events to the
     * matching field after re-posting to the main looper and checking attachment.
     */
    private val wrapChromeClient: WrapWebChromeClient by lazy {
        WrapWebChromeClient().apply {
            toggleListener = (object : WrapWebChromeClient.OnFullScreenToggleListener {
                override fun onShowFullScreen(view: View?) {
                    mainHandler.post {
                        if (!isAttachedToWindow) return@post
                        onFullScreen?.invoke(view)
                    }
                }

                override fun onHideFullScreen(view: View?) {
                    mainHandler.post {
                        if (!isAttachedToWindow) return@post
                        onHideScreen?.invoke(view)
                    }
                }
            })
            userActionListener = (object : WrapWebChromeClient.OnUserActionEventListener {
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ) {
                    // The JsResult is passed on unchanged. If the view is detached when the post
                    // runs, no listener receives it.
                    mainHandler.post {
                        if (!isAttachedToWindow) return@post
                        onJsAlert?.invoke(view, url, message, result)
                    }
                }

                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ) {
                    mainHandler.post {
                        if (!isAttachedToWindow) return@post
                        onJsConfirm?.invoke(view, url, message, result)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: WebChromeClient.FileChooserParams?
                ) {
                    // The callback and params go to the listener exactly as received, one post
                    // later.
                    mainHandler.post {
                        if (!isAttachedToWindow) return@post
                        onShowFileChooser?.invoke(webView, filePathCallback, fileChooserParams)
                    }
                }
            })
            progressListener = (object : WrapWebChromeClient.OnProgressChangeListener {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Forwards each progress value, one post per update.
                    mainHandler.post {
                        if (!isAttachedToWindow) return@post
                        onProgressChange?.invoke(view, newProgress)
                    }
                }
            })
        }
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        fun postMessage(message: String) {
            mainHandler.post {
                if (!isAttachedToWindow) return@post

                // Bare words are matched first; anything else, JSON included, goes to the else
                // branch. A bare "login" or "register" passes null, whereas the JSON forms pass
                // the parsed userType.
                when (message) {
                    "openChat", "openTalk" -> onOpenKakaoCustomerCenter?.invoke(null)
                    "login" -> onLogin?.invoke(null)
                    "exit" -> onExit?.invoke(null)
                    "openInvite" -> onOpenInvite?.invoke(null)
                    "openTel" -> onOpenCustomerTel?.invoke(null)
                    "register" -> onRegister?.invoke(null)
                    "shareTalk" -> onShareKakaoTalk?.invoke(null)
                    "openEducationOnlineApply" -> onOpenEducationApply?.invoke(0)
                    "openEducationOfflineApply" -> onOpenEducationApply?.invoke(1)

                    else -> {
                        // When parsing yields null or the event is null or unknown, the inner when
                        // matches only its empty else and the message is dropped.
                        val model =
                            GsonUtils().getParsedData(message, PostMessageModel::class.java)
                        when (model?.event) {
                            "openChat", "openTalk" -> onOpenKakaoCustomerCenter?.invoke(null)
                            "login" -> {
                                // A payload that does not parse into LoginModel ends the handling
                                // without calling onLogin.
                                val loginModel =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        LoginModel::class.java
                                    ) ?: return@post
                                onLogin?.invoke(loginModel.userType)
                            }

                            "exit" -> onExit?.invoke(null)
                            "register" -> {
                                // Same rule as login: an unparsable payload leaves onRegister
                                // uncalled.
                                val registerModel =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        RegisterModel::class.java
                                    ) ?: return@post
                                onRegister?.invoke(registerModel.userType)
                            }

                            "changeBaby" -> onChangeBaby?.invoke(null)
                            "shareTalk" -> onShareKakaoTalk?.invoke(null)
                            "newBaby" -> onNewBaby?.invoke(null)
                            "openTel" -> onOpenCustomerTel?.invoke(null)
                            "openInvite" -> onOpenInvite?.invoke(null)
                            "openRecordBaby" -> onOpenRecordBaby?.invoke(null)
                            "executeIndicator" -> onExecuteIndicator?.invoke(null)
                            "removeIndicator" -> onRemoveIndicator?.invoke(null)
                            "openPreRegistration" -> onOpenPreRegistration?.invoke(null)
                            "openSeoulGasa2025Ticket" -> onOpenSeoulGasa2025Ticket?.invoke(null)
                            "openEducationOnlineApply" -> onOpenEducationApply?.invoke(0)
                            "openEducationOfflineApply" -> onOpenEducationApply?.invoke(1)

                            "scrollHeight" -> {
                                // A payload that fails to parse drops the height update.
                                val scrollHeightModel =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        PostMessageScrollHeight::class.java
                                    ) ?: return@post
                                // Convert the reported height into device pixels
                                val changeValue = (context.resources.displayMetrics.density * scrollHeightModel.value).toInt()
                                // With density 2.75, a reported value of 101 gives 277.75, which
                                // toInt truncates to 277.
                                onChangeContentHeight?.invoke(changeValue)
                            }

                            "openNewWeb" -> {
                                // An unparsable payload means no new web screen is opened.
                                val openWebModel =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        PostMessageOpenWebModel::class.java
                                    ) ?: return@post
                                // The token goes only to the app's own web hosts; other pages open as given.
                                val uri = if (!Network.isOwnWebHost(openWebModel.url)) {
                                    // For a URL U on an own host, U becomes U?token=T when U has
                                    // no question mark and U&token=T when it has one. If
                                    // BaseApplication.instance or its userToken is null, string
                                    // interpolation inserts the text null as T.
                                    openWebModel.url
                                } else if (openWebModel.url.contains("?")) {
                                    "${openWebModel.url}&token=${BaseApplication.instance?.userToken}"
                                } else {
                                    "${openWebModel.url}?token=${BaseApplication.instance?.userToken}"
                                }
                                // The listener gets both the final URL and the model, so the
                                // model's other fields remain available.
                                onOpenNewWeb?.invoke(uri, openWebModel)
                            }

                            "showNextButton" -> {
                                val showNextButtonModel =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        PostMessageShowNextButton::class.java
                                    ) ?: return@post
                                // Passes the payload's isCompleted value as it is, including null.
                                onShowNextButton?.invoke(showNextButtonModel.isCompleted)
                            }

                            "openBrowser" -> {
                                // Same parsing and token rule as openNewWeb, but the result goes
                                // to the browser listener.
                                val openWebModel =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        PostMessageOpenWebModel::class.java
                                    ) ?: return@post
                                // The token goes only to the app's own web hosts; other pages open as given.
                                val uri = if (!Network.isOwnWebHost(openWebModel.url)) {
                                    openWebModel.url
                                } else if (openWebModel.url.contains("?")) {
                                    "${openWebModel.url}&token=${BaseApplication.instance?.userToken}"
                                } else {
                                    "${openWebModel.url}?token=${BaseApplication.instance?.userToken}"
                                }
                                // Receives the URL with the token rule applied, plus the parsed
                                // model.
                                onOpenBrowser?.invoke(uri, openWebModel)
                            }

                            "openStore" -> openStore?.invoke(null)

                            "controlAppbar" -> {
                                // The new local model shadows the outer one only after its
                                // declaration, so this initializer still reads the outer message
                                // model's data.
                                val model =
                                    GsonUtils().getParsedData(
                                        model.data,
                                        PostMessageControlAppbar::class.java
                                    ) ?: return@post
                                // Receives the parsed app-bar model; an unparsable payload never
                                // reaches it.
                                onControlAppbar?.invoke(model)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
