/*
 * Bridges a callback-based user message send into a suspended coroutine by resuming the given
 * continuation once with the result.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.UserMessage
import kotlinx.coroutines.CancellableContinuation

class SendMessageHandler(private val continuation: CancellableContinuation<UserMessage?>)
    : UserMessageHandler {
    override fun onResult(message: UserMessage?, e: SendbirdException?) {
        // On error the caller gets null rather than an exception, so null means the send failed.
        if (e == null)
            continuation.resume(message, null)
        else
            continuation.resume(null, null)
    }
}
