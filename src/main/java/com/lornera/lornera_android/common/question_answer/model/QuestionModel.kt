/*
 * Question entry filled by Gson, with isFlip as local view state that starts collapsed.
 */
package com.lornera.lornera_android.common.question_answer.model

import com.google.gson.annotations.SerializedName

class QuestionModel {
    @SerializedName("question")
    val question = ""
    @SerializedName("answer")
    val answer = ""
    @SerializedName("type")
    val type = -1

    var isFlip = true
}
