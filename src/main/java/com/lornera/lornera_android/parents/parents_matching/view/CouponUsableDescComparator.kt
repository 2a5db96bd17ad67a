/*
 * Ranks coupons by their usability flag alone, ignoring every other field.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import com.lornera.lornera_android.parents.coupon_box.model.CouponModel

import kotlin.comparisons.compareValues

// Orders usable coupons before unusable ones
class CouponUsableDescComparator: Comparator<CouponModel> {
    /**
     * Swapping the arguments reverses Boolean's false-before-true order, so true ranks first, and
     * equal flags return 0.
     */
    override fun compare(first: CouponModel, second: CouponModel): Int  =
        compareValues(second.isUsable, first.isUsable)
}
