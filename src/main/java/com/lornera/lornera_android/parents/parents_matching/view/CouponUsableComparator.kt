/*
 * Sorts coupons by isUsable in descending order by swapping the arguments to compareValues.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import com.lornera.lornera_android.parents.coupon_box.model.CouponModel

/**
 * coupon 에 대한 comparator
 */
class CouponUsableComparator : Comparator<CouponModel> {
    override fun compare(o1: CouponModel, o2: CouponModel): Int {
        return compareValues(o2.isUsable, o1.isUsable)
    }
}
