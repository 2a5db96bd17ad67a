/*
 * Wraps the single integer bidx field of a JSON response.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class BabyUploadResponseModel(
    @SerializedName("bidx") val bidx: Int
)
