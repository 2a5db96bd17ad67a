/*
 * Pairs a sub-category index with its score, under the JSON keys sub_category_idx and score.
 */
package com.lornera.lornera_android.parents.write_review.model

import com.google.gson.annotations.SerializedName

data class SubCategoryResultModel(
  @SerializedName("sub_category_idx")
  val subCategoryIdx : Int,
  @SerializedName("score")
  val score : Int
)
