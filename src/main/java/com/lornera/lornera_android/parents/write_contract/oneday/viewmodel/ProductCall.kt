/*
 * Suspending product lookup that returns the whole response wrapper rather than just its data.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun productCall(productInfo: ProductInfoModel?): ResponseModel<ProductInfoModel> {
    // A null productInfo is requested with index -1.
    return NetworkRepository.getLorneraProduct(productInfo?.idx ?: -1)
}
