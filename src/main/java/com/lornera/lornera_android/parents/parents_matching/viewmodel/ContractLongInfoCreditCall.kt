/*
 * Requests the credit information from the repository and hands back its response unchanged.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.credit_history.model.CreditMyModel

/**
 * Takes no arguments; errors and empty data are left for the caller to check.
 */
internal suspend fun contractLongInfoCreditCall(): ResponseModel<CreditMyModel> {
    return NetworkRepository.getMyCredit()
}
