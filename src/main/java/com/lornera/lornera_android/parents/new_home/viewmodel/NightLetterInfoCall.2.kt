package com.lornera.lornera_android.parents.new_home.viewmodel

import com.lornera.lornera_android.core.model.NightLetterSubscribeInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * Suspend wrapper that must be called from a coroutine; returns the repository's subscription
 * response.
 */
internal suspend fun nightLetterInfoCall(): ResponseModel<NightLetterSubscribeInfo> = NetworkRepository.getNightLetterSubscribeInfo()
