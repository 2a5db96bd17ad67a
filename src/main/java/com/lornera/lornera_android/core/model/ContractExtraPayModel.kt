/*
 * Extra pay entry parsed from server JSON, where title and amount are also accepted under
 * alternate field names; amount defaults to null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ContractExtraPayModel(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("extra_pay_category_idx")
    val categoryIdx: Int?,

    @SerializedName(
        "title", alternate = ["extra_pay_title"]
    )
    val title: String,

    @SerializedName("amount", alternate = ["pay_amount"])
    val amount: Int? = null
)
