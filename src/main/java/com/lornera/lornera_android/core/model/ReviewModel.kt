/*
 * Holds one review from JSON. points and ts stay strings, and writer_info nests a
 * ReviewWriterModel.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ReviewModel(
  @SerializedName("contents")
  val contents: String,
  @SerializedName("points")
  val points: String,
  @SerializedName("ts")
  val ts: String,
  @SerializedName("writer_info")
  val writerInfo: ReviewWriterModel
)
