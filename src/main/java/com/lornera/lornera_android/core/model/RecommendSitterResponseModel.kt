/*
 * Gson-mapped wrapper for the sitter array under the "recommand_list" key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RecommendSitterResponseModel(
    @SerializedName("recommand_list") val recommandList: Array<RecommendSitterModel>
)
