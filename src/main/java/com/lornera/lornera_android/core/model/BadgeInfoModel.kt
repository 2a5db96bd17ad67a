/*
 * Describes one badge parsed from JSON, pairing an enabled and a disabled image with an ownership
 * flag.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Only description is var, so it can be replaced after parsing. It maps from the details key, and
 * every field except idx and type may be null.
 */
data class BadgeInfoModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("details") var description: String?,
    @SerializedName("sitter_details") val sitterDescription: String?,
    @SerializedName("image") val image: FileResponseModel?,
    @SerializedName("disabled_image") val disabledImage: FileResponseModel?,
    @SerializedName("is_owned") val isOwned: Boolean?
)
