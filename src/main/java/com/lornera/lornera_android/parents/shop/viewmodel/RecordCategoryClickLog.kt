/*
 * Holds one categoryIdx and, on each suspend invoke, forwards it to
 * NetworkRepository.recordCategoryClickLog.
 */
package com.lornera.lornera_android.parents.shop.viewmodel

import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

internal class RecordCategoryClickLog(
    private val categoryIdx: Int
){
    /**
     * The result is Unit, so the caller receives no confirmation of the outcome.
     */
    suspend operator fun invoke() {
        NetworkRepository.recordCategoryClickLog(categoryIdx)
    }
}
