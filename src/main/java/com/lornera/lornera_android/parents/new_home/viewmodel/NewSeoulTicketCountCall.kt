package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.NewSeoulTicketCount
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 새서울 이용권 개수 조회를 수행하는 UseCase
 *
 * 새서울 이용권 개수를 조회하여 ResponseModel<NewSeoulTicketCount> 형태로 반환합니다.
 *
 * @return ResponseModel<NewSeoulTicketCount> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class NewSeoulTicketCountCall {
    suspend operator fun invoke(): ResponseModel<NewSeoulTicketCount> {
        // The response is returned as is. Nothing is caught here, so any exception from the
        // repository reaches the caller.
        return NetworkRepository.fetchNewSeoulTicketCount()
    }
}
