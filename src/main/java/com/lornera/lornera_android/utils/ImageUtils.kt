/*
 * Gathers image helpers for an Android app: gallery and camera intents, Glide loading into
 * ImageViews, OkHttp multipart parts built from picked images or bitmaps, bitmap shaping and
 * blurring, and saving images to shared DCIM storage. The Glide loaders share one guard sequence:
 * a finishing or destroyed Activity, a Fragment that is not added, or a null view or source ends
 * the call silently. They use a shared default listener unless the caller passes one. The
 * Uri-based multipart builders run each image through ImageCompressor with the shared format,
 * quality and size constants, then wrap the result file as form data. Saved images become visible
 * either by clearing MediaStore's pending flag or by a media scan.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lornera.lornera_android.R
import com.google.android.renderscript.Toolkit
import com.renrerex.image_compressor.ImageCompressor

import java.io.File
import java.io.InputStream
import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ImageUtils {
    /**
     * Request codes sent with the pick and capture intents; they must stay distinct so a result
     * handler can tell which intent a result belongs to.
     */
    const val REQUEST_IMAGE_CODE = 1112
    const val REQUEST_MULTIPLE_IMAGE_CODE = 1113
    const val REQUEST_TAKE_PHOTO = 1114
    /**
     * Base location for setCloudFrontImageIntoView; the image name and a width query are appended
     * to it.
     */
    private const val CLOUD_FRONT_URL = "https://resource.media-host.example/images"
    /**
     * Used when a caller passes no listener. Returning true from onLoadFailed marks the failure as
     * handled, so Glide does not pass it to the target and the placeholder stays. Returning false
     * from onResourceReady lets Glide put the image into the view.
     */
    private val defaultRequestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ) = true

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ) = false
    }
    /**
     * Format, quality and size bounds passed to every ImageCompressor call below; QUALITY is also
     * passed to the PNG write in compressImage.
     */
    private val BITMAP_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
    private const val QUALITY = 80
    private const val MAX_WIDTH = 720
    private const val MAX_HEIGHT = 1280

    fun initImagePickIntent(): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }

    /**
     * EXTRA_ALLOW_MULTIPLE asks the picker to allow several selections, so the result may carry
     * more than one image.
     */
    fun initMultipleImagePickIntent(): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
    }

    /**
     * The camera writes to file through a content URI from FileProvider. The authority packageName
     * + ".provider" must match a provider declared in the manifest, or getUriForFile throws
     * IllegalArgumentException.
     */
    fun initTakePhotoIntent(context: Context, file: File): Intent {
        // setVmPolicy replaces the whole process-wide VM policy. After either branch only
        // detectUnsafeIntentLaunch (API 31 and up) or no VM check remains, and earlier detections
        // such as file-URI exposure are off for the rest of the process.
        if ((Build.VERSION.SDK_INT) >= 31) {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectUnsafeIntentLaunch()
                    .build()
            )
        } else {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )
        }
        val uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
    }

    /**
     * Same as the overload above, after the same VM policy reset, but the output location is a
     * plain file URI from Uri.fromFile instead of a FileProvider one.
     */
    fun initTakePhotoIntent(file: File): Intent {
        if ((Build.VERSION.SDK_INT) >= 31) {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectUnsafeIntentLaunch()
                    .build()
            )
        } else {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .build()
            )
        }
        val uri =
            Uri.fromFile(file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
    }

    /**
     * Loads imageName from the remote base, asking for the view's pixel width; a view 360 px wide
     * requests "<base>/<name>?w=360". Nothing happens for a finishing or destroyed Activity, a
     * Fragment that is not added, a null view or an empty name. The load runs only when context is
     * itself a Context.
     */
    fun setCloudFrontImageIntoView(
        context: Any,
        imageName: String?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded) && targetView != null) {
            if (!imageName.isNullOrEmpty()) {
                if (context is Context) {
                    // The width is only trusted once the view has been laid out and no new layout
                    // is pending; before that it can still be 0, and 0 would go into the query.
                    if (targetView.isLaidOut && !targetView.isLayoutRequested) {
                        Glide
                            .with(context)
                            .load("$CLOUD_FRONT_URL/$imageName?w=${targetView.width}")
                            .placeholder(targetView.drawable)
                            .listener(callback)
                            .into(targetView)
                    } else {
                        // Wait for the first layout so the view width is known
                        targetView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing the listener first makes the load run once, on the
                                // first layout, and not again on every later size change.
                                v.removeOnLayoutChangeListener(this)
                                Glide
                                    .with(context)
                                    .load("$CLOUD_FRONT_URL/$imageName?w=${v.width}")
                                    .placeholder(targetView.drawable)
                                    .listener(callback)
                                    .into(targetView)
                            }
                        })
                    }
                }
            }
        }
    }


    /**
     * Each overload below checks in the same order: Activity state, Fragment attachment, null view
     * or source, then whether context is a Context. A failed check returns silently and leaves the
     * view untouched. The view's current drawable serves as placeholder, so the old image stays
     * visible while the new one loads.
     */
    fun setImageIntoView(
        context: Any,
        path: String?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && path != null) {
                if (context is Context) {
                    Glide
                        .with(context)
                        .load(path)
                        .placeholder(targetView.drawable)
                        .listener(callback)
                        .into(targetView)
                }
            }
        }
    }

    /**
     * Sends token as an HTTP header named "token" with the request for path. A null or empty token
     * or path skips the load entirely; no request is made without the header.
     */
    fun setImageIntoViewWithHeader(
        context: Any,
        token: String?,
        path: String?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && !path.isNullOrEmpty()) {
                if (!token.isNullOrEmpty()) {
                    if (context is Context) {
                        val glideUrl = GlideUrl(
                            path,
                            LazyHeaders.Builder()
                                .addHeader("token", token)
                                .build()
                        )
                        Glide
                            .with(context)
                            .load(glideUrl)
                            .placeholder(targetView.drawable)
                            .listener(callback)
                            .into(targetView)
                    }
                }
            }
        }
    }


    /**
     * Unlike the String, resource, drawable and bitmap overloads, this one and the GlideUrl one
     * turn off Glide's transition with dontAnimate, so the new image replaces the placeholder
     * without a fade.
     */
    fun setImageIntoView(
        context: Any,
        uri: Uri?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && uri != null) {
                if (context is Context) {
                    Glide
                        .with(context)
                        .load(uri)
                        .dontAnimate()
                        .placeholder(targetView.drawable)
                        .listener(callback)
                        .into(targetView)
                }
            }
        }
    }

    /**
     * Takes a prebuilt GlideUrl, so any headers the caller put on it travel with the request, as
     * in setImageIntoViewWithHeader.
     */
    fun setImageIntoView(
        context: Any,
        uri: GlideUrl?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && uri != null) {
                if (context is Context) {
                    Glide
                        .with(context)
                        .load(uri)
                        .dontAnimate()
                        .placeholder(targetView.drawable)
                        .listener(callback)
                        .into(targetView)
                }
            }
        }
    }

    fun setImageIntoView(
        context: Any,
        resId: Int?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && resId != null) {
                if (context is Context) {
                    Glide
                        .with(context)
                        .load(resId)
                        .listener(callback)
                        .placeholder(targetView.drawable)
                        .into(targetView)
                }
            }
        }
    }

    fun setImageIntoView(
        context: Any,
        drawable: Drawable?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && drawable != null) {
                if (context is Context) {
                    Glide
                        .with(context)
                        .load(drawable)
                        .placeholder(targetView.drawable)
                        .listener(callback)
                        .into(targetView)
                }
            }
        }
    }

    fun setImageIntoView(
        context: Any,
        bitmap: Bitmap?,
        targetView: ImageView?,
        callback: RequestListener<Drawable> = defaultRequestListener
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        if ((context !is Fragment || context.isAdded)) {
            if (targetView != null && bitmap != null) {
                if (context is Context) {
                    Glide
                        .with(context)
                        .load(bitmap)
                        .placeholder(targetView.drawable)
                        .listener(callback)
                        .into(targetView)
                }
            }
        }
    }

    /**
     * Each pair holds a source Uri and the file name to use for it. Every image is compressed to a
     * file and added as an "images[]" part named with the URL-encoded given name. An image that
     * throws is logged and skipped, so three pairs with one failure give two parts, and an empty
     * list gives an empty array.
     */
    fun toMultipartBodyArrayWithFileNames(list: List<Pair<Uri, String>>, context: Context): Array<MultipartBody.Part> {
        val multipartBodyList = mutableListOf<MultipartBody.Part>()
        list.forEach {
            val fileUri = it.first
            val reEncodedFileName = it.second
            try {
                val newImageFile = ImageCompressor(context)
                    .setImage(fileUri)
                    .setImageName(reEncodedFileName)
                    .setFormat(BITMAP_COMPRESS_FORMAT)
                    .setQuality(QUALITY)
                    .setMaxWidth(MAX_WIDTH)
                    .setMaxHeight(MAX_HEIGHT)
                    .getFile()
                val requestBody = newImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                val formData =
                    MultipartBody.Part.createFormData(
                        "images[]",
                        URLEncoder.encode(reEncodedFileName, "utf-8"),
                        requestBody
                    )

                multipartBodyList.add(formData)
            } catch (exception: Exception) {
                Dlog.e(this@ImageUtils.javaClass.name, exception.toString())
            }
        }
        return multipartBodyList.toTypedArray()
    }

    /**
     * Works like toMultipartBodyArrayWithFileNames, but the part's file name comes from the
     * compressed file itself. Failures are logged and dropped the same way, so the result can be
     * shorter than list.
     */
    fun toMultipartBodyArray(list: List<Uri>, context: Context): Array<MultipartBody.Part> {
        val multipartBodyList = mutableListOf<MultipartBody.Part>()
        list.forEach {
            try {
                val newImageFile = ImageCompressor(context)
                    .setImage(it)
                    .setFormat(BITMAP_COMPRESS_FORMAT)
                    .setQuality(QUALITY)
                    .setMaxWidth(MAX_WIDTH)
                    .setMaxHeight(MAX_HEIGHT)
                    .getFile()
                val requestBody = newImageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val formData =
                    MultipartBody.Part.createFormData(
                        "images[]",
                        URLEncoder.encode(newImageFile.name, "utf-8"),
                        requestBody
                    )

                multipartBodyList.add(formData)
            } catch (exception: Exception) {
                Dlog.e(this@ImageUtils.javaClass.name, exception.toString())
            }
        }
        return multipartBodyList.toTypedArray()
    }

    /**
     * Single-image form under the given parameter name. Instead of skipping a failing image, it
     * returns null when compression or part creation throws, so callers must handle null.
     */
    fun toMultipartBody(uri: Uri, context: Context, parameterName: String): MultipartBody.Part? {
        return try {
            val newImageFile = ImageCompressor(context)
                .setImage(uri)
                .setFormat(BITMAP_COMPRESS_FORMAT)
                .setQuality(QUALITY)
                .setMaxWidth(MAX_WIDTH)
                .setMaxHeight(MAX_HEIGHT)
                .getFile()
            val requestBody = newImageFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            MultipartBody.Part.createFormData(
                parameterName,
                URLEncoder.encode(newImageFile.name, "utf-8"),
                requestBody
            )
        } catch (exception: Exception) {
            Dlog.e(this@ImageUtils.javaClass.name, exception.toString())
            null
        }

    }

    /**
     * Writes bitmap as PNG to cacheDir/<formDataName>.png and wraps it as a part with that name.
     * Calls with the same formDataName reuse and overwrite the same cache file; createNewFile just
     * returns false when the file already exists. Write errors are only logged inside
     * compressImage, so the part is built from whatever the file then holds.
     */
    fun toMultipartBody(bitmap: Bitmap, context: Context, formDataName: String): MultipartBody.Part {
        val file = File(context.cacheDir, "$formDataName.png").also { it.createNewFile() }
        compressImage(bitmap, file)
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(
            formDataName,
            URLEncoder.encode(file.name, "utf-8"),
            requestBody
        )
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the QUALITY value here; use closes the stream
     * even when compress throws.
     */
    private fun compressImage(bitmap: Bitmap, file: File) {
        try {
            file.outputStream().use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, QUALITY, fileOutputStream)
                fileOutputStream.flush()
            }
        } catch (exception: Exception) {
            Dlog.d("CompressError", exception.message)
        }
    }

    /**
     * The bitmap takes the drawable's intrinsic size. Drawables without one report -1, and
     * createBitmap throws for a size that is not positive. Setting the bounds to the canvas size
     * makes the drawable fill the whole bitmap.
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The rounded rectangle is drawn first as a mask. With SRC_IN, the source bitmap's pixels are
     * kept only where the mask has coverage, so the corners outside it stay transparent. Only the
     * mask's alpha matters, not its colour.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = 0xff424242.toInt()
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Clears the new bitmap to fully transparent, so the areas outside the mask stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Uses half the height as the corner radius: a square bitmap becomes a circle, while a 200x100
     * bitmap gets radius 50 and becomes a pill shape.
     */
    fun getCircleBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = 0xff424242.toInt()
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, bitmap.height / 2f, bitmap.height / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }


    /**
     * Draws text centred on a filled disc whose diameter is size. The text size is half of size,
     * so size 96 gives 48 px text, set in the app's bundled font resource.
     */
    fun getCircleBitmap(context: Context, text: String, size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#adb5bd")
        }
        val paintText = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#f8f9fa")
            textSize = size * 0.5f
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
        }
        val rect = Rect(0, 0, size, size)
        val rectF = RectF(rect)
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Horizontal centring uses the measured advance width of the text, vertical centring the
        // text paint's ascent and descent.
        val textX = rect.centerX() - paintText.measureText(text) / 2
        // Ascent is negative and descent positive. With ascent -44 and descent 12 the offset is
        // (12 - 44) / 2 = -16, so on a 96 px bitmap the baseline lands at 48 + 16 = 64, which
        // centres the glyph box.
        val textY = rect.centerY() - (paintText.descent() + paintText.ascent()) / 2
        canvas.drawText(text, textX, textY, paintText)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return bitmap
    }

    /**
     * The !! throws NullPointerException if ResourcesCompat returns no drawable for iconId.
     */
    fun getDrawable(context: Context, @DrawableRes iconId: Int): Drawable {
        return ResourcesCompat.getDrawable(context.resources, iconId, null)!!
    }

    /**
     * Returns a path in the public DCIM/Camera folder, named after System.nanoTime so each call
     * gives a fresh name. Only the directory is created here, never the file itself, and a failed
     * mkdirs is not reported.
     */
    fun createImageFile(): File {
        val path: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + "Camera" + File.separator
        val directory = File(path)
        if (!directory.exists())
            directory.mkdirs()
        return File("${path}photo_${System.nanoTime()}.jpg")
    }

    /**
     * Same naming scheme, but in a camera subfolder of the app's cache directory.
     */
    fun createTempImageFile(context: Context): File {
        val path = context.cacheDir.toString() + File.separator + "camera" + File.separator
        val directory = File(path)
        if (!directory.exists()) directory.mkdirs()
        return File("${path}photo_${System.nanoTime()}.jpg")
    }

    /**
     * Renders v into a new bitmap of the given size, falling back to the view's own width and
     * height; weight is used as the width. A size of 0, as with a view not yet laid out, returns
     * null, since createBitmap rejects zero.
     */
    fun loadBitmapFromView(v: View?, weight: Int? = null, height: Int? = null): Bitmap? {
        if (v == null) return null

        val targetWidth = weight ?: v.width
        val targetHeight = height ?: v.height

        if (targetWidth == 0 || targetHeight == 0) return null

        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        // Shifting by the negative scroll offset puts the currently scrolled-to content at the
        // bitmap's origin.
        canvas.translate(-v.scrollX.toFloat(), -v.scrollY.toFloat())
        // Lays the view out again at its current bounds before drawing it.
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(canvas)
        return bitmap
    }

    /**
     * Returns null when either argument is null; context is only null-checked and not otherwise
     * used. The default radius of 25 goes straight to Toolkit.blur.
     */
    fun applyBlur(context: Context?, bitmap: Bitmap?, radius: Int = 25): Bitmap? {
        if (context == null) return null
        if (bitmap == null) return null
        return Toolkit.blur(bitmap, radius)
    }


    /**
     * Decodes the resource as a raster image with BitmapFactory, while toBitmap draws an already
     * loaded Drawable instead.
     */
    fun getBitmapFromDrawable(context: Context, @DrawableRes drawableRes: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, drawableRes)
    }

    /**
     * Produces a name without an extension, shared by saveImage and saveImageLegacy; nanoTime
     * keeps the names distinct within a run.
     */
    private fun getImageTempName(): String {
        return "photo_${System.nanoTime()}"
    }

    /**
     * IS_PENDING 1 keeps the new entry hidden from other apps until the bytes are written.
     * RELATIVE_PATH and IS_PENDING need API 29 or later. The whole stream is read into memory at
     * once. Returns false, leaving no entry, when the write fails.
     */
    fun saveImage(resolver: ContentResolver, inputStream: InputStream): Boolean {
        // Values for the new MediaStore entry; the same object is reused below for the IS_PENDING
        // update.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, getImageTempName())
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.IS_PENDING, 1)
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/돌봄플러스")
        }
        // A null insert result means no entry was created, and the method returns false at once.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?.let { targetUri ->
                resolver.openOutputStream(targetUri)?.use {
                    try {
                        it.write(inputStream.readBytes())
                        it.flush()
                        // Clearing first means the update changes only IS_PENDING, which makes the
                        // finished image visible.
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(targetUri, contentValues, null, null)
                        true
                    } catch (e: Exception) {
                        resolver.delete(targetUri, null, null)
                        false
                    } finally {
                        // The caller's input stream is closed here whether the write succeeds or
                        // fails.
                        inputStream.close()
                    }
                } ?: false.also { resolver.delete(targetUri, null, null) }
            } ?: false
    }

    /**
     * The file goes straight into the public DCIM folder at JPEG quality 100. The media scan makes
     * it visible in gallery apps. Returns false, deleting the file, when the write fails.
     */
    fun saveImageLegacy(
        context: Context,
        bitmap: Bitmap
    ): Boolean {
        // Builds a folder path in public DCIM; the directory is created if it is missing.
        val path = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .toString() + File.separator + "돌봄플러스" + File.separator
        val directory = File(path)
        if (!directory.exists())
            directory.mkdirs()
        val file = File("$path${getImageTempName()}.jpg")

        // The file stream is opened outside the try, so an error opening it reaches the caller as
        // an exception instead of a false result.
        return file.outputStream().use {
            try {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    it
                )
                mediaScanRefresh(context, file)
                true
            } catch (e: Exception) {
                file.delete()
                false
            } finally {
                // The bitmap is recycled in every outcome, so the caller must not use it after
                // this call.
                bitmap.recycle()
            }
        }
    }

    /**
     * Does nothing when either argument is null. Null MIME types let the scanner infer the type
     * from the file extension, and with a null callback completion is not reported.
     */
    fun mediaScanRefresh(context: Context?, file: File?) {
        if (context == null || file == null) return
        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.path),
            null,
            null
        )
    }
}
