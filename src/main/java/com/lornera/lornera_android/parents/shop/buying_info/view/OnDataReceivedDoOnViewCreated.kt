/*
 * Applies push parameters to the search view model once the view exists, then sets the
 * product-loading layout and requests the first product page.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.model.BottomMenuModel
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchAutoCompletedViewType

internal class OnDataReceivedDoOnViewCreated(
    private val fragment: Fragment,
    private val parentFragment: BuyingInfoSearchAutoCompleteFragment,
    private val params: BottomMenuModel.BottomMenuArgs.ShopPushParams
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireView()
        parentFragment.viewModel.preKeyword = params.contents
        parentFragment.viewModel.currentViewType = SearchAutoCompletedViewType.PRODUCT_LOADING
        // The list is cleared first so earlier selections don't mix in, and an empty categoryIdxs
        // leaves the single entry -1.
        parentFragment.viewModel.selectedCategory.clear()
        if (params.categoryIdxs.isNotEmpty())
            // For example, "3, 7" becomes [3, 7], while a non-numeric part throws
            // NumberFormatException.
            parentFragment.viewModel.selectedCategory.addAll(params.categoryIdxs.split(",")
                .map { it.trim().toInt() })
        else
            parentFragment.viewModel.selectedCategory.add(-1)
        parentFragment.setLayout(parentFragment.viewModel.currentViewType, true)

        val isPushFromSearch =
            params.pushCode == LinksType.PUSH_PARENTS_RECEIVED_KEYWORD.pushCode

        // Fetches page 1 for the stored keyword, and marks it as from search only for the
        // received-keyword push code.
        parentFragment.viewModel.preKeyword.let {
            parentFragment.getProductList(1, it, true, isPushFromSearch)
        }
    }
}
