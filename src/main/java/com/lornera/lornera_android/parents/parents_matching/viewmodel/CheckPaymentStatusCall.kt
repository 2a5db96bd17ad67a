/*
 * Loads a ticket's payment status from the repository into the view model's state.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun KBContractPaymentViewModel.checkPaymentStatusCall(ticketIdx: Int) {
    val response = NetworkRepository.checkPaymentStatus(ticketIdx)
    // Null data keeps the old status; otherwise the data is published paired with the response's
    // result code.
    response.data?.let { _paymentStatus.value = Pair(response.resCode, it) }
}
