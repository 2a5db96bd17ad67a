/*
 * Holds one sellable product that Gson maps from snake_case JSON keys, plus a locally kept amount.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class SeoulGasaSellingProduct(
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("product_name")
    val productName: String,

    @SerializedName("description")
    val description: String?,

    @SerializedName("price")
    val price: Int,

    @SerializedName("sale_price")
    val salePrice: Int,

    @SerializedName("is_quantity_control_available")
    val isQuantityControlAvailable: Int,
) {
    /**
     * Declared in the body rather than the constructor, so amount is left out of equals, hashCode,
     * copy and toString.
     */
    var amount = 0
}
