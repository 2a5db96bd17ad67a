package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BabyInfoResponseModel
import com.lornera.lornera_android.core.model.RespondContractInfoResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.model.UploadInHouseContractBody
import com.lornera.lornera_android.core.model.UploadOnedayContractBody
import com.lornera.lornera_android.core.model.UploadRegularContractBody
import com.lornera.lornera_android.core.model.UploadShortContractBody
import com.lornera.lornera_android.core.model.UploadedContractInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi

// Suspend calls that reach the network API for babies, addresses, and contract
// uploads, and return a response model, falling back to a fixed error response
// on HTTP failure.
object NetworkRepository {

    suspend fun getBabyInfo(bidx:Int): ResponseModel<BabyInfoResponseModel>{
        // Only retrofit2.HttpException is caught here. Network I/O errors, body parsing errors and
        // coroutine cancellation all propagate to the caller, so callers still need their own
        // handling for those.
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).getBabyInfo(bidx)
        }catch (e: retrofit2.HttpException){

        }

        // Reached only after an HttpException. Every non-2xx status from the server collapses into
        // this same fallback with null data, so the caller cannot tell which status the server
        // actually returned.
        return ResponseModel(-4, null, 500)
    }

    suspend fun updateAddress(address:String, detailAddress:String, addressEng:String, depth1:String, depth2:String, depth3:String): ResponseModel<Unit>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).updateAddress(address, detailAddress, addressEng, depth1, depth2, depth3)
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    /**
     * A failed delete returns the fallback rather than throwing, so callers must check the
     * response before treating the baby as removed.
     */
    suspend fun deleteBaby(bidx: Int): ResponseModel<Unit>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).deleteBaby(bidx)
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    /**
     * Takes the same UploadOnedayContractBody as uploadOneDayContractV2. Only the endpoint
     * differs, so the two calls are not interchangeable.
     */
    suspend fun uploadEmergencyContractV2(uploadOneDayContractModel: UploadOnedayContractBody): ResponseModel<UploadedContractInfo>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadEmergencyContractV2(
                uploadOneDayContractModel
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }

    suspend fun uploadOneDayContractV2(uploadOneDayContractModel: UploadOnedayContractBody): ResponseModel<UploadedContractInfo>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadOneDayContractV2(
                uploadOneDayContractModel
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun uploadRegularContractV2(uploadRegularContractBody: UploadRegularContractBody): ResponseModel<UploadedContractInfo>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadRegularContractV2(
                uploadRegularContractBody
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun uploadShortContractV2(uploadShortContractBody: UploadShortContractBody): ResponseModel<UploadedContractInfo>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadShortContractV2(
                uploadShortContractBody
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    suspend fun uploadInHouseContractV2(uploadInHouseContractBody: UploadInHouseContractBody): ResponseModel<UploadedContractInfo>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).uploadInHouseContractV2(
                uploadInHouseContractBody
            )
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }


    /**
     * Calls the V2 endpoint even though this function's name has no version suffix.
     */
    suspend fun getNotRespondSitterList(): ResponseModel<RespondContractInfoResponseModel>{
        try {
            return Network.coroutineRetrofit.create(NetworkApi::class.java).getNotRespondSitterListV2()
        }catch (e: retrofit2.HttpException){

        }

        return ResponseModel(-4, null, 500)
    }
}
