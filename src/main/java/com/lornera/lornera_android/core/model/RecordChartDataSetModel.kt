/*
 * One record-chart point holding a date and a current value. Its mutable body fields are set after
 * construction and lie outside data-class equality and copy.
 */
package com.lornera.lornera_android.core.model

import android.graphics.Region

data class RecordChartDataSetModel(
    val date: String,
    var currentValue: Float?
) {
    var avgValue: Float? = null
    var groupMinValue: Float = 0f
    var groupMaxValue: Float = 0f
    var positionStartX: Float = 0f
    var positionEndX: Float = 0f
    var title: String = ""
    var region: Region? = null
}
