package com.lornera.lornera_android.core.ui.image_picker.model

import android.net.Uri

/**
 * An image folder of the picker. Ids -1 (all images), -2 (other apps) and -3 (favourites) are the
 * picker's own entries. firstContentUri is the newest image, shown as the cover.
 */
data class BucketModel(
    val bucketId: Long,
    val bucketName: String?,
    var firstContentUri: Uri? = null,
    var imageCount: Int = 0
)
