/*
 * Fetches night letter subscription info from NetworkRepository, exposed as an invocable class and
 * as an internal function; both return the repository's ResponseModel as is.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * 나이트레터 구독 정보를 조회하는 UseCase
 *
 * 구독 정보를 조회하여 ResponseModel<NightLetterSubscribeInfo> 형태로 반환합니다.
 */
class NightLetterInfoCall {
    suspend operator fun invoke(): ResponseModel<NightLetterSubscribeInfo> {
        return NetworkRepository.getNightLetterSubscribeInfo()
    }
}

/**
 * Same request as NightLetterInfoCall, callable without an instance.
 */
internal suspend fun nightLetterInfoCall(): ResponseModel<NightLetterSubscribeInfo> = NetworkRepository.getNightLetterSubscribeInfo()
