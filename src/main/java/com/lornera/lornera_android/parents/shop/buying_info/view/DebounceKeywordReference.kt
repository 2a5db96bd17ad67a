/*
 * Wraps a view-model receiver as a one-argument function, so keyword strings can reach
 * onKeywordChanged wherever a String callback is expected.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import com.lornera.lornera_android.parents.shop.buying_info.viewmodel.BuyingInfoSearchAutoCompleteViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to BuyingInfoSearchAutoCompleteViewModel::onKeywordChanged
internal class DebounceKeywordReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    BuyingInfoSearchAutoCompleteViewModel::class.java,
    "onKeywordChanged",
    "onKeywordChanged(Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
    /**
     * The cast throws ClassCastException if the receiver is not that view model.
     */
    override fun invoke(p0: String) {
        (this.receiver as BuyingInfoSearchAutoCompleteViewModel).onKeywordChanged(p0)
    }
}
