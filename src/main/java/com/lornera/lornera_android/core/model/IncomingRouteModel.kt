/*
 * Holds one incoming-route entry, an index and a display name, that Gson reads from JSON.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class IncomingRouteModel(
    @SerializedName(value = "idx")
    val idx : Int,
    @SerializedName(value = "incomming_route_name")
    val incomingRouteName : String

)
