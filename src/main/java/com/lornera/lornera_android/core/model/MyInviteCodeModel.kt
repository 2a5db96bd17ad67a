/*
 * Wraps one invite code that Gson reads from the my_code key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class MyInviteCodeModel(
    @SerializedName("my_code")
    val myCode: String
)
