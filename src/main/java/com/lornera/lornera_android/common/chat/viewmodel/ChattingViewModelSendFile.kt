/*
 * Uploads images, then posts one image-type chat message naming them, optionally translated.
 * onResult gets PROGRESS first, and FINISH only if the upload and the send both succeed.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import android.net.Uri

import com.lornera.lornera_android.common.chat.model.WrapChatModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.StringUtils

import okhttp3.MultipartBody

internal suspend fun ChattingViewModel.sendFileMessageBody(onResult: ((WrapChatModel.Status, WrapChatModel?) -> Unit)?, images: Array<MultipartBody.Part>, imagePairArray: List<Pair<Uri, String>>) {
    onResult?.invoke(WrapChatModel.Status.PROGRESS, null)

    val result = NetworkRepository.uploadSendbirdImages(images)

    // A nonzero resCode returns here with no FINISH callback.
    if (result.resCode != 0) return

    // Only each pair's second value is kept, comma-joined: (u1, "a.jpg"), (u2, "b.jpg") gives
    // "a.jpg,b.jpg".
    val data = imagePairArray.joinToString(",") { pair -> pair.second }

    // A null send result also returns without FINISH.
    val createdMessage = _sendMessageWithData("사진을 보냈습니다.", data, "image") ?: return
    val wrapMessage = WrapChatModel(createdMessage)

    if (!requireTranslate) {
        onResult?.invoke(WrapChatModel.Status.FINISH, wrapMessage)
        return
    }

    val translatedMsg =
        StringUtils.textTranslation(arrayOf(createdMessage.message))?.firstOrNull()?.translatedText ?: ""

    wrapMessage.translatedMessage = translatedMsg

    onResult?.invoke(WrapChatModel.Status.FINISH, wrapMessage)
}
