/*
 * Gson-mapped data class that carries contract details for a chat custom view, each property bound
 * to a snake_case JSON key. Every property is nullable, so a key missing from the JSON leaves that
 * property null.
 */
package com.lornera.lornera_android.core.ui.chat_custom_view.model

import com.google.gson.annotations.SerializedName

data class CustomChatContractInfoModel(

    @SerializedName("contract_idx")
    val contractIdx: Int?,

    @SerializedName("contract_type")
    val contractType: Int?,

    @SerializedName("type")
    val type: Int?,

    @SerializedName("baby_title")
    val babyTitle: String?,

    @SerializedName("contract_title")
    val contractTitle: String?,

    @SerializedName("is_emergency")
    val isEmergency: Boolean?,

    @SerializedName("address")
    val address: String?,

    @SerializedName("pidx")
    val pidx: Int?,

    @SerializedName("sidx")
    val sidx: Int?,
)
