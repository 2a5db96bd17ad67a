/*
 * Gson wrapper for the question_list array. equals and hashCode are written to compare array
 * contents, because a data class compares arrays by reference.
 */
package com.lornera.lornera_android.common.question_answer.model

import com.google.gson.annotations.SerializedName

data class QuestionListModel(
    @SerializedName("question_list")
    val questionList: Array<QuestionModel>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuestionListModel

        if (!questionList.contentEquals(other.questionList)) return false

        return true
    }

    override fun hashCode(): Int {
        return questionList.contentHashCode()
    }
}
