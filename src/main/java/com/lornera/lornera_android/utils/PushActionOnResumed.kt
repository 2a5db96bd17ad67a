/*
 * Turns the extras of an opened push notification into in-app navigation. It logs the click, shows
 * a notice for deprecated actions, and abandons a stopped host activity after recording a
 * non-fatal Crashlytics report. Otherwise it matches the action string against a long chain of
 * LinksType values. Each branch may switch the bottom menu tab through navView, start one or more
 * screens, or both; several branches vary or restrict the target by userType. Any action string
 * that no branch matches ends in a dialog prompting an app update.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.lornera.lornera_android.common.call.IncomingCallActivity
import com.lornera.lornera_android.common.chat.view.ChattingRoomActivity
import com.lornera.lornera_android.common.pedometer.view.PedometerMainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.bottom_menu.BottomMenuView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.biz_email_verification.view.BizEmailVerificationActivity
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordHistoryActivity
import com.lornera.lornera_android.parents.child_development.view.ChildDevelopmentMainActivity
import com.lornera.lornera_android.parents.commute_record_pending.view.CommuteRecordPendingActivity
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.contract_manage.view.SelectContractTypeBottomSheet
import com.lornera.lornera_android.parents.coupon_box.view.CouponBoxActivity
import com.lornera.lornera_android.parents.credit_history.view.CreditHistoryActivity
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.parents.money.main.view.MoneyMainActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterCollectActivity
import com.lornera.lornera_android.parents.night_letter.view.NightLetterIntroduceActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageDetailActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import com.lornera.lornera_android.sitter.apply_list.view.SitterApplyListActivity
import com.lornera.lornera_android.sitter.bank_account_new.view.BankAccountActivity
import com.lornera.lornera_android.sitter.certification_center.view.SitterCertificationActivity
import com.lornera.lornera_android.sitter.commute_record.view.CommuteRecordActivity
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.sitter.contract_manage_new.view.ContractManageListForSitterActivity
import com.lornera.lornera_android.sitter.mileage.view.MileageHistoryActivity
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateDetailActivity
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateListActivity
import com.lornera.lornera_android.sitter.sitter_editable_profile_new.view.SitterEditableProfileActivity
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.startActivity

/**
 * Implements the Kotlin function type () -> Unit, so an instance can be stored or passed wherever
 * a no-argument function is expected and run by calling it. All routing reads from bundle and acts
 * on activity. navView is nullable, and every tab switch goes through a safe call, so without it
 * only the activity launches and dialogs happen.
 */
class PushActionOnResumed(
    private val doOnResumedActivity: Activity,
    private val bundle: Bundle?,
    private val activity: BaseActivity<*>,
    private val navView: BottomMenuView?,
    private val userType : UserType
) :
    (() -> Unit) {
    /**
     * Does nothing when bundle is null or carries no REQUEST_ACTION string. Otherwise runs the
     * whole sequence (log, deprecated check, stopped check, routing) once per call, with no state
     * kept between calls.
     */
    override fun invoke() {
        bundle?.let { bundle ->
            bundle.getString(LinksType.REQUEST_ACTION.actionString)?.let { actionString ->
                var pushIdx : String? = bundle.getString(LinksType.PUSH_IDX.actionString, null)
                // Click logging happens before every other check, so a push is counted even when
                // it is later rejected as deprecated or dropped because the activity is stopped.
                if (!pushIdx.isNullOrEmpty()) {
                    // The value is trimmed before parsing, so an extra like " 42 " is logged as
                    // 42.
                    LinksUtils.pushClickLogging(pushIdx.trim().toInt())
                }
                // The lookup may return null for a string it does not know. Null does not stop
                // processing: the string still goes through the chain below and, if nothing
                // matches, reaches the update dialog at the end.
                val link = LinksType.getActionByActionString(actionString)
                // Only a known action flagged as deprecated is blocked here. A null link skips
                // this check.
                if(link != null && link.isDeprecated) {
                    // Shows a notice dialog and shows no screen for the push.
                    NoticeDialogFragment.newInstance(
                        "지원이 종료된 기능이에요."
                    ).show(activity.supportFragmentManager, null)
                    // Returning here also skips the stopped-activity check, so a deprecated push
                    // never finishes the activity.
                    return
                }

                // A stopped host cannot safely show the target screens, so the push is abandoned.
                // The activity is finished and no tab switch or launch is attempted.
                if (activity.mStopped) {
                    // The custom keys attach the raw action string and push index to the report. A
                    // missing index is recorded as an empty string rather than null.
                    val keysAndValues = CustomKeysAndValues.Builder()
                        .putString("action", actionString)
                        .putString("push_idx", pushIdx ?: "")
                        .build()
                    // Recorded as a non-fatal exception, so the app keeps running while the report
                    // still reaches Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(Exception("Activity is stopped status"), keysAndValues)
                    // Finishing the activity, rather than leaving it in place, means nothing is
                    // left half-routed. Nothing after this call runs for this push.
                    activity.finish()
                    return
                }

                // Each branch compares plain strings against a LinksType's actionString, and the
                // first equal one wins. An action matches exactly one branch unless two LinksType
                // entries share the same string.
                if (actionString == LinksType.PUSH_PARENTS_SEOUL_CLEANING_2025_COMMUTE_RECORD_PENDING.actionString) {
                    // Switches to tab 1 with home parameters before the pending-record screen is
                    // launched, so that tab is underneath when the user backs out.
                    navView?.selectMenu(
                        1, false,
                        BottomMenuModel.BottomMenuArgs.ParentsHomeParams(true)
                    )
                    // Started after the tab switch, so it opens over the home tab.
                    CommuteRecordPendingActivity.launch(activity)
                } else if (actionString == LinksType.PUSH_PARENTS_SEOUL_GASA_2025.actionString) {
                    // Opens the housekeeping-contract type picker directly, with no tab change.
                    WriteHousekeepingContractSelectTypeActivity.startActivity(activity)
                } else if (actionString == LinksType.PUSH_PARENTS_SEOUL_GASA_2025_TICKET.actionString) {
                    // Opens the ticket purchase screen directly, with no tab change.
                    BuySeoulCleaningTicketActivity.launch(activity)
                } else if (actionString == LinksType.PUSH_SITTER_SEOUL_CLEANING_COMMUTE_RECORD.actionString) {
                    // Sitter-side commute record screen, opened without a tab change.
                    CommuteRecordActivity.launch(activity)
                } else if (actionString == LinksType.PUSH_PARENTS_KB_SMALL_BUSINESS_APPROVED.actionString) {
                    // Only the tab changes here; no extra screen is started.
                    navView?.selectMenu(
                        1, false,
                        BottomMenuModel.BottomMenuArgs.ParentsHomeParams(true)
                    )
                } else if (actionString == LinksType.PUSH_PARENTS_KB_SMALL_BUSINESS_REFUNDED.actionString) {
                    // Missing or unparsable values collapse to -1. For example, "12 " becomes 12
                    // after trimming, while "abc" throws inside the try and yields -1.
                    val contractIdx = try {
                        bundle.getString(LinksType.CONTRACT_IDX.actionString)?.trim()?.toInt() ?: -1
                    } catch (e: Exception) {
                        -1
                    }
                    // Parsed the same way as contractIdx, so a missing or non-numeric flag also
                    // becomes -1.
                    val isLong = try {
                        bundle.getString(LinksType.IS_LONG.actionString)?.trim()?.toInt() ?: -1
                    } catch (e: Exception) {
                        -1
                    }
                    // Both values must be present and numeric. If either is -1, this push opens
                    // nothing at all.
                    if (contractIdx != -1 && isLong != -1) {
                        // Note the argument order: isLong is passed before contractIdx.
                        UsageDetailActivity.startActivity(activity, isLong, contractIdx)
                    }
                } else if (actionString == LinksType.PUSH_SEOUL_FOREIGNER_PRE_REGISTRATION.actionString) {
                    // -1 is passed as the first argument along with true.
                    PreApplicationActivity.startActivity(activity, -1, true)
                } else if (actionString == LinksType.PUSH_PARENTS_BIZ_VERIFIED.actionString) {
                    // Opens the verification screen with true as its flag.
                    BizEmailVerificationActivity.startActivity(activity,true)
                } else if (actionString == LinksType.PUSH_PARENTS_CLOCK_INOUT.actionString) {
                    // Same -1 fallback parsing as in the refund branch above.
                    val contractIdx = try {
                        bundle.getString(LinksType.CONTRACT_IDX.actionString)?.trim()?.toInt() ?: -1
                    } catch (e: Exception) {
                        -1
                    }
                    // A missing or non-numeric value becomes -1 here as well.
                    val isLong = try {
                        bundle.getString(LinksType.IS_LONG.actionString)?.trim()?.toInt() ?: -1
                    } catch (e: Exception) {
                        -1
                    }
                    // Unlike most branches, the tab switch sits inside the validity check: with a
                    // bad index neither the tab nor the screen changes.
                    if (contractIdx != -1 && isLong != -1) {
                        // Tab 3 with ParentsMangeContractParams(1), then the check-in/out screen
                        // is started above it.
                        navView?.selectMenu(3, false, BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams(1))
                        // Note the argument order: contractIdx is passed before isLong.
                        ManageCheckInoutActivity.launch(activity, contractIdx, isLong)
                    }
                } else if (actionString == LinksType.PUSH_PARENTS_RECEIVED_COUPANG_PRODUCT.actionString
                    || actionString == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.actionString
                    || actionString == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD_ALL.actionString
                    || actionString == LinksType.PUSH_PARENTS_RECEIVED_EXIT_UNTIL_24_HOURS.actionString
                    || actionString == LinksType.PUSH_PARENTS_RECEIVED_THEME_PRODUCT.actionString
                ) {
                    // Text extras default to an empty string, and the extra ?: "" also covers a
                    // key stored with an explicit null value.
                    val contents = bundle.getString(LinksType.CONTENTS.actionString, "") ?: ""
                    // A missing keyword index becomes -1. A present value is trimmed and parsed
                    // with no fallback.
                    val keywordIdx = bundle.getString(LinksType.KEYWORD_PUSH_IDX.actionString)?.trim()?.toInt() ?: -1
                    // The tag index follows the same rule: -1 when absent, otherwise trimmed and
                    // parsed.
                    val tagIdx = bundle.getString(LinksType.TAG_IDX.actionString)?.trim()?.toInt() ?: -1
                    // Title follows the same empty-string default as contents.
                    val title = bundle.getString(LinksType.TITLE.actionString, "") ?: ""
                    // Category indexes are kept as the raw trimmed string, empty when absent.
                    val categoryIdxs = bundle.getString(LinksType.CATEGORY_IDXS.actionString)?.trim() ?: ""
                    // All five shop pushes open tab 4. They differ only in the push code from
                    // getPushCodeByAction, which travels inside ShopPushParams with the other
                    // extras.
                    navView?.selectMenu(
                        4, false,
                        BottomMenuModel.BottomMenuArgs.ShopPushParams(keywordIdx, contents, categoryIdxs, title, tagIdx, LinksType.getPushCodeByAction(actionString))
                    )
                } else if (actionString == LinksType.PUSH_SITTER_GO_PAYMENT_STATE.actionString) {
                    // 정산관리
                    SitterPaymentStateListActivity.startActivity(activity)
                    // The list is started before this check, so when a paid date is present the
                    // detail opens on top of the list.
                    val paidDate = bundle.getString(LinksType.PAID_DATE.actionString, null)
                    if (!paidDate.isNullOrEmpty()) {
                        // The raw paid-date string is passed through unparsed.
                        SitterPaymentStateDetailActivity.startActivity(activity, paidDate)
                    }
                } else if (actionString == LinksType.PUSH_SITTER_GO_MANAGE_BANK_ACCOUNT.actionString) {
                    // 계좌관리 화면
                    activity.startActivity<BankAccountActivity>()
                } else if (actionString == LinksType.PUSH_PARENTS_MONEY.actionString) {
                    // Opens the money main screen directly.
                    MoneyMainActivity.startActivity(activity)
                } else if (actionString == LinksType.PUSH_PARENTS_WRITE_CONTRACT.actionString) {
                    // Uses Anko's reified startActivity, which builds the intent from the type
                    // with no extras.
                    activity.startActivity<ContractWriteSelectTypeActivity>()
                } else if (actionString == LinksType.PARENTS_PARENTING_SENSE.actionString) {
                    // Only the tab index is given, so selectMenu receives no extra arguments for
                    // tab 5.
                    navView?.selectMenu(5)
                } else if (actionString == LinksType.NIGHT_LETTER.actionString) {
                    // 나이트레터 피드
                    // 수신 체크
                    if (!PreferenceUtils.getBoolean(activity, "IS_SUBSCRIBE_LETTER_KEY")) {
                        // 미수신
                        NightLetterIntroduceActivity.startActivity(activity, false)
                    }
                    // Always started, even when the introduction was started just before it for a
                    // non-subscriber. Both screens are launched, the feed after the introduction.
                    NightLetterActivity.startActivity(activity)
                } else if (actionString == LinksType.NIGHT_LETTER_LIKE.actionString) {
                    // 찜한 레터 리스트
                    // 수신 체크
                    if (!PreferenceUtils.getBoolean(activity, "IS_SUBSCRIBE_LETTER_KEY")) {
                        // 미수신
                        NightLetterIntroduceActivity.startActivity(activity, false)
                    }
                    // Same subscription handling as the feed branch, then the feed and the
                    // liked-letter collection are both started.
                    NightLetterActivity.startActivity(activity)
                    // Started after the feed, so leaving the collection returns to the feed.
                    NightLetterCollectActivity.startActivity(activity)
                } else if (actionString == LinksType.NIGHT_LETTER_INTRODUCE.actionString) {
                    // 나이트레터 소개
                    // 수신 체크
                    if (!PreferenceUtils.getBoolean(activity, "IS_SUBSCRIBE_LETTER_KEY")) {
                        // 미수신
                        NightLetterIntroduceActivity.startActivity(activity, false)
                    } else {
                        // Unlike the two branches above, this one starts either the introduction
                        // or the feed, never both.
                        NightLetterActivity.startActivity(activity)
                    }
                } else if (actionString == LinksType.SITTER_HOME.actionString) {
                    // 시터 홈화면(게시판)
                    navView?.selectMenu(3)
                } else if (actionString == LinksType.PARENTS_SHOP.actionString) {
                    // 스토어
                    navView?.selectMenu(4)
                } else if (actionString == LinksType.SITTER_SHOP.actionString) {
                } else if (actionString == LinksType.HEALTH_CHILD_SPEC.actionString) {
                    // 아이 성장 관리
                    ChildDevelopmentMainActivity.startActivity(activity)
                    // Only when a baby index is present is the record history opened over the main
                    // growth screen. The index is trimmed and parsed before use.
                    bundle.getString(LinksType.BABY_IDX.actionString, null)?.let { babyId ->
                        ChildDevelopmentRecordHistoryActivity.startActivity(
                            activity, babyId.trim().toInt()
                        )
                    }
                } else if (actionString == LinksType.SITTER_EDIT_INFO.actionString) {
                    // 시터 프로필 설정
                    navView?.selectMenu(3)
                } else if (actionString == LinksType.MATCHING_COMPLETE.actionString
                    || actionString == LinksType.LORNERA_BEFORE_30MINUTES.actionString
                    || actionString == LinksType.LORNERA_FINISH.actionString
                    || actionString == LinksType.LORNERA_DEPARTURE.actionString
                    || actionString == LinksType.LORNERA_ONGOING.actionString
                ) {
                    // 부모와 매칭 - 시터
                    navView?.let {
                        // Inside navView?.let, so with no bottom menu neither the tab switch nor
                        // the sitter's contract list happens.
                        if (userType == UserType.SITTER) {
                            // Sitters land on tab 1 with the contract list on top.
                            it.selectMenu(1)
                            activity.startActivity<ContractManageListForSitterActivity>()
                        } else {
                            // Parents and any other user type get tab 3 with
                            // ParentsMangeContractParams(1).
                            it.selectMenu(3,false, BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams(1))
                        }
                    }
                } else if (actionString == LinksType.COUPON_ISSUE.actionString
                    || actionString == LinksType.COUPON_EXPIRE.actionString) {
                    // Both coupon actions open the coupon box directly, whatever the user type.
                    CouponBoxActivity.startActivity(activity)
                } else if (actionString == LinksType.APPLY_COMPLETE.actionString) {
                    // 시터 지원내역 리스트
                    navView?.selectMenu(1)
                    // Started after tab 1 is selected, so the apply list opens over that tab.
                    activity.startActivity<SitterApplyListActivity>()
                } else if (actionString == LinksType.MANAGE.actionString) {
                    // 계약관리
                    val isReWrite = bundle.getBoolean(LinksType.IS_RE_WRITE.actionString, false)
                    // Same user-type split as the matching branch, but parents get
                    // ParentsMangeContractParams(0) instead of 1.
                    navView?.let {
                        if (userType == UserType.SITTER) {
                            it.selectMenu(1)
                            activity.startActivity<ContractManageListForSitterActivity>()
                        } else {
                            it.selectMenu(
                                3,
                                false,
                                BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams(0)
                            )
                        }
                    }
                    // Shown after the tab handling, whatever the user type and even when navView
                    // is null. A missing IS_RE_WRITE flag defaults to false.
                    if (isReWrite) {
                        // The contract-type bottom sheet is attached to the activity's fragment
                        // manager with no tag.
                        SelectContractTypeBottomSheet.newInstance().show(activity.supportFragmentManager, null)
                    }
                } else if (actionString == LinksType.PARENTS_WRITTEN_CONTRACT.actionString) {
                    // 계약서 작성 완료 - 부모
                    navView?.selectMenu(
                        3,
                        false,
                        BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams(0)
                    )
                    // Read with getInt, unlike the string-based reads elsewhere. A missing key, or
                    // one stored under another type, gives the -1 default.
                    val idx = bundle.getInt(LinksType.CONTRACT_IDX.actionString, -1)
                    // Contract type is read the same way and also defaults to -1.
                    val type = bundle.getInt(LinksType.CONTRACT_TYPE.actionString, -1)
                    // The tab has already switched; the contract detail opens only when both
                    // integers are present.
                    if (idx != -1 && type != -1) {
                        // The detail opens over tab 3, with 2 passed as the final argument.
                        ContractInfoForParentsActivity.startActivity(
                            activity, idx, type, 2
                        )
                    }
                } else if (actionString == LinksType.CONTRACT_LIST.actionString) {
                    // 계약서 리스트(시터의 지원 리스트 - 계약서 작성 요청 화면)
                    navView?.selectMenu(1)
                } else if (actionString == LinksType.PEDOMETER.actionString) {
                    // 만보기 참여하기
                    PedometerMainActivity.startActivity(activity, true)
                } else if (actionString == LinksType.CHATTING.actionString) {
                    // 채팅 메세지가 온 경우
                    val channelUrl = bundle.getString(LinksType.CHANNEL_URL.actionString)
                    // The chat tab is selected before the channel is checked, so even a push
                    // without a channel lands on the chat list.
                    navView?.selectMenu(2)
                    // The plain return ends invoke entirely, so with no channel URL only the tab
                    // switch happens.
                    if (channelUrl.isNullOrEmpty()) return
                    // The channel URL is non-null here because of the check just above.
                    ChattingRoomActivity.startActivity(activity, channelUrl)
                } else if (actionString == LinksType.CALL.actionString) {
                    // 전화 수신
                    val callId = bundle.getString(LinksType.CALL_ID.actionString, "") ?: ""
                    // Every string extra falls back to an empty string, so IncomingCallActivity
                    // never receives null for them.
                    val callerName = bundle.getString(LinksType.CALLER_NAME.actionString, "") ?: ""
                    // Profile URL follows the same empty-string fallback.
                    val profileUrl = bundle.getString(LinksType.PROFILE_URL.actionString, "") ?: ""
                    // Both boolean flags default to false when absent.
                    val isVideoCall = bundle.getBoolean(LinksType.IS_VIDEO_CALL.actionString, false)
                    // The channel URL defaults to an empty string here, which the emptiness check
                    // below relies on.
                    val channelUrl = bundle.getString(LinksType.CHANNEL_URL.actionString, "") ?: ""
                    // Defaults to false when the key is missing.
                    val isDirectReceive = bundle.getBoolean(LinksType.IS_DIRECT_RECEIVE.actionString, false)
                    // The safe cast yields null when the payload is missing or is not a
                    // MutableMap, and that null is passed on as is.
                    val payload = bundle.getSerializable(LinksType.MESSAGE_DATA.actionString) as? MutableMap<String, Any?>
                    // The chat tab is selected before any call screen opens.
                    navView?.selectMenu(2)

                    // The chat room is started first, so the incoming call screen opens above it.
                    if(channelUrl.isNotEmpty()) {
                        ChattingRoomActivity.startActivity(activity, channelUrl.toString())
                    }
                    // Always started, even when the call id or caller name came in empty.
                    IncomingCallActivity.startActivity(
                        activity,
                        callId,
                        callerName,
                        profileUrl,
                        payload,
                        isVideoCall,
                        isDirectReceive)
                } else if (actionString == LinksType.VIDEO_CALL.actionString) {
                    // 화상 전화 수신
                    val channelUrl = bundle.getString(LinksType.CHANNEL_URL.actionString)
                    // Unlike the voice-call branch, these strings keep their null when absent and
                    // are put into the intent that way.
                    val callId = bundle.getString(LinksType.VIDEO_CALL_ID.actionString)
                    // Caller name may also stay null.
                    val callerName = bundle.getString(LinksType.VIDEO_CALLER_NAME.actionString)
                    // Profile URL may also stay null.
                    val profileUrl = bundle.getString(LinksType.VIDEO_CALL_PROFILE_URL.actionString)
                    // A missing payload, or one that is not a Map, becomes null.
                    val payload = bundle.getSerializable(LinksType.VIDEO_CALL_PAY_LOAD.actionString) as? Map<String, Any?>
                    // The incoming call action defaults to -1 when absent.
                    val action = bundle.getInt(LinksType.INCOMING_CALL_ACTION.actionString, -1)
                    // The chat tab is selected first, as in the voice-call branch.
                    navView?.selectMenu(2)
                    // The chat room opens only for a non-empty channel, and the call screen then
                    // opens above it.
                    if (!channelUrl.isNullOrEmpty()) {
                        // The channel URL is non-null here because of the check just above.
                        ChattingRoomActivity.startActivity(activity, channelUrl)
                    }
                    // Anko's intentFor puts each pair in as an intent extra. newTask adds
                    // FLAG_ACTIVITY_NEW_TASK.
                    activity.startActivity(
                        activity.intentFor<IncomingCallActivity>(
                            LinksType.VIDEO_CALL_ID.actionString to callId,
                            LinksType.VIDEO_CALLER_NAME.actionString to callerName,
                            LinksType.INCOMING_CALL_ACTION.actionString to action,
                            LinksType.VIDEO_CALL_PROFILE_URL.actionString to profileUrl,
                            LinksType.VIDEO_CALL_PAY_LOAD.actionString to payload?.toMap()
                        ).newTask()
                    )
                } else if (actionString == LinksType.ATTENDANT_EVENT.actionString) {
                    // Without a bottom menu this branch does nothing.
                    navView?.let {
                        // Sitters get tab 3; everyone else gets tab 1 with home parameters.
                        if (userType == UserType.SITTER) {
                            it.selectMenu(3)
                        } else {
                            it.selectMenu(1, false, BottomMenuModel.BottomMenuArgs.ParentsHomeParams(true))
                        }
                    }
                } else if (actionString == LinksType.APPLIED_SITTER_LIST.actionString) {
                     // 시터 지원 리스트 (계약서작성확인)
                    if (userType != UserType.SITTER) {
                        // CONTRACT_TYPE is preferred; CONTRACT_PREFIX_TYPE is used only when the
                        // first key is absent or null.
                        val contractType = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                        ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                        // Read as a string and parsed only at launch time, after trimming.
                        val idx = bundle.getString(LinksType.CONTRACT_IDX.actionString, null)
                        // The tab switches even when the contract extras are missing.
                        navView?.selectMenu(3, false, BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams(0))
                        // The applicant screen needs both values. For example, idx "15" with type
                        // "2 " opens contract 15 of type 2.
                        if(idx != null && contractType != null) {
                            // The applicant info screen opens with true as its flag.
                            ContractApplicantInfoActivity.startActivity(activity, idx.trim().toInt(), contractType.trim().toInt(), true)
                        }
                    }
                } else if (actionString == LinksType.SITTER_GO_TO_PROFILE.actionString) {
                    // (인증센터) 시터 프로필 작성·관리
                    if (userType != UserType.PARENT) {
                        // The condition excludes only parents, so sitters and any other user type
                        // reach this screen.
                        navView?.selectMenu(3)
                        // The editable profile opens over tab 3.
                        SitterEditableProfileActivity.startActivity(activity)
                    }
                } else if (actionString == LinksType.SITTER_ACCEPT_LICENSE.actionString
                    || actionString == LinksType.SITTER_GO_TO_LICENSE_CENTER.actionString) {
                    // (인증센터) 챙김시터 인증 증명서 발급
                    // (인증센터) 아이돌보미 위탁기관 자격 확인
                    if (userType != UserType.PARENT) {
                        // Tab 3 is selected before the certification screen opens.
                        navView?.selectMenu(3)
                        // The certification screen is launched with FLAG_ACTIVITY_NEW_TASK.
                        activity.startActivity(activity.intentFor<SitterCertificationActivity>().newTask())
                    }
                } else if(actionString == LinksType.SITTER_REGISTER_EMERGENCY_CONTRACT.actionString) {
                    // (긴급 등록된 자신의 계약서) 계약서 상세보기
                    if (userType != UserType.PARENT) {
                        // Same key fallback as the parent-side contract branches.
                        val contractType = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                            ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                        // The contract index is read as a string and parsed only at launch.
                        val idx = bundle.getString(LinksType.CONTRACT_IDX.actionString, null)
                        // Tab 1 opens with SearchContractParams(0, false) regardless of any
                        // product type in the push.
                        navView?.selectMenu(1, false, BottomMenuModel.BottomMenuArgs.SearchContractParams(0, false))
                        if(idx != null && contractType != null) {
                            // The contract detail opens with the LORNERA product value and flags
                            // false and true.
                            ContractInfoForSitterActivity.startActivity(activity, idx.trim().toInt(), contractType.trim().toInt(), ProductInfoModel.ProductType.LORNERA.value, false, true)
                        }
                    }
                } else if(actionString == LinksType.SITTER_REGISTER_MANAGER_RECOMMEND_CONTRACT.actionString) {
                    // (매니저가 추천하는 계약서) 매니저 추천된 계약서 상세 보기
                    if (userType != UserType.PARENT) {
                        // Contract type falls back to the prefix key when the main key is absent.
                        val contractType = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                            ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                        // The contract index is read as a string, as in the other sitter branches.
                        val idx = bundle.getString(LinksType.CONTRACT_IDX.actionString, null)
                        // A present product type of exactly "2" maps to 1, and any other present
                        // value to 0. When the key is absent the arguments are null.
                        val productType = bundle.getString(LinksType.CONTRACT_PRODUCT_TYPE.actionString, null)?.let { productType ->
                            BottomMenuModel.BottomMenuArgs.SearchContractParams(if (productType == "2") 1 else 0, false)
                        }
                        // Tab 1 is selected with the arguments built above, which may be null.
                        navView?.selectMenu(1, false, productType)
                        // The detail opens only when both contract extras are present.
                        if(idx != null && contractType != null) {
                            // Same detail launch as the emergency-contract branch.
                            ContractInfoForSitterActivity.startActivity(activity, idx.trim().toInt(), contractType.trim().toInt(), ProductInfoModel.ProductType.LORNERA.value, false, true)
                        }
                    }
                } else if(actionString == LinksType.SITTER_REGISTER_MY_LOCATION_CONTRACT.actionString) {
                    // (동네에서 검색 결과) 계약서 상세 보기
                    if (userType != UserType.PARENT) {
                        // Contract type falls back to the prefix key here too.
                        val contractType = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                            ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                        // The contract index is parsed only at launch.
                        val idx = bundle.getString(LinksType.CONTRACT_IDX.actionString, null)
                        // Same product-type mapping as the manager-recommend branch, but the
                        // second argument is true. For example, "2" gives SearchContractParams(1,
                        // true).
                        val productType = bundle.getString(LinksType.CONTRACT_PRODUCT_TYPE.actionString, null)?.let { productType ->
                            BottomMenuModel.BottomMenuArgs.SearchContractParams(if (productType == "2") 1 else 0, true)
                        }
                        // The tab switch may receive null arguments when no product type was sent.
                        navView?.selectMenu(1, false, productType)
                        // Both contract extras are needed to open the detail.
                        if(idx != null && contractType != null) {
                            // The detail is launched with the same fixed arguments as the other
                            // sitter contract branches.
                            ContractInfoForSitterActivity.startActivity(activity, idx.trim().toInt(), contractType.trim().toInt(), ProductInfoModel.ProductType.LORNERA.value, false, true)
                        }

                    }
                } else if(actionString == LinksType.SITTER_APPLIED_CONTRACT_END.actionString) {
                    // (계약에 지원한 시터) 계약 종료
                    if (userType != UserType.PARENT) {
                        // Non-parents only land on tab 1; no screen is started.
                        navView?.selectMenu(1)
                    }
                } else if(actionString == LinksType.SITTER_APPLIED_CONTRACT_MODIFY.actionString
                    || actionString == LinksType.SITTER_APPLIED_CONTRACT_CONFIRM.actionString
                    || actionString == LinksType.SITTER_APPLIED_CONTRACT_REJECT.actionString) {
                    // (계약에서 지원한 시터가 걸러진 이후 (계약 수락되었을 때)) 계약서 수정 요청까지 지원한 계약서로 이동합니다
                    if (userType != UserType.PARENT) {
                        // Tab 1 is selected before the apply list opens.
                        navView?.selectMenu(1)
                        // The intent is built without extras.
                        val intent = activity.intentFor<SitterApplyListActivity>()
                        // Adding the flag by hand has the same effect as Anko's newTask() used
                        // elsewhere.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The apply list opens with the new-task flag added above.
                        activity.startActivity(intent)
                    }
                } else if(actionString == LinksType.SITTER_APPLIED_CONTRACT_COMPLETE.actionString) {
                    // (계약에서 지원한 시터) 계약 완료 후 계약서 상세로 이동
                    if (userType != UserType.PARENT) {
                        // Contract type falls back to the prefix key when the main key is absent.
                        val contractType = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                            ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                        // The contract index is read as a string.
                        val idx = bundle.getString(LinksType.CONTRACT_IDX.actionString, null)
                        // Tab 1 is selected first.
                        navView?.selectMenu(1)
                        // The contract list is always started, so when the extras are present the
                        // detail opens above it and going back returns to the list.
                        activity.startActivity<ContractManageListForSitterActivity>()
                        if(idx != null && contractType != null) {
                            // The detail opens with the same fixed arguments as the other sitter
                            // contract branches.
                            ContractInfoForSitterActivity.startActivity(activity, idx.trim().toInt(), contractType.trim().toInt(), ProductInfoModel.ProductType.LORNERA.value, false, true)
                        }
                    }
                } else if(actionString == LinksType.PARENTS_SITTER_APPLY_TO_CONTRACT.actionString
                    || actionString == LinksType.PARENTS_APPLIED_SITTER_CANCEL.actionString
                    || actionString == LinksType.PARENTS_REQUIRE_SITTER_CONFIRM.actionString
                    || actionString == LinksType.PARENTS_REQUIRE_SITTER_CONFIRM_REMIND.actionString
                    || actionString == LinksType.PARENTS_REQUIRE_SITTER_MATCHING.actionString
                    || actionString == LinksType.PARENTS_REQUIRE_SITTER_MATCH_REMIND.actionString) {
                    // (시터가 지원함. 부모가 받아볼 푸시) 계약서 내 시터 신청 내역 화면으로 이동
                    if (userType != UserType.SITTER) {
                        // Contract type falls back to the prefix key; this branch runs for
                        // everyone except sitters.
                        val contractType = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                            ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                        // The contract index is read as a string.
                        val idx = bundle.getString(LinksType.CONTRACT_IDX.actionString, null)
                        // All six parent actions land on tab 3 with ParentsMangeContractParams(0).
                        navView?.selectMenu(3, false, BottomMenuModel.BottomMenuArgs.ParentsMangeContractParams(0))
                        // Both values are required before they are trimmed and parsed.
                        if(idx != null && contractType != null) {
                            // The applicant info screen opens with true as its flag.
                            ContractApplicantInfoActivity.startActivity(activity, idx.trim().toInt(), contractType.trim().toInt(), true)
                        }
                    }
                } else if(actionString == LinksType.COUPON_EXPIRE_NEW.actionString
                    || actionString == LinksType.COUPON_ISSUE_NEW.actionString) {
                    // Only sitters get a tab switch here; other user types open the coupon box
                    // over whatever tab is showing.
                    if(userType == UserType.SITTER) {
                        navView?.selectMenu(3)
                    }
                    // The coupon box opens for every user type.
                    CouponBoxActivity.startActivity(activity)
                } else if(actionString == LinksType.CREDIT_EXPIRE_NEW.actionString
                    || actionString == LinksType.CREDIT_ISSUE_NEW.actionString) {
                    // Credit history for parents and mileage history for sitters; any other user
                    // type gets nothing.
                    when(userType) {
                        UserType.PARENT -> {
                            // Parents see their credit history.
                            CreditHistoryActivity.startActivity(activity)
                        }
                        // Sitters see their mileage history.
                        UserType.SITTER -> MileageHistoryActivity.startActivity(activity)
                        else -> {}
                    }
                } else if(actionString == LinksType.COMMON_PUSH_GO_TO_WEB.actionString) {
                    // A missing redirect URL leaves the action lambda; nothing follows it, so
                    // invoke ends with nothing opened.
                    val url = bundle.getString(LinksType.REDIRECT_URL.actionString) ?: return@let
                    // Only an integer 1 asks for the token. A missing key gives -1, and a value
                    // stored under another type also falls back to -1.
                    val isRequireToken = bundle.getInt(LinksType.REQUIRE_TOKEN.actionString, -1)
                    // A missing title becomes an empty string.
                    val title = bundle.getString(LinksType.TITLE.actionString, "") ?: ""
                    // The map stays empty unless the token condition below adds to it.
                    val paramMap = mutableMapOf<String, String>()
                    // The token goes only to the app's own web hosts.
                    if (isRequireToken == 1 && Network.isOwnWebHost(url)) {
                        // When there is no application instance or no token, an empty token value
                        // is still added.
                        paramMap["token"] = BaseApplication.instance?.userToken ?: ""
                    }
                    // The parsed URL and the parameter map are combined into the final address.
                    val targetUrl = CommonUtils.getURLWithParams(Uri.parse(url), paramMap)
                    // An empty result opens nothing.
                    if (targetUrl.isEmpty()) return@let
                    // The web view opens with the title and false as its flag.
                    CommonWebViewActivity.startActivity(activity, targetUrl, title, false)
                } else if(actionString == LinksType.SITTER_REGISTER_MANAGER_CLUB_RECOMMEND_CONTRACT.actionString) {
                    // The tab switches before the extras are checked, so a push without a contract
                    // index still lands on tab 1.
                    navView?.selectMenu(1)

                    // Without a contract index this block is skipped and only the tab switch
                    // remains.
                    bundle.getString(LinksType.CONTRACT_IDX.actionString, null)?.let { idx ->
                        val type = bundle.getString(LinksType.CONTRACT_TYPE.actionString, null)
                            ?: bundle.getString(LinksType.CONTRACT_PREFIX_TYPE.actionString, null)
                            ?: return
                        // Reached only when a contract type key is present; otherwise the ?:
                        // return just above leaves invoke entirely.
                        ContractInfoForSitterActivity.startActivity(
                            activity,
                            idx.trim().toInt(),
                            type.trim().toInt(),
                            ProductInfoModel.ProductType.LORNERA.value,
                            false,
                            true)
                    }
                } else {
                    // The fallback for every unmatched string, including ones LinksType did not
                    // recognise. The dialog gets a LinksUtilsHandlePushAction4 built on the
                    // activity, passed together with the update message.
                    CheckActionDialogFragment.newInstance("지금 업데이트 하고 새로운 기능을 사용해 보세요!", LinksUtilsHandlePushAction4(activity))
                        .show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
