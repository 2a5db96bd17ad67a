/*
 * Names a review writer. Gson maps idx as a string, not an integer.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ReviewWriterModel(
  @SerializedName("idx")
  val idx: String,
  @SerializedName("name")
  val name: String
)
