package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun KBContractPaymentViewModel.checkPaymentStatusCall(ticketIdx: Int) {
    // If the request throws, _paymentStatus keeps its previous value.
    val temp = NetworkRepository.checkPaymentStatus(ticketIdx)
    temp.data?.let { _paymentStatus.value = Pair(temp.resCode, it) }
}
