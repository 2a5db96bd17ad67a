/*
 * Pairs one question's qidx with its answer text; handleNextPage sends a list of these to the
 * server as JSON.
 */
package com.lornera.lornera_android.sitter.additional_profile.model

import com.google.gson.annotations.SerializedName

data class AdditionalQuestionInputModel(
    @SerializedName("qidx")
    val qidx: Int,
    @SerializedName("answer")
    val answer: String
)
