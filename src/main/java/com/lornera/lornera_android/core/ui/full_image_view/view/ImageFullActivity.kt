/*
 * A full-screen image viewer that pages through image paths passed as intent extras in a
 * ViewPager2. It shows a page counter, an optional writer name and date panel, and an optional
 * download button. The companion start helpers pack the extras, and onCreate reads them lazily,
 * rejects a missing or empty list, then wires the adapter, the page callback and the download
 * result observer. A download click leads to a permission check on older platforms, then to
 * downloadImage, which shows a single indicator dialog and asks the view model for the image. The
 * result observer saves the stream and removes the indicator. Single taps on the pager toggle the
 * toolbar and info panel after a delay that a double tap cancels, and currentPosition links the
 * page callback to the download click.
 */
package com.lornera.lornera_android.core.ui.full_image_view.view

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.full_image_view.adapter.ImageFullAdapter
import com.lornera.lornera_android.core.ui.full_image_view.viewmodel.ImageFullViewModel
import com.lornera.lornera_android.databinding.ActivityImageFullBinding
import com.lornera.lornera_android.databinding.ViewImageDownloadIndicatorBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import com.lornera.lornera_android.utils.ViewUtils
import java.io.InputStream
import org.jetbrains.anko.startActivity

class ImageFullActivity : BaseActivity<ActivityImageFullBinding>(), View.OnClickListener {
    /**
     * Is null when the intent has no extras or no array under the key; onCreate then finishes, and
     * later non-null assertions rely on that check.
     */
    private val profileImagePathsList: Array<String>? by lazy {
        intent.extras?.getStringArray(IMAGE_ARRAY_EXTRA_KEY)
    }

    private val writerName by lazy {
        intent.extras?.getString(WRITER_NAME_EXTRA_KEY)
    }

    private val writtenDate by lazy {
        intent.extras?.getString(WRITTEN_DATE_EXTRA_KEY)
    }

    /**
     * Falls back to page 0 when extras are missing or the key is absent.
     */
    private val initPosition by lazy {
        intent.extras?.getInt(POSITION_EXTRA_KEY, 0) ?: 0
    }
    private val enableDownload by lazy {
        intent.extras?.getBoolean(ENABLE_DOWNLOAD_EXTRA_KEY, false) ?: false
    }

    /**
     * Written only by onPageSelected and read by onClick, so the download always targets the page
     * currently shown.
     */
    private var currentPosition = 0
    /**
     * Holds the one live indicator dialog; executeIndicator refuses to build another while it is
     * non-null, and removeIndicator resets it.
     */
    private var dialog: AppCompatDialog? = null
    private val viewModel: ImageFullViewModel by viewModels()

    /**
     * True while the toolbar and info panel are shown; each delayed single tap flips it.
     */
    private var isExpand = true

    private val gestureDetector by lazy {
        GestureDetector(this, GestureListener())
    }

    private val pageChangeListener = PageChangeListener()

    /**
     * Runs the 7-second auto-dismiss of the indicator; removeIndicator clears all of its pending
     * work.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Runs the delayed tap toggle, kept apart from handler so a double tap can cancel the toggle
     * without touching the indicator timeout.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }


    companion object {
        private const val POSITION_EXTRA_KEY = "POSITION_EXTRA_KEY"
        private const val IMAGE_ARRAY_EXTRA_KEY = "IMAGE_ARRAY_EXTRA_KEY"
        private const val ENABLE_DOWNLOAD_EXTRA_KEY = "ENABLE_DOWNLOAD_EXTRA_KEY"
        private const val WRITER_NAME_EXTRA_KEY = "WRITER_NAME_EXTRA_KEY"
        private const val WRITTEN_DATE_EXTRA_KEY = "WRITTEN_DATE_EXTRA_KEY"

        /**
         * Accepts a Fragment, whose host activity launches the screen, or an Activity; null or any
         * other type does nothing. No writer extras are sent, so the info panel shows only when
         * download is enabled.
         */
        fun startActivity(
            context: Any?, urls: Array<String>, initPosition: Int = 0, enableDownload: Boolean = false
        ) {
            context?.run {
                if (this@run is Fragment) {
                    requireActivity().run {
                        startActivity<ImageFullActivity>(
                            IMAGE_ARRAY_EXTRA_KEY to urls,
                            POSITION_EXTRA_KEY to initPosition,
                            ENABLE_DOWNLOAD_EXTRA_KEY to enableDownload
                        )
                    }
                }
                if (this@run is Activity) {
                    startActivity<ImageFullActivity>(
                        IMAGE_ARRAY_EXTRA_KEY to urls,
                        POSITION_EXTRA_KEY to initPosition,
                        ENABLE_DOWNLOAD_EXTRA_KEY to enableDownload
                    )
                }
            }
        }


        /**
         * Same launch path but adds writer name and date, and enables download by default.
         */
        fun startActivity(
            context: Any?,
            urls: Array<String>,
            initPosition: Int = 0,
            writerName: String,
            writerDate: String,
            enableDownload: Boolean = true
        ) {
            context?.run {
                if (this@run is Fragment) {
                    requireActivity().run {
                        startActivity<ImageFullActivity>(
                            IMAGE_ARRAY_EXTRA_KEY to urls,
                            POSITION_EXTRA_KEY to initPosition,
                            WRITER_NAME_EXTRA_KEY to writerName,
                            WRITTEN_DATE_EXTRA_KEY to writerDate,
                            ENABLE_DOWNLOAD_EXTRA_KEY to enableDownload
                        )
                    }
                }
                if (this@run is Activity) {
                    startActivity<ImageFullActivity>(
                        IMAGE_ARRAY_EXTRA_KEY to urls,
                        POSITION_EXTRA_KEY to initPosition,
                        WRITER_NAME_EXTRA_KEY to writerName,
                        WRITTEN_DATE_EXTRA_KEY to writerDate,
                        ENABLE_DOWNLOAD_EXTRA_KEY to enableDownload
                    )
                }
            }
        }
    }

    override fun inflateBinding(): ActivityImageFullBinding =
        ActivityImageFullBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        clearLightNavigationBar()
        setStatusBarColor(Color.TRANSPARENT)
        setNavigationBarColor(Color.TRANSPARENT)
        // Below O the bars are padded by hand with their measured heights, for example a bottom
        // padding of 16 plus a 48 pixel navigation bar gives 64; newer versions use the base class
        // inset helpers instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val statusBarHeight: Int = ViewUtils.getStatusBarHeight(this@ImageFullActivity)
            val navigationBarHeight: Int = ViewUtils.getNavigationBarHeight(this@ImageFullActivity)

            if (navigationBarHeight > 0) {
                bind.imageInfoContainer.setPadding(
                    bind.imageInfoContainer.paddingLeft,
                    bind.imageInfoContainer.paddingTop,
                    bind.imageInfoContainer.paddingRight,
                    bind.imageInfoContainer.paddingBottom + navigationBarHeight
                )
            }

            if (statusBarHeight > 0) {
                bind.appbarContainer.setPadding(
                    bind.appbarContainer.paddingLeft,
                    bind.appbarContainer.paddingTop + statusBarHeight,
                    bind.appbarContainer.paddingRight,
                    bind.appbarContainer.paddingBottom
                )
            }
        } else {
            applyStatusBarInsetPadding(bind.appbarContainer)
            applyNavigationBarInsetPadding(bind.imageInfoContainer)
        }
        // Keeps the layout behind transparent bars while the bars stay visible, matching the
        // expanded state that isExpand starts in.
        showStatusNavigation()


        // A missing or empty list ends the screen right away, before any observer or adapter is
        // set up.
        if (profileImagePathsList == null || profileImagePathsList!!.isEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        } else {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            )

            // The view model delivers a pair of result code and optional stream, handled on the
            // main thread through LiveData.
            viewModel.downloadResult.observe(this) { pair ->
                handleDownloadResult(pair.first, pair.second)
            }

            bind.toolbar.setNavigationOnClickListener {
                finish()
            }


            // Visible if download is enabled; otherwise only when both writer name and date are
            // non-empty, so a name with an empty date keeps it GONE.
            bind.imageInfoContainer.visibility =
                if (enableDownload) View.VISIBLE else
                    if (!writerName.isNullOrEmpty())
                        if (!writtenDate.isNullOrEmpty()) View.VISIBLE else View.GONE
                    else
                        View.GONE

            bind.writeNameView.text = writerName
            bind.writtenDateView.text = DateUtils.getDate(writtenDate, "korean")

            bind.imageDownloadButton.apply {
                visibility = if (enableDownload) View.VISIBLE else View.GONE
                setOnClickListener(this@ImageFullActivity)
            }

            bind.imageFullScreenViewpager.apply {
                // ViewPager2 keeps its pages in an inner RecyclerView at child 0; if the cast
                // fails, the overscroll setting is simply skipped.
                val recyclerView = getChildAt(0) as? RecyclerView
                recyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

                adapter = ImageFullAdapter(profileImagePathsList!!.toMutableList())
                // The callback is registered before the jump so that moving to initPosition can
                // update currentPosition and the counter.
                registerOnPageChangeCallback(pageChangeListener)
                setCurrentItem(initPosition, false)
            }

            bind.pageIndicator.apply {
                // A single image hides the counter; otherwise it reads 1-based, e.g. initPosition
                // 2 of 5 images shows "3 / 5".
                visibility = if (profileImagePathsList!!.isEmpty() || profileImagePathsList!!.size == 1) {
                    View.GONE
                } else {
                    text = "${initPosition + 1} / ${profileImagePathsList?.size ?: ""}"
                    View.VISIBLE
                }
            }

        }
    }

    /**
     * Every branch removes the indicator. Code 0 with a stream saves the image, code 2 shows a
     * cancel toast, and any other code only dismisses.
     */
    private fun handleDownloadResult(resCode: Int, inputStream: InputStream?) {
        when (resCode) {
            0 -> {
                if (inputStream != null) {
                    // From Q the raw stream goes to the content resolver save; older versions
                    // decode a bitmap and use the legacy save, and either yields the saved flag
                    // for the toast.
                    val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageUtils.saveImage(contentResolver, inputStream)
                    } else {
                        // use closes the stream on every path, including the early return below.
                        inputStream.use { theInputStream ->
                            val bitmap = BitmapFactory.decodeStream(theInputStream)
                            if (bitmap == null) {
                                removeIndicator()
                                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                                // Non-local return from handleDownloadResult, so the shared toast
                                // below is skipped after this failure toast.
                                return
                            }
                            ImageUtils.saveImageLegacy(this, bitmap)
                        }
                    }
                    removeIndicator()
                    toast(if (saved) "사진 저장이 완료되었어요." else "일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                } else {
                    removeIndicator()
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                }
            }
            2 -> {
                removeIndicator()
                toast("사진 저장이 취소되었어요.")
            }
            else -> {
                removeIndicator()
            }
        }
    }


    /**
     * Sticky immersive mode hides both bars until the user swipes; it is used while the screen is
     * collapsed.
     */
    private fun hideStatusNavigation() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

    }


    /**
     * Drops the hide flags but keeps the layout flags, so content stays laid out under the bars
     * and does not shift when toggled.
     */
    private fun showStatusNavigation() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }


    /**
     * The callback is unregistered, the dialog dismissed and both handlers cleared, so no delayed
     * toggle or timeout runs on a destroyed view.
     */
    override fun onDestroy() {
        bind.imageFullScreenViewpager.unregisterOnPageChangeCallback(pageChangeListener)
        removeIndicator()
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Only the download button is handled; getOrNull skips the action if currentPosition is
     * outside the list.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            bind.imageDownloadButton.id -> {
                profileImagePathsList?.getOrNull(currentPosition)?.let { uri ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        downloadImage(uri)
                    } else {
                        // Below Q, saving needs the storage permissions first; a denial shows a
                        // notice instead of downloading.
                        requestPermissionCheck(
                            "사진을 저장하기 위해서는 저장소 접근 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                        ) { isGranted ->
                            if (isGranted) {
                                downloadImage(uri = uri)
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 사진을 저장할 수 없어요.")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every event reaches the gesture detector first, but its result is ignored, so the pager
     * still gets normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Turns taps into chrome toggles, with double taps cancelling a pending toggle.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Multi-finger taps never toggle the chrome.
            return if (e.pointerCount >= 2) {
                false
            } else {
                val rect = Rect()
                val rawX = e.rawX.toInt()
                val rawY = e.rawY.toInt()
                // Raw screen coordinates are tested against the pager's global visible rect, so
                // taps on the toolbar or info panel do not toggle.
                bind.imageFullScreenViewpager.getGlobalVisibleRect(rect)
                if(rect.contains(rawX, rawY)) {
                    // The 300 ms delay gives onDoubleTap time to remove this toggle before it
                    // runs.
                    mHandler.postDelayed({
                        isExpand = !isExpand
                        if (!isExpand) {
                            bind.appbarContainer.visibility = View.GONE
                            bind.imageInfoContainer.visibility = View.GONE
                            hideStatusNavigation()
                        } else {
                            bind.appbarContainer.visibility = View.VISIBLE
                            if (enableDownload) {
                                bind.imageInfoContainer.visibility = View.VISIBLE
                            } else {
                                // Mirrors the onCreate visibility rule; without both fields the
                                // panel stays GONE from the earlier collapse.
                                if (!writerName.isNullOrEmpty() && !writtenDate.isNullOrEmpty()) {
                                    bind.imageInfoContainer.visibility = View.VISIBLE
                                }
                            }
                            showStatusNavigation()
                        }
                    }, 300L)
                }

                super.onSingleTapUp(e)
            }
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Clears every pending toggle on mHandler, so a double tap leaves the chrome
            // unchanged.
            mHandler.removeCallbacksAndMessages(null)
            return super.onDoubleTap(e)
        }
    }

    /**
     * The indicator is shown before the request starts, so a fast result still finds a dialog to
     * remove.
     */
    private fun downloadImage(uri: String) {
        executeIndicator()
        viewModel.downloadImage(uri)
    }

    /**
     * Returns null while finishing. Otherwise it builds a borderless, undimmed dialog whose box is
     * the screen width minus 60dp; for example 1080 px at density 3 gives 900 px.
     */
    private fun getIndicator(): AppCompatDialog? {
        if (this@ImageFullActivity.isFinishing) return null
        return AppCompatDialog(this@ImageFullActivity).apply {
            val binding =
                ViewImageDownloadIndicatorBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val width =
                resources.displayMetrics.widthPixels.toFloat() - resources.displayMetrics.density * 60

            setOnKeyListener { _, keyCode, event ->
                run {
                    // Only a back key release that was not cancelled acts, and it cancels a
                    // pending view model call. The listener returns false, while
                    // setCancelable(false) keeps the dialog open, so removal is left to
                    // removeIndicator.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            if (event.isCanceled) {
                                return@setOnKeyListener false
                            }
                            if (viewModel.isPending())
                                viewModel.cancelCall()
                        }
                    }
                }
                false
            }

            binding.indicatorContainer.layoutParams = FrameLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setDimAmount(0.0f)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.windowAnimations = R.style.ProgressDialogAnimation
            }

            // 터치해도 disMiss되지 않도록 false처리
            setCancelable(false)

            binding.indicator.run {
                startAnimation()
            }
        }
    }

    /**
     * While finishing it only tears down. Otherwise it shows one dialog and schedules
     * removeIndicator after 7000 ms as a fallback. Caught exceptions are only printed, and dialog
     * may stay assigned.
     */
    private fun executeIndicator() {
        if (this@ImageFullActivity.isFinishing) {
            if(dialog != null) {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            }
            dialog = null
            return
        }
        if (dialog != null) return

        try {
            dialog = getIndicator()
            if (dialog != null) {
                if (dialog?.isShowing == true) return
                if (this@ImageFullActivity.isFinishing) return
                dialog?.show()
                handler.postDelayed({
                    removeIndicator()
                }, 7000)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While finishing it dismisses and forgets the dialog. Otherwise it dismisses any showing
     * dialog, then always nulls it and clears the timeout, so a later executeIndicator can show a
     * fresh one.
     */
    private fun removeIndicator() {
        if (this@ImageFullActivity.isFinishing) {
            if(dialog != null) {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }
            }
            dialog = null
            return
        }

        dialog?.let { indicator ->
            try {
                if (indicator.isShowing) {
                    indicator.dismiss()
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dialog = null
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    /**
     * Records the selected page for downloads and refreshes the counter only when it is visible,
     * which means more than one image.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
            if (bind.pageIndicator.visibility != View.GONE) {
                bind.pageIndicator.text = "${position + 1} / ${profileImagePathsList?.size ?: ""}"
            }
        }
    }

}
