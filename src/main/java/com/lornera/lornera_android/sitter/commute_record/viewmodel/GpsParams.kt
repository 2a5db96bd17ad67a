/*
 * Bundles an event type, a device location and a contract into one value.
 */
package com.lornera.lornera_android.sitter.commute_record.viewmodel

import android.location.Location

import com.lornera.lornera_android.core.model.ClockInout

data class GpsParams(
    val eventType: Int,
    val location: Location,
    val contract: ClockInout,
)
