package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.PreApplicationStatusInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 사전 지원 현황 조회를 수행하는 UseCase
 * 
 * 사전 지원 현황을 조회하여 ResponseModel<PreApplicationStatusInfo> 형태로 반환합니다.
 * 
 * @return ResponseModel<PreApplicationStatusInfo> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class PreApplicationCall {
    suspend operator fun invoke(): ResponseModel<PreApplicationStatusInfo> {
        // It takes no argument, so the result depends only on NetworkRepository. This class adds
        // no filtering or mapping.
        return NetworkRepository.getPreApplicationStatus()
    }
}
