/*
 * Per-status counts of applied sitters: unconfirmed, confirmed, cancelled and rejected.
 */
package com.lornera.lornera_android.core.model

data class AppliedSitterStatusCountModel(
    val unconfirm: Int,
    val confirm: Int,
    val cancel: Int,
    val reject: Int
)
