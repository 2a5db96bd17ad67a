/*
 * A RecyclerView subclass that adds paging triggers, snap helpers, scaled flings, anchored smooth
 * scrolling and a tap-zone "picker mode". Paging state (sizePerPage and the two side ratios) is
 * read from XML attributes by the attribute-taking constructors. The scroll listener registered in
 * init uses that state to call loadListener with IS_TOP or IS_BOTTOM. Snap scrolling needs
 * setupSnapHelper to run first. Picker taps flow through dispatchTouchEvent into the picker
 * listener as one of the ACTION_* zones. With the Context-only constructor, no attributes are
 * read, so the field defaults (picker mode on, bottomSideRatio 0.5) stay in effect.
 */
package com.lornera.lornera_android.core.ui.recycler_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.animator.WrapRecyclerViewAnimator
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.model.MotionPointer

open class WrapRecyclerView : RecyclerView {

    /**
     * Tracks the touch position between down/move and up, so that picker mode can tell a tap from
     * a drag.
     */
    private val motionPointer by lazy { MotionPointer(0f, 0f) }
    /**
     * Multiplier applied only to vertical fling velocity in fling(); 1 leaves flings unchanged.
     */
    private var weight = 1F
    /**
     * Page size used to size the load-trigger windows; -1 means unset, and any scroll with a
     * loadListener set then throws.
     */
    var sizePerPage = -1
    var topSideRatio = 0F
    /**
     * Starts true, but initAttr replaces it with the XML value, which defaults to false when the
     * attribute is absent.
     */
    private var usePickerMode = true
    var bottomSideRatio = .5F
    /**
     * Picker tap callback that receives ACTION_ABOVE, ACTION_CENTER or ACTION_BOTTOM.
     */
    private var listener: ((Int) -> Unit)? = null
    /**
     * Written only through setupSnapHelper, which also attaches it to this view.
     */
    var snapHelper: SnapHelper? = null
        private set

    /**
     * Paging callback that receives IS_TOP or IS_BOTTOM; while the visible range stays inside a
     * trigger window, it can fire on every scroll callback, so it must tolerate repeat calls.
     */
    private var loadListener: ((Int) -> Unit)? = null

    fun setLoadListener(listener: ((Int) -> Unit)?) {
        loadListener = listener
    }

    init {
        // Requests the next page when the visible range gets close to either end of the list
        addOnScrollListener(object : OnScrollListener() {

            @Throws(Exception::class)
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val value = loadListener
                if (value != null) {
                    // A load listener requires sizePerPage, either from the wrap_recyclerView_size
                    // attribute or set directly; otherwise this exception escapes the scroll
                    // callback.
                    if (sizePerPage == -1) {
                        throw Exception("loadListener not null but size per page is null")
                    }

                    val ad = recyclerView.adapter
                    if (ad is BaseAdapter<*, *>) {
                        val lm = recyclerView.layoutManager
                        if (lm != null) {
                            // Only BaseAdapter adapters trigger paging, and the count leaves out
                            // the loading row, so an empty list never requests a page.
                            val totalItemCount = ad.getItemCountWithoutLoadingView()

                            if (totalItemCount == 0) return

                            // Despite its name, direction holds the last visible adapter position.
                            val direction = when (lm) {
                                is LinearLayoutManager -> lm.findLastVisibleItemPosition()
                                is GridLayoutManager -> lm.findLastVisibleItemPosition()
                                else -> -1
                            }

                            val firstVisibleItemPosition = when (lm) {
                                is LinearLayoutManager -> lm.findFirstVisibleItemPosition()
                                is GridLayoutManager -> lm.findFirstVisibleItemPosition()
                                else -> -1
                            }

                            // Checks continue if either end is known.
                            if (direction != -1 || firstVisibleItemPosition != -1) {
                                val stackFromEnd = when (lm) {
                                    is LinearLayoutManager -> lm.reverseLayout
                                    is GridLayoutManager -> lm.reverseLayout
                                    else -> false
                                }

                                // In a reversed layout the two ends swap meaning, so reaching the
                                // high positions reports IS_TOP and reaching the low ones reports
                                // IS_BOTTOM.
                                if (stackFromEnd) {
                                    var topJudge = (sizePerPage * bottomSideRatio).toInt()
                                    var bottomJudge = (sizePerPage * topSideRatio).toInt()
                                    if (direction >= totalItemCount - bottomJudge) {
                                        value.invoke(IS_TOP)
                                    } else {
                                        if (firstVisibleItemPosition <= topJudge) {
                                            value.invoke(IS_BOTTOM)
                                        }
                                    }
                                } else {
                                    var topJudge = (sizePerPage * bottomSideRatio).toInt()
                                    var bottomJudge = (sizePerPage * topSideRatio).toInt()
                                    // Example: sizePerPage 20, bottomSideRatio 0.5, topSideRatio 0
                                    // gives topJudge 10 and bottomJudge 0; with 50 items,
                                    // IS_BOTTOM fires once the last visible position is 40 or
                                    // more, otherwise IS_TOP fires only while position 0 is
                                    // visible.
                                    if (direction >= totalItemCount - topJudge) {
                                        value.invoke(IS_BOTTOM)
                                    } else {
                                        if (firstVisibleItemPosition <= bottomJudge) {
                                            value.invoke(IS_TOP)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
    }

    constructor(context: Context) : super(context) {
        // Turning off change animations makes notifyItemChanged rebind in place, without the
        // cross-fade between old and new holders.
        itemAnimator = WrapRecyclerViewAnimator().apply { supportsChangeAnimations = false }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        itemAnimator = WrapRecyclerViewAnimator().apply { supportsChangeAnimations = false }
        init(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        itemAnimator = WrapRecyclerViewAnimator().apply { supportsChangeAnimations = false }
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet, defStyle: Int) {
        initAttr(context, attrs, defStyle)
    }

    private fun initAttr(context: Context, attrs: AttributeSet, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.WrapRecyclerView, defStyle, 0)
            .apply {
                try {
                    // Each attribute falls back to its default when absent, so XML-inflated views
                    // get bottomSideRatio 0, not the field's 0.5.
                    sizePerPage = getInt(R.styleable.WrapRecyclerView_wrap_recyclerView_size, -1)
                    topSideRatio =
                        getFloat(R.styleable.WrapRecyclerView_wrap_recyclerView_topSideRatio, 0F)
                    bottomSideRatio =
                        getFloat(
                            R.styleable.WrapRecyclerView_wrap_recyclerView_bottomSideRatio,
                            0F
                        )

                    usePickerMode = getBoolean(R.styleable.WrapRecyclerView_use_picker_mode, false)
                } finally {
                    // TypedArray must be recycled even if reading fails, hence the finally.
                    recycle()
                }
            }
    }

    fun isEmpty(): Boolean {
        // A missing adapter counts as empty.
        if (adapter == null) return true

        return adapter!!.itemCount == 0
    }

    fun isNotEmpty(): Boolean = !isEmpty()

    fun notifyDateSetChanged() {
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
        }
    }

    fun setupSnapHelper(snapHelper: SnapHelper) {
        this.snapHelper = snapHelper
        // The helper is stored and attached in one step, so snapView and the snap-scroll methods
        // see the same helper that drives snapping.
        this.snapHelper!!.attachToRecyclerView(this)
    }

    fun setFlingWeight(weight: Float) {
        this.weight = weight
    }

    /**
     * Null when either the layout manager or the snap helper is missing; otherwise the helper's
     * current snap target.
     */
    val snapView: View? get() {
        if (layoutManager == null) {
            return null
        }

        snapHelper?.let {
            return it.findSnapView(layoutManager)
        }?:let {
            return null
        }
    }

    /**
     * position indexes the currently attached children, as returned by getChildAt, not adapter
     * positions. The work is posted, so the childCount check runs against the layout at that later
     * time. The distance is the [dx, dy] the helper needs to snap that child.
     */
    fun scrollByPositionWithSnap(position : Int){
        if(snapHelper != null && layoutManager != null){
            post {
                if(childCount > position){
                    val distance = snapHelper!!.calculateDistanceToFinalSnap(layoutManager!!, getChildAt(position))
                    if (distance != null) {
                        scrollBy(distance[0], distance[1])
                    }
                }
            }
        }
    }

    /**
     * Same lookup as scrollByPositionWithSnap, but the distance is animated instead of jumped.
     */
    fun smoothScrollByPositionWithSnap(position : Int){
        if(snapHelper != null && layoutManager != null){
            post {
                if(childCount > position){
                    val distance = snapHelper!!.calculateDistanceToFinalSnap(layoutManager!!, getChildAt(position))
                    if (distance != null) {
                        smoothScrollBy(distance[0], distance[1])
                    }
                }
            }
        }
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Example: weight 0.5 and velocityY 4000 fling with 2000, while horizontal velocity passes
        // through unchanged.
        return super.fling(velocityX, (velocityY * weight).toInt())
    }

    fun isScrollable(): Boolean {
        layoutManager?.let { it ->
            when (it) {
                is LinearLayoutManager -> {
                    // True while the final item is not fully visible; an empty list gives -1 on
                    // both sides and counts as not scrollable. Layout managers other than linear
                    // ones always report false.
                    return it.findLastCompletelyVisibleItemPosition() != it.itemCount - 1
                }
                else -> return false
            }
        } ?: return false
    }

    fun computeContentsHeight(): Int {
        // Total scrollable content height minus the visible extent, which is the largest vertical
        // scroll offset.
        return computeVerticalScrollRange() - computeVerticalScrollExtent()
    }

    fun setPickerMode(isPicker: Boolean) {
        usePickerMode = isPicker
    }

    fun setPickerActionListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * RecyclerView가 Anchor 위치로부터 일정 거리 이상으로 되어있을때
     * 이를 자연스럽게 보완해주는 함수
     *
     * 현재 위치와의 거리 추정치들 중에
     * 권장하는 위치 중에서 제일 작으면서 다음 이동시
     * 애니메이션 효과가 충분하게 될 수 있을 정도를 찾아서 이동시킨다
     */
    fun anchorSmoothScrollToPosition(position: Int, anchorPosition: Int = 3) {
        if (layoutManager == null) return

        when (layoutManager) {
            is LinearLayoutManager -> {
                val llm = layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = llm.findFirstVisibleItemPosition()

                // Example with anchorPosition 3: first visible 20 and target 5 give routeLong 15,
                // so the list jumps to 8 and then animates the last three items. Target 40 gives
                // -20, so it jumps to 37. Targets within three positions animate the whole way
                // without a jump.
                val routeLong = firstVisibleItemPosition - position

                val newScrollPosition = when {
                    routeLong > anchorPosition -> {
                        position + anchorPosition
                    }
                    routeLong < -anchorPosition -> {
                        position - anchorPosition
                    }
                    else -> {
                        firstVisibleItemPosition
                    }
                }

                if (newScrollPosition != firstVisibleItemPosition) {
                    llm.scrollToPosition(newScrollPosition)
                }

                // The smooth scroll is posted, so it starts on a later message, after the
                // immediate jump above, rather than in the same call.
                post {
                    smoothScrollToPosition(position)
                }
            }
            else -> {
                smoothScrollToPosition(position)
            }
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // With picker mode off, events go straight to the default dispatch and no tap zones are
        // computed.
        if (ev == null || !usePickerMode) {
            if (!usePickerMode) {
                return super.dispatchTouchEvent(ev)
            }
        }

        // The view is split into thirds by height; the first third reports ABOVE, the last third
        // BOTTOM and the middle CENTER, so a 300px view gives bands of 100px.
        val windowIsThree = (height / 3)
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!motionPointer.isInitialized) {
                    motionPointer.setPointer(ev.rawX, ev.rawY)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move overwrites the stored point, so the check on up measures distance from
                // the last recorded position.
                motionPointer.setPointer(ev.rawX, ev.rawY)
            }
            MotionEvent.ACTION_UP -> {
                if (motionPointer.isInitialized) {
                    val compareValue = motionPointer.displacement(ev.rawX, ev.rawY)
                    // Under 40 counts as a tap; zone selection uses view-relative ev.y, while the
                    // stored pointer uses screen rawX/rawY.
                    if (compareValue < 40f) {
                        val displacementValue = ev.y
                        val index = when {
                            displacementValue < windowIsThree -> ACTION_ABOVE
                            displacementValue > height - windowIsThree -> ACTION_BOTTOM
                            else -> ACTION_CENTER
                        }
                        listener?.invoke(index)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                motionPointer.clearPointer()
            }
        }

        // The event is always passed on, so a picker tap still reaches children and scrolling as
        // usual.
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Values passed to loadListener.
         */
        const val IS_TOP = 0
        const val IS_BOTTOM = 1

        /**
         * Tap zones passed to the picker listener, ordered from top to bottom.
         */
        const val ACTION_ABOVE = 0
        const val ACTION_CENTER = 1
        const val ACTION_BOTTOM = 2
    }

}
