/*
 * Supplies the string keys and values passed between the sitter profile screens; for example,
 * WriteSitterProfileActivity is started with the WRITE_PROFILE_KEY value mapped to the
 * WRITE_PROFILE value.
 */
package com.lornera.lornera_android.sitter.write_profile.type

/**
 * Callers pass value, not the enum constant name, so the string on the receiving side has to match
 * value exactly.
 */
enum class WriteSitterProfileType(
    val value: String
) {

    WRITE_PROFILE_KEY("writeProfileKey"),
    WRITE_PROFILE("writeProfile"),
    WRITE_PROGRESS_STACK_KEY("writeProgressStackKey"),

    EDIT_CAREER("editCareer"),
    EDIT_SELF_HASH("editSelfHash"),
    EDIT_PROFILE_IMAGE("editProfileImage"),
    EDIT_POSSIBLE_AGE("editPossibleAGe"),
    EDIT_POSSIBLE_ACTIVITY("editPossibleActivity"),
    EDIT_INTRODUCE("editIntroduce"),
    EDIT_POSSIBLE_TIME("editPossibleTime"),

    SITTER_SIDX_KEY("sitterSidxKey"),
    SITTER_ADDRESS_KEY("sitterAddressKey"),
    SITTER_POSSIBLE_LOCATION_KEY("sitterPossibleLocationKey"),
    SITTER_SELECTED_FIRST_PARAM_KEY("sitterSelectedFirstParamKey"),
    SITTER_SELECTED_SECOND_PARAM_KEY("sitterSelectedSecondParamKey")
}
