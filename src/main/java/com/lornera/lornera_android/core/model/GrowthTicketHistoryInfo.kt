/*
 * One history row, and count is the only field that can change after construction.
 */
package com.lornera.lornera_android.core.model

data class GrowthTicketHistoryInfo(
    val date: String,
    val status: Int, // 0: 발행, 1: 사용
    var count : Int
)
