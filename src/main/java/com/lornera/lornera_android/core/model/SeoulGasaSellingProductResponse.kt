/*
 * Maps a product record that Gson reads from JSON; unlike SeoulGasaSellingProduct it reads the
 * sales_price key and also carries status, quantity and make_date.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulGasaSellingProductResponse(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("product_name")
    val productName: String,

    @SerializedName("sales_price")
    val salesPrice: Int,

    @SerializedName("status")
    val status: Int,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("make_date")
    val makeDate: String,
)
