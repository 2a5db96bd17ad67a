/*
 * Wraps a single file model read from the JSON image key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class HomepageImageResponseModel(
    @SerializedName("image")
    val imageModel : FileResponseModel,

)
