/*
 * Fetches one product by its idx and returns the whole response, not just its payload.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun loadProductCall(productInfo: ProductInfoModel?): ResponseModel<ProductInfoModel> {
    // A null productInfo still makes the call, passing idx -1.
    return NetworkRepository.getLorneraProduct(productInfo?.idx ?: -1)
}
