/*
 * Describes an education category read by Gson. The apply info is kept untyped until
 * getSitterApplyInfo converts it through GsonUtils, and a nested wrapper holds a nullable array of
 * categories.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName

data class EducationCategoryModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("is_showing") val isShowing: Int,
    @SerializedName("is_offline") val isOffline: Int,
    @SerializedName("course_category") val courseCategory: Int,
    @SerializedName("siiter_apply_info") val sitterApplyInfo: Any?
) {

    fun getSitterApplyInfo(): EducationSitterApplyModel?{
        // Converts on every call, and nothing is cached.
        return GsonUtils().getParsedData(sitterApplyInfo, EducationSitterApplyModel::class.java)
    }

    /**
     * Because list is an Array, equals and hashCode compare it by reference.
     */
    data class EducationCategoryResponseModel(@SerializedName("list") val list: Array<EducationCategoryModel>?)

}
