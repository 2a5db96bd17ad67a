/*
 * Bottom-sheet dialog that lists the work categories of a PossibleWorkingBoundaryInfo in two tabs,
 * possible works and impossible works, with labels, badge and caution text that depend on whether
 * the contract is a Seoul one. newInstance stores the info, the flag and an optional confirm
 * callback in plain fields before the dialog is shown. onViewCreated wires the buttons, selects
 * the first tab and fills the list. Each tab click calls handleButtonStatus to restyle the tab bar
 * and handleBoundaryList to rebuild the list, and the confirm button runs the callback and then
 * dismisses.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.PossibleWorkingBoundaryInfo
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.DialogContractPossibleWorkingBoundaryBinding
import com.lornera.lornera_android.utils.ViewUtils

class ContractPossibleWorkBoundaryDialog : BaseBottomDialogFragment<DialogContractPossibleWorkingBoundaryBinding>(),
    View.OnClickListener {

    /**
     * Set only by newInstance and not saved in arguments, so an instance the system recreates
     * through the empty constructor has these null and dismisses itself in onViewCreated.
     */
    private var info: PossibleWorkingBoundaryInfo? = null
    private var listener: (() -> Unit)? = null
    private var isSeoulContract: Boolean? = null

    override fun inflateBinding(): DialogContractPossibleWorkingBoundaryBinding {
        return DialogContractPossibleWorkingBoundaryBinding.inflate(layoutInflater)
    }

    /**
     * Returns the base class's binding root and ignores the inflater and container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without both values the tabs cannot be labelled or filled, so the dialog closes before
        // any listener is attached.
        if (info == null || isSeoulContract == null) {
            dismiss()
            return
        }

        bind.inner.run {
            applyNavigationBarInsetPadding(this)
        }

        bind.apply {
            possibleWorkButton.run {
                setOnClickListener(this@ContractPossibleWorkBoundaryDialog)
            }

            impossibleWorkButton.run {
                setOnClickListener(this@ContractPossibleWorkBoundaryDialog)
            }

            confirmButton.run {
                setOnClickListener(this@ContractPossibleWorkBoundaryDialog)
            }

            val text = if (isSeoulContract == true) {
                "아래의 업무 범위를 확인해 주세요.\n(정부 아이돌봄 영아종일제와 동일)"
            } else {
                "가사 활동은 아래 ‘가능 범위’항목 안에서 제공 가능합니다."
            }

            titleView.text = text

            // Tab 0, the possible-works tab, is the initial selection, which matches the list
            // filled on the next line.
            handleButtonStatus(0)

            handleBoundaryList(info?.possibleWorks)

            dialog?.let {
                val backgroundColor = ColorDrawable(Color.TRANSPARENT)
                it.window?.setBackgroundDrawable(backgroundColor)
                // Only the confirm button closes the dialog from its own UI; taps outside it are
                // ignored.
                it.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Height is a fixed fraction of the application height, for example 1900 px × 0.7368421
        // gives 1400 px after truncation; the width fills the screen.
        val ratio = 0.7368421f
        val height = (ViewUtils.getApplicationHeight(requireActivity()) * ratio).toInt()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            bind.possibleWorkButton.id -> {
                handleButtonStatus(0)
                handleBoundaryList(info?.possibleWorks)
            }
            bind.impossibleWorkButton.id -> {
                handleButtonStatus(1)
                handleBoundaryList(info?.impossibleWorks)
            }
            // The callback runs before dismiss, and a null listener just closes the dialog.
            bind.confirmButton.id -> {
                listener?.invoke()
                dismiss()
            }
        }
    }

    private fun handleBoundaryList(list: Array<PossibleWorkingBoundaryInfo.WorkCategory>?) {
        // Old rows are removed first, so switching tabs replaces the list rather than appending to
        // it; a null or empty array leaves the list blank.
        bind.boundaryList.removeAllViews()
        if (list.isNullOrEmpty()) return

        val textColor = Color.parseColor("#3c3c3c")
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_regular)
        // 6dp converted to pixels
        val bottomMargin = (requireContext().resources.displayMetrics.density * 6f).toInt()

        list.forEach {
            VectorDrawableTextView(requireContext()).run {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The 6dp value is applied as bottom padding of each row, not as a layout margin;
                // at density 3.0 it is 18 px.
                setPadding(0, 0, 0, bottomMargin)

                setTextColor(textColor)
                setTypeface(typeface)

                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

                // Each category becomes one row: a bullet character followed by categoryName, in
                // 15sp regular text.
                text = "◦" + it.categoryName

                bind.boundaryList.addView(this)
            }
        }
    }

    /**
     * Relabels both tabs on every call, then styles the selected one: 0 selects the possible tab,
     * 1 the impossible tab, and any other value only relabels. The outside-activity caution shows
     * only on tab 1 of a Seoul contract, and the badge's colours and text follow both the selected
     * tab and the contract kind.
     */
    private fun handleButtonStatus(type: Int) {
        if (isSeoulContract == true) {
            bind.possibleWorkText.text = "업무 범위"
            bind.impossibleWorkText.text = "외부 활동"
        } else {
            bind.possibleWorkText.text = "가능 범위"
            bind.impossibleWorkText.text = "불가능 범위"
        }

        when (type) {
            0 -> {
                bind.possibleWorkButton.updateBackgroundColor(Color.parseColor("#8d00af"))
                bind.impossibleWorkButton.updateBackgroundColor(Color.parseColor("#e4e4e4"))

                bind.outsideActivityCaution.visibility = View.GONE

                bind.possibleWorkText.setTextColor(Color.parseColor("#ffffff"))
                bind.possibleWorkText.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                bind.impossibleWorkText.setTextColor(Color.parseColor("#7b7b7b"))
                bind.impossibleWorkText.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)

                bind.badgeContainer.updateBackgroundColor(Color.parseColor("#f6e7fd"))
                bind.badgeText.text = if (isSeoulContract == true) "업무 범위" else "가능 범위"
                bind.badgeText.setTextColor(Color.parseColor("#8d00af"))
            }
            1 -> {
                bind.impossibleWorkButton.updateBackgroundColor(Color.parseColor("#8d00af"))
                bind.possibleWorkButton.updateBackgroundColor(Color.parseColor("#e4e4e4"))

                bind.outsideActivityCaution.visibility = if (isSeoulContract == true) View.VISIBLE else View.GONE

                bind.impossibleWorkText.setTextColor(Color.parseColor("#ffffff"))
                bind.impossibleWorkText.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
                bind.possibleWorkText.setTextColor(Color.parseColor("#7b7b7b"))
                bind.possibleWorkText.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)

                if (isSeoulContract == true) {
                    bind.badgeContainer.updateBackgroundColor(Color.parseColor("#f6e7fd"))
                    bind.badgeText.text = "외부 활동"
                    bind.badgeText.setTextColor(Color.parseColor("#8d00af"))
                } else {
                    bind.badgeContainer.updateBackgroundColor(Color.parseColor("#e4e4e4"))
                    bind.badgeText.text = "불가능 범위"
                    bind.badgeText.setTextColor(Color.parseColor("#f02a2a"))
                }
            }
        }
    }

    companion object {
        /**
         * listener defaults to null, in which case the confirm button only dismisses.
         */
        fun newInstance(
            info: PossibleWorkingBoundaryInfo,
            isSeoulContract: Boolean,
            listener: (() -> Unit)? = null
        ) = ContractPossibleWorkBoundaryDialog().apply {
            this.info = info
            this.isSeoulContract = isSeoulContract
            this.listener = listener
        }
    }
}
