/*
 * Makes the same NetworkRepository activation-status request as
 * additionalInfoActivationStatusCall, under a page-info name.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun pageInfoActivationStatusCall() = NetworkRepository.fetchMyActivationStatus()
