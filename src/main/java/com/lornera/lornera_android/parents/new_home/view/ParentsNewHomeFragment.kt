/*
 * Builds and drives the parents' home screen: a scroll view of banners, recommended sitters,
 * reviews, update news, feature menu tiles, service cards and notice cards, all filled from
 * ParentsNewHomeViewModel. onViewCreated subscribes one handler per LiveData, wires every click,
 * and either starts the first load behind a loading shimmer or, when the view model already holds
 * data, removes the shimmer at once and asks for a recreated-view refresh. The shimmer's presence
 * in bind.root is shared state: the count and activation handlers keep their cards hidden while it
 * is attached, so handleApiCallFinish re-runs them after the fade-out removes it. Scroll events
 * and the end of loading both run a visibility check on the four menu tiles, and any tile that is
 * flagged and on screen gets a bounce animation. Taps on banners, tiles and cards route to other
 * activities, dialogs, web views or the side menu fragment.
 */
package com.lornera.lornera_android.parents.new_home.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.main.viewmodel.MainViewModel
import com.lornera.lornera_android.common.pedometer.view.PedometerMainActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerNotSupportDeviceDialog
import com.lornera.lornera_android.common.pedometer.view.PedometerPermissionIntroduceDialog
import com.lornera.lornera_android.common.push_center.view.NotificationActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.HomepageReviewModel
import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ParentsHomeFeatureMenuInfo
import com.lornera.lornera_android.core.model.RecommendSitterModel
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.type.TabMenuLogType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.IntroduceBestTeacherDialogFragment
import com.lornera.lornera_android.core.ui.ParentsHomeGridItemView
import com.lornera.lornera_android.core.ui.ParentsHomeReviewItemView
import com.lornera.lornera_android.core.ui.ParentsHomeUpdateNewsView
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.core.ui.banner_slider_view.view.BannerSlider
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentParentsNewHomeBinding
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.commute_record_pending.view.CommuteRecordPendingActivity
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.menu.view.ParentsMenuFragment
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import com.lornera.lornera_android.parents.new_home.adapter.ParentsHomeBestTeacherAdapter
import com.lornera.lornera_android.parents.new_home.viewmodel.ParentsNewHomeViewModel
import com.lornera.lornera_android.parents.night_letter.view.NightLetterActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterIntroduceActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.lornera.lornera_android.utils.ViewUtils
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.browse

/**
 * Home fragment for parents. It acts as its own click listener, scroll listener and banner
 * listener, so each of those callbacks is implemented below rather than passed as lambdas.
 */
class ParentsNewHomeFragment : BaseFragment<FragmentParentsNewHomeBinding>(), View.OnClickListener,
    ViewTreeObserver.OnScrollChangedListener, BottomMenuFragmentImpl, BannerSlider.BannerClickListener {
    /**
     * Scoped to this fragment, so its LiveData values outlive a destroyed view; onViewCreated
     * relies on that to tell a first load from a recreated view.
     */
    private val viewModel by viewModels<ParentsNewHomeViewModel>()
    /**
     * Scoped to the host activity and shared with it; used here to switch the bottom menu and to
     * check whether user info is ready.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    companion object {
        fun newInstance(): ParentsNewHomeFragment {
            return ParentsNewHomeFragment()
        }
    }

    override fun inflateBinding(): FragmentParentsNewHomeBinding {
        return FragmentParentsNewHomeBinding.inflate(layoutInflater)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the binding's root and ignores the inflater and container it is given.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(Color.parseColor("#f8f9fa"))
        applyStatusBarInsetPadding(view)

        // Returning true consumes every touch, so the placeholder horizontal scroll inside the
        // shimmer cannot be scrolled by the user.
        bind.loadingShimmer.loadingShimmerHorizontalScroll.setOnTouchListener { _, _ -> true }

        viewModel.run {
            // Fires when the page request finishes; it dismisses the progress dialog and removes
            // the shimmer.
            apiCallFinish.observe(viewLifecycleOwner) {
                handleApiCallFinish()
            }

            babyInfo.observe(viewLifecycleOwner) { babyInfo ->
                handleBabyProfileInfo(babyInfo)
            }

            reviewList.observe(viewLifecycleOwner) { reviewList ->
                handleReviewList(reviewList)
            }

            bannerList.observe(viewLifecycleOwner) { bannerList ->
                handleBannerList(bannerList)
            }

            recommendSitterList.observe(viewLifecycleOwner) { recommendSitterList ->
                handleRecommendSitterList(recommendSitterList)
            }

            updateNews.observe(viewLifecycleOwner) { updateNews ->
                handleUpdateNews(updateNews)
            }

           // This handler and handleNightLetterInfo each read the other's LiveData to decide the
           // night letter NEW badge, so the badge ends up right whichever of the two values
           // arrives last.
           parentsHomeFeatureMenuInfo.observe(viewLifecycleOwner) { additionInfo ->
               handleFeatureMenuInfo(additionInfo)
           }

           nightLetterSubscribeInfo.observe(viewLifecycleOwner) { nightLetterSubscribeInfo ->
               handleNightLetterInfo(nightLetterSubscribeInfo)
           }

            moneyBalance.observe(viewLifecycleOwner) { moneyBalance ->
                handleMoneyBalance(moneyBalance)
            }

            preApplicationStatus.observe(viewLifecycleOwner) { status ->
                handlePreApplicationStatus(status)
            }

            unreadSitterCount.observe(viewLifecycleOwner) { count ->
                handleUnreadSitterCount(count)
            }

            editableContractCount.observe(viewLifecycleOwner) { count ->
                handleEditableContractCount(count)
            }

            commuteRecordPendingCount.observe(viewLifecycleOwner) { count ->
                handleCommuteRecordPendingCount(count)
            }

            isActivatedKBUser.observe(viewLifecycleOwner) { status ->
                handleKBActivationStatus(status)
            }

            notConfirmedContracts.observe(viewLifecycleOwner) { contracts ->
                handleNotConfirmedContracts(contracts)
            }

            editableContracts.observe(viewLifecycleOwner) { contracts ->
                handleEditableContracts(contracts)
            }

            newSeoulTicketCount.observe(viewLifecycleOwner) { count ->
                handleNewSeoulTicketCount(count)
            }
        }

        bind.logo.setOnClickListener(this)
        bind.mainSideButton.setOnClickListener(this)
        bind.mainNotificationButton.setOnClickListener(this)
        bind.channelTalk.setOnClickListener(this)
        bind.bestTeacherTitle.setOnClickListener(this)
        bind.reviewMore.setOnClickListener(this)
        bind.updateNewsMore.setOnClickListener(this)
        bind.dorpleShop.setOnClickListener(this)
        bind.childDevelopment.setOnClickListener(this)
        bind.pedometer.setOnClickListener(this)
        bind.nightLetter.setOnClickListener(this)
        bind.loadingShimmer.root.setOnClickListener(this)

        bind.ads.setOnClickListener(this)

        bind.introduceServiceHowToUse.setOnClickListener(this)
        bind.introduceServiceDraft.setOnClickListener(this)
        bind.introduceServiceWhySpecial.setOnClickListener(this)

        bind.moneyBalanceContainer.setOnClickListener(this)

        bind.noticeEditableContract.setOnClickListener(this)
        bind.noticeUnreadSitterContract.setOnClickListener(this)

        bind.commuteRecordPendingCountInfo.setOnClickListener(this)

        // Does nothing while isActivatedKBUser is still null. When it is true the notice screen
        // opens first; when it is false the contract type picker opens directly.
        bind.lorneraService.onButtonClickListener = {
            viewModel.isActivatedKBUser.value?.apply {
                if (this) WriteContractNoticeActivity.launch(this@ParentsNewHomeFragment)
                else requireActivity().startActivity<ContractWriteSelectTypeActivity>()
            }
        }

        bind.cleaningService.onButtonClickListener = {
            WriteHousekeepingContractSelectTypeActivity.startActivity(this@ParentsNewHomeFragment)
        }

        bind.kbService.onButtonClickListener = {
            WriteKBContractActivity.launch(this@ParentsNewHomeFragment)
        }

        bind.kbService.onSubtitleClickListener = {
            CommonWebViewActivity.startActivity(requireContext(), Network.HOMEPAGE_URL + "/small-business-v3", "소상공인 민간 아이돌봄서비스", false)
        }

        bind.seoulCleaningService.onButtonClickListener = {
            BuySeoulCleaningTicketActivity.launch(this@ParentsNewHomeFragment)
        }

        bind.seoulCleaningService.onSubtitleClickListener = {
            CommonWebViewActivity.startActivity(requireContext(), Network.HOMEPAGE_URL + "/seoul-gasa2025", "서울형 가사서비스", false)
        }

        // Opens the pre-application screen only after preApplicationStatus has loaded, passing
        // that status along.
        bind.seoulForeignerService.onButtonClickListener = {
            viewModel.preApplicationStatus.value?.apply {
                PreApplicationActivity.startActivity(this@ParentsNewHomeFragment, this, false)
            }
        }

        // Removed again in onDestroyView. The fragment outlives its view, so the listener must not
        // stay on a discarded tree.
        bind.parentsHomeScroll.viewTreeObserver.addOnScrollChangedListener(this@ParentsNewHomeFragment)

        // When the side menu posts this result key, the page is reloaded through the
        // recreated-view request, which does not bring the shimmer back.
        setFragmentResultListener("PARENTS_SIDE_MENU_REFRESH_KEY") { _, _ ->
            viewModel.getPageInfoForReCreatedView("2.16.35")
        }

        bind.bannerSlider.setListener(this)

        bind.bestTeacherViewpager.run {
            // An 11 dp gap between sitter cards, with one page kept alive on each side of the
            // current page.
            pageMargin = CommonUtils.getDp(11)
            offScreenPageLimit = 1
        }

        // A null apiCallFinish means no load has finished for this view model, so this is a first
        // load: show the shimmer (0 is View.VISIBLE), return to the top and fetch.
        if (viewModel.apiCallFinish.value == null) {
            bind.loadingShimmer.root.visibility = 0

            if (bind.parentsHomeScroll.scrollY > 0) {
                bind.parentsHomeScroll.scrollTo(0, 0)
            }

            getPageInfo()
        }
        else {
            // The view model already holds data, for example when the view is rebuilt from the
            // back stack. The shimmer is dropped immediately so the count handlers below are
            // allowed to show their cards.
            if (bind.root.indexOfChild(bind.loadingShimmer.root) != -1) {
                bind.root.removeView(bind.loadingShimmer.root)
            }

            // Applies the cached values now, because each handler hides its card whenever the
            // shimmer is still attached.
            handleUnreadSitterCount(viewModel.unreadSitterCount.value ?: 0)
            handleEditableContractCount(viewModel.editableContractCount.value ?: 0)
            handleCommuteRecordPendingCount(viewModel.commuteRecordPendingCount.value ?: 0)
            handleKBActivationStatus(viewModel.isActivatedKBUser.value)
            handleNewSeoulTicketCount(viewModel.newSeoulTicketCount.value)

            bind.bottomButtonContainer.visibility = 0

            // The tile visibility check needs real screen positions. If the scroll view has not
            // been laid out yet, the check waits for the next layout pass, and the listener
            // removes itself so it fires only once.
            bind.parentsHomeScroll.run {
                if (isLaidOut && !isLayoutRequested) {
                    if (isVisibleButton()) {
                        startButtonsAnimation()
                    }
                }
                else {
                    addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            view.removeOnLayoutChangeListener(this)
                            if (isVisibleButton()) {
                                startButtonsAnimation()
                            }
                        }
                    })
                }
            }

            // Refreshes data in the background while the cached content stays on screen.
            viewModel.getPageInfoForReCreatedView("2.16.35")
        }

        // Runs on every view creation, but the preference flag inside lets the dialog appear at
        // most once.
        showPedometerPopup()
    }

    override fun onDestroyView() {
        // Must come before super.onDestroyView(), while the binding is still usable.
        bind.parentsHomeScroll.viewTreeObserver.removeOnScrollChangedListener(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only refreshes after the first load has finished. Before that, getPageInfo is already
        // fetching, and the refresh would duplicate the request.
        if (viewModel.apiCallFinish.value != null) {
            viewModel.getAdditionalInfo()
            viewModel.getMyMoney()
            viewModel.fetchPreApplicationStatus()
            viewModel.fetchNewSeoulTicketCount()
        }

        // The slider is resumed here and paused in onStop, so its auto-scroll runs only while the
        // fragment is started.
        bind.bannerSlider.onResume()
    }

    override fun onStop() {
        bind.bannerSlider.onPause()
        super.onStop()
    }

    override fun onRefresh() {
        // The first tap while scrolled down only returns to the top. The page reloads, with a
        // progress dialog, only when the scroll is already at the top.
        if (bind.parentsHomeScroll.scrollY > 0) {
            bind.parentsHomeScroll.smoothScrollTo(0, 0)
        }
        else {

            executeProgressDialog()
            getPageInfo()
        }
    }

    override fun getPageInfo() {
        viewModel.getPageInfo("2.16.35")
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.commuteRecordPendingCountInfo.id -> {
               // A zero or missing count means there is nothing pending, so the tap does nothing.
               if ((viewModel.commuteRecordPendingCount.value ?: 0) != 0) {
                   CommuteRecordPendingActivity.launch(this@ParentsNewHomeFragment)
               }
            }

            bind.noticeUnreadSitterContract.id -> {
                // The dialog opened here is dismissed by handleNotConfirmedContracts when the
                // result arrives. The same pairing applies to the editable contracts branch below.
                executeProgressDialog()
                viewModel.fetchNotConfirmedContracts()
            }

            bind.noticeEditableContract.id -> {
                executeProgressDialog()
                viewModel.fetchEditableContracts()
            }

            bind.moneyBalanceContainer.id -> {
                MoneyMainActivity.startActivity(this@ParentsNewHomeFragment)
            }

            bind.dorpleShop.id -> {
                // Changes the shared menu selection on the activity's view model instead of
                // starting an activity; the host decides what index 4 shows.
                mainViewModel.setMenu(4)
            }

            bind.introduceServiceHowToUse.id, bind.introduceServiceDraft.id, bind.introduceServiceWhySpecial.id -> {
                // The three intro cards share this branch. Each one's path comes from its view tag
                // and is appended to the base web URL, followed by the user token as a query
                // parameter.
                CommonWebViewActivity.startActivity(this@ParentsNewHomeFragment, Network.BASE_WEB_URL + v.tag?.toString() + "?token=" + BaseApplication.instance?.userToken, null, true)
            }

            bind.logo.id -> {
                onRefresh()
            }
            
            bind.nightLetter.id -> {
                // These returns leave the whole of onClick. Nothing happens for an unknown user,
                // or before the subscription info has loaded.
                if (userType == UserType.UNKNOWN || userIdx == -1) return
                if (viewModel.nightLetterSubscribeInfo.value == null) return

                viewModel.nightLetterSubscribeInfo.value?.let {
                    // Users who are not subscribed see the introduction. A successful result from
                    // it comes back through onActivityResult, which then opens the letter screen.
                    if (!it.subscribeInfo) {
                        NightLetterIntroduceActivity.startActivity(this@ParentsNewHomeFragment)
                    } else {
                        NightLetterActivity.startActivity(this@ParentsNewHomeFragment)
                    }
                }
            }

            bind.childDevelopment.id -> {
                ChildDevelopmentMainActivity.startActivity(this@ParentsNewHomeFragment)
            }

            bind.pedometer.id -> {
                if (userType == UserType.UNKNOWN || userIdx == -1) return

                // On devices without a step sensor, a dialog explains this and the pedometer never
                // opens.
                if (!CommonUtils.isSupportStepSensor(requireContext())) {
                    PedometerNotSupportDeviceDialog.newInstance()
                        .show(requireActivity().supportFragmentManager, null)
                    return
                }

                // Both preferences are written only when absent, so a choice the user made earlier
                // is never overwritten with true.
                val goToPedometerActivity = {
                    if (!PreferenceUtils.existsKey(requireContext(), "usePedometerKey")) {
                        PreferenceUtils.putBoolean(requireContext(), "usePedometerKey", true)
                    }
                    if (!PreferenceUtils.existsKey(requireContext(), "NOTIFICATION_PEDOMETER")) {
                        PreferenceUtils.putBoolean(
                            requireContext(),
                            "NOTIFICATION_PEDOMETER",
                            true
                        )
                    }
                    PedometerMainActivity.startActivity(
                        this@ParentsNewHomeFragment
                    )
                }

                // From Android 10 (Q) step counting needs a runtime permission. Older versions go
                // straight to the pedometer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val permissionListener = PermissionCheckUtils.with(requireContext())
                        ?.setPermissionList(
                            *PermissionCheckUtils.STEP_PERMISSIONS
                        )
                    if (permissionListener?.hasPermissions() == true)
                        goToPedometerActivity()
                    else {
                        // The intro dialog's callback starts the system permission request. Only a
                        // grant opens the pedometer; a denial is ignored.
                        PedometerPermissionIntroduceDialog.newInstance {
                            permissionListener
                                ?.setPermissionListener(
                                    object : PermissionCheckUtils.PermissionListener {
                                        override fun onPermissionGranted() {
                                            goToPedometerActivity()
                                        }

                                        override fun onPermissionDenied(dinedPermissionList: List<String>) {}
                                    }
                                )
                                ?.requestDirectPermission()
                        }
                            .show(requireActivity().supportFragmentManager, null)
                    }
                } else {
                    goToPedometerActivity()
                }
            }

            bind.updateNewsMore.id -> {
                ParentsNewHomeUpdateNewsMoreActivity.startActivity(this@ParentsNewHomeFragment)
            }

            bind.reviewMore.id -> {
                ParentsNewHomeReviewMoreActivity.startActivity(this@ParentsNewHomeFragment)
            }

            bind.bestTeacherTitle.id -> {
                IntroduceBestTeacherDialogFragment().show(requireActivity().supportFragmentManager, null)
            }

            bind.channelTalk.id -> {
                // ChannelIO.isBooted() is false until the messenger has booted; until then a toast
                // is shown instead of opening it.
                if (!ChannelIO.isBooted()) {
                    toast("고객센터에 연결 중이에요.")
                    return
                }

                ChannelIO.showMessenger(requireActivity())
            }

            bind.mainNotificationButton.id -> {
                NotificationActivity.startActivity(this@ParentsNewHomeFragment)
            }

            bind.mainSideButton.id -> {
                // The side menu needs user info, so until the shared view model reports it is
                // initialized a toast is shown instead.
                if (!mainViewModel.isUserInfoInitialized) {
                    toast("앱을 사용할 수 있도록 준비 중이에요.")
                    return
                }

                viewModel.loggingTabMenuClick(TabMenuLogType.PARENTS_MORE.value)

                // The tap is logged before the menu fragment replaces this one with the default
                // animation.
                parentFragmentManager.changeFragment(
                    this@ParentsNewHomeFragment,
                    ParentsMenuFragment.newInstance(),
                    false,
                    FragmentExtension.DEFAULT_ANIMATION
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, and so are request codes not listed below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                NightLetterIntroduceActivity.REQUEST_CODE -> {
                    // Subscribing changes the subscription info, so it is fetched again before the
                    // letter screen opens.
                    viewModel.fetchNightLetterSubscribeInfo()
                    NightLetterActivity.startActivity(this@ParentsNewHomeFragment)
                }

                NightLetterActivity.REQUEST_CODE -> {
                    viewModel.fetchNightLetterSubscribeInfo()
                }
            }
        }
    }

    override fun onClicked(bannerItem: SmartBannerModel) {
        // Every banner tap is logged, including taps on banners that have no URL and so do nothing
        // else.
        viewModel.loggingBannerClick(bannerItem.idx)

        if (bannerItem.executeUrl.isNullOrEmpty())
            return

        // actionType 1 opens the in-app web view, 0 sends the URL to MainActivity as a deep link,
        // and 2 opens the external browser. Any other value does nothing after logging.
        if (bannerItem.actionType == 1) {
            val params = LinkedHashMap<String, String>()

            // Only banners with requireToken == 1 get the user token added as a query parameter; a
            // missing token becomes an empty value.
            if (bannerItem.requireToken == 1) {
                val token = BaseApplication.instance?.userToken ?: ""
                params["token"] = token
            }

            val targetUrl = CommonUtils.getURLWithParams(if (bannerItem.executeUrl != null) Uri.parse(bannerItem.executeUrl) else null, params)
            if (targetUrl.isEmpty()) return

            CommonWebViewActivity.startActivity(this@ParentsNewHomeFragment, targetUrl, bannerItem.category, false)
        } else if (bannerItem.actionType == 0) {
            // 0일 떈 스키마아안
            val intent = AnkoInternals.createIntent(requireActivity(), MainActivity::class.java, emptyArray())
            // The banner URL becomes the intent data. FLAG_ACTIVITY_CLEAR_TOP brings back the
            // existing MainActivity and clears any activities above it.
            intent.data = Uri.parse(bannerItem.executeUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else if (bannerItem.actionType == 2) {
            val params = LinkedHashMap<String, String>()

            if (bannerItem.requireToken == 1) {
                val token = BaseApplication.instance?.userToken ?: ""
                params["token"] = token
            }

            val targetUrl = CommonUtils.getURLWithParams(if (bannerItem.executeUrl != null) Uri.parse(bannerItem.executeUrl) else null, params)
            if (targetUrl.isEmpty()) return

            browse(targetUrl)
        }
    }

    override fun onClickedMore() {
        ParentsNewHomeBannerMoreActivity.startActivity(this@ParentsNewHomeFragment)
    }

    /**
     * Called on every scroll step. startButtonsAnimation's pendingAnimate check keeps these
     * repeated calls from restarting a bounce that is still running.
     */
    override fun onScrollChanged() {
        if (isVisibleButton()) {
            startButtonsAnimation()
        }
    }

    /**
     * True when the target's top edge or bottom edge lies inside the scroll rect, bounds included.
     * With a scroll rect of 200..1800, a tile at 1750..1950 counts (its top is inside); a tile at
     * 100..2000 does not, because neither of its edges is inside.
     */
    private fun isVisibleInWindow(targetRect: Rect, scrollRect: Rect): Boolean {
        return (
                (targetRect.top >= scrollRect.top && targetRect.top <= scrollRect.bottom)
                        ||
                        (targetRect.bottom >= scrollRect.top && targetRect.bottom <= scrollRect.bottom))
    }

    /**
     * 만보기 강제 권한 처리용 팝업
     */
    private fun showPedometerPopup() {
        // The flag is set before the dialog is shown, so dismissing or denying it still suppresses
        // it for good. On devices without a step sensor the flag stays unset and the sensor check
        // runs again next time.
        if (!PreferenceUtils.getBoolean(
                requireContext(),
                "SHOW_PEDOMETER_FORCE_POPUP"
            )
        ) {
            if (CommonUtils.isSupportStepSensor(requireContext())) {
                PreferenceUtils.putBoolean(
                    requireContext(),
                    "SHOW_PEDOMETER_FORCE_POPUP",
                    true
                )
                val permissionListener =
                    PermissionCheckUtils.with(requireContext())
                        ?.setPermissionList(
                            *PermissionCheckUtils.STEP_PERMISSIONS
                        )
                // Shown only when the permissions are missing. Grant and deny are both no-ops
                // here, because this path only asks for the permission and does not open the
                // pedometer.
                if (permissionListener != null && !permissionListener.hasPermissions()) {
                    PedometerPermissionIntroduceDialog.newInstance {
                        permissionListener
                            .setPermissionListener(object : PermissionCheckUtils.PermissionListener {
                                override fun onPermissionGranted() {}

                                override fun onPermissionDenied(dinedPermissionList: List<String>) {}
                            })
                            ?.requestDirectPermission()
                    }
                        .show(requireActivity().supportFragmentManager, null)
                }
            }
        }
    }

    private fun handleBabyProfileInfo(babyInfo: BabyInfoModel?) {
        // A null profile resets the side button to the default icon; otherwise the baby's profile
        // thumbnail is loaded into it.
        babyInfo ?: run {
            bind.mainSideButton.setImageResource(R.drawable.ic_parents_side_menu_default)
            return@handleBabyProfileInfo
        }
        ImageUtils.setImageIntoView(
            requireContext(),
            babyInfo.profileImage?.thumbnailUri,
            bind.mainSideButton
        )
    }

    private fun handleReviewList(reviewList: Array<HomepageReviewModel>?) {
        // 8 is View.GONE. A null or empty list hides the whole review section.
        if (reviewList.isNullOrEmpty()) {
            bind.parentsReviewContainer.visibility = 8
            return
        }

        // Clearing first keeps items from being added twice when LiveData delivers the list again
        // to a recreated view.
        bind.parentsReviewList.removeAllViews()

        // An 11 dp top gap between items, converted to pixels by hand: at density 3.0 that is 33
        // px. The first item gets no gap.
        val margin = (resources.displayMetrics.density * 11).toInt()

        reviewList.forEachIndexed { index, model ->
            val itemView = ParentsHomeReviewItemView(requireContext()).apply {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each review fills the width and
                // wraps its height.
                val params = LinearLayoutCompat.LayoutParams(-1, -2)
                if (index != 0) {
                    params.setMargins(0, margin, 0, 0)
                }
                setInfo(model)
                rootView.layoutParams = params
            }

            bind.parentsReviewList.addView(itemView)
        }

        bind.parentsReviewContainer.visibility = 0
    }

    private fun handleBannerList(bannerList: Array<SmartBannerModel>?) {
        // A null or empty list returns early and leaves the slider showing whatever it already
        // had.
        bannerList ?: return@handleBannerList
        if (bannerList.isEmpty()) return

        bind.bannerSlider.setBannerList(bannerList.toList())
    }

    private fun handleRecommendSitterList(recommendSitterList: Array<RecommendSitterModel>?) {
        if (recommendSitterList.isNullOrEmpty()) {
            bind.bestTeacherContainer.visibility = View.GONE
            return@handleRecommendSitterList
        }

        val dataArray = ArrayList(recommendSitterList.toList())
        // A new adapter is built on every delivery, which replaces the pages shown earlier.
        val adapter = ParentsHomeBestTeacherAdapter(dataArray, false)

        bind.bestTeacherViewpager.adapter = adapter

        bind.bestTeacherContainer.visibility = View.VISIBLE
    }

    private fun handleUpdateNews(newsList: Array<UpdateNewsInfo>?) {
        if (newsList.isNullOrEmpty()) {
            bind.updateNewsContainer.visibility = View.GONE
            return@handleUpdateNews
        }

        bind.updateNewsList.removeAllViews()

        // The news items are laid out in a row, so the 12 dp gap goes on the left of every item
        // except the first; both dimensions wrap content.
        val margin = (resources.displayMetrics.density * 12).toInt()

        newsList.forEachIndexed { index, updateNewsInfo ->
            val item = ParentsHomeUpdateNewsView(requireContext()).apply {
                val params = LinearLayoutCompat.LayoutParams(-2, -2)
                if (index != 0) {
                    params.setMargins(margin, 0, 0, 0)
                }
                setInfo(updateNewsInfo)
                layoutParams = params
                setOnClickListener {
                    // Items without an executeUrl can be tapped but do nothing, which also keeps
                    // the !! below from being reached with null.
                    if (updateNewsInfo.executeUrl.isNullOrEmpty())
                        return@setOnClickListener

                    CommonWebViewActivity.startActivity(this@ParentsNewHomeFragment, updateNewsInfo.executeUrl!!, updateNewsInfo.categoryTitle, false)
                }
            }

            bind.updateNewsList.addView(item)
        }

        bind.updateNewsContainer.visibility = View.VISIBLE
    }

    /**
     *  야간서비스레터, 발달지원, 만보기, 돌플샵
     */
    private fun handleFeatureMenuInfo(additionInfo: Array<ParentsHomeFeatureMenuInfo>?) {
        // Null or empty input leaves the tiles unchanged.
        if (additionInfo.isNullOrEmpty()) return@handleFeatureMenuInfo

        // 애니메이션이 필요한 곳, NEW 배너는 숨겨야 하는지, 내용수정등등
        additionInfo.forEach { menuInfo ->
            val menuView = when(menuInfo.type) {

                // Server type codes map to tiles. Unknown codes, including 4, give null and are
                // skipped.
                1 -> bind.nightLetter
                2 -> bind.childDevelopment
                3 -> bind.pedometer
                5 -> bind.dorpleShop

                else -> null
            }

            menuView?.run {
                // This flag is read by startButtonsAnimation; only flagged tiles ever bounce.
                requireAnimate = menuInfo.isAnimated == 1
                val badge = getBadgeContainer()
                val label = getBadgeTextView()

                setTitle(menuInfo.title)

                // The night letter's body text is not set here; handleNightLetterInfo sets it from
                // the subscription state.
                if (menuInfo.type != 1) {
                    setContents(menuInfo.subtitle)
                }

                if (menuInfo.isNew == 1) {
                    badge.visibility = View.VISIBLE
                    label.text = "NEW"
                    // 야간서비스 레터일 때 서버에서 NEW 로 내려왔음, 하지만 오늘자 받은 편지가 유효한 상태라면 NEW 감춰야함
                    if (menuInfo.type == 1) {
                        val nightLetterSubscribeInfo = viewModel.nightLetterSubscribeInfo.value
                        val nightLetterInfo = nightLetterSubscribeInfo?.todayLetterInfo
                        // The NEW badge stays hidden when the user is subscribed and today's
                        // letter has a status other than 0, which handleNightLetterInfo shows as
                        // read.
                        if (nightLetterSubscribeInfo?.subscribeInfo == true && nightLetterInfo != null && nightLetterInfo.status != 0) {
                            badge.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    badge.visibility = View.INVISIBLE
                }

                // Runs after the isNew branch, so the pedometer tile always shows its badge with
                // this label, whatever isNew says.
                if (menuInfo.type == 3) {
                    label.text = "받기"
                    badge.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleNightLetterInfo(nightLetterSubscribeInfo: NightLetterSubscribeInfo?) {
        val letterInfo = nightLetterSubscribeInfo?.todayLetterInfo

        // The subscription flag is saved as a preference; a null info object saves false.
        PreferenceUtils.putBoolean(requireContext(), "IS_SUBSCRIBE_LETTER_KEY", nightLetterSubscribeInfo?.subscribeInfo == true)

        // Night Letter 에 대한 NEW 배너
        val nightLetterItem: ParentsHomeFeatureMenuInfo? =
            viewModel.parentsHomeFeatureMenuInfo.value?.firstOrNull { featureMenuInfo -> featureMenuInfo.type == 1 }
        val hasNewNightLetter: Int? = nightLetterItem?.isNew

        // Kotlin evaluates && before ||, so this branch runs when the info is present but not
        // subscribed, or whenever today's letter is missing, including when the info itself is
        // null.
        if (nightLetterSubscribeInfo != null && !nightLetterSubscribeInfo.subscribeInfo || letterInfo == null) {
            // 구독 중이 아닌 경우
            if (hasNewNightLetter == 1) bind.nightLetter.getBadgeContainer().visibility = View.VISIBLE
            bind.nightLetter.apply {
                setContents(userName + "님에게\n편지 도착!")
                setDrawable(R.drawable.ic_parents_home_night_letter_unsubscribe)
            }
            return
        }

        // Status 0 gets the new-letter text and image, and the badge shows again when the menu
        // info marks the letter as new. Any other status gets the read text and image, and the
        // badge is hidden.
        if (letterInfo.status == 0){
            if (hasNewNightLetter == 1) bind.nightLetter.getBadgeContainer().visibility = View.VISIBLE
            bind.nightLetter.apply {
                setContents("새로운 편지가\n왔어요!")
                setDrawable(R.drawable.ic_parents_home_night_letter_received)
            }
        }
        else {
            bind.nightLetter.apply {
                setContents("새로운 편지를\n읽었어요!")
                getBadgeContainer().visibility = View.INVISIBLE
                setDrawable(R.drawable.ic_parents_home_night_letter_readed)
            }
        }
    }

    private fun handleApiCallFinish() {
        removeProgressDialog()
        // The first completed load still has the shimmer attached. Later loads skip the fade and
        // only resume the slider.
        if (bind.root.indexOfChild(bind.loadingShimmer.root) != -1) {
            // After a 500 ms fade the shimmer is detached, which is what lets the count handlers
            // below show their cards.
            ViewAnimationUtils.startFadeOutAnimation(bind.loadingShimmer.root, 500) {
                bind.root.removeView(bind.loadingShimmer.root)
                if (isVisibleButton()) {
                    startButtonsAnimation()
                }

                bind.bannerSlider.onResume()

                // These handlers may already have run while the shimmer was attached and hidden
                // their cards; running them again with the stored values shows whatever should now
                // be visible.
                handleUnreadSitterCount(viewModel.unreadSitterCount.value ?: 0)
                handleEditableContractCount(viewModel.editableContractCount.value ?: 0)
                handleCommuteRecordPendingCount(viewModel.commuteRecordPendingCount.value ?: 0)
                handleKBActivationStatus(viewModel.isActivatedKBUser.value)
                handleNewSeoulTicketCount(viewModel.newSeoulTicketCount.value)

                // The entry animation needs the container's measured size, so it waits for one
                // layout pass when none has happened yet.
                bind.bottomButtonContainer.run {
                    if (isLaidOut && !isLayoutRequested) {
                        ViewAnimationUtils.showParentsHomeBottomButtonContainerAnimation(this)
                    }
                    else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                view.removeOnLayoutChangeListener(this)
                                ViewAnimationUtils.showParentsHomeBottomButtonContainerAnimation(view)
                            }
                        })
                    }
                }
            }
        }
        else {
            bind.bannerSlider.onResume()
        }
    }

    /**
     * The four feature tiles shared by the visibility check and the bounce animation.
     */
    private fun getAdditionalMenuList(): List<ParentsHomeGridItemView> {
        return listOf(
            bind.dorpleShop,
            bind.nightLetter,
            bind.pedometer,
            bind.childDevelopment
        )
    }

    private fun startButtonsAnimation() {
        getAdditionalMenuList().run {
            forEach { itemView ->
                if (itemView.requireAnimate && !itemView.pendingAnimate && itemView.animationCount <= 0) {
                    itemView.pendingAnimate = true
                    val bounceAnim = ViewAnimationUtils.getAnimation(requireContext(), R.anim.bounce)
                    bounceAnim.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            itemView.pendingAnimate = false
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    itemView.startAnimation(bounceAnim)
                }
            }
        }
    }

    private fun isVisibleButton(): Boolean {
        // Both rects are lazy: the scroll view's rect is measured only once, when the first tile
        // is checked, and the loop stops at the first tile found on screen.
        val scrollViewRect by lazy { ViewUtils.calculateRectOnScreen(bind.parentsHomeScroll) }

        getAdditionalMenuList().forEach { it ->
            val targetRect by lazy { ViewUtils.calculateRectOnScreen(it) }
            if (isVisibleInWindow(targetRect, scrollViewRect)) {
                return true
            }
        }

        return false
    }

    private fun handleMoneyBalance(moneyBalance: Long?) {
        // The balance is formatted by StringUtils and then "원" (won) is appended.
        bind.moneyBalance.text = StringUtils.setKoreanWonMark(moneyBalance.toString()) + "원"
    }

    private fun handlePreApplicationStatus(status: Int?) {
        // A null status counts as 0. Status 5 and any unlisted value fall to the else label, so 5
        // shows "결과 확인" (check result).
        val statusTitle = when(status ?: 0) {
            0 -> "신청접수중!"
            1 -> "서류검토중!"
            2 -> "서류수정필요!"
            3 -> "접수 완료!"
            4 -> "신청서 작성 가능!"
            6 -> "모집 종료"
            else -> "결과 확인"
        }

        bind.seoulForeignerService.serviceSubtitleText = statusTitle
    }

      /**
     * 서비스 카드 관련 UI setter
     * handleUnreadSitterCount, handleEditableContractCount, handleCommuteRecordPendingCount
     */
    private fun handleUnreadSitterCount(count: Int?) {
        // The transition animates this visibility change across bind.container. The same pattern
        // is used in the other card handlers.
        TransitionManager.beginDelayedTransition(bind.container, AutoTransition())

        // The card is shown only when the count is positive and the shimmer has already been
        // removed; in every other case it is hidden.
        if ((count ?: 0) > 0) {
            if (bind.root.indexOfChild(bind.loadingShimmer.root) == -1) {
                bind.noticeUnreadSitterCount.text = "${count.toString()}명"
                bind.noticeUnreadSitterContract.visibility = View.VISIBLE
                return
            }
        }

        bind.noticeUnreadSitterContract.visibility = View.GONE
    }

    private fun handleEditableContractCount(count: Int?) {
        TransitionManager.beginDelayedTransition(bind.container, AutoTransition())

        if ((count ?: 0) > 0) {
            if (bind.root.indexOfChild(bind.loadingShimmer.root) == -1) {
                bind.noticeEditableCount.text = "${count.toString()}개"
                bind.noticeEditableContract.visibility = View.VISIBLE
                return
            }
        }

        bind.noticeEditableContract.visibility = View.GONE
    }

    private fun handleNotConfirmedContracts(contracts: Array<ContractInfoModel>?) {
        // Ends the progress dialog started by the tap, whether or not any contracts came back.
        removeProgressDialog()

        if (contracts.isNullOrEmpty()) {
            toast("확인할 신청서 내역이 없어요.")
            return@handleNotConfirmedContracts
        }

        // The dialog is owned by childFragmentManager, and picking a contract opens its applicant
        // details using the contract's index and type.
        ParentsAppliedContractDialog.newInstance(contracts) { targetContract ->
            ContractApplicantInfoActivity.startActivity(
                requireContext(),
                targetContract.idx,
                targetContract.getType()
            )
        }.show(childFragmentManager, null)
    }

    private fun handleEditableContracts(contracts: Array<ContractInfoModel>?) {
        removeProgressDialog()

        if (contracts.isNullOrEmpty()) {
            toast("확인할 신청서 내역이 없어요.")
            return@handleEditableContracts
        }

        ParentsEditableContractDialog.newInstance(contracts) { targetContract ->
            ContractInfoForParentsActivity.startActivity(
                requireContext(),
                targetContract.idx,
                targetContract.getType(),
                if (targetContract.isRePaidContract == true) 18 else 2
            )
        }.show(childFragmentManager, null)
    }

    private fun handleCommuteRecordPendingCount(count: Int?) {
        TransitionManager.beginDelayedTransition(bind.container, AutoTransition())

        // Unlike the other two count handlers, this one tests for non-zero, so any count other
        // than 0 shows the card once the shimmer is gone.
        if ((count ?: 0) != 0) {
            if (bind.root.indexOfChild(bind.loadingShimmer.root) == -1) {
                val value = count ?: 0
                bind.commuteRecordPendingDescription.text = "미승인 신청서가 ${value}건 있어요!"
                bind.commuteRecordPendingCountInfo.visibility = View.VISIBLE
                return
            }
        }

        bind.commuteRecordPendingCountInfo.visibility = View.GONE
    }

    private fun handleKBActivationStatus(isActivated: Boolean?) {
        TransitionManager.beginDelayedTransition(bind.container, AutoTransition())

        // Hidden while the status is unknown or the shimmer is attached; after that, visible only
        // when the user is activated.
        if (isActivated == null
            || bind.root.indexOfChild(bind.loadingShimmer.root) != -1) {
            bind.personalizedServiceContainer.visibility = View.GONE
        }
        else {
            bind.personalizedServiceContainer.visibility = if (isActivated) View.VISIBLE else View.GONE
        }
    }

    private fun handleNewSeoulTicketCount(count: Int?) {
        // A positive count of new Seoul tickets renames the cleaning card to "서울형 가사서비스"
        // (Seoul-type housekeeping service); zero or null keeps "청소 서비스" (cleaning service).
        bind.cleaningService.serviceTitleText =
            if ((count ?: 0) > 0) "서울형 가사서비스"
            else "청소 서비스"
    }


    /**
     * This screen takes no action on data sent through the bottom menu interface.
     */
    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {
    }
}
