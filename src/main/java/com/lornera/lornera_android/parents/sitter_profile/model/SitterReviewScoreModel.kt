/*
 * Holds the aggregate review summary for a sitter, including the review percentage string,
 * sub-category averages, received hashes and review counts per service, all deserialized by Gson.
 */
package com.lornera.lornera_android.parents.sitter_profile.model

import com.lornera.lornera_android.core.model.SitterHashModel
import com.lornera.lornera_android.core.model.SitterSubCategoryInfoModel
import com.google.gson.annotations.SerializedName

data class SitterReviewScoreModel(
    @SerializedName("new_review_percent")
    val reviewPercent: String,
    @SerializedName("sitter_sub_category_average_info")
    val subCategoryList: Array<SitterSubCategoryInfoModel>,
    @SerializedName("sitter_getting_hashes")
    val hashList: Array<SitterHashModel>,
    @SerializedName("total_review_count")
    val totalReviewCount: Int,
    @SerializedName("total_review_count_cleaning")
    val totalReviewCleaningCount: Int? = 0,
    @SerializedName("total_review_count_babycare")
    val totalReviewBabyCareCount: Int? = 0
)
