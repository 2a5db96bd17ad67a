/*
 * Fetches the list of payment cards from the repository and returns its response untouched.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

/**
 * The data is an array of cards; an empty or missing list is left for the caller to handle.
 */
internal suspend fun contractLongInfoPaymentCardCall(): ResponseModel<Array<PaymentCardModel>> {
    return NetworkRepository.getPaymentCardList()
}
