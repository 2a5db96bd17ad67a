/*
 * Holds latitude and longitude as nullable strings. The nested GeoLocationResponse reads them from
 * the object under the coordinates key.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class GeoLocationInfo(
    // 위도
    @SerializedName("address_latitude")
    val lat: String?,
    // 경도
    @SerializedName("address_longitude")
    val lng: String?
) {
    data class GeoLocationResponse(
        @SerializedName("coordinates")
        val latLng: GeoLocationInfo
    )
}
