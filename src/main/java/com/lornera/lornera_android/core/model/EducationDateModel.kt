/*
 * Describes one scheduled education session read by Gson, with its category embedded as an
 * EducationCategoryModel. Its sitter apply info arrives untyped and becomes an
 * EducationSitterApplyModel only when getSitterApplyInfo is called.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.utils.GsonUtils
import com.google.gson.annotations.SerializedName

data class EducationDateModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("address") val address: String,
    @SerializedName("prepare_contents") val prepareContents: String,
    @SerializedName("education_fee") val educationFee: Int?, // may be null
    @SerializedName("education_title") val educationTitle: String,
    @SerializedName("maximum_student_apply") val maximumStudentApply: Int?,
    @SerializedName("is_apply_available") val isApplyAvailable: Boolean,
    @SerializedName("is_sitter_apply") val isSitterApply: Boolean,
    @SerializedName("sitter_apply_info") val sitterApplyInfo: Any?,
    @SerializedName("category_info") val categoryInfo: EducationCategoryModel?
) {
    /**
     * Uses the same conversion as the category's method, but on this session's own
     * sitter_apply_info rather than on the one inside categoryInfo.
     */
    fun getSitterApplyInfo(): EducationSitterApplyModel? {
        return GsonUtils().getParsedData(sitterApplyInfo, EducationSitterApplyModel::class.java)
    }
}
