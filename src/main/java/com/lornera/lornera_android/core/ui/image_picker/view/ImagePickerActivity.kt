/*
 * Lets the user pick images from device albums, take a photo, or hand off to an external picker
 * app, then returns the chosen URIs under IMAGE_DATA_EXTRA_CODE. onCreate registers observers on
 * the view model's LiveData and builds a three-column image grid and a bucket list. It then calls
 * loadImages, and each observer rebuilds its list with a fixed leading cell. Selection state lives
 * in the view model, and the activity only mirrors it in the count label and the thumbnail strip.
 * Callers start it through startActivity, which uses REQUEST_CODE, or through launch with an
 * ActivityResultLauncher. The result comes back from the confirm button or from the external
 * picker.
 */
package com.lornera.lornera_android.core.ui.image_picker.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.image_picker.adapter.BucketListAdapter
import com.lornera.lornera_android.core.ui.image_picker.adapter.ImagePickerAdapter
import com.lornera.lornera_android.core.ui.image_picker.model.BucketModel
import com.lornera.lornera_android.core.ui.image_picker.model.ImageModel
import com.lornera.lornera_android.core.ui.image_picker.viewmodel.ImagePickerViewModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityImagePickerBinding
import com.lornera.lornera_android.databinding.ViewSelectedImageBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.support.v4.startActivityForResult

class ImagePickerActivity : BaseActivity<ActivityImagePickerBinding>(), View.OnClickListener {

    private val viewModel: ImagePickerViewModel by viewModels()

    /**
     * Falls back to -1 when the intent is null or carries no max-count extra. Anything not above
     * 1, including that -1, later sends the external pick to the single-image request.
     */
    private val maxCount: Int by lazy {
        intent?.getIntExtra(SELECT_MAX_COUNT_EXTRA_CODE, -1) ?: -1
    }

    /**
     * Toggled by the full-screen dialog's showListener and used as a guard so a second dialog
     * cannot be opened while one is showing.
     */
    private var showFullImagePicker = false

    override fun inflateBinding(): ActivityImagePickerBinding {
        return ActivityImagePickerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        viewModel.imageList.observe(this) { handleImageList(it) }
        viewModel.bucketList.observe(this) { handleBucketList(it) }
        viewModel.selectedBucket.observe(this) { handleSelectBucket(it) }
        viewModel.currentSelectedCount.observe(this) { handleSelectedCount(it) }

        viewModel.maxSelectCount = maxCount

        bind.recyclerView.run {
            layoutManager = WrapContentGridLayoutManager(
                this@ImagePickerActivity,
                3
            )
            setHasFixedSize(true)

            // With no item animator, the notifyDataSetChanged calls made after selection changes
            // redraw the cells in place without change animations.
            itemAnimator = null
            adapter = ImagePickerAdapter(
                viewModel,
                arrayListOf()
            ).apply {
                listener = setListener@{ item, position ->
                    if (item.id == -1L) { // 카메라 표시
                        // The camera and the file it writes need both permission groups. On
                        // refusal the user gets a notice dialog and nothing is launched.
                        requestPermissionCheck(
                            "카메라를 실행하기 위해서는 카메라 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.CAMERA_AND_EXTERNAL_STORAGE_PERMISSIONS
                        ) { success ->
                            if (success) {
                                // The file is kept in the view model so that the 1114 result
                                // branch in onActivityResult can media-scan it after the camera
                                // app returns.
                                viewModel.tempImageFile = ImageUtils.createImageFile()

                                // 카메라 촬영
                                startActivityForResult(
                                    ImageUtils.initTakePhotoIntent(viewModel.tempImageFile!!),
                                    1114
                                )
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                            }
                        }
                    } else {
                        // Taps on image cells are ignored until the list has loaded, so
                        // currentPosition is never set against an empty list.
                        if (viewModel.imageList.value.isNullOrEmpty()) {
                            return@setListener
                        }

                        if (showFullImagePicker) {
                            return@setListener
                        }

                        // Subtracts the camera cell that handleImageList always puts at index 0.
                        // For example, tapping grid position 4 sets currentPosition to 3.
                        viewModel.currentPosition = position - 1

                        // 이미지 풀 스크린
                        FullImagePickerDialog.newInstance().apply {
                            // Whenever the dialog calls back, the whole grid is rebound so it
                            // reflects any view model state the dialog changed.
                            listener = { dialog, mode ->
                                this@ImagePickerActivity.bind.recyclerView.adapter?.let { adapter ->
                                    if (adapter is ImagePickerAdapter) {
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }

                            // Mode 0 marks the dialog as shown and mode 1 as hidden. Other modes
                            // leave the flag unchanged.
                            showListener = { mode ->
                                when (mode) {
                                    0 -> {
                                        showFullImagePicker = true
                                    }
                                    1 -> {
                                        showFullImagePicker = false
                                    }
                                }
                            }
                        }.show(supportFragmentManager, null)
                    }
                }
            }
        }

        bind.bucketRecyclerView.run {
            layoutManager = WrapContentLinearLayoutManager(this@ImagePickerActivity)
            setHasFixedSize(true)

            adapter = BucketListAdapter(arrayListOf()).apply {
                // A bucketId of -2L is treated as the "other app" cell. Any other bucket is handed
                // to the view model, and the title and collapse happen in handleSelectBucket when
                // selectedBucket emits.
                listener = { item, position ->
                    if (item.bucketId == -2L) {
                        // 외부 이미지 앱
                        if (maxCount > 1) {
                            // For example, a maxCount of 5 uses the multi-pick intent with code
                            // 1113, while 1 or the default -1 uses the single-pick intent with
                            // code 1112.
                            startActivityForResult(
                                ImageUtils.initMultipleImagePickIntent(),
                                1113
                            )
                        } else {
                            startActivityForResult(
                                ImageUtils.initImagePickIntent(),
                                1112
                            )
                        }
                    } else {
                        viewModel.setBucket(item)
                    }
                }
            }
        }

        bind.confirmButtonView.setOnClickListener(this)
        bind.appbarTitleView.setOnClickListener(this)

        bind.toolbar.setNavigationOnClickListener { onBackPressedCompat() }

        // Runs last so the observers and adapters are in place before any list is emitted.
        viewModel.loadImages()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Back first collapses an open bucket list and only finishes the activity when the list is
     * already closed.
     */
    override fun onBackPressedCompat() {
        if (viewModel.isOpened) {
            viewModel.isOpened = false

            handleBucketListVisibleState()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are dropped. In that case a camera tempImageFile stays set
        // until the next capture replaces it.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            // 카메라 촬영
            1114 -> {
                // After a capture, the file is media-scanned so it can show up in the gallery
                // query, and the reference is then cleared. The activity stays open.
                viewModel.tempImageFile?.let { imageFile ->
                    ImageUtils.mediaScanRefresh(this, imageFile)

                    viewModel.tempImageFile = null
                }
            }
            // 다중 이미지 선택
            1113 -> {
                val imageUri = data?.data

                // A multi-pick result can arrive as clipData or as a single data URI, and clipData
                // wins when present. For example, three photos give an itemCount of 3 and a
                // three-element array. If both are null, nothing is returned and the picker stays
                // open.
                if (imageUri == null || data?.clipData != null) {
                    data?.clipData?.let { clipData ->
                        val uriList = arrayListOf<Uri>()

                        for (count in 0 until clipData.itemCount) {
                            val uri = clipData.getItemAt(count).uri

                            uriList.add(uri)
                        }

                        val intent = Intent().apply {
                            putExtra(IMAGE_DATA_EXTRA_CODE, uriList.toTypedArray())
                        }

                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } else {
                    // A single URI is still wrapped in an array, so every result path puts the
                    // same Array<Uri> shape under IMAGE_DATA_EXTRA_CODE.
                    val intent = Intent().apply {
                        putExtra(IMAGE_DATA_EXTRA_CODE, arrayOf(imageUri))
                    }

                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            // 단일 이미지 선택
            1112 -> {
                data?.data?.let { uri ->
                    val intent = Intent().apply {
                        putExtra(IMAGE_DATA_EXTRA_CODE, arrayOf(uri))
                    }

                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Choosing a bucket always collapses the bucket list and shows the bucket's name as the
     * toolbar title.
     */
    private fun handleSelectBucket(item: BucketModel) {
        bind.appbarTitleView.text = item.bucketName
        viewModel.isOpened = false

        handleBucketListVisibleState()
    }

    /**
     * The camera cell is always first, even when the list is null or empty, so the grid never has
     * fewer than one cell.
     */
    private fun handleImageList(list: List<ImageModel>?) {
        val itemList = arrayListOf(viewModel.cameraCell)

        if (!list.isNullOrEmpty()) {
            itemList.addAll(list)
        }

        (bind.recyclerView.adapter as? ImagePickerAdapter)?.setItemList(itemList)
        // Resets to the top because a new bucket's list replaces the old one entirely.
        bind.recyclerView.scrollToPosition(0)
    }

    /**
     * The external-app cell is always first, followed by the device buckets.
     */
    private fun handleBucketList(list: List<BucketModel>?) {
        val itemList = arrayListOf(viewModel.otherAppCell)

        if (!list.isNullOrEmpty()) {
            itemList.addAll(list)
        }

        (bind.bucketRecyclerView.adapter as? BucketListAdapter)?.setItemList(itemList)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.appbarTitleView.id -> {
                // When the bucket list is null or empty, the toggle does nothing.
                viewModel.bucketList.value?.takeIf {
                    it.isNotEmpty()
                } ?: return

                viewModel.isOpened = !viewModel.isOpened

                handleBucketListVisibleState()
            }
            bind.confirmButtonView.id -> {
                // Collects the URIs of the current selection in the order the view model holds
                // them. An empty selection shows a toast and keeps the activity open.
                val uriList = viewModel.selectedImageList.map { it.uri }

                if (uriList.isEmpty()) {
                    toast(getString(R.string.image_picker_not_select))
                } else {
                    val intent = Intent().apply {
                        putExtra(IMAGE_DATA_EXTRA_CODE, uriList.toTypedArray())
                    }

                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Keeps the arrow icon and the slide position in step with viewModel.isOpened. It must be
     * called after every change to that flag.
     */
    private fun handleBucketListVisibleState() {
        val drawable = if (viewModel.isOpened) {
            R.drawable.ic_black_up_triangle
        } else {
            R.drawable.ic_black_down_triangle
        }

        bind.appbarTitleView.setDrawable(0, drawable, 0, 0)

        if (viewModel.isOpened) {
            // When open, slides the bucket list to the height of the grid container. When closed,
            // it returns to 0. Both use a duration argument of 200.
            ViewAnimationUtils.startSlideAnimation(
                bind.bucketRecyclerView,
                bind.recyclerViewContainerView.height.toFloat(),
                null,
                200
            )
        } else {
            ViewAnimationUtils.startSlideAnimation(
                bind.bucketRecyclerView,
                0F,
                null,
                200
            )
        }
    }

    /**
     * Shows the count against the maximum, for example "2/5". The thumbnail strip is visible only
     * while at least one image is selected.
     */
    private fun handleSelectedCount(count: Int) {
        bind.countView.text = "$count/${viewModel.maxSelectCount}"

        if (count > 0) {
            bind.scrollViewContainerView.isVisible = true

            drawSelectedViews()
        } else {
            bind.scrollViewContainerView.isGone = true

            bind.selectedContainerView.removeAllViews()
        }
    }

    /**
     * Rebuilds the whole strip from selectedImageList each time, so the strip always matches the
     * view model's order and contents.
     */
    private fun drawSelectedViews() {
        bind.selectedContainerView.removeAllViews()

        viewModel.selectedImageList.forEach { item ->
            val cellBind = ViewSelectedImageBinding.inflate(layoutInflater)

            ImageUtils.setImageIntoView(this, item.uri, cellBind.imageView)

            // Removing an image from the strip also rebinds the grid so its selection marks
            // update, then redraws the strip.
            cellBind.closeView.setOnClickListener {
                viewModel.setUnselectImage(item)

                bind.recyclerView.adapter?.notifyDataSetChanged()
                drawSelectedViews()
            }

            bind.selectedContainerView.addView(cellBind.root)
        }
    }

    companion object {
        private const val SELECT_MAX_COUNT_EXTRA_CODE = "SELECT_MAX_COUNT_EXTRA_CODE"
        const val IMAGE_DATA_EXTRA_CODE = "IMAGE_DATA_EXTRA_CODE"

        /**
         * Only startActivity uses this code, so callers of that path match it in their own
         * onActivityResult.
         */
        val REQUEST_CODE = 9019

        /**
         * Works only when parent is a Fragment or an Activity. Any other type launches nothing and
         * gives no error.
         */
        fun startActivity(parent: Any, maxCount: Int) {
            if (parent is Fragment) {
                parent.startActivityForResult<ImagePickerActivity>(
                    REQUEST_CODE,
                    SELECT_MAX_COUNT_EXTRA_CODE to maxCount
                )
            }

            if (parent is Activity) {
                parent.startActivityForResult<ImagePickerActivity>(
                    REQUEST_CODE,
                    SELECT_MAX_COUNT_EXTRA_CODE to maxCount
                )
            }
        }

        /**
         * Builds the launch intent with the max count as its only extra.
         */
        private fun getIntent(context: Context, maxCount: Int): Intent =
            context.intentFor<ImagePickerActivity>(SELECT_MAX_COUNT_EXTRA_CODE to maxCount)

        /**
         * Delivers the result to the launcher's callback instead of onActivityResult, so
         * REQUEST_CODE plays no part here. Types other than Fragment and Activity are ignored.
         */
        fun launch(context: Any, maxCount: Int, launcher: ActivityResultLauncher<Intent>) {
            if (context is Fragment) {
                launcher.launch(getIntent(context.requireContext(), maxCount))
            }

            if (context is Activity) {
                launcher.launch(getIntent(context, maxCount))
            }
        }
    }

}
