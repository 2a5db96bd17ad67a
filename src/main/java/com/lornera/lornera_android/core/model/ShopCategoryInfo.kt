/*
 * Holds one shop category as Gson parses it; it is Serializable so it can be passed whole, and
 * parentCategory nests the same type recursively.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopCategoryInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("name") val name: String,
    @SerializedName("ios_icon_name") val iosIconName: String?,
    @SerializedName("aos_icon_name") val aosIconName: String?,
    @SerializedName("seq") val seq: Int?,
    @SerializedName("parent_category") val parentCategory: ShopCategoryInfo?,
) : Serializable
