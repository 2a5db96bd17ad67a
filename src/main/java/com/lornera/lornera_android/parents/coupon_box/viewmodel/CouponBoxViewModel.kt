/*
 * Keeps the coupon list and the result of registering a coupon as LiveData for a screen to
 * observe. Both actions run in viewModelScope and call NetworkRepository. getCouponList merges
 * each fetched page into the current list and updates hasNextPage. addCoupon turns the server's
 * result code into a display string.
 */
package com.lornera.lornera_android.parents.coupon_box.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.parents.coupon_box.model.CouponModel

import kotlinx.coroutines.launch

class CouponBoxViewModel : ViewModel() {

    var pageOffset = 1

    /**
     * Set by getCouponList after every load.
     */
    var hasNextPage = false
    /**
     * Makes addCoupon ignore calls made while a registration is still running, and is cleared once
     * the result is posted.
     */
    private var isPending = false

    private val _couponList by lazy { MutableLiveData<Array<CouponModel>>() }
    private val _couponRegisterResult by lazy { SingleLiveData<String>() }
    val couponList: LiveData<Array<CouponModel>> = _couponList
    val couponRegisterResult: LiveData<String> = _couponRegisterResult

    fun addCoupon(code: String) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // Result codes 0, 1 and 2 each have their own message, and any other code, such as 5,
            // gets the generic failure string.
            _couponRegisterResult.value = when (NetworkRepository.addCoupon(code).resCode) {
                0 -> ResponseCodeType.ADD_COUPON_SUCCESS.resString
                1 -> ResponseCodeType.ADD_COUPON_IMPOSSIBLE.resString
                2 -> ResponseCodeType.ADD_COUPON_ALREADY.resString
                else -> ResponseCodeType.ADD_COUPON_FAIL.resString
            }
            isPending = false
        }
    }

    fun getCouponList(page: Int) {
        viewModelScope.launch {
            val couponList = NetworkRepository.getCouponList(page).data?.couponList
            // Copies the current list into a mutable list so the new page can be merged in, or
            // starts from an empty list if nothing has loaded yet.
            val previousCouponList = this@CouponBoxViewModel.couponList.value?.toMutableList() ?: mutableListOf()
            // The first page replaces the list instead of appending to it
            if (page == 1) previousCouponList.clear()
            // A full page of 10 means more may follow
            hasNextPage = couponList != null && couponList.size == 10
            // A null or empty page adds nothing. For example, page 1 with 10 coupons gives a list
            // of 10 and sets hasNextPage to true, then page 2 with 4 coupons gives 14 and sets it
            // to false.
            if (couponList != null && couponList.isNotEmpty()) previousCouponList.addAll(couponList)
            _couponList.value = previousCouponList.toTypedArray()
        }
    }
}
