/*
 * Pairs an upload's MIME type and optional URI with an optional existing document record.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.model

import android.net.Uri
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo

data class PreApplicationUploadFile(
    val mimeType: String,
    val uri: Uri?,
    val doc: PreApplicationStatusDetailInfo.DocInfo? = null
)
