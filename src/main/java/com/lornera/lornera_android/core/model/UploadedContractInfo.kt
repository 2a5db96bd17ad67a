/*
 * Reads the uploaded contract's index from either the "clidx" or "cidx" JSON key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class UploadedContractInfo(
    @SerializedName(value = "clidx", alternate = ["cidx"])
    val cidx : Int
)
