/*
 * Pairs an optional Region and item of type T with a fixed index.
 */
package com.lornera.lornera_android.core.model

import android.graphics.Region

data class DataRegionModel<T>(
    var region : Region?,
    var data : T?,
    val index: Int
)
