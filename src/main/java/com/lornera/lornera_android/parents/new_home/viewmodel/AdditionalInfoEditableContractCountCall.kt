/*
 * Suspends and returns NetworkRepository's editable-contract count result unchanged; any thrown
 * exception reaches the caller.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun additionalInfoEditableContractCountCall() = NetworkRepository.getEditableContractCount()
