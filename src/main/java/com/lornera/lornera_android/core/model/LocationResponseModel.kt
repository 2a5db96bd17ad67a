/*
 * Wraps the all_locations array of a Gson response.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class LocationResponseModel(
    @SerializedName("all_locations")
    val allLocations: Array<LocationModel>
) {
    /**
     * Overridden so two responses match when their arrays hold equal entries in the same order,
     * not only when they share one array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationResponseModel

        if (!allLocations.contentEquals(other.allLocations)) return false

        return true
    }

    override fun hashCode(): Int {
        return allLocations.contentHashCode()
    }
}
