package com.lornera.lornera_android.parents.child_development.child_record.viewmodel

import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.DateUtils

/**
 * Always asks for the current month; the caller cannot pick another one.
 */
suspend fun babySpecInfoCall(bidx : Int) : ResponseModel<Array<BabySpecInfo>> {
    // The clock is read on each call, so two calls on either side of a month change ask for
    // different months.
    return NetworkRepository.getBabySpecByMonth(
        bidx = bidx, month = DateUtils.getDateWithFormat(
            System.currentTimeMillis(),
            "yyyy-MM"
        )
    )
}

/**
 * The date string is passed through unchanged and unchecked as month; getBabySpecByMonth
 * returns an array of records.
 */
suspend fun babySpecInfoCall(
    bidx: Int,
    date: String,
): ResponseModel<Array<BabySpecInfo>> {
    return NetworkRepository.getBabySpecByMonth(
        bidx = bidx,
        month =  date
    )
}
