package com.lornera.lornera_android.core.type

/**
 * resInt is not unique across this enum. 0, 1 and 2 recur in almost every group, and -1 is used by
 * DEFAULT, PAYMENT_UNKNOWN_REASON and BABY_PHOTO_NOT_EXIST. A number from a response therefore
 * maps to one constant only within the group of the request that produced it. resInt is also
 * unrelated to the ordinal: SUCCESS has ordinal 1 but resInt 0.
 */
enum class ResponseCodeType (var resInt :Int, var resString : String) {

    // 0: 성공
    // 1: 실패

    /**
     * @field DEFAULT 초기값
     * @field SUCCESS 성공
     * @field FAIL 실패
     */
    DEFAULT(-1, "초기값"),
    SUCCESS(0,"성공"),
    /**
     * Shares resInt 1 with the first failure of most groups, for example
     * FAIL_LOGIN_NOT_MATCH_PASSWORD and EMAIL_ALREADY_REGISTERED.
     */
    FAIL(1,"실패"),

    /**
     * 로그인 시 발생하는 경우의 수의 대한 타입
     * @field FAIL_LOGIN_NOT_MATCH_PASSWORD 비밀번호가 일치하지 않는 경우
     * @field FAIL_LOGIN 로그인 중 오류가 발생한 경우
     */
    FAIL_LOGIN_NOT_MATCH_PASSWORD( 1,"비밀번호가 불일치 합니다."), // 비밀번호가 일치하지 않는 경우
    /**
     * Uses 2, while the generic FAIL uses 1.
     */
    FAIL_LOGIN( 2,"로그인 중 오류가 발생하였습니다. 잠시 후 다시 시도해주세요."),

    /**
     * 본인인증 요청 시 타입
     */
    MEMBER_AUTH_SUCCESS(0,"본인인증에 성공하였습니다."),
    /**
     * MEMBER_AUTH and PHONE_AUTH both use resInt 1 for a wrong cert code, but they are separate
     * constants with the same text.
     */
    MEMBER_AUTH_FAIL_INCORRECT_CERT_CODE(1,"인증번호가 일치하지 않습니다."),
    /**
     * The message holds a line break, so any view showing resString must allow more than one line.
     */
    MEMBER_AUTH_FAIL_REQUEST(2,"본인인증 요청에 실패하였습니다.\n잠시후 다시 시도해주세요."),


    /**
     * 휴대폰 인증 요청 시 타입
     * @field PHONE_AUTH_SUCCESS 핸드폰 인증번호 발송 성공
     * @field PHONE_AUTH_FAIL_NOT_REGISTERED 가입되지 않은 회원
     * @field PHONE_AUTH_FAIL_NOT_CHANGED 명의변경을 하지 않은 회원
     * @field PHONE_AUTH_FAIL_ALREADY_REGISTERED 이미 가입된 회원
     * @field PHONE_AUTH_FAIL_INCORRECT_CERT_CODE 인증번호 불일치
     * @field PHONE_AUTH_FAIL_INVALID_INFO 유효하지 않은 정보
     * @field PHONE_AUTH_FAIL_REQUEST 핸드폰 인증 요청에 실패
     * @field PHONE_AUTH_FAIL_RECENT_WITHDRAWED_MEMBER 최근 6개월 이내 탈퇴한 회원
     */
    PHONE_AUTH_SUCCESS(0, "인증번호를 요청하였습니다."),
    PHONE_AUTH_FAIL_NOT_REGISTERED(1, "가입되지 않은 회원입니다.\n버튼을 클릭하면 회원가입 페이지로 이동합니다."),
    PHONE_AUTH_FAIL_NOT_CHANGED(2, "명의변경을 하지 않은 회원입니다."),
    /**
     * Shares resInt 1 with PHONE_AUTH_FAIL_NOT_REGISTERED and PHONE_AUTH_FAIL_INCORRECT_CERT_CODE,
     * so the number alone cannot tell these three apart.
     */
    PHONE_AUTH_FAIL_ALREADY_REGISTERED(1, "이미 가입된 회원입니다.\n잠시 후 로그인 페이지로 이동합니다."),
    PHONE_AUTH_FAIL_INCORRECT_CERT_CODE(1, "인증번호가 일치하지 않습니다."),
    /**
     * Shares resInt 2 with PHONE_AUTH_FAIL_NOT_CHANGED and PHONE_AUTH_FAIL_REQUEST, so a 2 from
     * phone auth matches all three.
     */
    PHONE_AUTH_FAIL_INVALID_INFO(2, "유효하지 않은 정보입니다."),
    PHONE_AUTH_FAIL_REQUEST(2, "휴대폰 인증 요청에 실패하였습니다.\n잠시 후 다시 시도해주세요."),
    PHONE_AUTH_FAIL_RECENT_WITHDRAWED_MEMBER(3, "최근 6개월 이내 탈퇴한 회원입니다. 재가입문의는 플러스친구 @예시채널을 통해 문의해주세요."),

    /**
     * 이메일 중복 체크 후 사용가능한 이메일, 이미 가입된 이메일로 분기
     * @field EMAIL_NOT_REGISTERED 사용가능한 이메일
     * @field EMAIL_ALREADY_REGISTERED 이미 가입된 이메일
     */
    EMAIL_NOT_REGISTERED(0, "사용 가능한 이메일"),
    EMAIL_ALREADY_REGISTERED(1, "이미 가입된 이메일"),

    /**
     * 최종 회원가입 조건에 따른 분기
     * @field REGISTER_SUCCESS 회원가입에 성공
     * @field REGISTER_FAIL_INVALID_AUTH_TOKEN 잘못된 본인인증 값
     * @field REGISTER_FAIL_ALREADY_ID_CODE 입력하신 회원정보가 존재
     * @field REGISTER_FAIL_ALREADY_EMAIL 입력하신 이메일이 존재
     * @field REGISTER_FAIL_INSERT_DB 회원정보 입력에 실패
     */
    REGISTER_SUCCESS(0,"회원가입에 성공"),
    REGISTER_FAIL_INVALID_AUTH_TOKEN(1, "잘못된 본인인증 값"),
    REGISTER_FAIL_ALREADY_ID_CODE(2, "입력하신 회원정보가 존재"),
    REGISTER_FAIL_ALREADY_EMAIL(3, "입력하신 이메일이 존재"),
    REGISTER_FAIL_INSERT_DB(4, "회원정보 입력에 실패"),

    /**
     * 아기정보 등록 시 정보 분기
     * @field REGISTER_BABY_SUCCESS 아기정보 등록 성공
     * @field REGISTER_BABY_FAIL 아기정보 등록 실패
     */
    REGISTER_BABY_SUCCESS(0, "아기정보 등록 성공"),
    REGISTER_BABY_FAIL(1, "아기정보 등록 실패"),

    /**
     * 로그아웃 시 분기
     * @field LOGOUT_SUCCESS 로그아웃 성공
     * @field LOGOUT_FAIL 로그아웃 실패
     */
    LOGOUT_SUCCESS(0, "로그아웃이 완료되었어요."),
    LOGOUT_FAIL(1, "로그아웃에 실패하였습니다. 잠시 후 다시 시도해주세요."),

    /**
     * [채용공고] 공고 지원 시 분기
     * @field APPLY_CONTRACT_SUCCESS 지원 성공
     * @field APPLY_CONTRACT_FAIL_NOT_OPEN_CONTRACT 공개된 채용공고가 아닌 경우
     * @field APPLY_CONTRACT_FAIL_ALREADY_APPLIED 이미 지원한 공고
     * @field APPLY_CONTRACT_FAIL 지원 실패
     * @field APPLY_CONTRACT_FAIL_OTHER_CONTRACT_APPLIED 타 채용공고와 시간 겹침
     */
    APPLY_CONTRACT_SUCCESS(0,"계약에 지원하였습니다."),
    /**
     * Codes 1 to 4 each map to one apply outcome. Unlike the payment group, these have no gaps.
     */
    APPLY_CONTRACT_FAIL_NOT_OPEN_CONTRACT(1,"해당 계약은 공개된 계약이 아닙니다."), // 공개된 채용공고 아닌 경우
    APPLY_CONTRACT_FAIL_ALREADY_APPLIED(2,"이미 해당 계약에 지원하였습니다."), // 이미 지원한 채용공고
    APPLY_CONTRACT_FAIL(3,"계약 지원에 실패하였습니다."),
    APPLY_CONTRACT_FAIL_OTHER_CONTRACT_APPLIED(4,"해당 계약 시간대와 겹치는 다른 계약에 지원한 상태입니다."),

    /**
     * 결제 불가능 사유들에 대한 분기
     * @field PAYMENT_UNKNOWN_REASON 알 수 없는 사유, 사용자에게 앱 재실행 후 이용 유도
     */
    PAYMENT_UNKNOWN_REASON(-1, "결제를 완료하는 중 실패하였습니다. 지속적으로 동일한 현상이 재발된다면 앱을 재실행 후 이용해주세요."),

    /**
     * 결제 조건 참/거짓 분기
     * @field PAYMENT_SUCCESS 결제 성공
     * @field PAYMENT_NOT_MY_CONTRACT 내 계약 아님
     * @field PAYMENT_NOT_AVAILABLE_STATUS 결제 가능 상태가 아님
     * @field PAYMENT_NOT_MY_CARD 내 카드가 아님
     * @field PAYMENT_NOT_AVAILABLE_CARD 사용 가능한 카드가 아님
     * @field PAYMENT_INCORRECT_PAY_PASSWORD 결제비밀번호가 일치하지 않음
     * @field PAYMENT_NOT_AVAILABLE_COUPON 사용 가능한 쿠폰이 아님
     * @field PAYMENT_NOT_MY_COUPON 내 쿠폰이 아님
     * @field PAYMENT_FAIL_DB_STORE DB저장에 실패
     * @field PAYMENT_NOT_MACHED_CONTRACT_TYPE 해당 신청서에 사용할 수 없는 쿠폰
     */
    PAYMENT_SUCCESS(0, "결제에 성공하였습"),
    PAYMENT_NOT_MY_CONTRACT(1, "내 계약이 아닙"),
    PAYMENT_NOT_AVAILABLE_STATUS(2, "결제가 가능하지 않습"),
    PAYMENT_NOT_MY_CARD(3, "본인 명의의 카드가 아닙"),
    PAYMENT_NOT_AVAILABLE_CARD(4, "결제 가능한 카드가 아닙"),
    PAYMENT_INCORRECT_PAY_PASSWORD(5, "결제비밀번호가 일치하지 않습"),
    PAYMENT_NOT_MY_COUPON(6, "내 쿠폰이 아닙"),
    PAYMENT_ALREADY_USED_COUPON(7, "이미 사용한 쿠폰입"),
    PAYMENT_FAIL_DB_STORE(8, "결제 내역 저장에 실패하였습"),
    /**
     * Payment values jump from 8 to 12 and later skip again, so checks must compare exact values
     * rather than ranges or positions in this list.
     */
    PAYMENT_NOT_AVAILABLE_COUPON(12, "사용 가능한 쿠폰이 아닙"),
    PAYMENT_NOT_MACHED_CONTRACT_TYPE(15, "해당 신청서에 사용할 수 없는 쿠폰입"),
    PAYMENT_NOT_SATISFIED_LEAST_TIME(16, "해당 쿠폰의 최소 사용시간이 돌봄 이용시간 보다 작습"),
    PAYMENT_CAN_NOT_GT_TOTAL_AMOUNT(18, "사용할 포인트가 돌봄 이용료보다 클 수 없습"),
    PAYMENT_FAIL_BECAUSE_SITTER_CANCEL(19, "해당 신청서에 지원한 돌봄 선생님이 지원을 취소했어요."),
    /**
     * 20 and 21 both reject mixing biz credit with another payment source: 20 covers coupons and
     * 21 covers normal credit.
     */
    PAYMENT_FAIL_USE_VOUCHER_AND_COUPON(20, "비즈 크레딧은 쿠폰과 중복 사용이 불가능합니다."),
    PAYMENT_FAIL_USE_VOUCHER_AND_NORMAL(21, "비즈 크레딧은 일반 크레딧과 중복사용이 불가능합니다."),
    PAYMENT_NOT_SATISFIED_LEAST_PRICE(22, "해당 쿠폰의 최소 이용 금액을 확인해 주세요."),
    PAYMENT_NOT_SATISFIED_SEOUL_REMAIN_AMOUNT(24, "잔여 서울형 아이돌봄비 지원금 보다 사용하려는 지원금이 많습니다."),
    PAYMENT_NOT_SATISFIED_KB_REMAIN_AMOUNT(25, "잔여 지원금 보다 사용하려는 지원금이 많습니다."),
    PAYMENT_NOT_SATISFIED_KB_ACTIVATION(26, "소상공인 민간 아이돌봄비 지원사업의 이용지 정지된 사용자입니다."),

    /**
     * 결제 카드 등록 조건 참/거짓 분기
     * @field ADD_PAYMENT_CARD_SUCCESS 결제카드 추가 성공
     * @field ADD_PAYMENT_CARD_FAIL 결제카드 추가 실패
     */
    ADD_PAYMENT_CARD_SUCCESS(0, "결제카드를 추가하였습니다."),
    ADD_PAYMENT_CARD_FAIL(1, "해당 카드는 등록할 수 없습니다."),

    /**
     * 아이 등록 시 조건 참/거짓 분기
     * @field BABY_PHOTO_NOT_EXIST 아이의 사진이 정상적으로 들어가지 않음
     */
    BABY_PHOTO_NOT_EXIST(-1, "등록하려는 사진이 존재하지 않습니다. 사진을 확인한 후 다시 시도해주세요."),
    ADD_BABY_SUCCESS(0, "아이를 추가하였습니다."),
    ADD_BABY_FAIL(1, "아이를 추가하는데 실패하였습니다."),
    /**
     * Shares resInt 1 with ADD_BABY_FAIL, although this message says the baby was added without
     * the photo.
     */
    ADD_BABY_PROFILE_IMAGE_FAIL(1, "프로필 사진을 제외한 아이 정보를 추가하였습니다. 잠시 후 사진을 다시 올려주세요."),

    /**
     * 아이 정보 수정 시 조건 참/거짓 분기
     * @field EDIT_BABY_SUCCESS 수정성공
     * @field EDIT_BABY_NOT_MY_BABY 내 아이가 아님
     * @field EDIT_BABY_FAIL 수정 실패
     */
    EDIT_BABY_SUCCESS(0, "아이정보가 업데이트되었어요."),
    EDIT_BABY_NOT_MY_BABY(1, "내 아이가 아닙니다."),
    /**
     * Shares resInt 1 with EDIT_BABY_NOT_MY_BABY, although this message says the other baby info
     * was saved.
     */
    EDIT_BABY_PROFILE_IMAGE_FAIL(1, "프로필 사진을 제외한 아이 정보를 수정하였습니다. 잠시 후 사진을 다시 올려주세요."),
    EDIT_BABY_FAIL(2, "일시적인 오류로 업데이트를 진행할 수 없어요.\n잠시 후 다시 시도해 주세요."),

    /**
     * 아이 삭제 시 조건 참/거짓 분기
     * @field REMOVE_BABY_SUCCESS 삭제성공
     * @field REMOVE_BABY_NOT_MY_BABY 내 아이가 아님
     * @field REMOVE_BABY_HAVE_ONGOING_CONTRACT 진행중인 계약이 존재
     * @field REMOVE_BABY_FAIL 삭제 실패
     */
    REMOVE_BABY_SUCCESS(0, "아이를 삭제하였습니다."),
    REMOVE_BABY_NOT_MY_BABY(1, "내 아이가 아닙니다."),
    REMOVE_BABY_HAVE_ONGOING_CONTRACT(2, "해당 아이가 등록된 진행중인 계약이 있습니다."),
    REMOVE_BABY_FAIL(3, "아이 삭제에 실패하였습니다."),

    /**
     * 부모님 정보 수정 시 조건 참/거짓 분기
     * @field EDIT_PARENTS_INFO_SUCCESS 수정성공
     * @field EDIT_PARENTS_INFO_FAIL_ADDRESS 돌봄주소 변경 실패
     * @field EDIT_PARENTS_INFO_FAIL_FAVORITE_CATEGORY 선호돌봄선생님 변경 실패
     * @field EDIT_PARENTS_INFO_FAIL 수정 실패
     */
    EDIT_PARENTS_INFO_SUCCESS(0, "프로필 정보가 수정되었어요."),
    EDIT_PARENTS_INFO_FAIL_ADDRESS(1, "주소 변경에 실패하였습니다."),
    EDIT_PARENTS_INFO_FAIL_FAVORITE_CATEGORY(2, "선호 돌봄 선생님 변경에 실패하였습니다."),
    EDIT_PARENTS_INFO_FAIL(3, "일시적인 오류로 업데이트를 진행할 수 없어요.\n잠시 후 다시 시도해 주세요."),

    /**
     * 계좌 변경 시 조건 참/거짓 분기
     * @field CHANGE_BANK_ACCOUNT_SUCCESS 변경 성공
     * @field CHANGE_BANK_ACCOUNT_INVALID_INFO 계좌 정보가 잘못됨
     * @field CHANGE_BANK_ACCOUNT_FAIL 계좌 변경 실패
     */
    CHANGE_BANK_ACCOUNT_SUCCESS(0, "계좌를 변경하였습니다."),
    CHANGE_BANK_ACCOUNT_INVALID_INFO(1, "계좌 정보가 맞지 않습니다."),
    CHANGE_BANK_ACCOUNT_FAIL(2, "계좌 변경에 실패하였습니다."),

    /**
     * 자격증 등록 시 실패 조건 참/거짓 분기
     * @field ADD_LICENSE_SUCCESS 등록성공
     * @field ADD_LICENSE_NO_FILE 파일이 없음
     * @field ADD_LICENSE_NOT_IMAGE_FILE 이미지 파일이 아님
     * @field ADD_LICENSE_FAIL_SAVE_S3 S3 저장 실패
     * @field ADD_LICENSE_FAIL_SAVE_DB DB 저장 실패
     */
    ADD_LICENSE_SUCCESS(0, "자격증을 등록하였습니다."),
    ADD_LICENSE_NO_FILE(1, "파일이 없습니다."),
    ADD_LICENSE_NOT_IMAGE_FILE(2, "이미지 파일이 아닙니다."),
    /**
     * The text is the same as ADD_LICENSE_FAIL_SAVE_DB, so the user sees one message for both
     * failures. Only resInt 3 versus 4 separates them.
     */
    ADD_LICENSE_FAIL_SAVE_S3(3, "등록에 실패하였습니다. 잠시 후 다시 시도해주세요."),
    ADD_LICENSE_FAIL_SAVE_DB(4, "등록에 실패하였습니다. 잠시 후 다시 시도해주세요."),

    /**
     * 결제 비밀번호 변경 성공 여부
     * @field CHANGE_PAY_PASSWORD_SUCCESS 결제 비밀번호 변경 성공
     * @field CHANGE_PAY_PASSWORD_SAME_PASSWORD 이전 결제 비밀번호와 일치
     * @field CHANGE_PAY_PASSWORD_FAIL 결제 비밀번호 변경 실패
     */
    CHANGE_PAY_PASSWORD_SUCCESS(0, "2차 비밀번호가 변경되었어요."),
    CHANGE_PAY_PASSWORD_SAME_PASSWORD(1, "이전과 동일한 비밀번호입니다.\n새로운 비밀번호를 입력해주세요."),
    CHANGE_PAY_PASSWORD_FAIL(2, "2차 비밀번호 변경에 실패했어요. 잠시 후 다시 시도해 주세요."),

    /**
     * 미션 인증 성공 여부
     * @field MISSION_UPLOAD_SUCCESS 미션 인증 성공
     * @field MISSION_UPLOAD_FAIL_NOT_MY_MISSION 내 미션이 아님
     * @field MISSION_UPLOAD_FAIL_DB_STORE 저장 실패
     */
    MISSION_UPLOAD_SUCCESS(0, "미션을 인증하였습니다."),
    MISSION_UPLOAD_FAIL_NOT_MY_MISSION(1, "내 미션이 아님"),
    MISSION_UPLOAD_FAIL_DB_STORE(2, "저장 실패"),

    /**
     * 리뷰 작성 성공 여부
     * @field REVIEW_SUCCESS 성공
     * @field REVIEW_FAIL_NOT_MY_CONTRACT 내 계약이 아님
     * @field REVIEW_FAIL_ALREADY_REVIEWED 이미 평가함
     * @field REVIEW_FAIL_OTHER 리뷰 작성에 실패
     * @field REVIEW_FAIL_NOT_AVAILABLE_TIME 리뷰 작성 가능한 시간이 아님
     */
    REVIEW_SUCCESS(0, "리뷰 작성에 성공하였습니다."),
    REVIEW_FAIL_NOT_MY_CONTRACT(1, "내 계약이 아닙니다."),
    REVIEW_FAIL_ALREADY_REVIEWED(2, "이미 평가했습니다."),
    REVIEW_FAIL_OTHER(3, "리뷰 작성에 실패하였습니다."),
    REVIEW_FAIL_NOT_AVAILABLE_TIME(4, "리뷰 작성 가능한 시간이 아닙니다."),

    /**
     * 돌봄 상태 갱신 시 조건 참/거짓 분기
     * @field UPDATE_SITTER_STATE_SUCCESS 상태 갱신에 성공
     * @field UPDATE_SITTER_STATE_NOT_MY_CONTRACT 내 계약이 아님
     * @field UPDATE_SITTER_STATE_ALREADY_DEPARTED 이미 출발한 상태로 변경
     * @field UPDATE_SITTER_STATE_ALREADY_ARRIVED 이미 도착한 상태로 변경
     * @field UPDATE_SITTER_STATE_ALREADY_EXITED 이미 돌봄이 종료된 상태로 변경
     * @field UPDATE_SITTER_STATE_FAIL 돌봄 상태 갱신에 실패
     */
    UPDATE_SITTER_STATE_SUCCESS(0, "돌봄 상태를 갱신하였습니다."),
    UPDATE_SITTER_STATE_NOT_MY_CONTRACT(1, "내 계약이 아닙니다."),
    UPDATE_SITTER_STATE_ALREADY_DEPARTED(2, "이미 돌봄 장소로 출발한 상태로 변경되었습니다."),
    /**
     * All three ALREADY states carry resInt 2, so a 2 from a sitter state update matches each of
     * them.
     */
    UPDATE_SITTER_STATE_ALREADY_ARRIVED(2, "이미 돌봄 장소로 도착한 상태로 변경되었습니다."),
    UPDATE_SITTER_STATE_ALREADY_EXITED(2, "이미 돌봄이 종료된 상태로 변경되었습니다."),
    UPDATE_SITTER_STATE_FAIL(3, "돌봄 상태 갱신에 실패하였습니다."),

    /**
     * 학력인증 정보 업로드
     * @field ACADEMY_INFO_UPLOAD_SUCCESS 성공
     * @field ACADEMY_INFO_UPLOAD_FAIL_EMPTY_FILE 사진없음
     * @field ACADEMY_INFO_UPLOAD_FAIL_NOT_IMAGE 이미지 파일 아님
     * @field ACADEMY_INFO_UPLOAD_FAIL_SAVE_S3 S3 저장 실패
     * @field ACADEMY_INFO_UPLOAD_FAIL_SAVE_DB DB 저장 실패
     */
    ACADEMY_INFO_UPLOAD_SUCCESS(0, "학력인증을 요청하였습니다. 승인은 최대 1주까지 소요됩니다."),
    ACADEMY_INFO_UPLOAD_FAIL_EMPTY_FILE(1, "사진이 없습니다. 사진을 추가해주세요."),
    ACADEMY_INFO_UPLOAD_FAIL_NOT_IMAGE(2, "사진 파일이 아닙니다. 사진을 추가해주세요."),
    /**
     * The text is the same as ACADEMY_INFO_UPLOAD_FAIL_SAVE_DB, and only resInt 3 versus 4
     * separates them.
     */
    ACADEMY_INFO_UPLOAD_FAIL_SAVE_S3(3, "등록에 실패하였습니다. 잠시 후 다시 시도해주세요."),
    ACADEMY_INFO_UPLOAD_FAIL_SAVE_DB(4, "등록에 실패하였습니다. 잠시 후 다시 시도해주세요."),

    /**
     * 보건증 인증 사진 업로드
     * @field HEALTH_CERT_IMAGE_UPLOAD_SUCCESS 성공
     * @field HEALTH_CERT_IMAGE_UPLOAD_FAIL_EMPTY_FILE 사진없음
     * @field HEALTH_CERT_IMAGE_UPLOAD_FAIL_NOT_IMAGE 이미지 파일 아님
     * @field HEALTH_CERT_IMAGE_UPLOAD_FAIL_SAVE_S3 S3 저장 실패
     * @field HEALTH_CERT_IMAGE_UPLOAD_FAIL_SAVE_DB DB 저장 실패
     */
    HEALTH_CERT_IMAGE_UPLOAD_SUCCESS(0, "보건인증을 요청하였습니다. 승인은 최대 1주까지 소요됩니다."),
    HEALTH_CERT_IMAGE_UPLOAD_FAIL_EMPTY_FILE(1, "사진이 없습니다. 사진을 추가해주세요."),
    HEALTH_CERT_IMAGE_UPLOAD_FAIL_NOT_IMAGE(2, "사진 파일이 아닙니다. 사진을 추가해주세요."),
    /**
     * The text is the same as HEALTH_CERT_IMAGE_UPLOAD_FAIL_SAVE_DB, and only resInt 3 versus 4
     * separates them.
     */
    HEALTH_CERT_IMAGE_UPLOAD_FAIL_SAVE_S3(3, "등록에 실패하였습니다. 잠시 후 다시 시도해주세요."),
    HEALTH_CERT_IMAGE_UPLOAD_FAIL_SAVE_DB(4, "등록에 실패하였습니다. 잠시 후 다시 시도해주세요."),

    /**
     * 범죄인증 완료일자 갱신
     * @field CRIME_CERT_COMPLETED_UPDATE_SUCCESS 성공
     * @field CRIME_CERT_COMPLETED_UPDATE_FAIL 실패
     */
    CRIME_CERT_COMPLETED_UPDATE_SUCCESS(0, "범죄인증을 요청하였습니다. 확인은 최대 1주까지 소요됩니다."),
    CRIME_CERT_COMPLETED_UPDATE_FAIL(1, "이미 인증을 요청하였습니다. 확인이 완료될때까지 기다려주세요."),

    /**
     * 선생님 교육 신청 분기
     * @field APPLY_EDUCATION_SUCCESS 교육 신청 완료
     * @field APPLY_EDUCATION_FAIL_ALREADY_APPLIED 이미 신청한 교육
     * @field APPLY_EDUCATION_FAIL 신청 실패
     */
    APPLY_EDUCATION_SUCCESS(0, "교육을 신청하였습니다."),
    APPLY_EDUCATION_FAIL_ALREADY_APPLIED(1, "이미 해당 교육을 신청하였습니다."),
    APPLY_EDUCATION_FAIL(2, "교육 신청에 실패하였습니다."),

    /**
     * 선생님 교육 신청 취소 분기
     * @field CANCEL_APPLIED_EDUCATION_SUCCESS 교육 신청 취소 완료
     * @field CANCEL_APPLIED_EDUCATION_FAIL_ALREADY_CANCELED 이미 취소한 교육 신청
     * @field CANCEL_APPLIED_EDUCATION_FAIL 교육신청 취소 실패
     */
    CANCEL_APPLIED_EDUCATION_SUCCESS(0, "교육 신청을 취소하였습니다."),
    CANCEL_APPLIED_EDUCATION_FAIL_ALREADY_CANCELED(1, "이미 해당 교육 신청을 취소하였습니다."),
    CANCEL_APPLIED_EDUCATION_FAIL(2, "교육 신청 취소에 실패하였습니다."),

    /**
     * 회원 탈퇴 완료
     * @field WITHDRAW_MEMBER_SUCCESS 회원 탈퇴 성공
     * @field WITHDRAW_MEMBER_FAIL 회원 탈퇴 실패
     */
    WITHDRAW_MEMBER_SUCCESS(0, "회원탈퇴 처리가 완료되었습니다."),
    WITHDRAW_MEMBER_FAIL(1, "회원탈퇴 처리 중 오류가 발생하였습니다. 잠시 후 다시 시도해주세요."),

    /**
     * 쿠폰 추가하기
     * @field ADD_COUPON_SUCCESS 쿠폰 등록 성공
     * @field ADD_COUPON_IMPOSSIBLE 사용할 수 없는 쿠폰
     * @field ADD_COUPON_ALREADY 이미 등록한 쿠폰
     * @field ADD_COUPON_FAIL 등록 실패
     */
    ADD_COUPON_SUCCESS(0, "쿠폰이 등록되었습니다."),
    ADD_COUPON_IMPOSSIBLE(1, "사용할 수 없는 쿠폰입니다."),
    ADD_COUPON_ALREADY(2, "이미 등록된 쿠폰입니다."),
    ADD_COUPON_FAIL(3, "쿠폰 등록 중 오류가 발생하였습니다. 잠시 후 다시 시도해주세요.")

}
