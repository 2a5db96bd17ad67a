package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerRewardModel

import kotlin.comparisons.compareValues

// 구현한 비교 조건을 활용하기 위해 Comparator<PedometerRewardModel>를 상속하는 새로운 클래스 작성.
class RewardStepAmountComparator : Comparator<PedometerRewardModel> {
    // compare() 메소드를 override해서 구현해야 함
    override fun compare(first: PedometerRewardModel, second: PedometerRewardModel): Int {
        // compareValues() 사용 : 단순히 value1 -> value2 의 순서로 비교
        return compareValues(first.stepAmount, second.stepAmount)
    }
}
