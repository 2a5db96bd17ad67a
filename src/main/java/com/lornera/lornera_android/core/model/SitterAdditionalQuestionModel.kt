/*
 * Gson reads this tree of additional sitter questions, and Serializable lets the tree and its
 * nested questions pass as one object.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer is mutable and starts empty, so it can be filled in after parsing.
 */
data class SitterAdditionalQuestionModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String,
    @SerializedName("tip") val tip: String?,
    @SerializedName("question") val question: String,
    @SerializedName("example") val example: String?,
    @SerializedName("is_required") val isRequired: Int?,
    @SerializedName("questions") val questions: Array<SitterAdditionalQuestionModel>? = null,
    var answer:String? = ""
) : Serializable
