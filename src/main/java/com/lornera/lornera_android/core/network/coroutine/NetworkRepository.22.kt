package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.coupon_box.model.CouponListModel
import com.lornera.lornera_android.utils.StringUtils
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * This object holds no state. Each call converts its inputs and performs one request.
 */
object NetworkRepository {

    // 서울형 시간제 돌봄 결제
    suspend fun paySeoulContractLong(
        cidx : Int,
        cscidx : Int,
        customerUid : String?,
        paymentPassword : String?,
        couponIdx : Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        govermentVoucherAmount : Long,
        ticketValidAt : String?
    ): ResponseModel<String> {
        // Only HttpException is caught. Other failures, such as an IOException from a dropped
        // connection, reach the caller uncaught.
        try {
            // A null couponIdx gives a null part rather than a converted empty string. Compare
            // customerUid and paymentPassword, which are always passed through the converter even
            // when null.
            val couponIdxRequestBody = couponIdx?.toString()?.let {
                StringUtils.convertStringToRequestBody(it)
            }
            val customerUidRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val customerPasswordRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)
            // Cash receipt fields are only sent when part of the amount is paid in cash
            val cashReceiptNameRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptName)
            else StringUtils.convertStringToRequestBody("")
            // As with the name, a null or non-positive cash amount sends an empty string in place
            // of the caller's identifier.
            val cashReceiptIdentifierRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            else StringUtils.convertStringToRequestBody("")

            // Retrofit's create builds a new service proxy on every call, and nothing is cached in
            // this object.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).payContractLongV2(
                cidx = cidx,
                cscidx = cscidx,
                customerUid = customerUidRequestBody,
                customerPassword = customerPasswordRequestBody,
                couponIdx = couponIdxRequestBody,
                signFile = sign,
                paidAmount = point,
                lorneraPoint = voucherPoint,
                cashReceiptAmount = cash,
                cashReceiptName =  cashReceiptNameRequestBody,
                cashReceiptIdentifier = cashReceiptIdentifierRequestBody,
                governmentVoucherAmount = govermentVoucherAmount,
                voucherExpireAt = StringUtils.convertStringToRequestBody(ticketValidAt)
            )
        } catch (e : HttpException) {
            // Every HTTP error becomes the same result: success -4 and errorCode 500, whatever
            // status the server actually returned. Callers cannot tell a 400 from a 503 here.
            return ResponseModel(
                success = -4,
                data = null,
                errorCode = 500
            )
        }
    }

    // KB시간제 돌봄 결제
    suspend fun payKBContractLong(
        cidx : Int,
        cscidx : Int,
        customerUid : String?,
        paymentPassword : String?,
        couponIdx : Int?,
        sign: MultipartBody.Part?,
        point: Long?,
        voucherPoint: Long?,
        cash: Long?,
        cashReceiptName: String?,
        cashReceiptIdentifier: String?,
        kbVoucherAmount : Long,
        kbTicketIdx : Int
    ): ResponseModel<String> {
        try {
            val couponIdxRequestBody = couponIdx?.toString()?.let {
                StringUtils.convertStringToRequestBody(it)
            }
            val customerUidRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val customerPasswordRequestBody = StringUtils.convertStringToRequestBody(paymentPassword)
            // The rule matches the Seoul payment. When cash is null, zero or negative, both
            // receipt fields are sent as empty strings, whatever the caller passed.
            val cashReceiptNameRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptName)
            else StringUtils.convertStringToRequestBody("")
            val cashReceiptIdentifierRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            else StringUtils.convertStringToRequestBody("")

            // This reuses the governmentVoucherAmount parameter for kbVoucherAmount. It sends
            // kbTicketIdx where the Seoul variants send voucherExpireAt.
            return Network.coroutineRetrofit.create(NetworkApi::class.java).payKBContractLongV2(
                cidx = cidx,
                cscidx = cscidx,
                customerUid = customerUidRequestBody,
                customerPassword = customerPasswordRequestBody,
                couponIdx = couponIdxRequestBody,
                signFile = sign,
                paidAmount = point,
                lorneraPoint = voucherPoint,
                cashReceiptAmount = cash,
                cashReceiptName =  cashReceiptNameRequestBody,
                cashReceiptIdentifier = cashReceiptIdentifierRequestBody,
                governmentVoucherAmount = kbVoucherAmount,
                kbTicketIdx = kbTicketIdx
            )
        } catch (e : HttpException) {
            return ResponseModel(
                success = -4,
                data = null,
                errorCode = 500
            )
        }
    }

    // 서울형 방문가사 결제
    suspend fun paySeoulCleaningContractLong(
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
        govermentVoucherAmount: Long,
        ticketValidAt: String?
    ): ResponseModel<String> {
        try {
            val couponIdxRequestBody = couponIdx?.toString()?.let {
                StringUtils.convertStringToRequestBody(it)
            }
            val customerUidRequestBody = StringUtils.convertStringToRequestBody(customerUid)
            val customerPasswordRequestBody =
                StringUtils.convertStringToRequestBody(paymentPassword)
            // Cash receipt fields follow the same rule as the other payments. They are empty
            // unless cash is greater than zero.
            val cashReceiptNameRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptName)
            else StringUtils.convertStringToRequestBody("")
            val cashReceiptIdentifierRequestBody = if ((cash ?: 0) > 0)
                StringUtils.convertStringToRequestBody(cashReceiptIdentifier)
            else StringUtils.convertStringToRequestBody("")

            // The arguments are wired as written: cidx goes to gender and type to homeType. No
            // sign file is sent for this payment.
            return Network.coroutineRetrofit.create(NetworkApi::class.java)
                .payContractForCleaning(
                    gender = cidx,
                    homeType = type,
                    cscidx = cscidx,
                    customerUid = customerUidRequestBody,
                    customerPassword = customerPasswordRequestBody,
                    couponIdx = couponIdxRequestBody,
                    paidAmount = point,
                    lorneraPoint = voucherPoint,
                    cashReceiptAmount = cash,
                    cashReceiptName = cashReceiptNameRequestBody,
                    cashReceiptIdentifier = cashReceiptIdentifierRequestBody,
                    governmentVoucherAmount = govermentVoucherAmount,
                    voucherExpireAt = StringUtils.convertStringToRequestBody(ticketValidAt)
                )
        } catch (e: HttpException) {
            return ResponseModel(
                success = -4,
                data = null,
                errorCode = 500
            )
        }
    }

    // 짧은 돌봄 쿠폰함
    suspend fun getShortCouponList(page : Int) : ResponseModel<CouponListModel> {
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).getShortCouponListV2(page)
        } catch (e : HttpException) {
            // A failed coupon list returns data = null, so callers must handle a missing
            // CouponListModel.
            return ResponseModel(
                success = -4,
                data = null,
                errorCode = 500
            )
        }
    }

}
