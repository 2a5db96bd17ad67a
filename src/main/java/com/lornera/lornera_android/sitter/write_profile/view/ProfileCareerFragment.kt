/*
 * Lets the user pick career categories, each with a period, for a sitter profile, and then
 * advances the profile flow. Category buttons are built from careerCategoryList, and tapping one
 * opens SelectCareerPeriodFragment. The chosen pair comes back through EventBus as
 * SendCategoryEvent and is stored in selectedCategoryModel. When SendPopupEndEvent arrives, both
 * the button list and the chip list are rebuilt. On "next", the selection is copied into the
 * shared InputedProfileModel and SendNextPageEvent is posted. A global layout listener keeps the
 * bottom padding of the button list in step with the height of the selected-items panel.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentSitterProfileCareerBinding
import com.lornera.lornera_android.databinding.ViewSelectedCategoryBinding
import com.lornera.lornera_android.databinding.ViewSitterProfileButtonBinding
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.sitter.write_profile.model.WriteCategoryModel
import com.lornera.lornera_android.utils.ViewAnimationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers itself as the click listener and as the layout listener of the selected-items
 * container, so all buttons route through onClick and every layout pass of that container reaches
 * onGlobalLayout.
 */
class ProfileCareerFragment: BaseFragment<FragmentSitterProfileCareerBinding>(), View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    companion object{
        fun newInstance(careerCategoryList: Array<CareerCategoryModel>?, careerPeriodList: Array<CareerPeriodModel>?): ProfileCareerFragment{
            val fragment = ProfileCareerFragment()
            fragment.careerCategoryList = careerCategoryList
            fragment.careerPeriodList = careerPeriodList

            return fragment
        }

        // Modify mode, preselecting the given comma-separated career and period indexes
        fun newInstance(careerCategoryList: Array<CareerCategoryModel>?, careerPeriodList: Array<CareerPeriodModel>?, initCareerList: String?, initPeriodList: String?, isModify: Boolean): ProfileCareerFragment{
            // The selection is filled in after the plain factory runs, before the view exists, so
            // onViewCreated already sees the preset entries when it picks the button label and
            // builds the lists.
            val fragment = newInstance(careerCategoryList, careerPeriodList)
            fragment.isModify = isModify

            if(initCareerList != null && initPeriodList != null){
                val idxList = initCareerList.split(",")
                val periodIdxList = initPeriodList.split(",")

                // The two comma-separated strings are paired by position: "3,5" with "1,2" gives
                // (3,1) and (5,2).
                for (i in idxList.indices){
                    fragment.selectedCategoryModel.add(WriteCategoryModel(idxList[i], periodIdxList[i]))
                }
            }

            return fragment
        }
    }

    /**
     * Holds the fragment's working selection as category/period index pairs. It reaches
     * InputedProfileModel only when the next button is pressed.
     */
    private val selectedCategoryModel: MutableList<WriteCategoryModel> by lazy{
        mutableListOf()
    }

    private var careerCategoryList: Array<CareerCategoryModel>? = null
    private var careerPeriodList: Array<CareerPeriodModel>? = null

    private var isModify = false

    /**
     * Holds the last bottom padding applied by calculatePadding, so the same value is not set
     * again on each layout pass.
     */
    private var storedListHeight: Int = 0

    override fun inflateBinding(): FragmentSitterProfileCareerBinding = FragmentSitterProfileCareerBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens here and unregistration happens in onDestroyView, so events are
        // only handled while a view exists to rebuild.
        EventBus.getDefault().register(this)

        bind.sitterProfileCareerSelectedItemContainer.viewTreeObserver.addOnGlobalLayoutListener(this)
        bind.sitterProfileCareerSelectedItemContainer.setOnClickListener(this)
        bind.sitterProfileSelectCareerNextButton.setOnClickListener(this)

        // In modify mode, an empty preset gets the add label and a non-empty one gets the modify
        // label; otherwise the layout's own text is kept.
        if(isModify){
            if(selectedCategoryModel.isEmpty()){
                bind.sitterProfileSelectCareerNextButton.text = getString(R.string.do_add)
            }
            else{
                bind.sitterProfileSelectCareerNextButton.text = getString(R.string.contract_manage_notice_modify_contract)
            }
        }

        setCareerList()
        if(selectedCategoryModel.isNotEmpty()) calculatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting to 0 makes the first calculatePadding after the view is recreated apply its
        // padding again instead of returning early.
        storedListHeight = 0
        bind.sitterProfileCareerSelectedItemContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        EventBus.getDefault().unregister(this)
    }

    override fun onGlobalLayout() {
        // Layout callbacks can still arrive after the view is gone, and calculatePadding reads
        // binding views and needs a context.
        if(view == null) return
        calculatePadding()
    }

    @Subscribe
    fun handleSendCategoryEvent(sendCategoryEvent: Event.SendCategoryEvent){
        if(selectedCategoryModel.isNotEmpty()){
            for(i in selectedCategoryModel.lastIndex downTo 0){
                if(selectedCategoryModel[i].careerCategoryIdx == sendCategoryEvent.category.careerCategoryIdx){
                    selectedCategoryModel.removeAt(i)
                    selectedCategoryModel.add(i, sendCategoryEvent.category)
                    return
                }
            }
        }

        selectedCategoryModel.add(sendCategoryEvent.category)
    }

    @Subscribe
    fun handleSendPopupEndEvent(sendPopupEndEvent: Event.SendPopupEndEvent){
        setCareerList()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            bind.sitterProfileCareerSelectedItemContainer.id -> {
            }
            bind.sitterProfileSelectCareerNextButton.id -> {
                // The shared selection is replaced rather than merged, so it always equals this
                // fragment's list when the next page opens.
                InputedProfileModel.selectedCategoryModel.clear()
                InputedProfileModel.selectedCategoryModel.addAll(selectedCategoryModel)
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
        }
    }

    /**
     * Keeps the selected-items panel from covering the last category buttons by adding bottom
     * padding equal to the overflow. The formula reduces to scrollHeight + selectedHeight -
     * maxHeight. For example, container 800px at density 2 gives margin 180 and max 620; with
     * scroll 500 and selected 200, the sum 700 exceeds 620, so padding is 80.
     */
    private fun calculatePadding(){
        val scale = requireContext().resources.displayMetrics.density
        val margin = (90 * scale).toInt()

        val maxHeight = bind.sitterProfileCareerContainer.height - margin
        val scrollViewHeight = bind.sitterProfileCareerScrollView.height + bind.sitterProfileCareerSelectedItemContainer.height

        if(scrollViewHeight > maxHeight){
            val padding = maxHeight - (maxHeight - bind.sitterProfileCareerScrollView.height + (maxHeight - bind.sitterProfileCareerSelectedItemContainer.height))

            // setPadding asks for a new layout, which calls onGlobalLayout again. Returning on an
            // unchanged value stops this from repeating.
            if(padding == storedListHeight){
                return
            }

            storedListHeight = padding
            bind.sitterProfileCareerItemContainer.setPadding(0, bind.sitterProfileCareerItemContainer.paddingTop, 0, padding)
        }
        else{
            storedListHeight = 0
            bind.sitterProfileCareerItemContainer.setPadding(0, bind.sitterProfileCareerItemContainer.paddingTop, 0, 0)
        }
    }

    /**
     * Rebuilds every button from scratch. When nothing is selected, a first button clears the
     * shared selection and moves on directly. Then one button per category not yet chosen is
     * added. Nothing is built when careerCategoryList is null.
     */
    private fun setCareerList(){
        bind.sitterProfileCareerItemContainer.removeAllViews()

        careerCategoryList?.let{
            if(selectedCategoryModel.isEmpty()){
                val buttonBinding = ViewSitterProfileButtonBinding.inflate(layoutInflater, bind.sitterProfileCareerItemContainer, false)
                buttonBinding.buttonTitle.text = "경력 없음"
                buttonBinding.root.setOnClickListener{
                    InputedProfileModel.selectedCategoryModel.clear()
                    EventBus.getDefault().post(Event.SendNextPageEvent())
                }
                bind.sitterProfileCareerItemContainer.addView(buttonBinding.root)
            }

            for (it2 in it){
                val buttonBinding = ViewSitterProfileButtonBinding.inflate(layoutInflater, bind.sitterProfileCareerItemContainer, false)

                // Shows the selected panel with a slide-up animation only when it goes from gone
                // to visible, and hides it with a slide-down only when it goes from visible to
                // gone. The chip list is rebuilt here, so it is skipped when the category array is
                // empty.
                if(selectedCategoryModel.isNotEmpty()){
                    if(bind.sitterProfileCareerSelectedItemContainer.visibility == View.GONE){
                        bind.sitterProfileCareerSelectedItemContainer.visibility = View.VISIBLE

                        bind.sitterProfileCareerSelectedItemContainer.startAnimation(ViewAnimationUtils.getAnimation(requireContext(), R.anim.slide_up))
                    }

                    setSelectedCarrerList()
                }
                else{
                    if(bind.sitterProfileCareerSelectedItemContainer.visibility == View.VISIBLE){
                        bind.sitterProfileCareerSelectedItemContainer.startAnimation(ViewAnimationUtils.getAnimation(requireContext(), R.anim.slide_down))
                        bind.sitterProfileCareerSelectedItemContainer.visibility = View.GONE
                    }
                }

                buttonBinding.buttonTitle.text = it2.careerName
                // The tapped button is restyled as selected right away. The list itself is rebuilt
                // only after the period dialog ends.
                buttonBinding.root.setOnClickListener{
                    val dialog = SelectCareerPeriodFragment.newInstance(it2, careerPeriodList)
                    dialog.show(childFragmentManager, null)

                    buttonBinding.buttonTitle.apply {
                        setTextColor(Color.parseColor("#1d1d1d"))
                        setBackgroundResource(R.drawable.view_sitter_profile_select_button_bg)
                        typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                    }
                }

                // Only categories that are not selected yet get a button
                if(selectedCategoryModel.none { selected -> selected.careerCategoryIdx == it2.idx }){
                    bind.sitterProfileCareerItemContainer.addView(buttonBinding.root)
                }
            }
        }
    }

    /**
     * Builds one chip per selected entry. An entry whose category or period index matches no known
     * model is left out of the view but stays in the selection. Tapping a chip reopens the period
     * dialog for that category.
     */
    private fun setSelectedCarrerList(){
        bind.selectedCategoryContainer.removeAllViews()

        for(item in selectedCategoryModel){
            val careerModel = findCareerModel(item.careerCategoryIdx)
            val periodModel = findPeriodModel(item.careerPeriodIdx)

            if(careerModel != null && periodModel != null){
                val selectedCategoryBinding = ViewSelectedCategoryBinding.inflate(layoutInflater, bind.selectedCategoryContainer, false)

                selectedCategoryBinding.apply {
                    selectedTitle.isSelected = true
                    selectedTitle.text = "${careerModel.careerName} ${periodModel.period}"
                    selectedTitle.setOnClickListener {
                        SelectCareerPeriodFragment.newInstance(careerModel, careerPeriodList).show(childFragmentManager, null)
                    }

                    // Removing the entry and rebuilding both lists brings its category button back
                    // and may hide the panel when the selection becomes empty.
                    selectedCategoryClearButton.setOnClickListener {
                        selectedCategoryModel.remove(item)

                        setSelectedCarrerList()
                        setCareerList()
                    }
                }

                bind.selectedCategoryContainer.addView(selectedCategoryBinding.root)
            }
        }
    }

    /**
     * Linear search that returns the first category whose idx equals the argument. It returns null
     * when the list is missing or nothing matches, including for a null idx.
     */
    private fun findCareerModel(idx: String?): CareerCategoryModel?{
        if(careerCategoryList != null){
            careerCategoryList!!.forEach {
                if(it.idx == idx){
                    return it
                }
            }
        }

        return null
    }

    /**
     * Same lookup as findCareerModel, but over careerPeriodList.
     */
    private fun findPeriodModel(idx: String?): CareerPeriodModel?{
        if(careerPeriodList != null){
            careerPeriodList!!.forEach {
                if(it.idx == idx){
                    return it
                }
            }
        }

        return null
    }
}
