package com.lornera.lornera_android.core.ui.contract_calendar.listener

import com.lornera.lornera_android.core.ui.contract_calendar.enums.DeniedDateSelectionReason
import org.joda.time.LocalDate

/**
 * LocalDate carries no time or zone, so selected dates compare as calendar days only.
 */
interface ContractCalendarListener {
    /**
     * 날짜 선택 이벤트 Callback
     */
    fun onDateSelected(dates: List<LocalDate>)

    /**
     * 날짜 선택 Denied 이벤트 Callback. 선택에 실패한 사유를 반환한다.
     */
    fun onDateSelectionDenied(reason: DeniedDateSelectionReason)
}
