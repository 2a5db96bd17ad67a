/*
 * Groups the raw schedules by cidx plus the DateUtils.getDate value of startDate, then classifies
 * each group into a calDiffType code, a net difference total and a sorted list of its time ranges.
 * getRemovedDuplicateContract keeps one representative per group, while getBundleContract copies
 * the same results onto every member and returns them all. Both methods write into the
 * ContractScheduleInfo objects held in schedules, so calling one after the other overwrites what
 * the first set.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName
import kotlin.math.abs

/**
 * schedules is private, so callers reach it only through the two grouping methods, and both return
 * an empty array when it is null or empty.
 */
data class ContractScheduleInfoResponseModel(
    @SerializedName("schedules")
    private val schedules: Array<ContractScheduleInfo>?,
    @SerializedName("search_params")
    val searchParams: SearchParams?,
) {
    data class SearchParams(
        @SerializedName("year")
        val year: Int,
        @SerializedName("month")
        val month: Int,
    )

    /**
     * Returns only the first entry of each group, but that entry's times holds the start and end
     * pairs of every group member. For example, three entries sharing cidx and start day collapse
     * into one whose times has three pairs.
     */
    fun getRemovedDuplicateContract(): Array<ContractScheduleInfo> {
        if (schedules.isNullOrEmpty()) return emptyArray()
        return schedules.groupBy { contractScheduleInfo ->
            "${contractScheduleInfo.cidx}_${
                DateUtils.getDate(
                    contractScheduleInfo.startDate,
                    "-"
                )
            }"
        }.mapNotNull { currentContract ->
            currentContract.value.firstOrNull()?.let { contractScheduleInfo ->
                val tempTimes = currentContract.value.map { Pair(it.startDate, it.endDate) }
                // Precedence matters: a non-null diffType gives 3 whatever workingDiffs holds.
                // Only the first entry's diffType and workingDiffs are read, and diffTimeSum is
                // set only in the else branch.
                if (contractScheduleInfo.diffType != null) {
                    contractScheduleInfo.calDiffType = 3
                } else if (contractScheduleInfo.workingDiffs.isNullOrEmpty()) {
                    contractScheduleInfo.calDiffType = 0
                } else {
                    //총 일 소요 시간
                    val workTime = tempTimes.sumOf { time ->
                        DateUtils.getHowManyTimeForLorneraTimes(
                            time.first,
                            time.second
                        )
                    }
                    //차이 시간 합계
                    val diffTimeSum = contractScheduleInfo.workingDiffs?.sumOf { diff ->
                        val value =
                            DateUtils.getHowManyTimeForLorneraTimes(diff.startDate, diff.endDate)
                        // A diff of type 0 removes time and any other type adds it.
                        if (diff.type == 0) -value else value
                    } ?: 0.0
                    contractScheduleInfo.diffTimeSum = diffTimeSum
                    //최종 결정
                    contractScheduleInfo.calDiffType = if (diffTimeSum < 0 && workTime <= abs(diffTimeSum)) {
                        4
                    } else if (diffTimeSum > 0) {
                        1
                    } else if (diffTimeSum < 0) {
                        2
                    } else {
                        0
                    }
                }

                // Pairs are ordered by their start value, so the group's ranges read in time order
                // whatever order schedules had.
                contractScheduleInfo.times = tempTimes.sortedBy {
                    it.first
                }
                contractScheduleInfo
            }
        }.toTypedArray()
    }

    /**
     * Applies the same grouping and classification, but every group member receives the group's
     * results, and flatten keeps every element of schedules in the output.
     */
    fun getBundleContract(): Array<ContractScheduleInfo> {
        if (schedules.isNullOrEmpty()) return emptyArray()
        return schedules.groupBy { contractScheduleInfo ->
            "${contractScheduleInfo.cidx}_${
                DateUtils.getDate(
                    contractScheduleInfo.startDate,
                    "-"
                )
            }"
        }.mapNotNull { currentContract ->
            currentContract.value.firstOrNull()?.let { contractScheduleInfo ->
                val tempTimes = currentContract.value.map { Pair(it.startDate, it.endDate) }
                if (contractScheduleInfo.diffType != null) {
                    currentContract.value.forEach {
                        it.calDiffType = 3
                    }
                } else if (contractScheduleInfo.workingDiffs.isNullOrEmpty()) {
                    currentContract.value.forEach {
                        it.calDiffType = 0
                    }
                } else {
                    //총 일 소요 시간
                    val workTime = tempTimes.sumOf { time ->
                        DateUtils.getHowManyTimeForLorneraTimes(
                            time.first,
                            time.second
                        )
                    }
                    //차이 시간 합계
                    val diffTimeSum = contractScheduleInfo.workingDiffs?.sumOf { diff ->
                        val value =
                            DateUtils.getHowManyTimeForLorneraTimes(diff.startDate, diff.endDate)
                        if (diff.type == 0) -value else value
                    } ?: 0.0
                    // diffTimeSum comes from the first entry's workingDiffs only and is copied to
                    // each member.
                    currentContract.value.forEach {
                        it.diffTimeSum = diffTimeSum
                        it.calDiffType = if (diffTimeSum < 0 && workTime <= abs(diffTimeSum)) {
                            4
                        } else if (diffTimeSum > 0) {
                            1
                        } else if (diffTimeSum < 0) {
                            2
                        } else {
                            0
                        }
                    }
                }

                currentContract.value.forEach {
                    // Each member gets the same sorted list built from all members' pairs; the
                    // inner it here refers to a pair, not the schedule.
                    it.times = tempTimes.sortedBy {
                        it.first
                    }
                }

                currentContract.value
            }
        }.flatten().toTypedArray()
    }
}
