/*
 * Shows a bottom dialog that summarizes one contract and cannot be cancelled, then reports the
 * user's choice through a callback. newInstance puts the contract and the callback into fields.
 * onViewCreated sets up click handling and then draws the summary, and drawContractInfo fills the
 * badge row before the text lines. The close and later buttons dismiss the dialog. The
 * conversation button and the contract area only pass CONVERSATION or CONTRACT_INFO to the
 * callback and leave any dismissing to the caller.
 */
package com.lornera.lornera_android.sitter.apply_list.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.DialogSitterDirectConversationBinding
import com.lornera.lornera_android.databinding.ViewSearchContractItemBabyBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

class SitterDirectConversationDialog : BaseBottomDialogFragment<DialogSitterDirectConversationBinding>(), View.OnClickListener {

    companion object {

        /**
         * These are the only two codes this dialog ever passes to the completion callback.
         */
        const val CONTRACT_INFO = 0
        const val CONVERSATION = 1

        fun newInstance(
            info: ContractInfoModel,
            completion: (Int) -> Unit,
        ): SitterDirectConversationDialog {
            // Both fields are set before the dialog is shown, because onViewCreated reads
            // contractInfo to decide whether to render or close.
            return SitterDirectConversationDialog().apply {
                this.contractInfo = info
                this.completion = completion
            }
        }
    }


    private var completion: ((Int) -> Unit)? = null

    private var contractInfo: ContractInfoModel? = null


    override fun inflateBinding(): DialogSitterDirectConversationBinding {
        return DialogSitterDirectConversationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a contract there is nothing to draw, so the dialog closes at once rather than
        // showing empty fields.
        if (contractInfo != null) {
            applyNavigationBarInsetPadding(bind.inner)
            // Back press and outside taps are both turned off, so in this class only the close and
            // later buttons dismiss the dialog.
            this.isCancelable = false
            this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.dialog?.setCanceledOnTouchOutside(false)
            bind.contractInfoContainer.setOnClickListener(this)
            bind.closeButton.setOnClickListener(this)
            bind.laterButton.setOnClickListener(this)
            bind.conversationButton.setOnClickListener(this)

            drawContractInfo(contractInfo!!)
        } else {
            this.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart so the dialog window takes the full width while its height follows the
        // content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(view: View?) {
        view?.let {
            when {
                it.id == bind.closeButton.id -> {
                    dismiss()
                }

                it.id == bind.laterButton.id -> {
                    dismiss()
                }

                // Does not dismiss here, so the caller decides what happens after it receives the
                // code.
                it.id == bind.conversationButton.id -> {
                    completion?.invoke(CONVERSATION)
                }

                it.id == bind.contractInfoContainer.id -> {
                    completion?.invoke(CONTRACT_INFO)
                }
            }
        }
    }

    private fun drawContractInfo(contractInfo: ContractInfoModel) {
        setContractType(contractInfo)
        setContractDetail(contractInfo)
    }

    private fun setContractDetail(contractInfo: ContractInfoModel) {
        setBabyList(contractInfo)
        bind.parents.text = "${contractInfo.parentsName} 부모님"
        bind.location.text = contractInfo.locationAddress
        // Contract type codes: 0 and 4 show a single date with a time range,
        // 1 and 2 show a start date with the schedule, 3 shows the short title
        when (contractInfo.getType()) {
            // Types 1 and 2 show the start date in the "M월 d일" pattern, then the text
            // getScheduleTitle returns when given ", ".
            1, 2 -> {
                bind.schedule.text =
                    DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일") + "부터 " + contractInfo.getScheduleTitle(
                        ", ",
                    )
            }

            3 -> {
                bind.schedule.text =
                    contractInfo.getShortContractTitle()
            }

            // For example, a contract from 14:00 to 17:30 shows the start date, then the start and
            // end times with their am/pm markers joined by a tilde. A type outside 0 to 4 matches
            // no branch and leaves the schedule text unchanged.
            0, 4 -> {
                bind.schedule.text =
                    DateUtils.getDateWithFormat(
                        contractInfo.startDate,
                        "M월 d일"
                    ) + " " + DateUtils.getDateWithFormat(
                        contractInfo.startDate,
                        "a h:mm"
                    ) + "~" + DateUtils.getDateWithFormat(contractInfo.endDate, "a h:mm")
            }
        }
    }

    private fun setContractType(contractInfo: ContractInfoModel) {
        bind.contractBadge.setContractType(contractInfo.getType())
        bind.productBadge.setProductType(contractInfo.getContractProductType())
        // The badge shows when either the contract flag or isSeoulCleaning() equals exactly 1, and
        // GONE frees its space otherwise.
        bind.seoulBadge.visibility =
            if (contractInfo.isSeoulContract == 1 || contractInfo.isSeoulCleaning() == 1) View.VISIBLE else View.GONE
    }

    private fun setBabyList(contractInfo: ContractInfoModel) {
        // Walks the children from last to first so each removal does not shift the indices still
        // to be visited. Baby badges from an earlier draw are removed and the three fixed badges
        // stay, so a redraw does not add duplicates.
        for (index in bind.badgeContainer.childCount - 1 downTo 0) {
            val child = bind.badgeContainer.getChildAt(index)
            if (child != null && child.id != bind.contractBadge.id && child.id != bind.productBadge.id && child.id != bind.seoulBadge.id) {
                bind.badgeContainer.removeViewAt(index)
            }
        }
        // 아이 정보
        if (contractInfo.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            // Housekeeping contracts get no child badges, and a null baby list adds none either.
            contractInfo.babies?.forEach { baby ->
                ViewSearchContractItemBabyBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), bind.badgeContainer, false
                ).run {
                    // Each badge gets an 8dp top margin and an 8dp right margin, and toInt
                    // truncates the converted value to whole pixels.
                    root.layoutParams =
                        (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(
                                0,
                                CommonUtils.getDp(8).toInt(),
                                CommonUtils.getDp(8).toInt(),
                                0
                            )
                        }
                    var babyDetail = "남"

                    // A sex value of 0 gives "남", and any other value, not only 1, gives "여".
                    if (baby.sex != 0) {
                        babyDetail = "여"
                    }

                    // A pregnancy state replaces the age text with the expected-birth label, still
                    // followed by the sex in parentheses.
                    babyText.text = if (baby.isPregnantState()) {
                        "출산예정 (${babyDetail})"
                    } else {
                        baby.getAgeText() + " (${babyDetail})"
                    }

                    bind.badgeContainer.addView(root)
                }
            }
        }
    }


}
