package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
*
*
* 첨부파일정보
* */
data class FileResponseModel(
    @SerializedName("uri")
    val uri: String,
    @SerializedName("header")
    val header: FileHeaderModel,
    @SerializedName("thumbnail_uri")
    val thumbnailUri: String,
    @SerializedName("thumbnail_header")
    val thumbnailHeader: FileHeaderModel
): Serializable
