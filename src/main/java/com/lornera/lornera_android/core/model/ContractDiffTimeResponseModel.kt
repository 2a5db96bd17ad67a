/*
 * Turns a server list of schedule changes into one summary entry per day and change type.
 * getDiffList groups the diffs by date and type and sums each group with getDiffTotalTime. It
 * compares that sum with the matching contract day, whose time pairs getWorkingTotalTime sums. The
 * first diff of each group becomes the summary and gets a changeType, a title and the group as its
 * child list, so calling getDiffList again rewrites the same objects. totalCost is carried as
 * parsed but takes no part in equality or in the list.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.core.ui.calendar.model.CalendarModel
import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName

data class ContractDiffTimeResponseModel(
    @SerializedName("total_cost")
    val totalCost: Int,

    @SerializedName("diff_list")
    val workDiffList: Array<ContractDiffTimeModel>
) {
    // 동등성은 diff 목록의 내용만으로 판단한다.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContractDiffTimeResponseModel

        if (!workDiffList.contentEquals(other.workDiffList)) return false

        return true
    }

    override fun hashCode(): Int {
        return workDiffList.contentHashCode()
    }

    /**
     * Returns null when the diff array is empty, otherwise the summaries sorted by startDate; a
     * null workingList sends every group down the branch for days without a contract entry.
     */
    fun getDiffList(workingList: List<CalendarModel>?): List<ContractDiffTimeModel>? {
        if (workDiffList.isNotEmpty()) {
            val resultList = mutableListOf<ContractDiffTimeModel>()
            //result의 키는 date+type으로 지정
            val convertedMap = mutableMapOf<String, MutableList<ContractDiffTimeModel>>()

            workDiffList.forEach {
                //key 생성
                val key = DateUtils.getDate(it.startDate, "-") + "_${it.type}"

                // Diffs sharing a date and type land in one list in array order, so two removals
                // on one day form a single group while an addition that day forms another.
                if (convertedMap.containsKey(key)) {
                    convertedMap[key]?.add(it) // 있으면 배열 가져옴
                } else {
                    convertedMap[key] = mutableListOf(it) // 없으면 생성
                }
            }

            //맵 변환 시작
            convertedMap.forEach {
                val oneDayList = it.value
                val diffModel = oneDayList.getOrNull(0) ?: return@forEach
                val diffTotalTime = getDiffTotalTime(oneDayList)
                // 일정관련 텍스트 표시
                var fullText = ""
                var changeType = 0 //일정변경
                val typeStr = if (diffModel.type == 0) "-" else "+"

                //해당하는 일자의 계약일정을 찾습니다.
                val contractData = workingList?.firstOrNull { calendar ->
                    calendar.getDate() == DateUtils.getDate(diffModel.startDate, "-")
                }

                //해당 타입이 이미 계약일정에 이미 적용되었는지 여부 판단을 위한수 분기처리
                if (contractData != null && contractData.flags[5] != true) {
                    // Example: two type-0 diffs totalling 4.0 on a day whose contract time pairs
                    // also total 4.0 give changeType 2; had they totalled 2.0, the result is
                    // changeType 4 with a minus-prefixed time text.
                    if ((diffTotalTime == getWorkingTotalTime(contractData) || diffTotalTime >= 24) && diffModel.type == 0) {
                        diffModel.changeType = 2// cancel_all
                        fullText = "\ub2f9\uc77c \uadfc\ubb34 \ucde8\uc18c"
                    } else {
                        diffModel.changeType = if (diffModel.type == 0){
                            4//취소 불가
                        }else{
                            3//추가 불가
                        }
                        fullText = typeStr + " " + DateUtils.getHowManyTime(diffTotalTime)
                    }
                } else {
                    // 합산 시간 24 이상 + 해당 일자의 변경이 한 건인 경우 근무일추가
                    if (diffTotalTime >= 24 && oneDayList.size < 2) {
                        fullText = "\uadfc\ubb34\uc77c \ucd94\uac00"
                        changeType = 1//근무일 추가
                        diffModel.changeType = changeType
                    } else {
                        oneDayList.forEachIndexed { index, data ->
                            val time = DateUtils.getTime12HourTerm(data.startDate, data.endDate)
                            fullText += time
                            // The separator goes only between entries, so three periods read "A /
                            // B / C".
                            if (index != oneDayList.size - 1) {
                                fullText += " / "
                            }
                        }
                        diffModel.changeType = changeType
                    }
                }

                // The group's first diff serves as the summary and also stays inside its own child
                // list.
                diffModel.title = fullText
                diffModel.child = oneDayList
                resultList.add(diffModel)
            }

            return resultList.sortedBy { it.startDate } // 날짜순으로 정렬해서 리턴
        }

        return null
    }

    //일자별 추가,삭제 시간의 통 합산 시간을 구한다.
    private fun getDiffTotalTime(oneDayDiffList: List<ContractDiffTimeModel>): Double {
        var total: Double = 0.0
        oneDayDiffList.forEach {
            total += DateUtils.getHowManyTimeForLorneraTimes(it.startDate, it.endDate)
        }

        return total
    }

    //계약한 근무일의 총 근무시간을 구한다.
    private fun getWorkingTotalTime(calendarModel: CalendarModel): Double {
        var total: Double = 0.0
        calendarModel.timeParis.forEach{
            total += DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(it.startTime, it.endTime)
        }

        return total
    }
}
