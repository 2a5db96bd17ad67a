/*
 * Wraps the nullable array of address results under the location key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class DaumAddressInfoResponseModel(
    @SerializedName("location") val location: Array<DaumAddressInfoModel>?,
)
