/*
 * Fetches one contract's info from the network into the storedContract cache and publishes the
 * whole cache, while pendingList blocks a second concurrent request for the same contract.
 */
package com.lornera.lornera_android.common.chat.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import java.util.concurrent.CancellationException

suspend fun ChattingViewModel.loadContractInfo(contractType: Int, contractIdx: Int) {
    // Cache key joins type and index, e.g. type 1 and index 42 give "1_42".
    val id = "${contractType}_$contractIdx"

    try {
        // Skip when a request for this contract is already running.
        if (pendingList.any { it == id }) return
        pendingList.add(id)
        storedContract.remove(id)
        // Type 0 uses the short info call and any other type uses the long one.
        if (contractType == 0) {
            storedContract[id] = (NetworkRepository.getContractInfo(contractIdx)).data?.contractInfo
        } else {
            storedContract[id] = (NetworkRepository.getContractLongInfo(contractIdx)).data?.contractInfo
        }
        _contractInfo.value = storedContract
        pendingList.remove(id)
    } catch (e: CancellationException) {
        // Releasing the key lets a later call retry, and rethrowing keeps the coroutine cancelled.
        pendingList.remove(id)
        throw e
    }
}
