/*
 * Gson reads the count from the "unread_sitter_count" JSON key into unreadSitterCount.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class UnreadSitterCountInfo(
    @SerializedName("unread_sitter_count")
    val unreadSitterCount: Int
)
