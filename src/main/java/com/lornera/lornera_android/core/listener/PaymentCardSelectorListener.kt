/*
 * Callbacks for a payment card selector: adding a new card or switching to another one.
 */
package com.lornera.lornera_android.core.listener

import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel

interface PaymentCardSelectorListener {
    fun onClickAddPaymentCard()
    fun onChangePaymentCard(paymentCard: PaymentCardModel)
}
