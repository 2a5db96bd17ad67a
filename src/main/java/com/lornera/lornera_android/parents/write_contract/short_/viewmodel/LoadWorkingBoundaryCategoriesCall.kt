/*
 * Fetches the working boundary categories for a product and returns the response's data array, or
 * null when it has none.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadWorkingBoundaryCategoriesCall(productInfo: ProductInfoModel?): Array<WorkingBoundaryCategoryModel>? {
    // A null productInfo falls back to idx 0, unlike the -1 in loadProductCall; the second
    // argument is fixed at 1.
    val response: ResponseModel<Array<WorkingBoundaryCategoryModel>> = NetworkRepository.getWorkingBoundaryCategoryList(productInfo?.idx ?: 0, 1)
    return response.data
}
