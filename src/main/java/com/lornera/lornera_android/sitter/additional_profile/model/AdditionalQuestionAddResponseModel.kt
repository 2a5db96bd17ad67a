/*
 * Holds the server reply to saved answers, with its required_education flag.
 */
package com.lornera.lornera_android.sitter.additional_profile.model

import com.google.gson.annotations.SerializedName

data class AdditionalQuestionAddResponseModel(
    @SerializedName("required_education")
    val requiredEducation: Boolean
)
