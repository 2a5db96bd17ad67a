package com.lornera.lornera_android.core.tuple

/**
 * Four values, like Pair and Triple.
 */
data class Quad<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
