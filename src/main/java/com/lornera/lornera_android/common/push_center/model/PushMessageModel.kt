/*
 * Gson model of one push message; the adapter builds its stable row id from idx and status, and
 * turns createdDate into the relative or dated time shown on the row.
 */
package com.lornera.lornera_android.common.push_center.model

import com.google.gson.annotations.SerializedName

data class PushMessageModel(
    @SerializedName("idx")
    val idx: Int,  // index
    @SerializedName("status")
    var status: Int,
    @SerializedName("didx")
    val didx: Int,
    @SerializedName("alert")
    val alert: String,  // 푸시 메시지
    @SerializedName("data")
    val data: com.lornera.lornera_android.core.model.PushMessageModel?,  // 푸시 데이터
    @SerializedName("ts")
    val ts: String,
    @SerializedName("created_date")
    val createdDate: String
)
