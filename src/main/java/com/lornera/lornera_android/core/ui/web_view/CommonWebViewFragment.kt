/*
 * Hosts a web view kept in CommonWebViewModel and connects the page's callbacks to native screens,
 * dialogs, sharing, customer support and fragment navigation. The view model owns the web view and
 * its loaded flag, so they outlive this fragment's view: onAttach creates the web view once, and
 * onViewCreated moves it into this layout, loads the URL only the first time, and registers the
 * callbacks. Back presses come through two paths, the toolbar navigation icon and a dispatcher
 * callback that is enabled only while the page has history. Both paths and the full-screen
 * callbacks share isFullScreen, restoring portrait orientation and the system bars when full
 * screen ends.
 */
package com.lornera.lornera_android.core.ui.web_view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.view.RegisterAgreementActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.tuple.Quad
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.databinding.FragmentCommonWebviewBinding
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.invite_friend.view.InviteFriendForParentsActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationParentsTypeFragment
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.sitter.education.view.EducationListActivity
import com.lornera.lornera_android.sitter.invite_friend.view.InviteFriendForSitterActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.LifecycleExtension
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
import org.jetbrains.anko.startActivity

/**
 * Fragment whose web view outlives its own view, because the view model holds the web view and the
 * fragment only re-parents it each time a view is created.
 */
class CommonWebViewFragment() : BaseFragment<FragmentCommonWebviewBinding>(),
    View.OnClickListener {
    /**
     * Set when this fragment starts a ChannelIO boot so that repeated taps during the boot do not
     * start another, and reset on a failed boot so the next tap can retry.
     */
    private var initChannelIOBoot = false
    /**
     * True while a page's full-screen view is shown in fullViewContainer; both back paths check it
     * first, so a back press leaves full screen before it moves through page history.
     */
    private var isFullScreen = false

    /**
     * Scoped to this fragment, so the web view and isLoaded survive view recreation while the
     * fragment stays in the back stack.
     */
    private val viewModel: CommonWebViewModel by viewModels()

    /**
     * Read once on first use; missing arguments or a missing key give an empty string.
     */
    private val loadUrl: String by lazy { arguments?.getString(URL_EXTRA_KEY, "") ?: "" }
    private val isHideAppbar: Boolean by lazy {
        arguments?.getBoolean(
            HIDE_APPBAR_EXTRA_KEY,
            false
        ) ?: false
    }
    /**
     * A value other than DEFAULT or SHOW_BOTTOM_BUTTON matches neither branch in onViewCreated, so
     * the layout's own bottom-button visibility is kept.
     */
    private val viewType: Int by lazy {
        arguments?.getInt(VIEW_TYPE_EXTRA_KEY, DEFAULT) ?: DEFAULT
    }
    private val title: String by lazy { arguments?.getString(TITLE_EXTRA_KEY, "") ?: "" }
    private val supportZoom: Boolean by lazy {
        arguments?.getBoolean(
            SUPPORT_ZOOM_EXTRA_KEY,
            false
        ) ?: false
    }
    /**
     * Prompt for the close-button dialog, set by the page through setOnControlAppbar; while it is
     * empty onClick shows its fixed prompt.
     */
    private var closeDescription: String = ""

    companion object {
        const val DEFAULT = 0
        /**
         * Shows bottomButtonView, which pops back to the previous fragment when tapped.
         */
        const val SHOW_BOTTOM_BUTTON = 1

        /**
         * Leaves SUPPORT_ZOOM_EXTRA_KEY unset, so supportZoom reads false and zoom settings are
         * not touched.
         */
        fun newInstance(
            url: String,
            title: String?,
            hideAppbar: Boolean,
            type: Int = DEFAULT
        ): CommonWebViewFragment {
            return CommonWebViewFragment().apply {
                arguments = Bundle().also {
                    it.putString(URL_EXTRA_KEY, url)
                    it.putString(TITLE_EXTRA_KEY, title)
                    it.putBoolean(HIDE_APPBAR_EXTRA_KEY, hideAppbar)
                    it.putInt(VIEW_TYPE_EXTRA_KEY, type)
                }
            }
        }

        /**
         * Same as the overload above, but also stores supportZoom, which onViewCreated applies to
         * the web view settings.
         */
        fun newInstance(
            url: String,
            title: String?,
            hideAppbar: Boolean,
            supportZoom: Boolean,
            type: Int = DEFAULT
        ): CommonWebViewFragment {
            return CommonWebViewFragment().apply {
                arguments = Bundle().also {
                    it.putString(URL_EXTRA_KEY, url)
                    it.putString(TITLE_EXTRA_KEY, title)
                    it.putBoolean(HIDE_APPBAR_EXTRA_KEY, hideAppbar)
                    it.putBoolean(SUPPORT_ZOOM_EXTRA_KEY, supportZoom)
                    it.putInt(VIEW_TYPE_EXTRA_KEY, type)
                }
            }
        }

        /**
         * Keys are private, so arguments are only written through the newInstance overloads.
         */
        private const val URL_EXTRA_KEY = "URL_EXTRA_KEY"
        private const val TITLE_EXTRA_KEY = "TITLE_EXTRA_KEY"
        private const val HIDE_APPBAR_EXTRA_KEY = "HIDE_APPBAR_EXTRA_KEY"
        private const val VIEW_TYPE_EXTRA_KEY = "VIEW_TYPE_EXTRA_KEY"
        private const val SUPPORT_ZOOM_EXTRA_KEY = "SUPPORT_ZOOM_EXTRA_KEY"
    }

    override fun inflateBinding(): FragmentCommonWebviewBinding {
        return FragmentCommonWebviewBinding.inflate(layoutInflater)
    }

    /**
     * Creates the web view here, before onViewCreated dereferences viewModel.webView with !!; the
     * isInitialized guard keeps an existing web view and its page when the fragment is attached
     * again with the same view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (viewModel.isInitialized().not()) {
            viewModel.initWebView(requireContext())
        }
        // Registers the back callback with the host activity's dispatcher, if there is one; the
        // callback starts disabled and is switched on by setOnPageFinished.
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(
            this,
            onBackPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar navigation handles three cases in order: leave full screen, go back in page
        // history (dropping any progress dialog first), or leave this screen through
        // previousOrFinish.
        bind.toolbar.setNavigationOnClickListener {
            if (isFullScreen) {
                isFullScreen = false
                bind.fullViewContainer.apply {
                    removeAllViews()
                    visibility = View.GONE
                }
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                showStatusNavigation()
            } else {
                val webView = viewModel.webView
                if (webView != null && webView.canGoBack()) {
                    removeProgressDialog()
                    webView.goBack()
                } else {
                    FragmentExtension.previousOrFinish(
                        parentFragmentManager,
                        parentBaseActivity
                    )
                }
            }
        }

        bind.bottomButtonView.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // A hidden app bar ignores title; otherwise the title from the arguments is shown, and a
        // null title was stored as null and reads back as an empty string.
        if (isHideAppbar) {
            bind.appbar.visibility = View.GONE
        } else {
            bind.titleView.text = title
            bind.appbar.visibility = View.VISIBLE
        }

        when (viewType) {
            DEFAULT -> {
                bind.bottomButtonView.visibility = View.GONE
            }

            SHOW_BOTTOM_BUTTON -> {
                bind.bottomButtonView.visibility = View.VISIBLE
            }
        }

        // Relies on onAttach having created the web view; the same instance is reused every time
        // the view is created.
        viewModel.webView!!.let { webView ->
            (viewModel.webView?.parent as? ViewGroup)?.removeView(webView)

            bind.webviewContainer.addView(
                webView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            // Zoom settings are changed only when supportZoom is true; on-screen zoom buttons stay
            // hidden while pinch zoom is turned on.
            if (supportZoom) {
                webView.settings.apply {
                    setSupportZoom(supportZoom)
                    setDisplayZoomControls(false)
                    builtInZoomControls = supportZoom
                }
            }

            // Loads the URL only once per view model, so coming back to this fragment keeps the
            // current page and its history instead of reloading loadUrl.
            if (viewModel.isLoaded.not()) {
                viewModel.isLoaded = true
                webView.setLoadUrl(loadUrl)
            }

            // Most callbacks below return at once when the fragment is no longer added, because
            // they touch bind, requireContext or parentFragmentManager.
            webView.setOnProgressChange { view, newProgress ->
                if (isAdded.not()) return@setOnProgressChange
                handleProgress(newProgress)
            }
            // Each page start shows the progress container at full opacity, undoing an earlier
            // fade-out.
            webView.setOnPageStarted { view, url, favicon ->
                if (isAdded.not()) return@setOnPageStarted
                bind.progressContainer.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                }
            }
            // The fade runs only while the web view is still fully transparent: the progress bar
            // fades out with startDelay 80 and the page fades in with startDelay 200, so the bar
            // starts leaving before the page appears.
            webView.setOnPageFinished { view, url ->
                if (isAdded.not()) return@setOnPageFinished
                if (view?.alpha == 0f) {
                    with(ViewAnimationUtils) {
                        bind.progressContainer.startFadeOutAnimation(startDelay = 80)
                        webView.startFadeInAnimation(startDelay = 200)
                    }
                }
                // The system back callback is enabled only while the page has history, so it
                // follows page history instead of leaving the screen.
                onBackPressedCallback.isEnabled = view != null && view.canGoBack()
            }
            // Full-screen views from the page are shown in fullViewContainer in sensor landscape
            // with the system bars hidden.
            webView.setOnFullScreen { view ->
                if (isAdded.not()) return@setOnFullScreen
                if (view == null) return@setOnFullScreen
                // The flag is set before the attached check, so a view that is already attached
                // still counts as full screen for the back paths.
                isFullScreen = true
                // A view that is already in a window is not added again, since it already has a
                // parent.
                if (view.isAttachedToWindow) return@setOnFullScreen

                bind.fullViewContainer.apply {
                    addView(view)
                    visibility = View.VISIBLE
                }

                parentBaseActivity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                hideStatusNavigation()
            }
            // Leaving full screen always restores portrait and the system bars; fullViewContainer
            // is cleared only if the view is still attached.
            webView.setOnHideScreen { view ->
                if (isAdded.not()) return@setOnHideScreen
                if (view == null) return@setOnHideScreen
                isFullScreen = false

                parentBaseActivity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                showStatusNavigation()
                if (view.isAttachedToWindow.not()) return@setOnHideScreen

                bind.fullViewContainer.apply {
                    removeView(view)
                    visibility = View.GONE
                }
            }
            webView.setOnShowFileChooser { view, filePathCallback, fileParams ->
            }
            // Shows the page's alert as a native notice and confirms the JavaScript result when
            // the notice completes; with a null message or result no dialog is shown.
            webView.setOnJsAlert { view, url, message, jsResult ->
                if (isAdded.not()) return@setOnJsAlert

                if (message != null && jsResult != null) {
                    NoticeDialogFragment.newInstance(
                        message = message,
                        completion = {
                            jsResult.confirm()
                        }
                    ).show(childFragmentManager, null)
                }
            }
            // Shows the page's confirm as a native dialog; completion type 0 confirms and any
            // other type cancels.
            webView.setOnJsConfirm { view, url, message, jsResult ->
                if (isAdded.not()) return@setOnJsConfirm

                if (message != null && jsResult != null) {
                    CheckActionDialogFragment.newInstance(
                        notice = message,
                        completion = { type ->
                            if (type == 0) {
                                jsResult.confirm()
                            } else {
                                jsResult.cancel()
                            }
                        }
                    ).show(childFragmentManager, null)
                }
            }
            // Lets the page show or hide the close button and set its prompt; setOnUrlChanged also
            // writes closeButton.visibility, so whichever callback fires last decides it.
            webView.setOnControlAppbar { payload ->
                if (isAdded.not()) return@setOnControlAppbar

                bind.closeButton.visibility =
                    if (payload.enableClose) View.VISIBLE else View.GONE
                closeDescription = payload.closeDescription
            }
            webView.setOnShareKakaoTalk {
                if (isAdded.not()) return@setOnShareKakaoTalk
                val templateId = "20297".toLong()
                // Template parameters are the current user index and a share category.
                val params = mutableMapOf<String, String>()
                params["uidx"] = userIdx.toString()
                params["share_category"] = "roullete"

                // When the KakaoTalk app can share, the result intent is started; otherwise a web
                // share URL is built and opened in a browser tab.
                if (
                    ShareClient.instance.isKakaoTalkSharingAvailable(requireContext())
                ) {
                    // 카카오톡으로 카카오톡 공유 가능
                    ShareClient.instance.shareCustom(
                        requireContext(),
                        templateId,
                        params.toMap()
                    ) { sharingResult, error ->
                        if (error != null) {
                            // A sharing error only shows a toast; a null result with no error does
                            // nothing.
                            this@CommonWebViewFragment.toast(getString(R.string.invite_friend_kakaotalk_share_fail_notice))
                        } else if (sharingResult != null) {
                            startActivity(sharingResult.intent)
                        }
                    }
                } else {
                    // 카카오톡 미설치: 웹 공유 사용 권장
                    val sharerUrl =
                        WebSharerClient.instance.makeCustomUrl(templateId, params.toMap())

                    // First tries a Custom Tabs browser and stops on success;
                    // UnsupportedOperationException falls through to a plain open.
                    try {
                        KakaoCustomTabsClient.openWithDefault(
                            requireContext(),
                            sharerUrl
                        )
                        return@setOnShareKakaoTalk
                    } catch (e: UnsupportedOperationException) {
                        // CustomTabsService를 지원하는 앱이 없음
                    }
                    // If no browser can open the URL, ActivityNotFoundException is caught and the
                    // share silently does nothing.
                    try {
                        KakaoCustomTabsClient.open(requireContext(), sharerUrl)
                    } catch (e: ActivityNotFoundException) {
                        // 설치된 웹 브라우저가 없음
                    }
                }
            }
            // Sitters get the sitter invite screen; every other user type gets the parents invite
            // screen.
            webView.setOnOpenInvite {
                if (isAdded.not()) return@setOnOpenInvite
                if (userType == UserType.SITTER) {
                    InviteFriendForSitterActivity.startActivity(this@CommonWebViewFragment)
                } else {
                    InviteFriendForParentsActivity.startActivity(this@CommonWebViewFragment)
                }
            }
            // Three cases: not booted, no boot started here, and isUserLogin false starts a boot
            // with a toast; not booted otherwise only shows the toast; booted opens the messenger.
            // For example, a second tap during the boot finds initChannelIOBoot true and only
            // toasts.
            webView.setOnOpenKakaoCustomerCenter {
                if (isAdded.not()) return@setOnOpenKakaoCustomerCenter
                if (initChannelIOBoot.not() && ChannelIO.isBooted().not()
                    && isUserLogin.not()
                ) {
                    initChannelIOBoot = true
                    toast("고객센터에 연결 중이에요.")
                    ChannelIO.boot(BootConfig.create(getString(R.string.channel_talk_plugin_key))) { bootStatus, _ ->
                        if (bootStatus == BootStatus.SUCCESS) {
                            // After a successful boot, a stored push notification is opened, and
                            // the Firebase messaging token is handed to ChannelIO once it arrives.
                            if (ChannelIO.hasStoredPushNotification(requireActivity())) {
                                ChannelIO.openStoredPushNotification(requireActivity())
                            }

                            FirebaseMessaging.getInstance().token
                                .addOnSuccessListener {
                                    ChannelIO.initPushToken(it)
                                }
                        } else {
                            // A failed boot clears the flag so a later tap can start another boot.
                            initChannelIOBoot = false
                        }
                    }
                    return@setOnOpenKakaoCustomerCenter
                } else if (ChannelIO.isBooted().not()) {
                    toast("고객센터에 연결 중이에요.")
                    return@setOnOpenKakaoCustomerCenter
                }

                ChannelIO.showMessenger(requireActivity())
            }
            webView.setOnOpenCustomerTel {
                if (isAdded.not()) return@setOnOpenCustomerTel
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // phone permission is needed.
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:0200000000")
                    )
                )
            }
            // A type that is not an Int is treated as a parent; an Int that matches neither user
            // type sends no analytics event but is still saved.
            webView.setOnRegister { type ->
                if (isAdded.not()) return@setOnRegister
                val userType = type as? Int ?: UserType.PARENT.intType
                if (userType == UserType.PARENT.intType) {
                    FirebaseEventUtils.sendFirebaseEvent(
                        webView.context,
                        UserType.PARENT,
                        "clickRegisterParents"
                    )
                } else if (userType == UserType.SITTER.intType) {
                    FirebaseEventUtils.sendFirebaseEvent(
                        webView.context,
                        UserType.SITTER,
                        "clickRegisterSitter"
                    )
                }
                //유저정보 프리퍼런스에 넣어주기
                PreferenceUtils.putInt(
                    requireContext(),
                    "userType",
                    userType
                )
                RegisterAgreementActivity.startActivity(this)
            }
            // Same type handling as setOnRegister, then opens AuthActivity with the login action
            // extra.
            webView.setOnLogin { type ->
                if (isAdded.not()) return@setOnLogin
                val userType = type as? Int ?: UserType.PARENT.intType
                if (userType == UserType.PARENT.intType) {
                    FirebaseEventUtils.sendFirebaseEvent(
                        webView.context,
                        UserType.PARENT,
                        "clickLoginParents"
                    )
                } else if (userType == UserType.SITTER.intType) {
                    FirebaseEventUtils.sendFirebaseEvent(
                        webView.context,
                        UserType.SITTER,
                        "clickLoginSitter"
                    )
                }
                //유저정보 프리퍼런스에 넣어주기
                PreferenceUtils.putInt(
                    requireContext(),
                    "userType",
                    userType
                )
                requireActivity().startActivity<AuthActivity>(
                    "MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_LOGIN"
                )
            }
            // The page can close this screen the same way the toolbar does when there is no
            // history.
            webView.setOnExit {
                if (isAdded.not()) return@setOnExit
                FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
            }
            webView.setOpenStore {
                if (isAdded.not()) return@setOpenStore
                CommonUtils.movePlayStoreApp(this)
            }
            // Type 0 opens the online education list; any other value opens the offline list.
            webView.setOnOpenEducationApply { type ->
                if (isAdded.not()) return@setOnOpenEducationApply
                if (type == 0) {
                    EducationListActivity.startActivity(
                        this@CommonWebViewFragment,
                        isOffline = false
                    )
                } else {
                    EducationListActivity.startActivity(
                        this@CommonWebViewFragment,
                        isOffline = true
                    )
                }
            }
            webView.setOnOpenPreRegistration {
                if (isAdded.not()) return@setOnOpenPreRegistration
                // Replaces this fragment with the pre-application screen without forcing a
                // back-stack entry.
                with(FragmentExtension) {
                    parentFragmentManager.changeFragment(
                        fragment = this@CommonWebViewFragment,
                        targetFragment = PreApplicationParentsTypeFragment(),
                        forceAddToBackStack = false,
                        animation = DEFAULT_PAGE_ANIMATION
                    )
                }
            }
            webView.setOnOpenSeoulGasa2025Ticket {
                if (isAdded.not()) return@setOnOpenSeoulGasa2025Ticket
                BuySeoulCleaningTicketActivity.launch(this@CommonWebViewFragment)
            }
            // Opens the URL in a new instance of this fragment, always added to the back stack
            // with slide animations; zoom stays off and the view type is DEFAULT.
            webView.setOnOpenNewWeb { url, payload ->
                if (isAdded.not()) return@setOnOpenNewWeb

                val targetFragment = CommonWebViewFragment.newInstance(
                    url = url,
                    title = payload.title,
                    hideAppbar = payload.hideAppbar,
                )
                with(FragmentExtension) {
                    parentFragmentManager.changeFragment(
                        fragment = this@CommonWebViewFragment,
                        targetFragment = targetFragment,
                        forceAddToBackStack = true,
                        animation = Quad(
                            R.anim.fragment_enter,
                            R.anim.fragment_exit,
                            R.anim.fragment_pop_enter,
                            R.anim.fragment_pop_exit
                        )
                    )
                }
            }
            webView.setOnOpenBrowser { url, payload ->
                if (isAdded.not()) return@setOnOpenBrowser
                // Opens the URL in an external browser through Anko's browse.
                requireContext().browse(url)
            }
            // Resizes the web view to the height the page reports, keeping full width; the value
            // is used as given, without unit conversion.
            webView.setOnChangeContentHeight { height ->
                if (isAdded.not()) return@setOnChangeContentHeight
                viewModel.webView?.let {
                    it.layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        height
                    )
                }
            }
            // Passes the intent to LinksUtils with the host activity only when it is a
            // MainActivity; otherwise the activity argument is null.
            webView.setOnDispatchUrlLoading { intent ->
                if (isAdded.not()) return@setOnDispatchUrlLoading
                val activity = parentBaseActivity as? MainActivity
                LinksUtils.handleAppLinksAction(activity, intent, null, userType)
            }
            // Shows the close button whenever the page has history to go back to.
            webView.setOnUrlChanged {
                bind.closeButton.visibility =
                    if (viewModel.webView?.canGoBack() == true) View.VISIBLE else View.GONE
            }
            // The page can show and remove the native progress dialog around its own work.
            webView.setOnExecuteIndicator {
                if (isAdded.not()) return@setOnExecuteIndicator
                executeProgressDialog()
            }
            webView.setOnRemoveIndicator {
                if (isAdded.not()) return@setOnRemoveIndicator
                removeProgressDialog()
            }
            webView.setOnOpenRecordBaby {
                if (isAdded.not()) return@setOnOpenRecordBaby
                ChildDevelopmentMainActivity.startActivity(this@CommonWebViewFragment)
            }
        }
    }

    /**
     * The bottom button pops straight back; the close button asks for confirmation first, using
     * the page's prompt if it gave one.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            bind.bottomButtonView.id -> {
                FragmentExtension.previousFragment(parentFragmentManager)
            }

            bind.closeButton.id -> {
                val description = if (closeDescription.isEmpty()) {
                    "해당 페이지를 종료할까요?"
                } else closeDescription
                CheckActionDialogFragment.newInstance(
                    notice = description,
                    completion = { type ->
                        if (type == 0) {
                            // Only completion type 0 pops the fragment; any other result keeps the
                            // page open.
                            FragmentExtension.previousFragment(parentFragmentManager)
                        }
                    }
                ).show(childFragmentManager, null)
            }
        }
    }

    private fun hideStatusNavigation() {
        // Nothing changes when there is no parent activity.
        val activity = parentBaseActivity ?: return
        activity.window.decorView.systemUiVisibility =
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun showStatusNavigation() {
        // Other flags already on the decor view are kept by the mask.
        val activity = parentBaseActivity ?: return
        // The six bits that hideStatusNavigation sets are cleared, whether or not they are set.
        // LIGHT_STATUS_BAR was cleared by that assignment, so it is turned on here.
        activity.window.decorView.systemUiVisibility =
            (activity.window.decorView.systemUiVisibility and (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Hide the nav bar and status bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION).inv()) or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Created disabled; setOnPageFinished turns it on only when the page can go back.
     */
    private val onBackPressedCallback =
        object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(false) {
            override fun onDispatched() {
                super.onDispatched()
                // viewLifecycleOwner throws IllegalStateException when there is no view, so a
                // detached fragment returns before using it.
                if (isAdded.not()) return
                LifecycleExtension.runOnceWhen(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.CREATED
                ) {
                    requireView() // 필요한가?
                    // Same order as toolbar navigation, but with no history this path does nothing
                    // instead of leaving the screen.
                    if (isFullScreen) {
                        isFullScreen = false
                        bind.fullViewContainer.apply {
                            removeAllViews()
                            visibility = View.GONE
                        }
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        showStatusNavigation()
                    } else {
                        val webView = viewModel.webView
                        if (webView != null && webView.canGoBack()) {
                            removeProgressDialog()
                            webView.goBack()
                        }
                    }
                }
            }
        }

    /**
     * Sets the progress bar width to the given percent of its container's width, never below 5 dp.
     * For example, with a 1000 px container and density 3, progress 37 gives 370 px, while
     * progress 1 gives 10 px, which is raised to the 15 px minimum.
     */
    private fun handleProgress(newProgress: Int) {
        val currentProgress = newProgress
        val containerView = bind.progressContainer
        // Waits for the next pre-draw, so the container has been laid out and its width is known
        // when the width is worked out.
        containerView.doOnPreDraw {
            val progress = bind.progress
            val containerWidth = containerView.width
            // 현재상태
            var progressWidth = containerWidth * (currentProgress / 100.toFloat())
            // 5dp
            val minimumProgress =
                5 * requireContext().resources.displayMetrics.density
            if (progressWidth < minimumProgress) {
                progressWidth = minimumProgress
            }
            val layoutParams = bind.progress.layoutParams
            layoutParams.width = progressWidth.toInt()

            progress.layoutParams = layoutParams
        }
    }
}
