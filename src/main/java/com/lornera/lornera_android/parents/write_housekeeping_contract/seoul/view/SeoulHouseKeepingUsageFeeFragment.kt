/*
 * Shows the fee summary, schedule and payment card for a housekeeping service request, collects
 * the agreement signature, and submits the request. All state lives in the activity-scoped
 * WriteHouseKeepingSeoulViewModel, including the chosen house size option, schedules, signature
 * bitmap, selected card and modify flags, so this fragment only draws and validates it. On view
 * creation it observes the card list and agreement paper, redraws from the view model, then
 * fetches cards. The agreement button requests the paper, which launches the agreement activity,
 * and its result stores the signature. The next button checks the signature and card before
 * calling modifyContract or uploadContract.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.FragmentSeoulHouseKeepingUsageFeeBinding
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.viewmodel.WriteHouseKeepingSeoulViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Acts as the card selector dialog's listener and as the single click handler for the five buttons
 * wired in onViewCreated.
 */
class SeoulHouseKeepingUsageFeeFragment :
    BaseFragment<FragmentSeoulHouseKeepingUsageFeeBinding>(), PaymentCardSelectorListener,
    View.OnClickListener {

    /**
     * Scoped to the activity, so selections survive this fragment's view being recreated and are
     * shared with the activity's other steps.
     */
    private val viewModel by activityViewModels<WriteHouseKeepingSeoulViewModel>()

    override fun inflateBinding(): FragmentSeoulHouseKeepingUsageFeeBinding =
        FragmentSeoulHouseKeepingUsageFeeBinding.inflate(layoutInflater)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater and container are unused because inflateBinding uses the fragment's own
        // layoutInflater.
        return bind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each card list emission clears the progress dialog and redraws the card line through
        // setPaymentCardList.
        viewModel.cardList.observe(viewLifecycleOwner) {
            setPaymentCardList(it)
        }
        viewModel.contractPaper.observe(viewLifecycleOwner) {
            handleContractPaper(it)
        }
        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.showCalendar.setOnClickListener(this)
        bind.btnAgreement.setOnClickListener(this)
        bind.btnCardChange.setOnClickListener(this)
        // The close button is hidden when FragmentExtension reports this fragment as the first in
        // the back stack.
        bind.closeButton.isVisible = !FragmentExtension.isFirstFragmentFromStack(
            this,
            parentFragmentManager
        )
        // The view is filled from cached view model state first; the spinner appears only when no
        // card list is cached, but the list is always refetched.
        restoreViews()
        if (viewModel.cardList.value.isNullOrEmpty()) {
            executeProgressDialog()
        }
        viewModel.getPaymentCardList()
    }

    override fun onClick(v: View?) {
        // Each branch returns after handling, so at most one action runs per click.
        v?.run {
            when (id) {
                bind.btnCardChange.id -> {
                    openPaymentCardSelector()
                    return
                }

                bind.btnAgreement.id -> {
                    viewModel.getSchedules().apply {
                        // The range runs from the earliest schedule's first start time to the
                        // latest schedule's first end time; with an empty list both ends are null
                        // and the strings hold "null".
                        val start = this.minByOrNull { it.date }
                        val end = this.maxByOrNull {
                            it.date
                        }

                        var startTimeStamp = DateUtils.getTimeStampFromDate(
                            "${start?.date} ${start?.timePairs?.firstOrNull()?.startTime}"
                        )
                        val endTimeStamp = DateUtils.getTimeStampFromDate(
                            "${end?.date} ${end?.timePairs?.firstOrNull()?.endTime}"
                        )
                        // When the end is not after the start, one day (86,400,000 ms) is added to
                        // the start, not the end. For one schedule of 10:00 to 13:00 no shift
                        // happens.
                        if (endTimeStamp <= startTimeStamp) {
                            startTimeStamp += 1000 * 60 * 60 * 24 // 하루를 더해준다.
                        }
                        // mode stays 1 unless DateUtils.getTimeType of the start is non-zero; it
                        // goes to getAgreementPaper with the start date as yyyy-MM-dd, and the
                        // reply arrives through the contractPaper observer.
                        var mode = 1
                        if (DateUtils.getTimeType(startTimeStamp) != 0) {
                            mode = 0
                        }
                        executeProgressDialog()
                        viewModel.getAgreementPaper(
                            DateUtils.getDateWithFormat(
                                startTimeStamp,
                                "yyyy-MM-dd"
                            ), mode
                        )
                    }
                    return
                }

                bind.showCalendar.id -> {
                    // The schedule screen gets the schedules as an array; an empty list shows a
                    // temporary-error toast instead.
                    viewModel.getSchedules().apply {
                        if (isNotEmpty()) {
                            ContractScheduleActivity.startActivity(this@SeoulHouseKeepingUsageFeeFragment,
                                this.toTypedArray())
                        } else {
                            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                        }
                    }
                    return
                }

                bind.closeButton.id -> {
                    // The exit prompt wording depends on isModifyMode; choice index 0 finishes the
                    // host activity.
                    val descText = if (viewModel.isModifyMode) "수정" else "작성"
                    CheckActionDialogFragment.newInstance("청소 신청서 ${descText}을 종료할까요?") { index ->
                        if (index == 0) {
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                    return
                }
                bind.nextButton.id -> {
                    // In modify mode, modifyType 0 needs both signature and card, 1 needs only a
                    // card (restoreViews hides the agreement section for it), and any other value
                    // skips both checks.
                    if (viewModel.isModifyMode) {
                        when(viewModel.modifyType) {
                            0 -> {
                                if (viewModel.sign == null) {
                                    showNoticeDialog("약정서에 서명을 하셔야\n서비스를 받으실 수 있어요.")
                                    return
                                }

                                // A missing card opens a prompt whose index 0 choice opens the
                                // selector instead of submitting.
                                if (viewModel.selectedPaymentCard == null) {
                                    CheckActionDialogFragment.newInstance(
                                        "등록된 카드가 없어요.\n결제 카드를 등록할까요?"
                                    ) { index ->
                                        if (index == 0) {
                                            openPaymentCardSelector()
                                        }
                                    }.show(parentFragmentManager, null)
                                    return
                                }
                            }
                            1 -> {
                                if (viewModel.selectedPaymentCard == null) {
                                    CheckActionDialogFragment.newInstance(
                                        "등록된 카드가 없어요.\n결제 카드를 등록할까요?"
                                    ) { index ->
                                        if (index == 0) {
                                            openPaymentCardSelector()
                                        }
                                    }.show(parentFragmentManager, null)
                                    return
                                }

                            }
                        }

                        executeProgressDialog(true)
                        viewModel.modifyContract(viewModel.cidx)
                    } else {

                        // A new request needs the signature first, then a card; either gap stops
                        // submission before uploadContract.
                        if (viewModel.sign == null) {
                            showNoticeDialog("약정서에 서명을 하셔야\n서비스를 받으실 수 있어요.")
                            return
                        }

                        if (viewModel.selectedPaymentCard == null) {
                            CheckActionDialogFragment.newInstance(
                                "등록된 카드가 없어요.\n결제 카드를 등록할까요?"
                            ) { index ->
                                if (index == 0) {
                                    openPaymentCardSelector()
                                }
                            }.show(parentFragmentManager, null)
                            return
                        }

                        executeProgressDialog(true)
                        viewModel.uploadContract()
                    }
                    return
                }
            }
        }
    }

    /**
     * Redraws everything from the view model, so returning to this screen shows earlier choices.
     */
    private fun restoreViews() {
        val houseSizeOption = viewModel.selectedHouseSizeOption
        // Defaults to 0, but the branch taken when pay is null does not read it.
        val surTax = houseSizeOption?.pay ?: 0L

        bind.agreeSection.isGone = viewModel.isModifyMode && viewModel.modifyType == 1

        // Without a price the total becomes a smaller 14sp text, the discount and suffix are
        // hidden, and per-visit pay reads as later notice.
        if (viewModel.selectedHouseSizeOption?.pay == null) {
            bind.lorneraServiceTotalFee.apply {
                text = "고객센터에서 추후 안내"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            }
            bind.lorneraServiceDiscountFee.isGone = true
            bind.lorneraServiceTotalFeeSuffix.isGone = true
            bind.defaultCleaningPay.text = "기본 가사서비스 ${viewModel.selectedHouseSizeOption?.name}"
            bind.onedayPayTitle.text = "${viewModel.selectedHouseSizeOption?.name ?: ""}"
            bind.onedayPay.text = "추후 안내"
        } else {
            bind.lorneraServiceDiscountFee.apply {
                text = "${StringUtils.setKoreanWonMark(surTax.toString())}원"
                isVisible = true
            }
            bind.lorneraServiceTotalFee.apply {
                // Total is pay minus 64,000 (16000 * 4): pay 100000 gives 36000, pay 50000 gives
                // -14000.
                text = StringUtils.setKoreanWonMark((surTax - (16000 * 4)).toString())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f)
            }
            bind.lorneraServiceTotalFeeSuffix.isVisible = true
            bind.defaultCleaningPay.text =
                "기본 가사서비스 ${StringUtils.setKoreanWonMark(surTax.toString())}원"
            bind.onedayPayTitle.text =
                "${StringUtils.setKoreanWonMark(surTax.toString())} * 1회"
            bind.onedayPay.text = "${StringUtils.setKoreanWonMark(surTax.toString())}원"
        }


        // 날짜 설정
        viewModel.getSchedules().apply {
            // Repeats the range calculation from the agreement button; the two must stay in step
            // or the shown date and the requested paper date diverge.
            val start = this.minByOrNull { it.date }
            val end = this.maxByOrNull {
                it.date
            }

            var startTimeStamp = DateUtils.getTimeStampFromDate(
                "${start?.date} ${start?.timePairs?.firstOrNull()?.startTime}"
            )
            val endTimeStamp = DateUtils.getTimeStampFromDate(
                "${end?.date} ${end?.timePairs?.firstOrNull()?.endTime}"
            )
            if (endTimeStamp <= startTimeStamp) {
                startTimeStamp += 1000 * 60 * 60 * 24 // 하루를 더해준다.
            }

            // Timestamps are turned back into 24-hour strings because the DateUtils formatting
            // helpers below take these strings.
            val start24DateFormat = DateUtils.getDateWithFormat(startTimeStamp, "yyyy-MM-dd HH:mm:ss")
            val end24DateFormat = DateUtils.getDateWithFormat(endTimeStamp, "yyyy-MM-dd HH:mm:ss")

            val formattedDate = DateUtils.getDateWithFormat(start24DateFormat, "M.d (${DateUtils.getDayOfWeek(start24DateFormat)})")
            val formattedTime = DateUtils.getTime12HourTerm(start24DateFormat, end24DateFormat)
            val howManyTime = DateUtils.getHowManyTime(start24DateFormat, end24DateFormat)
            // Date with weekday on the first line, then the 12-hour time range and duration.
            bind.lorneraDate.text = "$formattedDate\n$formattedTime (${howManyTime})"
        }
        bind.btnAgreementText.text = if (viewModel.sign == null) "눌러서 확인하기" else "서명 완료"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The selector dialog is held by the view model, so it is dismissed here to not outlive
        // this view; the reference is cleared only if the dialog was added.
        viewModel.paymentCardSelectorDialogFragment?.let {
            if (it.isAdded) {
                viewModel.paymentCardSelectorDialogFragment?.dismiss()
                viewModel.paymentCardSelectorDialogFragment = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only RESULT_OK results are handled; cancelled results leave state unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == AppConstnats.ADD_CARD_REQUEST_CODE) {
                // After the card screen returns, the open selector is closed, requireOpenSelector
                // is set and cards are refetched, so setPaymentCardList reopens the selector with
                // the fresh list.
                viewModel.paymentCardSelectorDialogFragment?.dismiss()
                viewModel.requireOpenSelector = true
                viewModel.getPaymentCardList()
                return
            }

            if (requestCode == SeoulHouseKeepingAgreementActivity.REQUEST_CODE) {
                // The signature arrives as image bytes and is decoded into a Bitmap; when the
                // bytes are absent the label resets but any earlier signature is kept.
                val bArray = data?.extras?.getByteArray("SIGN_DATA_EXTRA_CODE")
                if (bArray != null) {
                    viewModel.sign =
                        BitmapFactory.decodeByteArray(bArray, 0, bArray.size)
                    bind.btnAgreementText.text = "서명 완료"
                } else {
                    bind.btnAgreementText.text = "눌러서 확인하기"
                }
                return
            }
        }
    }

    private fun setPaymentCardList(paymentCardList: Array<PaymentCardModel>?) {
        // Runs for every list update, including reselection from onChangePaymentCard.
        removeProgressDialog()
        if (!paymentCardList.isNullOrEmpty()) {
            bind.btnCardChangeText.text = "변경하기"
            // The first card is picked only when none is selected, so a user's choice survives
            // list refreshes.
            if (viewModel.selectedPaymentCard == null) {
                viewModel.selectedPaymentCard = paymentCardList.first()
            }
            viewModel.selectedPaymentCard?.let { paymentCard ->
                bind.selectedCard.apply {
                    gravity = Gravity.START
                    // With a nickname, setTextStyle renders it in #b4b4b4 after the name and last
                    // card digits.
                    text =
                        if (paymentCard.nickName.isNullOrEmpty()) "${paymentCard.name}(${paymentCard.lastCardNumber})"
                        else StringUtils.setTextStyle(
                            requireContext(),
                            "${paymentCard.name}(${paymentCard.lastCardNumber})  ${paymentCard.nickName}",
                            paymentCard.nickName,
                            "#b4b4b4",
                            R.font.noto_sans_regular,
                            null
                        )
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_regular)
                }

            }
            // The flag is cleared before opening so later list updates do not reopen the selector.
            if (viewModel.requireOpenSelector) {
                viewModel.requireOpenSelector = false
                openPaymentCardSelector()
            }
        } else {
            // An empty or null list shows a centred placeholder and switches the button label to
            // register.
            bind.btnCardChangeText.text = "등록하기"
            bind.selectedCard.apply {
                gravity = Gravity.CENTER
                text = "등록된 카드가 없어요."
                typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_medium)
            }
        }
    }

    override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
        // Redraws from the cached list without a network fetch.
        viewModel.selectedPaymentCard = paymentCard
        setPaymentCardList(viewModel.cardList.value)
    }

    override fun onClickAddPaymentCard() {
        // Results return to onActivityResult under ADD_CARD_REQUEST_CODE; no extras are passed.
        startActivityForResult(
            AnkoInternals.createIntent(
                requireActivity(),
                PaymentCardListActivity::class.java,
                emptyArray<Pair<String, Any?>>()
            ),
            AppConstnats.ADD_CARD_REQUEST_CODE
        )
    }

    private fun openPaymentCardSelector() {
        // A new dialog is built each time and kept in the view model so onActivityResult and
        // onDestroyView can dismiss it.
        viewModel.paymentCardSelectorDialogFragment =
            PaymentCardSelectorDialogFragment.newInstance(
                viewModel.cardList.value,
                viewModel.selectedPaymentCard
            ).apply {
                listener = this@SeoulHouseKeepingUsageFeeFragment
            }
        viewModel.paymentCardSelectorDialogFragment?.show(parentFragmentManager, null)
    }

    private fun handleContractPaper(data: String?) {
        removeProgressDialog()
        // A non-empty paper string launches the agreement activity, whose result comes back to
        // onActivityResult; null or empty shows a failure toast.
        if (!data.isNullOrEmpty()) {
            SeoulHouseKeepingAgreementActivity.launch(this@SeoulHouseKeepingUsageFeeFragment, data)
        } else {
            toast("약정서를 불러오는데 실패하였습니다. 잠시 후 다시 시도해주세요.")
        }
    }

    /**
     * Takes no arguments, since all input comes from the shared view model.
     */
    companion object { fun newInstance() = SeoulHouseKeepingUsageFeeFragment() }
}
