/*
 * Describes one review category with its tags as Gson maps it from JSON, plus a mutable score
 * starting at zero.
 */
package com.lornera.lornera_android.parents.write_review.model

import com.google.gson.annotations.SerializedName

data class CategoryModel(
  @SerializedName("idx")
  val idx: Int,
  @SerializedName("category_name")
  val categoryName: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("tags")
  val tags: Array<TagModel>
) {
  var score = 0
}
