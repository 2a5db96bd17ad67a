/*
 * Holds one lecture's idx and title, which Gson maps from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class LectureCertInfoModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("lecture_title") val lectureTitle: String
)
