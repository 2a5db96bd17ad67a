/*
 * Holds a single integer credit value that Gson reads from the JSON key "credit".
 */
package com.lornera.lornera_android.parents.usage_history_new.model

import com.google.gson.annotations.SerializedName

data class CreditInfoModel(
    @SerializedName("credit") val credit: Int,
)
