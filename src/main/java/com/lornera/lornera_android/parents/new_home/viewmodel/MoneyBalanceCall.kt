package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 내 금액 정보 조회를 수행하는 UseCase
 * 
 * 사용자의 금액 정보를 조회하여 ResponseModel<MyMoneyInfo> 형태로 반환합니다.
 * 
 * @return ResponseModel<MyMoneyInfo> 성공/실패 상태와 함께 데이터를 포함한 응답
 */
class MoneyBalanceCall {
    /**
     * As an operator invoke, an instance is called like a function, and only from inside a
     * coroutine.
     */
    suspend operator fun invoke(): ResponseModel<MyMoneyInfo> {
        return NetworkRepository.getMyMoneyInfo()
    }
}
