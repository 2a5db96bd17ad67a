/*
 * Carries one sitter profile question and its optional answer, which Gson reads from snake_case
 * JSON keys.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * childQuestions holds this same type, so follow-up questions form a tree.
 */
data class SitterAdditionalProfileModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("short_title") val shortTitle: String,
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String?,
    @SerializedName("category_idx") val categoryIdx: Int,
    @SerializedName("is_lornera_question") val isLorneraQuestion: Int,
    @SerializedName("child_questions") val childQuestions: Array<SitterAdditionalProfileModel>? = null
)
