/*
 * Sort options for contract lists, each carrying its lowercase condition string.
 */
package com.lornera.lornera_android.core.type

enum class ContractSortConditionType(val condition: String) {
    LATELY("lately"),
    PAY_PER_HOUR("pay_per_hour"),
    MY_LOCATION("my_location")
}
