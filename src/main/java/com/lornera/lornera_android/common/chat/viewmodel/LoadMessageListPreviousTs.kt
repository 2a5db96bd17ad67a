/*
 * Loads messages before a timestamp, wraps each one and adds translations when requireTranslate is
 * set, then publishes the list to _messageList. A null or empty result publishes an empty list.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.utils.StringUtils

suspend fun ChattingViewModel.loadMessageListPreviousTs(ts: Long) {
    val messageList = arrayListOf<WrapChatModel>()

    val listTmp = _getMessageListPreviousTs(ts)
    if (listTmp.isNullOrEmpty()) {
        _messageList.value = messageList
        return
    }

    val translateListTmp = if (requireTranslate) {
        StringUtils.textTranslation(listTmp.map { it.message }.toTypedArray())
    } else null

    for((i, it) in listTmp.withIndex()) {
        val chatModel = WrapChatModel(it)

        // Translations match messages by position, and a missing entry leaves that message
        // untranslated.
        translateListTmp?.let { list ->
            list.getOrNull(i)?.let { translate ->
                chatModel.translatedMessage = translate.translatedText
            }
        }

        messageList.add(chatModel)
    }
    _messageList.value = messageList
}
