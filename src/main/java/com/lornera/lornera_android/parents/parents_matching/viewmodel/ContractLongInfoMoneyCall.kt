/*
 * Requests money information from the repository and returns its response without changes.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Takes no arguments; the caller inspects the result code and data.
 */
internal suspend fun contractLongInfoMoneyCall(): ResponseModel<MyMoneyInfo> {
    return NetworkRepository.getMyMoneyInfo()
}
