/*
 * Builds Firebase Analytics events, logs screen views, subscribes to messaging topics and turns
 * incoming link data into DynamicLinkInfo. All of it runs through one object holding shared
 * mutable state: idx and sequenceName, set by initUser, and eventUniqueId, set by
 * sendFirebaseUniqueEvent. The event senders add the user-index fields only after initUser has
 * stored a non-empty idx, so calls made before that carry only the timestamp, event name and
 * platform fields. Unique events depend on call order: a call with isEnter true creates the id,
 * and later calls with isEnter false reuse it.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.appsflyer.deeplink.DeepLink
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseBottomSheetDialogFragment
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.base.FragmentAnalytics
import com.lornera.lornera_android.core.model.DynamicLinkInfo
import com.lornera.lornera_android.core.type.UserType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object FirebaseEventUtils {
    /**
     * Each constant is passed as eventName, so its string becomes both the Analytics event name
     * and the "event_name" bundle value.
     */
    const val FIRST_DOWNLOAD = "firstDownload"
    const val COMPLETE_SIGN_UP = "completeSignUp"
    const val ENTER_QUALIFIED_AUTH = "enterQualifiedAuth"
    const val COMPLETE_ATTENDANT = "completeAttendant"
    const val COMPLETE_PAYMENT = "completePayment"
    const val ENTER_SITTER_INFO = "enterSitterInfo"
    const val ENTER_LECTURE_LIST = "enterLectureList"
    const val ENTER_LECTURE_CERT = "enterLectureCert"
    const val ENTER_SITTER_CONTRACT_ONGING = "enterSitterContractOngoing"
    const val ENTER_SITTER_CONTRACT_MATCHING_COMPLETE = "enterSitterContractMatchingComplete"
    const val EXIT_SITTER_INFO = "exitSitterInfo"
    const val ENTER_QUALIFIED_AUTH_FROM_MANAGE_AUTH = "enterQualifiedAuthFromManageAuth"
    const val ENTER_LECTURE_CERT_FROM_MANAGE_AUTH = "enterLectureCertFromManageAuth"
    const val ENTER_LECTURE_LIST_FROM_MANAGE_AUTH = "enterLectureListFromManageAuth"
    const val ENTER_SITTER_MAIN = "enterSitterMain"
    const val ENTER_PARENTS_MAIN = "enterParentsMain"
    const val EXIT_APP = "exitApp"
    const val CLICK_KNOWKNOW_BANNER = "clickKnowknowBanner"
    const val ENTER_ATTENDANT = "enteredAttendant"
    const val EXIT_ATTENDANT_PAGE = "exitAttendantPage"
    const val CLICK_APPLY_EMERGENCY_LORNERA = "clickApplyEmergencyLornera"
    const val CLICK_CANCEL_EMERGENCY_LORNERA = "clickCancelEmergencyLornera"
    const val CLICK_REGISTER_SITTER = "clickRegisterSitter"
    const val CLICK_LOGIN_SITTER = "clickLoginSitter"
    const val CLICK_REGISTER_PARENTS = "clickRegisterParents"
    const val CLICK_LOGIN_PARENTS = "clickLoginParents"
    const val CLICK_SITTER_PROFILE_IMAGE = "clickSitterProfileImage"
    const val ENTER_REGISTER_USER_IDENTIFICATION = "enterRegisterUserIdentification"
    const val EXIT_REGISTER_USER_IDENTIFICATION = "exitRegisterUserIdentification"
    const val CLICK_ATTENDANT_POPUP = "clickAttendantPopup"
    const val CLICK_ATTENDANT_BANNER = "clickAttendantBanner"
    const val CLICK_NEW_YAER_BANNER = "clickNewYearBanner"
    const val CLICK_NOT_RECEIVED_NUMBER = "clickNotReceivedNumber"
    const val EXIT_INPUT_PAY_PAGE = "exitInputPayPage"
    const val CLICK_EVENT_CHRISTMAS_20201221 = "clickEvent20201221"
    const val ENTER_EVENT_CHRISTMAS_20201221 = "enterEvent20201221"

    /**
     * These start empty and are shared by every sender. While idx is empty, no call adds user
     * fields.
     */
    var sequenceName = ""
    var idx = ""
    /**
     * Kept between calls and replaced only by an enter call that has a user type and a non-empty
     * idx, so a later non-enter call reuses the last id created.
     */
    var eventUniqueId = ""

    // 유저 고유 번호 가져온 뒤 세팅
    fun initUser(userIdx: String?) {
        // A null id returns early and keeps the previous idx and sequence. For userIdx "42", the
        // sequence is "sequence_42_" followed by a 14-digit yyyyMMddHHmmss stamp.
        userIdx ?: return
        sequenceName = "sequence_${userIdx}_${getTs()}"
        idx = userIdx
    }

    /**
     * Climbs the parent chain while each parent is a FragmentAnalytics and prefixes each parent's
     * simple class name. For ChildFragment inside ParentFragment in an activity labelled "Home",
     * the result is "Home_ParentFragment_ChildFragment". Without an activity the prefix is "Null".
     */
    private fun findScreenName(fragment: FragmentAnalytics, fragmentName: String): String {
        var currentAnalyticsName = fragmentName
        var parentFragment = fragment
        while (true) {
            val nextFragment = parentFragment.requireSafetyParentFragment() as? FragmentAnalytics ?: break
            currentAnalyticsName = "${nextFragment.javaClass.simpleName}_$currentAnalyticsName"
            parentFragment = nextFragment
        }
        return parentFragment.requireSafetyActivity()?.run {
            "${loadActivityLabel(this)}_$currentAnalyticsName"
        } ?: "Null_$currentAnalyticsName"
    }

    /**
     * getActivityInfo runs outside runCatching, so a lookup failure reaches the caller. Only a
     * failing loadLabel falls back to the simple class name.
     */
    private fun loadActivityLabel(activity: Activity): String {
        val info = activity.packageManager.getActivityInfo(activity.componentName, 0)
        val activityLabel = runCatching { info.loadLabel(activity.packageManager) }.getOrNull()
        return activityLabel?.toString() ?: activity.javaClass.simpleName
    }

    /**
     * Takes Any? so both activities and fragments can pass themselves. Values of other types are
     * ignored, and any exception is swallowed so screen logging never breaks the caller.
     */
    fun logScreenEvent(context: Any?) {
        try {
            context ?: return
            if(context is Fragment || context is Activity) {
                val screenName = when {
                    context is BaseActivity<*> -> loadActivityLabel(context)
                    // Only these base types get the full parent-chain name. Other fragments and
                    // activities use their plain simple class name.
                    context is BaseFragment<*> || context is BaseBottomSheetDialogFragment<*> || context is BaseDialogFragment<*> ->
                        findScreenName(context as FragmentAnalytics, context.javaClass.simpleName)
                    else -> context.javaClass.simpleName
                }

                // requireContext throws for a detached fragment, and the outer catch then drops
                // the event.
                val applicationContext = if(context is Activity) context else (context as Fragment).requireContext()
                // Inside this block javaClass is the context's class, so for a fragment
                // SCREEN_CLASS records the hosting context's full class name, not the fragment's.
                with(applicationContext) {
                    FirebaseAnalytics.getInstance(this).logEvent(
                        FirebaseAnalytics.Event.SCREEN_VIEW,
                        bundleOf(
                            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                            FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.name
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    // 이벤트 트래킹 - 유저 고유번호, 유저 타입, 이벤트 명명
    fun sendFirebaseEvent(
        context: Context?,
        userType: UserType?,
        eventName: String
    ) {
        // A null context drops the event without logging anything.
        context ?: return
        val bundle = Bundle()

        // User fields need both a user type and an idx already set by initUser. PARENT writes idx
        // under "pidx", SITTER under "sidx", and any other type under the else branch's key.
        userType?.takeIf { idx.isNotEmpty() }?.run {
            val userIdName = when (this) {
                UserType.PARENT -> "pidx"
                UserType.SITTER -> "sidx"
                else -> ""
            }
            bundle.putString(userIdName, idx)
            bundle.putString("sequence_number", sequenceName)
        }
        // Readable local time, unlike the compact stamp inside sequenceName.
        bundle.putString("ts", getCurrentTimeStamp())
        bundle.putString("event_name", eventName)
        bundle.putString("platform", "Android")
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    // 이벤트 트래킹 - 유저 고유번호, 유저 타입, 이벤트 명명, 문자 파라미터
    fun sendFirebaseEvent(
        context: Context?,
        userType: UserType?,
        eventName: String,
        vararg params: Pair<String, String>
    ) {
        context ?: return
        val bundle = Bundle()

        userType?.takeIf { idx.isNotEmpty() }?.run {
            val userIdName = when (this) {
                UserType.PARENT -> "pidx"
                UserType.SITTER -> "sidx"
                else -> ""
            }
            bundle.putString(userIdName, idx)
            bundle.putString("sequence_number", sequenceName)
        }
        // Params are written after the user fields, so a param named "pidx", "sidx" or
        // "sequence_number" overwrites them. "ts", "event_name" and "platform" are written last
        // and always win.
        params.forEach {
            bundle.putString(it.first, it.second)
        }

        bundle.putString("ts", getCurrentTimeStamp())
        bundle.putString("event_name", eventName)
        bundle.putString("platform", "Android")

        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    // 이벤트 트래킹 - 유저 고유번호, 유저 타입, 이벤트 명명, 문자 파라미터
    // unique_id 를 동일하게 해야 하는 스크린들은 해당 메소드 사용
    fun sendFirebaseUniqueEvent(
        context: Context?,
        isEnter: Boolean,
        userType: UserType?,
        eventName: String,
        vararg params: Pair<String, String>
    ) {
        context ?: return
        val bundle = Bundle()

        userType?.takeIf { idx.isNotEmpty() }?.run {
            // 이벤트 발송 시작시 고유 ID 를 생성하여 이벤트 발송 마칠때까지 유지
            if(isEnter) {
                eventUniqueId = getUniqueId(this)
            }
            // Before the first enter call the id is empty and unique_id is left out.
            if(eventUniqueId.isNotEmpty()) bundle.putString("unique_id", eventUniqueId)
            val userIdName = when (this) {
                UserType.PARENT -> "pidx"
                UserType.SITTER -> "sidx"
                else -> ""
            }
            bundle.putString(userIdName, idx)
            bundle.putString("sequence_number", sequenceName)
        }

        params.forEach {
            bundle.putString(it.first, it.second)
        }

        bundle.putString("ts", getCurrentTimeStamp())
        bundle.putString("event_name", eventName)
        bundle.putString("platform", "Android")

        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    fun subscribeFirebaseMessage(userType: UserType) {
        // Only PARENT maps to "parents"; every other type subscribes to "sitter". The completion
        // result is ignored.
        val key = if (userType == UserType.PARENT) "parents" else "sitter"

        FirebaseMessaging.getInstance().subscribeToTopic(key)
            .addOnCompleteListener { }
    }

    private fun getTs(): String {
        // Both formatters use the device's default time zone.
        return SimpleDateFormat("yyyyMMddHHmmss").format(Date())
    }

    private fun getCurrentTimeStamp(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    private fun getUniqueId(userType: UserType): String {
        // The millisecond suffix keeps ids from successive enter calls by the same user distinct.
        return if(userType == UserType.PARENT) "pidx_${idx}_${System.currentTimeMillis()}" else "sidx_${idx}_${System.currentTimeMillis()}"
    }

    /**
     * Null input gives null. Missing UTM parameters become empty strings. This version passes 1 as
     * the first constructor argument, while the DeepLink version passes 2.
     */
    fun getLinkInfo(info: PendingDynamicLinkData?): DynamicLinkInfo? {
        return info?.run {
            // 쿼리에서 UTM 매개 변수 가져오기
            val utmParameters = utmParameters
            val utmSource = utmParameters.getString("utm_source") ?: ""
            val utmMedium = utmParameters.getString("utm_medium") ?: ""
            val utmCampaign = utmParameters.getString("utm_campaign") ?: ""
            val clickLink = link?.toString() ?: ""
            val timestamp = DateUtils.getDateWithFormat(clickTimestamp, "yyyy-MM-dd HH:mm:ss")
            // The deep-link value is read from the "link" query parameter of the clicked URL, not
            // from the URL itself.
            val deepLinkValue = link?.getQueryParameter("link") ?: ""
            val dynamicLinkInfo =  DynamicLinkInfo(
                1,
                utmSource,
                utmMedium,
                utmCampaign,
                clickLink,
                2,
                timestamp,
                deepLinkValue
            )
            // careCenterCode is not a constructor argument, so it is set after construction and
            // defaults to an empty string.
            dynamicLinkInfo.careCenterCode = link?.getQueryParameter("carecenter_code") ?: ""

            dynamicLinkInfo
        }
    }

    fun getLinkInfo(info: DeepLink?): DynamicLinkInfo? {
        return info?.run {
            // The "timestamp" value is parsed by Joda DateTime in the Asia/Seoul zone. An empty
            // value or a parse failure falls back to the current time in the same format.
            val time = try {
                val timeStamp = getStringValue("timestamp")
                if (!timeStamp.isNullOrEmpty()) {
                    val koreaTime = DateTime(timeStamp, DateTimeZone.forTimeZone(TimeZone.getTimeZone("Asia/Seoul")))
                    DateUtils.getDateWithFormat(koreaTime.toDate(), "yyyy-MM-dd HH:mm:ss")
                } else DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            } catch (e: Exception) {
                DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            }
            val deepLinkValue = getStringValue("deep_link_value") ?: ""
            // There are no UTM fields here, so they stay empty, and deep_link_value fills both the
            // link slot and the deep-link slot.
            val dynamicLinkInfo = DynamicLinkInfo(
                2,
                "",
                "",
                "",
                deepLinkValue,
                2,
                time,
                deepLinkValue
            )
            dynamicLinkInfo.careCenterCode = getStringValue("carecenter_code") ?: ""
            dynamicLinkInfo
        }
    }
}
