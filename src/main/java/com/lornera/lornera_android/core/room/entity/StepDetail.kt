/*
 * Holds a step count for a date with a stepId; id and isBackuped stay out of equals and copy.
 */
package com.lornera.lornera_android.core.room.entity

data class StepDetail (
    var date: String,
    var stepId: Long,
    var step: Int,
    var updatedAt: String,
    var createdAt: String
) {
    var id: Long = 0

    var isBackuped: Boolean = false
}
