/*
 * Orders coupons by isUsable from high to low, so for a Boolean flag usable coupons come first.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import com.lornera.lornera_android.parents.coupon_box.model.CouponModel

import kotlin.comparisons.compareValues

class UsableCouponComparator<T> : Comparator<CouponModel> {
    override fun compare(o1: CouponModel, o2: CouponModel) =
        compareValues(o2.isUsable, o1.isUsable)
}
