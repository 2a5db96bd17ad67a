/*
 * Wraps an optional Sendbird message with display flags, plus image paths, a translated text and
 * upload state.
 */
package com.lornera.lornera_android.common.chat.model

import com.sendbird.android.message.BaseMessage

data class WrapChatModel(
    var message: BaseMessage? = null,
    var isTop: Boolean = false,
    var showTimeText: Boolean = false,
    var showDateText: Boolean = false
) {
    /**
     * Body properties stay out of the generated equals, hashCode, copy and toString.
     */
    var imagePaths: Array<String>? = null
    var translatedMessage: String = ""
    var tempId: Long = -1L
    var uploadStatus: Status = Status.NONE

    /**
     * Each state carries an Int code, from -1 up to 1.
     */
    enum class Status(val status: Int) {
        NONE(-1),
        PROGRESS(0),
        FINISH(1)
    }
}
