package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.utils.StringUtils
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspending payment contract calls that build request bodies from their arguments and send
// them through the coroutine Retrofit API, returning a failure model when an HttpException is thrown.
object NetworkRepository {

    /**
     * Pays a cleaning contract. It sends type and no sign part, unlike the other two calls.
     */
    suspend fun payCleaningContract(
        cidx: Int,
        type: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
    ): ResponseModel<String> {
        // Body building sits inside the try but cannot raise HttpException, so only the API call
        // can reach the catch.
        return try {
            // A null coupon stays null, while customer uid and payment password are always
            // converted and sent.
            val requestCouponIdx =
                couponIdx?.let { StringUtils.convertStringToRequestBody(couponIdx.toString()) }

            val requestCustomerUid = StringUtils.convertStringToRequestBody(customerUid)
            val requestPaymentPw =
                StringUtils.convertStringToRequestBody(paymentPassword)

            // Cash receipt fields are only sent when part of the payment is made in cash
            val requestCashReceiptName = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptName)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            // A null, zero or negative cash counts as no cash. For example, cash = 0 sends an
            // empty body even when cashReceiptIdentifier is set.
            val requestCashReceiptPhone = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            // The last two arguments are fixed at 0L and null for every cleaning payment, whatever
            // the caller passes.
            Network
                .coroutineRetrofit
                .create(NetworkApi::class.java)
                .payContractForCleaning(
                    cidx,
                    type,
                    cscidx,
                    requestCustomerUid,
                    requestPaymentPw,
                    requestCouponIdx,
                    point,
                    voucherPoint,
                    cash,
                    requestCashReceiptName,
                    requestCashReceiptPhone,
                    0L,
                    null,
                )
        } catch (e: HttpException) {
            // Only HttpException reaches this branch. Retrofit throws it for a non-2xx reply, so
            // network and other errors still propagate to the caller. The actual status is
            // dropped, and every such failure reports 500 with no data.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends govermentVoucherAmount as a plain value and always converts ticketValidAt, even when
     * it is null.
     */
    suspend fun paySeoulContract(
        cidx: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        govermentVoucherAmount: Long,
        ticketValidAt: String?,
    ): ResponseModel<String> {
        return try {
            val requestCouponIdx =
                couponIdx?.let { StringUtils.convertStringToRequestBody(couponIdx.toString()) }

            val requestCustomerUid = StringUtils.convertStringToRequestBody(customerUid)
            val requestPaymentPw =
                StringUtils.convertStringToRequestBody(paymentPassword)

            // Same cash rule as the cleaning call. Receipt fields carry the caller's values only
            // when cash > 0, e.g. cash = 5000.
            val requestCashReceiptName = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptName)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            val requestCashReceiptPhone = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            Network
                .coroutineRetrofit
                .create(NetworkApi::class.java)
                .payContractV2(
                    cidx,
                    cscidx,
                    requestCustomerUid,
                    requestPaymentPw,
                    requestCouponIdx,
                    sign,
                    point,
                    voucherPoint,
                    cash,
                    requestCashReceiptName,
                    requestCashReceiptPhone,
                    govermentVoucherAmount,
                    StringUtils.convertStringToRequestBody(
                        ticketValidAt
                    ),
                )
        } catch (e: HttpException) {
            // Same failure mapping as payCleaningContract. Only HttpException is caught, and the
            // real status becomes 500.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * Sends kbVoucherAmount and kbTicketIdx as plain values rather than request bodies.
     */
    suspend fun payKBContract(
        cidx: Int,
        cscidx: Int,
        customerUid: String?,
        paymentPassword: String?,
        couponIdx: Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        kbVoucherAmount: Long,
        kbTicketIdx: Int,
    ): ResponseModel<String> {
        return try {
            val requestCouponIdx =
                couponIdx?.let { StringUtils.convertStringToRequestBody(couponIdx.toString()) }

            val requestCustomerUid = StringUtils.convertStringToRequestBody(customerUid)
            val requestPaymentPw =
                StringUtils.convertStringToRequestBody(paymentPassword)

            // Same cash rule as the cleaning call. Receipt fields carry the caller's values only
            // when cash > 0.
            val requestCashReceiptName = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptName)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            val requestCashReceiptPhone = if ((cash ?: 0) > 0) {
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            } else {
                StringUtils.convertStringToRequestBody("")
            }
            Network
                .coroutineRetrofit
                .create(NetworkApi::class.java)
                .payKBContractV2(
                    cidx,
                    cscidx,
                    requestCustomerUid,
                    requestPaymentPw,
                    requestCouponIdx,
                    sign,
                    point,
                    voucherPoint,
                    cash,
                    requestCashReceiptName,
                    requestCashReceiptPhone,
                    kbVoucherAmount,
                    kbTicketIdx,
                )
        } catch (e: HttpException) {
            // Same failure mapping as payCleaningContract. Only HttpException is caught, and the
            // real status becomes 500.
            ResponseModel(-4, null, 500)
        }
    }


}
