/*
 * Holds the state of the payment card screens and runs card requests on viewModelScope:
 * registering a personal or company card, renaming, expiring and listing cards. Each request's
 * outcome is published through a LiveData that the UI observes, and a result code of 0 means
 * success. One isPending flag is shared by the register, rename and expire calls, so only one of
 * them runs at a time. Card digits and the expiry typed on the pages are kept in plain fields and
 * joined into request formats by the two make...Form helpers.
 */
package com.lornera.lornera_android.parents.payment_card_new.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import kotlinx.coroutines.launch

class PaymentCardViewModel: ViewModel() {
    // 요청 대기중 여부
    private var isPending= false

    private val _getCardList by lazy { MutableLiveData<Array<PaymentCardModel>>()}
    val getCardList: LiveData<Array<PaymentCardModel>> get() = _getCardList

    private val _expireCardResult by lazy { SingleLiveData<Int>()}
    val expireCardResult: LiveData<Int> get() = _expireCardResult

    private val _addCardResult by lazy { SingleLiveData<Pair<Int, String?>>()}
    val addCardResult: LiveData<Pair<Int, String?>> get() = _addCardResult

    private val _updateCardNicknameResult by lazy { SingleLiveData<Int>()}
    val updateCardNicknameResult: LiveData<Int> get() = _updateCardNicknameResult

    // 페이지 스택
    private val _pageStack by lazy { SingleLiveData(0) }
    /**
     * Starts at 0 and changes only through setPageStack.
     */
    val pageStack: LiveData<Int> get() = _pageStack

    // 선택한 페이지 옵션 저장
    var paymentCardOption = -1

    // 카드 정보 value
    var firstCardNumber = ""
    var secondCardNumber = ""
    var thirdCardNumber = ""
    var fourthCardNumber = ""
    var expiryDate = ""
    var password = ""
    var validityNumber = ""
    var customerUid = ""

    fun registerPaymentCard(cardNumber: String, expiry: String, pwdTwoDigit: String, birth: String) {
        viewModelScope.launch {
            // A call made while another guarded request is running returns here, so its result
            // LiveData never fires for that call.
            if(isPending) return@launch
            isPending = true

            val result = NetworkRepository.registerPaymentCard(cardNumber, expiry, pwdTwoDigit, birth)
            // Success posts 0 with the response data, and failure posts the server code with its
            // message, so observers should check first == 0 before reading second.
            _addCardResult.value = if(result.resCode == 0) {
                Pair(0, result.data)
            } else {
                Pair(result.resCode, result.message)
            }

            isPending = false
        }
    }

    fun registerCompanyPaymentCard(cardNumber: String, expiry: String, pwdTwoDigit: String, birth: String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true

            val result = NetworkRepository.registerCompanyPaymentCard(cardNumber, expiry, pwdTwoDigit, birth)
            _addCardResult.value = if(result.resCode == 0) {
                Pair(0, result.data)
            } else {
                Pair(result.resCode, result.message)
            }

            isPending = false
        }
    }

    fun updateCardNickname(customerUid: String, nickName: String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true

            val result = NetworkRepository.updateCardNickname(customerUid, nickName)
            _updateCardNicknameResult.value = result.resCode

            isPending = false
        }
    }

    /**
     * Not guarded by isPending, so it can overlap other requests, and a null response posts null
     * to getCardList.
     */
    fun getPaymentCardList() {
        viewModelScope.launch {
            val result = NetworkRepository.getPaymentCardList()
            _getCardList.value = result?.data
        }
    }

    fun expireCard(uid: String) {
        viewModelScope.launch {
            if (isPending)
                return@launch
            isPending = true
            val result = NetworkRepository.expireCard(uid)
            _expireCardResult.value = result.resCode

            isPending = false
        }
    }

    /**
     * Joins the four fields with no separator, so "1234", "5678", "9012" and "3456" give
     * "1234567890123456".
     */
    fun makeCardNumberForm(): String {
        return firstCardNumber + secondCardNumber + thirdCardNumber + fourthCardNumber
    }

    // MMYY 형식을 20YY-MM 형식으로 변환
    fun makeCardExpiryDateForm(): String {
        // Shorter input yields an empty string, and only the first four characters are read, so
        // "0827" becomes "2027-08".
        if(expiryDate.length < 4) return ""
        val month = expiryDate.substring(0, 2)
        val year = expiryDate.substring(2, 4)
        return "20$year-$month"
    }

    fun setPageStack(stack: Int) {
        _pageStack.value = stack
    }
}
