/*
 * Lets the user pick which weekdays they want service on, keeping the chosen day indices in an
 * activity-scoped PreApplicationApplyViewModel so other steps can read them. The five day buttons,
 * confirm and close all go through one onClick handler. A day tap adds or removes that button's
 * integer tag in expectedDayOfWeeks, then setupViews repaints every container child from that
 * list. Confirm needs at least one day, sorts the list and opens
 * PreApplicationExpectedTimeFragment, while close asks before finishing the host activity.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPreApplicationExpectedDayOfWeeksBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension

class PreApplicationExpectedDayOfWeeksFragment :
    BaseFragment<FragmentPreApplicationExpectedDayOfWeeksBinding>(),
    View.OnClickListener
{
    // activityViewModels shares one instance across fragments of the same activity, so picks made
    // here survive moving to the next step and back.
    private val viewModel:PreApplicationApplyViewModel by activityViewModels()
    override fun inflateBinding(): FragmentPreApplicationExpectedDayOfWeeksBinding = FragmentPreApplicationExpectedDayOfWeeksBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from BaseFragment's bind; inflater and container are not used here.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousOrFinish(
                parentFragmentManager,
                parentBaseActivity
            )
        }
        bind.btnConfirm.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)

        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            // 스택의 첫 번째 프래그먼트인 경우
            bind.btnClose.visibility = View.GONE
        }else {
            // The close listener is attached only in this branch, so a hidden button never has
            // one.
            bind.btnClose.visibility = View.VISIBLE
            bind.btnClose.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)
        }


        bind.dayOfWeekMonday.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)
        bind.dayOfWeekTuesday.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)
        bind.dayOfWeekWednesday.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)
        bind.dayOfWeekThursday.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)
        bind.dayOfWeekFriday.setOnClickListener(this@PreApplicationExpectedDayOfWeeksFragment)

        // Outside modify mode the title keeps the layout's own text.
        if(viewModel.isModifyMode){
            bind.titleView.text = "신청정보 수정하기"
        }

        // Paints buttons for days already in the view model, such as when coming back from the
        // time step.
        setupViews()
    }

    override fun onClick(v: View?) {
        if(v != null){
            if(v.id == bind.btnClose.id){
                val text = if(viewModel.isModifyMode)  "외국인 가사관리사 서비스 수정을 종료하시겠습니까?" else "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"
                // Only selection index 0 finishes the activity; any other index leaves the user on
                // this screen.
                CheckActionDialogFragment.newInstance(
                    text
                ) { selectedIndex ->
                    when (selectedIndex) {
                        0 -> {
                            parentBaseActivity?.finish()
                        }

                        else -> {

                        }
                    }
                }.show(parentFragmentManager,null)
                return
            }
            if(v.id == bind.btnConfirm.id){
                // An empty list blocks navigation and shows a notice instead.
                if(viewModel.expectedDayOfWeeks.isEmpty()){
                    showNoticeDialog("요일을 선택해 주세요.")
                }else{
                    // Sorts in place in the shared list, so if tags 4 then 0 were tapped, the next
                    // step sees [0, 4].
                    viewModel.expectedDayOfWeeks.sort()
                    with(FragmentExtension) { parentFragmentManager.changeFragment(this@PreApplicationExpectedDayOfWeeksFragment, PreApplicationExpectedTimeFragment(),false,FragmentExtension.DEFAULT_PAGE_ANIMATION) }
                }
                return
            }
            if(v.id ==  bind.dayOfWeekMonday.id || v.id == bind.dayOfWeekTuesday.id
                || v.id == bind.dayOfWeekWednesday.id
                || v.id == bind.dayOfWeekThursday.id
                || v.id == bind.dayOfWeekFriday.id){
                // The tag must parse as an integer, or toInt throws NumberFormatException.
                val index = v.tag.toString().toInt()
                // Toggle logic: a second tap removes the index, so this path never stores
                // duplicates.
                if(viewModel.expectedDayOfWeeks.any{index == it }){
                    viewModel.expectedDayOfWeeks.remove(index)
                }else{
                    viewModel.expectedDayOfWeeks.add(index)
                }
                // Repaint after every toggle, because backgrounds are derived only from the list.
                setupViews()
                return
            }
        }
    }

    private fun setupViews(){
        // Every child of dayOfWeeksContainer is read, so each one needs a numeric tag, not just
        // the five buttons.
        for(i in 0 until bind.dayOfWeeksContainer.childCount){
            val child = bind.dayOfWeeksContainer.getChildAt(i)
            child?.let{
                val index = it.tag.toString().toInt()
                if(viewModel.expectedDayOfWeeks.any(){it == index}){
                    it.setBackgroundResource(R.drawable.view_radius_24dp_fill_ecdef0_storke_d9b0e5)
                }else{
                    it.setBackgroundResource(R.drawable.view_radius_24dp_fill_white_storke_light_gray)
                }
            }

        }
    }

}
