/*
 * Holds one product entry parsed by Gson from the keys named in each annotation. Implementing
 * Serializable lets a whole instance be written with Java serialization, for example as an Android
 * Bundle extra.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoupangProductInfo(
    @SerializedName("productId") val productId: Long,
    @SerializedName("productName") val productName: String,
    @SerializedName("productPrice") val productPrice: Long,
    @SerializedName("productImage") val productImage: String,
    @SerializedName("productUrl") val productUrl: String,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("rank") val rank: Int,
    @SerializedName("isRocket") val isRocket: Boolean,
    @SerializedName("isFreeShipping") val isFreeShipping: Boolean,
) : Serializable
