/*
 * Runs the phone-number login flow using Retrofit enqueue callbacks. requestMemberAuth checks the
 * number for the given user type and posts (code, authToken) on requestAuthResult.
 * requestLoginAuth sends a cert code, the phone number and an auth token, then posts (code, token)
 * on loginAuthResult. In both, code 0 means success and a failure leaves the token slot null. Each
 * request builds a fresh NetworkApi from Network.retrofit, and the outcome reaches observers only
 * through the two inner callback classes.
 */
package com.lornera.lornera_android.common.auth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.lornera.lornera_android.common.auth.model.AuthModel
import com.lornera.lornera_android.common.auth.model.AuthPhoneModel
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback
import com.lornera.lornera_android.core.network.UnitNetworkCallback
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.utils.StringUtils

class AuthViewModel : ViewModel() {
    private val _loginAuthResult: SingleLiveData<Pair<Int, String?>> by lazy { SingleLiveData() }
    val loginAuthResult: LiveData<Pair<Int, String?>> get() = _loginAuthResult

    private val _requestAuthResult: SingleLiveData<Pair<Int, String?>> by lazy { SingleLiveData() }
    val requestAuthResult: LiveData<Pair<Int, String?>> get() = _requestAuthResult

    /**
     * No method here reads or changes these fields. Because they live as long as the ViewModel,
     * they keep their values across configuration changes for callers that store state in them.
     */
    var authFailedCount = 0
    var phoneNumber: String = ""
    var telecom: String = ""

    var token: String? = null

    /**
     * The error code is sent with its sign flipped, so -3 goes out as 3. The result is handled by
     * UnitNetworkCallback and nothing is posted back to observers.
     */
    fun sendPhoneAuthLog(telecom: String, phoneNumber: String, errorCode: Int, uuid: String, deviceName: String) {
        Network.retrofit.create(NetworkApi::class.java).sendPhoneAuthLog(
            "",
            "login",
            "",
            "",
            telecom,
            phoneNumber,
            (errorCode * -1),
            uuid,
            deviceName
        ).enqueue(UnitNetworkCallback())
    }

    fun requestLoginAuth(userType: UserType, certCode: String, phoneNumber: String, authToken: String) {
        val api = Network.retrofit.create(NetworkApi::class.java)
        // Only PARENT goes to the parents endpoint. Every other UserType goes to the sitter
        // endpoint, and both share LoginCallback.
        if (userType == UserType.PARENT) {
            api.parentsLogin(
                certCode,
                phoneNumber,
                authToken,
                0
            ).enqueue(LoginCallback())
        } else {
            api.sitterLogin(
                certCode,
                phoneNumber,
                authToken,
                0
            ).enqueue(LoginCallback())
        }
    }

    fun requestMemberAuth(userType: UserType, phoneNumber: String, telecom: String) {
        val api = Network.retrofit.create(NetworkApi::class.java)
        // The parent and sitter checks differ only in the endpoint, and both report through
        // MemberAuthCallback.
        if (userType == UserType.PARENT) {
            api.checkParentsSignedByLogin(phoneNumber, telecom, 0).enqueue(MemberAuthCallback())
        } else {
            api.checkSitterSignedByLogin(phoneNumber, telecom, 0).enqueue(MemberAuthCallback())
        }
    }

    /**
     * Fire-and-forget, like sendPhoneAuthLog: any failure is not passed to the UI.
     */
    fun registerDeviceForAutoLogin(uuid: String) {
        Network.retrofit.create(NetworkApi::class.java).registerAutoLogin(
            uuid,
            StringUtils.getDeviceName(),
            StringUtils.getOsVersion()
        ).enqueue(UnitNetworkCallback())
    }

    /**
     * This is an inner class so it can write to the outer LiveData. A successful response always
     * posts code 0, with a null token when the body is missing.
     */
    inner class LoginCallback : ResponseCallback<AuthModel>() {
        override fun onSuccess(responseModel: AuthModel?) {
            _loginAuthResult.value = Pair(0, responseModel?.token)
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _loginAuthResult.value = Pair(resCode, null)
        }
    }

    /**
     * This mirrors LoginCallback but posts the authToken from AuthPhoneModel on requestAuthResult.
     * It posts the server's resCode on failure.
     */
    inner class MemberAuthCallback : ResponseCallback<AuthPhoneModel>() {
        override fun onSuccess(responseModel: AuthPhoneModel?) {
            _requestAuthResult.value = Pair(0, responseModel?.authToken)
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _requestAuthResult.value = Pair(resCode, null)
        }
    }
}
