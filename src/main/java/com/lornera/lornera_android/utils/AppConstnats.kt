/*
 * Holds shared constants: string keys and extra names, integer and string codes for categories
 * such as gender, payment unit, card kind, certification status and contract type, and integer
 * request codes. Keys are matched by exact string, so changing a key's value leaves anything
 * written under the old string unreachable. Several categories reuse the same numbers (0 and 1
 * recur often), so a value only means something alongside the field it came from.
 */
package com.lornera.lornera_android.utils

object AppConstnats {

    /**
     * Key naming is mixed: most are camelCase, while some, like USER_ADDRESS_KEY, repeat the
     * constant's own name in upper case. Reuse each value exactly as written.
     */
    const val USER_TOKEN_KEY = "userToken"
    const val UUID_KEY = "uuid"
    const val FCM_TOKEN_KEY = "fcmToken"
    const val USER_IDX_KEY = "userIdx"
    const val USER_ID_KEY = "userId"
    const val USER_TYPE_KEY = "userType"

    const val USER_ADDRESS_KEY = "USER_ADDRESS_KEY"
    const val USER_NAME_KEY = "userName"
    const val USER_SEX_KEY = "userSex"
    const val USER_AGE_KEY = "userAge"
    const val USER_PHONE_NUMBER_KEY = "userPhoneNumber"

    const val LAST_JOIN_BENEFIT_PAGE_TIME = "LAST_JOIN_BENEFIT_PAGE_TIME"
    const val STORE_DYNAMIC_LINK_INFO = "storeDynamicLinkInfo"
    const val STORE_URL_SCHEME = "storeUrlScheme"

    /**
     * Like several keys below, this one's value is identical to its constant name.
     */
    const val IS_SUBSCRIBE_LETTER_KEY = "IS_SUBSCRIBE_LETTER_KEY"

    // MEMBER_AUTH
    const val MEMBER_AUTH_ACTION_KEY = "MEMBER_AUTH_ACTION_KEY"
    /**
     * These two are values for the MEMBER_AUTH_ACTION_KEY extra, not keys themselves.
     */
    const val MEMBER_AUTH_LOGIN = "MEMBER_AUTH_LOGIN"
    const val MEMBER_AUTH_CHANGE_PASSWORD = "MEMBER_AUTH_CHANGE_PASSWORD"
    const val USER_LOGIN_STATUS_KEY = "userLoginStatus"

    const val IS_SHOWN_SHOP_ALARM_POPUP = "is_shown_shop_alarm_popup"

    const val KEY_BOARD_HEIGHT = "keyboardHeight"

    // SEND_BIRD
    const val LAST_ENTER_GROUP_CHANNEL_URL = "lastEnterGroupChannelUrl"
    const val SEND_BIRD_CHANNEL_URL_KEY = "sendBirdChannelUrl"
    const val SEND_BIRD_TOKEN_KEY = "sendBirdToken"

    /**
     * Declared as an Int, so arithmetic with it stays in integer math unless converted.
     */
    const val EMERGENCY_CONTRACT_PRICE = 14000

    // Text Size
    const val NOT_SET_TEXT_SIZE = -1

    // TEXT Color
    const val NOT_SET_COLOR = -101

    /**
     * Codes are strings, not ints, so they must be compared as strings.
     */
    const val WOMAN = "0"
    const val MAN = "1"

    /**
     * LOCAL is "1", the same string as MAN, so the value alone can't tell which field it belongs
     * to.
     */
    const val FOREIGNER = "2"
    const val LOCAL = "1"

    const val PAY_PER_MONTH = 0
    const val PAY_PER_HOUR = 1

    const val NEGATIVE = 0
    const val POSITIVE = 1

    /**
     * Same 0/1 pattern as PAY_PER_* and NEGATIVE/POSITIVE: the value is meaningful only with its
     * field.
     */
    const val PARENT = 0
    const val SITTER = 1

    /**
     * Unit selector: 0 chooses dp and 1 chooses sp.
     */
    const val TYPE_DP = 0
    const val TYPE_SP = 1

    // 인증 상태
    const val CERT_STATUS_NONE = -3
    const val CERT_STATUS_NOT_SUBMIT = -2
    const val CERT_STATUS_REFUSE = -1
    // 신청
    const val CERT_STATUS_SUBMIT = 0
    // 완료
    const val CERT_STATUS_CONFIRM = 1

    /**
     * Card kinds are 0, 1 and 2, ordered from individual to company public.
     */
    const val CARD_KIND_INDIVIDUAL = 0
    const val CARD_KIND_COMPANY_INDIVIDUAL = 1
    const val CARD_KIND_COMPANY_PUBLIC = 2

    /**
     * Two-digit, zero-padded string codes from "01" to "06". The CHEAP_ variants occupy "04" to
     * "06", in the same order as the first three.
     */
    const val SKT = "01"
    const val KT = "02"
    const val LGU = "03"
    const val CHEAP_SKT = "04"
    const val CHEAP_KT = "05"
    const val CHEAP_LGU = "06"

    // PEDOMETER
    const val PEDOMETER_PREFERENCE = "PedometerPreference" // Pedometer 에서 사용하는 Preference 명
    const val USE_PEDOMETER_EXTRA_KEY = "usePedometerKey"
    const val USE_PEDOMETER_ALARM_EXTRA_KEY = "usePedometerAlarmKey"
    const val SHOW_PEDOMETER_FORCE_POPUP = "SHOW_PEDOMETER_FORCE_POPUP"
    /**
     * The boot count, step count and date keys hold related pedometer sensor values that are
     * stored side by side.
     */
    const val PEDOMETER_SENSOR_DEVICE_BOOT_COUNT_EXTRA_KEY = "pedometerSensorDeviceBootCountKey"
    const val PEDOMETER_SENSOR_DEVICE_STEP_COUNT_EXTRA_KEY = "pedometerSensorDeviceStepCountKey"
    const val PEDOMETER_SENSOR_DEVICE_DATE_EXTRA_KEY = "pedometerSensorDeviceDateKey"

    // SHOW_RESUBSCRIBE_TUTORIAL
    const val SHOW_RESUBSCRIBE_TUTORIAL = "showResubscribeTutorial"
    const val SHOW_ADDITIONAL_PAYMENT_TUTORIAL = "showAdditionalPaymentTutorial"
    const val SHOW_CHAT_CALL_TUTORIAL = "showChatCallTutorial"

    // Contract
    const val CONTRACT_SHORT = 0
    const val CONTRACT_LONG = 1
    const val CONTRACT_NEW_SHORT = 3
    // 비정기 서비스
    const val CONTRACT_PERIODIC = 1
    // 일일 서비스
    const val CONTRACT_ONE_DAY = 0
    // 비상 서비스
    const val CONTRACT_EMERGENCY = 4

    const val CONTRACT_HOUSE_HOLD = 2

    // 계약 이력 갱신 코드
    const val ADDRESS_REFRESH_CODE = 8001
    const val BANK_ACCOUNT_REFRESH_CODE = 8002
    const val ADDITIONAL_PAYMENT_REFRESH_CODE = 8003
    const val EMERGENCY_REQUEST_CODE = 1000
    const val EMERGENCY_CANCEL_CODE = 1002
    const val ADD_CARD_REQUEST_CODE = 7000
    const val UPDATE_REQUEST_CODE = 3000
    const val ADDITIONAL_PROFILE_REQUEST_CODE = 9006

    // 아기 등록시  리프레쉬 코드
    const val BABY_LIST_REFRESH_CODE = 8000
    // 인증센터
    const val AUTH_CREDENTIAL_CODE = 4000
    const val PARENT_PAGE_CLOSE = 4001
    const val PASSWORD_CHECK_CODE = 5000
    // 리뷰 작성 결과 코드
    const val REVIEW_WRITE_REQUEST_CODE = 6000

    const val APT_DETAIL_REFRESH_CODE = 4002

    /**
     * The 9000 series runs from 9000 up to 9058 but isn't listed in numeric order. For example,
     * 9006, 9019, 9022 and 9037 appear elsewhere, and 9038 to 9047 are unused here.
     */
    const val DEFAULT_NOTIFICATION_REQUEST_CODE = 9000
    const val LECTURE_LIST_REFRESH_CODE = 9001
    const val WITHDRAW_MILEAGE_REFRESH_CODE = 9002
    const val CERTIFICATION_CENTER_REFRESH_CODE = 9003
    const val SITTER_PROFILE_REFRESH_CODE = 9004
    const val REPORT_REVIEW_REQUEST_CODE = 9005
    const val SITTER_EDUCATION_APPLIED_INFO_REFRESH_CODE = 9007
    const val CONTRACT_INFO_FOR_SITTER_REFRESH_CODE = 9008
    const val CONTRACT_INFO_FOR_PARENTS_REFRESH_CODE = 9009
    const val APPLY_SITTER_LIST_REFRESH_CODE = 9010
    const val SITTER_INFO_FOR_PARENTS_REFRESH_CODE = 9011
    const val SITTER_EDUCATION_DATE_LIST_REFRESH_CODE = 9012
    const val PEDOMETER_DETAIL_REFRESH_CODE = 9013
    const val PEDOMETER_SETTINGS_REFRESH_CODE = 9014
    const val CHILD_DEVELOPMENT_BUY_TICKET_REFRESH_CODE = 9015
    const val BABY_PHY_RECORD_REFRESH_CODE = 9016
    const val CHILD_DEVELOPMENT_RECORD_HISTORY_REFRESH_CODE = 9017
    const val PARENTS_INFO_REFRESH_CODE = 9018
    const val WRITE_BABY_INFO_REFRESH_CODE = 9020
    const val MODIFY_BABY_INFO_REFRESH_CODE = 9021
    const val SITTER_CERTIFICATION_ADD_REFRESH_CODE = 9023
    const val SITTER_CERTIFICATION_MODIFY_REFRESH_CODE = 9024
    const val PARENTS_USAGE_HISTORY_LIST_REFRESH_CODE = 9025
    const val NIGHT_LETTER_INTRODUCE_REFRESH_CODE = 9026
    const val NIGHT_LETTER_REFRESH_CODE = 9027
    const val NIGHT_LETTER_COLLECT_REFRESH_CODE = 9028
    const val MONEY_MAIN_REFRESH_CODE = 9029
    const val MONEY_CHARGE_REFRESH_CODE = 9030
    const val MONEY_GIFT_CARD_REFRESH_CODE = 9031
    const val MONEY_REFUND_REFRESH_CODE = 9032
    const val MONEY_MODIFY_CASH_RECEIPTS_REFRESH_CODE = 9033
    const val APT_COMMUNITY_WRITE_REFRESH_CODE = 9034
    const val APT_COMMUNITY_LIST_REFRESH_CODE = 9035
    const val APT_COMMUNITY_DETAIL_REFRESH_CODE = 9036
    /**
     * 9058 is currently the highest code in the 9000 series.
     */
    const val ADD_WORKING_TYPE_REQUEST_CODE = 9058

    // 산후조리원 정보 입력 요청 코드
    const val INPUT_POSTNATAL_CARE_CENTER_REQUEST_CODE = 9037
    // 신청 가능 베이비시터 추가 예정 지역 리프레쉬 코드
    const val SITTER_SEARCH_CONTRACT_SELECT_LOCATION = 9022
    // 이미지 피커
    const val IMAGE_PICKER_REQUEST_CODE = 9019
    const val PRE_APPLICATION_MODIFY_REQUEST_CODE = 9050

    // 서울 청소 계약 서약서
    const val SEOUL_CLEANING_AGREEMENT_REQUEST_CODE = 9051

    // 쿠폰 확인
    const val SELECT_COUPON_REQUEST_CODE = 9049

    // 추가 서비스 시간이 포함되어 있지 않은 계약일 선택
    const val EXTRA_SERVICE_DATE_SELECT_REQUEST_CODE = 9048

    // 허브리즈 매니저 서약 동의서
    const val HUBRIZ_ONEDAY_CONTRACT_REQUEST_CODE = 9053
    const val HUBRIZ_REGULAR_CONTRACT_REQUEST_CODE = 9054
    const val HUBRIZ_INHOUSE_CONTRACT_REQUEST_CODE = 9055
    const val HUBRIZ_SHORT_CONTRACT_REQUEST_CODE = 9056

    // 출퇴근 기록 (추가서비스)
    const val MANAGE_CLOCK_INOUT_REQUEST_CODE = 9057

    // 추가결제 요청 확인 시간
    const val ADDITIONAL_REQUEST_CONFIRM_DATE_TEXT = "additionalRequestConfirmDate"
    const val ADDITIONAL_REQUEST_CONFIRM_TIME_TEXT = "additionalRequestConfirmTimeText"

    const val SHOW_AUTHORITY_POPUP_KEY = "showAuthorityPopup"

    const val CHILD_DEVELOPMENT_SELECT_BABY_IDX_KEY = "childDevelopmentSelectBabyIdxKey"

    const val PARENTS_SIDE_MENU_REFRESH_KEY = "PARENTS_SIDE_MENU_REFRESH_KEY"

    const val PASSWORD_KEYPAD_REQUEST_CODE = 9052

    const val ALLOW_PUSH_POPUP_SHOW_DATE = "allowPushPopupShowDate"

    const val SITTER_SMART_POPUP_NOT_SHOW_DATE = "sitterSmartPopupNotShowDate"

    const val PARENTS_SMART_POPUP_NOT_SHOW_DATE = "parentsSmartPopupNotShowDate"

    // 계약서 시퀀스 키
    const val CONTRACT_SEQUENCE_CODE_EXTRA_KEY = "CONTRACT_SEQUENCE_CODE_EXTRA_KEY"
    // 계약 타입 -1: 미설정, 0: 단발, 1: 정기, 2. 입주
    const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"

    /**
     * Value of the CONTRACT_TYPE_EXTRA_KEY extra when no type has been set.
     */
    const val CONTRACT_NONE_TYPE = -1

    const val CONTRACT_START_DATE_EXTRA_KEY = "CONTRACT_START_DATE_EXTRA_KEY"
    const val CONTRACT_END_DATE_EXTRA_KEY = "CONTRACT_END_DATE_EXTRA_KEY"
    const val JSON_DATA_EXTRA_KEY = "JSON_DATA_EXTRA_KEY"
    const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
    const val CONTRACT_SITTER_IDX_EXTRA_KEY = "CONTRACT_SITTER_IDX_EXTRA_KEY"
    const val CONTRACT_SITTER_NAME_EXTRA_KEY = "CONTRACT_SITTER_NAME_EXTRA_KEY"
    const val CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY = "CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY"
    const val CONTRACT_WORKING_TIME_TABLE_EXTRA_KEY = "CONTRACT_WORKING_TIME_TABLE_EXTRA_KEY"
    const val CONTRACT_WORKING_DIFF_LIST_EXTRA_KEY = "CONTRACT_WORKING_DIFF_LIST_EXTRA_KEY"

    const val CONTRACT_INCLUDE_DIFF_LIST = "CONTRACT_INCLUDE_DIFF_LIST"


    /**
     * Modes 1 to 4, carried in the PASSWORD_EXTRA_KEY extra. No mode uses 0, so 0 can't be
     * mistaken for any of them.
     */
    const val PASSWORD_CHECK = 1
    const val PASSWORD_CHANGE = 2
    const val PASSWORD_REGISTER = 3
    const val PASSWORD_CHECK_BANK_ACCOUNT = 4
    const val PASSWORD_EXTRA_KEY = "PASSWORD_EXTRA_KEY"

    const val CONTRACT_WRITE_TYPE_KEY = "CONTRACT_WRITE_TYPE_KEY"

}
