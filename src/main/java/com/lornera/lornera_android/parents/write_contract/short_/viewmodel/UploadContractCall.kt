/*
 * Uploads an already built short-contract body through the network repository and returns the
 * response carrying the uploaded contract's info, reading and changing no view model state.
 */
package com.lornera.lornera_android.parents.write_contract.short_.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadShortContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal suspend fun WriteShortContractViewModel.uploadContractCall(body: UploadShortContractBody): ResponseModel<UploadedContractInfo> {
    return NetworkRepository.uploadShortContractV2(
        body
    )
}
