/*
 * Fetches pedometer reward info for the current day from the network repository.
 */
package com.lornera.lornera_android.common.pedometer.viewmodel

import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

suspend fun PedometerViewModel.rewardInfoCall(): ResponseModel<PedometerRewardModel.PedometerRewardResponseModel> {
    // The date argument comes from the current system time, formatted by DateUtils with a dash
    // separator, so the request follows the device clock.
    return NetworkRepository.getPedometerRewardInfo(DateUtils.getDate(System.currentTimeMillis(), "-"))
}
