package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 업데이트 소식 목록 조회를 수행하는 UseCase
 * 
 * 업데이트 소식 목록을 조회하여 ResponseModel<Array<UpdateNewsInfo>> 형태로 반환합니다.
 * 
 * @return ResponseModel<Array<UpdateNewsInfo>> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class UpdateNewsCall {
    suspend operator fun invoke(): ResponseModel<Array<UpdateNewsInfo>> {
        // The result is an Array, which is fixed-size and mutable. It is handed on without
        // copying.
        return NetworkRepository.getParentsHomeUpdateNews()
    }
}
