/*
 * Enumerates the distinct reasons a calendar date selection can be refused, one constant per case.
 */
package com.lornera.lornera_android.core.ui.contract_calendar.enums

enum class DeniedDateSelectionReason {
    NOT_NECESSARY_LORNERA_DATE,
    NOT_NECESSARY_CLEANING_DATE,
    IGNORING,
    NOT_CLICKABLE_DATE,
    MINIMUM_USAGE_REQUIREMENT_REGULAR_CONTRACT,
    MAXIMUM_WORKING_COUNT_SHORT_CONTRACT,
    NOT_CLICKABLE_HOLIDAY,
}
