/*
 * Carries a file's content type, length and dimensions. Width and height are strings, not numbers.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FileHeaderModel(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_length")
    val contentLength: Int,
    @SerializedName("width")
    val width: String,
    @SerializedName("height")
    val height: String
): Serializable
