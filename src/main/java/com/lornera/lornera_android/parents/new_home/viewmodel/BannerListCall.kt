package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel

/**
 * 배너 리스트 조회를 수행하는 UseCase
 * 
 * 배너 데이터를 조회하여 ResponseModel<Array<SmartBannerModel>> 형태로 반환합니다.
 * 
 * @param width 너비
 * @param minVersion 최소 버전
 * @return ResponseModel<Array<SmartBannerModel>> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class BannerListCall(
    private val width: Int,
    private val minVersion: String
) {
    suspend operator fun invoke(): ResponseModel<Array<SmartBannerModel>> {
        // Width and minVersion are fixed when the instance is built, and the third argument is
        // always 0. Build a new instance to send other values.
        return NetworkRepository.getBannerList(
            width,
            minVersion,
            0
        )
    }
}
