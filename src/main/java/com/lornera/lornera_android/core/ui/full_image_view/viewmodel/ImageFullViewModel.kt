/*
 * Downloads one image at a time from a URI on the IO dispatcher and publishes a state code paired
 * with the stream through a SingleLiveData. Starting a new download cancels the previous job, so
 * only the latest request is meant to report. cancelCall stops the current job without starting
 * another, and isPending() reports whether that job is still active.
 */
package com.lornera.lornera_android.core.ui.full_image_view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFullViewModel: ViewModel() {
    private val _downloadResult by lazy { SingleLiveData<Pair<Int, InputStream?>>() }
    val downloadResult: LiveData<Pair<Int, InputStream?>>
        get() = _downloadResult

    private var downloadCall: Job? = null
    private var isPending = false

    // Result state: 0 = success, 1 = empty body, 2 = cancelled
    fun downloadImage(uri: String) {
        // Cancelling first means a superseded download ends in its cancellation branch and posts
        // state 2 instead of its stream.
        downloadCall?.cancel()
        isPending = false

        downloadCall = viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            try {
                val result = withContext(Dispatchers.IO) {
                    NetworkRepository.downloadFile(uri)
                }

                val errorType = 1
                // A response with no body gives a null stream, which becomes state 1, for example
                // Pair(1, null).
                val imageStream = result.body()?.byteStream()

                _downloadResult.value = withContext(Dispatchers.Main) {
                    val state = if (imageStream == null) errorType else 0

                    return@withContext Pair(state, imageStream)
                }
            } catch (ex: CancellationException) {
                // Reached when cancelCall or a newer downloadImage call cancels this job during
                // the download.
                _downloadResult.value = Pair(2, null)
            } catch (ex: IOException) {
                // Network I/O failures share state 1 with the empty-body case, so observers cannot
                // tell the two apart.
                _downloadResult.value = Pair(1, null)
            } finally {
                isPending = false
            }
        }
    }

    fun cancelCall() {
        downloadCall?.cancel()
    }

    /**
     * This reads the job's isActive state rather than the isPending field, so it turns false once
     * the job completes or is cancelled.
     */
    fun isPending() = downloadCall?.isActive ?: false
}
