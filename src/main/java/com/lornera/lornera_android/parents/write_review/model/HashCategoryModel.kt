/*
 * Gson wrapper that reads the hash_category array into review categories.
 */
package com.lornera.lornera_android.parents.write_review.model

import com.google.gson.annotations.SerializedName

data class HashCategoryModel(
  @SerializedName("hash_category")
  val hashCategoryList: Array<CategoryModel>
)
