/*
 * Sends a chat message with an optional data payload and reports the outcome through onResult. A
 * payload that parses as contract info with both sidx and pidx first starts a chat log request in
 * the given scope. A sent message is wrapped and, when requireTranslate is set, translated before
 * the callback.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.chat_custom_view.model.CustomChatContractInfoModel
import com.lornera.lornera_android.utils.GsonUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ChattingViewModel.sendMessageWithDataBody(
    scope: CoroutineScope,
    data: String?,
    message: String,
    dataType: String?,
    onResult: ((Boolean, WrapChatModel?) -> Unit)?
) {
    // 계약 정보가 있는 경우, 로그를 보낸다.
    data?.let {
        val contractInfo = GsonUtils().getParsedData(data, CustomChatContractInfoModel::class.java)

        if (contractInfo?.sidx != null && contractInfo.pidx != null) {
            val userType = PreferenceUtils.getInt(getApplication(), "userType")

            // Runs in the caller's scope and is never awaited, so the send goes ahead at once; a
            // missing contractType or contractIdx is logged as -1.
            scope.async {
                NetworkRepository.chatLog(
                    contractInfo.contractType ?: -1,
                    contractInfo.contractIdx ?: -1,
                    contractInfo.pidx!!,
                    contractInfo.sidx!!,
                    userType,
                )
            }
        }
    }

    // Null data and dataType go out as empty strings; a failed send reports false with no message.
    val createdMessage = _sendMessageWithData(message, data.orEmpty(), dataType.orEmpty()) ?: run {
        onResult?.invoke(false, null)

        return
    }
    val wrapMessage = WrapChatModel(createdMessage)
    val requestSuccess: (String) -> Unit = { message ->
        wrapMessage.translatedMessage = message

        onResult?.invoke(true, wrapMessage)
    }

    if (!requireTranslate) {
        onResult?.invoke(true, wrapMessage)
        return
    }

    val translatedMsg: String =
        StringUtils.textTranslation(arrayOf(createdMessage.message))?.firstOrNull()?.translatedText ?: ""

    requestSuccess.invoke(translatedMsg)
}
