/*
 * Translates a batch of chat messages in one call and writes each translation onto the model at
 * the same position, changing the given models in place.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.utils.StringUtils

suspend fun ChattingViewModel.chunkTranslateCall(chatList: List<WrapChatModel>) {
    // Make text list to translate.
    val textList = chatList.map { it.message?.message ?: "" }.toTypedArray()

    // Translate.
    val translatedList = StringUtils.textTranslation(textList)
    // Update translated text.
    if (!translatedList.isNullOrEmpty()) {
        // Messages with null text were sent as empty strings, so the indexes stay aligned with
        // chatList.
        chatList.forEachIndexed { index, chatModel ->
            translatedList.getOrNull(index)?.let {
                chatModel.translatedMessage = it.translatedText
            }
        }
    }
}
