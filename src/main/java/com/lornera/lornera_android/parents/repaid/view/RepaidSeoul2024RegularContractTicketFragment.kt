/*
 * Shows the Seoul childcare subsidy ticket for the current contract: a summary of the applicant's
 * eligibility and this month's hours and amounts. All data comes from `contract` in the
 * activity-scoped `RepaidViewModel`. `onViewCreated` wires the toolbar, next and close buttons,
 * then `restoreViews` fills every field once from that contract. The next button moves to the
 * except-date selection screen only when the applicant's `approvalStatus` is 0; any other status
 * shows a notice and finishes the activity. Missing applicant or ticket data also ends the
 * activity, after a toast or a notice dialog.
 */
package com.lornera.lornera_android.parents.repaid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SeoulChildCareApplicantInfo
import com.lornera.lornera_android.core.model.SeoulChildCareTicketInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentRepaidSeoul2024RegularContractTicketBinding
import com.lornera.lornera_android.parents.repaid.viewmodel.RepaidViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import kotlin.math.abs

class RepaidSeoul2024RegularContractTicketFragment :
    BaseFragment<FragmentRepaidSeoul2024RegularContractTicketBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so a contract loaded by earlier screens in the same activity is
     * visible here.
     */
    private val viewModel: RepaidViewModel by activityViewModels()

    companion object {
        fun newInstance() = RepaidSeoul2024RegularContractTicketFragment()
    }

    override fun inflateBinding(): FragmentRepaidSeoul2024RegularContractTicketBinding {
        return FragmentRepaidSeoul2024RegularContractTicketBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the base class's binding instead of inflating again with the given
        // inflater and container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }

        bind.nextButton.setOnClickListener(this@RepaidSeoul2024RegularContractTicketFragment)

        bind.closeButton.setOnClickListener(this@RepaidSeoul2024RegularContractTicketFragment)
        // The close button is hidden when this fragment is the first entry in the back stack, as
        // decided by `isFirstFragmentFromStack`.
        bind.closeButton.visibility =
            if (FragmentExtension.isFirstFragmentFromStack(this@RepaidSeoul2024RegularContractTicketFragment, parentFragmentManager)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        restoreViews()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {

                // action 0: the user confirmed ending the next month's payment
                val dialog =
                    CheckActionDialogFragment.newInstance("다음 달 결제를 종료할까요?") { action ->
                        if (action == 0) {
                            parentBaseActivity?.finish()
                        }
                    }

                dialog.show(parentFragmentManager, null)

            }

            bind.nextButton.id -> {
                // With no contract loaded, tapping next does nothing.
                viewModel.contract?.let {
                    if (it.seoulChildcareApplicantInfo?.approvalStatus == 0) {
                        parentFragmentManager.changeFragment(
                            this@RepaidSeoul2024RegularContractTicketFragment,
                            RepaidRegularContractExceptDateSelectionFragment.newInstance(),

                            forceAddToBackStack = false,
                            animation = FragmentExtension.DEFAULT_PAGE_ANIMATION
                        )
                    } else {

                        // Statuses 1 and 2 have their own messages; any other non-zero value, or a
                        // null applicant or status, gets the generic message.
                        val msg = when (it.seoulChildcareApplicantInfo?.approvalStatus) {
                            1 -> "사용 정지된 사용자예요."
                            2 -> "일시 정지된 사용자예요."
                            else -> "이용할 수 없는 사용자예요."
                        }

                        showNoticeDialog(msg) {
                            parentBaseActivity?.finish()
                        }
                    }
                }
            }
        }
    }

    private fun restoreViews() {

        // Without a contract the early return leaves every view at its layout defaults.
        val contract = viewModel.contract ?: return
        handleApplicantInfo(contract.seoulChildcareApplicantInfo)
        handleTicketInfo(contract.availableSeoulChildCareTicket)
    }

    private fun handleApplicantInfo(applicantInfo: SeoulChildCareApplicantInfo?) {
        // The return stops the rest of the method from using a null applicant. `finish` may not
        // take effect at once, so `handleTicketInfo` still runs afterwards.
        if (applicantInfo == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            requireActivity().finish()
            return
        }

        // Built on its own so the exact same substring can be passed to `setEmphasizedText` and
        // found again inside `origin`. For example, 2 babies and 40 hours gives "… 아이 2명\n(월 40시간
        // 이상, …만원)".
        val emphasizedText = with(applicantInfo) {
            "$districtLocationName 아이 $numApplicableBabies" + "명\n" +
                    "(월 $availableLorneraHours" + "시간 이상, ${StringUtils.getAmountWithWon(availableAmount.toString())}만원)"
        }

        val origin =  "${applicantInfo.name}님은\n" +
                "$emphasizedText\n" +
                "지원 대상자입니다."

        bind.currentStatusText.text = TextStyleBuilder(requireContext())
            .setText(origin)
            .setEmphasizedText(emphasizedText)
            .setTypeFace(R.font.noto_sans_bold)
            .getText()

    }

    /**
     * On a null ticket the notice closes the activity, and `detailContainer` is never made visible
     * because the method returns first.
     */
    private fun handleTicketInfo(ticket: SeoulChildCareTicketInfo?) {
        if (ticket == null) {
            showNoticeDialog("사용할 수 있는 지원금이 없어요.") {
                requireActivity().finish()

            }
            return
        }

        with(bind) {
            // A midnight time is appended to `validAt` before formatting, so that only the month
            // is printed.
            detailCurrentMonth.text =
                DateUtils.getDateWithFormat("${ticket.validAt} 00:00:00", "M월")

            detailTotalRequiredTime.text = "최소 " + DateUtils.getHowManyTime(ticket.lorneraHours) + " 이상"

            detailRemainTime.text =
                DateUtils.getHowManyTime(ticket.remainingHours).toString()

            detailUseTime.text =
                DateUtils.getHowManyTime(ticket.totalUsedHours).toString()

            // `abs` makes canceled hours show as positive even when the stored total is negative.
            detailCancelTime.text =
                DateUtils.getHowManyTime(abs(ticket.totalCanceledHours)).toString()
            // 취소 사유가 있을 경우에만 표시
            val cancelDetails = ticket.cancelTimesDetails
            // The whole cancel section is hidden when there are no cancel details, whether the
            // list is null or empty.
            if (cancelDetails == null || cancelDetails.isEmpty()) {
                detailCancelContainer.visibility = View.GONE
            } else {

                // When `isFlipCancel` is true the section is collapsed: the label offers to show
                // the reasons and the reason text is hidden. When it is false, both flip.
                detailShowCancelReason.text =
                    if (viewModel.isFlipCancel) "취소사유 보기▼" else "취소사유 접기▲"

                detailCancelReason.visibility = if (viewModel.isFlipCancel) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Each detail becomes a pair of its formatted "M/d" date and its reasons. The
                // dates are then used both as line prefixes and as the emphasized parts.
                val detailCancelReasonPairs = cancelDetails.map { cancelTimesDetail ->

                    val cancelDate =
                        DateUtils.getDateWithFormat("${cancelTimesDetail.canceledAt} 00:00:00", "M/d")

                    Pair(cancelDate, cancelTimesDetail.reasons)
                }

                val reason = detailCancelReasonPairs
                    .joinToString("\n") { (date, reason) ->
                        "$date $reason"
                    }

                // The spread passes every date string as a vararg, so each date prefix is bolded
                // in the joined text. Repeated dates simply appear more than once in the array.
                detailCancelReason.text =
                    TextStyleBuilder(requireContext())
                        .setText(reason)
                        .setEmphasizedText(
                            *detailCancelReasonPairs.map { it.first }.toTypedArray()
                        )
                        .setTypeFace(R.font.noto_sans_bold)
                        .getText()

                detailCancelContainer.visibility = View.VISIBLE
            }

            detailUse.text = StringUtils.setKoreanWonMark(ticket.totalUsedAmount.toString()) + "원"

            detailRemainAmount.text = StringUtils.setKoreanWonMark(ticket.remainingAmount.toString()) + "원"

            detailTitle.text =
                DateUtils.getDateWithFormat("${ticket.validAt} 00:00:00", "yyyy년 M월 지원금 상세정보").toString()

            // The container is revealed only after every field is filled. A null ticket returns
            // before this line, so the container never shows.
            detailContainer.visibility = View.VISIBLE
        }
    }
}
