/*
 * Hosts the signed-in main screen: a bottom navigation bar that swaps one role-specific tab
 * fragment at a time into a single container, plus the start-up wiring for analytics, chat, calls,
 * support chat, the pedometer and the popups. onCreate sends a user with no login or an unknown
 * role to the intro screen. Otherwise it subscribes to MainViewModel LiveData. The cached user
 * triggers local setup (preferences, Firebase, pedometer, Sendbird, unblocking menus, then intent
 * handling), and the remote user boots ChannelIO. Push actions, app links and dynamic links are
 * routed through handleIntent to LinksUtils only after the cached user is set up. Intents that
 * arrive earlier are kept as the activity intent until then.
 */
package com.lornera.lornera_android.common.main.view

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.view.ChattingRoomListFragment
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.main.viewmodel.MainViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.listener.BottomMenuClickListener
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.core.model.ReviewContractListModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.type.TabMenuLogType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.PushEnableDialog
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.databinding.ActivityMainBinding
import com.lornera.lornera_android.parents.contract_manage.view.ContractManageContainerFragment
import com.lornera.lornera_android.parents.new_home.view.ParentsNewHomeContainerFragment
import com.lornera.lornera_android.parents.parenting_sense.view.ParentsParentingSenseFragment
import com.lornera.lornera_android.parents.shop.view.ParentsShopContainerFragment
import com.lornera.lornera_android.parents.write_review.view.WriteReviewActivity
import com.lornera.lornera_android.parents.write_review.view.WriteReviewEndPopupFragment
import com.lornera.lornera_android.parents.write_review.view.WriteReviewStartPopupFragment
import com.lornera.lornera_android.sitter.menu.view.SitterMenuFragment
import com.lornera.lornera_android.sitter.search_list.view.SearchContractContainerFragment
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.view.AddWorkingTypeForPopupActivity
import com.lornera.lornera_android.sitter.write_profile.view.WriteSitterProfileActivity
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.Dlog
import com.lornera.lornera_android.utils.FirebaseEventUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.LifecycleExtension
import com.lornera.lornera_android.utils.LinksUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.WorkManagerUtils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.sendbird.calls.DirectCall
import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.handler.SendBirdCallListener
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.Profile
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity

/**
 * Registers itself as its bottom navigation's listener in onCreate, so tab selections arrive at
 * onMenuItemClicked and taps on blocked tabs arrive at onBlockedMenuItemClicked.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), BottomMenuClickListener {

    /**
     * Activity-scoped ViewModel that survives configuration changes. The one-time flags it holds
     * (isFirebaseInitialized, isPedometerInitialized, isUserInfoInitialized) therefore stop a
     * recreated activity from repeating that setup.
     */
    val viewModel: MainViewModel by viewModels()

    override fun inflateBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyNavigationBarInsetPadding()

        // The redirect happens before any listener or observer is attached, so an activity that
        // returns here has no ViewModel subscriptions. moveIntroPage starts IntroActivity but does
        // not finish this activity itself.
        if (!isUserLogin || userType == UserType.UNKNOWN) {
            moveIntroPage()
            return
        }

        bind.bottomNavigation.setUserType(userType)
        bind.bottomNavigation.setOnChangeBottomMenuListener(this)

        // A null cached user sends the user to the intro screen with an error toast and finishes
        // this activity; a non-null one runs the full local setup.
        viewModel.cachedUser.observe(this) {
            setupUser(it)
        }

        // The remote user only refreshes the external sessions (ChannelIO and Sendbird user info);
        // a null value is ignored.
        viewModel.remoteUser.observe(this) {
            updateUser(it)
        }

        viewModel.shouldReviewList.observe(this) {
            setupReviewRequired(it)
        }

        viewModel.popupList.observe(this) {
            setupPopups(it)
        }

        // The LiveData holds a pair of flags. A null pair is read as (false, false), so no screen
        // is launched.
        viewModel.requireInputWorkingTypeProfile.observe(this) {
            setupWorkTypeProfileRequired(it?.first ?: false, it?.second ?: false)
        }

        viewModel.requireInputProfile.observe(this) {
            setupProfileRequired(it ?: false)
        }

        viewModel.contractList.observe(this) {
            setupRecommendContracts(it)
        }

        viewModel.appUnavailableMessage.observe(this) {
            setupUnavailableMessage(it)
        }

        // Lets the ViewModel switch tabs programmatically; a null menu id is ignored.
        viewModel.menu.observe(this) {
            if (it == null) return@observe
            bind.bottomNavigation.selectMenu(it)
        }

        // Any non-null value means the user has loaded. The first-time page setup runs here,
        // because onResume skips these calls while cachedUser is still null. On later resumes,
        // onResume repeats the availability check, the access-time update and the popup fetch.
        viewModel.cachedUserInitialized.observe(this) {
            if (it == null) return@observe

            checkUserHomePage()
            viewModel.checkAppAvailable()
            viewModel.updateAccessTime()
            viewModel.getUserPopup(this, userType)
        }

        // Called only after every observer above is registered.
        viewModel.getUserInfo(this, userIdx, userType)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, even before the user has loaded, so the unread badge stays
        // current.
        SendbirdUtils.setUnreadMessageCount()

        // Until the cached user exists, these calls are left to the cachedUserInitialized
        // observer, so they never run for a user that has not loaded yet.
        if (viewModel.cachedUser.value == null) return

        viewModel.checkAppAvailable()
        viewModel.updateAccessTime()

        viewModel.getUserPopup(this, userType)
    }

    override fun onBackPressedCompat() {
        // When the custom back dispatcher is enabled, it consumes the press and the tab and exit
        // logic below is skipped.
        if (onBackKeyPressedDispatcher.enabled) {
            onBackKeyPressedDispatcher.call()
        } else {
            // On tab 1, a second press within 2000 ms is needed to finish the activity; on any
            // other tab, back returns to tab 1.
            if (if (userType == UserType.PARENT) bind.bottomNavigation.currentMenuId() == 1 else bind.bottomNavigation.currentMenuId() == 1) {
                // Example: the first press at currentTime 10000 with backKeyPressedTime 0 passes
                // 10000 > 2000, so the time is stored and a toast is shown. A second press at
                // 11500 fails 11500 > 12000 and finishes the activity. A press after 12000 would
                // instead restart the window.
                if (viewModel.currentTime > viewModel.backKeyPressedTime + 2000) {
                    viewModel.backKeyPressedTime = viewModel.currentTime
                    toast("'뒤로' 버튼을 한번 더 누르면 종료됩니다.")
                    return
                }
                finish()
            } else {
                when (userType) {
                    UserType.PARENT -> {
                        bind.bottomNavigation.selectMenu(1)
                    }

                    UserType.SITTER -> {
                        bind.bottomNavigation.selectMenu(1)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // ChannelIO is put to sleep only if it is booted. The exit event and the Sendbird
        // disconnect run before super.onDestroy.
        if (ChannelIO.isBooted()) {
            ChannelIO.sleep()
        }
        FirebaseEventUtils.sendFirebaseEvent(this, userType, "exitApp")
        SendbirdUtils.disconnect()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 리뷰 작성 완료 후 결과
        if (resultCode == RESULT_OK && requestCode == WriteReviewActivity.REQUEST_CODE) {
            val sitterName = data?.extras?.getString("sitterName")
            val profileUrl = data?.extras?.getString("profileUrl")
            val isWriteContents = data?.extras?.getBoolean("isWriteContents") ?: false
            // Without a sitter name, neither the Play review prompt nor the end popup is shown.
            if (sitterName.isNullOrEmpty()) return
            // The in-app review flow is requested asynchronously, and the end popup is shown at
            // the same time.
            showInAppReview()
            WriteReviewEndPopupFragment.newInstance(sitterName, profileUrl, isWriteContents).show(supportFragmentManager, null)
        }
    }

    /**
     * Maps the role and menuId to a new fragment instance: parents have ids 1 to 5 and sitters ids
     * 1 to 3. An unknown role or id gives null, which is recorded as a non-fatal Crashlytics
     * exception and leaves the screen unchanged without calling onCommit.
     */
    override fun onMenuItemClicked(menuInfo: BottomMenuModel, onCommit: (() -> Unit)?) {
        val fragment = when (userType) {
            UserType.PARENT -> {
                when (menuInfo.menuId) {
                    1 -> ParentsNewHomeContainerFragment.newInstance()
                    2 -> ChattingRoomListFragment.newInstance()
                    3 -> ContractManageContainerFragment.newInstance()
                    4 -> ParentsShopContainerFragment.newInstance()
                    5 -> ParentsParentingSenseFragment.newInstance()
                    else -> null
                }
            }
            UserType.SITTER -> {
                when (menuInfo.menuId) {
                    1 -> SearchContractContainerFragment()
                    2 -> ChattingRoomListFragment.newInstance()
                    3 -> SitterMenuFragment()
                    else -> null
                }
            }
            else -> {
                null
            }
        }

        if (fragment !is Fragment) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Menu fragment is null"))
            return
        }

        val currentFragment = with(FragmentExtension) { currentFragment(this@MainActivity, bind.mainFragmentContainer) }

        // Reselecting the tab already shown does not replace its fragment when it implements
        // BottomMenuFragmentImpl; that fragment is handed the data instead. A matching class that
        // lacks the interface falls through and is replaced.
        if (fragment.javaClass.name == currentFragment?.javaClass?.name) {
            if (currentFragment is BottomMenuFragmentImpl) {
                // A fragment that is not attached is left alone, and onCommit is not invoked in
                // this case.
                if (!currentFragment.isAdded) {
                    return
                }
                with(LifecycleExtension) {
                    // The block waits until the fragment's view lifecycle reaches CREATED and runs
                    // once. requireView throws if the fragment has no view at that point.
                    runOnceWhen(currentFragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                        currentFragment.requireView()
                        val args = menuInfo.args
                        // Args go to onDataReceived. Without args, a programmatic selection
                        // reloads the page info and a user tap refreshes it. Each path calls
                        // onCommit once.
                        if (args != null) {
                            currentFragment.onDataReceived(args)
                            onCommit?.invoke()
                        } else {
                            if (!menuInfo.fromUser) {
                                currentFragment.getPageInfo()
                                onCommit?.invoke()
                            } else {
                                currentFragment.onRefresh()
                                onCommit?.invoke()
                            }
                        }
                    }
                }
                return
            }
        }

        // 탭 클릭 로깅
        if (menuInfo.fromUser) {
            // Only user-originated selections are logged; programmatic switches are not.
            loggingTabClick(menuInfo.menuId)
        }

        menuInfo.args?.let {
            Dlog.d("menuInfo.args", "$it")
            // A newly created tab fragment reads the args from its arguments under
            // "BOTTOM_MENU_ARGS", whereas a reused fragment receives them through onDataReceived.
            fragment.arguments = bundleOf("BOTTOM_MENU_ARGS" to it)
        }

        with(FragmentExtension) {
            // onCommit is passed as the completion callback of changeFragment, so callers are told
            // once the switch has run.
            supportFragmentManager.changeFragment(bind.mainFragmentContainer, fragment, false) {
                onCommit?.invoke()
            }
        }
    }

    /**
     * Tabs stay blocked until releaseRestrictions runs at the end of user setup, so taps before
     * then only show a notice.
     */
    override fun onBlockedMenuItemClicked(menuInfo: BottomMenuModel) {
        toast("앱을 사용할 수 있도록 준비 중이에요.")
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Before the user is set up, the new intent replaces the activity intent instead of being
        // handled. setupUser later calls handleIntent(intent), which picks it up. The early
        // arrival is also logged as non-fatal.
        if (!viewModel.isUserInfoInitialized) {
            FirebaseCrashlytics.getInstance().recordException(Exception("User data is not setup"))
            this.intent = intent
            return
        }

        handleIntent(intent)
    }

    override fun setupDisposable() {
        // Keeps the chat tab (menu 2) badge in sync with unread counts. Events posted by this same
        // instance are ignored, and destroyed activities skip the UI update.
        disposable.add(
            rxBus.asFlowable().subscribe { event ->
                when (event) {
                    is RxBusEvent.RefreshUnreadChatCount -> {
                        if (event.instance != this) {
                            val count = event.count
                            if (!isDestroyed) {
                                bind.bottomNavigation.setMenuIcon(2, count)
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }

    /**
     * Decides what a launch or new intent should open. A dynamic link stored in preferences is
     * handled first. Otherwise Firebase is asked for a dynamic link on the intent, and finally a
     * push action or plain app link in the intent is used. A push action always takes priority
     * over a dynamic link's executeLink.
     */
    private fun handleIntent(intent: Intent?) {
        // A missing extras bundle or key gives an empty string, so hasAction is false.
        val actionString = intent?.extras?.getString(LinksType.REQUEST_ACTION.actionString, "") ?: ""
        val hasAction = actionString.isNotEmpty()

        // Fallback handler. With no intent, it replays a store URL scheme saved in preferences and
        // removes it, so that scheme is acted on only once.
        fun runIntentAction() {
            if (intent == null) {
                val context = this@MainActivity
                // 저장된 스킴 링크 처리
                val storeScheme = PreferenceUtils.getString(context, "storeUrlScheme", null)
                if (!storeScheme.isNullOrEmpty()) {
                    val finalIntent = Intent().apply { data = Uri.parse(storeScheme) }
                    LinksUtils.handleAppLinksAction(this, finalIntent, bind.bottomNavigation, userType)
                    PreferenceUtils.remove(context, "storeUrlScheme")
                }
                return
            }

            // Push extras go to handlePushAction. Without an action, the intent's data string is
            // treated as an app link, and an empty one just clears the intent.
            if (hasAction) {
                LinksUtils.handlePushAction(this, intent.extras, bind.bottomNavigation, userType)
            } else {
                val dataString = intent.dataString
                if (dataString.isNullOrEmpty()) {
                    clearIntent()
                    return
                }
                LinksUtils.handleAppLinksAction(this, intent, bind.bottomNavigation, userType)
            }

            // Replacing the activity intent with an empty one stops the same link from being
            // handled again, for example when setupUser runs handleIntent on the activity intent
            // after a recreation.
            clearIntent()
        }

        // 다이나믹 링크 처리
        val context = this@MainActivity
        // A dynamic link stored in preferences is read and removed first, so it is acted on only
        // once. If the intent carries a push action, that action wins over the stored link's
        // executeLink. Once a stored link is found, execution does not continue to the Firebase
        // lookup below.
        val existsDynamicLinkInfo = PreferenceUtils.existsKey(context, "storeDynamicLinkInfo")
        if (existsDynamicLinkInfo) {
            val jsonString = PreferenceUtils.getString(context, "storeDynamicLinkInfo", "")
            val linksInfo = GsonUtils().getParsedData(jsonString, DynamicLinkInfo::class.java)
            linksInfo?.let { viewModel.recordClickDynamicLink(it) }

            PreferenceUtils.remove(context, "storeDynamicLinkInfo")

            if (hasAction) {
                runIntentAction()
                return
            }

            val executeLink = linksInfo?.executeLink ?: ""
            if (executeLink.isEmpty()) {
                clearIntent()
                return
            }

            val finalIntent = Intent().apply { data = Uri.parse(executeLink) }
            LinksUtils.handleAppLinksAction(this, finalIntent, bind.bottomNavigation, userType)
            clearIntent()
            return
        }

        // A null intent skips the Firebase lookup and only replays a stored scheme.
        if (intent == null) {
            runIntentAction()
            return
        }

        // 다이나믹 링크 처리
        val task: Task<PendingDynamicLinkData> = if (intent.data == null) {
            Firebase.dynamicLinks.getDynamicLink(intent)
        } else {
            Firebase.dynamicLinks.getDynamicLink(intent.data!!)
        }

        // A failed or cancelled lookup falls back to normal intent handling, so a push action or
        // app link is still processed.
        fun onTaskFailed() {
            runIntentAction()
        }

        // A found link is recorded for analytics. A push action still wins; otherwise a non-empty
        // executeLink is opened and an empty one falls back to the intent itself.
        val onTaskSuccess: (PendingDynamicLinkData?) -> Unit = { pendingDynamicLinkData ->
            val linkInfo = FirebaseEventUtils.getLinkInfo(pendingDynamicLinkData)
            linkInfo?.let { viewModel.recordClickDynamicLink(it) }

            if (hasAction) {
                runIntentAction()
            } else {
                val executeLink = linkInfo?.executeLink ?: ""
                if (executeLink.isNotEmpty()) {
                    val targetIntent = Intent().apply { data = Uri.parse(executeLink) }
                    LinksUtils.handleAppLinksAction(this, targetIntent, bind.bottomNavigation, userType)
                    clearIntent()
                } else {
                    runIntentAction()
                }
            }
        }

        // The lookup is asynchronous, so link handling happens after handleIntent has already
        // returned.
        task
            .addOnSuccessListener(onTaskSuccess)
            .addOnFailureListener { onTaskFailed() }
            .addOnCanceledListener { onTaskFailed() }
    }

    /**
     * Acts on the app-availability result from the ViewModel. Code 0 or a missing message does
     * nothing. Codes 1, 2 and 3 show the server message, and any other non-zero code shows a
     * generic update notice that opens the Play Store.
     */
    private fun setupUnavailableMessage(data: Pair<Int, UnavailableMessage?>?) {
        if (data == null) return
        val (code, message) = data
        if (code == 0 || message == null) return

        // Builds the notice from the message text, with the listed phrases emphasised in the bold
        // font.
        val notice = TextStyleBuilder(this)
            .setText(message.text)
            .setEmphasizedText(*message.boldedText)
            .setTypeFace(R.font.noto_sans_bold)
            .text

        when (code) {
            1, 2, 3 -> {
                // checkAppAvailable runs on every resume, so a visible dialog under the same tag
                // is dismissed first, leaving only one shown at a time.
                val fragment = supportFragmentManager
                    .findFragmentByTag("check-app-available") as? BaseDialogFragment<*>

                if (fragment != null && fragment.isVisible) {
                    fragment.dismiss()
                }

                // An "alert" message shows a notice whose close always acts. Any other type shows
                // a confirm dialog that acts only on result 0. Code 1 finishes, code 2 goes to the
                // intro screen and code 3 opens the Play Store.
                if (message.type == "alert") {
                    NoticeDialogFragment.newInstance(notice) {
                        when (code) {
                            1 -> finish()
                            2 -> moveIntroPage()
                            3 -> CommonUtils.movePlayStoreApp(this)
                        }
                    }.show(supportFragmentManager, "check-app-available")
                } else {
                    CheckActionDialogFragment.newInstance(notice) { result ->
                        if (result == 0) {
                            when (code) {
                                1 -> finish()
                                2 -> moveIntroPage()
                                3 -> CommonUtils.movePlayStoreApp(this)
                            }
                        }
                    }.show(supportFragmentManager, "check-app-available")
                }
            }
            else -> {
                val message = getString(R.string.notice_for_not_latest_app_version)
                showNoticeDialog(message) {
                    CommonUtils.movePlayStoreApp(this)
                }
            }
        }
    }

    /**
     * Selects tab 1 only when the container has no fragment yet, so a recreated activity keeps its
     * restored tab. It then registers the current FCM token together with the device uuid.
     */
    private fun checkUserHomePage() {
        if (!with(FragmentExtension) { isInitialized(bind.mainFragmentContainer) }) {
            if (userType == UserType.PARENT) {
                bind.bottomNavigation.selectMenu(1)
            } else {
                bind.bottomNavigation.selectMenu(1)
            }
        }

        val fcmToken = FirebaseMessaging.getInstance().token
        fcmToken.addOnSuccessListener {
            viewModel.registerDeviceForFcm(this, it, uuid)
        }
    }

    /**
     * Passes the current intent to the pre-login handler before starting the intro screen. An
     * empty message shows no toast.
     */
    private fun moveIntroPage(message: String = "") {
        LinksUtils.handlePreLoginAction(this@MainActivity, intent)
        if (message.isNotEmpty()) {
            toast(message)
        }
        IntroActivity.startActivity(this, true)
    }

    /**
     * 구글스토어 앱 내 평가
     */
    private fun showInAppReview() {
        // Asks Play for review info and launches the flow only if that request succeeds. Failures
        // and the listed exceptions are ignored, so the review prompt never blocks the caller.
        try {
            val manager = ReviewManagerFactory.create(this)
            val task = manager.requestReviewFlow()
            task.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    manager.launchReviewFlow(this, reviewInfo)
                }
            }
        } catch (error: RuntimeException) {
        } catch (error: IntentSender.SendIntentException) {
        }
    }

    /**
     * The order of steps matters here. Preferences and SDKs are set up first, then
     * releaseRestrictions sets isUserInfoInitialized and unblocks the tabs, and only then is the
     * pending intent handled, so a link can open a tab that is no longer blocked.
     */
    private fun setupUser(user: User?) {
        if (user == null) {
            moveIntroPage("고객 정보를 불러오는 중 문제가 발생했어요. " +
                    "문제가 계속되면 고객센터로 문의해 주세요.")
            finish()
            return
        }

        PreferenceUtils.putInt(this, "userIdx", user.uidx.toInt())
        PreferenceUtils.putString(this, "userName", user.name)
        PreferenceUtils.putString(this, "userId", user.email)
        PreferenceUtils.putString(this, "USER_ADDRESS_KEY", user.address)
        PreferenceUtils.putString(this, "userPhoneNumber", user.mobilePhone)
        PreferenceUtils.putInt(this, "userAge", user.getUserAge())
        PreferenceUtils.putInt(this, "userSex", user.getUserSex())

        // Uses the activity's userType and userIdx rather than fields of the loaded user.
        initFirebase(userType, userIdx)

        initPedometer()

        initSendbird(userId, user.sendbirdAccessToken)

        releaseRestrictions()

        handleIntent(intent)
    }

    /**
     * Called for each remote user value. It reboots ChannelIO with the latest profile and updates
     * the Sendbird nickname and profile image only once the connection handler reports that it is
     * connected.
     */
    private fun updateUser(user: User?) {
        if (user == null) return

        initChannelTalk(
            user.uidx.toInt(),
            user.userType,
            user.email,
            user.name,
            user.mobilePhone,
            user.address,
            user.profileThumbnailImageUrl
        )

        SendbirdUtils.addConnectionManagementHandler(this, user.email, user.sendbirdAccessToken) { isConnected ->
            if (isConnected) {
                SendbirdUtils.updateUserInfo(user.name, user.profileThumbnailImageUrl)
            }
        }
    }

    private fun initFirebase(userType: UserType, userIdx: Int) {
        // The ViewModel flag limits this setup to once per ViewModel lifetime, so recreations and
        // repeated user emissions do not resend the enter event.
        if (viewModel.isFirebaseInitialized) return

        viewModel.isFirebaseInitialized = true

        FirebaseEventUtils.initUser(userIdx.toString())
        val event = if (userType == UserType.PARENT) {
            "enterParentsMain"
        } else "enterSitterMain"

        FirebaseEventUtils.sendFirebaseEvent(this, userType, event)
        FirebaseEventUtils.subscribeFirebaseMessage(userType)

        // The id joins the role string and index with an underscore; for example, stringType "X"
        // and index 42 give "X_42".
        FirebaseCrashlytics.getInstance().setUserId("${userType.stringType}_${userIdx}")
    }

    private fun initChannelTalk(
        userIdx: Int,
        userType: Int,
        userId: String?,
        userName: String?,
        mobilePhone: String?,
        userAddress: String?,
        profileUrl: String = ""
    ) {
        // A booted session is shut down first, so the new boot always carries the current profile
        // and member id.
        if (ChannelIO.isBooted()) {
            ChannelIO.shutdown()
        }

        val profile = Profile.create()
            .setName(userName)
            .setEmail(userId)
            .setMobileNumber(mobilePhone)
            .setAvatarUrl(profileUrl)
            .setProperty("address", userAddress)
            .setProperty("userType", userType)
            .setProperty("idx", userIdx)

        val config = BootConfig.create(getString(R.string.channel_talk_plugin_key))
            .setMemberId(userId)
            .setProfile(profile)

        ChannelIO.setDebugMode(false)
        // After a successful boot, any push notification that ChannelIO stored is opened, and the
        // FCM token is handed to ChannelIO. Other statuses are ignored.
        ChannelIO.boot(config) { status, _ ->
            if (status == BootStatus.SUCCESS) {
                if (ChannelIO.hasStoredPushNotification(this)) {
                    ChannelIO.openStoredPushNotification(this)
                }
                FirebaseMessaging.getInstance().token.addOnSuccessListener {
                    ChannelIO.initPushToken(it)
                }
            }
        }
    }

    private fun initSendbird(userId: String, accessToken: String?, onComplete: (() -> Unit)? = null) {
        // The token is saved even when it is null (as an empty string), and the last-entered group
        // channel URL is cleared before connecting.
        PreferenceUtils.putString(this, "sendBirdToken", accessToken ?: "")
        PreferenceUtils.remove(this, "lastEnterGroupChannelUrl")
        SendbirdUtils.connect(applicationContext, userId, accessToken) {
            if (it) {
                SendbirdUtils.updatePreferredLanguage()
                val handlerKey = MainActivity::class.java.name
                // The call listener is registered only after a successful connection, under this
                // class name as its key.
                SendBirdCall.addListener(handlerKey, object : SendBirdCallListener() {
                    override fun onRinging(call: DirectCall) {
                        // A ringing call is ended when two or more calls are already ongoing, so
                        // at most one other call can be active.
                        if (SendBirdCall.getOngoingCallCount() >= 2) {
                            call.end()
                        }
                    }

                    override fun onInvitationReceived(invitation: RoomInvitation) {
                    }
                })

                onComplete?.invoke()
            }
        }
    }

    /**
     * Runs once per ViewModel. When the pedometer preference is on, it starts PedometerService if
     * it is not running, requests activity-transition updates and schedules a recovery worker.
     * When the preference is off, it removes the transition updates and cancels the worker.
     */
    private fun initPedometer() {
        if (viewModel.isPedometerInitialized) return
        viewModel.isPedometerInitialized = true

        val usePedometer = PreferenceUtils.getBoolean(this, "usePedometerKey")

        val activityTransitionManager = ActivityTransitionManager(applicationContext)
        val workManagerUtils = WorkManagerUtils(applicationContext)

        if (usePedometer) {
            fun startPedometer() {
                if (!CommonUtils.isServiceRunning(this, PedometerService::class.java)) {
                    PedometerService.startService(this)
                }
                activityTransitionManager.requestActivityTransitionUpdates()

                // 걸음 측정 앱 종료 후 재 실행 워커
                val request = PeriodicWorkRequest.Builder(
                    RecoveryPedometerWork::class.java,
                    15, RecoveryPedometerWork.TIME_UNIT
                ).build()

                // The unique name is the worker class name. CANCEL_AND_REENQUEUE replaces any
                // schedule already queued under it, so there is never more than one.
                WorkManager.getInstance(workManagerUtils.context)
                    .enqueueUniquePeriodicWork(
                        RecoveryPedometerWork::class.java.name,
                        ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                        request
                    )
            }

            // From API 29 the step permissions must already be granted; a null checker or result
            // counts as not granted, and nothing starts.
            if (Build.VERSION.SDK_INT >= 29) {
                val hasPermission = PermissionCheckUtils
                    .with(this)?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)
                    ?.hasPermissions()

                if (hasPermission == true) {
                    startPedometer()
                }
            } else {
                startPedometer()
            }
        } else {
            activityTransitionManager.removeActivityTransitionUpdates()
            WorkManager.getInstance(workManagerUtils.context).cancelUniqueWork(RecoveryPedometerWork::class.java.name)
        }
    }

    /**
     * Only the first flag decides whether the screen opens; the second is passed through to it.
     */
    private fun setupWorkTypeProfileRequired(isWorkingTypeProfileRequired: Boolean, isProfileRequired: Boolean) {
        if (!isWorkingTypeProfileRequired) return

        AddWorkingTypeForPopupActivity.launch(this, isProfileRequired)
    }

    private fun setupProfileRequired(require: Boolean) {
        if (!require) return

        startActivity<WriteSitterProfileActivity>(
            WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.WRITE_PROFILE.value
        )
    }

    /**
     * Shows the recommended-contract dialog, replacing a visible one. After its callback, if
     * notifications are disabled, a push-enable dialog is shown, again replacing any visible one.
     */
    private fun setupRecommendContracts(contractList: Array<RecommendContractListResponseModel.RecommendContractModel>?) {
        if (contractList.isNullOrEmpty()) return

        val fragment = supportFragmentManager.findFragmentByTag("recommend-contract-popup") as? BaseDialogFragment<*>
        if (fragment != null && fragment.isVisible) {
            fragment.dismiss()
        }

        SitterRecommendContractDialog.newInstance(contractList) {
            if (!CommonUtils.areNotificationsEnabled(this)) {
                val pushEnableDialog = supportFragmentManager.findFragmentByTag("push-enable-popup") as? BaseDialogFragment<*>
                if (pushEnableDialog != null && pushEnableDialog.isVisible) {
                    pushEnableDialog.dismiss()
                }

                PushEnableDialog.newInstance().show(supportFragmentManager, "push-enable-popup")
            }
        }.show(supportFragmentManager, "recommend-contract-popup")
    }

    /**
     * Shows the server popups, replacing a visible one. Action type 0 opens an in-app link, 1
     * opens a web view and 2 opens the external browser. Other types, or an empty executeUrl, do
     * nothing.
     */
    private fun setupPopups(popupList: Array<SmartBannerModel>?) {
        if (popupList.isNullOrEmpty()) return

        val fragment = supportFragmentManager.findFragmentByTag("user-popup") as? BaseDialogFragment<*>
        if (fragment != null && fragment.isVisible) {
            fragment.dismiss()
        }

        SmartPopupDialog.newInstance(popupList) { bannerItem ->
            if (bannerItem.executeUrl.isNullOrEmpty()) return@newInstance
            when (bannerItem.actionType) {
                0 -> {
                    val intent = Intent().apply {
                        data = Uri.parse(bannerItem.executeUrl)
                    }
                    LinksUtils.handleAppLinksAction(this, intent, bind.bottomNavigation, userType)
                }
                1 -> {
                    val params = mutableMapOf<String, String>()

                    // requireToken 1 adds the user token as a "token" query parameter; a missing
                    // token is sent as an empty string. An empty resulting URL aborts.
                    if (bannerItem.requireToken?.toInt() == 1) {
                        params["token"] = BaseApplication.instance?.userToken.orEmpty()
                    }

                    val url = CommonUtils.getURLWithParams(bannerItem.executeUrl?.toUri(), params)
                    if (url.isEmpty()) return@newInstance
                    CommonWebViewActivity.startActivity(
                        this,
                        url,
                        bannerItem.eventName,
                        false
                    )
                }
                2 -> {
                    val params = mutableMapOf<String, String>()

                    if (bannerItem.requireToken?.toInt() == 1) {
                        params["token"] = BaseApplication.instance?.userToken.orEmpty()
                    }

                    val url = CommonUtils.getURLWithParams(bannerItem.executeUrl?.toUri(), params)
                    if (url.isEmpty()) return@newInstance
                    browse(url)
                }
            }
        }.show(supportFragmentManager, "user-popup")
    }


    /**
     * 리뷰팝업 실행
     */
    private fun setupReviewRequired(shouldReviewList: ReviewContractListModel?) {
        // Short contracts are tagged with category 0 and long ones with 1, and that tag is later
        // passed to WriteReviewActivity.
        val list = arrayListOf<Pair<Int, ContractInfoModel>>()
        shouldReviewList?.shortContractList?.forEach {
            list.add(Pair(0, it))
        }

        shouldReviewList?.longContractList?.forEach {
            list.add(Pair(1, it))
        }

        if (list.size > 1) {
            // Sorting by startDate means the earliest contract is reviewed first. For example, a
            // short contract starting after a long one puts the long one, category 1, first. Only
            // that first contract gets a popup.
            list.sortBy { it.second.startDate }
        }

        list.firstOrNull()?.let { (contractCategory, contract) ->
            val fragment = supportFragmentManager.findFragmentByTag("require-review-popup") as? BaseDialogFragment<*>
            if (fragment != null && fragment.isVisible) {
                fragment.dismiss()
            }

            WriteReviewStartPopupFragment.newInstance(contract) {
                WriteReviewActivity.startActivity(
                    this,
                    contractCategory,
                    contract.idx,
                    false
                )
            }.show(supportFragmentManager, "require-review-popup")
        }
    }

    /**
     * Sets the flag onNewIntent checks, so later intents are handled at once instead of being kept
     * for later.
     */
    private fun releaseRestrictions() {
        viewModel.isUserInfoInitialized = true
        bind.bottomNavigation.releaseAllBlockedMenus()
    }

    fun clearIntent() {
        // Swaps in an empty Intent, so reading the activity intent again finds no link or push
        // action.
        intent = Intent()
    }

    /**
     * Uses the same role and menuId pairs as onMenuItemClicked; ids outside those ranges are not
     * logged.
     */
    private fun loggingTabClick(menuId: Int) {
        when (userType) {
            UserType.PARENT -> {
                when (menuId) {
                    1 -> viewModel.loggingTabMenuClick(TabMenuLogType.PARENTS_HOME.value)
                    2 -> viewModel.loggingTabMenuClick(TabMenuLogType.PARENTS_CHAT.value)
                    3 -> viewModel.loggingTabMenuClick(TabMenuLogType.PARENTS_MANAGE_CONTRACT.value)
                    4 -> viewModel.loggingTabMenuClick(TabMenuLogType.PARENTS_SHOPPING_MALL.value)
                    5 -> viewModel.loggingTabMenuClick(TabMenuLogType.PARENTS_PARENTING_SENSE.value)
                }
            }
            UserType.SITTER -> {
                when (menuId) {
                    1 -> viewModel.loggingTabMenuClick(TabMenuLogType.SITTER_SEARCH_CONTRACT.value)
                    2 -> viewModel.loggingTabMenuClick(TabMenuLogType.SITTER_CHAT.value)
                    3 -> viewModel.loggingTabMenuClick(TabMenuLogType.SITTER_MENU_LIST.value)
                }
            }
            UserType.UNKNOWN -> {}
        }
    }
}
