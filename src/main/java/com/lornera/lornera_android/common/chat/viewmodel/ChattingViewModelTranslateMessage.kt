/*
 * Wraps a message and publishes it with the isAdd flag as a pair to _translatedMessage, attaching
 * a translation first when requireTranslate is set.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.utils.StringUtils
import com.sendbird.android.message.BaseMessage

internal suspend fun ChattingViewModel.translateMessageBody(message: BaseMessage, isAdd: Boolean) {
    val wrapMessage = WrapChatModel(message)

    if (!requireTranslate) {
        _translatedMessage.value = Pair(isAdd, wrapMessage)
        return
    }

    val requestSuccess: (String) -> Unit = {
        wrapMessage.translatedMessage = it
        _translatedMessage.value = Pair(isAdd, wrapMessage)
    }

    // A missing translation result still publishes, with an empty string as the translated text.
    val translatedMsg: String =
        StringUtils.textTranslation(arrayOf(message.message))?.firstOrNull()?.translatedText ?: ""

    requestSuccess.invoke(translatedMsg)
}
