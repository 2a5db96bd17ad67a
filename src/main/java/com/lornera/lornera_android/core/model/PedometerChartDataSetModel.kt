package com.lornera.lornera_android.core.model

// 그래프 디테일 정보
data class PedometerChartDataSetModel(
    // 이전 값
    var preValue: Int,
    // 현재 값
    var currentValue: Int,
    // 날짜 정보
    var date: String = "",
    // 애니메이션 값
    var animatedValue: Float = 0f
)
