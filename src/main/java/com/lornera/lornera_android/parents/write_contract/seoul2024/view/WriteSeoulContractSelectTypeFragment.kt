/*
 * Shows a screen where the user picks one of three services (one-day, short or regular) for a
 * Seoul2024 contract, then opens the matching writing activity. On view creation it observes the
 * category list of the activity-scoped WriteSeoulViewModel, shows a progress dialog and asks for
 * the categories. The result shows the option buttons, fills in their descriptions and stores each
 * button's start date in its view tag. A click reads that tag: an empty tag brings up a notice,
 * while a filled one becomes a date that is combined with the view model's ticket and applicant
 * info into a BusinessType.Seoul2024Type for the launched activity.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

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
import com.lornera.lornera_android.databinding.FragmentWriteSeoulContractSelectTypeBinding
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteOnedayContractActivity
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.seoul2024.viewmodel.WriteSeoulViewModel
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
 * The fragment is itself the click listener, so one onClick serves the close button and the three
 * option buttons, which it tells apart by view id.
 */
class WriteSeoulContractSelectTypeFragment :
    BaseFragment<FragmentWriteSeoulContractSelectTypeBinding>(), View.OnClickListener {
    companion object {
        /**
         * Takes no arguments, because everything the screen needs is read from the shared view
         * model.
         */
        fun newInstance(): WriteSeoulContractSelectTypeFragment {
            return WriteSeoulContractSelectTypeFragment()
        }
    }

    /**
     * Scoped to the host activity, so selectDate, selectedActiveTicket and myInfo, set outside
     * this fragment, are read from the same instance.
     */
    private val viewModel by activityViewModels<WriteSeoulViewModel>()

    override fun inflateBinding() = FragmentWriteSeoulContractSelectTypeBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are not used; the returned view is the root of bind.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the request below so that the result reaches
        // handleLorneraCategories.
        viewModel.lorneraCategories.observe(viewLifecycleOwner) { categories ->
            handleLorneraCategories(categories)
        }


        // The toolbar's back action goes to the previous fragment rather than finishing the
        // activity as the close button does.
        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousFragment(parentFragmentManager)
        }

        // All four views share this listener; onClick picks the branch by comparing ids.
        bind.contractWriteShort.setOnClickListener(this)
        bind.contractWritePeriodic.setOnClickListener(this)
        bind.contractWriteOneDay.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // Shown before the request. handleLorneraCategories removes it when any result arrives.
        executeProgressDialog()
        viewModel.loadLorneraCategories()
    }

    override fun onClick(v: View?) {
        v?.let {
            // Only selectButtonIndex 0 finishes the activity; any other index leaves the screen as
            // it is.
            if (it.id == bind.closeButton.id) {
                val dialog = CheckActionDialogFragment.newInstance("돌봄 신청서 작성을 종료할까요?") { selectButtonIndex ->
                    if (selectButtonIndex == 0) { requireActivity().finish() }
                }
                dialog.show(childFragmentManager, null)
            } else if (it.id == bind.contractWriteOneDay.id) {
                // setPossibleStartDate leaves the tag empty when there is no start date, and a tag
                // it never set is null, so both cases show the notice and return before anything
                // is launched.
                if (it.tag?.toString().isNullOrEmpty()) {
                    val description = TextStyleBuilder(requireContext())
                        .setText("선택하신 서비스는\n다음 달부터 이용하실 수 있어요.")
                        .setTypeFace(R.font.noto_sans_bold)
                        .text

                    NoticeDialogFragment.newInstance(description).apply {
                        confirmButton = "서비스 다시 선택"
                    }.show(requireActivity().supportFragmentManager, null)

                    return
                }

                // The tag string is turned back into a LocalDate here, and the ticket and
                // applicant info are read from the view model at click time, both asserted
                // non-null.
                val businessType = BusinessType.Seoul2024Type(
                    contractType = OneDayContractType(),
                    selectableDate = DateUtils.toLocalDate(it.tag.toString())!!,
                    ticket = viewModel.selectedActiveTicket!!,
                    applicantInfo = viewModel.myInfo.value?.applicantInfo!!
                )

                WriteOnedayContractActivity.launch(this, businessType)
            } else if (it.id == bind.contractWriteShort.id) {
                // The same availability check as the one-day branch; this notice also emphasizes
                // the minimum-days line in its text.
                if (it.tag?.toString().isNullOrEmpty()) {
                    val description = TextStyleBuilder(requireContext())
                        .setText("선택하신 서비스는\n다음 달부터 이용하실 수 있어요.\n(단기 서비스는 최소 2일 이상 사용)")
                        .setEmphasizedText("(단기 서비스는 최소 2일 이상 사용)")
                        .setTypeFace(R.font.noto_sans_bold)
                        .text

                    NoticeDialogFragment.newInstance(description).apply {
                        confirmButton = "다른 서비스 선택하기"
                    }.show(requireActivity().supportFragmentManager, null)

                    return
                }

                // Built like the one-day case except for ShortContractType and the activity it
                // leads to.
                val businessType = BusinessType.Seoul2024Type(
                    contractType = ShortContractType(),
                    selectableDate = DateUtils.toLocalDate(it.tag.toString())!!,
                    ticket = viewModel.selectedActiveTicket!!,
                    applicantInfo = viewModel.myInfo.value?.applicantInfo!!
                )

                WriteShortContractActivity.launch(this, businessType)
            } else if (it.id == bind.contractWritePeriodic.id) {
                // The same check again, with the regular service's own minimum-days line
                // emphasized.
                if (it.tag?.toString().isNullOrEmpty()) {
                    val description = TextStyleBuilder(requireContext())
                        .setText("선택하신 서비스는\n다음 달부터 이용하실 수 있어요.\n(정기 서비스는 최소 3일 이상 사용)")
                        .setEmphasizedText("(정기 서비스는 최소 3일 이상 사용)")
                        .setTypeFace(R.font.noto_sans_bold)
                        .text

                    NoticeDialogFragment.newInstance(description).apply {
                        confirmButton = "다른 서비스 선택하기"
                    }.show(requireActivity().supportFragmentManager, null)

                    return
                }

                // Differs from the other branches only in RegularContractType and in launching
                // WriteRegularContractActivity.
                val businessType = BusinessType.Seoul2024Type(
                    contractType = RegularContractType(),
                    selectableDate = DateUtils.toLocalDate(it.tag.toString())!!,
                    ticket = viewModel.selectedActiveTicket!!,
                    applicantInfo = viewModel.myInfo.value?.applicantInfo!!
                )

                WriteRegularContractActivity.launch(this, businessType)
            }
        }
    }


    // Each button's tag holds its selectable start date; an empty tag marks the service as unavailable.
    private fun setPossibleStartDate() {
        // The tag gets whatever getSelectableStartDate returns for code 0 and
        // viewModel.selectDate; a non-empty result shows the button at full opacity on white, an
        // empty one at 0.6 on grey.
        bind.contractWriteOneDay.tag = BusinessType.Seoul2024Type.getSelectableStartDate(0, viewModel.selectDate)
        if (!bind.contractWriteOneDay.tag?.toString().isNullOrEmpty()) {
            setOpacity(bind.contractWriteOneDay, 1.0f)
            bind.contractWriteOneDay.updateBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            setOpacity(bind.contractWriteOneDay, 0.6f)
            bind.contractWriteOneDay.updateBackgroundColor(Color.parseColor("#e4e4e4"))
        }

        // The same pattern with code 3 for the short-service button.
        bind.contractWriteShort.tag = BusinessType.Seoul2024Type.getSelectableStartDate(3, viewModel.selectDate)
        if (!bind.contractWriteShort.tag?.toString().isNullOrEmpty()) {
            setOpacity(bind.contractWriteShort, 1.0f)
            bind.contractWriteShort.updateBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            setOpacity(bind.contractWriteShort, 0.6f)
            bind.contractWriteShort.updateBackgroundColor(Color.parseColor("#e4e4e4"))
        }

        // The same pattern with code 1 for the regular-service button.
        bind.contractWritePeriodic.tag = BusinessType.Seoul2024Type.getSelectableStartDate(1, viewModel.selectDate)
        if (!bind.contractWritePeriodic.tag?.toString().isNullOrEmpty()) {
            setOpacity(bind.contractWritePeriodic, 1.0f)
            bind.contractWritePeriodic.updateBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            setOpacity(bind.contractWritePeriodic, 0.6f)
            bind.contractWritePeriodic.updateBackgroundColor(Color.parseColor("#e4e4e4"))
        }
    }

    /**
     * A ShadowLayout is tested first, so it fades as a whole; any other ViewGroup gets no alpha
     * itself and passes the value down. For example, a plain layout holding a TextView and an
     * ImageView at 0.6 leaves the layout at 1.0 and both children at 0.6.
     */
    private fun setOpacity(view: View, opacity: Float) {
        if(view is ShadowLayout) {
            view.alpha = opacity
        } else if (view is ViewGroup) {
            for(i in 0 until view.childCount) {
                setOpacity(view.getChildAt(i) ?: break, opacity)
            }
        } else {
            view.alpha = opacity
        }
    }

    /**
     * Runs from the lorneraCategories observer. The progress dialog is removed first so that the
     * failure, empty and normal outcomes all clear it.
     */
    private fun handleLorneraCategories(categories: Array<LorneraCategoryInfo>?) {
        removeProgressDialog()

        // A null list counts as a failed load: a notice is shown and the activity finishes from
        // the dialog's callback.
        if (categories == null) {
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.") {
                requireActivity().finish()
            }
            return
        }

        // An empty list shows all three buttons, keeping their description text unchanged.
        if (categories.isEmpty()) {
            bind.contractWriteOneDay.visibility = View.VISIBLE
            bind.contractWriteShort.visibility = View.VISIBLE
            bind.contractWritePeriodic.visibility = View.VISIBLE
        }

        // Type 1 maps to one-day, 2 to regular and 4 to short; other types are skipped. Buttons
        // whose type is absent keep the visibility they already have. If a type repeats, the last
        // description wins.
        for (category in categories) {
            when(category.type) {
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

        // Start dates are set for all three buttons whether or not they were made visible, and
        // only after the categories have been handled.
        setPossibleStartDate()
    }
}
