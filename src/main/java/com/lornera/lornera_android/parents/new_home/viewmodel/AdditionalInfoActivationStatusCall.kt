/*
 * Suspends and returns NetworkRepository's activation-status fetch result unchanged, adding no
 * handling of its own.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun additionalInfoActivationStatusCall() = NetworkRepository.fetchMyActivationStatus()
