/*
 * Holds one user's step count for a date; only the four constructor values take part in equals,
 * hashCode and copy.
 */
package com.lornera.lornera_android.core.room.entity

import com.lornera.lornera_android.utils.DateUtils

data class Step (
    val userId: Long,
    var date: String,
    var step: Int,
    var updatedAt: String
) {
    var id: Long = 0

    var isBackuped: Boolean = false
    var isInserted: Boolean = false
    var isSend4000: Boolean = false
    var isSend6000: Boolean = false
    var isSend8000: Boolean = false
    var isSend10000: Boolean = false
    var isReceive4000: Boolean = false
    var isReceive6000: Boolean = false
    var isReceive8000: Boolean = false
    var isReceive10000: Boolean = false
    /**
     * Set when the object is built, so copy() stamps a new time and resets id and every flag to
     * its default.
     */
    var createdAt: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
}
