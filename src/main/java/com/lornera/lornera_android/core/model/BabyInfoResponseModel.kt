/*
 * Gson wrapper that unwraps the "baby_info" object into a BabyInfoModel.
 */
package com.lornera.lornera_android.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BabyInfoResponseModel(
    @SerializedName("baby_info")
    val babyInfo: BabyInfoModel
)
