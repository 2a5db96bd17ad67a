/*
 * A FrameLayout that lets the user pick sub-locations from a two-level location tree: a city list
 * and, beside it, a list of that city's children. setLocationList builds the city list with the
 * first city focused, and tapping a city swaps the items of the one reused
 * SelectLocationGuAdapter. Child clicks change selectedLocations, refresh that adapter and rebuild
 * the bottom chip container, which slides up when the selection becomes non-empty and slides down
 * when it empties. While it animates, the container's tag is "1" and child clicks are ignored.
 * setSelectedLocation searches locations, so it needs setLocationList called first, and the next
 * button passes the current selection to onNextListener.
 */
package com.lornera.lornera_android.core.ui.select_location.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.select_location.adapter.SelectLocationCityAdapter
import com.lornera.lornera_android.core.ui.select_location.adapter.SelectLocationGuAdapter
import com.lornera.lornera_android.databinding.ViewSelectLocationBinding
import com.lornera.lornera_android.databinding.ViewSelectedLocationItemBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

class SelectLocationView: FrameLayout, View.OnClickListener{

    /**
     * The three constructors do the same setup. With no primary constructor, property initializers
     * run before each constructor body, so bind's lazy delegate and selectedLocations already
     * exist here. A null itemAnimator makes notifyDataSetChanged redraw without change animations.
     */
    constructor(context : Context, attrs : AttributeSet) : super(context, attrs){
        addView(bind.root)
        bind.cityRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
        bind.guRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
        bind.selectLocationNextButton.setOnClickListener(this)
    }
    constructor(context : Context) : super(context){
        addView(bind.root)
        bind.cityRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
        bind.guRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
        bind.selectLocationNextButton.setOnClickListener(this)
    }
    constructor(context : Context, attrs : AttributeSet, style : Int) : super(context, attrs, style){
        addView(bind.root)
        bind.cityRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
        bind.guRecyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
        }
        bind.selectLocationNextButton.setOnClickListener(this)
    }

    /**
     * Inflated with attachToParent false; each constructor adds the root itself through addView.
     */
    private val bind by lazy { ViewSelectLocationBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * The same list instance is handed to the child adapter, so its contents are changed here and
     * the adapter is then told to redraw.
     */
    private val selectedLocations = mutableListOf<LocationModel>()

    private var locations : Array<LocationModel>? = null

    /**
     * Copied into the child adapter only when that adapter is first created; the count label reads
     * the current value on every redraw.
     */
    var maxCount = 3

    /**
     * Receives selectedLocations itself, not a copy, so later taps still change the list the
     * callback got.
     */
    var onNextListener : ((List<LocationModel>) -> Unit)? = null

    override fun onClick(v: View?) {
        if(v?.id == bind.selectLocationNextButton.id){
            onNextListener?.invoke(selectedLocations)
        }
    }

    fun setLocationList(list : Array<LocationModel>){
        locations = list
        drawLocations()
    }

    /**
     * Matches each idx only against the children of every city, never against the cities
     * themselves. It adds without clearing earlier entries or checking maxCount, so calling it
     * twice with the same idx adds that child twice. Example: idx 12 matches a child whose idx is
     * 12. If locations is null, nothing is added, but the chips and count are still redrawn.
     */
    fun setSelectedLocation(vararg idx : Int){
        locations?.forEach { model ->
            model.children?.forEach { childModel ->
                if(idx.contains(childModel.idx)){
                    selectedLocations.add(childModel)
                }
            }
        }
        // Stays null until drawLocations has created the child adapter.
        bind.guRecyclerView.adapter?.notifyDataSetChanged()
        drawBottomContainer()
    }

    /**
     * A null or empty array draws nothing; otherwise the first city is focused and its children
     * are shown.
     */
    private fun drawLocations(){
        locations?.firstOrNull()?.let { location ->
            bind.cityRecyclerView.apply {
                // The city adapter's listener redraws the child list for the tapped city.
                adapter = SelectLocationCityAdapter(locations!!.toMutableList()).apply {
                    focusedLocationIdx = location.idx
                    listener = {
                        drawGuLocations(it)
                    }
                }
            }
            drawGuLocations(location)
        }
    }

    /**
     * The child adapter is built once with all of its callbacks; later calls only replace its
     * items, so listeners and the shared selection carry over.
     */
    private fun drawGuLocations(location : LocationModel){
        val adapter = bind.guRecyclerView.adapter as? SelectLocationGuAdapter
        if(adapter == null){
            bind.guRecyclerView.adapter = SelectLocationGuAdapter(location.children?.toMutableList() ?: mutableListOf()).also { adapter ->
                adapter.maxCount = maxCount
                adapter.selectedLocations = selectedLocations
                adapter.onClickListener = setOnClickListener@{ clickedLocation ->
                    // tag "1" means the bottom container is animating
                    if(bind.selectedContainerView.tag == "1")
                        return@setOnClickListener
                    // A clicked child already in the list is removed. Otherwise, any whole-city
                    // entry whose idx equals the child's pidx is removed before the child is
                    // added. Example: entry 5 is selected and child 51 (pidx 5) is tapped, giving
                    // 51 in place of 5; tapping 51 again removes it.
                    val selectedSubLocation = selectedLocations.firstOrNull { it.idx == clickedLocation.idx }
                    val integrateLocation = selectedLocations.firstOrNull { it.idx == clickedLocation.pidx }
                    if(selectedSubLocation == null){
                        integrateLocation?.let {
                            selectedLocations.remove(it)
                        }
                        selectedLocations.add(clickedLocation)
                    }else{
                        selectedLocations.remove(clickedLocation)
                    }
                    adapter.notifyDataSetChanged()
                    drawBottomContainer()
                }
                // The toast shows the adapter's own maxCount.
                adapter.onOverMaxCount = {
                    BaseApplication.instance?.showToast("${adapter.maxCount}개의 지역만 선택할 수 있어요.")
                }
                // Selecting a whole city replaces its selected children. The loop runs backwards
                // so removeAt does not shift indices not yet visited. Example: [51, 52, 70] with
                // pidx 5, 5, 7 and city 5 becomes [70], then [70, 5].
                adapter.onIntegrateLocation = setOnIntegrateLocation@{ integrateLocation ->
                    if(bind.selectedContainerView.tag == "1")
                        return@setOnIntegrateLocation
                    for(i in selectedLocations.size-1 downTo 0){
                        if(selectedLocations[i].pidx == integrateLocation.idx)
                            selectedLocations.removeAt(i)
                    }
                    selectedLocations.add(integrateLocation)
                    adapter.notifyDataSetChanged()
                    drawBottomContainer()
                }
            }
        }
        else{
            // Keeps the existing adapter and its selection and swaps only the items.
            adapter.setItemList((location.children?.toMutableList() ?: mutableListOf()))
        }
    }

    /**
     * Rebuilds every chip from selectedLocations on each call, sets the label (2 selections and
     * maxCount 3 give "2/3"), then slides the container up or down.
     */
    private fun drawBottomContainer(){
        bind.selectLocationChipItem.removeAllViews()
        val inflater = LayoutInflater.from(context)
        selectedLocations.forEach { model ->
            val view = ViewSelectedLocationItemBinding.inflate(inflater)
            view.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Removing a chip updates the child list's selection marks and redraws all chips.
            view.root.setOnClickListener {
                selectedLocations.remove(model)
                bind.guRecyclerView.adapter?.notifyDataSetChanged()
                drawBottomContainer()
            }
            // A null parentsInfo renders as "null>name" through the string template.
            view.selectedLocationItem.text = "${model.parentsInfo?.name}>${model.name}"
            bind.selectLocationChipItem.addView(view.root)
        }
        bind.selectLocationCount.text = "${selectedLocations.size}/$maxCount"
        // Heights are trustworthy only after layout with nothing pending. Otherwise the animation
        // waits for the next layout pass.
        if(bind.selectedContainerView.isLaidOut && !bind.selectedContainerView.isLayoutRequested) {
            if(selectedLocations.isNotEmpty()){
                // A positive height means the container is already open, so no slide-up is
                // started.
                if(bind.selectedContainerView.height > 0)
                    return
                ViewAnimationUtils.startSlideUpAnimation(bind.selectedContainerView, ViewAnimationUtils.getTargetViewHeight(bind.selectedContainerView, 0f), object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation) {
                        bind.selectedContainerView.tag = "1"
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The post runs after the animation callback returns. It clears the busy
                        // tag and resets height to WRAP_CONTENT, so later chips can resize the
                        // container instead of keeping the animated height.
                        bind.selectedContainerView.post {
                            bind.selectedContainerView.tag = "0"
                            bind.selectedContainerView.layoutParams = bind.selectedContainerView.layoutParams.apply {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }else{
                // Starts from the current height, even when that is already 0.
                ViewAnimationUtils.startSlideDownAnimation(bind.selectedContainerView, bind.selectedContainerView.height.toFloat(), object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {
                        bind.selectedContainerView.tag = "1"
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        bind.selectedContainerView.tag = "0"
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        }else{
            bind.selectedContainerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the listener runs only once. The branch then reads the
                    // selection as it stands at layout time, not at the time of the call.
                    v.removeOnLayoutChangeListener(this)
                    if(selectedLocations.isNotEmpty()){
                        if(bind.selectedContainerView.height > 0)
                            return
                        ViewAnimationUtils.startSlideUpAnimation(bind.selectedContainerView, ViewAnimationUtils.getTargetViewHeight(bind.selectedContainerView, 0f), object : Animation.AnimationListener{
                            override fun onAnimationStart(animation: Animation) {
                                bind.selectedContainerView.tag = "1"
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                bind.selectedContainerView.post {
                                    bind.selectedContainerView.tag = "0"
                                    bind.selectedContainerView.layoutParams = bind.selectedContainerView.layoutParams.apply {
                                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                }
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }else{
                        ViewAnimationUtils.startSlideDownAnimation(bind.selectedContainerView, bind.selectedContainerView.height.toFloat(), object : Animation.AnimationListener{
                            override fun onAnimationStart(animation: Animation?) {
                                bind.selectedContainerView.tag = "1"
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                bind.selectedContainerView.tag = "0"
                            }

                            override fun onAnimationRepeat(animation: Animation?) {

                            }
                        })
                    }
                }
            })
        }

    }
}
