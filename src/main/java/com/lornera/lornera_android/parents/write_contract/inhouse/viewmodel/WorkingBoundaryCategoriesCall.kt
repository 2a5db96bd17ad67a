/*
 * Fetches the working boundary categories for a product and returns only the response data, which
 * may be null.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 근무한계 카테고리 리스트 확인
 *
 * return
 * Array<WorkingBoundaryCategoryModel>
 * */
suspend fun workingBoundaryCategoriesCall(productInfo: ProductInfoModel?): Array<WorkingBoundaryCategoryModel>? {
    // A null product falls back to idx 0, unlike productCall's -1, and the second argument is
    // always 1.
    return NetworkRepository.getWorkingBoundaryCategoryList(productInfo?.idx ?: 0, 1).data
}
