/*
 * Parent and sitter tab numbers overlap, so value 0 means either PARENTS_HOME or
 * SITTER_SEARCH_CONTRACT, and the value alone does not identify a tab.
 */
package com.lornera.lornera_android.core.type

// 로깅을 위한 Enum (탭 항목)
enum class TabMenuLogType(val value: Int) {
    PARENTS_HOME(0),
    PARENTS_MANAGE_CONTRACT(1),
    PARENTS_CHAT(2),
    PARENTS_SHOPPING_MALL(3),
    PARENTS_MORE(4),
    PARENTS_PARENTING_SENSE(5),
    PARENTS_MANAGE_SEOUL_CONTRACT(6),

    SITTER_SEARCH_CONTRACT(0),
    SITTER_HOME(1),
    SITTER_MORE(2),
    SITTER_CHAT(3),
    SITTER_MENU_LIST(4),

}
