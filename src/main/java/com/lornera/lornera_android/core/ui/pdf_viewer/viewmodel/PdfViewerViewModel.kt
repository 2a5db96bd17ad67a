/*
 * Downloads a PDF from a URI on the IO dispatcher and publishes a result code with the body's byte
 * stream as a one-shot LiveData event. Each new request cancels the running job and waits for it
 * to end, so downloads do not overlap.
 */
package com.lornera.lornera_android.core.ui.pdf_viewer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfViewerViewModel : ViewModel() {

    private var isPending: Boolean = false
    private var downloadCall: Job? = null
    // Result code: 0 = stream available, 1 = empty body, 2 = cancelled
    private val _downloadResult: SingleLiveData<Pair<Int, InputStream?>> by lazy { SingleLiveData() }
    val downloadResult: LiveData<Pair<Int, InputStream?>> get() = _downloadResult

    fun downloadPdf(uri: String?) {
        if(!uri.isNullOrEmpty()) {
            val previous = downloadCall?.apply { cancel() }
            downloadCall = viewModelScope.launch {
                // Waiting for the cancelled job lets its finally block clear isPending before the
                // check below.
                previous?.join()
                if (isPending) return@launch
                isPending = true

                try {
                    val response = withContext(Dispatchers.IO) {
                        NetworkRepository.downloadFile(uri)
                    }
                    val inputStream = response.body()?.byteStream()
                    _downloadResult.value = withContext(Dispatchers.Main) {
                        if(inputStream == null) Pair(1, null) else Pair(0, inputStream)
                    }
                } catch (e: CancellationException) {
                    // Cancellation from cancelCall or from a newer request is reported as code 2.
                    _downloadResult.value = Pair(2, null)
                } finally {
                    isPending = false
                }
            }
        }
    }

    fun cancelCall() {
        downloadCall?.cancel()
    }

    /**
     * Reads the latest job's state rather than the isPending field.
     */
    fun isPending(): Boolean = downloadCall?.isActive ?: false
}
