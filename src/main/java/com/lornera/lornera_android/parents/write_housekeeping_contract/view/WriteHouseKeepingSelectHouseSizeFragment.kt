/*
 * Shows one step of a housekeeping application form, where the user picks a house size option. The
 * step shares the activity-scoped WriteHouseKeepingViewModel with the other steps. onViewCreated
 * observes the view model's option list, wires the toolbar and buttons, and requests the options
 * only when none are held yet. Each emission rebuilds the option rows in handleHouseSizeOptions.
 * Tapping a row stores it as selectedHouseSizeOption and redraws every row, and the next button
 * does not advance until a selection exists.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.HouseSizeOptionInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentHouseKeepingSelectHouseSizeBinding
import com.lornera.lornera_android.databinding.ViewWriteHouseKeepingHouseSizeOptionBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModelFactory
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark
import com.lornera.lornera_android.utils.TextStyleBuilder

class WriteHouseKeepingSelectHouseSizeFragment : BaseFragment<FragmentHouseKeepingSelectHouseSizeBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance(): WriteHouseKeepingSelectHouseSizeFragment {
            return WriteHouseKeepingSelectHouseSizeFragment()
        }
    }

    /**
     * The view model is obtained at activity scope, so the selected option and the loaded list
     * outlive this fragment and are seen by the other fragments of the same activity.
     */
    private val viewModel: WriteHouseKeepingViewModel by activityViewModels {
        WriteHouseKeepingViewModelFactory(
            requireActivity()
        )
    }

    override fun inflateBinding(): FragmentHouseKeepingSelectHouseSizeBinding {
        return FragmentHouseKeepingSelectHouseSizeBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the supplied inflater and container and returns the root of the binding held by the
     * base class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.houseSizeOptions.observe(viewLifecycleOwner) {
            handleHouseSizeOptions(it)
        }
        bind.apply {
            toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
            closeButton.setOnClickListener(this@WriteHouseKeepingSelectHouseSizeFragment)
            nextButton.setOnClickListener(this@WriteHouseKeepingSelectHouseSizeFragment)
            // The close button is visible only when isFirstFragmentFromStack returns false for
            // this fragment in parentFragmentManager.
            closeButton.isVisible =
                !FragmentExtension.isFirstFragmentFromStack(this@WriteHouseKeepingSelectHouseSizeFragment, parentFragmentManager)
        }

        restoreViews()

        // Options are loaded only once; later visits reuse the cached list
        if (viewModel.houseSizeOptions.value.isNullOrEmpty()) {
            // The progress dialog opened here is removed at the start of handleHouseSizeOptions
            // when the observer delivers the result.
            executeProgressDialog()
            // The Seoul flag chooses between a fixed key string and null as the request argument.
            viewModel.getHouseSizeOptions(if (viewModel.isSeoulCleaning) "2025_seoul_gasa" else null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                // The message wording depends on modify mode. A dialog result of 0 finishes the
                // hosting activity, and any other result leaves the form open.
                CheckActionDialogFragment.newInstance("청소 신청서 ${if (viewModel.isModifyMode) "수정" else "작성"}을 종료할까요?") {
                    if (it == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }

            bind.nextButton.id -> {
                // Returning the dialog call ends onClick early, so onNextPage runs only once an
                // option has been selected.
                if (viewModel.selectedHouseSizeOption == null) return showNoticeDialog("평수 정보를 선택해 주세요.")

                viewModel.onNextPage()
            }

        }
    }

    private fun restoreViews() {
        // The subtitle keeps its layout text whenever getNextStepText returns an empty string.
        viewModel.getNextStepText(this).let { if(it.isNotEmpty()) { bind.subTitle.text = it } }
    }

    private fun handleHouseSizeOptions(options: Array<HouseSizeOptionInfo>?) {
        // The progress dialog is dismissed before the empty check, so it is also cleared when the
        // list is null or empty. In that case the existing rows stay as they are.
        removeProgressDialog()
        if (options.isNullOrEmpty()) return

        // Clearing first keeps repeated calls, from observer emissions and from row taps, from
        // stacking duplicate rows.
        bind.options.removeAllViews()
        for (i in 0 until options.size) {
            val option = options[i]
            val optionBind = ViewWriteHouseKeepingHouseSizeOptionBinding.inflate(layoutInflater, bind.options, false).apply {

                // Every row after the first gets a 16dp top margin. The first row keeps the
                // margins from its layout.
                root.layoutParams = (root.layoutParams as MarginLayoutParams).apply {
                    if (i != 0) setMargins(
                        0, CommonUtils.getDp(16).toInt(), 0, 0
                    )
                }
                // Selecting an option redraws the whole list to update highlight colors
                root.setOnClickListener {
                    viewModel.selectedHouseSizeOption = option
                    handleHouseSizeOptions(options)
                }
                // Rows are matched by idx rather than by instance, so a selection kept in the view
                // model still highlights the right row after a rebuild. With no selection, every
                // row is drawn grey.
                if (viewModel.selectedHouseSizeOption == null || option.idx != viewModel.selectedHouseSizeOption?.idx) {
                    root.updateStrokeColor(Color.parseColor("#e4e4e4"))
                    title.setTextColor(Color.parseColor("#3c3c3c"))
                    amount.setTextColor(Color.parseColor("#3c3c3c"))

                } else {
                    root.updateStrokeColor(Color.parseColor("#8d00af"))
                    title.setTextColor(Color.parseColor("#8d00af"))
                    amount.setTextColor(Color.parseColor("#8d00af"))
                }
                // The service time is converted to milliseconds and formatted by DateUtils. The
                // resulting label is emphasized on the second line of the title.
                val serviceTime = DateUtils.getHowManyTime(option.convertServiceTimeToMils())
                val timeTitle = if (viewModel.isSeoulCleaning) {
                    "(기본 가사 ${serviceTime})"
                } else {
                    "(기본 청소 ${serviceTime})"
                }
                title.setText(
                    TextStyleBuilder(requireContext())
                        .setText("${option.name}\n$timeTitle")
                        .setEmphasizedText(timeTitle)
                        .setTextSize(13)
                        .setTypeFace(R.font.noto_sans_regular)
                        .text
                )

                // When pay is null, a notice text is shown instead of a price.
                if (option.pay == null) {
                    amount.text = "신청서 작성 후\n가격 안내"
                } else {
                    // When foreign workers are allowed and the two prices differ, the first line
                    // shows the foreign-sitter price as the base and the regular pay appears
                    // struck through below it. For example, pay 100000 with payForForeignSitter
                    // 90000 puts 90000 above a struck-through 100000.
                    if (viewModel.allowForeignerWorker == true && option.pay!! != option.payForForeignSitter) {
                        val pay = "${option.pay?.toString()?.setKoreanWonMark()}원"
                        val payWithPrefix = "기본 ${option.payForForeignSitter.toString().setKoreanWonMark()}원\n$pay"
                        amount.setText(
                            TextStyleBuilder(requireContext())
                                .setText(payWithPrefix)
                                .setEmphasizedText(pay)
                                .setStrikeThroughText(pay)
                                .setTextSize(13)
                                .setTypeFace(R.font.noto_sans_regular)
                                .text
                        )
                    } else if (viewModel.isSeoulCleaning) {
                        val pay = "${option.pay?.toString()?.setKoreanWonMark()}원"
                        // In the Seoul case, the first line shows pay minus 64000 and the full pay
                        // is struck through below it. For example, pay 100000 shows 36000 above
                        // 100000.
                        val extraPay = "${(option.pay!! - 64000).toString()?.setKoreanWonMark()}원\n${pay}"
                        amount.setText(
                            TextStyleBuilder(requireContext())
                                .setText(extraPay)
                                .setEmphasizedText(pay)
                                .setStrikeThroughText(pay)
                                .setTextSize(13)
                                .setTypeFace(R.font.noto_sans_regular)
                                .text
                        )
                    } else {
                        // Otherwise only the regular pay is shown, on a single line prefixed as
                        // the base price.
                        amount.text = "기본 ${option.pay?.toString()?.setKoreanWonMark()}원"
                    }
                }
            }
            bind.options.addView(optionBind.root)
        }
    }


}
