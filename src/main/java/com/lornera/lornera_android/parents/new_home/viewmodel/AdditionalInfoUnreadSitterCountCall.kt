/*
 * Suspends and returns NetworkRepository's unread-sitter count result unchanged, adding no caching
 * or retry of its own.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

suspend fun additionalInfoUnreadSitterCountCall() = NetworkRepository.getUnreadSitterCount()
