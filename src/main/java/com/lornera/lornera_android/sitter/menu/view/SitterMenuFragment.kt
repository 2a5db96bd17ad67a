/*
 * Drives the sitter's menu tab: it observes SitterMenuViewModel's LiveData and redraws the profile
 * header, mileage, wage, event countdown, education status and profile-point checklist from them.
 * The single onClick routes each menu entry to another screen, a web view, a dialog or a
 * view-model request. Page data is requested in onViewCreated and on refresh, with a progress
 * dialog shown before a request and dismissed by the callFinish or result observers. The pedometer
 * service is bound from handlePedometer when both the saved pedometer flag and step permissions
 * are present, and unbound in onStop and onDestroy, with pedometerService and isBound reset each
 * time. Profile photos come from the camera, the system photo picker or the in-app image picker,
 * and all three paths end in handleSelectedImage, which uploads the image and previews it at once.
 */
package com.lornera.lornera_android.sitter.menu.view

import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.work.WorkManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.auth.view.AuthActivity
import com.lornera.lornera_android.common.intro.view.IntroActivity
import com.lornera.lornera_android.common.notification_settings.view.NotificationSettingsActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerMainActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerNotSupportDeviceDialog
import com.lornera.lornera_android.common.pedometer.view.PedometerPermissionIntroduceDialog
import com.lornera.lornera_android.common.push_center.view.NotificationActivity
import com.lornera.lornera_android.common.question_answer.view.QuestionActivity
import com.lornera.lornera_android.common.withdraw.view.WithdrawMemberActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.caches.entity.User
import com.lornera.lornera_android.core.listener.BottomMenuFragmentImpl
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.core.model.SitterProfilePointCategory
import com.lornera.lornera_android.core.model.SitterWageSummaryInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.core.ui.text_view.CountDownTextView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.core.work.RecoveryPedometerWork
import com.lornera.lornera_android.databinding.FragmentSitterMenuBinding
import com.lornera.lornera_android.sitter.additional_profile.view.AdditionalProfileActivity
import com.lornera.lornera_android.sitter.bank_account_new.view.BankAccountActivity
import com.lornera.lornera_android.sitter.certification_center.view.SitterCertificationActivity
import com.lornera.lornera_android.sitter.invite_friend.view.InviteFriendForSitterActivity
import com.lornera.lornera_android.sitter.menu.viewmodel.SitterMenuViewModel
import com.lornera.lornera_android.sitter.mileage.view.MileageHistoryActivity
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateListActivity
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.view.SitterEditableProfileActivity
import com.lornera.lornera_android.sitter.withdraw_mileage.view.WithdrawMileageActivity
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.view.WriteSitterProfileActivity
import com.lornera.lornera_android.utils.ActivityTransitionManager
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.WorkManagerUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.mikepenz.aboutlibraries.LibsBuilder
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.support.v4.browse
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult
import org.jetbrains.anko.support.v4.stopService
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Serves as the click listener of every menu view registered in onViewCreated, so onClick
 * dispatches on the view id for all of them.
 */
class SitterMenuFragment: BaseFragment<FragmentSitterMenuBinding>(),
    View.OnClickListener, BottomMenuFragmentImpl {
    /**
     * Scoped to this fragment, so its LiveData values outlive view recreation; restoreViews reads
     * sitterInfo straight from it.
     */
    private val viewModel: SitterMenuViewModel by viewModels()
    /**
     * Created once and reused, so every bind and unbind call passes the same connection object,
     * which Android needs to match an unbind to its bind.
     */
    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast assumes the binder comes from PedometerService; any other IBinder would
                // throw ClassCastException here.
                val binder = service as PedometerService.PedometerServiceInterface
                pedometerService = binder.getService()
                // isBound is set before the lifecycle check, so handlePedometer will not bind
                // again even when the fragment is leaving and no observer gets attached.
                isBound = true
                if (isDetached || isRemoving) return
                // The observer is tied to the view lifecycle. It is dropped in onStop or when the
                // view is destroyed, and the next bind adds a fresh one.
                pedometerService?.stepCountLiveData?.observe(viewLifecycleOwner) {
                    bind.pedometerStep.text = StringUtils.setKoreanDecimalMark(it.toString())
                }
            }

            /**
             * Clearing isBound lets the next handlePedometer call bind again once the service
             * process is gone.
             */
            override fun onServiceDisconnected(name: ComponentName?) {
                pedometerService = null
                isBound = false
            }

            /**
             * Called when the binding can no longer deliver a connection; the same reset lets a
             * later handlePedometer start a fresh bind.
             */
            override fun onBindingDied(name: ComponentName?) {
                pedometerService = null
                isBound = false
            }
        }
    }

    /**
     * Set only by the connection callbacks and cleared in onStop and onDestroy, so it is null
     * whenever no binding is live.
     */
    var pedometerService: PedometerService? = null
    /**
     * Guards handlePedometer against binding twice while a connection is already open.
     */
    var isBound: Boolean = false

    /**
     * Registered as a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; a null uri means the picker closed without a choice.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri == null) return@registerForActivityResult
        handleSelectedImage(uri)
    }

    /**
     * The camera writes into viewModel.tempImageFile, which openPhotoPicker creates just before
     * launching; keeping it in the view model lets it survive configuration changes while the
     * camera runs. A non-OK result or a missing file ends without any message.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != RESULT_OK) return@registerForActivityResult
        if (viewModel.tempImageFile == null) return@registerForActivityResult
        handleSelectedImage(Uri.fromFile(viewModel.tempImageFile!!))
    }

    override fun inflateBinding(): FragmentSitterMenuBinding = FragmentSitterMenuBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    /**
     * Order matters: observers are attached first, then restoreViews draws any sitterInfo the view
     * model already holds (for example after the view was recreated), and only then is a fresh
     * page load requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(Color.parseColor("#f8f9fa"))
        applyStatusBarInsetPadding(view)

        // All observers use viewLifecycleOwner, so they are removed with the view and added again
        // on the next onViewCreated without piling up.
        viewModel.cachedUser.observe(viewLifecycleOwner) {
            handleCachedUser(it)
        }
        viewModel.updateSitterProfileImageResult.observe(viewLifecycleOwner) {
            handleProfileImageUploadResult(it)
        }
        // callFinish only dismisses the progress dialog; getPageInfo also checks whether it has
        // ever emitted before deciding to show one.
        viewModel.callFinish.observe(viewLifecycleOwner) {
            removeProgressDialog()
        }
        // The emitted value is ignored; restoreViews rereads viewModel.sitterInfo.value, which
        // holds the same data.
        viewModel.sitterInfo.observe(viewLifecycleOwner) {
            restoreViews()
        }
        viewModel.wageSummary.observe(viewLifecycleOwner) {
            handleWageInfo(it)
        }
        viewModel.sitterWorkedTime.observe(viewLifecycleOwner) {
            handleSeoulActiveTime(it)
        }
        viewModel.takeCoupangCreditResult.observe(viewLifecycleOwner) {
            handleTakeCoupangCreditResult(it)
        }
        viewModel.logoutResult.observe(viewLifecycleOwner) {
            handleLogoutDeviceResult(it)
        }
        viewModel.sitterProfilePointAverageInfo.observe(viewLifecycleOwner) {
            handleSitterProfilePointAverageInfo(it)
        }
        viewModel.coupangCreditStatus.observe(viewLifecycleOwner) {
            handleCoupangCreditStatus(it)
        }

        // The label is picked from the Seoul-zone date only when the view is created, so a session
        // left open across the cutoff day keeps the old label until the view is rebuilt.
        bind.sitterSideMenuLunchTime.text = if (isNewBusinessHoursPolicyActive())
            getString(R.string.side_menu_lornera_available_time_v2)
        else
            getString(R.string.side_menu_lornera_available_time)

        bind.showAvgPoints.setOnClickListener(this)
        bind.coupangButton.setOnClickListener(this)
        bind.invitationButton.setOnClickListener(this)
        bind.bonusButton.setOnClickListener(this)
        bind.educationButton.setOnClickListener(this)
        bind.seoulContractCertificationButton.setOnClickListener(this)
        bind.wageHistoryButton.setOnClickListener(this)
        bind.eventContainer.setOnClickListener(this)
        bind.withdrawButton.setOnClickListener(this)
        bind.mileageIncomeHistoryButton.setOnClickListener(this)
        bind.sitterProfileImage.setOnClickListener(this)
        bind.profileModifyButton.setOnClickListener(this)
        bind.pedometerButton.setOnClickListener(this)
        bind.changeBankAccount.setOnClickListener(this)
        bind.changePaymentPassword.setOnClickListener(this)
        bind.notification.setOnClickListener(this)
        bind.notificationSetting.setOnClickListener(this)
        bind.faq.setOnClickListener(this)
        bind.sitterSideMenuWithdrawButton.setOnClickListener(this)
        bind.sitterSideMenuKakaoButton.setOnClickListener(this)
        bind.channelTalkFloating.setOnClickListener(this)
        bind.sitterSideMenuLogoutButton.setOnClickListener(this)
        bind.sitterSideMenuCallButton.setOnClickListener(this)
        bind.openOss.setOnClickListener(this)
        // The developer-mode entry gets a listener only in developer mode, and onClick checks the
        // mode again before launching.
        if (CommonUtils.isDeveloperMode()) {
            bind.openDeveloperMode.setOnClickListener(this)
            bind.openDeveloperMode.visibility = View.VISIBLE
        } else
            bind.openDeveloperMode.visibility = View.GONE

        restoreViews()
        getPageInfo()
        // Shows the permission introduction only while its preference flag is unset and the device
        // has a step sensor.
        showPedometerPopup()
    }

    /**
     * A refresh while scrolled first returns to the top; only a refresh with scrollY at 0 reloads
     * the page.
     */
    override fun onRefresh() {
        if (bind.sitterMenuScroll.scrollY > 0) {
            bind.sitterMenuScroll.smoothScrollTo(0, 0)
        } else {
            // A progress dialog is shown on every refresh here, whereas getPageInfo alone shows
            // one only before the first load completes.
            executeProgressDialog()
            getPageInfo()
        }
    }

    override fun getPageInfo() {
        // callFinish has no value until the first load finishes, so only that first load gets a
        // dialog from this line; later callers show their own.
        if (viewModel.callFinish.value == null) executeProgressDialog()
        // userIdx and userType come from the base class; the type is sent as its integer code.
        viewModel.getPageInfo(userIdx, userType.intType)
    }

    /**
     * Runs on every return to the foreground, so the pedometer binding dropped in onStop is
     * restored and the reward status is fetched again.
     */
    override fun onStart() {
        super.onStart()
        handlePedometer()
        viewModel.fetchCoupangCreditStatus()
    }

    /**
     * The step observer is removed before unbinding so no update reaches the view once the binding
     * is gone. Any exception from unbinding, such as for a connection that was never bound, is
     * swallowed, and finally resets both fields either way.
     */
    override fun onStop() {
        super.onStop()
        pedometerService?.stepCountLiveData?.removeObservers(viewLifecycleOwner)
        try {
            PedometerService.unbindService(requireContext(), serviceConnection)
        } catch (_: Exception) {

        } finally {
            pedometerService = null
            isBound = false
        }
    }

    /**
     * Unbinds again with the same swallowing of exceptions, so the fields end up cleared even when
     * onStop already did the unbind.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            PedometerService.unbindService(requireContext(), serviceConnection)
        } catch (_: Exception) {

        } finally {
            pedometerService = null
            isBound = false
        }
    }

    override fun onDestroyView() {
        // Stops the countdown started in drawEventInfo before the view goes away, so it does not
        // keep ticking against a destroyed binding.
        bind.eventRemainTime.stopTimer()
        super.onDestroyView()
    }

    /**
     * Both today and the cutoff use the Seoul zone, so the switch follows the calendar day there
     * whatever the device zone; isAfter is strict, so the cutoff day itself still returns false.
     */
    private fun isNewBusinessHoursPolicyActive(): Boolean {
        val timeZone = DateTimeZone.forID("Asia/Seoul")
        val today = LocalDate.now(timeZone)
        return today.isAfter(LocalDate("2025-08-01", timeZone))
    }

    /**
     * Draws from the view model's current sitterInfo; a null value before the first load leaves
     * the views as they are.
     */
    private fun restoreViews() {
        setupSitterInfo(viewModel.sitterInfo.value)
    }

    /**
     * Fills the name and thumbnail from the cached user; setupSitterInfo writes the same two views
     * from server data, so whichever runs last wins.
     */
    private fun handleCachedUser(user: User?) {
        user ?: return
        // Only the name inside the "name 님" text is emphasized, at size 24 with the bold font.
        bind.sitterName.text = TextStyleBuilder(requireContext())
            .setText("${user.name} 님")
            .setEmphasizedText(user.name)
            .setTextSize(24)
            .setTypeFace(R.font.noto_sans_bold)
            .text

        ImageUtils.setImageIntoView(requireContext(), user.profileThumbnailImageUrl, bind.sitterProfileImage)
    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            R.id.show_avg_points -> {
                // The dialog is removed in handleSitterProfilePointAverageInfo, which dismisses it
                // on every emission, even a null one.
                executeProgressDialog()
                viewModel.fetchSitterProfilePointAverageInfo()
            }
            R.id.open_developer_mode -> {
                if (CommonUtils.isDeveloperMode()) {
                    // The activity is looked up by name at runtime, so there is no compile-time
                    // reference to it; Class.forName throws ClassNotFoundException if that class
                    // is not in the build.
                    val developerModeClass = Class.forName("com.lornera.lornera_android.core.developer_mode.view.DeveloperModeActivity")
                    startActivity(Intent(requireContext(), developerModeClass))
                }
            }
            // The floating chat button and the side-menu button open the same messenger.
            R.id.channel_talk_floating, R.id.sitter_side_menu_kakao_button -> {
                // The chat SDK must have booted before its messenger can open; until then a toast
                // says the connection is still being made.
                if (!ChannelIO.isBooted()) {
                    toast("고객센터에 연결 중이에요.")
                } else ChannelIO.showMessenger(requireActivity())
            }
            R.id.sitter_side_menu_logout_button -> {
                // Only a callback value of 0 shows the progress dialog and requests logout; the
                // outcome then arrives in handleLogoutDeviceResult.
                val dialog = CheckActionDialogFragment.newInstance("확인버튼을 누르면 로그아웃이 진행됩니다.") {
                    if (it == 0) {
                        executeProgressDialog()
                        viewModel.logoutDevice()
                    }
                }

                dialog.show(childFragmentManager, null)
            }
            R.id.sitter_side_menu_withdraw_button -> {
                WithdrawMemberActivity.startActivity(this)
            }
            R.id.open_oss -> {
                LibsBuilder()
                    .withVersionShown(false)
                    .withActivityTitle("오픈소스 라이선스")
                    .start(requireContext())
            }
            R.id.sitter_side_menu_call_button -> {
               try {
                   // ACTION_DIAL only fills the dialer and needs no call permission; when no app
                   // handles it, startActivity throws, and the catch shows a toast instead.
                   val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.telephoneNumber}"))
                   startActivity(intent)
               } catch (_: Exception) {
                   toast("통화 가능한 앱이 설치되어 있지 않아요.")
               }
            }
            R.id.notification -> {
                NotificationActivity.startActivity(this)
            }
            R.id.notification_setting -> {
                NotificationSettingsActivity.startActivity(this)
            }
            R.id.faq -> {
                QuestionActivity.startActivity(this)
            }
            // Started for a result so that BANK_ACCOUNT_REFRESH_CODE triggers a sitter info reload
            // in onActivityResult.
            R.id.change_bank_account -> startActivityForResult<BankAccountActivity>(AppConstnats.BANK_ACCOUNT_REFRESH_CODE)
            // AuthActivity gets the action key as an extra that picks the password-change flow.
            R.id.change_payment_password -> startActivity<AuthActivity>(
                "MEMBER_AUTH_ACTION_KEY" to "MEMBER_AUTH_CHANGE_PASSWORD")
            R.id.pedometer_button -> {
                // Nothing happens until the base class knows the user's type and index.
                if (userType == UserType.UNKNOWN || userIdx == -1) return
                // Devices without a step sensor get an explanatory dialog and never reach the
                // permission flow.
                if (!CommonUtils.isSupportStepSensor(requireContext())) {
                    val dialog = PedometerNotSupportDeviceDialog.newInstance()
                    dialog.show(requireActivity().supportFragmentManager, null)
                    return
                }

                // Sets each pedometer preference key to true only if it has never been written, so
                // a user who turned either off keeps that choice, then opens the pedometer screen.
                val execute: () -> Unit = {
                    if (!PreferenceUtils.existsKey(requireContext(), "usePedometerKey")) PreferenceUtils.putBoolean(requireContext(), "usePedometerKey", true)
                    if (!PreferenceUtils.existsKey(requireContext(), "NOTIFICATION_PEDOMETER")) PreferenceUtils.putBoolean(requireContext(), "NOTIFICATION_PEDOMETER", true)

                    PedometerMainActivity.startActivity(this)
                }

                // The permission check runs only on Android Q and above; older versions go
                // straight to execute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val permissionCheckUtil = PermissionCheckUtils.with(requireContext())
                        ?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)
                    if (permissionCheckUtil?.hasPermissions() == true) execute.invoke()
                    else {
                        // The intro dialog's callback asks for permissions directly: a grant opens
                        // the pedometer, and a denial calls handlePedometer so the step label
                        // shows the no-permission text.
                        val dialog = PedometerPermissionIntroduceDialog.newInstance {
                            permissionCheckUtil?.setPermissionListener(object : PermissionCheckUtils.PermissionListener {
                                override fun onPermissionGranted() {
                                    execute.invoke()
                                }

                                override fun onPermissionDenied(deniedPermissions: List<String>) {
                                    handlePedometer()
                                }
                            })?.requestDirectPermission()
                        }
                        dialog.show(requireActivity().supportFragmentManager, null)
                    }
                } else execute.invoke()
            }
            R.id.coupang_button -> {
                // A pending reward request blocks further taps, so the same reward is not
                // requested twice at once.
                if (CommonUtils.isPending(viewModel.takeCoupangCreditJob)) {
                    toast("요청된 작업을 처리 중이에요.")
                    return
                }

                // With no status fetched yet the tap does nothing; true means today's reward was
                // already taken, so only the link opens, while false requests the reward and
                // handleTakeCoupangCreditResult opens the link after success.
                if (viewModel.coupangCreditStatus.value != null) {
                    if (viewModel.coupangCreditStatus.value == true) browse("https://link.coupang.com/a/baJg2L")
                    else viewModel.takeCoupangCredit()
                }
            }
            R.id.invitation_button -> {
                InviteFriendForSitterActivity.startActivity(this)
            }
            R.id.bonus_button -> {
                val homeUrl = "https://bonus-guide.example/fa3eacc6537f472fa4f6681dd10fa130"
                CommonWebViewActivity.startActivity(this, homeUrl, "정기매칭보너스", false)
            }
            R.id.seoul_contract_certification_button -> {
                SitterSeoulCertificateActivity.startActivity(this)
            }
            R.id.education_button -> {
                // The same education URL is opened from the EDUCATION point category in
                // handleFilledProfilePointCategories; the token from BaseApplication is appended
                // as a query parameter.
                val homeUrl = Network.HOMEPAGE_URL
                val token = BaseApplication.instance?.userToken
                CommonWebViewActivity.startActivity(this, "$homeUrl/education/category?token=${token}", "교육 이수", false)
            }
            R.id.wage_history_button -> {
                SitterPaymentStateListActivity.startActivity(this)
            }
            R.id.event_container -> {
                val baseUrl = Network.BASE_WEB_URL
                val token = BaseApplication.instance?.userToken
                // Unlike the other web view launches, this one passes a null title and true as the
                // last flag.
                CommonWebViewActivity.startActivity(this, "$baseUrl/detail/first_lornera?app=0&token=${token}", null, true)
            }
            R.id.profile_modify_button -> {
                SitterEditableProfileActivity.startActivity(this)
            }
            R.id.sitter_profile_image -> {
                openPhotoPicker()
            }
            R.id.withdraw_button -> {
                // Withdrawal opens only with at least 50,000 mileage plus a non-empty bank account
                // and bank code, and a null credit counts as 0. For example, 60,000 with an empty
                // bank code falls to the last branch, which offers account registration, while
                // 40,000 shows the minimum notice whatever the account state.
                val credit = viewModel.sitterInfo.value ?: return
                if ((credit.credit ?: 0) >= 50000 && !credit.bankAccount.isNullOrEmpty() && !credit.bankCode.isNullOrEmpty())
                    WithdrawMileageActivity.startActivity(this)
                else if ((credit.credit ?: 0) < 50000) {
                    showNoticeDialog("출금신청은 마일리지가 50,000원 이상일 때부터 가능합니다.\n(출금 신청 단위는 10,000원)")
                } else {
                    CheckActionDialogFragment.newInstance("출금을 하기 위해 지급 계좌를 먼저 등록해 주세요.") {
                        // Registering here also returns through BANK_ACCOUNT_REFRESH_CODE, so
                        // sitter info is reloaded with the new account.
                        if (it == 0) startActivityForResult<BankAccountActivity>(AppConstnats.BANK_ACCOUNT_REFRESH_CODE)
                    }.show(childFragmentManager, null)
                }
            }
            R.id.mileage_income_history_button -> {
                MileageHistoryActivity.startActivity(this)
            }
            else -> {

            }
        }
    }

    /**
     * Handles results of launches made with startActivityForResult (image picker, bank account,
     * career edit); results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when(requestCode) {
                ImagePickerActivity.REQUEST_CODE -> {
                    data ?: return
                    // API 33 and above use the typed getParcelableArrayExtra; older versions use
                    // the untyped form and cast each element, so a non-Uri element would throw
                    // ClassCastException. Only the first image is used, and a missing or empty
                    // array returns.
                    val uris = if (Build.VERSION.SDK_INT >= 33) data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
                    else data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { it as Uri }?.toTypedArray()
                    handleSelectedImage(uris?.firstOrNull() ?: return)
                }
                // These request codes, including 9004 used for career editing in
                // handleFilledProfilePointCategories, all reload sitter info behind a progress
                // dialog.
                9006, 9004, 9002, 9003 -> {
                    executeProgressDialog()
                    viewModel.fetchSitterInfo()
                    return
                }
                AppConstnats.BANK_ACCOUNT_REFRESH_CODE -> {
                    executeProgressDialog()
                    viewModel.fetchSitterInfo()
                }
            }
        }
    }

    /**
     * Every section of the page is redrawn from one SitterInfoModel; a null argument leaves
     * everything unchanged.
     */
    private fun setupSitterInfo(sitterInfo: SitterInfoModel?) {
        sitterInfo ?: return
        bind.sitterName.text = TextStyleBuilder(requireContext())
            .setText("${sitterInfo.name} 님")
            .setEmphasizedText(sitterInfo.name)
            .setTextSize(24)
            .setTypeFace(R.font.noto_sans_bold)
            .text

        // Only the first profile image's thumbnail is shown; an empty or missing list passes a
        // null URI to ImageUtils.
        ImageUtils.setImageIntoView(requireContext(), sitterInfo.profileImage?.firstOrNull()?.image?.thumbnailUri,
            bind.sitterProfileImage)

        bind.sitterLorneraTime.text = TextStyleBuilder(requireContext())
            .setText("돌봄 ${sitterInfo.totalActivedTime}시간")
            .setEmphasizedText("${sitterInfo.totalActivedTime}")
            .setTypeFace(R.font.noto_sans_bold)
            .text
        bind.sitterProfilePoint.text = TextStyleBuilder(requireContext())
            .setText("프로필 점수 ${sitterInfo.profilePoint}점")
            .setEmphasizedText("${sitterInfo.profilePoint}")
            .setTypeFace(R.font.noto_sans_bold)
            .text
        bind.profileModifyButtonText.text = "내 프로필(${sitterInfo.profilePoint}점) 수정하기"

        // The average amount is divided by 10,000 for the 만원 unit, so 2,350,000 shows as 235만원.
        bind.avgWage.text = TextStyleBuilder(requireContext())
            .setText("프로필 점수 ${sitterInfo.profilePoint}점의 월 평균 돌봄활동비 : ${sitterInfo.profilePointAverageAmount / 10000}만원")
            .setEmphasizedText("${sitterInfo.profilePointAverageAmount / 10000}만원")
            .setTypeFace(R.font.noto_sans_bold)
            .text

        // A missing badge list counts as completed
        var isEducated = sitterInfo.badgeList == null
        // Any single owned badge of type 2, 5 or 7 marks education as done; owned badges of other
        // types and unowned badges of these types are ignored.
        for (badge in sitterInfo.badgeList ?: emptyArray()) {
            // A null isOwned counts as not owned.
            val isOwned = badge.isOwned == true
            if (isOwned && (
                badge.type == 2 || // 일반 교육 이수
                badge.type == 5 || // 강아지 및 타돌봄 교육 이수
                badge.type == 7)) // 강아지 및 타돌봄 교육 이수
            {
                isEducated = true
                break
            }
        }
        if (isEducated) {
            bind.educationStatus.text = "교육 수료"
            bind.showEducationCertification.text = "수료증 보기"
        } else {
            bind.educationStatus.text = "교육 미수료"
            bind.showEducationCertification.text = "교육 신청하기"
        }

        // The credit, event and profile-point sections are drawn last, each from the same model.
        drawCreditInfo(sitterInfo)
        drawEventInfo(sitterInfo)

        handleFilledProfilePointCategories(sitterInfo)
    }

    /**
     * The button colour depends only on the 50,000 mileage threshold, and a null credit counts as
     * 0, which gives the grey colour.
     */
    private fun drawCreditInfo(sitterInfo: SitterInfoModel) {
        val mileage = sitterInfo.credit ?: 0
        val mileageWithComma = StringUtils.setKoreanWonMark(mileage.toString())
        bind.mileage.text = TextStyleBuilder(requireContext())
            .setText("${mileageWithComma}원")
            .setEmphasizedText(mileageWithComma)
            .setTypeFace(R.font.poppins_bold)
            .text

        val withdrawButton = bind.withdrawButton
        if ((sitterInfo.credit ?: 0) >= 50000) withdrawButton.updateBackgroundColor(Color.parseColor("#8d00af"))
        else withdrawButton.updateBackgroundColor(Color.parseColor("#c8c8c8"))
    }

    /**
     * The event window starts at midnight of the sign-up date and runs 14 days, ending at 23:59:59
     * of the day it lands on: sign-up at 15:00 on day 1 gives midnight of day 15, so the expiry is
     * day 15 at 23:59:59.
     */
    private fun drawEventInfo(sitterInfo: SitterInfoModel) {
        val signedTimeStamp = DateUtils.getMidNightDate(sitterInfo.signedDate).let {
            DateUtils.getTimeStampFromDate(it)
        }
        // 14 days in milliseconds is 1,209,600,000, which still fits in Int.
        val eventTimeStamp = 14 * 24 * 60 * 60 * 1000 // 2 Weeks
        val expireTimeStamp = DateUtils.getDateWithFormat(
            signedTimeStamp + eventTimeStamp,
            "yyyy-MM-dd 23:59:59"
        ).let {
            DateUtils.getTimeStampFromDate(it)
        }

        // After the expiry has passed, the container is hidden on every redraw and no timer
        // starts.
        val alive = expireTimeStamp >= System.currentTimeMillis()
        bind.eventContainer.visibility = if (alive) View.VISIBLE else View.GONE

        if (alive) {
            with(bind.eventRemainTime) {
                setCountDownListener(object : CountDownTextView.OnCountDownLister {
                    override fun onStart() {}

                    // Hides the container when the countdown reaches the expiry while the page is
                    // open.
                    override fun onEnd() {
                        bind.eventContainer.visibility = View.GONE
                    }

                    override fun onStop() {}
                })
                // Each redraw sets a new listener and expiry and starts the timer again on the
                // same view; onDestroyView stops it.
                setExpireTimeStamp(expireTimeStamp)
                startTimer()
            }
        }
    }

    /**
     * The upload starts before the local preview is drawn; the preview shows the chosen uri at
     * once, while the server result arrives through handleProfileImageUploadResult.
     */
    private fun handleSelectedImage(uri: Uri?) {
        uri ?: return
        executeProgressDialog()
        viewModel.updateSitterProfileImage(uri)
        ImageUtils.setImageIntoView(this, uri, bind.sitterProfileImage)
    }

    /**
     * On code 0 the progress dialog stays open while sitter info is fetched again; every other
     * code removes it here.
     */
    private fun handleProfileImageUploadResult(resCode: Int) {
        if (resCode != 0) removeProgressDialog()

        when(resCode) {
            0 -> {
                toast("프로필 사진이 등록되었어요.")
                viewModel.fetchSitterInfo()
            }
            -1 -> {
                // Code -1 gets the no-photo message; any other non-zero code gets the generic
                // retry message.
                val msg = getString(R.string.global_error_not_exist_photo)
                toast(msg)
            }
            else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * A null summary or a null monthWage shows as 0원.
     */
    private fun handleWageInfo(wageInfo: SitterWageSummaryInfo?) {
        val wage = wageInfo?.monthWage ?: 0
        val wageWithComma = StringUtils.setKoreanWonMark(wage.toString())

        bind.wage.text = TextStyleBuilder(requireContext())
            .setText("${wageWithComma}원")
            .setEmphasizedText(wageWithComma)
            .setTypeFace(R.font.poppins_bold)
            .text
    }

    /**
     * Hours are cut toward zero and negatives are clamped, so 12.9 shows 12시간, -3.0 shows 0시간 and
     * null shows 0시간.
     */
    private fun handleSeoulActiveTime(time: Float?) {
        val hour = (time ?: 0f).toInt().coerceAtLeast(0)
        bind.seoulStatus.text = "${hour}시간"
    }

    /**
     * Codes 0 and 1 both mark the reward as taken, so the title switches and the next tap opens
     * the link. Code 0 means newly credited, so mileage is fetched again and the link opens; code
     * 1 means already taken today. Any other code only shows an error toast and leaves the status
     * untouched.
     */
    private fun handleTakeCoupangCreditResult(resCode: Int) {
        when(resCode) {
            0, 1 -> viewModel.setCoupangCreditStatus(true)
        }
        when(resCode) {
            0 -> {
                viewModel.fetchSitterInfo()
                browse("https://link.coupang.com/a/baJg2L", false)
                toast("마일리지 10원이 적립되었어요.")
            }
            1 -> toast("내일 다시 받을 수 있어요.")
            else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * The flag is written before permissions are checked, so the introduction appears at most once
     * even if the dialog is dismissed; devices without a step sensor never set it.
     */
    private fun showPedometerPopup() {
        if (PreferenceUtils.getBoolean(requireContext(), "SHOW_PEDOMETER_FORCE_POPUP") ||
            !CommonUtils.isSupportStepSensor(requireContext()))
            return

        PreferenceUtils.putBoolean(requireContext(), "SHOW_PEDOMETER_FORCE_POPUP", true)
        val permissionCheckUtil = PermissionCheckUtils.with(requireContext())
            ?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)
        // A null helper makes the comparison false, so the dialog is skipped and the lambda can
        // use permissionCheckUtil without a safe call.
        if (permissionCheckUtil?.hasPermissions() == false) {
            val dialog = PedometerPermissionIntroduceDialog.newInstance {
                permissionCheckUtil.setPermissionListener(object : PermissionCheckUtils.PermissionListener {
                    override fun onPermissionGranted() {
                        // Both outcomes call handlePedometer, so the step label shows either the
                        // live count or the no-permission text.
                        handlePedometer()
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        handlePedometer()
                    }
                })?.requestDirectPermission()
            }
            dialog.show(requireActivity().supportFragmentManager, null)
        }
    }

    /**
     * Permission callbacks may arrive after the fragment is detached, so isAdded guards every
     * requireContext call. The service is bound only when the pedometer preference is on and
     * permissions are granted; otherwise the label says why, and the permission message wins when
     * both conditions fail.
     */
    private fun handlePedometer() {
        if (isAdded) {
            val usePedometer = PreferenceUtils.getBoolean(requireContext(), "usePedometerKey")
            val hasPermission = PermissionCheckUtils.with(requireContext())
                ?.setPermissionList(*PermissionCheckUtils.STEP_PERMISSIONS)
                ?.hasPermissions()

            if (usePedometer && hasPermission == true) {
                bind.pedometerStep.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium_italic)
                // isBound stays true until a disconnect or onStop, so repeated calls within one
                // started period do not bind twice.
                if (!isBound) {
                    PedometerService.bindService(requireContext(), serviceConnection)
                }
            } else {
                bind.pedometerStep.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
                // When the permission helper is null and the preference is on, neither branch runs
                // and the previous text stays.
                when {
                    hasPermission == false -> bind.pedometerStep.text = "신체활동 권한이 없어요"
                    !usePedometer -> bind.pedometerStep.text = "만보기 비활성화"
                }

            }
        }
    }

    /**
     * Success or failure comes from the token unregistration callback's flag, not from resCode. On
     * success, local session state is torn down in this order: chat SDK shutdown, preferences
     * cleared, push token deleted, then app-level cleanup, and finally the intro screen opens.
     */
    private fun handleLogoutDeviceResult(resCode: Int) {
        SendbirdUtils.unregisterToken(requireContext()) {
            if (it) {
                toast(ResponseCodeType.LOGOUT_SUCCESS.resString)
                if (ChannelIO.isBooted()) ChannelIO.shutdown()
                PreferenceUtils.logout(requireContext())
                FirebaseMessaging.getInstance().deleteToken()
                // The app token reset, service stop, activity-transition removal and work
                // cancellation run only when BaseApplication.instance is non-null; the intro
                // screen opens either way.
                BaseApplication.instance?.let { application ->
                    application.updateUserToken(null)
                    stopService<PedometerService>()

                    requireContext().applicationContext.let { context ->
                        val activityTransitionManager = ActivityTransitionManager(context)
                        activityTransitionManager.removeActivityTransitionUpdates()
                    }

                    WorkManagerUtils(requireContext().applicationContext).run {
                        // Cancelled by the class name of RecoveryPedometerWork, so this must match
                        // the unique name used when that work was enqueued.
                        WorkManager.getInstance(context)
                            .cancelUniqueWork(RecoveryPedometerWork::class.java.name)
                    }
                }

                IntroActivity.startActivity(this, true)
            } else {
                toast(ResponseCodeType.LOGOUT_FAIL.resString)
            }
        }
    }

    /**
     * Category types 1 to 6 each map to one fixed button in the layout; unknown types, and buttons
     * missing the "status" or "point" tagged child views, are skipped. The container is shown only
     * for a non-empty list.
     */
    private fun handleFilledProfilePointCategories(sitterInfo: SitterInfoModel) {
        if (!sitterInfo.profilePointCategories.isNullOrEmpty()) {
            for (cat in sitterInfo.profilePointCategories ?: emptyArray()) {
                val pointButtonContainer = when(cat.type) {
                    1 -> {
                        bind.pointEducationButton
                    }
                    2 -> {
                        bind.pointHealthCertificationButton
                    }
                    3 -> {
                        bind.pointLicenseButton
                    }
                    4 -> {
                        bind.pointIntroduceButton
                    }
                    5 -> {
                        bind.pointCareerButton
                    }
                    6 -> {
                        bind.pointPhotoButton
                    }
                    else -> {
                        null
                    }
                } ?: continue

                val textViewBackgroundColor = pointButtonContainer.findViewWithTag<VectorDrawableTextView>("status") ?: continue
                val textViewPoint = pointButtonContainer.findViewWithTag<VectorDrawableTextView>("point") ?: continue

                // A filled introduce, career or photo category opens the profile editor instead of
                // its fill-in flow; a filled education or certificate category still opens its own
                // screen.
                pointButtonContainer.setOnClickListener {
                    if (cat.isFilled && cat.type in intArrayOf(
                            SitterProfilePointCategory.SitterProfilePointType.INTRODUCE.value,
                            SitterProfilePointCategory.SitterProfilePointType.CAREER.value,
                            SitterProfilePointCategory.SitterProfilePointType.PHOTO.value)) {
                        SitterEditableProfileActivity.startActivity(this)
                        return@setOnClickListener
                    }

                    when (cat.type) {
                        SitterProfilePointCategory.SitterProfilePointType.EDUCATION.value -> {
                            val homeUrl = Network.HOMEPAGE_URL
                            val token = BaseApplication.instance?.userToken
                            CommonWebViewActivity.startActivity(this, "$homeUrl/education/category?token=${token}", "교육 이수", false)
                        }
                        SitterProfilePointCategory.SitterProfilePointType.HEALTH_CERTIFIED.value -> {
                            // Both certificate types open the same certification screen with the
                            // argument 0.
                            SitterCertificationActivity.startActivity(this, 0)
                        }
                        SitterProfilePointCategory.SitterProfilePointType.LICENSE_CERTIFIED.value -> {
                            SitterCertificationActivity.startActivity(this, 0)
                        }
                        SitterProfilePointCategory.SitterProfilePointType.INTRODUCE.value -> {
                            AdditionalProfileActivity.startActivity(this)
                        }
                        SitterProfilePointCategory.SitterProfilePointType.CAREER.value -> {
                            // Started for a result with 9004, which onActivityResult handles by
                            // fetching sitter info again.
                            startActivityForResult<WriteSitterProfileActivity>(9004,
                                WriteSitterProfileType.WRITE_PROFILE_KEY.value to WriteSitterProfileType.EDIT_CAREER.value)
                        }
                        SitterProfilePointCategory.SitterProfilePointType.PHOTO.value -> {
                            openPhotoPicker()
                        }
                    }
                }

                // Filled rows show the done label with darker bold points; unfilled rows show the
                // in-progress label when a submission is pending, and otherwise the tap-to-start
                // label.
                if (cat.isFilled) {
                    textViewPoint.setTextColor(Color.parseColor("#343a40"))
                    textViewPoint.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    textViewBackgroundColor.text = "완료"
                    textViewBackgroundColor.setDrawable(R.drawable.view_sitter_menu_point_confirm, 0, 0, 0)
                } else {
                    textViewPoint.setTextColor(Color.parseColor("#868e96"))
                    textViewPoint.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_regular)
                    if (cat.type == SitterProfilePointCategory.SitterProfilePointType.HEALTH_CERTIFIED.value) {
                        // Only a health certificate status of "0" shows as in progress; any other
                        // value, or no info at all, shows the tap-to-start label.
                        if (sitterInfo.healthCertificateInfo?.status == "0") {
                            textViewBackgroundColor.text = "진행중"
                            textViewBackgroundColor.setDrawable(R.drawable.view_sitter_menu_point_wait, 0, 0, 0)
                        } else {
                            textViewBackgroundColor.text = "눌러서 진행하기"
                            textViewBackgroundColor.setDrawable(R.drawable.view_sitter_menu_point_ready, 0, 0, 0)
                        }
                    } else if (cat.type == SitterProfilePointCategory.SitterProfilePointType.LICENSE_CERTIFIED.value) {
                        var waitVerifyCertification = false
                        // Any licence with status CERT_STATUS_SUBMIT marks the whole category as
                        // in progress; a null list counts as having none.
                        for (certificate in sitterInfo.licenseInfo ?: arrayOf()) {
                            if (certificate.status == AppConstnats.CERT_STATUS_SUBMIT) {
                                waitVerifyCertification = true
                                break
                            }
                        }
                        if (waitVerifyCertification) {
                            textViewBackgroundColor.text = "진행중"
                            textViewBackgroundColor.setDrawable(R.drawable.view_sitter_menu_point_wait, 0, 0, 0)
                        } else {
                            textViewBackgroundColor.text = "눌러서 진행하기"
                            textViewBackgroundColor.setDrawable(R.drawable.view_sitter_menu_point_ready, 0, 0, 0)
                        }
                    } else {
                        textViewBackgroundColor.text = "눌러서 진행하기"
                        textViewBackgroundColor.setDrawable(R.drawable.view_sitter_menu_point_ready, 0, 0, 0)
                    }
                }

                // Written for every shown row, filled or not.
                textViewPoint.text = "${cat.point}점 상승"
            }

            bind.profilePointsContainer.visibility = View.VISIBLE
        } else {
            bind.profilePointsContainer.visibility = View.GONE
        }
    }

    /**
     * The progress dialog from the show_avg_points tap is removed first on any emission; the
     * dialog opens only for a non-empty array.
     */
    private fun handleSitterProfilePointAverageInfo(info: Array<SitterProfilePointAverageInfo>?) {
        removeProgressDialog()
        info ?: return

        if (info.isNotEmpty()) {
            val dialog = SitterAvgPointDialog.newInstance(info)
            dialog.show(childFragmentManager, null)
        }
    }

    /**
     * A null value means the status is not known yet, so the title is left as it is.
     */
    private fun handleCoupangCreditStatus(isReceived: Boolean?) {
        isReceived ?: return

        bind.coupangTitle.text = if (isReceived) {
            "내일 다시 10원 받기" // 이미 받은 경우
        } else {
            "버튼 누르고 10원 받기" // 아직 받지 않은 경우
        }
    }

    override fun onDataReceived(data: BottomMenuModel.BottomMenuArgs) {

    }

    /**
     * Type 0 takes a camera photo after a camera permission check; type 1 uses the system photo
     * picker on Android 13 and above, which needs no storage permission, and on older versions
     * asks for storage permission and opens ImagePickerActivity, whose result arrives in
     * onActivityResult under ImagePickerActivity.REQUEST_CODE.
     */
    private fun openPhotoPicker() = FileTypeDialog.newInstance(0) { type ->
        when(type) {
            0 -> {
                requestPermissionCheck(
                    "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                    true,
                    *PermissionCheckUtils.CAMERA_PERMISSIONS) { result ->
                    if (result) {
                        // Stored before launch so takePictureLauncher can read the same file back;
                        // the !! on the next line relies on this assignment.
                        viewModel.tempImageFile = ImageUtils.createTempImageFile(requireContext())
                        takePictureLauncher.launch(ImageUtils.initTakePhotoIntent(requireContext(), viewModel.tempImageFile!!))
                    } else showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                }
            }
            1 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    requestPermissionCheck(
                        "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                        true, *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS) { result ->
                        if (result) ImagePickerActivity.startActivity(this, 1)
                        else showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                    }
                }
            }
        }
    }.show(parentFragmentManager, null)
}
