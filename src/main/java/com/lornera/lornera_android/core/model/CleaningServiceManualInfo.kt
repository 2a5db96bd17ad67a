/*
 * Gson maps one cleaning service manual entry. isExcluded arrives as an Int rather than a Boolean,
 * and only shortDescription may be null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class CleaningServiceManualInfo(
    @SerializedName("idx")
    val idx : Int,

    @SerializedName("name")
    val name : String,

    @SerializedName("icon_image_name")
    val iconImageName : String,


    @SerializedName("short_description")
    val shortDescription : String?,

    @SerializedName("is_excluded")
    val isExcluded : Int
)
