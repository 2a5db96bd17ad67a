/*
 * Lets the user pick one of three services (one-day, short, regular) before writing a contract,
 * then opens the matching contract activity. onViewCreated observes the activity-scoped view
 * model's category list and requests it. When the list arrives, handleLorneraCategories fills the
 * descriptions, shows the buttons and calls setPossibleStartDate. That method computes each
 * button's start date from viewModel.selectDate and stores it as the button's tag. onClick reads
 * that tag back: a missing or empty date shows a notice, and otherwise it launches an activity
 * with the parsed date and viewModel.selectedActiveTicket.
 */
package com.lornera.lornera_android.parents.write_contract.kb.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteKbContractSelectTypeBinding
import com.lornera.lornera_android.parents.write_contract.kb.viewmodel.WriteKBContractViewModel
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteOnedayContractActivity
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.short_.view.WriteShortContractActivity
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.OneDayContractType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.RegularContractType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.ShortContractType
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.renrerex.library.ShadowLayout

/**
 * Serves as the single click listener for all four buttons, so onClick tells them apart by view
 * id.
 */
class WriteKBContractSelectTypeFragment : BaseFragment<FragmentWriteKbContractSelectTypeBinding>(), View.OnClickListener {
    override fun inflateBinding(): FragmentWriteKbContractSelectTypeBinding {
        return FragmentWriteKbContractSelectTypeBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so selectDate and selectedActiveTicket are shared with the
     * activity and its other fragments rather than owned here.
     */
    private val viewModel: WriteKBContractViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Ignores the supplied inflater and container and returns the root of bind.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; every
        // emission, null included, goes through handleLorneraCategories.
        viewModel.lorneraCategories.observe(viewLifecycleOwner) { lorneraCategories ->
            handleLorneraCategories(lorneraCategories)
        }

        bind.toolbar.setNavigationOnClickListener{
            FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
        }

        // The three service buttons and the close button share this fragment's onClick.
        bind.contractWriteShort.setOnClickListener(this)
        bind.contractWritePeriodic.setOnClickListener(this)
        bind.contractWriteOneDay.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The progress dialog is removed in handleLorneraCategories, which runs on every emission,
        // null included.
        executeProgressDialog()
        viewModel.fetchLorneraCategories()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The callback receives an int; only 0 finishes the activity, and any other value
                // leaves the screen open.
                val fragment = CheckActionDialogFragment.newInstance("돌봄 신청서 작성을 종료할까요?"){
                    when (it) {
                        0 -> {
                            requireActivity().finish()
                        }
                    }
                }
                // Shown on childFragmentManager, while the service notices below go to the
                // activity's manager.
                fragment.show(childFragmentManager, null)
            }

            bind.contractWriteOneDay.id -> {
                // The tag is written only by setPossibleStartDate, so a click before the
                // categories arrive finds a null tag and shows the notice.
                val startDate = v.tag?.toString()
                if (startDate == null || startDate.isEmpty()) {
                    var string = TextStyleBuilder(requireContext())
                        .setText("선택하신 서비스는\n다음 달부터 이용하실 수 있어요.")
                        .setTypeFace(R.font.noto_sans_bold)
                        .getText()
                    val fragment = NoticeDialogFragment.newInstance(string)
                    fragment.confirmButton = "서비스 다시 선택"
                    fragment.show(requireActivity().supportFragmentManager,null)
                }
                else {
                    // With no selected ticket, a click on an available service does nothing.
                    if (viewModel.selectedActiveTicket != null) {
                        if (startDate != null) {
                            if (startDate.isNotEmpty()) {

                                // The tag string must be parseable by DateUtils.toLocalDate, and
                                // selectedActiveTicket must still be non-null here, because both
                                // pass through !! and a null would throw NullPointerException.
                                WriteOnedayContractActivity.launch(
                                    this,
                                    BusinessType.SmallBusinessType(
                                        contractType = OneDayContractType(),
                                        selectableDate = DateUtils.toLocalDate(startDate)!!,
                                        ticket = viewModel.selectedActiveTicket!!
                                    ))
                            }
                        }
                    }
                }
            }

            bind.contractWriteShort.id -> {
                val startDate = v.tag?.toString()
                // Same check as the one-day branch; only the message and the button label differ.
                if (startDate == null || startDate.isEmpty()) {
                    val string = TextStyleBuilder(requireContext())
                        .setText("선택하신 서비스는\n다음 달부터 이용하실 수 있어요.\n(단기 서비스는 최소 2일 이상 사용)")
                        .setEmphasizedText("(단기 서비스는 최소 2일 이상 사용)")
                        .setTypeFace( R.font.noto_sans_bold)
                        .getText()

                    val fragment = NoticeDialogFragment.newInstance(string)
                    fragment.confirmButton = "다른 서비스 선택하기"
                    fragment.show(requireActivity().supportFragmentManager,null)
                }
                else {
                    if (viewModel.selectedActiveTicket != null) {
                        if (startDate != null) {
                            if (startDate.isNotEmpty()) {

                                // Same construction as the one-day launch, but with
                                // ShortContractType and the short button's own start date.
                                WriteShortContractActivity.launch(
                                    this,
                                    BusinessType.SmallBusinessType(
                                        contractType = ShortContractType(),
                                        selectableDate = DateUtils.toLocalDate(startDate)!!,
                                        ticket = viewModel.selectedActiveTicket!!
                                    ))
                            }
                        }
                    }
                }
            }

            bind.contractWritePeriodic.id -> {
                val startDate = v.tag?.toString()
                // isNullOrEmpty covers the same null-or-empty case the other two branches spell
                // out.
                if (startDate.isNullOrEmpty()){
                    val string = TextStyleBuilder(requireContext())
                        .setText("선택하신 서비스는\n다음 달부터 이용하실 수 있어요.\n(정기 서비스는 최소 3일 이상 사용)")
                        .setEmphasizedText("(정기 서비스는 최소 3일 이상 사용)")
                        .setTypeFace( R.font.noto_sans_bold)
                        .getText()

                    val fragment = NoticeDialogFragment.newInstance(string)
                    fragment.confirmButton = "다른 서비스 선택하기"
                    fragment.show(requireActivity().supportFragmentManager,null)
                }

                else{
                    if (viewModel.selectedActiveTicket != null) {
                        if (startDate != null) {
                            if (startDate.isNotEmpty()) {

                                // Uses RegularContractType with the date stored on the periodic
                                // button.
                                WriteRegularContractActivity.launch(
                                    this,
                                    BusinessType.SmallBusinessType(
                                        contractType = RegularContractType(),
                                        selectableDate = DateUtils.toLocalDate(startDate)!!,
                                        ticket = viewModel.selectedActiveTicket!!
                                    ))
                            }
                        }
                    }
                }
            }
        }
    }

    // Each button's tag holds its selectable start date; an empty date marks the service as unavailable.
    private fun setPossibleStartDate(){
        // Each button passes its own first argument (0 here, 3 for short, 1 for regular), unlike
        // the category type codes 1, 2 and 4 used in handleLorneraCategories; the result is stored
        // unchanged as the tag.
        val oneDayStartDate = BusinessType.SmallBusinessType.getSelectableStartDate(0, viewModel.selectDate)
        bind.contractWriteOneDay.setTag(oneDayStartDate)
        if (oneDayStartDate.isNullOrEmpty()){
            setOpacity(bind.contractWriteOneDay, 0.6f)
            // Dimming only changes the look: the button stays clickable, and onClick then shows
            // the notice for an empty tag.
            bind.contractWriteOneDay.updateBackgroundColor(Color.parseColor("#e4e4e4"))
        }
        else{
            setOpacity(bind.contractWriteOneDay, 1f)
            bind.contractWriteOneDay.updateBackgroundColor(Color.parseColor("#ffffff"))
        }


        val shortStartDate = BusinessType.SmallBusinessType.getSelectableStartDate(3, viewModel.selectDate)
        bind.contractWriteShort.setTag(shortStartDate)
        if (shortStartDate.isNullOrEmpty()){
            setOpacity(bind.contractWriteShort, 0.6f)
            bind.contractWriteShort.updateBackgroundColor(Color.parseColor("#e4e4e4"))
        }
        else{
            setOpacity(bind.contractWriteShort, 1f)
            bind.contractWriteShort.updateBackgroundColor(Color.parseColor("#ffffff"))
        }


        val regularStartDate = BusinessType.SmallBusinessType.getSelectableStartDate(1, viewModel.selectDate)
        bind.contractWritePeriodic.setTag(regularStartDate)
        if (regularStartDate.isNullOrEmpty()){
            setOpacity(bind.contractWritePeriodic, 0.6f)
            bind.contractWritePeriodic.updateBackgroundColor(Color.parseColor("#e4e4e4"))
        }
        else{
            setOpacity(bind.contractWritePeriodic, 1f)
            bind.contractWritePeriodic.updateBackgroundColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Recurses through plain ViewGroups, fading their children but not the group itself, while a
     * ShadowLayout or a leaf view gets the alpha directly. For example, a LinearLayout holding a
     * TextView and a ShadowLayout leaves the LinearLayout at its own alpha and sets both children
     * to 0.6.
     */
    private fun setOpacity(view: View, opacity: Float) {
        if (view is ShadowLayout) {
            view.alpha = opacity
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // A null child ends the loop, so any later children keep their old alpha.
                val childView = view.getChildAt(i)?: break
                setOpacity(childView, opacity)
            }
        } else {
            view.alpha = opacity
        }
    }

    private fun handleLorneraCategories(lorneraCategories: Array<LorneraCategoryInfo>?) {
        // Runs first on every emission, so the progress dialog from onViewCreated is cleared on
        // the error path too.
        removeProgressDialog()
        if (lorneraCategories == null) {
            // A null list is the failure case: the notice is shown and its callback finishes the
            // activity.
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요."){
                requireActivity().finish()
            }
            return
        }

        // An empty list shows all three buttons, with their descriptions left as they are.
        if (lorneraCategories.size == 0){
            bind.contractWriteOneDay.visibility = View.VISIBLE
            bind.contractWriteShort.visibility = View.VISIBLE
            bind.contractWritePeriodic.visibility = View.VISIBLE
        }

        // Only types 1, 2 and 4 change anything, and other types are ignored. If a type repeats,
        // the last entry's description wins. Buttons whose type is absent are not touched here.
        lorneraCategories.forEach { category ->
            when (category.type) {

                1 -> {
                    bind.oneDayDescription.text = category.categoryDescription
                    bind.contractWriteOneDay.visibility = View.VISIBLE

                }

                2 -> {
                    bind.periodicDescription.text = category.categoryDescription
                    bind.contractWritePeriodic.visibility = View.VISIBLE
                }

                4 -> {
                    bind.shortDescription.text = category.categoryDescription
                    bind.contractWriteShort.visibility = View.VISIBLE
                }
            }
        }
        // Runs for the empty list too, so the tags and dimming are set whichever buttons ended up
        // visible.
        setPossibleStartDate()
    }
}
