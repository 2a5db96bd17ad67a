/*
 * Numbers the sign-up flow steps from ENTER_INTRO at 0 to FINISH at 14. Each step value equals the
 * entry's declaration position, and FINISH comes last.
 */
package com.lornera.lornera_android.core.type

enum class SignUpCheckType(val step: Int) {
    ENTER_INTRO(0),
    ENTER_LANDING(1),

    ENTER_REGISTER(2),

    INPUT_RESIDENT_NUMBER(3),

    INPUT_PHONE_NUMBER(4),
    INPUT_TELECOM(5),
    TERMS_AGREE(6),

    INPUT_AUTH_CODE(7),
    INPUT_EMAIL(8),
    INPUT_HOME_ADDRESS(9),
    INPUT_RECOMMEND_CODE(10),
    SELECT_POSSIBLE_LOCATION(11),
    SELECT_POSSIBLE_WORK_TYPE(12),
    INPUT_ADDITIONAL_PASSWORD(13),
    FINISH(14),

}
