/*
 * One tag with its index, where the JSON key tags fills tag.
 */
package com.lornera.lornera_android.parents.write_review.model

import com.google.gson.annotations.SerializedName

data class TagModel(
  @SerializedName("idx")
  val idx : Int,
  @SerializedName("tags")
  val tag : String
)
