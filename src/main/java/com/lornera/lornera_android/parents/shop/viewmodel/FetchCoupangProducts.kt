package com.lornera.lornera_android.parents.shop.viewmodel

import android.app.Application

import com.lornera.lornera_android.core.coupang_network.coroutine.CoupangNetworkRepository
import com.lornera.lornera_android.core.model.CoupangProductInfo
import com.lornera.lornera_android.core.model.CoupangResponseModel

/**
 * 쿠팡 상품 정보들을 받아 옵니다
 */
internal suspend fun fetchCoupangProducts(
    context: Application,
    adid: String?
): CoupangResponseModel<Array<CoupangProductInfo>> {

    // 기기 ADID 값이 있을 경우 추천 상품을 받아옴
    return if (adid?.isNotEmpty() == true) {
        // Null and empty ADID both take the else branch, so recommendations always get a non-empty
        // ADID.
        CoupangNetworkRepository.getRecommendProducts(context, adid)
    } else {
        // 없을 경우 베스트 카테고리에서 아이템들을 가져옴
        CoupangNetworkRepository.getBestCategoryProducts(context, 1011)
    }
}
