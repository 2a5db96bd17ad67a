/*
 * Wraps a response: Gson reads resCode from "res" and a nullable payload of type T from "data".
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class ResponseModel<T>(
  @SerializedName("res")
  val resCode: Int,
  @SerializedName("data")
  val data: T?,
  val httpRes: Int,
  val message: String = ""
)
