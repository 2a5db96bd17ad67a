// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls.
package com.sendbird.android.message

import com.sendbird.android.user.User

abstract class BaseMessage internal constructor(
    val message: String,
    val channelUrl: String,
    val sender: User?,
    val data: String,
    val customType: String,
) {
    val messageId: Long = ++lastId
    // Strictly increasing, so paging by timestamp never splits two messages sent in one millisecond.
    val createdAt: Long = maxOf(System.currentTimeMillis(), lastCreatedAt + 1).also { lastCreatedAt = it }

    private companion object {
        var lastId = 0L
        var lastCreatedAt = 0L
    }
}

class UserMessage internal constructor(message: String, channelUrl: String, sender: User?, data: String, customType: String) :
    BaseMessage(message, channelUrl, sender, data, customType) {
    val plugins: List<Plugin> = emptyList()
}

class Plugin(val vendor: String, val type: String, val detail: Map<String, Any>)
