/*
 * Holds the business email verification state shared by this activity's screens. Each request runs
 * through NetworkRepository in viewModelScope, and its result is published through a private
 * SingleLiveData exposed as read-only LiveData. A status fetch also updates companyIdx, id, domain
 * and the cached verification info, and requestEmail can overwrite that cache too. isPending keeps
 * requestEmail to one request at a time.
 */
package com.lornera.lornera_android.parents.biz_email_verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.BizCompany
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import kotlinx.coroutines.launch

class BizEmailVerificationViewModel : ViewModel() {

        /**
         * A status fetch sets this even when its data is null, but requestEmail sets it only when
         * a response body is present.
         */
        var cachedVerificationInfo: BizCompanyVerification? = null
        var isVerified: Boolean = false
        var id: String = ""
        /**
         * id and domain change only when the fetched email splits into exactly two parts at '@'.
         * An email with two '@' signs gives three parts and leaves both at their previous values.
         */
        var domain: String = ""
        /**
         * Stays -1 until a fetched status carries a company idx.
         */
        var companyIdx: Int = -1

        // model
        val bizCompanyVerificationStatus: LiveData<BizCompanyVerification> get() = _bizCompanyVerificationStatus
        private val _bizCompanyVerificationStatus by lazy { SingleLiveData<BizCompanyVerification>() }
        val bizCompanies: LiveData<Array<BizCompany>> get() = _bizCompanies
        private val _bizCompanies by lazy { SingleLiveData<Array<BizCompany>>() }
        val bizEmails: LiveData<Array<String>> get() = _bizEmails
        private val _bizEmails by lazy { SingleLiveData<Array<String>>() }
        val requestResult: LiveData<Int> get() = _requestResult
        private val _requestResult by lazy { SingleLiveData<Int>() }

        // nextPage
        val nextPage: LiveData<Unit> get() = _nextPage

        private val _nextPage by lazy { SingleLiveData<Unit>() }
        fun onNextPage() {_nextPage.value = Unit}


        
        /**
         * viewModelScope runs on the main thread, so the check and set finish before the request
         * suspends, and a second call made in the meantime returns at once.
         */
        private var isPending = false

    fun fetchBizCompanyVerificationStatus() {
        viewModelScope.launch {
            val res = NetworkRepository.getBizCompanyVerificationStatus()
            val data = res.data

            // companyIdx 갱신
            data?.bizCompany?.idx?.let { companyIdx = it }

            // 이메일을 id 와 domain 으로 분리
            val email = data?.email
            if (!email.isNullOrEmpty()) {
                val parts = email.split("@")
                if (parts.size == 2) {
                    id = parts[0]
                    domain = parts[1]
                }
            }
            cachedVerificationInfo = data
            // Null data is published too, and the verified screen treats that as a failure.
            _bizCompanyVerificationStatus.value = data
        }
    }

    fun getVerifiableBizCompanies() {
        viewModelScope.launch {
            _bizCompanies.value = NetworkRepository.getVerifiableBizCompanies().data
        }
    }

    fun getVerifiableBizCompanyEmails(companyIdx: Int) {
        viewModelScope.launch {
            _bizEmails.value = NetworkRepository.getVerifiableBizCompanyEmails(companyIdx).data
        }
    }

    fun requestEmail(companyIdx: Int, email: String) {
        viewModelScope.launch {
            if (isPending) {
                return@launch
            }
            isPending = true
            val res = NetworkRepository.requestBizEmail(companyIdx, email)
            val bizCompanyVerifications = res.data
            // The status is forced to NOT_CONFIRMED whatever the response contained, before the
            // data is cached.
            bizCompanyVerifications?.status = "NOT_CONFIRMED"
            bizCompanyVerifications?.let { cachedVerificationInfo = it }
            _requestResult.value = res.resCode
            isPending = false
        }
    }

}
