/*
 * Gson-mapped body carrying a submitted-document index, kept as a string.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PreApplicationUploadModel(
	@SerializedName("docs_submitted_idx")
	val submittedIdx: String
)
