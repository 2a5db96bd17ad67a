package com.lornera.lornera_android.core.ui

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A wrapper for [ViewPager2] that provides various helpful methods
 *
 * ## fixedMaxHeight (default = false):
 * When enabled, the height of the pages container is changed automatically
 * to the tallest measured page (see updatePagerFixHeightForChild).
 *
 * ## offScreenPageLimit (default = the ViewPager2 value):
 * Setting it calls [ViewPager2.setOffscreenPageLimit]
 *
 * ## pageMargin (default = 0):
 * Adds a [MarginPageTransformer] with the given margin.
 *
 * ## indicatorPageChangeListener (default = null):
 * A listener for the indicator to communicate with this class.
 * ### Use Cases:
 * 1. To update indicator when page has scrolled [onIndicatorProgress]
 * 2. To update indicator when page was selected.
 *
 * ## overScrollMode (default = OVER_SCROLL_ALWAYS):
 * The over-scroll mode for this view.
 *
 */
open class WrapViewPager : FrameLayout {

    // region Properties

    val viewPager2: ViewPager2 by lazy {
        ViewPager2(context).apply {
            // disable clipping for the viewPager2 itself
            clipToPadding = false
            clipChildren = false

            // disable clipping for the recyclerView inside the viewPager2
            (getChildAt(0) as? RecyclerView)?.apply {
                clipToPadding = false
                clipChildren = false
            }
        }
    }

    /**
     * The [BaseAdapter] adapter used in this Viewpager.
     */
    var adapter: BaseAdapter<*, *>? = null
        set(value) {
            field = value
            // Any negative value lets the first measured page of the new adapter become the
            // maximum.
            maxHeight = -10
            viewPager2.adapter = value

            // Starting near the middle of the position range leaves pages on both sides to scroll
            // to.
            if (isInfinite)
                adjustCenter()
        }

    val isInfinite
        get() = adapter?.isInfinite ?: false

    val itemCount
        get() = adapter?.realItemCount ?: 0

    private val transformer: CompositePageTransformer by lazy { CompositePageTransformer() }

    /**
     * Will call [ViewPager2.setOffscreenPageLimit]
     */
    var offScreenPageLimit: Int = viewPager2.offscreenPageLimit
        set(value) {
            field = value
            viewPager2.setOffscreenPageLimit(value)
        }

    var currentItem: Int = 0
        get() = viewPager2.currentItem
        set(value) {
            field = value
            // Posted so the change runs after pending layout. The getter reads viewPager2, so it
            // returns the old index until the post runs.
            viewPager2.post {
                viewPager2.setCurrentItem(value)
            }
        }

    /**
     * Fixed max height for Wrap Height
     * - When true, a transformer that adjusts the height to the tallest page is added on attach.
     */
    private var fixedMaxHeight: Boolean = false
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    private var marginPageTransformer: MarginPageTransformer? = null
    var pageMargin: Float = 0f
        set(value) {
            field = value
            // Remove the old margin transformer
            marginPageTransformer?.let { transformer.removeTransformer(it) }

            // Add the new margin transformer
            marginPageTransformer = MarginPageTransformer(value.toInt()).also {
                transformer.addTransformer(it)
            }

            // The composite is set again so the pager applies the updated set of transformers.
            viewPager2.setPageTransformer(transformer)
        }

    private var adjustViewHeightTransformer: ViewPager2.PageTransformer? = null

    private var indicatorPageChangeListener: IndicatorPageChangeListener? = null

    fun setIndicatorPageChangeListener(listener: IndicatorPageChangeListener?) {
        indicatorPageChangeListener = listener
    }

    var autoScrollInterval: Int = 1000
        set(value) {
            field = value
            val job = autoScrollJob
            // resumeAutoScroll returns early while a job is active, so the job is cancelled first
            // to restart with the new interval.
            if (job != null && job.isActive) {
                pauseAutoScroll()
                resumeAutoScroll()
            }
        }

    private var autoScrollJob: Job? = null

    private var maxHeight: Int = RecyclerView.NO_ID.toInt()

    // endregion
    // region Methods

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // A secondary constructor body runs after the init block, so fixedMaxHeight is set here
        // before the view can be attached and read it.
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initAttrs(context, attributeSet, defStyle)
    }

    /**
     *  Set [CurrentItem][ViewPager2.setCurrentItem]
     */
    fun setCurrentItem(
        item: Int,
        smoothScroll: Boolean,
    ) {
        viewPager2.setCurrentItem(item, smoothScroll)
    }

    /**
     * Scrolls to [item] animated with a chosen duration
     *
     * @param item The index of the item to which would like to scroll.
     * @param duration The duration for the animation of [ViewPager2.fakeDragBy] over time to another.
     * @param interpolator The interpolator used during transition animation (on [ValueAnimator]).
     * @param pagePxWidth The width of the current view, should be the full width of the item without padding/margin.
     */
    fun setCurrentItemWithDuration(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = width,
    ) {
        var previousValue = 0

        // Page width times the page distance, e.g. 1080 px from page 2 to 4 is 2160 px. A negative
        // distance drags backwards.
        val pxToDrag: Int = pagePxWidth * (item - currentItem)
        val animator = ValueAnimator.ofInt(0, pxToDrag)

        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val currentValue = valueAnimator.animatedValue as Int
            // Only the change since the last frame is dragged, so the total fake drag adds up to
            // pxToDrag.
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // A negative drag moves forward, like a finger swiping left.
            viewPager2.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // fakeDragBy only has an effect between beginFakeDrag and endFakeDrag, so the drag
                // starts with the animation.
                viewPager2.beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                viewPager2.endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    /**
     * For attaching tabLayout to this viewPager2.
     *
     * @param layout The tabLayout to attach.
     * @param completion An optional function that is triggered upon the tabItem creation.
     */
    fun setupWithTabLayout(
        layout: TabLayout,
        completion: ((tab: TabLayout.Tab, position: Int) -> Unit)? = null,
    ) {
        TabLayoutMediator(layout, viewPager2) { itemTab, position ->
            completion?.invoke(itemTab, position)
        }.attach()
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
        context.obtainStyledAttributes(attributeSet, R.styleable.WrapViewPager, defStyle, 0).apply {
            try {
                // Set ViewPager2 properties from xml attributes
                viewPager2.getChildAt(0)?.let {
                    if (it is RecyclerView) {
                        // Scrolling happens in the inner RecyclerView, so the over-scroll mode is
                        // applied there.
                        it.overScrollMode = getInt(0, View.OVER_SCROLL_ALWAYS)
                    }
                }

                // Custom properties for this wrapper only
                autoScrollInterval = getInt(1, 1000)
                fixedMaxHeight = getBoolean(2, false)
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }
    }

    private fun updatePagerFixHeightForChild(view: View, parentView: ViewGroup) {
        view.post {
            // The view is measured inside post so its width has been laid out. Exact width with
            // unspecified height gives the page's natural height.
            val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)

            val newMaxHeight = maxOf(maxHeight, view.measuredHeight)
            // maxHeight only grows, so the container never shrinks to a shorter page until
            // maxHeight is reset.
            if (newMaxHeight > maxHeight) {
                maxHeight = newMaxHeight
            }

            // fixed the maxHeight until a higher height value has been found
            if (parentView.layoutParams.height == maxHeight)
                return@post

            parentView.layoutParams = parentView.layoutParams.apply { height = maxHeight }
        }
    }

    // endregion
    // region Helper Methods

    private fun adjustCenter() {
        val adapter = viewPager2.adapter as? BaseAdapter<*, *> ?: return
        val itemCount = adapter.realItemCount
        // half is ceil(2147483647 / 2.0) = 1073741824. Subtracting half % itemCount makes the
        // target a multiple of the real item count, e.g. 3 items gives 1073741824 - 1 =
        // 1073741823.
        val half = Math.ceil(Int.MAX_VALUE / 2.0).toInt()
        var toCenter = half
        try {
            // With zero real items, % throws ArithmeticException and the target stays at half.
            toCenter = half - half % itemCount
        } catch (ex: ArithmeticException) {
        }
        viewPager2.setCurrentItem(toCenter, false)
    }

    fun pauseAutoScroll() {
        autoScrollJob?.cancel()
    }

    fun resumeAutoScroll() {
        if (autoScrollJob?.isActive == true)
            return
        if (adapter == null)
            return

        // Without a lifecycle owner in the view tree, auto-scroll never starts.
        val lifecycleOwner = findViewTreeLifecycleOwner()
            ?: return

        autoScrollJob = lifecycleOwner.lifecycleScope.launch {
            // The loop is suspended below RESUMED and starts again from the top on each resume.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    if (!isActive)
                        break

                    if (adapter == null) {
                        cancel()
                        break
                    }

                    if (!viewPager2.isAttachedToWindow) {
                        cancel()
                        break
                    }

                    delay(autoScrollInterval.toLong())

                    // Uses the adapter's pager positions, not realItemCount. A value above 0 means
                    // at least two pages.
                    val lastPosition = (adapter?.itemCount ?: 0) - 1
                    if (lastPosition > 0) {
                        if (currentItem + 1 > lastPosition) {
                            if (isInfinite) {
                                adjustCenter()
                            } else {
                                currentItem = 0
                            }

                            // After the reset jump, one more interval passes before the next step.
                            delay(autoScrollInterval.toLong())
                        }

                        currentItem = (currentItem + 1)
                    }
                }
            }
        }
    }

    // endregion
    // region Inner classes

    /**
     * A listener for the indicator to communicate with this class.
     */
    interface IndicatorPageChangeListener {
        /**
         * When viewPager scrolled and progress moved.
         *
         * @param selectingPosition Def real position of current progression.
         * @param progress Def 0.0 - 1.0
         */
        fun onIndicatorProgress(selectingPosition: Int, progress: Float)

        /**
         * When viewPager page was changed.
         *
         * @param newIndicatorPosition Def real position.
         */
        fun onIndicatorPageChange(newIndicatorPosition: Int)
    }

    /**
     * The [ViewPager2] page change callback
     */
    private val pageListener: PageListener by lazy { PageListener() }

    private inner class PageListener : ViewPager2.OnPageChangeCallback() {
        private val listener = ViewTreeObserver.OnGlobalLayoutListener { }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPx)
            // region start PageIndicator

            adapter?.getRealPosition(position)?.let { realPosition ->
                val positionOffsetFixed = when {
                    // Offsets are clamped to 0..1 before they reach the indicator.
                    positionOffset < 0 -> 0f
                    positionOffset > 1 -> 1f
                    else -> positionOffset
                }
                indicatorPageChangeListener?.onIndicatorProgress(realPosition, positionOffsetFixed)
            }
            // endregion
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            adapter?.getRealPosition(position)?.let {
                indicatorPageChangeListener?.onIndicatorPageChange(it)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING -> pauseAutoScroll()
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // A null job does not count as inactive, so idle only restarts auto-scroll
                    // that was running before and was paused.
                    if (autoScrollJob?.isActive == false) {
                        resumeAutoScroll()
                    }
                }
            }
        }
    }

    private inner class AdjustViewHeightTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val recyclerView = viewPager2.getChildAt(0) as? RecyclerView ?: return
            // transformPage runs for pages as they scroll, so every page that comes into view gets
            // measured against the current maximum.
            updatePagerFixHeightForChild(page, recyclerView)
        }
    }

    init {
        if (!isAttachedToWindow) {
            // Pause auto scroll and reset maxHeight if not attached to window
            maxHeight = RecyclerView.NO_ID.toInt()
            pauseAutoScroll()

            viewPager2.unregisterOnPageChangeCallback(pageListener)

            // Remove the view height adjustment transformer
            adjustViewHeightTransformer?.let {
                transformer.removeTransformer(it)
                adjustViewHeightTransformer = null
            }

            // Remove the margin transformer
            marginPageTransformer?.let {
                transformer.removeTransformer(it)
                marginPageTransformer = null
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit

                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    doDetachedFromWindow()
                }
            })
        }

        if (isAttachedToWindow) {
            doAttachedToWindow()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    doAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    doDetachedFromWindow()
                }
            })
        }

        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun doAttachedToWindow() {
        adapter?.let { adapter ->
            adapter.getRealPosition(currentItem).let {
                indicatorPageChangeListener?.onIndicatorPageChange(it)
            }
        }

        viewPager2.registerOnPageChangeCallback(pageListener)

        // The height transformer is created only when fixedMaxHeight is true at attach time.
        if (adjustViewHeightTransformer == null && fixedMaxHeight) {
            adjustViewHeightTransformer = AdjustViewHeightTransformer()
        }

        adjustViewHeightTransformer?.let { transformer.addTransformer(it) }
        if (marginPageTransformer == null && pageMargin != 0f) {
            marginPageTransformer = MarginPageTransformer(pageMargin.toInt())
        }
        marginPageTransformer?.let { transformer.addTransformer(it) }
        // Transformers are added before the composite is set so the pager picks them up.
        viewPager2.setPageTransformer(transformer)
    }

    private fun doDetachedFromWindow() {
        // A fresh maxHeight lets heights be measured again after the next attach.
        maxHeight = RecyclerView.NO_ID.toInt()
        pauseAutoScroll()

        viewPager2.unregisterOnPageChangeCallback(pageListener)

        // Remove the view height adjustment transformer
        adjustViewHeightTransformer?.let {
            // Removed here so the next attach does not add a second copy to the composite.
            transformer.removeTransformer(it)
            adjustViewHeightTransformer = null
        }

        // Remove the margin transformer
        marginPageTransformer?.let {
            transformer.removeTransformer(it)
            marginPageTransformer = null
        }
    }

    // endregion
}
