/*
 * Holds one applicant's name and integer status code as Gson reads them from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class KBApplicantInfo(
    @SerializedName("name")
    val name:String,
    @SerializedName("status")
    val status:Int
)
