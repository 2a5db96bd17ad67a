/*
 * Holds one chart type's previous, current and animated values, all defaulting to zero.
 */
package com.lornera.lornera_android.core.model

data class NineAngleChartDataSetModel(
    val type: Int,
    var preValue: Float = 0f,
    var currentValue: Float = 0f,
    var animatedValue: Float = 0f
)
