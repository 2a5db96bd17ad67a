/*
 * Suspends and returns NetworkRepository's editable-contract count, the same request as
 * additionalInfoEditableContractCountCall.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun pageInfoEditableContractCountCall() = NetworkRepository.getEditableContractCount()
