/*
 * Holds one purchasable ticket product parsed from JSON, plus a quantity the app can change.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GrowthTicketProductInfo(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("issue_ticket_count")
    val issueTicketCount : Int,
    @SerializedName("price")
    val price : Int,
    @SerializedName("original_price")
    val originalPrice : Int,
) : Serializable{
    /**
     * quantity is declared in the class body, so equals, hashCode and toString ignore it, and
     * copy() resets it to 0.
     */
    var quantity = 0
}
