/*
 * Checks and changes the payment password through the network API and passes the outcome to the
 * screen through two observable results. Each public method builds a NetworkApi service from
 * Network.retrofit, enqueues one call and returns at once. The matching inner callback later
 * writes into a private SingleLiveData, which observers read through the read-only LiveData
 * getter. The check reports an integer code, and the change reports a message string taken from
 * ResponseCodeType.
 */
package com.lornera.lornera_android.common.payment_password.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.network.NetworkApi
import com.lornera.lornera_android.core.network.ResponseCallback
import com.lornera.lornera_android.core.type.ResponseCodeType
import com.lornera.lornera_android.core.type.UserType

class PaymentPasswordViewModel : ViewModel() {
    private val _checkPasswordResult by lazy { SingleLiveData<Int>() }
    val checkPasswordResult: LiveData<Int>
        get() = _checkPasswordResult

    private val _changePasswordResult by lazy { SingleLiveData<String>() }
    val changePasswordResult: LiveData<String>
        get() = _changePasswordResult

    /**
     * Uses the sitter check endpoint; the result arrives later through checkPasswordResult, as 0
     * on success or the server's code on failure.
     */
    fun checkPayPassword(paymentPassword: String) {
        Network.retrofit
            .create(NetworkApi::class.java)
            .checkSitterPaymentPassword(paymentPassword)
            .enqueue(CheckPayPasswordCallback())
    }

    fun changePayPassword(newPaymentPassword: String, userType: UserType) {
        // Only PARENT and SITTER send a request; any other user type returns without a call, so
        // changePasswordResult is not updated for it.
        when (userType) {
            UserType.PARENT -> {
                Network.retrofit
                    .create(NetworkApi::class.java)
                    .updateParentsPayPassword(newPaymentPassword)
                    .enqueue(ChangePayPasswordCallback())
            }
            UserType.SITTER -> {
                Network.retrofit
                    .create(NetworkApi::class.java)
                    .updateSitterPayPassword(newPaymentPassword)
                    .enqueue(ChangePayPasswordCallback())
            }
            else -> {}
        }
    }

    inner class CheckPayPasswordCallback : ResponseCallback<Unit>() {
        override fun onSuccess(responseModel: Unit?) {
            _checkPasswordResult.value = 0
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            _checkPasswordResult.value = resCode
        }
    }

    inner class ChangePayPasswordCallback : ResponseCallback<Unit>() {
        override fun onSuccess(responseModel: Unit?) {
            _changePasswordResult.value = ResponseCodeType.CHANGE_PAY_PASSWORD_SUCCESS.resString
        }

        override fun onFail(resCode: Int, resMessage: String?) {
            // A failure code of 1 becomes the same-password message; any other code, for example
            // 500, gets the generic failure message.
            _changePasswordResult.value = when (resCode) {
                1 -> ResponseCodeType.CHANGE_PAY_PASSWORD_SAME_PASSWORD.resString
                else -> ResponseCodeType.CHANGE_PAY_PASSWORD_FAIL.resString
            }
        }
    }
}
