/*
 * Completion callback that does nothing with its result, including any error it receives.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

object MessageListAfterTsCompletionHandler : CompletionHandler {
    override fun onResult(e: SendbirdException?) {
    }
}
