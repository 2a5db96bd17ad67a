/*
 * Sends a one-day contract body to the regular or the emergency V2 upload endpoint and returns the
 * response unchanged.
 */
package com.lornera.lornera_android.parents.write_contract.oneday.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadOnedayContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun uploadContractCall(dataModel: UploadOnedayContractBody): ResponseModel<UploadedContractInfo> {
    return NetworkRepository.uploadOneDayContractV2(
        dataModel
    )
}

/**
 * Takes the same body type as uploadContractCall, but posts it to the emergency endpoint.
 */
suspend fun uploadEmergencyContractCall(uploadOnedayContractBody: UploadOnedayContractBody): ResponseModel<UploadedContractInfo> =
    NetworkRepository.uploadEmergencyContractV2(uploadOnedayContractBody)
