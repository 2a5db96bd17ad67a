/*
 * An image view that loads an ad image and reports an exposure through onExposedAds when the
 * middle third of the view lies within a scrolling ancestor's on-screen bounds. Reports are
 * limited to one every ten minutes. On layout it walks up the parent chain, finds a ScrollView,
 * NestedScrollView or RecyclerView, and attaches a single scroll listener, which is removed when
 * the view detaches. Setting adsInfo loads the image and checks exposure right away if layout is
 * done, or after the next layout change if not. Every path shares lastExposedTimestamp and passes
 * through overUpdateDiffTime before invoking the callback.
 */
package com.lornera.lornera_android.core.ui.ad.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.AdsInfo
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.ViewUtils

class AdsImageView : WrapCompatImageView {
    /**
     * The minimum gap between two exposure callbacks is 10 * 60 * 1000 = 600,000 ms, which is ten
     * minutes.
     */
    private val UPDATE_DIFF_TIME = 10 * 60 * 1000L
    /**
     * A value of 0 means nothing has been reported yet, so the current time minus 0 is far past
     * the gap and the first visible check fires.
     */
    private var lastExposedTimestamp = 0L
    /**
     * These three ancestor fields are cleared and refilled by each ancestor search in onLayout,
     * and exposure checks read them.
     */
    private var scrollView: ScrollView? = null
    private var nestedScrollView: NestedScrollView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * This holds the listener registered on a ScrollView's or NestedScrollView's ViewTreeObserver.
     * While it is non-null, onLayout skips the ancestor search.
     */
    private var viewTreeObserver: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * This is the RecyclerView counterpart of viewTreeObserver, and it blocks a repeat search in
     * the same way.
     */
    private var recyclerViewScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * While this is null, overUpdateDiffTime returns false, so no exposure is reported. Set it
     * before adsInfo, or the immediate check made when adsInfo is set cannot fire.
     */
    var onExposedAds: ((AdsInfo?) -> Unit)? = null
        set(value) {
            field = value
        }
    /**
     * This resource is shown when adsInfo is set to null, and it defaults to 0.
     */
    var emptyImageId = 0
    var adsInfo: AdsInfo? = null
        set(value) {
            // The field is stored before _setAdsInfo runs so that overUpdateDiffTime sees the new
            // non-null value during the immediate exposure check.
            field = value
            _setAdsInfo(value)
        }


    constructor(context: Context) : super(context) {
        // This constructor has no attributes, so it only registers detach cleanup and does not
        // call init.
        this.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // The listener fields are nulled on detach, so the next onLayout after a reattach
            // searches the parent chain again and registers fresh listeners.
            override fun onViewDetachedFromWindow(v: View) {

                // 스크롤 리스너 remove 처리
                if (viewTreeObserver != null) {
                    // Both observers are asked to remove the listener, but only the one chosen in
                    // onLayout ever had it added.
                    nestedScrollView?.viewTreeObserver?.removeOnScrollChangedListener(viewTreeObserver)
                    scrollView?.viewTreeObserver?.removeOnScrollChangedListener(viewTreeObserver!!)
                    viewTreeObserver = null
                }

                // 리사이클러 뷰 스크롤 리스너 remove 처리
                if (recyclerViewScrollListener != null) {
                    recyclerView?.removeOnScrollListener(recyclerViewScrollListener!!)
                    recyclerViewScrollListener = null
                }
            }
        })
    }

    /**
     * This constructor registers the same detach cleanup, then reads attributes through init.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {

                // 스크롤 리스너 remove 처리
                if (viewTreeObserver != null) {
                    nestedScrollView?.viewTreeObserver?.removeOnScrollChangedListener(viewTreeObserver)
                    scrollView?.viewTreeObserver?.removeOnScrollChangedListener(viewTreeObserver!!)
                    viewTreeObserver = null
                }

                // 리사이클러 뷰 스크롤 리스너 remove 처리
                if (recyclerViewScrollListener != null) {
                    recyclerView?.removeOnScrollListener(recyclerViewScrollListener!!)
                    recyclerViewScrollListener = null
                }
            }
        })
        init(context, attributeSet, 0)
    }

    /**
     * This constructor does the same as the two-argument one and also passes the default style
     * attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {

                // 스크롤 리스너 remove 처리
                if (viewTreeObserver != null) {
                    nestedScrollView?.viewTreeObserver?.removeOnScrollChangedListener(viewTreeObserver)
                    scrollView?.viewTreeObserver?.removeOnScrollChangedListener(viewTreeObserver!!)
                    viewTreeObserver = null
                }

                // 리사이클러 뷰 스크롤 리스너 remove 처리
                if (recyclerViewScrollListener != null) {
                    recyclerView?.removeOnScrollListener(recyclerViewScrollListener!!)
                    recyclerViewScrollListener = null
                }
            }
        })
        init(context, attributeSet, defStyleAttr)
    }

    private fun init(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        initAttrs(context, attributeSet, defStyle)
    }

    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        // When no attributes are given there is nothing to read.
        if (attributeSet == null) return
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.AdsImageView, defStyle, 0)
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The ancestor search runs only until a scroll listener is attached. Without one, it walks
        // the parent chain again on every layout.
        if (viewTreeObserver == null && recyclerViewScrollListener == null) {
            // Clearing the fields first keeps ancestors found in an earlier parent chain from
            // surviving into this search.
            scrollView = null
            nestedScrollView = null
            recyclerView = null
            findParentView(parent)
            // A ScrollView takes priority, then a NestedScrollView, then a RecyclerView, and only
            // one listener is attached even when several kinds are found.
            if (scrollView != null) {
                setScrollViewListener()
            } else if (nestedScrollView != null) {
                setNestedScrollViewListener()
            } else if (recyclerView != null) {
                setRecyclerViewListener()
            }
        }
    }

    /**
     * The walk recurses to the root, and a later match of the same type overwrites an earlier one,
     * so the outermost ancestor of each type is kept. For example, a RecyclerView inside a
     * NestedScrollView sets both fields, and onLayout picks the NestedScrollView.
     */
    private fun findParentView(view: ViewParent?) {
        if (view == null) return
        if (view is ScrollView) scrollView = view
        if (view is NestedScrollView) nestedScrollView = view
        if (view is RecyclerView) recyclerView = view
        findParentView(view.parent)
    }

    /*
    * ScrollView 스크롤 대응
    */
    private fun setScrollViewListener() {
        scrollView?.also { scrollView ->
            viewTreeObserver = ViewTreeObserver.OnScrollChangedListener {
                if (isVisibleInScreen(scrollView) && overUpdateDiffTime()) {
                    // The timestamp is updated before invoking the callback, so further scroll
                    // events within ten minutes are gated off.
                    lastExposedTimestamp = System.currentTimeMillis()
                    onExposedAds?.invoke(adsInfo)
                }
            }
            // The listener goes on the scroll view's ViewTreeObserver, so it is called for scroll
            // changes reported through that tree.
            scrollView.viewTreeObserver.addOnScrollChangedListener(viewTreeObserver)
        }
    }

    /*
    * NestedScrollView 스크롤 대응
    */
    private fun setNestedScrollViewListener() {
        nestedScrollView?.let { nestedScrollView ->
            viewTreeObserver = ViewTreeObserver.OnScrollChangedListener {
                if (isVisibleInScreen(nestedScrollView) && overUpdateDiffTime()) {
                    lastExposedTimestamp = System.currentTimeMillis()
                    onExposedAds?.invoke(adsInfo)
                }
            }
            nestedScrollView.viewTreeObserver?.addOnScrollChangedListener(viewTreeObserver)
        }
    }

    /*
    * RecyclerView 스크롤 대응
    */
    private fun setRecyclerViewListener() {
        recyclerView?.let { recyclerView ->
            recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
                // A change in scroll state does not trigger an exposure check; only onScrolled
                // does.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The check runs on each onScrolled call, and the ten-minute gate keeps
                    // repeated calls from reporting again.
                    if (isVisibleInScreen(recyclerView) && overUpdateDiffTime()) {
                        lastExposedTimestamp = System.currentTimeMillis()
                        onExposedAds?.invoke(adsInfo)
                    }
                }
            }
            recyclerViewScrollListener?.let { recyclerView.addOnScrollListener(it) }
        }
    }

    // 뷰의 위아래 1/3을 제외한 영역의 위쪽 또는 아래쪽 끝이 부모 뷰 영역 안에 있는지 확인
    private fun isVisibleInScreen(parentView: View): Boolean {
        // The lazy delegates compute each screen rect only when it is first read, so the
        // bottom-edge check reuses rects already computed for the top-edge check.
        val parentViewRectOnScreen by lazy { ViewUtils.calculateRectOnScreen(parentView) }
        val viewRectOnScreen by lazy {
            ViewUtils.calculateRectOnScreen(this)
                .also { rect: Rect ->
                    val heightDiff = (height / 3f).toInt()
                    rect.top += heightDiff
                    rect.bottom -= heightDiff
                }
        }
        // The view counts as visible when the top edge of the trimmed rect lies within the
        // parent's screen rect, including the boundaries. Otherwise the bottom edge is tested the
        // same way.
        return if (viewRectOnScreen.top >= parentViewRectOnScreen.top && viewRectOnScreen.top <= parentViewRectOnScreen.bottom) {
            true
        } else {
            viewRectOnScreen.bottom >= parentViewRectOnScreen.top && viewRectOnScreen.bottom <= parentViewRectOnScreen.bottom
        }
    }


    /**
     * For null, resetting the timestamp to 0 lets the next ad report at once, and clearing
     * onExposedAds stops any pending layout check from reporting.
     */
    private fun _setAdsInfo(info: AdsInfo?) {
        if (info == null) {
            lastExposedTimestamp = 0L
            setImageResource(emptyImageId)
            onExposedAds = null
            return
        }
        // The image is loaded for the new ad before its exposure is checked.
        ImageUtils.setImageIntoView(context, info.imageUrl, this)

        if (isLaidOut && !isLayoutRequested) { // layout이 완료된 경우 바로 노출 여부 확인, 아니면 layout 이후에 확인
            // This uses the same ancestor priority as onLayout. If no ancestor has been found yet,
            // no check is made here.
            if (scrollView != null) {
                scrollView?.let { scrollView ->
                    if (isVisibleInScreen(scrollView) && overUpdateDiffTime()) {
                        lastExposedTimestamp = System.currentTimeMillis()
                        // Here info is the same object as the adsInfo field, because the setter
                        // stores the field before calling this method.
                        onExposedAds?.invoke(info)
                    }
                }
            } else if (nestedScrollView != null) {
                nestedScrollView?.let { nestedScrollView ->
                    if (isVisibleInScreen(nestedScrollView) && overUpdateDiffTime()) {
                        lastExposedTimestamp = System.currentTimeMillis()
                        onExposedAds?.invoke(info)
                    }
                }
            } else if (recyclerView != null) {
                recyclerView?.let { recyclerView ->
                    if (isVisibleInScreen(recyclerView) && overUpdateDiffTime()) {
                        lastExposedTimestamp = System.currentTimeMillis()
                        onExposedAds?.invoke(info)
                    }
                }
            }
        } else {
            // Each call while layout is pending adds its own one-shot listener, and each listener
            // captures its own info.
            addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // The listener removes itself first, so only the first layout change after
                        // setting the ad runs this check.
                        view.removeOnLayoutChangeListener(this)
                        // Layout change listeners are called after onLayout, so by this point
                        // onLayout has already filled the ancestor fields for this pass.
                        if (scrollView != null) {
                            scrollView?.let { scrollView ->
                                if (isVisibleInScreen(scrollView) && overUpdateDiffTime()) {
                                    lastExposedTimestamp = System.currentTimeMillis()
                                    onExposedAds?.invoke(info)
                                }
                            }
                        } else if (nestedScrollView != null) {
                            nestedScrollView?.let { nestedScrollView ->
                                if (isVisibleInScreen(nestedScrollView) && overUpdateDiffTime()) {
                                    lastExposedTimestamp = System.currentTimeMillis()
                                    onExposedAds?.invoke(info)
                                }
                            }

                        } else if (recyclerView != null) {
                            recyclerView?.let { recyclerView ->
                                if (isVisibleInScreen(recyclerView) && overUpdateDiffTime()) {
                                    lastExposedTimestamp = System.currentTimeMillis()
                                    onExposedAds?.invoke(info)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * This replaces the reference time for the gate. Passing the current time suppresses reports
     * for the next ten minutes, and passing 0 lets the next visible check report.
     */
    fun updateLastExposedTimestamp(timeMils: Long) {
        lastExposedTimestamp = timeMils
    }

    private fun overUpdateDiffTime(): Boolean {
        // As an example, with the last report at 1,000,000 and now at 1,500,000, the difference of
        // 500,000 is not above 600,000, so the result is false. At 1,600,001 it is true, because
        // the comparison is strictly greater.
        return adsInfo != null && onExposedAds != null && System.currentTimeMillis() - lastExposedTimestamp > UPDATE_DIFF_TIME
    }
}
