package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BabyListModel
import com.lornera.lornera_android.core.model.DaumAddressInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.SitterInfoResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.write_profile_new.model.ParentsInfoResponseModel
import retrofit2.HttpException

// Suspending calls to the network API.
// Each call returns a failure response instead of throwing when an HTTP error occurs.
object NetworkRepository {
    suspend fun requestUserBan(banUserIdx : Int, banUserType : Int): ResponseModel<Unit> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).requestUserBan(banUserIdx, banUserType)
        response
    } catch (e : HttpException) {
        // Only HttpException is caught, so connection failures and coroutine cancellation still
        // reach the caller. The fallback always reports 500 whatever the real status was, and the
        // error body is dropped.
        ResponseModel(-4, null, 500)
    }

    suspend fun modifyChangeTimeType(contractIdx: Int, contractType: Int, changeTimeType: Int): ResponseModel<Unit> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).modifyChangeTimeType(contractIdx, contractType, changeTimeType)
        response
    }catch (e : HttpException) {
        // Same fallback as requestUserBan, so callers cannot tell which call or which status
        // failed from the value alone.
        ResponseModel(-4, null, 500)
    }

    suspend fun modifyProvideMealAndRoom(contractIdx: Int, isMealProvide: Int, isSleepRoomProvide: String): ResponseModel<Unit> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).modifyProvideMealAndRoom(contractIdx, isMealProvide, isSleepRoomProvide)
        response
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun modifyContractAddress(contractIdx: Int, contractType: Int, address : String,
                                      detailAddress : String, addressEng : String,
                                      depth1 : String, depth2 : String,
                                      depth3 : String, lat : String,
                                      lng : String): ResponseModel<Any> = try {
        // Arguments are passed by position, so their order must match the NetworkApi declaration.
        // All location values, including lat and lng, are sent as strings.
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).modifyContractAddress(contractIdx, contractType, address, detailAddress, addressEng, depth1, depth2, depth3, lat, lng)
        response
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getParentsInfo(): ResponseModel<ParentsInfoResponseModel> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsInfo()
        response
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    /**
     * Calls the no-argument getSitterInfoV2. The overload below passes sidx through instead.
     */
    suspend fun getSitterInfo(): ResponseModel<SitterInfoResponseModel> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterInfoV2()
        response
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getSitterInfo(sidx : Int): ResponseModel<SitterInfoResponseModel> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).getSitterInfoV2(sidx)
        response
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }

    suspend fun getLatLongByAddress(address : String): ResponseModel<DaumAddressInfoResponseModel> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).getLatLongByAddress(address)
        response
    }catch (e : HttpException) {
        // An address the server rejects with an HTTP error yields null data here, so callers must
        // check the data before reading coordinates.
        ResponseModel(-4, null, 500)
    }

    suspend fun getParentsBabyList(): ResponseModel<BabyListModel> = try {
        val response = Network.coroutineRetrofit.create(NetworkApi::class.java).getParentsBabyList()
        response
    }catch (e : HttpException) {
        ResponseModel(-4, null, 500)
    }
}
