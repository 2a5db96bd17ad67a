/*
 * Hosts one web page in its own screen and connects the page's requests to native screens and
 * services. Callers launch it through the companion's startActivity overloads, which pack the URL,
 * title, app bar, bottom button, zoom and new-task choices into intent extras. onCreate reads
 * those extras back through lazy properties, sets up the toolbar and bottom button, then registers
 * one callback per page request on the web view in a single chained call. The fields
 * closeDescription, initChannelIOBoot and isFullScreen carry state from those callbacks into the
 * click handler, the customer-center flow and the back handler.
 */
package com.lornera.lornera_android.core.ui.web_view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.net.toUri
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.databinding.ActivityCommonWebviewBinding
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.invite_friend.view.InviteFriendForParentsActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.sitter.education.view.EducationListActivity
import com.lornera.lornera_android.sitter.invite_friend.view.InviteFriendForSitterActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.LinksUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.kakao.sdk.common.util.KakaoCustomTabsClient
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.WebSharerClient
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * 웹뷰 화면 관련 정책
 * R1 : 뒤로 가기 버튼 선택
 *  - 웹뷰내에서 뒤로가기가 가능한 경우 웹뷰 페이지 뒤로 가기
 *  - 뒤로가기가 불가능한 경우 웹뷰 페이지 닫기
 * R2 : 상단 네비게이션 뒤로가기 버튼 선택
 *   - 웹뷰내에서 뒤로가기가 가능한 경우 웹뷰 페이지 뒤로 가기
 *   - 뒤로가기가 불가능한 경우 웹뷰 페이지 닫기
 * R3 : 닫기 버튼 선택
 * - 화면을 종료한다
 */
class CommonWebViewActivity : BaseActivity<ActivityCommonWebviewBinding>(), View.OnClickListener {

    /**
     * DEFAULT and SHOW_BOTTOM_BUTTON are the values accepted for the type argument; onCreate shows
     * the bottom button only for SHOW_BOTTOM_BUTTON.
     */
    companion object {
        const val DEFAULT = 0
        const val SHOW_BOTTOM_BUTTON = 1

        /** extra key url */
        private const val URL_EXTRA_KEY = "URL_EXTRA_KEY"

        /** extra key title */
        private const val TITLE_EXTRA_KEY = "TITLE_EXTRA_KEY"

        /** extra key hide appbar */
        private const val HIDE_APPBAR_EXTRA_KEY = "HIDE_APPBAR_EXTRA_KEY"

        /** extra key view type */
        private const val VIEW_TYPE_EXTRA_KEY = "VIEW_TYPE_EXTRA_KEY"

        /** extra key zoom */
        private const val SUPPORT_ZOOM_EXTRA_KEY = "SUPPORT_ZOOM_EXTRA_KEY"

        /**
         * Launches without the zoom extra, so the opened screen reads supportZoom as false. A
         * Fragment caller launches through its host activity, an Activity launches directly, and
         * any other context type starts nothing.
         */
        fun startActivity(context: Any, url: String, title: String?, hideAppbar: Boolean, type: Int=0, newTask: Boolean = false) {
            if(context is Fragment){
                if(newTask){
                    // With newTask the intent is built by hand so the flags can be added. Setting
                    // both CLEAR_TASK and NEW_TASK empties the current task, so the web screen
                    // becomes its only activity.
                    val intent = context.requireActivity().intentFor<CommonWebViewActivity>(
                        URL_EXTRA_KEY to url,
                        TITLE_EXTRA_KEY to title,
                        HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                        VIEW_TYPE_EXTRA_KEY to type
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    // The return skips the plain launch below, so a Fragment caller never starts
                    // two screens.
                    return
                }
                context.requireActivity().startActivity<CommonWebViewActivity>(
                    URL_EXTRA_KEY to url,
                    TITLE_EXTRA_KEY to title,
                    HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                    VIEW_TYPE_EXTRA_KEY to type
                )
            }
            // The branches are independent ifs rather than an else. A Fragment is never an
            // Activity, so at most one branch runs.
            if(context is Activity){
                if(newTask){
                    val intent = context.intentFor<CommonWebViewActivity>(
                        URL_EXTRA_KEY to url,
                        TITLE_EXTRA_KEY to title,
                        HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                        VIEW_TYPE_EXTRA_KEY to type
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return
                }
                context.startActivity<CommonWebViewActivity>(
                    URL_EXTRA_KEY to url,
                    TITLE_EXTRA_KEY to title,
                    HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                    VIEW_TYPE_EXTRA_KEY to type
                )
            }
        }

        /**
         * Same routing as the overload above, but it also passes supportZoom. Kotlin overload
         * resolution picks this one only when a Boolean is given in the fifth position.
         */
        fun startActivity(context: Any, url: String, title: String?, hideAppbar: Boolean, supportZoom: Boolean, type: Int=0, newTask: Boolean = false) {
            if(context is Fragment){
                if(newTask){
                    val intent = context.requireActivity().intentFor<CommonWebViewActivity>(
                        URL_EXTRA_KEY to url,
                        TITLE_EXTRA_KEY to title,
                        HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                        VIEW_TYPE_EXTRA_KEY to type,
                        SUPPORT_ZOOM_EXTRA_KEY to supportZoom
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return
                }
                context.requireActivity().startActivity<CommonWebViewActivity>(
                    URL_EXTRA_KEY to url,
                    TITLE_EXTRA_KEY to title,
                    HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                    VIEW_TYPE_EXTRA_KEY to type,
                    SUPPORT_ZOOM_EXTRA_KEY to supportZoom
                )
            }
            if(context is Activity){
                if(newTask){
                    val intent = context.intentFor<CommonWebViewActivity>(
                        URL_EXTRA_KEY to url,
                        TITLE_EXTRA_KEY to title,
                        HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                        VIEW_TYPE_EXTRA_KEY to type,
                        SUPPORT_ZOOM_EXTRA_KEY to supportZoom
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return
                }
                context.startActivity<CommonWebViewActivity>(
                    URL_EXTRA_KEY to url,
                    TITLE_EXTRA_KEY to title,
                    HIDE_APPBAR_EXTRA_KEY to hideAppbar,
                    VIEW_TYPE_EXTRA_KEY to type,
                    SUPPORT_ZOOM_EXTRA_KEY to supportZoom
                )
            }
        }
    }

    /** url */
    private val loadUrl by lazy {
        // Lazy, so the intent is read on first access inside onCreate. Missing extras or a missing
        // key both give an empty string, which makes onCreate close the screen.
        intent.extras?.getString(URL_EXTRA_KEY, "").orEmpty()
    }

    /** 상단 navigator 사용유무 */
    private val isHideAppbar by lazy {
        // Compared with == true because extras may be null; a null bundle counts as showing the
        // app bar.
        intent.extras?.getBoolean(HIDE_APPBAR_EXTRA_KEY, false) == true
    }

    /** 하단 버튼 사용유무 */
    private val viewType by lazy {
        // getInt already falls back to 0 when the key is missing, so the elvis only applies when
        // the bundle itself is null. Both cases end as DEFAULT.
        intent.extras?.getInt(VIEW_TYPE_EXTRA_KEY, 0)?:DEFAULT
    }

    /** title */
    private val titleExtra by lazy {
        intent.extras?.getString(TITLE_EXTRA_KEY, "").orEmpty()
    }

    /** 줌 사용 */
    private val supportZoom by lazy {
        // Read only once, in onCreate, before the web view settings are applied.
        intent.extras?.getBoolean(SUPPORT_ZOOM_EXTRA_KEY, false) == true
    }

    /** 화면 닫기 */
    private var closeDescription = ""

    /** 채널톡 기본 정보 설정, Plugin Key 초기화 응답 결과 */
    private var initChannelIOBoot = false

    /**
     * Set and cleared by the web view's full screen callbacks and read by onBackPressedCompat to
     * decide whether back only leaves video full screen.
     */
    private var isFullScreen = false

    override fun inflateBinding(): ActivityCommonWebviewBinding {
        return ActivityCommonWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // With no URL there is nothing to show. Returning right after finish keeps the listeners
        // and web view setup from running.
        if(loadUrl.isEmpty()){
            finish()
            return
        }

        // The toolbar arrow follows the same rule as the system back button (R2).
        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        bind.bottomButtonView.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        if(isHideAppbar){
            bind.appbar.visibility = View.GONE
        }else{
            bind.titleView.text = titleExtra
            bind.appbar.visibility = View.VISIBLE
        }

        // Type values other than the two constants leave the bottom button with its layout
        // visibility.
        when(viewType){
            DEFAULT -> { bind.bottomButtonView.visibility = View.GONE }
            SHOW_BOTTOM_BUTTON -> { bind.bottomButtonView.visibility = View.VISIBLE }
        }

        /** 웹 페이지 시작시간 */
        var startTime: Long = 0

        val webView = bind.webView

        // Zoom is only switched on. When supportZoom is false, the settings keep whatever the web
        // view already had. Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        if(supportZoom){
            webView.settings.apply {
                setSupportZoom(true)
                displayZoomControls = false
                builtInZoomControls = true
            }
        }
        // Each setter returns the web view, so every page callback is registered in one chain
        // after the URL is set.
        webView
            .setLoadUrl(loadUrl)
            .setOnProgressChange { view, newProgress ->
                if(startTime != 0L) {
                    // 페이지 로드 시작 후 일정 시간이 지난 경우에만 progress Indicator 표시
                    val currentTime = System.currentTimeMillis()
                    val updateRangeMs = 800
                    // The indicator waits until a load has run for 800 ms. For example, a page
                    // started at time T that reports progress at T+500 shows nothing, while a
                    // report at T+900 makes the container visible and sizes the bar. Fast pages
                    // never flash it.
                    if(currentTime - startTime >= updateRangeMs) {
                        // Alpha is reset to 1 because the page-finished fade-out may have left the
                        // container transparent from an earlier load.
                        if (bind.progressContainer.visibility != View.VISIBLE) {
                            bind.progressContainer.apply {
                                alpha = 1f
                                visibility = View.VISIBLE
                            }
                        }
                        handleProgress(newProgress)
                    }
                }
            }
            .setOnPageStarted { view, url, icon ->
                startTime = System.currentTimeMillis()
            }
            .setOnOpenPreRegistration {
                PreApplicationActivity.startActivity(this, -1, true)
            }
            .setOnOpenSeoulGasa2025Ticket{
                BuySeoulCleaningTicketActivity.launch(this)
            }
            .setOnPageFinished { view, url ->
                startTime = 0
                ViewAnimationUtils.startFadeOutAnimation(bind.progressContainer, 200)
                bind.webView.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                }

            }.setOnFullScreen { videoFullView ->
                if (videoFullView == null) {
                    return@setOnFullScreen
                }
                // The flag is set before the attached check, so back handling treats the screen as
                // full screen even when the view is already on screen.
                isFullScreen = true
                // A view already attached to a window is not added again, which avoids adding it
                // to a second parent.
                if (videoFullView.isAttachedToWindow) {
                    return@setOnFullScreen
                }
                bind.fullViewContainer.apply {
                    addView(videoFullView)
                    visibility = View.VISIBLE
                }
                // Sensor landscape lets the video follow either landscape direction until
                // setOnHideScreen or a back press forces portrait again.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                hideStatusNavigation()
            }.setOnHideScreen { videoFullView ->
                if (videoFullView == null) {
                    return@setOnHideScreen
                }
                isFullScreen = false
                // Portrait and the system bars come back before the view is removed. The view is
                // removed only if it is still attached.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                showStatusNavigation()

                if (videoFullView.isAttachedToWindow) {
                    bind.fullViewContainer.apply {
                        removeView(videoFullView)
                        visibility = View.GONE
                    }
                }
            }.setOnShowFileChooser { view, filePathCallback, fileChooserParams ->
                // 파일 선택은 처리하지 않음
            }.setOnJsAlert { view, url, message, jsResult ->
                if (message != null && jsResult != null) {
                    // The page's alert waits on jsResult. It is confirmed from the dialog's
                    // callback, and when message or result is null no dialog is shown.
                    val dialogFragment = NoticeDialogFragment.newInstance(message) {
                        jsResult.confirm()
                    }
                    dialogFragment.show(supportFragmentManager, null)
                }
            }.setOnJsConfirm { view, url, message, jsResult ->
                if (message != null && jsResult != null) {
                    val dialogFragment = CheckActionDialogFragment.newInstance(message) {
                        // A callback value of 0 confirms and any other value cancels, so the
                        // page's confirm() gets true only for 0.
                        if(it==0){
                            jsResult.confirm()
                        }else{
                            jsResult.cancel()
                        }
                    }
                    dialogFragment.show(supportFragmentManager, null)
                }
            }.setOnControlAppbar {
                // The page can turn the close button on or off and set its dialog text.
                // setOnUrlChanged also sets this button's visibility from the back history, so
                // whichever runs last wins.
                bind.closeButton.visibility = if(it.enableClose) View.VISIBLE else View.GONE
                closeDescription = it.closeDescription
            }.setOnShareKakaoTalk {
                val templateId = "20297".toLong()
                val templateArgs = mutableMapOf<String, String>()
                // The template arguments carry the current userIdx as a string plus a fixed share
                // category.
                templateArgs["uidx"] = userIdx.toString()
                templateArgs["share_category"] = "roullete"

                // When KakaoTalk can share, the SDK returns an intent to launch, or an error that
                // is shown as a toast.
                if (ShareClient.instance.isKakaoTalkSharingAvailable(this)) {
                    ShareClient.instance.shareCustom(this, templateId, templateArgs.toMap(),null) { result, error ->
                        if (error != null) {
                            // 카카오톡 공유에 실패했을 때의 오류 처리
                            val errorMessage = getString(R.string.invite_friend_kakaotalk_share_fail_notice)
                            toast(errorMessage)
                        } else if (result != null) {
                            startActivity(result.intent)
                        }
                    }
                } else {
                    // Without KakaoTalk, a web sharer URL is built from the same template and
                    // arguments and opened in a custom tab.
                    val shareUrl: Uri = WebSharerClient.instance.makeCustomUrl(templateId, templateArgs.toMap())
                    try {
                        // First tries the default browser. An UnsupportedOperationException falls
                        // through to the generic open below, and an ActivityNotFoundException
                        // there is swallowed, so the tap then does nothing.
                        KakaoCustomTabsClient.openWithDefault(this, shareUrl)
                        return@setOnShareKakaoTalk
                    } catch (e: UnsupportedOperationException) {
                    }
                    try {
                        KakaoCustomTabsClient.open(this, shareUrl)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }.setOnOpenInvite {
                // Only SITTER users get the sitter invite screen; every other userType gets the
                // parents' one.
                if(userType==UserType.SITTER){
                    InviteFriendForSitterActivity.startActivity(this)
                }else{
                    InviteFriendForParentsActivity.startActivity(this)
                }
            }.setOnOpenKakaoCustomerCenter {
                // A boot is started only when none is pending, ChannelIO is not booted and the
                // user is not logged in. If any of these is true, the messenger opens only if
                // ChannelIO is already booted; otherwise only the toast appears.
                if (initChannelIOBoot || ChannelIO.isBooted() || isUserLogin) {
                    if(ChannelIO.isBooted()){
                        ChannelIO.showMessenger(this@CommonWebViewActivity)
                    }else{
                        toast("고객센터에 연결 중이에요.")
                    }
                    return@setOnOpenKakaoCustomerCenter
                }
                // The flag is raised before the asynchronous boot so a second tap during the boot
                // does not start another one.
                initChannelIOBoot = true
                toast("고객센터에 연결 중이에요.")
                val bootConfig = BootConfig.create(this@CommonWebViewActivity.getString(R.string.channel_talk_plugin_key))
                ChannelIO.boot(bootConfig) { bootStatus, user ->
                    if (bootStatus == BootStatus.SUCCESS) {
                        // After a successful boot, a stored push is opened from this activity and
                        // the current Firebase token is registered with ChannelIO.
                        if(ChannelIO.hasStoredPushNotification(this@CommonWebViewActivity)){
                            ChannelIO.openStoredPushNotification(this@CommonWebViewActivity) // 현재 Activity를 이용하여 Push 정보를 오픈
                        }
                        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                            ChannelIO.initPushToken(token)
                        }
                    } else {
                        // Clearing the flag on failure lets the next tap try the boot again.
                        initChannelIOBoot = false
                    }
                }
            }.setOnOpenCustomerTel {
                // ACTION_DIAL only fills in the dialer and needs no call permission; the user
                // still places the call.
                val intent = Intent(Intent.ACTION_DIAL, "tel:0212345678".toUri())
                startActivity(intent)
            }.setOnRegister {
                // An argument that is not an Int is treated as a parent. The analytics event is
                // sent only for the parent and sitter codes, but any Int is saved.
                val userType = (it as? Int)?:UserType.PARENT.intType
                if(userType==UserType.PARENT.intType) {
                    FirebaseEventUtils.sendFirebaseEvent(webView.context, UserType.PARENT, "clickRegisterParents")
                } else if(userType==UserType.SITTER.intType){
                    FirebaseEventUtils.sendFirebaseEvent(webView.context, UserType.SITTER, "clickRegisterSitter")
                }
                // The chosen type is stored under "userType" before the agreement screen opens, so
                // that screen can read it.
                PreferenceUtils.putInt(this, "userType", userType)
                RegisterAgreementActivity.startActivity(this)
            }.setOnLogin {
                // Same fallback and storage as registration, but it opens AuthActivity with the
                // login action instead.
                val userType = (it as? Int)?:UserType.PARENT.intType
                if(userType==UserType.PARENT.intType) {
                    FirebaseEventUtils.sendFirebaseEvent(webView.context, UserType.PARENT, "clickLoginParents")
                } else if(userType==UserType.SITTER.intType){
                    FirebaseEventUtils.sendFirebaseEvent(webView.context, UserType.SITTER, "clickLoginSitter")
                }
                PreferenceUtils.putInt(this, "userType", userType)

                startActivity<AuthActivity>(
                    "MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_LOGIN"
                )
            }.setOnExit {
                this@CommonWebViewActivity.finish()
            }.setOpenStore {
                CommonUtils.movePlayStoreApp(this)
            }.setOnOpenEducationApply {
                // An argument of 0 opens the education list with false, and any other value opens
                // it with true.
                if(it == 0) {
                    EducationListActivity.startActivity(this, false)
                }else{
                    EducationListActivity.startActivity(this, true)
                }
            }.setOnOpenNewWeb {url, navigatorInfo ->
                CommonWebViewActivity.startActivity(this, url, navigatorInfo.title, navigatorInfo.hideAppbar)
            }.setOnOpenBrowser { url, navigatorInfo ->
                browse(url)
            }.setOnChangeContentHeight {
                val height = it
                // A fresh LinearLayoutCompat.LayoutParams replaces the old one, so only full width
                // and the page-given height remain; margins or weight from the layout are not
                // carried over.
                bind.webView.apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        height
                    )
                }
            }.setOnDispatchUrlLoading {
                // Link handling is delegated to LinksUtils, together with the current userType.
                LinksUtils.handleAppLinksAction(this, it, null, userType)
            }.setOnUrlChanged {
                // The close button is shown only while the page has back history, so the first
                // page shows only the toolbar arrow.
                bind.closeButton.visibility = if(bind.webView.canGoBack()){
                    View.VISIBLE
                }else{
                    View.GONE
                }
            }.setOnExecuteIndicator {
                executeProgressDialog()
            }.setOnRemoveIndicator {
                removeProgressDialog()
            }.setOnOpenRecordBaby{
                ChildDevelopmentMainActivity.startActivity(this)
            }
    }

    override fun onBackPressedCompat() {
        // R1
        if(isFullScreen){
            // Leaving video full screen uses up this back press: the container is emptied,
            // portrait and the system bars are restored, and page history is not touched.
            isFullScreen = false
            bind.fullViewContainer.apply {
                removeAllViews()
                visibility = View.GONE
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            showStatusNavigation()
            return
        }

        val webView = bind.webView
        if(webView.canGoBack()){
            // The progress dialog the page may have shown is removed before going back, so it does
            // not stay over the previous page.
            removeProgressDialog()
            bind.webView.goBack()
        }else{
            finish()
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        when (v.id) {
            // R3
            bind.bottomButtonView.id -> finish()
            // R3
            bind.closeButton.id -> {
                val description = if(closeDescription.isEmpty()){
                    "해당 페이지를 종료할까요?"
                }else{
                    closeDescription
                }
                // A callback value of 0 closes the screen; any other value keeps it open.
                val checkActionDialogFragment = CheckActionDialogFragment.newInstance(description) {
                    if(it==0){
                        finish()
                    }
                }
                checkActionDialogFragment.show(supportFragmentManager, null)
            }
        }
    }

    /**
     * 전체 화면 보기가되면 status bar, navi bar 숨기기
     */
    private fun hideStatusNavigation() {
        // Immersive sticky with both hide flags hides the status and navigation bars. The layout
        // flags let content draw under them, so the video fills the whole display until
        // showStatusNavigation clears them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * 전체 화면 보기가 끝나면 status bar, navi bar 보이기
     */
    private fun showStatusNavigation() {
        // This clears the six flags that hideStatusNavigation() sets and sets LIGHT_STATUS_BAR,
        // which hide never sets. The result does not depend on whether those flags are set.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()) or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun handleProgress(progress: Int) {
        // doOnPreDraw waits until the container is laid out, so its width is known even on the
        // first call right after it becomes visible.
        bind.progressContainer.doOnPreDraw { progressContainer ->
            val density = resources.displayMetrics.density
            // The bar width is that share of the container. For example, a 1000 px container at
            // progress 40 gives 400 px.
            val fullWidth = (progressContainer.width * (progress / 100f))
            var progressWidth = 0f
            // A minimum of 5 dp keeps the bar visible at low progress. With density 3, progress 0
            // to 1 on a 1000 px container would give 0 to 10 px, so 15 px is used instead.
            if (fullWidth < (5 * density)) {//set default width to avoid getting stuck in 0, 1, 2, 3, 4
                progressWidth = 5 * density
            } else {
                progressWidth = fullWidth
            }
            val progressLayoutParam = bind.progress.layoutParams
            progressLayoutParam.width = progressWidth.toInt()
            bind.progress.layoutParams = progressLayoutParam
        }
    }
}
