/*
 * Top-level suspend wrapper that returns the payment card list from NetworkRepository unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

/**
 * The payload is an Array, and no check for an empty array happens here.
 */
suspend fun UCContractOneDayInfoPaymentCardCall() : ResponseModel<Array<PaymentCardModel>>
{
    return NetworkRepository.getPaymentCardList()
}
