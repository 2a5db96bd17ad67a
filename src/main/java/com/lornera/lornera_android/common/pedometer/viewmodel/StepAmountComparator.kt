/*
 * Comparator that orders reward models by ascending stepAmount, for use when sorting them.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerRewardModel

import kotlin.comparisons.compareValues

class StepAmountComparator : Comparator<PedometerRewardModel> {
    override fun compare(first: PedometerRewardModel, second: PedometerRewardModel): Int {
        // compareValues places a null amount before any non-null one.
        return compareValues(first.stepAmount, second.stepAmount)
    }
}
