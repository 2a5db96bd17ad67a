/*
 * Gson reads the count from the "unread_count" JSON key into unreadCount.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class UnreadShopPushCountInfo(
    @SerializedName("unread_count")
    val unreadCount: Int
)
