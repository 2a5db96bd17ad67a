// Stand-in for the image compressor library (com.renrerex.image_compressor), whose artifact no
// registry serves: a small working replacement. It reads the image behind a Uri, scales it down to
// fit the maximum width and height (keeping its aspect), and writes it with the chosen format and
// quality into the cache directory.
package com.renrerex.image_compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

class ImageCompressor(private val context: Context) {
    private var image: Uri? = null
    private var imageName: String? = null
    private var format = Bitmap.CompressFormat.JPEG
    private var quality = 80
    private var maxWidth = 612
    private var maxHeight = 816

    fun setImage(uri: Uri): ImageCompressor = apply { image = uri }

    fun setImageName(name: String): ImageCompressor = apply { imageName = name }

    fun setFormat(format: Bitmap.CompressFormat): ImageCompressor = apply { this.format = format }

    fun setQuality(quality: Int): ImageCompressor = apply { this.quality = quality }

    fun setMaxWidth(width: Int): ImageCompressor = apply { maxWidth = width }

    fun setMaxHeight(height: Int): ImageCompressor = apply { maxHeight = height }

    /** Compresses the image now; throws IOException when the Uri gives no image. */
    fun getFile(): File {
        val uri = image ?: throw IOException("No image set")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        // Decode at the largest power-of-two reduction that still covers the target size.
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
        val decoded = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("Cannot read an image from $uri")
        val scale = minOf(1f, maxWidth.toFloat() / decoded.width, maxHeight.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) Bitmap.createScaledBitmap(
            decoded,
            maxOf(1, (decoded.width * scale).roundToInt()),
            maxOf(1, (decoded.height * scale).roundToInt()),
            true
        ) else decoded
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val file = File(context.cacheDir, imageName ?: "IMG_${System.currentTimeMillis()}.$extension")
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        return file
    }
}
