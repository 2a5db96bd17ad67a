/*
 * Wraps the report reasons under "category_list", which stays null when the key is absent.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ReviewReportReasonResponseModel(
  @SerializedName("category_list")
  val categoryList: Array<ReviewReportReasonModel>? = null
)
