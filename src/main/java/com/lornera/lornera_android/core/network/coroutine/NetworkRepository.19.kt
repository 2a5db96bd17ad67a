package com.lornera.lornera_android.core.network.coroutine

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ProductResponseModel
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import com.lornera.lornera_android.utils.StringUtils
import okhttp3.MultipartBody
import retrofit2.HttpException

// Suspend wrappers around NetworkApi; an HttpException comes back as a ResponseModel
// with code -4 and status code 500.
object NetworkRepository {
    suspend fun getSitterHomeBannerList(width: Int): ResponseModel<Array<SmartBannerModel>> {
        try {
            // Retrofit builds a fresh service proxy from Network.coroutineRetrofit on every call;
            // each method here does the same.
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.getSitterHomeBannerList(width = width)
        } catch (e: HttpException) {
            // Every HTTP error maps to the same fixed code -4 and status 500, so a 404 or 401
            // can't be told apart from a server error.
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun uploadLicense(
        licenseName: String,
        issuedDate: String,
        verifyImage: MultipartBody.Part
    ): ResponseModel<Unit> {
        try {
            // The text fields become request bodies before the service is made, and the call only
            // goes out if both succeed; a failure here isn't an HttpException and isn't turned
            // into -4.
            val licenseNameRequestBody = StringUtils.convertStringToRequestBody(licenseName)
            val issuedDateRequestBody = StringUtils.convertStringToRequestBody(issuedDate)
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.uploadLicenseV2(
                licenseNameRequestBody, issuedDateRequestBody, verifyImage
            )
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun uploadHealth(
        verifyImage: MultipartBody.Part,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.uploadHealthInfoV2(verifyImage)
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun uploadEducation(
        verifyImage: MultipartBody.Part
    ): ResponseModel<Unit> {
        try {
            // The student id part is always blank and the first argument is always 0; callers of
            // this method can't set either.
            val studentIdRequestBody = StringUtils.convertStringToRequestBody("")
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.uploadEducationInfo(
                0,
                studentIdRequestBody,
                verifyImage
            )
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun deleteLicense(
        slidx: Int,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The slidx value is passed through unchanged.
            return coroutineApiService.deleteLicense(slidx)
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }


    suspend fun deleteHealth(
        sidx: Int,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.deleteHealth(sidx)
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun deleteEducation(
        sidx: Int,
    ): ResponseModel<Unit> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.deleteEducation(sidx)
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun getProductList(
        isEmergency: Int,
        isSeoulContract: Int,
        isKBContract: Int,
        contractType: Int
    ): ResponseModel<ProductResponseModel> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            // The four flags are passed by position, so they must stay in the same order as the
            // parameters of getProductListV2.
            return coroutineApiService.getProductListV2(
                isEmergency,
                isSeoulContract,
                isKBContract,
                contractType
            )
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun getLorneraProduct(
        idx: Int
    ): ResponseModel<ProductInfoModel> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.getLorneraProduct(idx)
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }

    suspend fun getProductsAll(): ResponseModel<ProductResponseModel> {
        try {
            val coroutineApiService = Network.coroutineRetrofit.create(NetworkApi::class.java)
            return coroutineApiService.getProductsAll()
        } catch (e: HttpException) {
            return ResponseModel(
                code = -4, bodyData = null, statusCode = 500
            )
        }
    }
}
