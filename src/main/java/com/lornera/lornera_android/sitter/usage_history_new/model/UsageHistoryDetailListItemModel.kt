/*
 * Holds one detail-list row: a type code, an optional title, an amount, and a mutable canceled
 * flag that defaults to false.
 */
package com.lornera.lornera_android.sitter.usage_history_new.model

data class UsageHistoryDetailListItemModel(
    val type: Int,
    val title: CharSequence?,
    val amount: Int,
    var isCanceled: Boolean = false
)
