/*
 * Forwards a prepared in-house contract body to NetworkRepository.uploadInHouseContractV2 and
 * returns its response as is.
 */
package com.lornera.lornera_android.parents.write_contract.inhouse.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadInHouseContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Being top-level rather than a view model extension, it reads no view model state; the caller
 * builds the whole body.
 */
suspend fun uploadContractCall(body: UploadInHouseContractBody): ResponseModel<UploadedContractInfo> {
  return NetworkRepository.uploadInHouseContractV2(body)
}
