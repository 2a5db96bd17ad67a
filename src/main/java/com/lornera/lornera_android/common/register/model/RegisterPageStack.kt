/*
 * Tags each registration screen with a progress step and a page-stack index. SELECT_LOCATION and
 * INPUT_INVITE_CODE share step 4 and index 2, while the identification input screens use negative
 * steps and index -1.
 */
package com.lornera.lornera_android.common.register.model

enum class RegisterPageStack(val step: Int, val pageStack: Int) {
    PERSONAL_IDENTIFICATION_INFO(0, -1),
    PERSONAL_IDENTIFICATION_CONFIRM(1, -1),
    PERSONAL_EMAIL(2, 0),
    PERSONAL_ADDRESS(3, 1),
    SELECT_LOCATION(4, 2),
    INPUT_INVITE_CODE(4, 2),
    REGISTER_SUCCESS(5, 3),

    // 본인인증 정보 관련 스택 (회원가입 진행 스텝과는 관계 없는 스택)
    PERSONAL_IDENTIFICATION_INPUT_NAME(-1, -1),
    PERSONAL_IDENTIFICATION_INPUT_RESIDENT_NUMBER(-2, -1),
    PERSONAL_IDENTIFICATION_INPUT_PHONE_NUMBER(-3, -1),
    PERSONAL_IDENTIFICATION_SELECT_TELECOM(-4, -1),
}
