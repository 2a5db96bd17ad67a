/*
 * Wraps the last_insert_time string from JSON, which may be null.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class PedometerLastUpdateModel(
    @SerializedName("last_insert_time")
    val lastInsertTime: String?
)
