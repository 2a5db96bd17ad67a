package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.BabyUploadResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.parents.write_baby_info.model.BabyRegisterModel
import okhttp3.MultipartBody
import retrofit2.HttpException

/**
 * Each call wraps one endpoint. A non-2xx response becomes the fallback ResponseModel(-4, null,
 * 500), so callers see code -4 and 500 whatever status the server sent. Other exceptions, such as
 * I/O failures, are not caught and reach the caller.
 */
object NetworkRepository {
    suspend fun removeProcessingContract(contractIdx: Int): ResponseModel<Unit> {
        // A service proxy is built from the shared Retrofit instance on every call; nothing is
        // cached in this object.
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.removeProcessingContractV2(
                contractIdx = contractIdx
            )
        } catch (exception: HttpException) {
            // Only HttpException is handled here; the caught exception's status and body are
            // dropped.
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun removeProcessingContractLong(contractIdx: Int): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.removeProcessingContractLongV2(
                contractIdx = contractIdx
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun addBaby(
        babyRegisterModel: BabyRegisterModel
    ): ResponseModel<BabyUploadResponseModel> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.addBabyV2(
                babyRegisterModel
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun uploadBabyProfileImage(
        babyIdx: Int,
        profileImage: MultipartBody.Part
    ): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.uploadBabyProfileImageV2(
                babyIdx = babyIdx, profileImage = profileImage
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateBabyInfo(
        babyIdx: Int,
        name: String,
        birthDate: String,
        sex: Int,
        precaution: String,
        isPregnant: Int
    ): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // The precaution argument is sent as the allergy field, and delYn is always "1";
            // callers cannot change it through this method.
            api.updateBabyInfoV2(
                babyIdx = babyIdx,
                name = name,
                birthDate = birthDate,
                sex = sex,
                allergy = precaution,
                delYn = "1",
                isPregnant = isPregnant,
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun expireCard(
        uid: String
    ): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.expireCardV2(
                uid
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun updateCardNickname(
        uid: String,
        nickName: String
    ): ResponseModel<Unit> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            api.updateCardNicknameV2(
                uid, nickName
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun registerPaymentCard(
        cardNumber: String,
        expiry: String,
        pwd2Digit: String,
        birthDate: String
    ): ResponseModel<String> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // pwd2Digit is sent as pwdCheck, and every value goes through as given, with no check
            // of format or length.
            api.registerPaymentCardV2(
                cardNumber = cardNumber,
                expiry = expiry,
                pwdCheck = pwd2Digit,
                birthDate = birthDate
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

    suspend fun registerCompanyPaymentCard(
        cardNumber: String,
        expiry: String,
        pwd2Digit: String,
        birthDate: String
    ): ResponseModel<String> {
        val api = Network.coroutineRetrofit.create(NetworkApi::class.java)
        return try {
            // Same fields and fallback as registerPaymentCard; only the endpoint differs.
            api.registerCompanyPaymentCardV2(
                cardNumber = cardNumber,
                expiry = expiry,
                pwdCheck = pwd2Digit,
                birthDate = birthDate
            )
        } catch (exception: HttpException) {
            ResponseModel(-4, null, 500)
        }
    }

}
