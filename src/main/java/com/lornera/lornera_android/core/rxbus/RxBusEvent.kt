/*
 * Groups the event payloads sent through RxBus; four of the five carry an instance value alongside
 * their data.
 */
package com.lornera.lornera_android.core.rxbus

import com.lornera.lornera_android.core.model.NightLetterInfo

object RxBusEvent {
    data class RefreshUnreadChatCount(val instance: Any, val count: Int)
    data class TransferReceivedAuthCode(val code: String)
    data class RefreshByContractModification(val instance: Any)
    data class RefreshMainActivityBySendbirdChat(val instance: Any)
    data class RefreshNightLetterLike(
        val instance: Any,
        val letterInfo: NightLetterInfo
    )
}
