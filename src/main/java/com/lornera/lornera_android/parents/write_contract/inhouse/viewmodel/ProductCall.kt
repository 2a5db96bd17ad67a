/*
 * Requests one care product by the given product's idx and returns the full response wrapper, not
 * just its data.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 돌봄 상품 조회
 *
 * return
 * ResponseModel<ProductInfoModel>
 * */
suspend fun productCall(productInfo: ProductInfoModel?): ResponseModel<ProductInfoModel> {
    // A null product still makes the call, sending idx -1.
    return NetworkRepository.getLorneraProduct(productInfo?.idx ?: -1)
}
