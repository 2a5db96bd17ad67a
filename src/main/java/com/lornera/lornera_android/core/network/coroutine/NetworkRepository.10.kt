package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.core.model.ApplyListResponseModel
import com.lornera.lornera_android.core.model.ContractDefaultResponseModel
import com.lornera.lornera_android.core.model.ContractOneDayInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.sitter.contract_manage_new.model.ContractManageListForSitterResponseModel
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspend calls that wrap the coroutine API requests for login, contract lists and
// details, sitter apply logging and profile image upload, each returning a response
// model and falling back to an error model on HTTP failure.
object NetworkRepository {

    suspend fun autoLoginByUUID(uuid: String, userType: UserType): ResponseModel<AuthModel> {
        return try {
            // Retrofit creates a new NetworkApi proxy on every call, and each method below repeats
            // this.
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // This return leaves the function at once, so the try expression's value comes only
            // from the catch branch.
            return api.autoLoginByUUIDV2(uuid, userType.intType)
        } catch (e: HttpException) {
            // Only HttpException (a non-2xx response) is turned into this fixed fallback with null
            // data. Network errors, parsing errors and coroutine cancellation are not caught and
            // reach the caller. Every method in this object returns the same fallback values, so
            // the model alone does not show which request failed.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getAppliedContractList(page: Int): ResponseModel<ApplyListResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getAppliedContractListV2(page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelAppliedContract(cidx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.cancelAppliedContractV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun cancelAppliedLongContract(cidx: Int): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.cancelAppliedLongContractV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun checkChatBotOpen(): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.checkChatBotOpenV2()
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractInfo(cidx: Int): ResponseModel<ContractOneDayInfoResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getContractInfoV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractLongInfo(cidx: Int): ResponseModel<ContractDefaultResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getContractLongInfoV2(cidx)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun getContractManageListForSitter(page: Int): ResponseModel<ContractManageListForSitterResponseModel> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.getContractManageListForSitterV2(page)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    /**
     * The arguments are passed to the logging endpoint in the same order and unchanged.
     */
    suspend fun sendSitterApplyLog(sequenceCode:String, cidx: Int, contractType: Int, step: Int, deviceType: Int, deviceName: String, parameter: String): ResponseModel<Unit> {
        return try {
            // Unlike every other call here, this one goes through Network.retrofitForLogging
            // instead of coroutineRetrofit, so it uses that client's configuration.
            val api = Network.retrofitForLogging.create(NetworkApi::class.java)
            return api.sendSitterApplyLogV2(sequenceCode, cidx, contractType, step, deviceType, deviceName, parameter)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun uploadSitterProfileImage(image: Array<MultipartBody.Part>): ResponseModel<Unit> {
        return try {
            val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return api.uploadSitterProfileImageV2(image)
        } catch (e: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

}
