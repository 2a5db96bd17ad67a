/*
 * Streams a document behind a content Uri as an OkHttp request body labelled application/pdf.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel

import android.content.ContentResolver
import android.net.Uri

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class PdfRequestBody(
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? = "application/pdf".toMediaTypeOrNull()
    override fun writeTo(sink: BufferedSink) {
        // The stream is opened on each writeTo call, and use closes the source after writeAll has
        // copied it into the sink.
        val inputStream = contentResolver.openInputStream(uri)
        val source = inputStream?.source()
        source!!.use { sink.writeAll(it) }
    }
}
