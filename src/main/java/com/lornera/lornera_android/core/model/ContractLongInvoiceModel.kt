/*
 * Long-term invoice period parsed from server JSON, with every field, including idx, kept as a
 * string.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ContractLongInvoiceModel(
    @SerializedName("idx")
    val idx: String,

    @SerializedName("clidx")
    val clidx: String,

    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("next_invoice_date")
    val nextInvoiceDate: String
)
