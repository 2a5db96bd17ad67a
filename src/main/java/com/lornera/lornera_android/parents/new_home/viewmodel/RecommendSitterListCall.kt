package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.RecommendSitterResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 추천 도우미 리스트 조회를 수행하는 UseCase
 * 
 * 추천 도우미의 목록을 조회하여 ResponseModel<RecommendSitterResponseModel> 형태로 반환합니다.
 * 
 * @return ResponseModel<RecommendSitterResponseModel> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class RecommendSitterListCall {
    suspend operator fun invoke(): ResponseModel<RecommendSitterResponseModel> {
        // The ResponseModel is passed through unchanged. Nothing here checks its success state, so
        // callers must do that before reading data.
        return NetworkRepository.getRecommendSitterList()
    }
}
