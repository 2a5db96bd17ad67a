/*
 * Gson model of one category row with integer flags and an optional government code, plus a
 * wrapper for the array under lornera_category.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * isShowing and type stay plain integers, so any meaning given to their values is left to the code
 * that reads them.
 */
data class LorneraCategoryInfo(
    @SerializedName("idx") val idx: Int,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("category_description") val categoryDescription: String,
    @SerializedName("type") val type: Int,
    @SerializedName("is_showing") val isShowing: Int,
    @SerializedName("sec") val sec : Int,
    @SerializedName("goverment_code") val govermentCode : String?
) {
    /**
     * Wraps the categories listed under the lornera_category key.
     */
    data class LorneraCategoryResponseInfo(
        @SerializedName("lornera_category") val lorneraCategories: Array<LorneraCategoryInfo>
    )
}
