package com.lornera.lornera_android.core.ui.pdf_viewer.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.github.barteksc.pdfviewer.PDFView
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.pdf_viewer.viewmodel.PdfViewerViewModel
import java.io.File
import java.io.InputStream

/**
 * Shows one PDF full screen. An http(s) address is downloaded through PdfViewerViewModel; anything
 * else is read from the device (a content:// or file:// uri, or a plain file path).
 */
class PdfViewerActivity : BaseActivity<ViewBinding>() {

    private val viewModel: PdfViewerViewModel by viewModels()

    private val pdfView by lazy { PDFView(this, null) }

    private val fileUri by lazy { intent.getStringExtra(FILE_URI_EXTRA_KEY) }

    // The screen is the PDFView alone, so there is no layout to inflate.
    override fun inflateBinding(): ViewBinding = ViewBinding { pdfView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fileUri = fileUri
        if (fileUri.isNullOrEmpty()) {
            toast("파일이 존재하지 않아요.")
            finish()
            return
        }

        if (fileUri.startsWith("http")) {
            viewModel.downloadResult.observe(this) { pair ->
                handleDownloadResult(pair.first, pair.second)
            }
            executeProgressDialog()
            viewModel.downloadPdf(fileUri)
        } else {
            val uri = Uri.parse(fileUri)
            val configurator = if (uri.scheme == null) pdfView.fromFile(File(fileUri)) else pdfView.fromUri(uri)
            configurator
                .onError { toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.") }
                .spacing(0)
                .load()
        }
    }

    /**
     * Code 0 with a stream renders it; 1 (empty body) shows an error; 2 (cancelled) only removes
     * the progress dialog.
     */
    private fun handleDownloadResult(resCode: Int, inputStream: InputStream?) {
        removeProgressDialog()
        if (resCode != 0 || inputStream == null) {
            if (resCode == 1) toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        Thread {
            val bytes = inputStream.use { it.readBytes() }
            runOnUiThread {
                if (isDestroyed) return@runOnUiThread
                pdfView
                    .fromBytes(bytes)
                    .onError { toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.") }
                    .spacing(0)
                    .load()
            }
        }.start()
    }

    companion object {
        private const val FILE_URI_EXTRA_KEY = "FILE_URI_EXTRA_KEY"

        fun startActivity(fragment: Fragment, fileUri: String) {
            fragment.startActivity(
                Intent(fragment.requireContext(), PdfViewerActivity::class.java)
                    .putExtra(FILE_URI_EXTRA_KEY, fileUri)
            )
        }
    }
}
