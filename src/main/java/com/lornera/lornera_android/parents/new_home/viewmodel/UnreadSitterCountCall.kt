package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UnreadSitterCountInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 읽지 않은 시터 개수를 조회하는 UseCase
 * 
 * 읽지 않은 시터 개수를 조회하여 ResponseModel<UnreadSitterCountInfo> 형태로 반환합니다.
 * 
 * @return ResponseModel<UnreadSitterCountInfo> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class UnreadSitterCountCall {
    suspend operator fun invoke(): ResponseModel<UnreadSitterCountInfo> {
        // This suspends until NetworkRepository returns, so it can only run inside a coroutine.
        return NetworkRepository.getUnreadSitterCount()
    }
}
