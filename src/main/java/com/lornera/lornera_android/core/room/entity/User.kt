/*
 * Holds a user's type and uidx; id and createdAt, stamped at construction, stay out of equals,
 * hashCode and copy.
 */
package com.lornera.lornera_android.core.room.entity

import com.lornera.lornera_android.utils.DateUtils

data class User (
    var userType: Int,
    var uidx: Int,
    var updatedAt: String
) {
    var id: Long = 0

    var createdAt: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
}
