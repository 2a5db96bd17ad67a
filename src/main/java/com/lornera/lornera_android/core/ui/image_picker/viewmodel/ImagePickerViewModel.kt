/*
 * Backs an image picker by scanning the device's MediaStore images, grouping them into folder
 * buckets and tracking which images the user has checked. loadImages runs queryImages off the main
 * thread, carries checked flags over by id, refills storedImageList in place, publishes the
 * buckets and selects the first one. It then registers a content observer that calls loadImages
 * again when images change. setBucket builds imageList from storedImageList by bucket id, and the
 * selectedCount setter keeps selectedImageList in step with the isChecked flags, so flags must be
 * changed before the count is set.
 */
package com.lornera.lornera_android.core.ui.image_picker.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.ContentUris
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.ui.image_picker.model.BucketModel
import com.lornera.lornera_android.core.ui.image_picker.model.ImageModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {
    private val _imageList by lazy {
        SingleLiveData<List<ImageModel>>()
    }
    val imageList: LiveData<List<ImageModel>>
        get() = _imageList

    private val _bucketList by lazy {
        SingleLiveData<List<BucketModel>>()
    }
    val bucketList: LiveData<List<BucketModel>>
        get() = _bucketList

    private val _selectedBucket by lazy {
        SingleLiveData<BucketModel>()
    }
    val selectedBucket: LiveData<BucketModel>
        get() = _selectedBucket

    private val _currentSelectedCount by lazy {
        MutableLiveData<Int>(0)
    }
    val currentSelectedCount: LiveData<Int>
        get() = _currentSelectedCount


    /**
     * Holds every image from the last accepted query; it is cleared and refilled in place rather
     * than replaced, and the isChecked flags on its items decide what counts as selected.
     */
    private val storedImageList by lazy {
        mutableListOf<ImageModel>()
    }

    val cameraCell by lazy {
        ImageModel(-1, null, null)
    }
    /**
     * Bucket id -2 differs from the -1 and -3 ids that setBucket treats specially.
     */
    val otherAppCell by lazy {
        BucketModel(-2, "다른 앱에서 불러오기")
    }

    /**
     * Setting the count moves selectedImageList one step toward the checked images: a lower count
     * removes the first listed image that is no longer checked, a higher count appends the first
     * checked image not yet listed, and an equal count appends all checked images. For example,
     * with the count at 2 and one of those two images unchecked, setting 1 removes exactly that
     * image. Zero clears the list outright.
     */
    var selectedCount: Int
        get() = _currentSelectedCount.value ?: 0
        set(count) {
        if (count == 0) {
            selectedImageList.clear()
        } else {
            val currentImageList = getSelectedImages()

            // The !! relies on the LiveData being created with 0, so it holds a value from the
            // start.
            if (_currentSelectedCount.value!! > count) {
                // 선택 해제
                val remove = selectedImageList.firstOrNull { selected ->
                    currentImageList.none { current ->
                        current == selected
                    }
                }
                remove?.let {
                    selectedImageList.remove(remove)
                }
            } else if (_currentSelectedCount.value!! < count) {
                // 새롭게 선택
                val add = currentImageList.firstOrNull { current ->
                    selectedImageList.none { selected ->
                        current == selected
                    }
                }
                add?.let {
                    selectedImageList.add(add)
                }
            } else {
                selectedImageList.addAll(currentImageList)
            }
        }

        // The count is published only after selectedImageList is updated, so the comparisons above
        // still see the previous count.
        this._currentSelectedCount.value = count
    }

    fun setBucket(bucket: BucketModel) {
        // For -1 the stored list itself is emitted rather than a filtered copy, so a later reload
        // that refills storedImageList also changes the list observers were given.
        this._imageList.value = when (bucket.bucketId) {
            -1L -> {
                storedImageList
            }

            -3L -> {
                storedImageList.filter { it.isFavorite }
            }

            else -> {
                // Each image carries its own bucket object, so only the id can match the chosen
                // bucket.
                storedImageList.filter { it.bucket?.bucketId == bucket.bucketId }
            }
        }
        this._selectedBucket.value = bucket
    }

    private fun getSelectedImages(): List<ImageModel> {
        return storedImageList.filter { it.isChecked }
    }

    /**
     * Unchecks the matching stored image before lowering the count, so getSelectedImages no longer
     * returns it and the setter's removal branch drops it from selectedImageList. An image not
     * found in storedImageList leaves everything unchanged.
     */
    fun setUnselectImage(image: ImageModel) {
        val unselectImage = storedImageList.firstOrNull {
            it == image
        }
        unselectImage?.apply {
            isChecked = false
            _currentSelectedCount.value?.let {
                selectedCount = it - 1
            }
        }
    }


    fun loadImages() {
        viewModelScope.launch {
            val (imageList, bucketList) =
                withContext(Dispatchers.Default) { queryImages() }
            // Checked flags are copied by id onto the fresh results before storedImageList is
            // cleared; images deleted since the last load lose their selection.
            storedImageList.filter { it.isChecked }.forEach { stored ->
                imageList.firstOrNull { it.id == stored.id }?.also {
                    it.isChecked = stored.isChecked
                }
            }

            // 기존 데이터와 동일한지 체크. The first load always goes on, so an empty gallery still
            // gets its buckets and the observer that picks up later photos.
            val oldIdList = storedImageList.map { it.id }.hashCode()
            // Only hashes of the ordered id lists are compared, so an added, removed or reordered
            // image normally counts as a change, while edits that keep the same ids, such as a
            // rename, do not.
            val newIdList = imageList.map { it.id }.hashCode()
            if (oldIdList == newIdList && contentObserver != null) {
                return@launch
            }

            storedImageList.apply {
                clear()
                if (imageList.isNotEmpty())
                    addAll(imageList)
            }
            withContext(Dispatchers.Main) {
                _bucketList.value = bucketList
                // Index 0 is the all-images bucket, which is selected after each reload. The list
                // is empty only when the query itself failed.
                bucketList.firstOrNull()?.let { setBucket(it) }
            }

            // The observer is registered only while none is stored; its callback on the main
            // looper starts a new loadImages, which returns early when the ids are unchanged.
            contentObserver = contentObserver ?: getApplication<Application>().contentResolver.registerObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ) {
                loadImages()
            }
        }
    }

    private var contentObserver: ContentObserver? = null

    private suspend fun queryImages(): Pair<List<ImageModel>, List<BucketModel>> {
        val imageList = arrayListOf<ImageModel>()
        val bucketList = arrayListOf<BucketModel>()

        // 이미지를 스캔할 때 사용할 프로젝션 배열
        val projection =
            arrayListOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            )
        // IS_FAVORITE exists only from API 30, so older devices read no favorites column and get
        // no favorites bucket.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            projection += MediaStore.Images.Media.IS_FAVORITE
        }

        // Sorting newest first makes the first row seen for each bucket its newest image, which
        // becomes that bucket's firstContentUri.
        val query = getApplication<Application>().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection.toTypedArray(),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        ) ?: return Pair(imageList, bucketList)

        query.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
            val bucketDisplayNameColumn =
                cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            val isFavoriteColumn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cursor.getColumnIndex(MediaStore.Images.Media.IS_FAVORITE)
            } else {
                0
            }

            val allImages = BucketModel(-1L, "전체 보기", null, 0)
            val favorites = BucketModel(-3L, "즐겨찾기", null, 0)

            while (cursor.moveToNext()) {
                // Suspending once per row lets cancellation of viewModelScope stop a long scan
                // between rows.
                yield()

                // 이미지 리스트 추가
                val id = cursor.getLong(idColumn)
                val name = cursor.getString(displayNameColumn)
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val bucketId = cursor.getLong(bucketIdColumn)
                val bucketDisplayName = cursor.getString(bucketDisplayNameColumn)
                val isFavorite = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    cursor.getInt(isFavoriteColumn)
                } else {
                    0
                }
                // Every row gets a new bucket with a count of 1 and its own uri as cover; only the
                // first one per bucket id is kept in bucketList, and later rows just raise that
                // one's count.
                val bucket = BucketModel(
                    bucketId,
                    bucketDisplayName,
                    contentUri,
                    1
                )
                val imageModel =
                    ImageModel(
                        id,
                        contentUri,
                        name,
                        bucket,
                        isFavorite = isFavorite == 1
                    )
                imageList.add(imageModel)

                // 버킷 리스트 추가
                val duplicate = bucketList.firstOrNull {
                    it.bucketId == bucketId
                }
                if (duplicate == null) {
                    bucketList.add(bucket)
                } else {
                    duplicate.imageCount += 1
                }

                // 모든 이미지 버킷 아이템
                allImages.imageCount++
                if (allImages.firstContentUri == null) {
                    // 시간순 정렬이므로 첫번째 uri를 가져온다.
                    allImages.firstContentUri = contentUri
                }

                // 즐겨찾기 버킷 아이템
                if (isFavorite == 1) {
                    favorites.imageCount++
                    if (favorites.firstContentUri == null) {
                        favorites.firstContentUri = contentUri
                    }
                }
            }

            // Both inserts go to index 0, so the result is all images, then favorites on API 30
            // and up, then folders in order of their newest image; folders A and B give [all,
            // favorites, A, B].
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bucketList.add(0, favorites)
            }
            bucketList.add(0, allImages)
        }
        return Pair(imageList, bucketList)
    }

    var currentPosition: Int = -1
    var maxSelectCount: Int = -1

    var selectedImageList = mutableListOf<ImageModel>()
    var isOpened = false
    var tempImageFile: File? = null

    /**
     * Unregistering here stops the resolver from calling loadImages for a cleared ViewModel.
     */
    override fun onCleared() {
        if (contentObserver != null)
            getApplication<Application>().contentResolver.unregisterContentObserver(contentObserver!!)
    }
}

/**
 * Registers an observer of uri and everything under it that calls observer on each change, on the
 * main thread. The returned ContentObserver is what unregisterContentObserver takes.
 */
private fun ContentResolver.registerObserver(uri: Uri, observer: (selfChange: Boolean) -> Unit): ContentObserver {
    val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}
