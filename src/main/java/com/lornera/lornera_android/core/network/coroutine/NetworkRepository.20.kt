package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.WorkingBoundaryCategoryModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.utils.StringUtils
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspend calls that fetch and submit contract and working-boundary data through the
// coroutine Retrofit API.
object NetworkRepository {
    /**
     * Only an HttpException from the call becomes a result; any other exception thrown here
     * reaches the caller.
     */
    suspend fun updateContractExceptDays(cidx: Int, exceptDays: String): ResponseModel<Unit> {
        return try {
            // A service is created from the shared coroutine Retrofit instance on each call.
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            service.updateContractExceptDaysV2(cidx, exceptDays)
        } catch (e: HttpException) {
            // Every HTTP error maps to the same result, code -4 with null data and 500, whatever
            // status the server actually returned.
            ResponseModel(-4, null, 500)
        }
    }
    suspend fun getWorkingBoundaryCategoryList(productIdx: Int, contractType: Int): ResponseModel<Array<WorkingBoundaryCategoryModel>> {
        return try {
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            service.getWorkingBoundaryCategoryListV2(productIdx = productIdx, contractType = contractType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    suspend fun getPossibleWorkingBoundaryCategoryList(productIdx: Int): ResponseModel<PossibleWorkingBoundaryInfo> {
        return try {
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            service.getPossibleWorkingBoundaryCategoryList(productIdx = productIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
    /**
     * Builds the multipart fields for payContractV2. couponEligible is always 0 and freeSlotIds
     * always null here.
     */
    suspend fun payContract(
        cidx: Int, cscidx: Int, customerUid: String, paymentPassword: String?, couponIdx: Int?,
        sign: MultipartBody.Part?, point: Long?, voucherPoint: Long?, cash: Long?, cashReceiptName: String?, cashReceiptIdentifier: String?,
    ): ResponseModel<String> {
        return try {
            // Stays null when no coupon is given, so no coupon index body is built.
            val cpIdxRequestBody = couponIdx?.let { StringUtils.convertStringToRequestBody(it.toString()) }
            val customerUIDRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val payPassRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)

            // Receipt name and identifier are passed on only when cash is positive. Null or zero
            // cash sends empty strings instead, so cash = 0 drops a supplied receipt name.
            val cashName = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptName
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            val cashNumber = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptIdentifier
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            // retrofit
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            service.payContractV2(
                cidx = cidx, csCIdx = cscidx, customerUID = customerUIDRequestBody, payPass = payPassRequestBody,
                cpIdx = cpIdxRequestBody, signMultipart = sign, point = point, voucherPoint = voucherPoint, cash = cash,
                cashReceiptName = cashName, cashReceiptNumber = cashNumber, couponEligible = 0,
                freeSlotIds = null,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Builds the same fields as payContract, with the same cash rule and fixed couponEligible and
     * freeSlotIds, but sends them to payContractLongV2.
     */
    suspend fun payContractLong(
        cidx: Int, cscidx: Int, customerUid: String, paymentPassword: String?, couponIdx: Int?,
        sign: MultipartBody.Part?, point: Long?, voucherPoint: Long?, cash: Long?, cashReceiptName: String?, cashReceiptIdentifier: String?,
    ): ResponseModel<String> {
        return try {
            val cpIdxRequestBody = couponIdx?.let { StringUtils.convertStringToRequestBody(it.toString()) }
            val customerUIDRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val payPassRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)

            val cashName = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptName
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            val cashNumber = if(cash != null && cash > 0) {
                StringUtils.convertStringToRequestBody(
                    cashReceiptIdentifier
                )
            } else {
                StringUtils.convertStringToRequestBody("")
            }

            // retrofit
            val service = Network.coroutineRetrofit.create(NetworkApi::class.java)
            service.payContractLongV2(
                cidx = cidx, csCIdx = cscidx, customerUID = customerUIDRequestBody, payPass = payPassRequestBody,
                cpIdx = cpIdxRequestBody, signMultipart = sign, point = point, voucherPoint = voucherPoint, cash = cash,
                cashReceiptName = cashName, cashReceiptNumber = cashNumber, couponEligible = 0,
                freeSlotIds = null,
            )
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
