package com.lornera.lornera_android.core.ui.contract_calendar.stratgies

import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import com.lornera.lornera_android.core.ui.contract_calendar.model.CalendarDate
import com.lornera.lornera_android.databinding.ViewCalendarDayBinding
import org.joda.time.LocalDate

/**
 * 달력에서 날짜를 선택했을 때, 선택된 날짜에 따라 처리하는 전략을 정의하는 인터페이스
 */
interface CalendarSelectionStrategy {
    /**
     * 달력에서 날짜를 선택했을 때, 선택된 날짜에 따라 처리하는 전략을 정의하는 함수
     */
    fun select(
        date: CalendarDate,
        completion: (reason: DeniedDateSelectionReason?, selectedDates: List<LocalDate>) -> Unit,
    )

    /**
     * 날짜를 View에 바인딩하는 함수
     */
    fun bindView(binding: ViewCalendarDayBinding, date: CalendarDate)
}
