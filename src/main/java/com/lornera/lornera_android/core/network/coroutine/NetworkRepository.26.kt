package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.CashReceiptsInfo
import com.lornera.lornera_android.core.model.CheckRefundMoneyInfo
import com.lornera.lornera_android.core.model.EditableContractCountInfo
import com.lornera.lornera_android.core.model.IssuedCashCouponInfo
import com.lornera.lornera_android.core.model.MoneyHistoryInfo
import com.lornera.lornera_android.core.model.RefundResultMoneyInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UnreadSitterCountInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

/**
 * Every call wraps one NetworkApi endpoint and turns an HTTP error status into a fixed fallback
 * ResponseModel instead of throwing. Only HttpException is caught, so I/O failures and other
 * exceptions still reach the caller.
 */
object NetworkRepository {

    suspend fun checkRefundMoney(amount: Long): ResponseModel<CheckRefundMoneyInfo> {
        return try {
            // A fresh service proxy is built from the shared Retrofit instance on each call.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .checkRefundMoney(amount)
        } catch (e: HttpException) {
            // The same fallback (-4, null data, 500) is returned for any non-2xx status, so
            // callers cannot tell one HTTP status from another. They must handle null data.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun issueCashCoupon(code: String): ResponseModel<IssuedCashCouponInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .issueCashCoupon(code)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getMoneyHistory(status: Int): ResponseModel<Array<MoneyHistoryInfo>> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getMoneyHistory(status)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getCashReceiptInfo(contractType: Int, cidx: Int): ResponseModel<CashReceiptsInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getCashReceiptInfo(contractType, cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun modifyCashReceiptInfo(
        contractType: Int,
        cidx: Int,
        name: String,
        mobilePhone: String
    ): ResponseModel<Unit> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .modifyCashReceiptInfo(contractType, cidx, name, mobilePhone)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getRefundResultInfo(refundIdx: Int): ResponseModel<RefundResultMoneyInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getRefundResultInfo(refundIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun loggingBannerClick(bannerIdx: Int): ResponseModel<Unit> {
        return try {
            // Banner click logging goes through the separate retrofitForLogging instance rather
            // than coroutineRetrofit, so it follows that client's settings.
            Network.retrofitForLogging
                .create(NetworkApi::class.java)
                .loggingBannerClick(bannerIdx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getUnreadSitterCount(): ResponseModel<UnreadSitterCountInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getUnreadSitterCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getEditableContractCount(): ResponseModel<EditableContractCountInfo> {
        return try {
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .getEditableContractCount()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateSitterTimetable(timetable: String): ResponseModel<Unit> {
        return try {
            // The public name has no version suffix, but the call goes to the V2 timetable
            // endpoint.
            Network.coroutineRetrofit
                .create(NetworkApi::class.java)
                .updateSitterTimetableV2(timetable)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }
}
