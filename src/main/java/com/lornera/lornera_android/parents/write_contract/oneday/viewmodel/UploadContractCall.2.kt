package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadOnedayContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * The one-day body goes through uploadEmergencyContractV2; the response wraps
 * UploadedContractInfo, with no handling added here.
 */
suspend fun uploadContractCall(uploadOnedayContractBody: UploadOnedayContractBody): ResponseModel<UploadedContractInfo> =
    NetworkRepository.uploadEmergencyContractV2(uploadOnedayContractBody)
