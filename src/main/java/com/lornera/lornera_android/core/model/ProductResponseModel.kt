/*
 * Wraps the product_list JSON array as an array of ProductInfoModel for Gson.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ProductResponseModel(
    @SerializedName("product_list")
    val productList: Array<ProductInfoModel>
)
