/*
 * Maps each named link, push target or extra key to a string and an optional integer push code,
 * and turns an incoming push payload into an Intent. Entries whose push code is not -1 can be
 * found from a payload's code, and every entry can be found by its action string. getPushIntent
 * chains these steps. It resolves the payload code to an entry through getActionByPushCode, then
 * writes that entry's action string and the payload's data fields into a new Intent, using other
 * entries' action strings as the extra keys. Every lookup scans the entries in declaration order
 * and returns the first match, so that order decides which entry wins when a string or code
 * repeats.
 */
package com.lornera.lornera_android.core.type

import android.content.Intent
import com.lornera.lornera_android.core.model.PushMessageModel

/**
 * pushCode defaults to -1, which the lookups below treat as having no code. The clear-top and
 * deprecation flags default to false, and none of the companion methods read them.
 */
enum class LinksType(
    val actionString: String,
    val pushCode: Int = -1,
    val parentsClearTop: Boolean = false,
    val sitterClearTop: Boolean = false,
    val isDeprecated: Boolean = false,
) {

    // MARK: Common
    REQUEST_ACTION("requestAction"),
    SITTER_EDIT_INFO("sitterEditInfo"),
    /**
     * A positive code makes the mapping two-way: getActionByPushCode(1001) returns
     * APPLIED_SITTER_LIST, and getPushCodeByAction("appliedSitterList") returns 1001.
     */
    APPLIED_SITTER_LIST("appliedSitterList", 1001),
    MANAGE("manage", 3002, parentsClearTop = true),

    PARENTS_WRITTEN_CONTRACT("parentsWrittenContract"),
    APPLY_COMPLETE("applyComplete"),
    /**
     * Negative codes other than -1 are real codes. getActionByPushCode(-1002) returns
     * MATCHING_COMPLETE, because only -1 is excluded from the code search.
     */
    MATCHING_COMPLETE("matchingComplete", -1002, parentsClearTop = true, sitterClearTop = true),
    LORNERA_BEFORE_30MINUTES("dorbomBefore30Minutes", -1003, parentsClearTop = true),
    PARENTS_LORNERA_BEFOR_30MINUTES("parentsDorbomBefore30Minutes", 1002),
    LORNERA_ONGOING("lorneraOngoing", 1004, parentsClearTop = true),
    LORNERA_FINISH("lorneraFinish", 1005, parentsClearTop = true),
    LORNERA_DEPARTURE("lorneraDeparture", -1004, parentsClearTop = true),
    PARENTS_LORNERA_DEPARTURE("parentsLorneraDeparture", 1003),

    COUPON_ISSUE("couponIssue"),

    COUPON_EXPIRE("couponExpire", 2001),

    /**
     * This entry repeats the action string "couponExpire", so string lookups stop at COUPON_EXPIRE
     * above, and getPushCodeByAction("couponExpire") returns 2001. This entry is reached only by
     * getActionByPushCode(2002).
     */
    COUPON_EXPIRE_TEMP("couponExpire", 2002),

    CONTRACT_LIST("contractList", -1001, sitterClearTop = true),

    PEDOMETER("pedometer", 90001),

    HEALTH_CHILD_SPEC("healthChildSpec", 90002),

    /**
     * isDeprecated is set on this entry, PARENTS_GO_TO_REVIEW and PARENTS_GO_TO_HEALTH_CHILD_TEST,
     * yet all three are still returned by the lookups like any other entry.
     */
    HEALTH_CHILD_TEST("healthChildTest", 90003, isDeprecated = true),

    SITTER_HOME("sitterHome", 90004, parentsClearTop = true, sitterClearTop = true),
    PARENTS_SHOP("parentsShop", 90005, parentsClearTop = true, sitterClearTop = true),
    SITTER_SHOP("sitterShop", 90006, parentsClearTop = true, sitterClearTop = true),

    NIGHT_LETTER_INTRODUCE("nightLetterIntroduce", 90007),
    NIGHT_LETTER("nightLetter", 90008),
    NIGHT_LETTER_LIKE("nightLetterLike", 90009),

    PARENTING_SENSE("parentsParentingSense", 90010, parentsClearTop = true),
    PUSH_PARENTS_WRITE_CONTRACT("parentsWriteContract", 90011),
    PUSH_PARENTS_MONEY("parentsMoney", 90012),

    /**
     * An entry declared without a code, such as this one, keeps -1. getActionByPushCode never
     * returns it, getPushCodeByAction yields -1 for it, and only getActionByActionString can find
     * it.
     */
    CHATTING("chatting"),

    VIDEO_CALL("videoCall"),
    CALL("call"),
    ATTENDANT_EVENT("attendantEvent", 9000),
    BENEFIT("benefit"),
    CHANNEL_URL("channelUrl"),

    VIDEO_CALL_ID("videoCallId"),
    IS_DIRECT_RECEIVE("isDirectReceive"),
    IS_VIDEO_CALL("isVideoCall"),

    MESSAGE_DATA("messageData"),
    CALL_ID("callId"),
    CALLER_NAME("callerName"),
    PROFILE_URL("profileUrl"),

    VIDEO_CALLER_NAME("videoCallerName"),
    VIDEO_CALLEE_NAME("videoCalleeName"),
    VIDEO_CALL_PROFILE_URL("videoCallProfileUrl"),
    VIDEO_CALL_PAY_LOAD("videoCallPayLoad"),
    INCOMING_CALL_ACTION("incomingCallAction"),

    INIT_TAB_POSITION("initTabPosition"),

    RECEIVER_NAME("receiverName"),
    RECEIVER_EMAIL("receiverEmail"),
    RECEIVER_PROFILE_IMAGE_URL("receiverProfileImagePath"),
    SENDER_PROFILE_IMAGE_URL("senderProfileImagePath"),

    FROM_USER("fromUser"),
    TO_USER("toUser"),

    SEARCH_CONTRACT_TYPE("search_type"),

    CONTRACT_PREFIX_TYPE("contract_type"),
    /**
     * getPushIntent writes the contract type under "type"; the "contract_type" string of
     * CONTRACT_PREFIX_TYPE above is a separate key that getPushIntent does not fill.
     */
    CONTRACT_TYPE("type"),
    CONTRACT_PRODUCT_TYPE("product_type"),

    /**
     * "cidx" is the key getPushIntent uses for the contract index, while the "contract_idx" string
     * of the next entry is not written by getPushIntent.
     */
    CONTRACT_IDX("cidx"),
    _CONTRACT_IDX("contract_idx"),
    /**
     * This is the one key getPushIntent writes only when its requirePushIdx argument is true.
     */
    PUSH_IDX("pushIdx"),
    NOTIFICATION_ID("notificationId"),
    FORCE_UPDATE("forceUpdate"),

    REQUIRE_TOKEN("require_token"),
    REDIRECT_URL("redirect_url"),

    TITLE("title"),

    CATEGORY_IDX("category_idx"),
    BABY_IDX("bidx"),

    IS_RE_WRITE("isReWrite"),
    PAID_DATE("paid_date"),
    SCHEME("scheme"),

    KEYWORD_PUSH_IDX("keyword_push_idx"),
    CONTENTS("contents"),
    CATEGORY_IDXS("category_idxs"),
    TAG_IDX("tag_idx"),
    IS_SEOUL_CHILDCARE("is_seoul_childcare"),
    IS_SEOUL_CLEANING("is_seoul_cleaning"),
    IS_VERIFIED("is_verified"),
    IS_LONG("is_long"),

    /**
     * These entries use full URI strings as action strings and have no push code, so they resolve
     * only through getActionByActionString, which needs an exact, case-sensitive match of the
     * whole scheme and path.
     */
    SITTER_ONE_DAY_MATCHING_COMPLETE("lorneraPlus://sitter/oneday/matching/complete"),
    SITTER_PERIODIC_IN_HOUSE_MATCHING_COMPLETE("lorneraPlus://sitter/long/matching/complete"),
    SITTER_SHORT_MATCHING_COMPLETE("lorneraPlus://sitter/short/matching/complete"),
    SITTER_PERIODIC_IN_HOUSE_START_TOMORROW("lorneraPlus://sitter/long/lornera/yesterday/check"),
    SITTER_SHORT_START_TOMORROW("lorneraPlus://sitter/short/lornera/yesterday/check"),
    SITTER_SHORT_START_TODAY("lorneraPlus://sitter/short/lornera/today/check"),
    SITTER_ONE_DAY_START_TODAY("lorneraPlus://sitter/oneday/lornera/today/check"),
    SITTER_PERIODIC_IN_HOUSE_START_TODAY("lorneraPlus://sitter/long/lornera/today/check"),
    SITTER_RECOMMENDATION_CONTRACT("lorneraPlus://sitter/contract/recommend"),
    PARENTS_LORNERA_END("lorneraPlus://parents/lornera/end/review"),

    PARENTS_APPLY_TO_CONTRACT("lorneraPlus://parents/contract"),
    PARENTS_ONE_DAY_MATCHING_COMPLETE("lorneraPlus://parents/oneday/matching/complete"),
    PARENTS_PERIODIC_IN_HOUSE_MATCHING_COMPLETE("lorneraPlus://parents/long/matching/complete"),
    PARENTS_SHORT_MATCHING_COMPLETE("lorneraPlus://parents/short/matching/complete"),
    PARENTS_PERIODIC_IN_HOUSE_START_TOMORROW("lorneraPlus://parents/long/lornera/yesterday/check"),
    PARENTS_SHORT_START_TOMORROW("lorneraPlus://parents/short/lornera/yesterday/check"),
    PARENTS_ONE_DAY_START_TODAY("lorneraPlus://parents/oneday/lornera/today/check"),
    PARENTS_PERIODIC_IN_HOUSE_START_TODAY("lorneraPlus://parents/long/lornera/today/check"),
    PARENTS_SHORT_START_TODAY("lorneraPlus://parents/short/lornera/today/check"),

    SITTER_RESUBSCRIBE_PAYMENT_COMPLETE("lorneraPlus://sitter/contract/resubscribe"),

    PARENTS_ADD_RESUBSCRIBE_CONTRACT("lorneraPlus://parents/contract/resubscribe"),
    SITTER_ADDITIONAL_PAYMENT("lorneraPlus://sitter/contract/additional"),
    SITTER_APPLY_COMPLETE("lorneraPlus://sitter/contract/apply"),
    SITTER_CONTRACT_MATCHED("lorneraPlus://sitter/contract/matched"),

    PARENTS_ADDITIONAL_PAYMENT("lorneraPlus://parents/contract/additional"),
    PARENTS_ADDITIONAL_PAYMENT_PAY_FINISH("lorneraPlus://parents/contract/additional/payment/complete"),
    PARENTS_ADDITIONAL_PAYMENT_REFUND_FINISH("lorneraPlus://parents/contract/additional/refund/complete"),
    PARENTS_GO_TO_COUPON_BOX("lorneraPlus://parents/coupon"),

    PARENTS_GO_TO_REVIEW("lorneraPlus://parents/review", isDeprecated = true),
    PARENTS_GO_TO_INVITE_FRIEND("lorneraPlus://parents/invite_friend"),

    PARENTS_GO_TO_CREDIT("lorneraPlus://parents/credit"),

    SITTER_GO_TO_INVITE_FRIEND("lorneraPlus://sitter/invite_friend"),

    SITTER_GO_TO_QUALIFYING("lorneraPlus://sitter/auth_qualifying"),
    SITTER_GO_TO_BANK_ACCOUNT("lorneraPlus://sitter/bank_account"),
    SITTER_GO_TO_ACTIVITY_HISTORY("lorneraPlus://sitter/activity_history"),
    SITTER_GO_TO_MILEAGE("lorneraPlus://sitter/mileage"),

    SITTER_GO_TO_ONLINE_LECTURE("lorneraPlus://sitter/lecture"),
    SITTER_GO_TO_ONLINE_LECTURE_CERTIFICATION("lorneraPlus://sitter/lecture/certification"),
    SITTER_GO_TO_SEARCH_CONTRACT("lorneraPlus://sitter/find/contract"),
    SITTER_GO_TO_MBTI("lorneraPlus://sitter/mbti"),

    COMMON_DEEP_LINK("lorneraPlus://common/deep-link"),
    COMMON_GO_TO_PEDOMETER("lorneraPlus://common/pedometer"),
    COMMON_GO_TO_WEB("lorneraPlus://common/web"),
    COMMON_GO_TO_CHAT("lorneraPlus://common/chat"),
    COMMON_GO_TO_SECESSION("lorneraPlus://common/secession"),

    SITTER_LECTURE_WEB("lorneraPlus://sitter/lecture/web"),
    SITTER_LECTURE_CERT_WEB("lorneraPlus://sitter/lecture/cert/web"),

    PARENTS_REQUIRE_RESPONSE("lorneraPlus://parents/apply/response"),
    SITTER_CONTRACT_INFO("lorneraPlus://sitter/contract/info"),
    SITTER_EDUCATION_APPLY("lorneraPlus://sitter/education/apply"),
    PARENTS_GO_TO_HEALTH_CHILD_SPEC("lorneraPlus://parents/health/baby/spec"),
    PARENTS_GO_TO_HEALTH_CHILD_TEST("lorneraPlus://parents/health/baby/test", isDeprecated = true),
    SITTER_HOME_SCHEME("lorneraPlus://sitter/home"),
    PARENTS_SHOP_SCHEME("lorneraPlus://parents/shop"),
    SITTER_SHOP_SCHEME("lorneraPlus://sitter/shop"),
    PARENTS_NIGHT_LETTER_INTRODUCE("lorneraPlus://parents/letter/introduce"),
    PARENTS_NIGHT_LETTER("lorneraPlus://parents/letter"),
    PARENTS_NIGHT_LETTER_LIKE("lorneraPlus://parents/letter/like"),

    PARENTS_PARENTING_SENSE("lorneraPlus://parents/sense"),
    PARENTS_WRITE_CONTRACT("lorneraPlus://parents/contract/write"),
    PARENTS_MONEY("lorneraPlus://parents/money"),

    SITTER_PAID_WAGE("lorneraPlus://sitter/wage"),

    OPEN_CHANNEL_TALK("lorneraPlus://common/channel-talk"),

    PARENTS_BIZ_VERIFIED("lorneraPlus://parents/biz/verification"),

    SEOUL_FOREIGNER_PRE_REGISTRATION("lorneraPlus://parents/seoul/foreigner/pre-registration"),
    PARENTS_CLOCK_INOUT("lorneraPlus://parents/clock_inout"),

    PARENTS_SEOUL_GASA_2025("lorneraPlus://parents/seoul-gasa-2025"),

    PARENTS_SEOUL_GASA_2025_TICKET("lorneraPlus://parents/seoul-gasa-2025/ticket"),

    /**
     * In this group the action string repeats the constant name and a code is given, so both
     * lookups work: "SITTER_GO_TO_PROFILE" gives 20012, and 20012 gives SITTER_GO_TO_PROFILE.
     */
    SITTER_GO_TO_PROFILE("SITTER_GO_TO_PROFILE", 20012),
    SITTER_GO_TO_LICENSE_CENTER("SITTER_GO_TO_LICENSE_CENTER", 20011),

    SITTER_ACCEPT_LICENSE("SITTER_ACCEPT_LICENSE", 20031),

    SITTER_REGISTER_MANAGER_RECOMMEND_CONTRACT("SITTER_REGISTER_MANAGER_RECOMMEND_CONTRACT", 1110, sitterClearTop = true),
    SITTER_REGISTER_MANAGER_CLUB_RECOMMEND_CONTRACT("SITTER_REGISTER_MANAGER_CLUB_RECOMMEND_CONTRACT", 1111, sitterClearTop = true),
    SITTER_REGISTER_EMERGENCY_CONTRACT("SITTER_REGISTER_EMERGENCY_CONTRACT", 20000, sitterClearTop = true),
    SITTER_REGISTER_MY_LOCATION_CONTRACT("SITTER_REGISTER_MY_LOCATION_CONTRACT", 30000, parentsClearTop = true, sitterClearTop = true),

    SITTER_APPLIED_CONTRACT_END("SITTER_APPLIED_CONTRACT_END", 30012, parentsClearTop = true, sitterClearTop = true),
    SITTER_APPLIED_CONTRACT_MODIFY("SITTER_APPLIED_CONTRACT_MODIFY", 20002),

    SITTER_APPLIED_CONTRACT_CONFIRM("SITTER_APPLIED_CONTRACT_CONFIRM", 30001),
    /**
     * Code 30001 is shared with SITTER_APPLIED_CONTRACT_CONFIRM, which is declared first, so
     * getActionByPushCode(30001) returns CONFIRM and never this entry. Its own action string still
     * finds it.
     */
    SITTER_APPLIED_CONTRACT_REJECT("SITTER_APPLIED_CONTRACT_REJECT", 30001),
    SITTER_APPLIED_CONTRACT_COMPLETE("SITTER_APPLIED_CONTRACT_COMPLETE", 30004),

    PARENTS_SITTER_APPLY_TO_CONTRACT("PARENTS_SITTER_APPLY_TO_CONTRACT", 20003),
    PARENTS_APPLIED_SITTER_CANCEL("PARENTS_APPLIED_SITTER_CANCEL", 30002),
    PARENTS_REQUIRE_SITTER_CONFIRM("PARENTS_REQUIRE_SITTER_CONFIRM", 30003),
    /**
     * Code 30003 also belongs to PARENTS_REQUIRE_SITTER_CONFIRM declared just above, so
     * getActionByPushCode(30003) returns that entry, and this one is reachable only by its action
     * string.
     */
    PARENTS_REQUIRE_SITTER_MATCHING("PARENTS_REQUIRE_SITTER_MATCHING", 30003),
    PARENTS_REQUIRE_SITTER_CONFIRM_REMIND("PARENTS_REQUIRE_SITTER_CONFIRM_REMIND", 30013),
    /**
     * This entry's action string equals that of the entry above, so
     * getActionByActionString("PARENTS_REQUIRE_SITTER_CONFIRM_REMIND") returns the entry above.
     * This entry is found only by code 30014.
     */
    PARENTS_REQUIRE_SITTER_MATCH_REMIND("PARENTS_REQUIRE_SITTER_CONFIRM_REMIND", 30014),

    SITTER_GO_LECTURE_LIST("SITTER_GO_LECTURE_LIST", 60012),
    SITTER_GO_LECTURE_LIST_REMIND("SITTER_GO_LECTURE_LIST_REMIND", 60013),
    SITTER_GO_LECTURE_DETAIL("SITTER_GO_LECTURE_DETAIL", 60014),

    COUPON_ISSUE_NEW("COUPON_ISSUE_NEW", 80011),
    COUPON_EXPIRE_NEW("COUPON_EXPIRE_NEW", 80012),
    CREDIT_ISSUE_NEW("CREDIT_ISSUE_NEW", 70011),
    CREDIT_EXPIRE_NEW("CREDIT_EXPIRE_NEW", 70012),

    COMMON_PUSH_GO_TO_WEB("COMMON_PUSH_GO_TO_WEB", 90000),
    RECOVERY_PEDOMETER("RECOVERY_PEDOMETER", 99999),

    PUSH_SITTER_GO_PAYMENT_STATE("PUSH_SITTER_GO_PAYMENT_STATE", 40000),
    /**
     * The positional false binds to parentsClearTop, the third constructor parameter, and equals
     * its default.
     */
    PUSH_SITTER_GO_MANAGE_BANK_ACCOUNT("PUSH_SITTER_GO_MANAGE_BANK_ACCOUNT", 40001, false),

    PUSH_PARENTS_RECEIVED_KEYWORD("PUSH_PARENTS_RECEIVED_KEYWORD", 90013, parentsClearTop = true),
    PUSH_PARENTS_RECEIVED_KEYWORD_ALL("PUSH_PARENTS_RECEIVED_KEYWORD_ALL", 90014, parentsClearTop = true),
    PUSH_PARENTS_RECEIVED_EXIT_UNTIL_24_HOURS("PUSH_PARENTS_RECEIVED_EXIT_UNTIL_24_HOURS", 90015, parentsClearTop = true),

    PUSH_PARENTS_RECEIVED_THEME_PRODUCT("PUSH_PARENTS_RECEIVED_THEME_PRODUCT", 90016, parentsClearTop = true),
    PUSH_PARENTS_RECEIVED_COUPANG_PRODUCT("PUSH_PARENTS_RECEIVED_COUPANG_PRODUCT", 90017, parentsClearTop = true),

    PUSH_SEOUL_FOREIGNER_PRE_REGISTRATION("PUSH_SEOUL_FOREIGNER_PRE_REGISTRATION", 90018),

    PUSH_PARENTS_CLOCK_INOUT("PUSH_PARENTS_CLOCK_INOUT", 90019, parentsClearTop = true),

    PUSH_PARENTS_BIZ_VERIFIED("PUSH_PARENTS_BIZ_VERIFIED", 87000),

    PUSH_PARENTS_KB_SMALL_BUSINESS_APPROVED("PUSH_PARENTS_KB_SMALL_BUSINESS_APPROVED", 90020, parentsClearTop = true),
    PUSH_PARENTS_KB_SMALL_BUSINESS_REFUNDED("PUSH_PARENTS_KB_SMALL_BUSINESS_REFUNDED", 90021),

    PUSH_SITTER_SEOUL_CLEANING_COMMUTE_RECORD("PUSH_SITTER_SEOUL_CLEANING_COMMUTE_RECORD", 90022),
    SITTER_SEOUL_CLEANING_COMMUTE_RECORD("lorneraPlus://sitter/seoul-gasa-2025/commute-record"),

    PUSH_PARENTS_SEOUL_GASA_2025("PUSH_PARENTS_SEOUL_GASA_2025", 90023),

    PUSH_PARENTS_SEOUL_GASA_2025_TICKET("PUSH_PARENTS_SEOUL_GASA_2025_TICKET", 90024),

    PARENTS_SEOUL_CLEANING_2025_COMMUTE_RECORD_PENDING("lorneraPlus://parents/contract/commute-record/pending"),
    PUSH_PARENTS_SEOUL_CLEANING_2025_COMMUTE_RECORD_PENDING("PUSH_PARENTS_SEOUL_CLEANING_2025_COMMUTE_RECORD_PENDING", 90025),
    ;

    companion object {
        // A push code of -1 marks entries that are not reachable by push.
        fun getActionByPushCode(code: Int?): LinksType? {
            if (code == null) return null

            return values().firstOrNull {
                // The -1 guard keeps entries without a code out of the result. Without it,
                // getActionByPushCode(-1) would return REQUEST_ACTION, the first declared entry,
                // since that entry has the default -1.
                it.pushCode != -1 && it.pushCode == code
            }
        }

        /**
         * Returns the code of the first entry whose action string equals action. It returns -1 for
         * null, empty or unknown input, and also for a known entry with no code, so the result
         * alone does not tell those cases apart.
         */
        fun getPushCodeByAction(action: String?): Int {
            return if (!action.isNullOrEmpty()) {
                values().firstOrNull {
                    it.actionString == action
                }?.pushCode ?: -1
            } else {
                -1
            }
        }

        /**
         * Uses an exact, case-sensitive match on actionString. Null or empty input returns null
         * without scanning, and a string that no entry holds also returns null.
         */
        fun getActionByActionString(actionString: String?): LinksType? {
            return if (!actionString.isNullOrEmpty()) {
                values().firstOrNull {
                    it.actionString == actionString
                }
            } else {
                null
            }
        }

        /**
         * Returns null when pushInfo is null or its code matches no entry; otherwise it returns a
         * new Intent that carries only extras, with no action or target component set here.
         * requirePushIdx decides whether the push index is included.
         */
        fun getPushIntent(
            pushInfo: PushMessageModel?,
            requirePushIdx: Boolean,
        ): Intent? {
            pushInfo ?: return null
            // Resolution goes through getActionByPushCode, so a payload code of -1, a null code or
            // an unlisted code yields null rather than an Intent with only data extras.
            val actionType = getActionByPushCode(pushInfo.code) ?: return null
            val intent = Intent()

            // The matched entry's action string is stored under "requestAction". For example, code
            // 1005 stores "lorneraFinish", and getActionByActionString on that value gives back
            // LORNERA_FINISH, as long as no earlier entry shares the string.
            intent.putExtra(REQUEST_ACTION.actionString, actionType.actionString)
            // The contract index prefers the payload's cidx and falls back to contractIdx only
            // when cidx is null. The contract type on the next line follows the same pattern,
            // taking contractType before type.
            intent.putExtra(CONTRACT_IDX.actionString, pushInfo.data?.cidx ?: pushInfo.data?.contractIdx)
            intent.putExtra(CONTRACT_TYPE.actionString, pushInfo.data?.contractType ?: pushInfo.data?.type)
            intent.putExtra(REQUIRE_TOKEN.actionString, pushInfo.data?.requireToken)
            // Each data field is read through the safe call on pushInfo.data, so a payload whose
            // data is null still yields an Intent with the action extra set and every data-derived
            // value null.
            intent.putExtra(REDIRECT_URL.actionString, pushInfo.data?.redirectUrl)
            intent.putExtra(BABY_IDX.actionString, pushInfo.data?.babyIdx)
            intent.putExtra(PAID_DATE.actionString, pushInfo.data?.paidDate)
            intent.putExtra(CONTENTS.actionString, pushInfo.data?.contents)
            intent.putExtra(KEYWORD_PUSH_IDX.actionString, pushInfo.data?.keywordPushIdx)
            intent.putExtra(CATEGORY_IDXS.actionString, pushInfo.data?.categoryIdxs)
            intent.putExtra(TITLE.actionString, pushInfo.data?.title)
            intent.putExtra(TAG_IDX.actionString, pushInfo.data?.tagIdx)
            intent.putExtra(IS_SEOUL_CHILDCARE.actionString, pushInfo.data?.isSeoulChildcare)
            intent.putExtra(IS_SEOUL_CLEANING.actionString, pushInfo.data?.isSeoulCleaning)
            intent.putExtra(CONTRACT_PRODUCT_TYPE.actionString, pushInfo.data?.productType)
            intent.putExtra(IS_LONG.actionString, pushInfo.data?.isLong)

            // The push index is read from the same data object as the other fields, but it is
            // written only on request, so an Intent built with requirePushIdx false has no
            // "pushIdx" key at all.
            if (requirePushIdx) {
                intent.putExtra(PUSH_IDX.actionString, pushInfo.data?.pushIdx)
            }

            return intent
        }
    }
}
