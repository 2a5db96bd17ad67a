/*
 * Suspends while fetching the working boundary categories for the given product's index and
 * returns the response data, which may be null.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadWorkingBoundaryCategories(productInfo: ProductInfoModel?): Array<WorkingBoundaryCategoryModel>? {
    // A null product info sends 0 as the index, and the second argument is always 1.
    return NetworkRepository.getWorkingBoundaryCategoryList(
        productInfo?.idx ?: 0,
        1
    ).data
}
