/*
 * Suspends while fetching one product by the given product info's index and returns the whole
 * response, not just its data.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadProduct(productInfo: ProductInfoModel?): ResponseModel<ProductInfoModel> {
    // A null product info falls back to -1 as the index.
    val productIdx = productInfo?.idx ?: -1
    return NetworkRepository.getLorneraProduct(productIdx)
}
