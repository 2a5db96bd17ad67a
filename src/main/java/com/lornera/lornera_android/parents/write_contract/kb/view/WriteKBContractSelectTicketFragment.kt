/*
 * Drives the ticket-selection step of the KB contract flow. It observes the ticket list and bundle
 * info from an activity-scoped WriteKBContractViewModel, fills a three-column grid with the
 * tickets and shows the selected month's details and usage amounts. The chosen ticket is stored in
 * viewModel.selectedActiveTicket, which other fragments in the same activity share. onViewCreated
 * re-applies that selection, so coming back to this screen restores the detail panel. The next
 * button moves on only when a ticket is selected and the applicant status is 0, and a missing
 * ticket list or bundle closes the hosting activity.
 */
package com.lornera.lornera_android.parents.write_contract.kb.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.decoration.GridDividerItemDecoration
import com.lornera.lornera_android.core.model.KBTicketBundleInfo
import com.lornera.lornera_android.core.model.KBTicketInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentWriteKbContractSelectTicketBinding
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import com.lornera.lornera_android.parents.write_contract.kb.view.adapter.WriteKBContractTicketAdapter
import com.lornera.lornera_android.parents.write_contract.kb.viewmodel.WriteKBContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class WriteKBContractSelectTicketFragment :
    BaseFragment<FragmentWriteKbContractSelectTicketBinding>(),
    View.OnClickListener {
    /**
     * activityViewModels scopes the instance to the hosting activity, so the selection and loaded
     * data survive when this fragment is replaced and later shown again.
     */
    private val viewModel: WriteKBContractViewModel by activityViewModels()

    override fun inflateBinding(): FragmentWriteKbContractSelectTicketBinding =
        FragmentWriteKbContractSelectTicketBinding.inflate(layoutInflater)

    /**
     * Ignores the passed inflater and container and returns the root of the binding held by the
     * base class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = bind.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the callbacks to the view's lifetime, so they
        // stop when the view is destroyed and are registered again when it is recreated.
        viewModel.tickets.observe(viewLifecycleOwner) {
            handleTickets(it)
        }
        viewModel.bundleInfo.observe(viewLifecycleOwner) {
            handleBundle(it)
        }
        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousOrFinish(
                parentFragmentManager,
                parentBaseActivity,
            )
        }

        bind.nextButton.setOnClickListener(this)
        bind.btnGoUseHistory.setOnClickListener(this)
        bind.howToUse.setOnClickListener(this)

        // The emphasized phrase repeats part of the full text exactly, including its trailing
        // space.
        bind.currentStatusText.text =
            TextStyleBuilder(requireContext())
                .setText("${userName}님은\n소상공인 민간 아이돌봄서비스 \n지원 대상자입니다.")
                .setEmphasizedText("소상공인 민간 아이돌봄서비스 ")
                .setTypeFace(R.font.noto_sans_bold)
                .text

        // Runs after the observers are registered and covers a selection already held in the view
        // model; when there is none, the placeholder title shows instead.
        handleSelectedTicket(viewModel.selectedActiveTicket)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.howToUse.id -> {
                CommonWebViewActivity.startActivity(
                    requireContext(),
                    Network.HOMEPAGE_URL + "/small-business-v3",
                    "소상공인 민간 아이돌봄서비스",
                    false,
                )
            }
            bind.nextButton.id -> {
                // A missing selection is checked first, so the status check and navigation only
                // run with a ticket chosen.
                if (viewModel.selectedActiveTicket == null) {
                    toast("아이돌봄을 원하는 달을 선택해 주세요")
                    return
                }
                // Only status 0 proceeds; any other status, or a null applicantInfo value, shows
                // the error toast instead.
                if (viewModel.applicantInfo.value?.status == 0) {
                    parentFragmentManager.changeFragment(
                        this@WriteKBContractSelectTicketFragment,
                        WriteKBContractSelectTypeFragment(),
                        false,
                    )
                } else {
                    toast("신청서를 작성할 수 없습니다.")
                }
            }
            bind.btnGoUseHistory.id -> {
                UsageHistoryActivity.startActivity(requireContext())
            }
        }
    }

    /**
     * Null hides the detail and usage-history containers and shows the placeholder title, and a
     * ticket does the reverse. validAt gets a " 00:00:00" suffix before formatting, so it is used
     * as a date-only string.
     */
    private fun handleSelectedTicket(kbTicketInfo: KBTicketInfo?) {
        if (kbTicketInfo == null) {
            bind.usageHistoryContainer.visibility = View.GONE
            bind.detailContainer.visibility = View.GONE
            bind.detailTitle.visibility = View.VISIBLE
            return
        }

        bind.detailContainer.visibility = View.VISIBLE
        bind.detailTitle.visibility = View.GONE
        bind.usageHistoryContainer.visibility = View.VISIBLE
        bind.nextButtonText.text =
            "${
                DateUtils.getDateWithFormat(
                    "${kbTicketInfo.validAt} 00:00:00",
                    "M월",
                )
            } 신청서 작성하기"

        bind.selectedDate.text =
            DateUtils.getDateWithFormat("${kbTicketInfo.validAt} 00:00:00", "yyyy년 M월").toString()

        bind.useAmount.text = "${StringUtils.setKoreanWonMark(kbTicketInfo.totalUsedAmount.toString())}원"
    }

    /**
     * A null bundle shows an error toast and finishes the hosting activity before any views are
     * touched.
     */
    private fun handleBundle(kbTicketBundleInfo: KBTicketBundleInfo?) {
        if (kbTicketBundleInfo == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            parentBaseActivity?.finish()
            return
        }
        // The month range is shown only when both the start and end strings are non-null and
        // non-empty; otherwise the fixed six-month text is used.
        bind.description.text =
            if (kbTicketBundleInfo.availableStartAt.isNullOrEmpty().not() &&
                kbTicketBundleInfo.availableEndAt.isNullOrEmpty().not()
            ) {
                "${
                    DateUtils.getDateWithFormat(
                        "${kbTicketBundleInfo.availableStartAt} 00:00:00",
                        "M월",
                    )
                }부터 ${
                    DateUtils.getDateWithFormat(
                        "${kbTicketBundleInfo.availableEndAt} 00:00:00",
                        "M월",
                    )
                }까지 이용 가능"
            } else {
                "첫 돌봄일로 부터 6개월까지만 이용가능"
            }
        bind.bundleUseAmount.text = "${StringUtils.setKoreanWonMark(kbTicketBundleInfo.totalUsedAmount.toString())}원"
        bind.bundleRemainingAmount.text =
            "${StringUtils.setKoreanWonMark(kbTicketBundleInfo.remainingAmount.toString())}원"
    }

    /**
     * A null or empty array is handled as a load failure, with the same toast and activity finish
     * as a missing bundle.
     */
    private fun handleTickets(tickets: Array<KBTicketInfo>?) {
        if (tickets.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            parentBaseActivity?.finish()
            return
        }

        // Each emission builds a new adapter from a mutable copy of the array.
        bind.activeGridLayout.apply {
            adapter =
                WriteKBContractTicketAdapter(tickets.toMutableList()).apply {
                    // Preselects the ticket stored in the view model so the new adapter keeps the
                    // highlight. The listener writes the choice back to the view model before
                    // updating the detail views.
                    selectedItem = viewModel.selectedActiveTicket
                    listener = {
                        viewModel.selectedActiveTicket = it
                        handleSelectedTicket(it)
                    }
                }
            // Turns off the default item animations, so items redraw without change animations
            // when the selection changes.
            itemAnimator = null
            // The grid layout uses three columns.
            layoutManager = WrapContentGridLayoutManager(requireContext(), 3)
            setHasFixedSize(true)
            addItemDecoration(
                GridDividerItemDecoration(context, 2).apply {
                    setDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.view_radius_0dp_fill_ffffff_stroke_e4e4e4,
                            null,
                        ),
                    )
                },
            )
        }
    }
}
