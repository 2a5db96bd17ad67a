/*
 * Fetches contract paper text over the network and publishes it through one observable value, null
 * when the response fails or has no body. Both request methods write to that same value, so
 * whichever request finishes last decides what observers see.
 */
package com.lornera.lornera_android.parents.parents_matching.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectSitterConfirmViewModel : ViewModel() {

    private val _contractPaper by lazy { SingleLiveData<String?>() }
    val contractPaper: LiveData<String?> get() = _contractPaper

    fun getContractLongPaper(cidx: Int, cscidx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getContractLongPaper(cidx, cscidx)
            // Reading the body bytes blocks, so it runs on the IO dispatcher, while the assignment
            // resumes on the main thread of viewModelScope.
            _contractPaper.value = withContext(Dispatchers.IO) {
                if (response.isSuccessful) {
                    response.body()?.bytes()?.toString(StandardCharsets.UTF_8)
                } else null
            }
        }
    }

    /**
     * Same flow as the long paper, but with a different repository call.
     */
    fun getContractOneDayPaper(cidx: Int, cscidx: Int) {
        viewModelScope.launch {
            val response = NetworkRepository.getContractPaper(cidx, cscidx)
            _contractPaper.value = withContext(Dispatchers.IO) {
                if (response.isSuccessful) {
                    response.body()?.bytes()?.toString(StandardCharsets.UTF_8)
                } else null
            }
        }
    }
}
