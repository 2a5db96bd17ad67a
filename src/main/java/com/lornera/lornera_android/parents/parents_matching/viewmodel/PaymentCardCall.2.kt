package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

/**
 * The card list comes back as an Array wrapped in ResponseModel. Call only from a coroutine.
 */
suspend fun paymentCardCall(): ResponseModel<Array<PaymentCardModel>> =
    NetworkRepository.getPaymentCardList()
