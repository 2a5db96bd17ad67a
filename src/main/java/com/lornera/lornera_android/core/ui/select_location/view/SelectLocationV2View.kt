/*
 * A FrameLayout that lets the user pick locations. It shows a list of top-level locations, a
 * two-column grid with the children of the focused one, and a paged strip of chosen badges, four
 * per page. Chosen children live in selectedLocations, and the grid adapter gets that same list by
 * reference, so its callbacks change it and then redraw the strip through drawSelectedContainer.
 * My-location mode blocks selection in the city list, hides the grid and fills the strip from
 * myLocations. Call setMaxCount before setLocationList, and setLocationList before
 * setSelectedLocation, because the grid adapter copies maxCount once and setSelectedLocation only
 * searches the loaded locations.
 */
package com.lornera.lornera_android.core.ui.select_location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.select_location.adapter.SelectLocationBadgeAdapter
import com.lornera.lornera_android.core.ui.select_location.adapter.SelectLocationCityV2Adapter
import com.lornera.lornera_android.core.ui.select_location.adapter.SelectLocationGuV2Adapter
import com.lornera.lornera_android.databinding.ViewSelectLocationV2Binding

/**
 * Clicks on all six controls come to this one onClick, which tells them apart by view id.
 */
class SelectLocationV2View : FrameLayout, View.OnClickListener {

    /**
     * Gets the list to confirm and a flag that is true when that list comes from myLocations
     * rather than the user's picks.
     */
    private var onNextListener : ((List<LocationModel>, Boolean) -> Unit)? = null

    /**
     * Inflated without attaching and then added by addView in each constructor, so the first
     * access happens during construction.
     */
    private val bind by lazy { ViewSelectLocationV2Binding.inflate(LayoutInflater.from(context), this, false) }

    /**
     * Top-level entries for the city list; their children fill the grid. Stays null until
     * setLocationList is called.
     */
    private var locations : Array<LocationModel>? = null

    /**
     * Setting this always updates the label of the modify button: one text for a null or empty
     * array, another otherwise. Everything else waits for my-location mode to be on.
     */
    var myLocations : Array<LocationModel>? = null
        set(value) {
            field = value
            val buttonText = if (value.isNullOrEmpty()) {
                "내 지역 추가하러 가기"
            } else {
                "내 지역 수정하러 가기"
            }
            bind.myLocationModifyText.text = buttonText

            // While the mode is on, city selection is blocked again and the strip is redrawn from
            // a copy of the new array, jumping to its last page.
            if (enabledMyLocations) {
                (bind.cityRecyclerView.adapter as? SelectLocationCityV2Adapter)?.let {
                    it.setPreventSelect(true)
                    it.notifyDataSetChanged()
                }

                bind.myLocationModify.visibility = VISIBLE
                drawSelectedContainer(myLocations?.toMutableList() ?: mutableListOf(), true)
            }
        }
    /**
     * The one list of user picks. The grid adapter holds this same instance, confirm passes it out
     * directly, and badge deletes remove from it, so each change is seen everywhere.
     */
    private val selectedLocations = mutableListOf<LocationModel>()

    /**
     * Changed by the toggle button and by setMyLocationMode. setEnabledMyLocations only stores the
     * flag and updates no views.
     */
    private var enabledMyLocations = false
    /**
     * Copied into the grid adapter only when that adapter is first created in drawGuLocations.
     * Later calls to setMaxCount do not reach an adapter that already exists.
     */
    private var maxCount = 3
    private var onClickModifyMyLocations : (() -> Unit)? = null

    /**
     * All three constructors run the same setup: attach the layout, configure both lists, reserve
     * space under the bottom bar, wire the clicks, pad the badge pager and draw an empty strip.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)

        bind.cityRecyclerView.apply {
            // The city list scrolls vertically, one item per row.
            layoutManager = WrapContentLinearLayoutManager(this.context)
            setHasFixedSize(true)
            // A null item animator means notifyDataSetChanged redraws rows in place without
            // animating them.
            itemAnimator = null
        }

        bind.guRecyclerView.apply {
            // The child grid has two columns.
            layoutManager = WrapContentGridLayoutManager(this.context, 2)
            setHasFixedSize(true)
            itemAnimator = null
        }

        // Gives the city container a bottom margin, and the child grid a bottom padding, equal to
        // the bottom container's height. A view that was just inflated has not been laid out yet,
        // so this usually takes the listener path.
        if (bind.bottomContainer.isLaidOut && !bind.bottomContainer.isLayoutRequested) {
            (bind.cityContainer.layoutParams as MarginLayoutParams).also { params ->
                params.setMargins(
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                    bind.bottomContainer.height
                )
                bind.cityContainer.layoutParams = params
            }
            bind.guRecyclerView.setPadding(bind.guRecyclerView.paddingLeft, bind.guRecyclerView.paddingTop, bind.guRecyclerView.paddingRight, bind.bottomContainer.height)
        } else {
            bind.bottomContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it runs once. Later changes to the
                    // bottom bar's height are not applied again.
                    v?.removeOnLayoutChangeListener(this)
                    (bind.cityContainer.layoutParams as MarginLayoutParams).also { params ->
                        params.setMargins(
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                            v?.height ?: 0
                        )
                        bind.cityContainer.layoutParams = params
                    }
                    bind.guRecyclerView.setPadding(bind.guRecyclerView.paddingLeft, bind.guRecyclerView.paddingTop, bind.guRecyclerView.paddingRight, v?.height ?: 0)
                }
            })
        }

        bind.myLocationModify.setOnClickListener(this)
        bind.myLocation.setOnClickListener(this)
        bind.leftButton.setOnClickListener(this)
        bind.rightButton.setOnClickListener(this)
        bind.clearButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        // Pads the pager's left and right sides by the widths of the arrow buttons, so badges are
        // not drawn under the arrows. It waits for the top container's first layout if the widths
        // are not known yet.
        if (bind.topContainer.isLaidOut && !bind.topContainer.isLayoutRequested) {
            bind.gridLayout.setPadding(bind.leftButton.width, bind.gridLayout.paddingTop, bind.rightButton.width, bind.gridLayout.paddingBottom)
        } else {
            bind.topContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    bind.gridLayout.setPadding(bind.leftButton.width, bind.gridLayout.paddingTop, bind.rightButton.width, bind.gridLayout.paddingBottom)
                }
            })
        }
        // With an empty list this hides the top divider and the strip, and builds no adapter.
        drawSelectedContainer(selectedLocations, true)
    }

    /**
     * Does the same setup as the one-argument constructor, with attributes from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)

        bind.cityRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(this.context)
            setHasFixedSize(true)
            itemAnimator = null
        }

        bind.guRecyclerView.apply {
            layoutManager = WrapContentGridLayoutManager(this.context, 2)
            setHasFixedSize(true)
            itemAnimator = null
        }

        if (bind.bottomContainer.isLaidOut && !bind.bottomContainer.isLayoutRequested) {
            (bind.cityContainer.layoutParams as MarginLayoutParams).also { params ->
                params.setMargins(
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                    bind.bottomContainer.height
                )
                bind.cityContainer.layoutParams = params
            }
            bind.guRecyclerView.setPadding(bind.guRecyclerView.paddingLeft, bind.guRecyclerView.paddingTop, bind.guRecyclerView.paddingRight, bind.bottomContainer.height)
        } else {
            bind.bottomContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    (bind.cityContainer.layoutParams as MarginLayoutParams).also { params ->
                        params.setMargins(
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                            v?.height ?: 0
                        )
                        bind.cityContainer.layoutParams = params
                    }
                    bind.guRecyclerView.setPadding(bind.guRecyclerView.paddingLeft, bind.guRecyclerView.paddingTop, bind.guRecyclerView.paddingRight, v?.height ?: 0)
                }
            })
        }

        bind.myLocationModify.setOnClickListener(this)
        bind.myLocation.setOnClickListener(this)
        bind.leftButton.setOnClickListener(this)
        bind.rightButton.setOnClickListener(this)
        bind.clearButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        if (bind.topContainer.isLaidOut && !bind.topContainer.isLayoutRequested) {
            bind.gridLayout.setPadding(bind.leftButton.width, bind.gridLayout.paddingTop, bind.rightButton.width, bind.gridLayout.paddingBottom)
        } else {
            bind.topContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    bind.gridLayout.setPadding(bind.leftButton.width, bind.gridLayout.paddingTop, bind.rightButton.width, bind.gridLayout.paddingBottom)
                }
            })
        }
        drawSelectedContainer(selectedLocations, true)
    }

    /**
     * Does the same setup as the one-argument constructor, with a default style attribute as well.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr : Int) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)

        bind.cityRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(this.context)
            setHasFixedSize(true)
            itemAnimator = null
        }

        bind.guRecyclerView.apply {
            layoutManager = WrapContentGridLayoutManager(this.context, 2)
            setHasFixedSize(true)
            itemAnimator = null
        }

        if (bind.bottomContainer.isLaidOut && !bind.bottomContainer.isLayoutRequested) {
            (bind.cityContainer.layoutParams as MarginLayoutParams).also { params ->
                params.setMargins(
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                    (bind.cityContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                    bind.bottomContainer.height
                )
                bind.cityContainer.layoutParams = params
            }
            bind.guRecyclerView.setPadding(bind.guRecyclerView.paddingLeft, bind.guRecyclerView.paddingTop, bind.guRecyclerView.paddingRight, bind.bottomContainer.height)
        } else {
            bind.bottomContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    (bind.cityContainer.layoutParams as MarginLayoutParams).also { params ->
                        params.setMargins(
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                            (bind.cityContainer.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                            v?.height ?: 0
                        )
                        bind.cityContainer.layoutParams = params
                    }
                    bind.guRecyclerView.setPadding(bind.guRecyclerView.paddingLeft, bind.guRecyclerView.paddingTop, bind.guRecyclerView.paddingRight, v?.height ?: 0)
                }
            })
        }

        bind.myLocationModify.setOnClickListener(this)
        bind.myLocation.setOnClickListener(this)
        bind.leftButton.setOnClickListener(this)
        bind.rightButton.setOnClickListener(this)
        bind.clearButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        if (bind.topContainer.isLaidOut && !bind.topContainer.isLayoutRequested) {
            bind.gridLayout.setPadding(bind.leftButton.width, bind.gridLayout.paddingTop, bind.rightButton.width, bind.gridLayout.paddingBottom)
        } else {
            bind.topContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v?.removeOnLayoutChangeListener(this)
                    bind.gridLayout.setPadding(bind.leftButton.width, bind.gridLayout.paddingTop, bind.rightButton.width, bind.gridLayout.paddingBottom)
                }
            })
        }
        drawSelectedContainer(selectedLocations, true)
    }

    fun getOnNextListener() = onNextListener
    /**
     * Runs when the confirm button is pressed. Null means confirm does nothing.
     */
    fun setOnNextListener(f : ((List<LocationModel>, Boolean) -> Unit)?) {
        onNextListener = f
    }

    fun getOnClickModifyMyLocations() = onClickModifyMyLocations
    /**
     * Runs when the modify button is pressed in my-location mode.
     */
    fun setOnClickModifyMyLocations(f : (() -> Unit)?) {
        onClickModifyMyLocations = f
    }

    fun getEnabledMyLocations() = enabledMyLocations
    fun setEnabledMyLocations(enable : Boolean) {
        enabledMyLocations = enable
    }

    fun getMaxCount() = maxCount
    /**
     * Takes effect only before the first setLocationList call, which creates the grid adapter that
     * copies this value.
     */
    fun setMaxCount(count : Int) {
        maxCount = count
    }

    override fun onClick(v: View?) {
        // A null view cannot be matched to any id, so the click is ignored.
        if (v == null) return

        when (v.id) {
            bind.myLocationModify.id -> {
                // The elvis return is only taken when no callback is set. Either way nothing runs
                // after it.
                onClickModifyMyLocations?.invoke() ?: return
            }

            bind.myLocation.id -> {
                // Flips the mode and then applies it in full through setMyLocationMode.
                enabledMyLocations = !enabledMyLocations
                setMyLocationMode(enabledMyLocations)
            }

            bind.confirmButton.id -> {
                // In my-location mode a copy of myLocations is sent, or an empty list if it is
                // null. Otherwise the live selectedLocations instance is passed, not a copy.
                onNextListener?.invoke(if (enabledMyLocations) myLocations?.toList() ?: listOf() else selectedLocations, enabledMyLocations) ?: return
            }

            bind.leftButton.id -> {
                // Moves back one page and stops at page 0.
                val currentItem = bind.gridLayout.currentItem
                if (currentItem >= 1) {
                    bind.gridLayout.currentItem = currentItem - 1
                }
            }

            bind.rightButton.id -> {
                // Moves forward one page. The pager's own limits decide where it stops.
                val itemCount = bind.gridLayout.itemCount
                if (bind.gridLayout.currentItem + 1 <= itemCount) {
                    bind.gridLayout.currentItem = bind.gridLayout.currentItem + 1
                }
            }

            bind.clearButton.id -> {
                bind.leftButton.visibility = GONE
                bind.rightButton.visibility = GONE
                // Clears the user's picks. The later setMyLocationMode(false) redraws the strip
                // from the empty list, which hides it.
                selectedLocations.clear()
                setMyLocationMode(false)

                // Refreshes the grid so no children still look checked.
                bind.guRecyclerView.adapter?.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    /**
     * Stores the top-level list and rebuilds the city list and grid from it.
     */
    fun setLocationList(list : Array<LocationModel>) {
        locations = list

        drawLocations()
    }

    /**
     * @param enable
     * 지금 화면이 내 지역 선택 화면인지 여부입니다.
     * true면 내 지역 보여주는 화면이 활성화 됩니다.
     * false면 다시 일반 로케이션 선택 창이 됩니다.
     * */
    fun setMyLocationMode(enable : Boolean) {
        // The existing comment above explains the enable parameter. Each call sets the toggle
        // icon, allows or blocks city selection, and redraws the strip from either myLocations or
        // the user's picks.
        enabledMyLocations = enable

        if (enable) {
            bind.myLocation.setDrawable(R.drawable.ic_location_check, 0, 0, 0)
        } else {
            bind.myLocation.setDrawable(R.drawable.ic_location_uncheck, 0, 0, 0)
        }

        (bind.cityRecyclerView.adapter as? SelectLocationCityV2Adapter)?.let {
            it.setPreventSelect(enabledMyLocations)
            it.notifyDataSetChanged()
        }

        if (enable) {
            // The modify button hides only when myLocations is null. An empty array still shows
            // it.
            if (myLocations == null) {
                bind.myLocationModify.visibility = GONE
            } else {
                bind.myLocationModify.visibility = VISIBLE
            }
            bind.guRecyclerView.visibility = GONE
            // Copies the array into a new list, so the strip never holds a reference to
            // myLocations.
            drawSelectedContainer(myLocations?.toMutableList() ?: mutableListOf(), true)
        } else {
            bind.myLocationModify.visibility = GONE
            bind.guRecyclerView.visibility = VISIBLE
            // Passes the live list, so deleting a badge in normal mode removes the entry from
            // selectedLocations itself.
            drawSelectedContainer(selectedLocations, true)
        }
    }

    /**
     * Looks only at second-level children of the loaded locations and appends each one whose idx
     * is among the arguments. For example, idx 12 adds the child whose idx is 12. It does nothing
     * if setLocationList has not run, and entries already in the list are kept.
     */
    fun setSelectedLocation(vararg idx : Int) {
        locations?.forEach { location1 ->
            location1.children?.forEach { location2 ->
                if (idx.contains(location2.idx)) {
                    selectedLocations.add(location2)
                }
            }
        }

        bind.guRecyclerView.adapter?.notifyDataSetChanged()
        drawSelectedContainer(selectedLocations, true)
    }

    /**
     * Returns without changes when locations is null or empty. Otherwise it builds a new city
     * adapter and focuses the first entry.
     */
    private fun drawLocations() {
        val firstLocation = locations?.firstOrNull() ?: return

        bind.cityRecyclerView.apply {
            adapter = SelectLocationCityV2Adapter(locations?.toMutableList() ?: mutableListOf()).also { adapter ->
                adapter.setPreventSelect(enabledMyLocations)
                adapter.focusedLocationIdx = firstLocation.idx

                // Picking a city swaps the grid to that city's children.
                adapter.listener = { location ->
                    drawGuLocations(location)
                }
            }
        }

        drawGuLocations(firstLocation)
    }

    /**
     * Creates the grid adapter and its callbacks once. Later calls only replace the items, so
     * maxCount and the callbacks from the first call stay in place.
     */
    private fun drawGuLocations(location: LocationModel) {
        (bind.guRecyclerView.adapter as? SelectLocationGuV2Adapter)?.let {
            it.setItemList(location.children?.toMutableList() ?: mutableListOf())
        } ?: run {
            bind.guRecyclerView.apply {
                adapter = SelectLocationGuV2Adapter(location.children?.toMutableList() ?: mutableListOf()).also { adapter ->
                    adapter.maxCount = maxCount
                    // Shares the same list instance, so the adapter and this view always see the
                    // same picks.
                    adapter.selectedLocations = selectedLocations
                    // On a new pick, any chosen parent (idx equal to the child's pidx) and any
                    // chosen all-parents entry are removed first. Picking an item already chosen
                    // removes it. For example, with [A] where A is the all-parents entry, tapping
                    // B gives [B] and isRemoved is true, so the strip keeps its current page
                    // instead of jumping to the last one.
                    adapter.onClickListener = { location1 ->
                        val selectedLocation = selectedLocations.firstOrNull { it.idx == location1.idx }
                        val parentLocation = selectedLocations.firstOrNull { it.idx == location1.pidx }
                        val allLocation = selectedLocations.firstOrNull { it.allParentsLocations }

                        // 새로 선택하면 상위 지역과 전체 지역 선택은 해제하고, 이미 선택된 지역은 선택을 해제합니다.
                        var isRemoved = false
                        if (selectedLocation == null) {
                            parentLocation?.let {
                                selectedLocations.remove(it)
                                isRemoved = true
                            }
                            allLocation?.let {
                                selectedLocations.remove(it)
                                isRemoved = true
                            }
                            selectedLocations.add(location1)
                        } else {
                            selectedLocations.remove(location1)
                            isRemoved = true
                        }
                        adapter.notifyDataSetChanged()
                        drawSelectedContainer(selectedLocations, !isRemoved)
                    }

                    // Shows a toast with the limit taken from the adapter's maxCount.
                    adapter.onOverMaxCount = {
                        BaseApplication.instance?.showToast("${adapter.maxCount}개의 지역만 선택할 수 있어요.")
                    }
                    // Removes every chosen child of the given parent, then adds the parent. The
                    // loop walks backwards so each removal does not shift the indexes still to be
                    // checked. For example, [x(pidx 5), y(pidx 7), z(pidx 5)] merged into 5 gives
                    // [y, 5].
                    adapter.onIntegrateLocation = { location1 ->
                        for (idx in (0..selectedLocations.size - 1).reversed()) {
                            if (selectedLocations[idx].pidx == location1.idx) {
                                selectedLocations.removeAt(idx)
                            }
                        }
                        selectedLocations.add(location1)
                        adapter.notifyDataSetChanged()
                        drawSelectedContainer(selectedLocations, true)
                    }

                    // Replaces every pick with the one entry passed in.
                    adapter.onSelectAllLocation = { location1 ->
                        selectedLocations.clear()
                        selectedLocations.add(location1)
                        adapter.notifyDataSetChanged()
                        drawSelectedContainer(selectedLocations, true)
                    }
                }
            }
        }
    }

    /**
     * Shows the given list as pages of four badges. Each call builds a new badge adapter and page
     * listener. When focusLastPage is true it jumps to the last page; otherwise it keeps the page
     * that was showing. An empty list hides the strip and returns early.
     */
    private fun drawSelectedContainer(locations: List<LocationModel>, focusLastPage : Boolean) {
        if (locations.isEmpty()) {
            bind.topDivider.visibility = View.GONE
            bind.topContainer.visibility = View.GONE
            return
        } else {
            bind.topDivider.visibility = View.VISIBLE
            bind.topContainer.visibility = View.VISIBLE
        }

        val pagerList = mutableListOf<MutableList<LocationModel?>>()
        // The list is split into chunks of 4, and the last chunk may be partial. For example, 6
        // items give [4] and [2].
        locations.windowed(4, 4, true).forEach {
            if (it.size == 4) {
                pagerList.add(it.toMutableList<LocationModel?>())
            } else {
                pagerList.add(it.toMutableList<LocationModel?>().apply {
                    // Pads a short page with nulls up to four slots. A chunk of 2 runs i over 0..1
                    // and adds 2 nulls.
                    for (i in 0..(3 - it.size)) {
                        add(null)
                    }
                })
            }
        }

        // With a single page, both arrows are hidden. With more pages, the arrows are set only by
        // the page change listener below.
        if (pagerList.size == 1) {
            bind.leftButton.visibility = View.INVISIBLE
            bind.rightButton.visibility = View.INVISIBLE
        }

        // The current page is read before the adapter is replaced, so it can be restored below.
        val lastPageItem = bind.gridLayout.currentItem

        bind.gridLayout.apply {
            // The badge adapter is told whether the list is myLocations, and deletes are ignored
            // in that mode.
            adapter = (
                SelectLocationBadgeAdapter(pagerList, enabledMyLocations).also { adapter ->
                    adapter.onDeleteLocation = setOnDeleteLocation@{ location ->
                        if (enabledMyLocations) return@setOnDeleteLocation
                        (locations as MutableCollection<LocationModel>).remove(location)
                        // Removes the deleted badge from the list passed in, which in normal mode
                        // is selectedLocations, then refreshes the grid and redraws while keeping
                        // the current page.
                        bind.guRecyclerView.adapter?.notifyDataSetChanged()
                        drawSelectedContainer(locations, false)
                    }
                }
            )
            setIndicatorPageChangeListener(object : WrapViewPager.IndicatorPageChangeListener {
                override fun onIndicatorPageChange(newIndicatorPosition: Int) {
                    // The index of the last page, never below 0 for an empty pager.
                    val lastPosition = 0.coerceAtLeast(itemCount - 1)
                    // The left arrow hides on the first page and the right arrow hides on the last
                    // page.
                    bind.leftButton.visibility = if (newIndicatorPosition == 0) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    bind.rightButton.visibility = if (newIndicatorPosition == lastPosition) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                }

                override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

                }
            })

            // When focusLastPage is false, the old page is kept but clamped to the last page. For
            // example, if page 2 was showing and a delete leaves two pages, page 1 is shown.
            if (focusLastPage) {
                setCurrentItem(pagerList.size - 1, false)
            } else {
                val lastPosition = 0.coerceAtLeast(itemCount - 1)
                setCurrentItem(if (lastPageItem > lastPosition) lastPosition else lastPageItem, false)
            }
        }
    }
}
