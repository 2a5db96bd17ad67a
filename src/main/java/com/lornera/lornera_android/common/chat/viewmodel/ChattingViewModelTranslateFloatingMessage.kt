/*
 * Wraps an incoming message and publishes it to _translatedFloatingMessage, attaching a
 * translation first when requireTranslate is set.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.utils.StringUtils
import com.sendbird.android.message.BaseMessage

internal suspend fun ChattingViewModel.translateFloatingMessageBody(message: BaseMessage) {
    val wrapMessage = WrapChatModel(message)

    if (!requireTranslate) {
        _translatedFloatingMessage.value = wrapMessage
        return
    }

    val requestSuccess: (String) -> Unit = {
        wrapMessage.translatedMessage = it
        _translatedFloatingMessage.value = wrapMessage
    }

    // Only the first translation result is used; a null response or an empty list publishes an
    // empty translation.
    val translatedMsg: String =
        StringUtils.textTranslation(arrayOf(message.message))?.firstOrNull()?.translatedText ?: ""

    requestSuccess.invoke(translatedMsg)
}
