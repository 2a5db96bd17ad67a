package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.HomePageReviewResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 후기 목록 조회를 수행하는 UseCase
 * 
 * 홈페이지용 후기 목록을 조회하여 ResponseModel<HomePageReviewResponseModel> 형태로 반환합니다.
 * 고정 인자로 3과 "-1"을 사용합니다.
 * 
 * @return ResponseModel<HomePageReviewResponseModel> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class ReviewListCall {
    suspend operator fun invoke(): ResponseModel<HomePageReviewResponseModel> {
        // Both arguments are hard-coded, so every invocation sends the same request and no caller
        // input reaches it.
        return NetworkRepository.getParentsHomeReviewList(3, "-1")
    }
}
