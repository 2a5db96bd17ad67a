/*
 * Runs the schedule step of applying to a contract, and every fragment here shares one
 * activity-scoped ApplyToContractViewModel. On creation it checks the two bundle arguments,
 * subscribes to the view model's contract info, contract paper and apply result, and fetches
 * contract info only if none is cached. The next button takes one of two routes. Housekeeping
 * contracts get a confirmation dialog and a payment-password check, and that activity's result
 * triggers applyContract. Other contracts move on to the paper fragment. Results come back through
 * the LiveData observers, which render the fee and monthly schedule or replace this fragment with
 * the next step.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.CheckApplySeoulCleaningDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleDetailDialog
import com.lornera.lornera_android.databinding.FragmentApplyToContractScheduleBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.model.ScheduleInfo
import com.lornera.lornera_android.sitter.apply_to_contract.viewmodel.ApplyToContractViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class ApplyToContractScheduleFragment : BaseFragment<FragmentApplyToContractScheduleBinding>(),
    View.OnClickListener {
    /**
     * Scoped to the activity, so cached contract info and paper survive when fragments replace
     * each other, and the next screen can reuse them.
     */
    private val viewModel: ApplyToContractViewModel by activityViewModels()

    /**
     * Falls back to -1 both when arguments is null and when the key is absent. onViewCreated
     * treats -1 as invalid input.
     */
    private val cIdx by lazy { arguments?.getInt(CIDX_BUNDLE_KEY, -1) ?: -1 }
    private val contractType by lazy { arguments?.getInt(CONTRACT_TYPE_BUNDLE_KEY, -1) ?: -1 }

    companion object {
        private const val CIDX_BUNDLE_KEY = "CIDX_BUNDLE_KEY"
        private const val CONTRACT_TYPE_BUNDLE_KEY = "CONTRACT_TYPE_BUNDLE_KEY"

        /**
         * Always create the fragment through this factory, because the lazy fields read their
         * values only from this bundle.
         */
        fun newInstance(cidx: Int, contractType: Int): ApplyToContractScheduleFragment {
            return ApplyToContractScheduleFragment().apply {
                arguments = bundleOf(
                    CIDX_BUNDLE_KEY to cidx,
                    CONTRACT_TYPE_BUNDLE_KEY to contractType
                )
            }
        }
    }

    override fun inflateBinding(): FragmentApplyToContractScheduleBinding {
        return FragmentApplyToContractScheduleBinding.inflate(layoutInflater)
    }

    /**
     * Ignores inflater and container and returns bind.root.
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

        // Without a valid index and type, no request can be made, so the activity shows an error
        // toast and closes.
        if (cIdx == -1 || contractType == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            parentBaseActivity?.finish()
            return
        }

        viewModel.sendApplyLog(cIdx, contractType, 1)
        // Each observer is bound to viewLifecycleOwner, so updates arriving after the view is
        // destroyed are dropped.
        viewModel.contractInfo.observe(viewLifecycleOwner) { contractInfo ->
            handleContractInfo(contract = contractInfo)
        }
        viewModel.contractPaper.observe(viewLifecycleOwner) {
            handleContractPaper(html = it)
        }
        viewModel.applyResult.observe(viewLifecycleOwner) {
            handleApplyResult(resCode = it)
        }

        // The close button shows only when this fragment is not the first on the stack. When it is
        // first, the toolbar's back action is the only way out.
        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            bind.closeButton.visibility = View.GONE
        } else {
            bind.closeButton.visibility = View.VISIBLE
            bind.closeButton.setOnClickListener(this)
        }
        bind.nextButton.setOnClickListener(this)
        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        // The container's height is zero until it is laid out. A one-shot listener waits for the
        // first layout pass, then sets scheduleView's bottom padding to the container's height.
        // The listener removes itself so this runs only once.
        if (!bind.bottomContainer.isLaidOut || bind.bottomContainer.isLayoutRequested) {
            bind.bottomContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int,
                                            oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    v?.removeOnLayoutChangeListener(this)
                    bind.scheduleView?.let {
                        val paddingLeft = it.paddingLeft
                        val paddingRight = it.paddingRight
                        val paddingTop = it.paddingTop
                        val paddingBottom = v?.height ?: 0
                        it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                    }
                }
            })
        } else {
            // The container is already measured, so its height is applied right away.
            bind.scheduleView?.let {
                val paddingLeft = it.paddingLeft
                val paddingRight = it.paddingRight
                val paddingTop = it.paddingTop
                val paddingBottom = bind.bottomContainer.height
                it.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }

        // Skips the network call when the shared view model already holds contract info, for
        // example after navigating back. The observer above then renders the cached value.
        if (viewModel.contractInfo.value == null) {
            executeProgressDialog()
            viewModel.getContractInfo(cIdx, contractType)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance("신청서 지원을 종료할까요?") { resIdx ->
                    when (resIdx) {
                        // Only index 0 of the confirm dialog closes the activity. Any other index
                        // leaves the user here.
                        0 -> parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // Does nothing until contract info has loaded.
                val contractInfoModel = viewModel.contractInfo.value ?: return

                if (contractInfoModel.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    // This is the path when neither cleaning flag equals 1. The confirmation text
                    // is built with its warning line emphasized in red.
                    if (contractInfoModel.isOriginalSeoulCleaning != 1
                        && contractInfoModel.isNewSeoulCleaning != 1
                    ) {
                        CheckActionDialogFragment.newInstance(
                            TextStyleBuilder(requireContext())
                                .setText("이 신청서에 지원할까요?\n\n" +
                                        "* 청소서비스는 한 번 신청하면 취소할 수 없어요!")
                                .setEmphasizedText("* 청소서비스는 한 번 신청하면 취소할 수 없어요!")
                                .setTextColor(Color.parseColor("#f02a2a"))
                                .text
                        ) { resIdx ->
                            when (resIdx) {
                                // Choosing index 0 starts the password check. Its outcome arrives
                                // in onActivityResult under PASSWORD_CHECK_CODE.
                                0 -> {
                                    startActivityForResult(
                                        Intent(
                                            requireActivity(),
                                            PaymentPasswordActivity::class.java
                                        ).apply {
                                            putExtra("PASSWORD_EXTRA_KEY", AppConstnats.PASSWORD_CHECK)
                                        },
                                        AppConstnats.PASSWORD_CHECK_CODE
                                    )
                                }
                            }
                        }.show(childFragmentManager, null)
                    } else {
                        // This is the path when either flag is 1. The dialog receives the contract
                        // start date, and its callback starts the same password check.
                        CheckApplySeoulCleaningDialogFragment.newInstance(
                            contractInfoModel.startDate
                        ) {
                            startActivityForResult(
                                Intent(
                                    requireActivity(),
                                    PaymentPasswordActivity::class.java
                                ).apply {
                                    putExtra("PASSWORD_EXTRA_KEY", AppConstnats.PASSWORD_CHECK)
                                },
                                AppConstnats.PASSWORD_CHECK_CODE
                            )
                        }.show(childFragmentManager, null)
                    }
                } else {
                    // A paper already in the view model means immediate navigation. Otherwise the
                    // paper is fetched, and the contractPaper observer navigates once it arrives.
                    val paper = viewModel.contractPaper.value
                    if (!paper.isNullOrEmpty()) {
                        handleContractPaper(html = paper)
                    } else {
                        executeProgressDialog()
                        viewModel.getContractPaper(cIdx, contractType)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed password checks are ignored, so nothing is applied.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            AppConstnats.PASSWORD_CHECK_CODE -> {
                executeProgressDialog(true)
                // The server's response reaches handleApplyResult through the applyResult
                // observer.
                viewModel.applyContract(cIdx, contractType, null)
            }
        }
    }

    private fun handleApplyResult(resCode: Int?) {
        when (resCode) {
            // A null result code is ignored.
            null -> return
            // Code 0 logs the apply step and replaces this fragment with the finish screen. Code
            // 100 shows a notice dialog, and every other code shows a generic error toast.
            0 -> {
                viewModel.sendApplyLog(cIdx, contractType, 6)
                parentFragmentManager.changeFragment(
                    this,
                    ApplyToContractFinishFragment.newInstance(cIdx, contractType),
                    false, FragmentExtension.DEFAULT_ANIMATION
                )
            }
            100 -> {
                showNoticeDialog("이 신청서에서 오류가 발생했어요.\n" +
                        "고객센터에서 확인 후\n" +
                        "연락을 드리도록 할게요.")
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    private fun handleContractPaper(html: String?) {
        // A null or empty paper does not navigate, so a failed fetch leaves the user on this
        // screen.
        if (!html.isNullOrEmpty()) {
            parentFragmentManager.changeFragment(
                this,
                ApplyToContractPaperFragment.newInstance(cIdx, contractType, html),
                false, FragmentExtension.DEFAULT_ANIMATION
            )
        }
    }

    private fun handleContractInfo(contract: ContractInfoModel?) {
        if (contract == null) return

        // sitterWillGetPaid is converted to a string and formatted with the Korean won mark.
        bind.applyContractWorkingDaysFee.text =
            StringUtils.setKoreanWonMark(contract.sitterWillGetPaid.toString())
        setSchedules(contract.getSchedules()?.toTypedArray())
    }

    private fun setSchedules(schedules: Array<ScheduleInfo>?) {
        if (!schedules.isNullOrEmpty()) {
            // Groups schedules by month key. Only the sorted keys are used afterwards, and the
            // view receives the full schedules array.
            val groupedSchedules = mutableMapOf<String, MutableList<ScheduleInfo>>()

            for (schedule in schedules) {
                // A midnight time is appended to each date before DateUtils reformats it as
                // yyyy-MM, so a date of 2024-05-14 gives the key 2024-05.
                val key = DateUtils.getDateWithFormat(schedule.date + " 00:00:00", "yyyy-MM")
                groupedSchedules.getOrPut(key) {
                    mutableListOf()
                }.add(schedule)
            }

            // Plain string sorting matches chronological order here because every key has the
            // fixed yyyy-MM width.
            val yearMonths =
                groupedSchedules.keys.asIterable().sorted().toTypedArray()
            bind.scheduleView.apply {
                // first year-month that is not earlier than the current month
                val nowMonth = yearMonths.find {
                    // Each part is padded to five digits and joined before being read as an
                    // integer. For example, 2024-05 becomes 0202400005, or 202400005. With the
                    // current month 2024-03 giving 202400003, May is at or after now and gets
                    // picked.
                    val scheduleDateInt = it.split("-").joinToString(separator = "") {
                        it.padStart(5, '0')
                    }.toInt()

                    val nowDateInt = DateUtils.getDateWithFormat(System.currentTimeMillis(),
                        "yyyy-MM").split("-").joinToString(separator = "") {
                        it.padStart(5, '0')
                    }.toInt()

                    scheduleDateInt >= nowDateInt
                }

                // When every month is in the past, the calendar opens on the earliest month
                // instead. yearMonths holds at least one entry here, because schedules is
                // non-empty.
                if (nowMonth != null) {
                    setDate(nowMonth)
                } else {
                    setDate(yearMonths[0])
                }
                setSchedules(schedules)
                // Tapping a date opens a detail dialog on the parent fragment manager.
                onSelectedDate = {
                    ContractScheduleDetailDialog.newInstance(it).show(parentFragmentManager, null)
                }
            }
            if (yearMonths.isNotEmpty()) {
                // Passes the sorted month list to the view, after the initial date and schedules
                // have been set.
                bind.scheduleView.setYearMonths(yearMonths)
            }
        }
    }
}
