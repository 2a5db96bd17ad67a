/*
 * Gson wrapper that reads the sitter_sub_category_info array into review categories.
 */
package com.lornera.lornera_android.parents.write_review.model

import com.google.gson.annotations.SerializedName

data class SubCategoryModel(
  @SerializedName("sitter_sub_category_info")
  val subCategoryList: Array<CategoryModel>
)
