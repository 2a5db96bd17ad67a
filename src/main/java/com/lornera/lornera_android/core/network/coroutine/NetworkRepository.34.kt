package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.core.model.HolidayInfo
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspend request functions: each one calls the coroutine Retrofit API and returns
// its response, or a failure model when the HTTP call throws.
object NetworkRepository {

    //postnatal care center
    suspend fun getPostnatalCareCenterInfo(inviteCode: String): ResponseModel<PostnatalCareCenterInfo> =
        try {
            // Only HttpException is caught, so an IOException from a dropped connection or a parse
            // error still reaches the suspended caller.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getPostnatalCareCenterInfo(inviteCode)
        }catch (e: HttpException){
            // Every non-2xx reply becomes this same model: the real status code and error body are
            // lost, a 4xx is reported as 500, and data is null.
            ResponseModel(-4 , null , 500)
        }

    /**
     * This overload takes no invite code and calls a separate API method instead of passing an
     * empty code.
     */
    suspend fun getPostnatalCareCenterInfo(): ResponseModel<PostnatalCareCenterInfo> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getPostnatalCareCenterInfo()
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun addPostnatalInviteCode(inviteCode: String): ResponseModel<PostnatalCareCenterInfo> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .addPostnatalInviteCode(inviteCode)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun deletePostnatalInviteCode(): ResponseModel<Unit> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .deletePostnatalInviteCode()
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //register auto login
    suspend fun registerAutoLogin(uuid: String, deviceName: String, osVersion: String): ResponseModel<Unit> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .registerAutoLoginV2(uuid, deviceName, osVersion)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //sitter change name
    suspend fun changedNameSitterLogin(name: String, phoneNumber: String, birthDate: String, sex: String): ResponseModel<AuthModel> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .changedNameSitterLoginV2(name, phoneNumber, birthDate, sex)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //contract accept
    suspend fun applyShortContract(cidx: Int, sign: MultipartBody.Part): ResponseModel<Unit> =
        try {
            // The signature goes as a multipart part, so the caller sets its part name and media
            // type.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .applyShortContractV2(cidx, sign)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    suspend fun applyLongContract(cidx: Int, sign: MultipartBody.Part): ResponseModel<Unit> =
        try {
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .applyLongContractV2(cidx, sign)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }

    //holiday list
    suspend fun getHolidayList(year: Int): ResponseModel<Array<HolidayInfo>> =
        try {
            // On an HTTP error, data is null rather than an empty array.
            Network.coroutineRetrofit.create(NetworkApi::class.java)
                .getHolidayListV2(year)
        }catch (e: HttpException){
            ResponseModel(-4 , null , 500)
        }
}
