/*
 * Turns an app link carried by an Intent into in-app navigation on the currently resumed screen.
 * The runner is a plain () -> Unit: a caller builds it with the intent, the user type, the target
 * BaseActivity and an optional bottom menu, then invokes it. invoke accepts the app's own scheme
 * or any scheme LinksUtils reports as executable. It rebuilds a scheme-independent action string
 * from host and path, then applies three gates in order: user-type check, deprecation check,
 * stopped-activity check. A large when then dispatches the string to a branch that reads query
 * parameters, switches the bottom menu tab and starts one or more activities in a fixed order.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.chat.view.ChattingRoomActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerMainActivity
import com.lornera.lornera_android.common.withdraw.view.WithdrawMemberActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs
import com.lornera.lornera_android.core.model.BottomMenuModel.BottomMenuArgs.SearchContractParams
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.bottom_menu.BottomMenuView
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.parents.additional_payment.view.ContractAdditionalUnConfirmListActivity
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerificationActivity
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordHistoryActivity
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.commute_record_pending.view.CommuteRecordPendingActivity
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.coupon_box.view.CouponBoxActivity
import com.lornera.lornera_android.parents.credit_history.view.CreditHistoryActivity
import com.lornera.lornera_android.parents.invite_friend.view.InviteFriendForParentsActivity
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterCollectActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterIntroduceActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageDetailActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalWorkingActivity
import com.lornera.lornera_android.sitter.apply_list.view.SitterApplyListActivity
import com.lornera.lornera_android.sitter.bank_account_new.view.BankAccountActivity
import com.lornera.lornera_android.sitter.certification_center.view.SitterCertificationActivity
import com.lornera.lornera_android.sitter.commute_record.view.CommuteRecordActivity
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.contract_manage_new.view.ContractManageListForSitterActivity
import com.lornera.lornera_android.sitter.education.view.EducationListActivity
import com.lornera.lornera_android.sitter.invite_friend.view.InviteFriendForSitterActivity
import com.lornera.lornera_android.sitter.mileage.view.MileageHistoryActivity
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateDetailActivity
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateListActivity
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.plugin.android.ChannelIO

import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity

/**
 * Resume 된 Activity 에서 App Link 액션을 실행하는 클래스
 */
class AppLinkActionRunner (
    private val resumedActivity: Activity, // 현재 Resume된 Activity
    private val intent: Intent?,
    private val userType: UserType,
    private val activity: BaseActivity<*>, // 현재 Activity Instance(액션을 실행하게될 Activity)
    private val navView: BottomMenuView?
) : () -> Unit {
    /**
     * Runs the whole flow synchronously and returns nothing; outcomes show up only as dialogs, a
     * Crashlytics record, a menu switch or started screens. Every early exit, whether a plain
     * return or return@let, ends the call, because nothing follows the when.
     */
    override fun invoke() {
        // A null intent makes the call do nothing. The inner data.let is called without ?., so its
        // block still runs when the Uri is null, and every access inside uses it?. for that
        // reason.
        intent?.let { it ->
            it.data.let {
                // The first test uses Kotlin's nullable String.equals, which is false for a null
                // scheme and otherwise ignores letter case, so any casing of the app's own scheme
                // passes. Any other scheme passes only if LinksUtils.isExecutableScheme agrees. A
                // link that fails both tests is dropped silently.
                if (it?.scheme.equals("lorneraPlus", ignoreCase = true) || LinksUtils.isExecutableScheme(it?.scheme)) {
                    // Note, 화면 전환 액션의 경우 유효하지 않은 접근 사용자인 경우 EndPoint 진입 막기
                    if (!LinksUtils.isValidUser(userType, it?.host)) {
                        // Access is checked per host before the deprecation and stopped checks, so
                        // a link meant for the other user type shows this notice and stops without
                        // touching the menu or Crashlytics.
                        val text = activity.getString(R.string.applink_not_valid_user_type)
                        NoticeDialogFragment.newInstance(text)
                            .show(activity.supportFragmentManager, null)
                        // let is inline, so this plain return leaves invoke itself, not just the
                        // lambda.
                        return
                    }

                    // The action string always carries the app's fixed scheme prefix, so a link
                    // that arrived under another executable scheme resolves to the same action as
                    // the app's own scheme. Only host and path are kept; the query string is
                    // dropped here and read later from the Uri. For example, host a and path /b
                    // give the prefix followed by a/b. A null host or path is interpolated as the
                    // text null.
                    val actionName = "lorneraPlus://${it?.host}${it?.path}"
                    // A null result only skips the deprecation check below. Dispatch compares the
                    // raw actionName string, not this value.
                    val actionType = LinksType.getActionByActionString(actionName)

                    // Deprecated actions stop here with a fixed notice. This check runs before the
                    // stopped-activity check, so a deprecated link on a stopped activity is not
                    // logged.
                    if (actionType?.isDeprecated == true) {
                        NoticeDialogFragment.newInstance("지원이 종료된 기능이에요.")
                            .show(activity.supportFragmentManager, null)
                        return
                    }

                    // 중지된 Activity 에서 App Link를 통해 인텐트 액션을 받은 경우,
                    if (activity.mStopped) {
                        // When the target activity is already stopped, the link is not run.
                        // Instead a non-fatal exception is recorded with the action string under
                        // the custom key link.
                        val extra = CustomKeysAndValues.Builder().putString("link", actionName).build()
                        FirebaseCrashlytics.getInstance().recordException(Exception("Activity is stopped status"), extra)
                        // Finishing the stopped activity ends the call before any branch runs, so
                        // no screen is launched from it.
                        activity.finish()
                        return
                    }

                    // Matching is exact string equality against each LinksType.actionString, so
                    // any difference in host or path falls to else. Several strings separated by
                    // commas share one body. Branches that switch the bottom menu do it through
                    // navView?.selectMenu. When navView is null only that switch is skipped, and
                    // the screens are still started.
                    when (actionName) {
                        // 출퇴근 미발송 건 목록
                        LinksType.PARENTS_SEOUL_CLEANING_2025_COMMUTE_RECORD_PENDING.actionString -> {
                            // Menu 1 is selected with ParentsHomeParams(true) first, so the
                            // pending list below is started after the tab switch.
                            val menuParams = BottomMenuArgs.ParentsHomeParams(true)
                            navView?.selectMenu(
                                menuId = 1,
                                args = menuParams
                            )

                            // No query parameters are read; the list always opens for this action.
                            CommuteRecordPendingActivity.launch(activity)
                        }
                        // 돌봄 출퇴근 기록 이력 확인
                        LinksType.SITTER_SEOUL_CLEANING_COMMUTE_RECORD.actionString -> {
                            CommuteRecordActivity.launch(activity)
                        }
                        // 서울시 가사관리사 사용권 구매
                        LinksType.PARENTS_SEOUL_GASA_2025.actionString -> {
                            WriteHousekeepingContractSelectTypeActivity.startActivity(activity)
                        }
                        //  서울시 가사 1년치 바우처 신청 페이지
                        LinksType.PARENTS_SEOUL_GASA_2025_TICKET.actionString -> {
                            BuySeoulCleaningTicketActivity.launch(activity)
                        }
                        // 서울시 가사 외국인 돌보미 선착순 신청 페이지
                        LinksType.SEOUL_FOREIGNER_PRE_REGISTRATION.actionString -> {
                            PreApplicationActivity.startActivity(activity, -1, true)
                        }
                        // 등/하원 확인 상세 페이지
                        LinksType.PARENTS_CLOCK_INOUT.actionString -> {
                            // Both parameters must parse as integers after trimming. A missing
                            // value becomes -1 through the elvis, and a non-numeric value becomes
                            // -1 through the catch. Example: a CONTRACT_IDX of " 12 " parses to
                            // 12, while an IS_LONG of "yes" throws and gives -1, so the branch
                            // does nothing.
                            val contractIdx = try {
                                it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)?.trim()?.toInt() ?: -1
                            } catch (e: Exception) {
                                -1
                            }

                            // Same parsing rule as the contract index, applied to the IS_LONG
                            // parameter.
                            val isLong = try {
                                it?.getQueryParameter(LinksType.IS_LONG.actionString)?.trim()?.toInt() ?: -1
                            } catch (e: Exception) {
                                -1
                            }

                            // -1 doubles as the failure marker, so a real value of -1 in either
                            // parameter is treated like a missing one.
                            if (contractIdx == -1 || isLong == -1) {
                                // 실패
                            } else {
                                // The tab switch happens only once both values are valid. Menu 3
                                // gets ParentsMangeContractParams(1), and the check-in/out screen
                                // is started after it.
                                navView?.selectMenu(
                                    3,
                                    args = BottomMenuArgs.ParentsMangeContractParams(
                                        1
                                    )
                                )
                                // contractIdx and isLong are passed as parsed integers, never -1
                                // at this point.
                                ManageCheckInoutActivity.launch(activity, contractIdx, isLong)
                            }
                        }
                        // 사업자 이메일 인증 필요 페이지
                        LinksType.PARENTS_BIZ_VERIFIED.actionString -> {
                            // Only the number 1 counts as verified. "1" or " 1 " gives true. "0",
                            // "2", a missing parameter (null compared with 1) or non-numeric text
                            // gives false.
                            val isVerified = try {
                                it?.getQueryParameter(LinksType.IS_VERIFIED.actionString)?.trim()?.toInt() == 1
                            } catch (e: Exception) {
                                false
                            }
                            // The screen always opens for this action; only the flag passed to it
                            // varies.
                            BizEmailVerificationActivity.startActivity(activity, isVerified)
                        }
                        // 고객센터 채팅창
                        LinksType.OPEN_CHANNEL_TALK.actionString -> {
                            // The messenger opens only if ChannelIO has already been booted.
                            // Otherwise the link does nothing and shows no error.
                            if (ChannelIO.isBooted()) {
                                ChannelIO.showMessenger(activity)
                            }
                        }
                        // 공통: 딥 링크
                        LinksType.COMMON_DEEP_LINK.actionString -> {
                            // The SCHEME parameter holds a whole URI; without it the branch does
                            // nothing. The URI is trimmed, parsed and offered to other apps
                            // through ACTION_VIEW.
                            it?.getQueryParameter(LinksType.SCHEME.actionString)?.trim()?.let { scheme ->
                                val uri = Uri.parse(scheme)
                                val intentLink = Intent(Intent.ACTION_VIEW, uri)
                                // startActivity throws ActivityNotFoundException when no installed
                                // app handles the URI. That case is caught and handled below.
                                try {
                                    activity.startActivity(intentLink)
                                } catch (e: ActivityNotFoundException) {
                                    // The fallback hands the same URI string to Anko's browse.
                                    activity.browse(uri.toString())
                                }
                            }
                        }
                        // 돌봄 급여 입금 내역
                        LinksType.SITTER_PAID_WAGE.actionString -> {
                            // 입금일이 있는 경우에만 상세 화면까지 연결
                            val paidDate = it?.getQueryParameter(LinksType.PAID_DATE.actionString)?.trim()

                            // The list screen always opens. The detail screen is started after it,
                            // so it ends up on top of the list.
                            SitterPaymentStateListActivity.startActivity(
                                activity
                            )

                            // The date is trimmed before this test, so a blank value such as "  "
                            // counts as empty and only the list opens.
                            if (paidDate?.isNotEmpty() == true) {
                                SitterPaymentStateDetailActivity.startActivity(
                                    activity, paidDate
                                )
                            }
                        }
                        // 부모 - 사용권 선택 페이지
                        LinksType.PARENTS_MONEY.actionString -> {
                            // No parameters; the money main screen opens directly.
                            MoneyMainActivity.startActivity(activity)
                        }
                        // 부모 새로운 계약서 생성 페이지
                        LinksType.PARENTS_WRITE_CONTRACT.actionString -> {
                            // Started through Anko's reified startActivity with no extras.
                            activity.startActivity<ContractWriteSelectTypeActivity>()
                        }
                        // 부모 양육센스 페이지
                        LinksType.PARENTS_PARENTING_SENSE.actionString -> {
                            // Only the menu changes here: menu 5, with no arguments and no screen
                            // launch.
                            navView?.selectMenu(5)
                        }
                        // 나잇편지 상세 페이지
                        LinksType.PARENTS_NIGHT_LETTER.actionString -> {
                            // The same preference flag, read through PreferenceUtils under
                            // IS_SUBSCRIBE_LETTER_KEY, gates all three night letter branches.
                            val isSubscribeLetter = PreferenceUtils.getBoolean(activity, "IS_SUBSCRIBE_LETTER_KEY")
                            if (!isSubscribeLetter) {
                                NightLetterIntroduceActivity.startActivity(activity, false)
                                // This return leaves invoke entirely, so a non-subscriber never
                                // reaches the letter screen.
                                return
                            }

                            NightLetterActivity.startActivity(activity)
                        }
                        // 나잇레터 월보장권 할인 상세 페이지
                        LinksType.PARENTS_NIGHT_LETTER_LIKE.actionString -> {
                            // Same subscription gate as the branch above. Non-subscribers get the
                            // introduce screen instead of the two screens below.
                            val isSubscribeLetter = PreferenceUtils.getBoolean(activity, "IS_SUBSCRIBE_LETTER_KEY")
                            if (!isSubscribeLetter) {
                                NightLetterIntroduceActivity.startActivity(activity, false)
                                return
                            }
                            NightLetterActivity.startActivity(activity)
                            // The collect screen is started right after the letter screen, so it
                            // sits on top of it.
                            NightLetterCollectActivity.startActivity(activity)

                        }
                        // 나잇레터 안내 페이지
                        LinksType.PARENTS_NIGHT_LETTER_INTRODUCE.actionString -> {
                            // This is the inverse of the gate above: a subscriber goes straight to
                            // the letter screen, and anyone else gets the introduce screen with
                            // false.
                            val isSubscribeLetter = PreferenceUtils.getBoolean(activity, "IS_SUBSCRIBE_LETTER_KEY")
                            if (isSubscribeLetter) {
                                NightLetterActivity.startActivity(activity)
                                return
                            }
                            NightLetterIntroduceActivity.startActivity(activity, false)
                        }
                        // 부모, 돌보미 - 홈 스키마
                        LinksType.SITTER_HOME_SCHEME.actionString -> {
                            // Menu 3 only, with no arguments; the host check above already limited
                            // which user types get here.
                            navView?.selectMenu(3)
                        }
                        // 부모 - 샵 스키마
                        LinksType.PARENTS_SHOP_SCHEME.actionString -> {
                            // Menu 4 only, with no arguments and no screen launch.
                            navView?.selectMenu(4)
                        }
                        // 돌보미 - 돌봄샵
                        LinksType.SITTER_SHOP.actionString -> {

                        }
                        // 부모 - 답장이 필요한 계약 상세 페이지
                        LinksType.PARENTS_REQUIRE_RESPONSE.actionString -> {
                            // Menu 3 with ParentsMangeContractParams(0) is selected before the
                            // parameters are checked. A link missing contract type or index still
                            // switches the tab and then stops through return@let.
                            navView?.selectMenu(
                                3,
                                args = BottomMenuArgs.ParentsMangeContractParams(0)
                            )

                            // Unlike the sitter branches, contract type here has no
                            // CONTRACT_PREFIX_TYPE fallback.
                            val contractType =
                                it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                    ?: return@let

                            val contractIdx =
                                it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)
                                    ?: return@let

                            // Both values are trimmed and parsed to Int. isNewTask = true is
                            // passed through to the applicant screen.
                            ContractApplicantInfoActivity.startActivity(
                                context = activity,
                                contractIdx = contractIdx.trim().toInt(),
                                contractType = contractType.trim().toInt(),
                                isNewTask = true
                            )
                        }
                        // 회원 탈퇴
                        LinksType.COMMON_GO_TO_SECESSION.actionString -> {
                            // No parameters; the withdraw screen opens for any user who passed the
                            // host check.
                            WithdrawMemberActivity.startActivity(activity)
                        }
                        // 채팅 화면
                        LinksType.COMMON_GO_TO_CHAT.actionString -> {
                            // A missing channel_url becomes an empty string. That empty string
                            // stops the branch before any tab change.
                            val channelUrl = it?.getQueryParameter("channel_url") ?: ""

                            if (channelUrl.isEmpty()) {
                                return@let
                            }

                            // Only a non-empty channel URL gets here. Menu 2 is selected first,
                            // then the chat room is started with that URL.
                            navView?.selectMenu(2)

                            // 채팅 화면 열기
                            ChattingRoomActivity.startActivity(activity, channelUrl)
                        }
                        // 성장 기록 화면 열기
                        LinksType.PARENTS_GO_TO_HEALTH_CHILD_SPEC.actionString -> {
                            // The development main screen always opens first. The record history
                            // opens on top of it only when BABY_IDX is present; otherwise the
                            // branch stops after the main screen.
                            ChildDevelopmentMainActivity.startActivity(activity)

                            // babyIdx가 없는 경우 메인 화면만 진입
                            val babyIdx = it?.getQueryParameter(LinksType.BABY_IDX.actionString)
                                ?: return@let

                            // The trimmed BABY_IDX is parsed to Int before being passed to the
                            // record history screen.
                            ChildDevelopmentRecordHistoryActivity.startActivity(
                                activity,
                                babyIdx.trim().toInt()
                            )
                        }
                        // 돌보미- 요양 보호사 교육 신청하기 액션인 경우
                        LinksType.SITTER_EDUCATION_APPLY.actionString -> {
                            // is_offline is required; without it nothing opens.
                            val isOffline =
                                it?.getQueryParameter("is_offline") ?: return@let
                            // Any non-zero integer counts as offline: "1" and "2" give true, and
                            // "0" gives false.
                            EducationListActivity.startActivity(activity, isOffline.toInt() != 0)
                        }
                        // 돌보미 - 지원자에 대한 답장을 완료한 경우: 아래 페이지로 이동
                        LinksType.SITTER_APPLY_COMPLETE.actionString -> {
                            // Each key has a fallback. Contract type is read from CONTRACT_TYPE,
                            // then CONTRACT_PREFIX_TYPE.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                                ?: return@let

                            // The index is read from CONTRACT_IDX, then _CONTRACT_IDX.
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)
                                ?: it?.getQueryParameter(LinksType._CONTRACT_IDX.actionString)
                                ?: return@let

                            // All three values must be present, or the branch returns without
                            // opening anything.
                            val contractProductType =
                                it?.getQueryParameter(LinksType.CONTRACT_PRODUCT_TYPE.actionString)
                                    ?: return@let

                            // Arguments go in the order type, index, product type, each trimmed
                            // and parsed to Int.
                            SitterApplyListActivity.startActivity(
                                activity,
                                contractType.trim().toInt(),
                                contractIdx.trim().toInt(),
                                contractProductType.trim().toInt()
                            )
                        }
                        // 돌보미 - 연동형 계약에 매칭 되었을 때
                        LinksType.SITTER_CONTRACT_MATCHED.actionString -> {
                            // Parent accounts are turned away here, on top of the earlier host
                            // check, before any parameter is read.
                            if (userType == UserType.PARENT) return@let

                            // Same two-key fallbacks as the apply-complete branch. The tab switch
                            // below waits until both values are found.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                                ?: return@let

                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)
                                ?: it?.getQueryParameter(LinksType._CONTRACT_IDX.actionString)
                                ?: return@let


                            // Menu 1 is selected, then the contract list and the preview are
                            // started in that order, so the preview sits above the list. The
                            // preview always gets the fixed product type constant, false and true.
                            navView?.selectMenu(1)

                            // 백 스택에 하나를 쌓아둔다
                            activity.startActivity<ContractManageListForSitterActivity>()

                            // 계약 미리보기 화면 원본
                            ContractInfoForSitterActivity.startActivity(
                                activity,
                                contractIdx.trim().toInt(),
                                contractType.trim().toInt(),
                                ProductInfoModel.ProductType.LORNERA.value,
                                false,
                                true
                            )
                        }
                        // 부모 - 쿠폰함으로 이동: 부모 마이페이지 - 쿠폰함 화면
                        LinksType.PARENTS_GO_TO_COUPON_BOX.actionString -> {
                            CouponBoxActivity.startActivity(activity)
                        }
                        // 부모 - 지원 연동형 매칭 내 계약 지원자 상세 보기
                        LinksType.PARENTS_APPLY_TO_CONTRACT.actionString -> {
                            // The inner let rebinds it to the non-null Uri, so return@let here
                            // leaves only this inner block. Since nothing follows it, the call
                            // still ends.
                            it?.let {
                                val contractType = it.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                    ?: it.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                                val contractIdx = it.getQueryParameter(LinksType.CONTRACT_IDX.actionString)

                                // In this branch the index has no _CONTRACT_IDX fallback, unlike
                                // the sitter branches.
                                if (contractType == null || contractIdx == null) {
                                    return@let
                                }

                                // The tab switch happens only after both values are present.
                                navView?.selectMenu(
                                    3,
                                    args = BottomMenuArgs.ParentsMangeContractParams(0)
                                )

                                // The fourth argument, true, is passed positionally and is the
                                // same isNewTask flag named in the require-response branch.
                                ContractApplicantInfoActivity.startActivity(
                                    context = activity,
                                    contractIdx = contractIdx.trim().toInt(),
                                    contractType = contractType.trim().toInt(),
                                    true
                                )
                            }
                        }
                        // 부모 - 돌봄 종료
                        LinksType.PARENTS_LORNERA_END.actionString -> {
                            // Only the menu changes: menu 1 with ParentsHomeParams(true), and no
                            // screen is launched.
                            val menuParams = BottomMenuArgs.ParentsHomeParams(true)
                            navView?.selectMenu(1, args = menuParams)
                        }
                        // 부모 - 결제 완료
                        LinksType.PARENTS_ONE_DAY_MATCHING_COMPLETE.actionString,
                        LinksType.PARENTS_PERIODIC_IN_HOUSE_MATCHING_COMPLETE.actionString,
                        LinksType.PARENTS_SHORT_MATCHING_COMPLETE.actionString,
                        // 부모 - 내일 돌봄 시작
                        LinksType.PARENTS_PERIODIC_IN_HOUSE_START_TOMORROW.actionString,
                        LinksType.PARENTS_SHORT_START_TOMORROW.actionString,
                        // 부모 - 오늘 돌봄 시작
                        LinksType.PARENTS_ONE_DAY_START_TODAY.actionString,
                        LinksType.PARENTS_PERIODIC_IN_HOUSE_START_TODAY.actionString,
                        LinksType.PARENTS_SHORT_START_TODAY.actionString -> {
                            // 부모 메뉴 계약 탭으로 이동
                            navView?.selectMenu(
                                3,
                                args = BottomMenuArgs.ParentsMangeContractParams(1)
                            )
                        }
                        // 돌보미 - 강력 추천 공고(일반형) 화면 열기
                        LinksType.SITTER_RECOMMENDATION_CONTRACT.actionString -> {
                            // Index and type are optional at first, so the tab switch below
                            // happens even without them.
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                            // Product type is mapped to search arguments. "2" after trimming gives
                            // SearchContractParams(1, false); any other value gives
                            // SearchContractParams(0, false). A missing parameter leaves the
                            // arguments null.
                            val productType = it?.getQueryParameter(LinksType.CONTRACT_PRODUCT_TYPE.actionString)
                                ?.let { productTypes ->
                                    SearchContractParams(if (productTypes.trim() == "2") 1 else 0, false)
                                }

                            // Menu 1 is switched with those arguments, possibly null, before the
                            // contract parameters are checked.
                            navView?.selectMenu(
                                menuId = 1,
                                args = productType
                            )

                            // Only after the tab switch does a missing index or type stop the
                            // branch, so such a link still changes the tab.
                            if (contractIdx == null || contractType == null) {
                                return@let
                            }

                            // The preview gets the same fixed product type constant, false and
                            // true, as in the matched-contract branch.
                            ContractInfoForSitterActivity.startActivity(
                                activity,
                                contractIdx.trim().toInt(),
                                contractType.trim().toInt(),
                                ProductInfoModel.ProductType.LORNERA.value,
                                false,
                                true
                            )
                        }
                        // 돌보미 - 결제 완료
                        LinksType.SITTER_PERIODIC_IN_HOUSE_MATCHING_COMPLETE.actionString,
                        LinksType.SITTER_SHORT_MATCHING_COMPLETE.actionString,
                        LinksType.SITTER_ONE_DAY_MATCHING_COMPLETE.actionString,
                        // 돌보미 - 내일 돌봄 시작
                        LinksType.SITTER_PERIODIC_IN_HOUSE_START_TOMORROW.actionString,
                        LinksType.SITTER_SHORT_START_TOMORROW.actionString,
                        // 돌보미 - 오늘 돌봄 시작
                        LinksType.SITTER_SHORT_START_TODAY.actionString,
                        LinksType.SITTER_ONE_DAY_START_TODAY.actionString,
                        LinksType.SITTER_PERIODIC_IN_HOUSE_START_TODAY.actionString -> {
                            // This body is shared by every listed sitter status link: menu 1 is
                            // selected, and no parameter is read.
                            navView?.selectMenu(1)

                            // The contract list is started after the tab switch and carries no
                            // extras.
                            activity.startActivity<ContractManageListForSitterActivity>()
                        }
                        // 돌보미 - 재 구독 결제 완료
                        LinksType.SITTER_RESUBSCRIBE_PAYMENT_COMPLETE.actionString -> {
                            // Contract type keeps its CONTRACT_PREFIX_TYPE fallback, but the index
                            // is read only from CONTRACT_IDX here.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)

                            // Nothing happens, not even the tab switch, unless both values are
                            // present.
                            if (contractType == null || contractIdx == null) {
                                return@let
                            }

                            // Menu 1 first, then the list, then the schedule screen, so the
                            // schedule sits on top.
                            navView?.selectMenu(1)

                            // 백 스택에 하나를 쌓아둔다
                            activity.startActivity<ContractManageListForSitterActivity>()

                            // requireDiffData = true is passed through, along with the parsed
                            // index and type.
                            ContractScheduleActivity.startActivity(
                                context = activity,
                                contractIdx = contractIdx.trim().toInt(),
                                contractType = contractType.trim().toInt(),
                                requireDiffData = true
                            )
                        }
                        // 부모 - 재구독 계약 추가
                        LinksType.PARENTS_ADD_RESUBSCRIBE_CONTRACT.actionString -> {
                            // Same lookup as the sitter resubscribe branch: a type fallback, and
                            // an index without a fallback.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)

                            if (contractType == null || contractIdx == null) {
                                return@let
                            }

                            // Menu 3 with ParentsMangeContractParams(0) is selected only after
                            // both values are found.
                            navView?.selectMenu(3, args = BottomMenuArgs.ParentsMangeContractParams(0))

                            // Arguments are index, type, and the fixed value 18, passed unchanged.
                            ContractInfoForParentsActivity.startActivity(
                                activity, contractIdx.trim().toInt(), contractType.trim().toInt(), 18
                            )
                        }
                        // The sitter additional-payment link uses the same type fallback. Without
                        // both values, nothing runs.
                        LinksType.SITTER_ADDITIONAL_PAYMENT.actionString -> {
                            // Type falls back to CONTRACT_PREFIX_TYPE; the index has no fallback.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)


                            // This check comes before any tab switch, so an incomplete link leaves
                            // the screen untouched.
                            if (contractType == null || contractIdx == null) {
                                return@let
                            }

                            // 백 스택 쌓는 순서
                            navView?.selectMenu(1)

                            // 백 스택에 하나를 쌓아둔다
                            activity.startActivity<ContractManageListForSitterActivity>()

                            // 두번째 스택에도 쌓아둔다
                            activity.startActivity<ContractAdditionalWorkingActivity>(
                                "CONTRACT_IDX_EXTRA_KEY" to contractIdx.trim().toInt(),
                                "CONTRACT_TYPE_EXTRA_KEY" to contractType.trim().toInt()
                            )
                        }
                        // 부모 - 추가 결제 요청: 튜토리얼을 본 경우 미확인 추가 결제 목록 열기
                        LinksType.PARENTS_ADDITIONAL_PAYMENT.actionString,
                        -> {
                            // Parameter lookup matches the sitter additional-payment branch. The
                            // trailing comma in the label list is allowed by Kotlin.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)


                            if (contractType == null || contractIdx == null) {
                                return@let
                            }

                            // Menu 3 with ParentsMangeContractParams(1) is selected once both
                            // values exist.
                            navView?.selectMenu(
                                3,
                                args = BottomMenuArgs.ParentsMangeContractParams(1)
                            )

                            // Reads the showAdditionalPaymentTutorial preference, which gates the
                            // list below.
                            val isShowedTutorial = PreferenceUtils.getBoolean(
                                activity,
                                "showAdditionalPaymentTutorial"
                            )
                            // When the flag is false, the link ends on menu 3 without opening the
                            // list. Note that this screen takes type before index.
                            if (isShowedTutorial) {
                                ContractAdditionalUnConfirmListActivity.startActivity(
                                    activity,
                                    contractType.trim().toInt(),
                                    contractIdx.trim().toInt(),
                                )
                            }
                        }
                        // 부모 - 추가 결제 완료하거나(결제 완료), 추가 결제 실패하는 경우(결제 실패)에 보내지는 경우
                        LinksType.PARENTS_ADDITIONAL_PAYMENT_PAY_FINISH.actionString,
                        LinksType.PARENTS_ADDITIONAL_PAYMENT_REFUND_FINISH.actionString -> {
                            // The pay-finish and refund-finish links share this body, with the
                            // same type fallback and an index without a fallback.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                ?: it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)


                            if (contractType == null || contractIdx == null) {
                                return@let
                            }

                            // Menu 3 with ParentsMangeContractParams(0) is selected, then the
                            // usage history list and the detail are started in that order.
                            navView?.selectMenu(
                                3,
                                args = BottomMenuArgs.ParentsMangeContractParams(0)
                            )

                            // 백 스택 2개 쌓이는 순서
                            UsageHistoryActivity.startActivity(activity)
                            // The detail opens above the history list. It takes type before index.
                            UsageDetailActivity.startActivity(
                                activity,
                                contractType.trim().toInt(),
                                contractIdx.trim().toInt()
                            )
                        }
                        // 부모 - 크레딧 내역
                        LinksType.PARENTS_GO_TO_CREDIT.actionString -> {
                            // No parameters; the credit history opens directly.
                            CreditHistoryActivity.startActivity(activity)
                        }
                        // 부모 - 친구 초대
                        LinksType.PARENTS_GO_TO_INVITE_FRIEND.actionString -> {
                            InviteFriendForParentsActivity.startActivity(activity)
                        }
                        // 돌보미 - 친구 초대
                        LinksType.SITTER_GO_TO_INVITE_FRIEND.actionString -> {
                            InviteFriendForSitterActivity.startActivity(activity)
                        }
                        // 돌보미 - 지급 내역 열기
                        LinksType.SITTER_GO_TO_ACTIVITY_HISTORY.actionString -> {
                            // This opens the same list screen as the paid-wage branch, but never
                            // the detail.
                            SitterPaymentStateListActivity.startActivity(activity)
                        }
                        // 돌보미 - 계좌 관리 - 목록
                        LinksType.SITTER_GO_TO_BANK_ACCOUNT.actionString -> {
                            // Started through Anko's reified startActivity with no extras, like
                            // the certification screen below.
                            activity.startActivity<BankAccountActivity>()
                        }
                        // 돌보미 - 자격 인증 센터
                        LinksType.SITTER_GO_TO_QUALIFYING.actionString -> {
                            activity.startActivity<SitterCertificationActivity>()
                        }
                        // 돌보미 - 마일리지 히스토리 화면 열기
                        LinksType.SITTER_GO_TO_MILEAGE.actionString -> {
                            MileageHistoryActivity.startActivity(activity)
                        }
                        // 돌보미 - 단기 or 1일 계약 미리보기 화면 열기
                        LinksType.SITTER_CONTRACT_INFO.actionString -> {
                            // Menu 1 is switched before any parameter is read, so a link without
                            // contract type or index still changes the tab.
                            navView?.selectMenu(1)

                            // The run block only wraps the CONTRACT_PREFIX_TYPE fallback; its
                            // return@let leaves the outer let and ends the call.
                            val contractType = it?.getQueryParameter(LinksType.CONTRACT_TYPE.actionString)
                                // 이전 버전 대응
                                ?: run {
                                    it?.getQueryParameter(LinksType.CONTRACT_PREFIX_TYPE.actionString)
                                        ?: return@let
                                }

                            // The index is required and has no fallback here.
                            val contractIdx = it?.getQueryParameter(LinksType.CONTRACT_IDX.actionString)
                                ?: return@let

                            // contractType is already a String, so toString() returns it unchanged
                            // before trimming and parsing.
                            ContractInfoForSitterActivity.startActivity(
                                activity,
                                contractIdx.trim().toInt(),
                                contractType.toString().trim().toInt(),
                                ProductInfoModel.ProductType.LORNERA.value,
                                false,
                                true
                            )
                        }
                        // 돌보미 - 계약 목록 조회하기(일반형 또는 단기형)
                        LinksType.SITTER_GO_TO_SEARCH_CONTRACT.actionString -> {
                            // SEARCH_CONTRACT_TYPE is optional. A missing value gives null, which
                            // is not equal to 1.
                            val searchType = it?.getQueryParameter(LinksType.SEARCH_CONTRACT_TYPE.actionString)
                                ?.trim()
                                ?.toInt()

                            // Menu 1 is always selected for this action.
                            navView?.selectMenu(1)
                            // Only a search type of 1 also starts the apply list, with no extras.
                            // Every other value leaves just the tab switch.
                            if (searchType == 1) {
                                activity.startActivity<SitterApplyListActivity>()
                            }
                        }
                        // 공통 - 만보기
                        LinksType.COMMON_GO_TO_PEDOMETER.actionString -> {
                            // Opens the pedometer screen with the flag true for every caller.
                            PedometerMainActivity.startActivity(activity, true)
                        }
                        // 공통 - 웹 페이지 열기
                        LinksType.COMMON_GO_TO_WEB.actionString -> {
                            // A missing token flag gives null and is treated like any value other
                            // than 1.
                            val requireToken = it?.getQueryParameter(LinksType.REQUIRE_TOKEN.actionString)
                                ?.trim()
                                ?.toInt()
                            // REDIRECT_URL is the only required parameter; without it no web view
                            // opens.
                            val redirectURL = it?.getQueryParameter(LinksType.REDIRECT_URL.actionString)
                                ?.trim()
                                ?: return@let

                            // A missing title becomes an empty string, which is passed on as is.
                            val title = it?.getQueryParameter(LinksType.TITLE.actionString)
                                ?.trim()
                                ?: ""

                            val tokenParams = mutableMapOf<String, String>()
                            // The token goes only to the app's own web hosts.
                            if (requireToken == 1 && Network.isOwnWebHost(redirectURL)) {
                                // The token is added only for a flag of 1 and a URL accepted by
                                // Network.isOwnWebHost. If no user token is held, the parameter is
                                // still added with an empty value.
                                val userToken = BaseApplication.instance?.userToken ?: ""
                                // The map key is token, so the helper below adds it under that
                                // name.
                                tokenParams["token"] = userToken
                            }

                            // CommonUtils.getURLWithParams merges the map into the parsed URL. An
                            // empty map is passed when no token applies.
                            val urlWithParams = CommonUtils.getURLWithParams(Uri.parse(redirectURL), tokenParams)

                            // If the helper returns an empty string, no web view is started.
                            if (urlWithParams.isEmpty()) {
                                return@let
                            }

                            // The final URL and title are passed with the flag false.
                            CommonWebViewActivity.startActivity(activity, urlWithParams, title, false)
                        }
                        // 돌보미 - MBTI 열기
                        LinksType.SITTER_GO_TO_MBTI.actionString -> {
                            // A fixed external address, opened as is without any token or title.
                            val url = "https://www.16personalities.com/ko/%EB%AC%B4%EB%A3%8C-%EC%84%B1%EA%B2%A9-%EC%9C%A0%ED%98%95-%EA%B2%80%EC%82%AC"
                            // Uses Anko's browse to open the device browser, not the in-app web
                            // view.
                            activity.browse(url)
                        }
                        else -> {
                            // Any action string without a branch above lands here and shows a
                            // dialog prompting the user to update. The dialog's button behaviour
                            // comes from CheckActionCallback, bound to the same activity.
                            CheckActionDialogFragment.newInstance(
                                "지금 업데이트 하고 새로운 기능을 사용해 보세요!",
                                CheckActionCallback(activity)
                            ).show(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
        }
    }
}
