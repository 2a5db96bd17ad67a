package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

/**
 * The date string is passed through unchanged and unchecked as dateParam; getBabySpecByMonth
 * returns an array of records.
 */
suspend fun babySpecInfoCall(
    bidx: Int,
    date: String,
): ResponseModel<Array<BabySpecInfo>> {
    return NetworkRepository.getBabySpecByMonth(
        bidx = bidx,
        dateParam =  date
    )
}
