/*
 * Gson-mapped contract entry whose expiry may be null; the mutable contractType has no serialized
 * name and defaults to -1.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class RespondContractInfo(
    @SerializedName("cidx") val cidx: Int,
    @SerializedName("cscidx") val cscidx: Int,
    @SerializedName("expire_date") val expireDate: String?,
    var contractType : Int = -1
)
