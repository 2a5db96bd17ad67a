/*
 * Shows a parent's Seoul childcare subsidy eligibility and monthly tickets, and gates the step
 * into writing a contract. On view creation it registers observers on the activity-scoped
 * WriteSeoulViewModel, then calls loadMyInfo. The myInfo result flows through handleMyInfo, which
 * drops stale selections, rebuilds the active and expired ticket grids and fills both detail
 * panels. Ticket taps write the selection and fold flags back into the view model, and the panels
 * are redrawn from that state. The next button checks approval status and a selected month, then
 * shows cached notices or requests them; the notices observer opens the caution dialog.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.decoration.GridDividerItemDecoration
import com.lornera.lornera_android.core.model.SeoulChildCareApplicantInfo
import com.lornera.lornera_android.core.model.SeoulChildCareMyInfo
import com.lornera.lornera_android.core.model.SeoulChildCareNotice
import com.lornera.lornera_android.core.model.SeoulChildCareTicketInfo
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentGridLayoutManager
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.FragmentWriteSeoulContractSelectMonthBinding
import com.lornera.lornera_android.parents.write_contract.seoul2024.viewmodel.WriteSeoulViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.dordavel.channel.plugin.android.ChannelIO
import kotlin.math.abs

class WriteSeoulContractTicketInfoFragment: BaseFragment<FragmentWriteSeoulContractSelectMonthBinding>(), View.OnClickListener {

    /**
     * Scoped to the host activity, so the selected tickets and the isFlip, isFlipCancel and
     * isFlipRetrieve flags outlive this fragment's view and are reapplied each time myInfo is
     * delivered.
     */
    private val viewModel: WriteSeoulViewModel by activityViewModels()

    /**
     * Inflates without a parent view; onCreateView returns the root of this binding.
     */
    override fun inflateBinding(): FragmentWriteSeoulContractSelectMonthBinding {
        return FragmentWriteSeoulContractSelectMonthBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are registered before loadMyInfo is called at the end of this method, so
        // the response reaches handleMyInfo. Because they are LiveData observers, a value already
        // held is delivered again when the view is recreated; for notices this reopens the caution
        // dialog.
        viewModel.myInfo.observe(viewLifecycleOwner) { info ->
            handleMyInfo(info)
        }
        viewModel.notices.observe(viewLifecycleOwner) { notices ->
            handleNotices(notices)
        }

        // Every clickable view below shares this fragment as its listener, and onClick tells them
        // apart by view id.
        bind.nextButton.setOnClickListener(this)
        bind.expiredContentsButton.setOnClickListener(this)

        // Closes the whole host activity instead of popping this fragment from the back stack.
        bind.toolbar.setNavigationOnClickListener { requireActivity().finish() }

        // Active tickets are laid out three per row. Item animations are off because the adapter
        // is replaced on every myInfo update.
        bind.activeGridLayout.apply {
            val gridLayoutManager = WrapContentGridLayoutManager(requireContext(), 3)
            itemAnimator = null
            layoutManager = gridLayoutManager
            this.setHasFixedSize(true)
            // Separates cells with the bordered drawable below. The decoration is added once here,
            // so rebuilding the adapter later does not stack extra dividers.
            addItemDecoration(
                GridDividerItemDecoration(this.context, 2).apply {
                    this.setDrawable(
                        ResourcesCompat.getDrawable(
                            bind.activeGridLayout.context.resources,
                            R.drawable.view_radius_0dp_fill_ffffff_stroke_e4e4e4,
                            null
                        )
                    )
                }
            )
        }

        // Set up the same way as the active grid, with three columns, no item animator and the
        // same divider drawable.
        bind.expiredGridLayout.apply {
            val gridLayoutManager = WrapContentGridLayoutManager(requireContext(), 3)
            itemAnimator = null
            layoutManager = gridLayoutManager
            this.setHasFixedSize(true)
            addItemDecoration(
                GridDividerItemDecoration(this.context, 2).apply {
                    this.setDrawable(
                        ResourcesCompat.getDrawable(
                            bind.expiredGridLayout.context.resources,
                            R.drawable.view_radius_0dp_fill_ffffff_stroke_e4e4e4,
                            null
                        )
                    )
                }
            )
        }

        bind.channelTalk.setOnClickListener(this)
        bind.imageView.setOnClickListener(this)
        bind.imageView1.setOnClickListener(this)
        bind.manual.setOnClickListener(this)
        bind.detailShowCancelReason.setOnClickListener(this)
        bind.detailLastShowCancelReason.setOnClickListener(this)

        // The progress dialog opened here is closed at the start of handleMyInfo once loadMyInfo
        // delivers a result.
        executeProgressDialog()
        viewModel.loadMyInfo()
    }

    /**
     * Fold toggles flip a view-model flag and restyle their section right away. Link buttons open
     * web pages, and the next button runs the checks that come before the contract flow.
     */
    override fun onClick(v: View) {
        when(v.id) {
            bind.detailLastShowCancelReason.id -> {
                // A true flag means the retrieval reason is hidden. handleSelectedExpiredTicket
                // reads the same flag, so the state holds when the panel is redrawn.
                viewModel.isFlipRetrieve = !viewModel.isFlipRetrieve
                if (viewModel.isFlipRetrieve) {
                    bind.detailLastShowCancelReason.text = "지원금 회수 사유 보기▼"
                    bind.detailLastCancelReason.visibility = View.GONE
                } else {
                    bind.detailLastShowCancelReason.text = "취소사유 접기▲"
                    bind.detailLastCancelReason.visibility = View.VISIBLE
                }
            }
            bind.detailShowCancelReason.id -> {
                // Same pattern for cancel reasons on the active ticket: true hides them, and
                // handleSelectedActiveTicket applies the flag again on redraw.
                viewModel.isFlipCancel = !viewModel.isFlipCancel
                if (viewModel.isFlipCancel) {
                    bind.detailShowCancelReason.text = "취소사유 보기▼"
                    bind.detailCancelReason.visibility = View.GONE
                } else {
                    bind.detailShowCancelReason.text = "취소사유 접기▲"
                    bind.detailCancelReason.visibility = View.VISIBLE
                }
            }
            bind.imageView.id -> {
                // Sends the user token as a query parameter so the web page can identify the user.
                CommonWebViewActivity.startActivity(
                    requireContext(),
                    Network.HOMEPAGE_URL + "/seoul-applicant?appbar=0&token=${BaseApplication.instance?.userToken}",
                    "대상자 조회",
                    false
                )
            }
            bind.imageView1.id -> {
                CommonWebViewActivity.startActivity(
                    requireContext(),
                    "https://guide.example/73e8306e70374bf59bad346bea3e00e1?pvs=4",
                    "신청방법 안내",
                    false
                )
            }
            bind.manual.id -> {
                CommonWebViewActivity.startActivity(
                    requireContext(),
                    "${Network.HOMEPAGE_URL}/seoul-childcare-manual?appbar=0",
                    "서울형 아이돌봄비 이용방법",
                    false
                )
            }
            bind.channelTalk.id -> {
                // Opens the messenger only once the ChannelIO SDK reports that it has booted;
                // until then the user just gets a toast.
                if (!ChannelIO.isBooted()) {
                    toast("고객센터에 연결 중이에요.")
                    return
                }
                ChannelIO.showMessenger(requireActivity())
            }
            bind.nextButton.id -> {

                val info = viewModel.myInfo.value
                // Does nothing until myInfo has loaded with applicant info, for example while the
                // first request is still pending.
                if (info?.applicantInfo == null) {
                    return
                }
                // Approval statuses 1 and 2 both block the flow with a notice dialog; any other
                // value continues.
                if (info.applicantInfo?.approvalStatus == 1) {
                    showNoticeDialog("사용 정지된 사용자예요.")
                    return
                }
                if (info.applicantInfo?.approvalStatus == 2) {
                    showNoticeDialog("일시 정지된 사용자예요.")
                    return
                }

                if (viewModel.selectedActiveTicket == null) {
                    toast("아이돌봄을 원하는 달을 선택해 주세요.")
                    return
                }

                // Notices are fetched only once. A list already in the view model opens the dialog
                // directly, and otherwise loadNotices is called and handleNotices shows the dialog
                // when the result arrives.
                val notices = viewModel.notices.value
                if (!notices.isNullOrEmpty()) {
                    showNoticesDialog(notices)
                    return
                }

                executeProgressDialog()
                viewModel.loadNotices()
            }
            bind.expiredContentsButton.id -> {
                // The toggle only works when expired tickets exist. Otherwise a toast appears and
                // isFlip stays unchanged.
                val info = viewModel.myInfo.value ?: return
                if (info.tickets?.expired.isNullOrEmpty()) {
                    toast("조회 가능한 지난 내역이 없어요.")
                    return
                }

                viewModel.isFlip = !viewModel.isFlip
                handleLastContents(viewModel.isFlip)
            }
        }
    }

    /**
     * A true isFlip means past history is collapsed: the expired grid is hidden and the button
     * offers to load it.
     */
    private fun handleLastContents(isFlip: Boolean) {
        if (isFlip) {
            bind.expiredContainer.visibility = View.GONE
            bind.expiredContentsButton.text = "지난 내역 불러오기"
        } else {
            bind.expiredContainer.visibility = View.VISIBLE
            bind.expiredContentsButton.text = "지난 내역 접기"
        }
    }

    /**
     * Redraws the whole screen from one myInfo value. A null or invalid value shows the
     * not-eligible container. Otherwise selections are pruned, both grids are rebuilt and the
     * active and expired containers are chosen.
     */
    private fun handleMyInfo(info: SeoulChildCareMyInfo?) {
        removeProgressDialog()

        val isExist = (info != null && info.isValid())
        if (!isExist) {
            bind.notExistContainer.visibility = View.VISIBLE
            bind.existContainer.visibility = View.GONE

            bind.currentNotExistStatusText.text = TextStyleBuilder(requireContext())
                .setText("${userName}님은\n서울형 아이돌봄비\n지원 대상자가 아닙니다.")
                .setEmphasizedText("서울형 아이돌봄비")
                .setTypeFace(R.font.noto_sans_bold)
                .getText()
            return
        }

        // The not-null assertion throws if info passed isValid but has no tickets object.
        val activeTickets = info.tickets!!.active
        val expiredTickets = info.tickets!!.expired

        // Clear the selection when the selected ticket is no longer in the list
        if (activeTickets != null) {
            var found = false
            for (ticket in activeTickets) {
                if (viewModel.selectedActiveTicket != null && ticket.idx == viewModel.selectedActiveTicket?.idx) {
                    found = true
                    break
                }
            }
            if (!found) {
                viewModel.selectedActiveTicket = null
            }
        }

        // Same pruning for the expired selection. When a list is null, the old selection is kept
        // as it is.
        if (expiredTickets != null) {
            var found = false
            for (ticket in expiredTickets) {
                if (viewModel.selectedExpiredTicket != null && ticket.idx == viewModel.selectedExpiredTicket?.idx) {
                    found = true
                    break
                }
            }
            if (!found) {
                viewModel.selectedExpiredTicket = null
            }
        }

        // Both setters return early on a null or empty list, so the grid keeps whatever adapter it
        // had before.
        setActiveTickets(activeTickets)
        setExpiredTickets(expiredTickets)

        // Active tickets without expired ones and the final else branch give the same layout. Only
        // the case with no active and some expired tickets treats the user as a non-applicant: the
        // expired grid is shown directly and the history toggle is hidden.
        if (!activeTickets.isNullOrEmpty() && expiredTickets.isNullOrEmpty()) {
            setApplicantInfo(info.applicantInfo!!, true)
            bind.activeContainer.visibility = View.VISIBLE
            bind.expiredContainer.visibility = View.GONE
            bind.expiredContentsButton.visibility = View.VISIBLE
            handleLastContents(viewModel.isFlip)
        } else if (activeTickets.isNullOrEmpty() && !expiredTickets.isNullOrEmpty()) {
            setApplicantInfo(info.applicantInfo!!, false)
            bind.activeContainer.visibility = View.GONE
            bind.expiredContainer.visibility = View.VISIBLE
            bind.expiredContentsButton.visibility = View.GONE
        } else {
            setApplicantInfo(info.applicantInfo!!, true)
            bind.activeContainer.visibility = View.VISIBLE
            bind.expiredContainer.visibility = View.GONE
            bind.expiredContentsButton.visibility = View.VISIBLE
            handleLastContents(viewModel.isFlip)
        }

        // Runs after the adapters are rebuilt and selections pruned, so the detail panels match
        // what the grids highlight.
        handleSelectedActiveTicket(viewModel.selectedActiveTicket)
        handleSelectedExpiredTicket(viewModel.selectedExpiredTicket)

        bind.notExistContainer.visibility = View.GONE
        bind.existContainer.visibility = View.VISIBLE
    }

    /**
     * Writes the headline status text with its middle part set in bold, and always sets the
     * subtitle with the total month count.
     */
    private fun setApplicantInfo(
        applicantInfo: SeoulChildCareApplicantInfo, isApplicant: Boolean
    ) {
        if (isApplicant) {
            // The district, child count, minimum monthly hours and amount form the emphasized
            // block. The amount is formatted by StringUtils.getAmountWithWon before the unit
            // suffix is added.
            val detailText = "${applicantInfo.districtLocationName} 아이 ${applicantInfo.numApplicableBabies}명\n" +
                    "(월 ${applicantInfo.availableLorneraHours}시간 이상, ${StringUtils.getAmountWithWon(applicantInfo.availableAmount.toString())}만원)"

            val allText = "${applicantInfo.name}님은\n${detailText}\n지원 대상자입니다."
            bind.currentStatusText.text = TextStyleBuilder(requireContext())
                .setText(allText)
                .setEmphasizedText(detailText)
                .setTypeFace(R.font.noto_sans_bold)
                .getText()
            // The divider is shown only in the applicant layout.
            bind.sectionDivider.visibility = View.VISIBLE
        } else {
            bind.currentStatusText.text = TextStyleBuilder(requireContext())
                .setText("${applicantInfo.name}님은\n지원 대상자가 아닙니다")
                .setEmphasizedText("지원 대상자가 아닙니다")
                .setTypeFace(R.font.noto_sans_bold)
                .getText()
            bind.sectionDivider.visibility = View.GONE
        }

        bind.selectMonthSubtitle.text = "지원기간(총 ${applicantInfo.numTickets}개월) 및 상세정보"
    }

    /**
     * Builds a new adapter from the latest array on each myInfo update and restores its
     * highlighted item from the view model selection.
     */
    private fun setActiveTickets(activeTickets: Array<SeoulChildCareTicketInfo>?) {
        if (activeTickets.isNullOrEmpty()) {
            return
        }

        bind.activeGridLayout.adapter = WriteSeoulChildCareTicketAdapter(activeTickets.toMutableList(), true).apply {
            this@apply.listener = {
                // 동일한 월 선택 시, 사유를 접기/펴기 하기 위함
                if (viewModel.selectedActiveTicket?.idx != it.idx) {
                    viewModel.isFlipCancel = true
                }
                viewModel.selectedActiveTicket = it
                handleSelectedActiveTicket(it)
            }
            this@apply.selectedItem = viewModel.selectedActiveTicket
        }
    }

    /**
     * Mirrors setActiveTickets for expired tickets. A new month resets isFlipRetrieve to true,
     * which collapses the retrieval reason.
     */
    private fun setExpiredTickets(expiredTickets: Array<SeoulChildCareTicketInfo>?) {
        if (expiredTickets.isNullOrEmpty()) {
            return
        }

        bind.expiredGridLayout.adapter = WriteSeoulChildCareTicketAdapter(expiredTickets.toMutableList(), false).apply {
            this@apply.listener = {
                // 동일한 월 선택 시, 사유를 접기/펴기 하기 위함
                if (viewModel.selectedExpiredTicket?.idx != it.idx) {
                    viewModel.isFlipRetrieve = true
                }
                viewModel.selectedExpiredTicket = it
                handleSelectedExpiredTicket(it)
            }
            this@apply.selectedItem = viewModel.selectedExpiredTicket
        }
    }

    /**
     * With no ticket, it shows the prompt title and hides the panel. Otherwise it fills month,
     * hours, amounts and optional cancel reasons, then shows the panel.
     */
    private fun handleSelectedActiveTicket(ticket: SeoulChildCareTicketInfo?) {
        if (ticket == null) {
            bind.detailTitle.text = "상세정보를 보려면 월을 선택해주세요"
            bind.activeTicketDetailContainer.visibility = View.GONE
            return
        }

        // validAt is given a midnight time part before DateUtils parses it, so a date-only value
        // can be formatted; the "M" pattern gives a month without a leading zero, such as 3 for
        // March.
        val currentMonthText = DateUtils.getDateWithFormat("${ticket.validAt} 00:00:00", "M월")

        bind.detailCurrentMonth.text = currentMonthText
        bind.detailTotalRequiredTime.text = "최소 ${DateUtils.getHowManyTime(ticket.lorneraHours)} 이상"
        bind.detailRemainTime.text = DateUtils.getHowManyTime(ticket.remainingHours).toString()
        bind.detailUseTime.text = DateUtils.getHowManyTime(ticket.totalUsedHours).toString()
        // abs shows the size of the canceled hours even if the stored total is negative.
        bind.detailCancelTime.text = DateUtils.getHowManyTime(abs(ticket.totalCanceledHours)).toString()

        // The cancel section appears only when the ticket has cancel details; its fold state comes
        // from isFlipCancel.
        if (ticket.cancelTimesDetails.isNullOrEmpty()) {
            bind.detailCancelContainer.visibility = View.GONE
        } else {
            if (viewModel.isFlipCancel) {
                bind.detailShowCancelReason.text = "취소사유 보기▼"
                bind.detailCancelReason.visibility = View.GONE
            } else {
                bind.detailShowCancelReason.text = "취소사유 접기▲"
                bind.detailCancelReason.visibility = View.VISIBLE
            }

            // Each detail becomes a (short date, reasons) pair. The lines are joined with
            // newlines, and every date is emphasized, so two cancellations give two lines such as
            // 3/5 followed by its reasons with the date in bold.
            val cancelTexts = mutableListOf<Pair<String, String?>>()
            for (detail in ticket.cancelTimesDetails!!) {
                val date = DateUtils.getDateWithFormat("${detail.canceledAt} 00:00:00", "M/d")
                cancelTexts.add(date to detail.reasons)
            }

            val allText = cancelTexts.joinToString("\n", transform = { "${it.first} ${it.second}" })
            val detailText = cancelTexts.map { it.first }.toTypedArray()

            bind.detailCancelReason.text = TextStyleBuilder(requireContext())
                .setText(allText)
                .setEmphasizedText(*detailText)
                .setTypeFace(R.font.noto_sans_bold)
                .getText()

            bind.detailCancelContainer.visibility = View.VISIBLE
        }

        // setKoreanWonMark formats the amount digits, and the currency suffix is appended after
        // it.
        val formattedUseAmount = StringUtils.setKoreanWonMark(ticket.totalUsedAmount.toString()) + "원"
        bind.detailUse.text = formattedUseAmount
        val formattedRemainAmount = StringUtils.setKoreanWonMark(ticket.remainingAmount.toString()) + "원"
        bind.detailRemainAmount.text = formattedRemainAmount

        bind.detailTitle.text = DateUtils.getDateWithFormat("${ticket.validAt} 00:00:00", "yyyy년 M월 지원금 상세정보").toString()
        bind.activeTicketDetailContainer.visibility = View.VISIBLE
    }

    /**
     * Fills the expired-ticket panel. A ticket whose status is exactly FULFILLED shows only the
     * met-minimum line and hides the retrieval section; any other status shows the retrieval
     * reason, amount, date status and the registered payment cards.
     */
    private fun handleSelectedExpiredTicket(ticket: SeoulChildCareTicketInfo?) {
        if (ticket == null) {
            bind.detailExpiredTitle.text = "상세정보를 보려면 월을 선택해주세요"
            bind.expiredTicketDetailContainer.visibility = View.GONE
            return
        }

        bind.expiredTicketDetailContainer.visibility = View.VISIBLE
        bind.detailExpiredTitle.text = DateUtils.getDateWithFormat(
            "${ticket.validAt} 00:00:00", "yyyy년 M월 지원금 상세정보"
        ).toString()
        // toInt drops any fractional part of lorneraHours, so 40.5 hours shows as 40.
        bind.detailLastMonth.text = if (ticket.status == "FULFILLED") {
            "최소시간(${ticket.lorneraHours.toInt()}시간) 충족"
        } else {
            "최소시간(${ticket.lorneraHours.toInt()}시간) 미충족"
        }
        bind.detailLastRemainTime.text = DateUtils.getHowManyTime(ticket.remainingHours).toString()
        bind.detailLastUseTime.text = DateUtils.getHowManyTime(ticket.totalUsedHours).toString()

        if (ticket.status != "FULFILLED") {
            val cancelText = ticket.retrievalReasons ?: ""
            bind.detailLastCancelReason.text = cancelText
            bind.detailRetrieve.text = StringUtils.setKoreanWonMark(ticket.retrievalAmount.toString()) + "원"

            val date = DateUtils.getDateWithFormat(ticket.retrievedAt, "M/d")
            // Only RETRIEVAL_SCHEDULED is shown as scheduled; every other non-FULFILLED status is
            // labeled as retrieved.
            val statusText = if (ticket.status == "RETRIEVAL_SCHEDULED") {
                "$date 회수 예정"
            } else {
                "$date 회수 완료"
            }
            bind.detailRetrieveStatus.text = statusText

            if (viewModel.isFlipRetrieve) {
                bind.detailLastShowCancelReason.text = "지원금 회수 사유 보기▼"
                bind.detailLastCancelReason.visibility = View.GONE
            } else {
                bind.detailLastShowCancelReason.text = "취소사유 접기▲"
                bind.detailLastCancelReason.visibility = View.VISIBLE
            }

            // Cleared first because this method runs again on every selection and myInfo update;
            // otherwise card views would pile up.
            bind.detailPaymentCardContainer.removeAllViews()
            ticket.paymentCards?.forEachIndexed { index, card ->
                val textView = VectorDrawableTextView(requireContext()).apply {
                    val layoutParams = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    // Only cards after the first get a 10dp top margin, which spaces them apart
                    // without a gap above the first one.
                    if (index != 0) {
                        layoutParams.setMargins(0, CommonUtils.getDp(10).toInt(), 0, 0)
                    }
                    setLayoutParams(layoutParams)

                    textSize = 14f
                    setTextColor(Color.parseColor("#3c3c3c"))
                    // The card name with its last digits on one line, and the registration date
                    // below it, formatted by DateUtils.getDate with a slash separator.
                    text = "${card.name}(${card.lastCardNumber})\n등록일 ${DateUtils.getDate(card.registeredAt + " 00:00:00", "/")}"
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_regular)

                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.END
                }

                bind.detailPaymentCardContainer.addView(textView)
            }

            bind.detailLastCancelContainer.visibility = View.VISIBLE
        } else {
            bind.detailLastCancelContainer.visibility = View.GONE
        }
    }

    /**
     * Receives the loadNotices result and closes the progress dialog opened by the next button. An
     * empty or null list is treated as a failure and only shows a toast.
     */
    private fun handleNotices(notices: Array<SeoulChildCareNotice>?) {
        removeProgressDialog()

        if (notices.isNullOrEmpty()) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        showNoticesDialog(notices)
    }

    private fun showNoticesDialog(notices: Array<SeoulChildCareNotice>) {
        // The dialog reports a result code. Only 0 replaces this fragment with
        // WriteSeoulContractSelectTypeFragment, and any other code just closes the dialog.
        WriteSeoulContractCautionDialog.newInstance(notices) {
            when (it) {
                0 -> {
                    parentFragmentManager.changeFragment(
                        fragment = this@WriteSeoulContractTicketInfoFragment,
                        targetFragment = WriteSeoulContractSelectTypeFragment.newInstance(),
                        animation = FragmentExtension.DEFAULT_ANIMATION
                    )
                }
            }
        }.show(parentFragmentManager, null)
    }

    companion object {
        fun newInstance(): WriteSeoulContractTicketInfoFragment {
            return WriteSeoulContractTicketInfoFragment()
        }
    }
}
