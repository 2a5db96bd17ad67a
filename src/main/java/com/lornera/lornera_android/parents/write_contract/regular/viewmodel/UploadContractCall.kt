/*
 * Sends a regular contract upload body through NetworkRepository's V2 upload and hands back its
 * response unchanged.
 */
package com.lornera.lornera_android.parents.write_contract.regular.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadRegularContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Must be called from a coroutine; whatever the repository returns or throws reaches the caller as
 * is.
 */
suspend fun uploadContractCall(body: UploadRegularContractBody): ResponseModel<UploadedContractInfo> =
    NetworkRepository.uploadRegularContractV2(body)
