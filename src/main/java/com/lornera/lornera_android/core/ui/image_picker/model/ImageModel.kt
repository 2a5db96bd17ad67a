package com.lornera.lornera_android.core.ui.image_picker.model

import android.net.Uri

/**
 * One device image from MediaStore. id -1 is the camera cell; isChecked is the picker's selection
 * state, shared by the grid and the full-screen pager.
 */
data class ImageModel(
    val id: Long,
    val uri: Uri?,
    val name: String?,
    val bucket: BucketModel? = null,
    val isFavorite: Boolean = false
) {
    var isChecked: Boolean = false
}
