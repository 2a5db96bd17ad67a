package com.lornera.lornera_android.parents.menu.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.notification_settings.view.NotificationSettingsActivity
import com.lornera.lornera_android.common.push_center.view.NotificationActivity
import com.lornera.lornera_android.common.question_answer.view.QuestionActivity
import com.lornera.lornera_android.common.withdraw.view.WithdrawMemberActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.dispatcher.OnBackKeyPressedDispatcher
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerificationActivity
import com.lornera.lornera_android.parents.coupon_box.view.CouponBoxActivity
import com.lornera.lornera_android.parents.credit_history.view.CreditHistoryActivity
import com.lornera.lornera_android.parents.invite_friend.view.InviteFriendForParentsActivity
import com.lornera.lornera_android.parents.menu.viewmodel.ParentsMenuViewModel
import com.lornera.lornera_android.parents.money.charge.view.MoneyChargeActivity
import com.lornera.lornera_android.parents.money.giftcard.view.MoneyGiftCardActivity
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import com.lornera.lornera_android.parents.money.refund.view.MoneyRefundActivity
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.parents.postnatal_manage_invite_code.view.PostnatalManageInviteCodeActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import com.lornera.lornera_android.parents.write_profile_new.view.WriteParentsInfoActivity
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension.previousOrBack
import com.lornera.lornera_android.utils.LifecycleExtension.runOnceWhen
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.WorkManagerUtils
import com.lornera.lornera_android.databinding.FragmentParentsMenuBinding
import com.google.firebase.messaging.FirebaseMessaging
import com.mikepenz.aboutlibraries.LibsBuilder
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.browse
import org.jetbrains.anko.support.v4.stopService
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class ParentsMenuFragment : BaseFragment<FragmentParentsMenuBinding>(), BottomMenuFragmentImpl, View.OnClickListener {

    companion object {
        // Fragment 간 통신을 위한 요청 키
        const val REQUEST_KEY = "PARENTS_SIDE_MENU_REFRESH_KEY"

        // ParentsMenuFragment 인스턴스를 생성하는 팩토리 메서드
        fun newInstance() = ParentsMenuFragment()
    }

    // ViewModel을 지연 초기화하며, 부모 Fragment를 기준으로 생성
    private val viewModel by viewModels<ParentsMenuViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * 백 버튼 눌렸을 때 동작을 처리하는 콜백
     * - 프래그먼트가 붙어 있는 상태일 때만 실행
     * - 이전 프래그먼트 또는 현재 액티비티 종료 처리
     */
    private val onBackPressedCallback = object : OnBackKeyPressedDispatcher.OnBackKeyPressedCallback(true) {
        override fun onDispatched() {
            // The callback can fire after detach. Returning here keeps requireView and
            // parentFragmentManager from throwing.
            if (isAdded.not()) return // 프래그먼트가 이미 detach된 경우 종료

            // 생명주기가 최소 CREATED 상태일 때 실행되도록 설정
            runOnceWhen(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED) {
                // requireView throws when no view exists, so navigation never runs on a fragment
                // without a view.
                requireView()
                previousOrBack(parentFragmentManager, parentBaseActivity)
            }
        }
    }

    /**
     * 뷰 바인딩 초기화
     */
    override fun inflateBinding(): FragmentParentsMenuBinding {
        // This inflates with the fragment's own layoutInflater, and onCreateView returns this same
        // root without using its inflater or container.
        return FragmentParentsMenuBinding.inflate(layoutInflater)
    }

    /**
     * 프래그먼트가 Context에 붙을 때 백 콜백 등록
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered in onAttach, before any view exists, which is why
        // onDispatched checks isAdded and defers its work to the view lifecycle.
        parentBaseActivity?.onBackKeyPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColor(Color.parseColor("#f8f9fa"))
        applyStatusBarInsetPadding(view)

        viewModel.logoutResult.observe(viewLifecycleOwner) { handleLogoutDeviceResult(it) }
        viewModel.finishCall.observe(viewLifecycleOwner) { removeProgressDialog() }
        viewModel.credit.observe(viewLifecycleOwner) { handleMyCredit(it) }
        viewModel.money.observe(viewLifecycleOwner) { handleMoneyInfo(it) }
        viewModel.coupangCreditStatus.observe(viewLifecycleOwner) { handleCoupangCreditStatus(it) }
        viewModel.takeCoupangCreditResult.observe(viewLifecycleOwner) { handleTakeCoupangCreditResult(it) }

        // [정책 변경 문구]
        bind.lunchTime.text = if (isNewBusinessHoursPolicyActive()) getString(R.string.side_menu_lornera_available_time_v2)
        else getString(R.string.side_menu_lornera_available_time)

        bind.toolbar.setNavigationOnClickListener { previousOrBack(parentFragmentManager, parentBaseActivity) }

        // [쿠팡 10원 받기]
        bind.btnCoupang.setOnClickListener(this@ParentsMenuFragment)

        // [이용 내역]
        bind.btnUseHistory.setOnClickListener(this@ParentsMenuFragment)

        // [산후관리 초대 코드 관리]
        bind.btnPostnatal.setOnClickListener(this@ParentsMenuFragment)

        // [비밀번호 변경]
        bind.btnChangePassword.setOnClickListener(this@ParentsMenuFragment)

        // [결제 카드 관리]
        bind.btnManageCard.setOnClickListener(this@ParentsMenuFragment)

        // [도봄 포인트 이력]
        bind.btnCredit.setOnClickListener(this@ParentsMenuFragment)

        // [쿠폰 보관함]
        bind.btnCoupon.setOnClickListener(this@ParentsMenuFragment)

        // [알림센터]
        bind.btnNotification.setOnClickListener(this@ParentsMenuFragment)

        // [알림 설정]
        bind.btnNotificationSetting.setOnClickListener(this@ParentsMenuFragment)

        // [기업 인증]
        bind.btnBiz.setOnClickListener(this@ParentsMenuFragment)

        // [자주 묻는 질문]
        bind.btnFaq.setOnClickListener(this@ParentsMenuFragment)

        // [친구 추천]
        bind.btnInvitation.setOnClickListener(this@ParentsMenuFragment)

        // [로그아웃]
        bind.btnLogout.setOnClickListener(this@ParentsMenuFragment)

        // [오픈소스 라이선스]
        bind.openOss.setOnClickListener(this@ParentsMenuFragment)

        // [전화 문의]
        bind.btnCall.setOnClickListener(this@ParentsMenuFragment)

        // [회원탈퇴]
        bind.btnSecession.setOnClickListener(this@ParentsMenuFragment)

        // [채널톡 문의]
        bind.btnChannelTalk.setOnClickListener(this@ParentsMenuFragment)

        // [도봄 머니 정보]
        bind.moneyInfoContainer.setOnClickListener(this@ParentsMenuFragment)

        // [도봄 머니 충전]
        bind.lorneraMoneyCharge.setOnClickListener(this@ParentsMenuFragment)

        // [도봄 머니 기프트 카드 등록]
        bind.lorneraMoneyRegister.setOnClickListener(this@ParentsMenuFragment)

        // [도봄 머니 환불]
        bind.lorneraMoneyRefund.setOnClickListener(this@ParentsMenuFragment)

        // [프로필 수정]
        bind.btnModify.setOnClickListener(this@ParentsMenuFragment)

        // [개발자 모드]
        if (CommonUtils.isDeveloperMode()) {
            // The click listener is attached only in developer mode, so a hidden button also has
            // no handler.
            bind.openDeveloperMode.setOnClickListener(this@ParentsMenuFragment)
            bind.openDeveloperMode.visibility = View.VISIBLE
        } else {
            bind.openDeveloperMode.visibility = View.GONE
        }

        // [자주 묻는 질문]
        bind.btnFaq.text = "자주 묻는 질문"

        // 사용자 이름
        bind.name.text =
            TextStyleBuilder(requireContext()).setText("$userName 님").setEmphasizedText(userName)
                .setTypeFace(R.font.noto_sans_bold).setTextSize(18).text

        // The parent-scoped ViewModel keeps its data when this view is recreated. The progress
        // dialog therefore appears only when no credit has loaded yet, and the finishCall observer
        // removes it.
        if (viewModel.credit.value == null) executeProgressDialog()
        getPageInfo()
    }

    override fun onStart() {
        super.onStart()
        // finishCall is null until the first load finishes. Refreshing only after that avoids a
        // second request on the first start, which getPageInfo in onViewCreated already covers.
        if (viewModel.finishCall.value != null) viewModel.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            // Only request code 9020 with RESULT_OK notifies the parent, with an empty bundle
            // under REQUEST_KEY; all other results are ignored.
            WriteParentsInfoActivity.REQUEST_CODE -> setFragmentResult(REQUEST_KEY, bundleOf())
        }
    }

    override fun onClick(v: View?) {
        val status = viewModel.coupangCreditStatus.value
        when (v?.id) {
            /**
             * @brief ⚠️ [쿠팡 10원 받기]
             * - 보상 요청 작업이 진행 중이면 안내 토스트만 표시
             * - 이미 받은 경우(true) 쿠팡 페이지로 이동
             * - 아직 받지 않은 경우(false) 보상 요청
             * - 상태값이 없으면(null) 아무 동작 없음
             */
            bind.btnCoupang.id -> when {
                // The pending check comes first, so repeated taps while a credit request is still
                // running only show a toast and never send a second request.
                CommonUtils.isPending(viewModel.takeCoupangCreditJob) -> toast("요청된 작업을 처리 중이에요.")
                // A null status means the state has not loaded or the offer is hidden, so the tap
                // does nothing; true opens the store page, false asks for the credit.
                status != null -> when (status) {
                    true -> browse("https://link.coupang.com/a/baJg2L") // 쿠팡 페이지로 이동
                    false -> viewModel.takeCoupangCredit() // 쿠팡 10원 보상 요청
                }
            }

            /**
             * @brief ⚠️ [프로필 수정]
             */
            bind.btnModify.id -> WriteParentsInfoActivity.startActivity(this)

            /**
             * @brief ⚠️ [도봄 머니 충전]
             * - 이미 충전 신청 내역이 있으면(first == 0) 안내 다이얼로그 표시
             * - 그 외에는 충전 화면으로 이동
             * - 처리 정보가 없으면 아무 동작 없음
             */
            bind.lorneraMoneyCharge.id -> viewModel.processingBankInfo.value?.run {
                // When first is 0, a notice is shown instead of the charge screen, and any other
                // value opens the screen. If processingBankInfo is null, the tap does nothing.
                when (first) {
                    0 -> run {
                        showNoticeDialog(
                            TextStyleBuilder(requireContext()).setText("이미 충전을 신청하셨어요!\n충전 금액을 변경하고 싶으시면 기존의 신청 내역을 취소해 주세요.")
                                .setEmphasizedText("이미 충전을 신청하셨어요!").setTextColor("#8d00af")
                                .setTypeFace(R.font.noto_sans_bold).text
                        )
                    }

                    else -> MoneyChargeActivity.startActivity(this@ParentsMenuFragment)
                }
            }

            /**
             * @brief ⚠️ [도봄 머니 환불]
             */
            bind.lorneraMoneyRefund.id -> MoneyRefundActivity.startActivity(this)

            /**
             * @brief ⚠️ [도봄 머니 기프트 카드 등록]
             */
            bind.lorneraMoneyRegister.id -> MoneyGiftCardActivity.startActivity(this)

            /**
             * @brief ⚠️ [도봄 머니 주머니]
             */
            bind.moneyInfoContainer.id -> MoneyMainActivity.startActivity(this)

            /**
             * @brief ⚠️ [채널톡 문의]
             */
            bind.btnChannelTalk.id -> if (ChannelIO.isBooted()) ChannelIO.showMessenger(parentBaseActivity)
            else toast("고객센터에 연결 중이에요.")

            /**
             * @brief ⚠️ [전화 문의]
             */
            bind.btnCall.id -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.telephoneNumber}")))

            /**
             * @brief ⚠️ [개발자 모드]
             */
            bind.openDeveloperMode.id -> if (CommonUtils.isDeveloperMode()) {
                // The class is resolved by name at run time, so this file holds no compile-time
                // reference to it. The developer-mode check is repeated here in addition to the
                // one made during setup.
                val clazz = Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
                startActivity(Intent(requireContext(), clazz))
            }

            /**
             * @brief ⚠️ [로그아웃]
             */
            bind.btnLogout.id -> CheckActionDialogFragment.newInstance("확인버튼을 누르면 로그아웃이 진행됩니다.") { if (it == 0) viewModel.run { executeProgressDialog(); logoutDevice() } }.run { show(this@ParentsMenuFragment.childFragmentManager, null) }

            /**
             * @brief ⚠️ [회원탈퇴]
             */
            bind.btnSecession.id -> WithdrawMemberActivity.startActivity(this)

            /**
             * @brief ⚠️ [오픈소스 라이선스]
             */
            bind.openOss.id -> LibsBuilder().withVersionShown(false).withActivityTitle("오픈소스 라이선스").start(requireContext())

            /**
             * @brief ⚠️ [이용 내역]
             */
            bind.btnUseHistory.id -> UsageHistoryActivity.startActivity(this)

            /**
             * @brief ⚠️ [산후관리 초대 코드 관리]
             */
            bind.btnPostnatal.id -> PostnatalManageInviteCodeActivity.startActivity(this)

            /**
             * @brief ⚠️ [비밀번호 변경]
             */
            bind.btnChangePassword.id -> requireActivity().startActivity<AuthActivity>("MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_CHANGE_PASSWORD")

            /**
             * @brief ⚠️ [결제 카드 관리]
             */
            bind.btnManageCard.id -> requireActivity().startActivity<PaymentCardListActivity>()

            /**
             * @brief ⚠️ [도봄 포인트 이력]
             */
            bind.btnCredit.id -> CreditHistoryActivity.startActivity(this)

            /**
             * @brief ⚠️ [쿠폰 보관함]
             */
            bind.btnCoupon.id -> CouponBoxActivity.startActivity(this)

            /**
             * @brief ⚠️ [알림센터]
             */
            bind.btnNotification.id -> NotificationActivity.startActivity(this)

            /**
             * @brief ⚠️ [알림 설정]
             */
            bind.btnNotificationSetting.id -> NotificationSettingsActivity.startActivity(this)

            /**
             * @brief ⚠️ [기업 인증]
             */
            bind.btnBiz.id -> BizEmailVerificationActivity.startActivity(this)

            /**
             * @brief ⚠️ [자주 묻는 질문]
             */
            bind.btnFaq.id -> QuestionActivity.startActivity(this)

            /**
             * @brief ⚠️ [친구 추천]
             */
            bind.btnInvitation.id -> InviteFriendForParentsActivity.startActivity(this)

            else -> Unit
        }
    }

    override fun getPageInfo() = viewModel.getPageInfo()

    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) = Unit

    override fun onRefresh() {
        // The first tap while scrolled down only returns to the top. A reload with a progress
        // dialog happens only when the list is already at the top.
        if (bind.parentsMenuScroll.scrollY > 0) bind.parentsMenuScroll.smoothScrollTo(0, 0)
        else {
            viewModel.run { executeProgressDialog(); getPageInfo() }
        }
    }

    /**
     * 🔍 이용 가능 시간 안내 정책 기준 분기 함수
     * - 2025년 8월 1일 다음 날부터 신정책 적용
     * - 기준은 KST (한국 시간)
     */
    private fun isNewBusinessHoursPolicyActive(): Boolean {
        // Both dates are built in this fixed zone, so the device's own time zone cannot move the
        // switch day.
        val zone = DateTimeZone.forID("Asia/Seoul")
        val today = LocalDate.now(zone)
        val policyStart = LocalDate("2025-08-01", zone)
        // The comparison is strict, so the policy start day itself still shows the old text and
        // the new text appears from the next day.
        return today.compareTo(policyStart) > 0
    }

    /**
     * 로그아웃 처리
     * - 토큰 해제 → 상태 초기화 → 서비스 중단 → IntroActivity 이동
     */
    private fun handleLogoutDeviceResult(resCode: Int) {
        // SendBird 푸시 토큰 해제
        SendbirdUtils.unregisterToken(requireContext()) { isSuccess ->
            if (isSuccess) {
                // Everything below runs only after the Sendbird token is released. On failure
                // nothing is cleared and the user stays signed in.
                toast(ResponseCodeType.LOGOUT_SUCCESS.resString)

                // 채널톡 종료
                if (ChannelIO.isBooted()) ChannelIO.shutdown()

                // 사용자 관련 preference 초기화
                PreferenceUtils.logout(requireContext())

                // FCM 토큰 삭제
                FirebaseMessaging.getInstance().deleteToken()

                // 앱 내 사용자 상태 제거 및 백그라운드 작업 중단
                BaseApplication.instance?.let { application ->
                    application.updateUserToken(null)
                    // Step counting and activity-transition updates are stopped here so they do
                    // not keep running for a signed-out user. The whole block is skipped when
                    // BaseApplication.instance is null.
                    stopService<PedometerService>()
                    ActivityTransitionManager(requireContext().applicationContext).removeActivityTransitionUpdates()
                    // The unique work name is the worker's class name, so it must match the name
                    // used when the work was enqueued.
                    WorkManagerUtils(requireContext().applicationContext).apply { WorkManager.getInstance(context).cancelUniqueWork(RecoveryPedometerWork::class.java.name) }
                }

                // 로그인 화면으로 이동
                IntroActivity.startActivity(this, true)
            } else {
                // 실패 시 에러 메시지 출력
                toast(ResponseCodeType.LOGOUT_FAIL.resString)
            }
        }
    }

    /**
     * 도봄 머니 잔액 표시
     */
    private fun handleMoneyInfo(money: Long) {
        bind.lorneraMoneyMy.text = StringUtils.setKoreanWonMark(money.toString()) + "원"
    }

    private fun handleMyCredit(credit: Long?) {
        // A null credit is shown as 0 rather than leaving the field empty.
        bind.creditPoint.text = StringUtils.setKoreanWonMark((credit ?: 0L).toString()) + "원"
    }

    /**
     * 🎯 쿠팡 10원 오퍼 버튼 상태 핸들러
     *
     * - 버튼 텍스트와 버튼 가시성을 사용자 상태에 따라 설정
     * - 보상 수령 가능 여부 / 이미 수령 여부에 따라 문구 분기
     *
     * @param isReceived 쿠팡 리워드 상태값
     *  - null → 버튼 숨김
     *  - true → 이미 보상 받음(내일 다시 받기)
     *  - false → 보상 미수령 (버튼 눌러 수령 가능)
     */
    private fun handleCoupangCreditStatus(isReceived: Boolean?) {
        when (isReceived) {
            // A null status hides the whole button, which matches onClick ignoring taps while the
            // status is null.
            null -> bind.btnCoupang.visibility = View.GONE
            else -> {
                bind.coupangTitle.text = when (isReceived) {
                    true -> "내일 다시 10원 받기"
                    false -> "버튼 누르고 10원 받기"
                }

                bind.btnCoupang.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 🧾 쿠팡 10원 보상 요청 결과 핸들러
     *
     * - 보상 수령 성공 시 → 포인트 정보 갱신 + 쿠팡 페이지 이동 + 토스트 메시지
     * - 이미 받은 경우 → 내일 다시 받을 수 있다는 안내
     * - 그 외 → 일시적 오류 안내
     *
     * @param resCode 서버 응답 코드
     *  - 0이면 성공
     *  - 1이면 이미 수령함
     *  - 기타 코드는 일시적 오류 처리
     */
    private fun handleTakeCoupangCreditResult(resCode: Int) {
        // Both 0 and 1 mark the credit as received before any message is shown, so the button
        // switches to the "tomorrow" text even when the server reports it was already taken. Any
        // other code leaves the status unchanged, so the user can tap again to retry.
        when (resCode) {
            in listOf(0, 1) -> viewModel.setCoupangCreditStatus(true) // 수령 완료 상태로 갱신
        }

        when (resCode) {
            0 -> {
                // The balance is reloaded only on code 0, because that is the only result that
                // changed it.
                viewModel.getCreditInfo() // 내 포인트 정보 갱신
                browse("https://link.coupang.com/a/baJg2L") // 쿠팡 페이지로 이동
                toast("마일리지 10원이 적립되었어요.") // 성공 안내
            }

            1 -> toast("내일 다시 받을 수 있어요.")
            else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
