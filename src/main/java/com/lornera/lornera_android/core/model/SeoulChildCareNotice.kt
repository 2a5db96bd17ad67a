/*
 * Holds one notice parsed from JSON: an integer idx and its text content.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulChildCareNotice(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("content")
    val content: String,
)
