/*
 * Fetches the pedometer reward info for the current day from the network repository and hands a
 * null response straight back to the caller.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

suspend fun stepInfoRewardInfoCall(): ResponseModel<PedometerRewardModel.PedometerRewardResponseModel>? {
    // The date comes from the device clock at the moment of the call.
    val date = DateUtils.getDate(System.currentTimeMillis(), "-")
    return NetworkRepository.getPedometerRewardInfo(date)
}
