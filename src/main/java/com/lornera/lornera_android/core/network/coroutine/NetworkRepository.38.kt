package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BizCompany
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.model.CheckConflictingContractInfo
import com.lornera.lornera_android.core.model.ContractDiffTimeResponseModel
import com.lornera.lornera_android.core.model.ModifyHouseKeepingAddressBody
import com.lornera.lornera_android.core.model.PushCategory
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadOnedayHouseKeepingBody
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import retrofit2.HttpException

// Suspend calls that modify housekeeping addresses and options, and that fetch working times,
// coupons, push categories, contract conflicts and business company data.
// Each call returns the API response or a failure model with code -4.
object NetworkRepository {

    /**
     * Cancellation is not an HttpException, so cancelling the caller's scope still stops these
     * calls instead of producing a failure model.
     */
    suspend fun modifyHouseKeepingPeriodicAddress(cidx: Int, body: ModifyHouseKeepingAddressBody): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).modifyHouseKeepingPeriodicAddress(cidx, body)
        } catch (e: HttpException) {
            // Only HttpException, which Retrofit throws for a non-2xx response, is mapped to this
            // model, and its real status is dropped, so every HTTP failure looks the same to
            // callers. Connection or parsing errors are not caught and reach the calling
            // coroutine.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyHouseKeepingOnedayFloorOption(cidx: Int, body: UploadOnedayHouseKeepingBody): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).modifyHouseKeepingOnedayFloorOption(cidx, body)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The call goes to the V2 endpoint, and type is forwarded unchanged.
     */
    suspend fun getWorkingDiffTimeList(cidx: Int, type: Int) : ResponseModel<ContractDiffTimeResponseModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getWorkingDiffTimeListV2(cidx, type)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * All four values, including page, go to the API unchecked, so paging bounds are left to the
     * server.
     */
    suspend fun getPaymentCoupons(serviceCategory: Int, contractType: Int, couponCategory: Int, page: Int) : ResponseModel<CouponListModel> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPaymentCoupons(serviceCategory, contractType, couponCategory, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getPushCategories() : ResponseModel<Array<PushCategory>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getPushCategories()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun denyPushCategory(idxes: Array<PushCategory.DenyPushCategory>) : ResponseModel<Array<PushCategory>> {
        return try {
            // The array is wrapped in one request body. An empty array is still sent.
            val pushCategoryRequestBody = PushCategory.RequestBody(idxes)
            Network.coroutineRetrofit.create(NetworkApi::class.java).denyPushCategory(pushCategoryRequestBody)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkConflictingContract(cidx: Int, isLong: Int): ResponseModel<CheckConflictingContractInfo> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).checkConflictingContract(cidx, isLong)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getBizCompanyVerificationStatus(): ResponseModel<BizCompanyVerification> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getBizCompanyVerificationStatus()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getVerifiableBizCompanies(): ResponseModel<Array<BizCompany>> {
        return try {
            Network.coroutineRetrofit.create(NetworkApi::class.java).getVerifiableBizCompanies()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

}
