package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.core.model.MyMoneyInfo
import com.lornera.lornera_android.core.model.MyRefundableMoneyInfo
import com.lornera.lornera_android.core.model.ParentsHomeFeatureMenuInfo
import com.lornera.lornera_android.core.model.ProcessingBankInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UpdateNewsCategoryInfo
import com.lornera.lornera_android.core.model.UpdateNewsInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import retrofit2.HttpException

// Suspend functions that call the network API through the coroutine Retrofit client
// and wrap HTTP failures in a fallback response.
object NetworkRepository {

    /**
     * Every method here shares the same shape. Only a non-2xx reply is caught, so I/O and parsing
     * errors still throw into the caller's coroutine.
     */
    suspend fun getUpdateNewsCategories(): ResponseModel<Array<UpdateNewsCategoryInfo>> {
        return try {
            // Retrofit builds a new NetworkApi proxy on each call from the shared
            // coroutineRetrofit instance.
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            // A suspend Retrofit call returns the parsed body on a 2xx reply and throws
            // HttpException otherwise.
            networkApi.getUpdateNewsCategories()
        } catch (e: HttpException) {
            // This fallback has null data, so callers must check for null before using the result.
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The Unit result carries no data, so callers can only read the status fields of the response.
     */
    suspend fun deleteVirtualAccount(impUid: String): ResponseModel<Unit> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.deleteVirtualAccount(impUid)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * categoryIdx and page are forwarded to the API unchanged, and no range check is made here.
     */
    suspend fun getUpdateNews(categoryIdx: Int, page: Int): ResponseModel<Array<UpdateNewsInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getUpdateNews(categoryIdx, page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getBankList(bankType: Int): ResponseModel<Array<BankInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getBankList(bankType)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getParentsHomeFeatureMenuInfo(): ResponseModel<Array<ParentsHomeFeatureMenuInfo>> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getParentsHomeFeatureMenuInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getMyMoneyInfo(): ResponseModel<MyMoneyInfo> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getMyMoneyInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getMyRefundableMoneyInfo(): ResponseModel<MyRefundableMoneyInfo> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getMyRefundableMoneyInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getProcessingBankInfo(): ResponseModel<ProcessingBankInfo> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.getProcessingBankInfo()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkBankAccount(bankCode: String, account: String): ResponseModel<Unit> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.checkBankAccount(bankCode, account)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * amount is sent as given, with no check here for zero or negative values. An HTTP error gives
     * the same fallback as a read call.
     */
    suspend fun refundMoney(
        amount: Long,
        account: String,
        bankCode: String,
        owner: String
    ): ResponseModel<Unit> {
        return try {
            val networkApi =
                Network.coroutineRetrofit.create(NetworkApi::class.java)
            networkApi.refundMoney(amount, account, bankCode, owner)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }


}
