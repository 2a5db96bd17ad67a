/*
 * Describes one report reason. requiredTextFiled keeps the raw "is_text_field_required" integer,
 * not a Boolean.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ReviewReportReasonModel(
  @SerializedName("idx")
  val idx: Int,
  @SerializedName("title")
  val title: String,
  @SerializedName("is_text_field_required")
  val requiredTextFiled: Int
)
