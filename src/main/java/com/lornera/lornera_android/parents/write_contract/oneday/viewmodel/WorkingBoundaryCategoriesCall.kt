/*
 * Suspending fetch of the working-boundary categories for a product, returning the response data
 * array itself, or null when the response has none.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun workingBoundaryCategoriesCall(
    productInfo: ProductInfoModel?
): Array<WorkingBoundaryCategoryModel>? {
    // A null productInfo sends index 0, unlike productCall's -1; the second argument is always 1.
    val response = NetworkRepository.getWorkingBoundaryCategoryList(
        productInfo?.idx ?: 0,
        1
    )
    return response.data
}
