/*
 * Collects view helpers used across the app: screen-height math, shimmer shutdown, image and mask
 * views for chats, lookups of touchable and scrolling views, scroll-distance measurements, and
 * factories that turn a chat custom type into a view. Most helpers take a nullable Context or View
 * and return 0, false, null or the input list when it is null. Chat custom views report user
 * actions back through one listener as an integer code plus an optional payload, so the caller
 * must map those codes to actions. Screen rectangles come from measured sizes, so the distance
 * helpers only give useful numbers after layout.
 */
package com.lornera.lornera_android.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.window.layout.WindowMetricsCalculator
import com.airbnb.lottie.LottieDrawable
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.CustomChatVideoCallInfo
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.ShimmerLayout
import com.lornera.lornera_android.core.ui.SplitImageView
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.chat_custom_view.model.CustomChatContractInfoModel
import com.lornera.lornera_android.core.ui.chat_custom_view.view.ChatContractInfoView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewChatCustomContractInfoLoadBinding
import com.lornera.lornera_android.databinding.ViewChatCustomUnsupportedBinding
import com.lornera.lornera_android.databinding.ViewCustomChatVideoBinding
import com.lornera.lornera_android.databinding.ViewDenialChatItemBinding
import kotlin.math.absoluteValue

object ViewUtils {
    // 1. 기기의 전체 높이를 구한다.
    // 2. 기기의 상태바와 네비게이션바의 높이를 구한다.
    // 3. 1에서 얻은 높이를 2에서 얻은 높이와 합산한 후 뺀다.
    /**
     * 가용 높이 구하기
     */
    fun getApplicationHeight(activity: Activity?): Int {
        // Returns 0 for a missing or finishing activity rather than reading metrics from a window
        // that is being torn down.
        if (activity == null || activity.isFinishing) {
            return 0
        }

        val windowMetricsCalculator = WindowMetricsCalculator.getOrCreate()
        // From Android 11 the current window bounds are used; older versions fall back to the
        // maximum window bounds, which is what the library can compute there.
        val currentWindowMetrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            windowMetricsCalculator.computeCurrentWindowMetrics(activity)
        else windowMetricsCalculator.computeMaximumWindowMetrics(activity)
        // 기기의 상태바와 네비게이션바의 높이를 구한다.
        // Android 11 버전 이상은 아래의 방식으로 구한다.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Insets are read ignoring visibility, so hidden system bars still count; only top
            // plus bottom is used, for example bounds 2400 with insets 80 and 48 gives 2272.
            activity.windowManager.currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()).let { insets ->
                    insets.top + insets.bottom
                }
        } else {
            // Below Android 11 the bar heights come from the platform dimen resources instead of
            // insets.
            val statusBarHeight = getStatusBarHeight(activity)
            val navigationBartHeight = getNavigationBarHeight(activity)
            statusBarHeight + navigationBartHeight
        }

        return currentWindowMetrics.bounds.height() - height
    }


    fun stopChildShimmer(
        vg: ViewGroup?,
        enableAnimation: Boolean = true
    ) {
        // Walks the tree depth first and stops each ShimmerLayout it finds; it does not descend
        // into a ShimmerLayout, and plain leaf views are skipped.
        if (vg == null || vg.childCount == 0) return
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            if (child !is ViewGroup || child is ShimmerLayout) {
                if (child is ShimmerLayout) {
                    child.stopShimmer(
                       enableAnimation = enableAnimation
                    )
                }
            } else {
                stopChildShimmer(child, enableAnimation)
            }
        }
    }

    fun getImageView(
        context: Context,
        width: Int?,
        height: Int?
    ): WrapCompatImageView {
        // A null width means full width with adjustViewBounds, so the height follows the image's
        // aspect ratio; a given width crops to fill the fixed box instead.
        val imageView = WrapCompatImageView(context)
        imageView.layoutParams = LinearLayoutCompat.LayoutParams(
            width ?: LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            height ?: LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        if (width == null) {
            imageView.adjustViewBounds = true
        } else {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return imageView
    }

    fun getMaskImageView(
        context: Context,
        imageView: ImageView,
        imageCount: Int,
        width: Int?,
        height: Int?
    ): FrameLayout {
        // Children are added image, mask, then label, so the count label draws above the darkening
        // mask, which draws above the image.
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameLayout.addView(imageView)
        val maskView = View(context)
        // The mask and label share the given size, or fill the frame when a side is null, so they
        // cover the image exactly when the same width and height were used for it.
        maskView.layoutParams = FrameLayout.LayoutParams(
            width ?: FrameLayout.LayoutParams.MATCH_PARENT,
            height ?: FrameLayout.LayoutParams.MATCH_PARENT
        )
        maskView.setBackgroundColor(Color.parseColor("#80000000"))
        frameLayout.addView(maskView)
        val textView = VectorDrawableTextView(context)
        textView.layoutParams = FrameLayout.LayoutParams(
            width ?: FrameLayout.LayoutParams.MATCH_PARENT,
            height ?: FrameLayout.LayoutParams.MATCH_PARENT
        )
        textView.text = "+${imageCount}장"
        textView.setTextColor(Color.parseColor("#ffffff"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        textView.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
        textView.gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
        textView.includeFontPadding = false
        frameLayout.addView(textView)
        return frameLayout
    }

    /**
     * 앱 내부의 하단바 높이 구하기
     */
    fun getNavigationBarHeight(context: Context?) = if (context == null) {
        0
    } else {
        // getIdentifier returns 0 when the platform has no such dimen, and that case yields 0
        // rather than a lookup of resource 0.
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId <= 0) {
            0
        } else {
            context.resources.getDimensionPixelSize(resourceId)
        }
    }

    /**
     * 앱 내부의 상태바 높이 구하기
     */
    fun getStatusBarHeight(context: Context?) = if (context == null) {
        0
    } else {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId <= 0) {
            0
        } else {
            context.resources.getDimensionPixelSize(resourceId)
        }
    }

    /**
     * 하단 네비게이션바 영유 여부
     */
    fun showNavigationBar(context: Context?) = if (context == null) {
        false
    } else {
        // Reads the platform's boolean for whether an on-screen navigation bar is shown.
        val resourceId =
            context.resources.getIdentifier("config_showNavigationBar", "bool", "android")

        context.resources.getBoolean(resourceId)
    }

    fun getPreventViews(
        view: View?,
        searchList: List<View> = emptyList()
    ): List<View> {
        // An EditText is collected whatever its visibility; other views count only when visible, a
        // clickable one is collected without looking at its children, and a visible non-clickable
        // ViewGroup is searched child by child.
        if (view != null) {
            if (view is EditText) {
                return searchList + listOf(view)
            } else {
                if (view.visibility == View.VISIBLE) {
                    if (view.hasOnClickListeners()) {
                        return searchList + listOf(view)
                    } else if (view is ViewGroup) {
                        // Each child is searched with the same searchList and all the children's
                        // results are joined, so a ViewGroup returns only what its subtree yields.
                        val list = mutableListOf<View>()
                        for (i in 0 until view.childCount) {
                            val findView = view.getChildAt(i)
                            list.addAll(getPreventViews(findView, searchList))
                        }
                        return list
                    }
                }
            }
        }
        return searchList
    }

    /**
     * parent 스크롤 뷰 찾기
     */
    fun findParentScrollView(view: View?): Any? {
        // The view itself is checked before its parents, so passing a ScrollView or
        // NestedScrollView returns it; the walk ends with null when the parent is not a View.
        if (view == null) {
            return null
        }
        if (view is NestedScrollView || view is ScrollView) {
            return view
        }

        return findParentScrollView(view.parent as? View)
    }

    /**
     * colorArrays and textColorArrays both hold 10 entries, so one index picks a matching pair
     * from them.
     */
    val colorArrays = arrayOf(
        "#ffeb94",
        "#ffa182",
        "#ff9696",
        "#ff9ccd",
        "#e8a8ff",
        "#cbd5e1",
        "#a2a2fc",
        "#78cbff",
        "#5be3de",
        "#8fdf81"
    )
    val textColorArrays = arrayOf(
        "#8b5500",
        "#932b1b",
        "#75171f",
        "#610071",
        "#41007e",
        "#0f172a",
        "#260f9a",
        "#02188e",
        "#01477f",
        "#014c3b"
    )

    /**
     * Result is |scrollTop − (scrollY + viewTop)| in screen pixels; for example a scroll view at
     * top 200, scrollY 300 and a view at top 500 gives |200 − 800| = 600.
     */
    fun computeDistanceToView(view: View, scrollView: ScrollView) =
        (calculateRectOnScreen(scrollView).top - (scrollView.scrollY + calculateRectOnScreen(view).top)).absoluteValue

    /**
     * Adds the view's height and the scroll view's measured height to the top distance.
     */
    fun computeDistanceToViewFromBottom(
        view: View,
        scrollVIew: ScrollView
    ): Int = (view.height + calculateRectOnScreen(scrollVIew).height()) + computeDistanceToView(
        view,
        scrollVIew
    )

    /**
     * Same formula as the ScrollView overload, for NestedScrollView.
     */
    fun computeDistanceToView(view: View, scrollVIew: NestedScrollView) =
        (calculateRectOnScreen(scrollVIew).top - (scrollVIew.scrollY + calculateRectOnScreen(view).top)).absoluteValue

    fun computeDistanceToViewFromBottom(
        view: View,
        scrollVIew: NestedScrollView
    ): Int = (view.height + calculateRectOnScreen(scrollVIew).height()) + computeDistanceToView(
        view,
        scrollVIew
    )

    /**
     * Builds the rectangle from the on-screen origin plus measured width and height, so it is
     * empty before the view has been measured.
     */
    fun calculateRectOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + view.measuredWidth,
            location[1] + view.measuredHeight)
    }

    fun getChatImageContainerView(
        context: Context?,
        paths: Array<String>,
        isPreview: Boolean
    ): SplitImageView? {
        return if (context == null) null
        else {
            // The split view fills its parent, and the paths and preview flag are handed straight
            // to setImages.
            SplitImageView(context).also { view ->
                view.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                view.setImages(paths, isPreview)
            }
        }
    }

    fun getChatCustomViewType(
        context: Context?,
        customType: String?,
        customData: String?,
        storedContractInfo: MutableMap<String, ContractInfoModel?>,
        listener:((Int, Any?) -> Unit)?
    ): View? {
        // Returns null when there is no context or no type, so the caller can skip adding a custom
        // view.
        if (context == null) {
            return null
        }
        if (customType.isNullOrEmpty()) {
            return null
        }
        return when (customType) {
            "contract_info" -> {
                if (customData.isNullOrEmpty()) return null
                // Payloads that are empty or fail to parse yield null rather than a placeholder
                // view.
                val data = GsonUtils().getParsedData(customData, CustomChatContractInfoModel::class.java) ?: return null

                // storedContractInfo has three states per key: absent means not yet requested,
                // present with null means the load finished without data, and a model means the
                // contract card can be shown.
                val key = "${data.contractType}_${data.contractIdx}"
                val contract = storedContractInfo[key]
                if (contract != null) {
                    // Clicks on the contract card report code 3 with the model, only while its
                    // status is 0.
                    return ChatContractInfoView(context).also { view ->
                        view.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        view.setData(contract)
                        view.setOnClickListener {
                            if (contract.status == 0) {
                                listener?.invoke(3, contract)
                            }
                        }
                    }
                }
                ViewChatCustomContractInfoLoadBinding.inflate(LayoutInflater.from(context)).also { binding ->
                    if (storedContractInfo.containsKey(key)) {
                        // Key present with a null value: the spinner is hidden and a refresh view
                        // is shown, and clicking reports code 5 with the parsed payload.
                        binding.refreshView.isVisible = true
                        binding.indicator.clearAnimation()
                        binding.indicator.isInvisible = true
                        binding.root.setOnClickListener {
                            listener?.invoke(5, data)
                        }
                    } else {
                        // Key absent: an endless loading animation plays and code 2 with the
                        // payload is reported right away, once per call to this factory.
                        binding.refreshView.isVisible = false
                        binding.indicator.isVisible = true
                        binding.indicator.repeatCount = LottieDrawable.INFINITE
                        binding.indicator.playAnimation()
                        listener?.invoke(2, data)
                    }
                }.root
            }
            "video_call" -> {
                if (customData.isNullOrEmpty()) return null
                val data = GsonUtils().getParsedData(customData, CustomChatVideoCallInfo::class.java) ?: return null
                // Inflated without a parent, so layout params are set by hand.
                ViewCustomChatVideoBinding.inflate(LayoutInflater.from(context), null, false).also { binding ->
                    binding.root.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.textView.text = when (data.status) {
                        "missed" -> {
                            "부재중 영상 통화"
                        }
                        "denied" -> {
                            "거절"
                        }
                        "ended" -> {
                            // Elapsed time is end minus established, treated as milliseconds; for
                            // example 3,725,000 gives 3725 s, hour 1, minute 62 % 60 = 2, second
                            // 5, shown as 01:02:05.
                            data.data?.let { callData ->
                                val callTimestamp = DateUtils.getTimeStampFromDate(callData.endTime) - DateUtils.getTimeStampFromDate(callData.establishedTime)
                                val hour = ((callTimestamp/1000)/3600).toInt()
                                val min = ((callTimestamp / 1000) / 60) % 60
                                val sec = ((callTimestamp / 1000) % 60)
                                val hFormat = String.format("%02d", hour)
                                val mFormat = String.format("%02d", min)
                                val sFormat = String.format("%02d", sec)
                                "$hFormat:$mFormat:$sFormat"
                            } ?: ""

                        }
                        else -> {
                            ""
                        }
                    }
                }.root
            }
            "denial_message" -> {
                // No payload is needed here; the stored user type decides whether the parent
                // caution text is visible, and the detail button reports code 0.
                val userType = UserType.getUserType(PreferenceUtils.getInt(context, "userType"))
                ViewDenialChatItemBinding.inflate(LayoutInflater.from(context), null, false).also { binding ->
                    binding.parentsCautionText.isVisible = userType == UserType.PARENT
                    binding.showDetail.setOnClickListener {
                        listener?.invoke(0, null)
                    }

                }.root
            }
            else -> {
                // Any other non-empty type gets a fallback view whose button reports code 4.
                ViewChatCustomUnsupportedBinding.inflate(LayoutInflater.from(context), null, false).also { binding ->
                    binding.goStoreButton.setOnClickListener {
                        listener?.invoke(4, null)
                    }
                }.root
            }
        }
    }

}
