/*
 * Shows a parent the applicants for one contract, using the contract index and type read from the
 * launching intent. onCreate wires four view-model LiveData streams (applicant list, apply-status
 * result, chat-bot status, unread channels) to handler methods, then triggers the first fetch
 * under a progress dialog. Each applicant-list result goes through setContractApplicantList, which
 * fills the contract header and discount banner and builds or refreshes a RecyclerView adapter
 * that is either flat or split into premium and normal sections. Row clicks carry an action code
 * that opens a profile, contract details, a confirm dialog, an apply-status request or a chat
 * channel. Results from launched screens, a new intent or a status change lead to a refetch, and
 * onStart refreshes unread-message markers through Sendbird.
 */
package com.lornera.lornera_android.parents.apply_list.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.AppliedSitterInfoModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityContractManageApplicantInfoBinding
import com.lornera.lornera_android.parents.apply_list.adapter.ParentsSitterApplyAdapter
import com.lornera.lornera_android.parents.apply_list.model.ContractApplicantListModel
import com.lornera.lornera_android.parents.apply_list.viewmodel.ContractApplicantInfoViewModel
import com.lornera.lornera_android.parents.contract_cancel.view.ContractCancelReasonActivity
import com.lornera.lornera_android.parents.contract_cancel.view.ContractEmergencyCancelActivity
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.sendbird.android.channel.GroupChannel

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.newTask

/**
 * Acts as its own click listener for the contract header container and the cancel button; row
 * clicks go through a lambda handed to the adapter.
 */
class ContractApplicantInfoActivity : BaseActivity<ActivityContractManageApplicantInfoBinding>(), View.OnClickListener {

    companion object {

        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"

        const val REQUEST_CODE = 9010

        /**
         * context is untyped: a Fragment or an Activity launches the screen, and null or any other
         * type does nothing. With isNewTask the intent gets the new-task flag and is started
         * without a result; otherwise it is started for REQUEST_CODE. From a Fragment, that result
         * returns to the fragment.
         */
        fun startActivity(context: Any?, contractIdx: Int, contractType: Int, isNewTask: Boolean = false) {
            context?.let {
                when (context) {
                    is Fragment -> {
                        if (isNewTask) {
                            context.startActivity(
                                context.requireActivity().intentFor<ContractApplicantInfoActivity>(
                                    CONTRACT_IDX_EXTRA_KEY to contractIdx, CONTRACT_TYPE_EXTRA_KEY to contractType
                                ).newTask()
                            )
                        } else {
                            context.startActivityForResult(
                                context.requireActivity().intentFor<ContractApplicantInfoActivity>(
                                    CONTRACT_IDX_EXTRA_KEY to contractIdx, CONTRACT_TYPE_EXTRA_KEY to contractType
                                ), REQUEST_CODE
                            )
                        }
                    }
                    is Activity -> {
                        if (isNewTask) {
                            context.startActivity(
                                context.intentFor<ContractApplicantInfoActivity>(
                                    CONTRACT_IDX_EXTRA_KEY to contractIdx, CONTRACT_TYPE_EXTRA_KEY to contractType
                                ).newTask()
                            )
                        } else {
                            // Anko builds the intent from the extra pairs and starts it for a
                            // result on the activity.
                            AnkoInternals.internalStartActivityForResult(
                                context,
                                ContractApplicantInfoActivity::class.java, REQUEST_CODE,
                                arrayOf(
                                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                                    CONTRACT_TYPE_EXTRA_KEY to contractType
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private val viewModel by viewModels<ContractApplicantInfoViewModel>()

    /**
     * Resolves to -1 when the intent, its extras or the key is missing, and onCreate treats -1 as
     * invalid. Being lazy, it is read once and then cached.
     */
    private val cidx by lazy {
        intent?.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val contractType by lazy {
        intent?.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    /*1 unless the contract type is 0 or 4*/
    private fun isLong(): Int = if (contractType != 0 && contractType != 4) 1 else 0

    override fun inflateBinding() = ActivityContractManageApplicantInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Both extras are required; otherwise the screen shows an error toast and closes without
        // registering observers or fetching.
        if (cidx != -1 && contractType != -1) {
            // Every fetchApplicantList result arrives here, including refetches started from
            // onActivityResult, onNewIntent and handleApplyStatus.
            viewModel.candidateApplicantInfo.observe(this, Observer {
                setContractApplicantList(it)
            })

            viewModel.applyStatus.observe(this, Observer {
                // Destructures the emitted triple in the order handleApplyStatus expects: cscidx,
                // status, apply flag.
                val (sitterCscidx, status, isApply) = it
                handleApplyStatus(sitterCscidx, status, isApply)
            })

            viewModel.chatBotOpenStatus.observe(this, Observer {
                // Destructures the contract, the sitter and the response code, which
                // handleChatBotStatus turns into a channel-creation flag.
                val (contractInfo, sitterInfoModel, resCode) = it
                handleChatBotStatus(contractInfo, sitterInfoModel, resCode)
            })

            viewModel.channelList.observe(this, Observer { groupChannels ->
                handleChannelList(groupChannels)
            })

            bind.apply {
                contractManageApplicantInfoToolbar.setNavigationOnClickListener {
                    onBackPressedCompat()
                }
                contractCancelButton.setOnClickListener(this@ContractApplicantInfoActivity)
                contractInfoContainer.setOnClickListener(this@ContractApplicantInfoActivity)
                recycler.apply {
                    layoutManager = WrapContentLinearLayoutManager(this@ContractApplicantInfoActivity)
                    setHasFixedSize(true)
                    // The spacing values are passed as 0 and 16 dp converted to pixels.
                    addItemDecoration(LinearVerticalSpacesItemDecoration(0, CommonUtils.getDp(16).toInt()))
                }
            }

            // The progress dialog stays up until setContractApplicantList clears it, or until
            // another handler removes it.
            executeProgressDialog()

            // isLong() turns the contract type into 1 or 0, so a type of 4 sends 0 and a type of 3
            // sends 1.
            viewModel.fetchApplicantList(cidx, isLong())
        } else {
            toast(getString(R.string.register_temp_error))
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // isEmpty here checks whether the RecyclerView has child views. On the first start no rows
        // exist yet, so unread checks only run once the list has been drawn, for example after
        // returning from a launched screen.
        if (bind.recycler.isEmpty().not()) {
            val sitterList = viewModel.candidateApplicantInfo.value?.listApplicant
            // Keeps sitters with a positive cscidx and apply status 0 or 1, and uses their
            // non-null emails as channel identifiers. Example: (cscidx 5, status 0, email a),
            // (cscidx -1) and (cscidx 7, status 2) yield only ["a"].
            val channelUrls = sitterList?.filter {
                it.cscidx > 0 && (it.applyStatus == 0 || it.applyStatus == 1)
            }?.mapNotNull { it.email }?.toTypedArray()
            // This is null only when no list has been loaded. A loaded list that matches nothing
            // still passes an empty array.
            channelUrls?.let {
                getUnreadMessageInfos(*it)
            }
        }
    }

    /**
     * Both buttons do nothing until the applicant info has loaded, because they read contractInfo
     * from the LiveData value.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.contractInfoContainer.id -> {
                    viewModel.candidateApplicantInfo.value?.contractInfo?.let {
                        // The last argument is 18 for a re-paid contract and 2 otherwise.
                        ContractInfoForParentsActivity.startActivity(
                            this,
                            it.idx,
                            it.getType(),
                            if (it.isRePaidContract == true) 18 else 2
                        )
                    }
                }
                bind.contractCancelButton.id -> {
                    viewModel.candidateApplicantInfo.value?.contractInfo?.let {
                        // Contract type 4 goes to the emergency-cancel screen with 0 as its last
                        // argument; every other type goes to the cancel-reason screen with the
                        // contract type and false.
                        if (contractType == 4) {
                            ContractEmergencyCancelActivity.startActivity(this, it.idx, 0)
                        } else {
                            ContractCancelReasonActivity.startActivity(this, it.idx, contractType, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK matters. Both handled request codes broadcast a contract-modification event
     * on the rx bus, show progress and reload the list; any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                ContractInfoForParentsActivity.REQUEST_CODE -> {
                    rxBus.send(RxBusEvent.RefreshByContractModification(this))
                    executeProgressDialog()
                    viewModel.fetchApplicantList(cidx, isLong())
                }
                AppConstnats.SITTER_INFO_FOR_PARENTS_REFRESH_CODE -> {
                    rxBus.send(RxBusEvent.RefreshByContractModification(this))
                    executeProgressDialog()
                    viewModel.fetchApplicantList(cidx, isLong())
                }
            }
        }
    }

    /**
     * Fills the header views from the contract; a null contract only shows the error toast and
     * leaves the header unchanged.
     */
    private fun handleContractInfo(contractInfo: ContractInfoModel?) {
        if (contractInfo == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        // The two product types checked first share one label, and every other product type gets
        // the other label.
        bind.titleView.text = if (contractInfo.productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            "배정된 선생님"
        } else if (contractInfo.productType == ProductInfoModel.ProductType.FOREIGNER_GASA.value){
            "배정된 선생님"
        } else {
            "지원한 선생님"
        }

        // getType() picks the title format: 1 and 2 show the schedule title plus a date range, 3
        // shows the short title, and 0 and 4 show only the start date. Any other value leaves the
        // title text as it was.
        val scheduleTitle = contractInfo.getType()
        bind.contractType.setContractType(scheduleTitle)
        bind.productType.setProductType(contractInfo.getContractProductType())
        bind.seoulType.visibility = if (contractInfo.isSeoulContract == 1) View.VISIBLE else View.GONE

        bind.contractTitle.apply {
            // Setting the selected state lets a TextView scroll its text when the layout uses
            // marquee ellipsizing.
            isSelected = true
            when (scheduleTitle) {
                1, 2 -> {
                    var date = ""
                    // date is assigned inside the builder so the same substring can be passed as
                    // the emphasized span. Example: a start of March 4 and an end of March 28 give
                    // "(3/4 ~ 3/28)" after the schedule title.
                    val text = buildString {
                        append(contractInfo.getScheduleTitle())
                        date = "(${DateUtils.getDateWithFormat(contractInfo.startDate, "M/d")} ~ ${DateUtils.getDateWithFormat(contractInfo.endDate, "M/d")})"
                        append(" ")
                        append(date)
                    }
                    setText(
                        TextStyleBuilder(context)
                            .setText(text)
                            .setEmphasizedText(date)
                            .setTextSize(13).getText()
                    )
                }
                3 -> {
                    text = contractInfo.getShortContractTitle()
                }
                0, 4 -> {
                    // Uses a Korean month-and-day pattern instead of the numeric M/d range.
                    text = DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")
                }
            }
        }

        // The RecyclerView's top padding is set to the container's height so the first row starts
        // below the header, and the list then scrolls to the top so that row is not left partly
        // hidden.
        bind.contractInfoContainer.apply {
            visibility = View.VISIBLE

            // If the container already has a valid size with no pending layout, its height is used
            // now; otherwise the padding waits for the next layout pass.
            if (isLaidOut && isLayoutRequested.not()) {
                bind.recycler.setPadding(
                    bind.recycler.paddingLeft,
                    this.height,
                    bind.recycler.paddingRight,
                    bind.recycler.paddingBottom
                )

                bind.recycler.scrollToPosition(0)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the padding is applied once rather
                        // than on every later layout change.
                        v?.removeOnLayoutChangeListener(this)
                        bind.recycler.setPadding(
                            bind.recycler.paddingLeft,
                            this@apply.height,
                            bind.recycler.paddingRight,
                            bind.recycler.paddingBottom
                        )

                        bind.recycler.scrollToPosition(0)
                    }
                })
            }
        }
    }

    /**
     * A null message is a no-op. Type "alert" shows a notice dialog whose callback closes the
     * screen; any other type shows a check dialog that closes the screen only when button 1 is
     * pressed.
     */
    private fun handleUnavailableMessage(unavailableMessage: UnavailableMessage?) {
        if (unavailableMessage == null) {
            return
        }

        val boldStyledText = unavailableMessage.getBoldedText(this)

        if (unavailableMessage.type == "alert") {
            showNoticeDialog(boldStyledText) {
                finish()
            }
            return
        }

        val dialogFragment = CheckActionDialogFragment.newInstance(boldStyledText) { buttonClicked ->
            if (buttonClicked == 1) {
                finish()
            }
        }

        dialogFragment.show(supportFragmentManager, null)
    }

    /**
     * The single render path for an applicant-list result; each early exit toasts and closes the
     * screen.
     */
    private fun setContractApplicantList(applicantInfo: ContractApplicantListModel?) {
        // The progress dialog is removed first so that every outcome, including the error exits
        // below, clears it.
        removeProgressDialog()

        val contractInfo = applicantInfo?.contractInfo
        if (applicantInfo == null || contractInfo == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        val sitterList = applicantInfo.filteredApplySitterList

        // Uses the filtered applicant list; a null or empty list means there is nothing to show,
        // so the screen closes.
        if (sitterList.isNullOrEmpty()) {
            toast("지원한 돌봄 선생님이 없어요.")
            finish()
            return
        }

        /*handle unavailable message*/
        handleUnavailableMessage(applicantInfo.unavailableMessage)

        // Each row model is given the contract's product type, overwriting any value it had.
        sitterList.forEach {
            it.productType = contractInfo.getContractProductType()
        }
        // Premium mode needs the first product entry to allow premium and a contract type other
        // than 2; a null or empty product list means non-premium. This flag picks the discount
        // banner, the adapter layout and, at click time, the hourly rate.
        val isCandidateSitterPremiumStatus = contractInfo.productInfoModel?.firstOrNull()?.isPremiumAvailable == true && contractInfo.getType() != 2

        (if (isCandidateSitterPremiumStatus) {
            bind.contractDiscount.visibility = View.GONE
        } else {
            val salesPrice = applicantInfo.salesPrice
            // A null sales price counts as 0. The banner appears only for a positive price on a
            // contract that is not Seoul, not KB and not the foreigner product type.
            if ((salesPrice ?: 0) > 0
                && contractInfo.isSeoulContract != 1 && contractInfo.isKBContract() != 1
                && contractInfo.getContractProductType() != ProductInfoModel.ProductType.FOREIGNER_GASA.value) {
                bind.contractDiscount.apply {
                    // The formatted price with the won unit is used both inside the banner text
                    // and as the bold emphasized part.
                    val discountPrice = StringUtils.setKoreanWonMark(salesPrice.toString()) + "원"
                    val discountText = "✦지금 결제하면  $discountPrice 할인!"
                    this.text = TextStyleBuilder(this@ContractApplicantInfoActivity)
                        .setText(discountText)
                        .setEmphasizedText(discountPrice)
                        .setTypeFace(R.font.noto_sans_bold)
                        .getText()
                    visibility = View.VISIBLE
                }
            } else {
                bind.contractDiscount.visibility = View.GONE
            }
        })

        handleContractInfo(contractInfo)

        // This is null on the first render, which is how the code below decides whether to create
        // the adapter.
        val adapter = bind.recycler.adapter as? ParentsSitterApplyAdapter

        // The lambda is attached only when the adapter is created, so its fallback contractInfo
        // comes from that first render. It reads the live value at click time and ignores clicks
        // while a fetch is in progress.
        val onItemClickListener: ((Int, AppliedSitterInfoModel) -> Unit)? = { position, sitterInfo ->

            val latestContractInfo = viewModel.candidateApplicantInfo.value?.contractInfo ?: contractInfo
            if (viewModel.isFetching().not()) {
                when {
                    // A negative cscidx only broadcasts the refresh event, and no screen is
                    // opened.
                    sitterInfo.cscidx < 0 -> {
                        rxBus.send(RxBusEvent.RefreshByContractModification(this))
                    }
                    // Seoul contracts whose approval status is 1 or 2 show a toast chosen by that
                    // status instead of running the action.
                    latestContractInfo.isSeoulContract == 1 && latestContractInfo.seoulChildcareApplicantInfo?.approvalStatus == 1 -> {
                        toast(
                            when (latestContractInfo.seoulChildcareApplicantInfo?.approvalStatus) {
                                1 -> {
                                    "사용 정지된 사용자예요."
                                }
                                2 -> {
                                    "일시 정지된 사용자예요."
                                }
                                else -> {
                                    "이용할 수 없는 사용자예요."
                                }
                            }
                        )
                    }
                    latestContractInfo.isSeoulContract == 1 && latestContractInfo.seoulChildcareApplicantInfo?.approvalStatus == 2 -> {
                        toast(
                            when (latestContractInfo.seoulChildcareApplicantInfo?.approvalStatus) {
                                1 -> {
                                    "사용 정지된 사용자예요."
                                }
                                2 -> {
                                    "일시 정지된 사용자예요."
                                }
                                else -> {
                                    "이용할 수 없는 사용자예요."
                                }
                            }
                        )
                    }
                    else -> {
                        // If the LiveData has no contract at click time, none of the actions below
                        // run.
                        val currentContractInfo = viewModel.candidateApplicantInfo.value?.contractInfo

                        if (currentContractInfo != null) {
                            val isCandidateSitterPremiumStatus = currentContractInfo.productInfoModel?.firstOrNull()?.isPremiumAvailable == true && currentContractInfo.getType() != 2
                            // The first callback argument picks the action: 0 opens the profile, 1
                            // opens contract details, 2 confirms and then requests status 2, 3
                            // requests status 1 directly, and 4 opens chat. Other values do
                            // nothing.
                            when (position) {
                                0 -> {
                                    // In premium mode the sitter's tier rate is used when present,
                                    // otherwise the contract's rate. Example: a tier of 15000
                                    // gives 15000, and a null tier falls back to the contract's
                                    // payPerHour.
                                    val payPerHour = if (isCandidateSitterPremiumStatus) sitterInfo.payPerHourPerTier ?: currentContractInfo.payPerHour else currentContractInfo.payPerHour
                                    SitterInfoActivity.startActivity(
                                        this,
                                        cidx,
                                        contractType,
                                        sitterInfo.idx,
                                        sitterInfo.cscidx,
                                        isFromPush = false,
                                        chatCardData = currentContractInfo.getJsonStringForChatCard(currentContractInfo.pidx, sitterInfo.idx), /*send contract data*/
                                        isSeoulSpQuota = currentContractInfo.isSeoulContract == 1,
                                        isKbSpQuota = currentContractInfo.isKBContract() == 1,
                                        payPerHour = payPerHour,
                                        contractProductType = currentContractInfo.getContractProductType()
                                    )
                                }
                                1 -> {
                                    val payPerHour = if (isCandidateSitterPremiumStatus) sitterInfo.payPerHourPerTier ?: currentContractInfo.payPerHour else currentContractInfo.payPerHour
                                    // A null nationality is sent as 1.
                                    ContractInfoForParentsActivity.startActivity(
                                        this,
                                        cidx,
                                        contractType,
                                        sitterInfo.cscidx,
                                        sitterInfo.nationality ?: 1,
                                        sitterInfo.idx,
                                        sitterInfo.name,
                                        sitterInfo.profileImage?.thumbnailUri,
                                        payPerHour
                                    )
                                }
                                2 -> {
                                    /*confirm before changing the apply status*/
                                    val dialog = ParentsActionConfirmDialog.newInstance(sitterInfo) { buttonClicked ->
                                        if (buttonClicked == 1) {
                                            executeProgressDialog()
                                            // The result comes back through the applyStatus
                                            // observer into handleApplyStatus, which removes or
                                            // keeps the progress dialog shown here.
                                            viewModel.requestSitterApplyStatus(isLong(), cidx, sitterInfo.cscidx, 2, true)
                                        }
                                    }
                                    dialog.show(supportFragmentManager, null)
                                }
                                3 -> {
                                    // No progress dialog is shown and the apply flag is false, so
                                    // handleApplyStatus at most broadcasts a refresh for this
                                    // request.
                                    viewModel.requestSitterApplyStatus(isLong(), cidx, sitterInfo.cscidx, 1, false)
                                }
                                4 -> {
                                    executeProgressDialog()
                                    // handleChatBotStatus removes this progress dialog when the
                                    // chat-bot status result arrives.
                                    viewModel.checkChatBotOpenStatus(currentContractInfo, sitterInfo)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The sectioned adapter is created once with two named sections. Later renders reset both
        // sections and refill them, so a repeated fetch does not duplicate rows.
        if (isCandidateSitterPremiumStatus) {
            if (adapter == null) {
                bind.recycler.adapter = ParentsSitterApplyAdapter(arrayListOf(), true).apply {
                    setListener(onItemClickListener)
                    addSectionList(
                        mutableListOf<Section>(
                            Section("premiumSection"),
                            Section("normalSection")
                        )
                    )
                }
            }

            val sitterAdapter = bind.recycler.adapter as? ParentsSitterApplyAdapter
            sitterAdapter?.resetSectionByName("premiumSection")
            sitterAdapter?.resetSectionByName("normalSection")

            // isSitterPremium must be exactly true; null or false places the sitter in the normal
            // section.
            val premiumList: ArrayList<AppliedSitterInfoModel?> = arrayListOf()
            val normalList: ArrayList<AppliedSitterInfoModel?> = arrayListOf()

            sitterList.forEach {
                if (it.isSitterPremium == true) {
                    premiumList.add(it)
                } else {
                    normalList.add(it)
                }
            }

            (bind.recycler.adapter as? ParentsSitterApplyAdapter)?.apply {
                updateSection("premiumSection", premiumList)
                updateSection("normalSection", normalList)
                // Sections are replaced wholesale, so the whole list is redrawn.
                notifyDataSetChanged()
            }
        } else {
            // In flat mode the first render creates the adapter with a copy of the list, and later
            // renders replace its items.
            if (adapter == null) {
                bind.recycler.adapter = ParentsSitterApplyAdapter(sitterList.toMutableList(), false).apply {
                    setListener(onItemClickListener)
                }
            } else {
                adapter.setItemList(sitterList.toMutableList())
            }
        }
    }

    /**
     * The flag passed to createChannel is true only when resCode is 0. A missing stored userId
     * skips channel creation, and a null contract sends no chat-card JSON.
     */
    private fun handleChatBotStatus(contractInfo: ContractInfoModel?, sitterInfoModel: AppliedSitterInfoModel, resCode: Int) {
        removeProgressDialog()

        val userId = PreferenceUtils.getString(this, "userId", null)
        if (userId != null) {
            SendbirdUtils.createChannel(
                this,
                userId,
                sitterInfoModel.email,
                resCode == 0,
                contractInfo?.getJsonStringForChatCard(contractInfo.pidx, sitterInfoModel.idx)
            )
        }
    }

    /**
     * Reloads the list for the contract index and type cached at creation, under a progress
     * dialog.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        executeProgressDialog()
        viewModel.fetchApplicantList(cidx, isLong())
    }

    /**
     * A cscidx of 0 always broadcasts a refresh. With the apply flag set, 0 reloads the list
     * (progress stays until it renders) and any other value clears progress and shows the error
     * toast. Example: (0, 2, true) broadcasts and reloads; (5, 1, true) shows the error.
     */
    private fun handleApplyStatus(sitterCscidx: Int, status: Int, isApply: Boolean) {
        if (sitterCscidx == 0) {
            rxBus.send(RxBusEvent.RefreshByContractModification(this))
        }

        if (isApply) {
            when (sitterCscidx) {
                0 -> {
                    viewModel.fetchApplicantList(cidx, isLong())
                }
                else -> {
                    removeProgressDialog()
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                }
            }
        }
    }

    private fun getUnreadMessageInfos(vararg channelUrls: String) {
        // A missing token is passed as an empty string.
        val sendBirdToken = PreferenceUtils.getString(this, "sendBirdToken", "") ?: ""

        // On a successful connection, unread information for the given channel identifiers is
        // requested, and the result arrives through the channelList observer. On failure the
        // adapter gets an empty list, which clears its unread markers.
        SendbirdUtils.addConnectionManagementHandler(applicationContext, userId, sendBirdToken) { success ->
            if (success) {
                viewModel.getUnreadMessageInfos(*channelUrls)
            } else {
                handleChannelList(listOf())
            }
        }
    }

    private fun handleChannelList(channelList: List<GroupChannel>) {
        // Before the adapter exists, the unread channel list is dropped.
        val adapter = bind.recycler.adapter as? ParentsSitterApplyAdapter
        adapter?.setExistsUnreadMessages(channelList)
    }
}
