/*
 * Loads night letters from NetworkRepository and runs like, open, subscribe and unsubscribe
 * requests in viewModelScope, publishing each outcome through its own LiveData for the screen to
 * observe. Both list loaders write to the same nightLetters stream, so whichever load finishes
 * last sets what is shown. The four action methods share one isPending flag, so while any of them
 * is in flight, a call to any of the others is dropped rather than queued. Results carry the
 * server resCode, paired with the letter for like and open.
 */
package com.lornera.lornera_android.parents.night_letter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.NightLetterInfo
import com.lornera.lornera_android.core.model.ResponseModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository

import kotlin.Pair

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class NightLetterViewModel : ViewModel() {

    private val _nightLetters by lazy { MutableLiveData<Array<NightLetterInfo>?>() }
    val nightLetters: LiveData<Array<NightLetterInfo>?> get() = _nightLetters

    private val _likeResult by lazy { MutableLiveData<Pair<Int, NightLetterInfo>>() }
    val likeResult: LiveData<Pair<Int, NightLetterInfo>> get() = _likeResult
    private val _openResult by lazy { MutableLiveData<Pair<Int, NightLetterInfo>>() }
    val openResult: LiveData<Pair<Int, NightLetterInfo>> get() = _openResult
    private val _subscribeResult by lazy { MutableLiveData<Int>() }
    val subscribeResult: LiveData<Int> get() = _subscribeResult
    private val _unsubscribeResult by lazy { MutableLiveData<Int>() }
    val unsubscribeResult: LiveData<Int> get() = _unsubscribeResult

    /**
     * Backgrounds are chosen by letter idx modulo the array size, so idx 7 gives 7 % 5 = 2, the
     * third drawable.
     */
    private val backgrounds by lazy {
        arrayOf(
            R.drawable.ic_night_letter_background_1,
            R.drawable.ic_night_letter_background_2,
            R.drawable.ic_night_letter_background_3,
            R.drawable.ic_night_letter_background_4,
            R.drawable.ic_night_letter_background_5,
        )
    }

    fun fetchNightLetters() {
        viewModelScope.launch {
            // When data is null the apply block is skipped, but also still posts null, so the
            // observer receives an empty state instead of the previous list.
            NetworkRepository.getNightLetters().data?.apply {
                forEach {
                    it.backgroundRes = backgrounds[it.idx % backgrounds.size]
                }
            }.also {
                _nightLetters.value = it
            }
        }
    }

    fun getNightLikeLetters() {
        viewModelScope.launch {
            // Liked letters are forced to status 1 and opened-today, so a later openLetter on one
            // sends no request and reports 0.
            NetworkRepository.getNightLikeLetters().data?.apply {
                forEach {
                    it.backgroundRes = backgrounds[it.idx % backgrounds.size]
                    it.status = 1
                    it.isTodayOpened = true
                }
            }.also {
                _nightLetters.value = it
            }
        }
    }

    // Ignores new requests while another one is still running
    private var isPending = false
    fun likeLetter(info: NightLetterInfo) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            _likeResult.value = Pair(
                NetworkRepository.empathyNightLetter(info.idx).resCode,
                info
            )

            isPending = false
        }
    }

    fun openLetter(info: NightLetterInfo) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            val tasks = mutableListOf<Deferred<ResponseModel<Unit>>>()

            // The read and open-today requests are added only when needed and run concurrently.
            if (info.status == 0) {
                tasks.add(async {
                    NetworkRepository.readNightLetter(info.idx)
                })
            }
            if (!info.isTodayOpened) {
                tasks.add(async {
                    NetworkRepository.openTodayNightLetter(info.idx)
                })
            }

            tasks.awaitAll()
            // Reports 1 when at least one request returned resCode 1, otherwise 0; with no
            // requests sent the list is empty and the result is 0.
            _openResult.value = if (tasks.any {
                    it.await().resCode == 1
                }) {
                Pair(1, info)
            } else {
                Pair(0, info)
            }

            isPending = false
        }
    }

    fun subscribeNightLetter() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            _subscribeResult.value = NetworkRepository.subscribeNightLetter().resCode

            isPending = false
        }
    }

    fun unsubscribeNightLetter() {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true

            _unsubscribeResult.value = NetworkRepository.unsubscribeNightLetter().resCode

            isPending = false
        }
    }

}
