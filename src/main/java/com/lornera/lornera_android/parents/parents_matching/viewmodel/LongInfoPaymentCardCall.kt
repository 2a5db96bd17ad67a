/*
 * Returns NetworkRepository.getPaymentCardList's ResponseModel unchanged; its payload type is
 * Array<PaymentCardModel>, so each entry is one card model.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

suspend fun longInfoPaymentCardCall(): ResponseModel<Array<PaymentCardModel>> = NetworkRepository.getPaymentCardList()
