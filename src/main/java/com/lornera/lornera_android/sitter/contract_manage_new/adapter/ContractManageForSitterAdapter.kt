/*
 * Binds each contract in a sitter's contract list to a card row, with an optional section header,
 * badges, time or schedule text, address, a child summary and action buttons. The adapter creates
 * a ViewHolder per inflated card, and bindTo fills it for a position. It looks up the two named
 * sections to decide whether the row starts a section and whether it falls in the today section,
 * which chooses between the time view and the schedule view. Multi-entry times come from two
 * private filters that keep same-day entries with status 0. Calls go either to the dialer or to
 * the listener set through setCallListener, and item ids are built from contract type plus idx.
 */
package com.lornera.lornera_android.sitter.contract_manage_new.adapter

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ShortTimeTableResponseModel
import com.lornera.lornera_android.core.model.WorkingDaysModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.databinding.ViewContractManageForSitterItemBinding
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalWorkingActivity
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The same list is handed to BaseAdapter and kept here as contractList, which getItemId indexes
 * directly by adapter position.
 */
class ContractManageForSitterAdapter(val contractList: List<ContractInfoModel>) :
    BaseAdapter<ContractInfoModel, ContractManageForSitterAdapter.ViewHolder>(contractList) {

    /**
     * Views are recycled, so every visibility that bindTo changes is set on both branches and
     * never left from an earlier item.
     */
    inner class ViewHolder(val bind: ViewContractManageForSitterItemBinding) :
        ExtensionViewHolder<ContractInfoModel>(bind.root) {
        /**
         * Taken from the inflated row and reused by every click handler below to start activities
         * or to find a fragment manager.
         */
        private val context = itemView.context
        override fun bindTo(viewType: Int, item: ContractInfoModel, currentPosition: Int, payloads: MutableList<Any>) {

            // Either lookup may return null; the header block runs only when both are found, and
            // the today check below treats a null today section as not in range.
            val todaySection = findSectionByName("todayWorks")
            val reservationSection =
                findSectionByName("reservationWorks")
            todaySection?.let { todaySectionCursor ->
                reservationSection?.let { reservationSectionCursor ->
                    bind.contractManageHelperText.isVisible = true

                    // A row at neither section's first position hides the header. If both sections
                    // had the same top position, the today branch would win because when takes the
                    // first match.
                    when (currentPosition) {
                        todaySectionCursor.topPositionWhenInitialized -> {
                            bind.contractManageHelperText.text =
                                "오늘의 근무 (${todaySectionCursor.sectionSize}건)"

                            // Only the top margin changes, with the other three copied from the
                            // current params: 8dp above the today header here and 24dp above the
                            // reservation header below, so the second heading sits further from
                            // the cards above it.
                            val headerLayoutParams =
                                bind.contractManageHelperText.layoutParams as ViewGroup.MarginLayoutParams
                            headerLayoutParams.setMargins(
                                (bind.contractManageHelperText.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                    ?: 0,
                                CommonUtils.getDp(8).toInt(),
                                (bind.contractManageHelperText.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                    ?: 0,
                                (bind.contractManageHelperText.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                    ?: 0
                            )
                            // Assigning the params back is what makes the view lay out again with
                            // the new margin.
                            bind.contractManageHelperText.layoutParams = headerLayoutParams
                        }
                        reservationSectionCursor.topPositionWhenInitialized -> {
                            bind.contractManageHelperText.text =
                                "예약된 근무 (${reservationSectionCursor.sectionSize}건)"

                            val headerLayoutParams =
                                bind.contractManageHelperText.layoutParams as ViewGroup.MarginLayoutParams
                            headerLayoutParams.setMargins(
                                (bind.contractManageHelperText.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                    ?: 0,
                                CommonUtils.getDp(24).toInt(),
                                (bind.contractManageHelperText.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                    ?: 0,
                                (bind.contractManageHelperText.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                    ?: 0
                            )
                            bind.contractManageHelperText.layoutParams = headerLayoutParams
                        }
                        else -> {
                            bind.contractManageHelperText.isVisible = false
                        }
                    }
                }
            }

            // The badges read the contract type and product type, the same two values that later
            // drive the time layout and the extra-work button.
            bind.contractBadge.setContractType(item.getType())
            bind.productBadge.setProductType(item.getContractProductType())
            // The Seoul badge shows if either flag equals 1, and a null isSeoulContract counts as
            // not set.
            bind.seoulBadge.isVisible =
                (item.isSeoulContract != null && item.isSeoulContract == 1) || item.isSeoulCleaning() == 1

            // Rows in today's range show only the time block, and all other rows, including every
            // row when the today section is missing, show the next-work-day and schedule blocks.
            when {
                todaySection?.isInSectionRange(currentPosition) == true -> {
                    bind.nextScheduleContainer.isVisible = false
                    bind.scheduleContainer.isVisible = false
                    bind.timeContainer.isVisible = true

                    // Only types 0 to 4 have a branch. Any other value leaves bind.time with
                    // whatever text the view already had.
                    when (item.getType()) {
                        0 -> {
                            bind.time.text =
                                DateUtils.getTime12HourTerm(item.startDate, item.endDate)
                        }
                        1,
                        2 -> {
                            // With no nearest entry the row shows a fixed no-information text.
                            // Otherwise every status-0 entry on that entry's date becomes its own
                            // line, so two open slots on that day give two lines joined by a
                            // newline.
                            val nearlyWorkInWorkList = item.getNearlyWorkInWorkList()

                            bind.time.text =
                                if (nearlyWorkInWorkList == null) {
                                    "정보 없음"
                                } else {
                                    getTimesByWorkTimeList(item, nearlyWorkInWorkList).joinToString(
                                        transform = {
                                            DateUtils.getTime12HourTerm(
                                                it.startDate,
                                                it.endDate
                                            )
                                        }, separator = "\n"
                                    )
                                }
                        }
                        3 -> {
                            // Same handling as the work-list case, but over the short time table.
                            val nearlyWorkInShortList = item.getNearlyWorkInShortList()

                            bind.time.text =
                                if (nearlyWorkInShortList == null) {
                                    "정보 없음"
                                } else {
                                    getTimesByShortTimeList(item, nearlyWorkInShortList).joinToString(
                                        transform = {
                                            DateUtils.getTime12HourTerm(
                                                it.startDate,
                                                it.endDate
                                            )
                                        }, separator = "\n"
                                    )
                                }

                        }
                        4 -> {
                            bind.time.text =
                                DateUtils.getTime12HourTerm(item.startDate, item.endDate)
                        }
                    }
                }
                else -> {
                    bind.nextScheduleContainer.isVisible = true
                    bind.scheduleContainer.isVisible = true
                    bind.timeContainer.isVisible = false

                    when (item.getType()) {
                        0 -> {
                            // Both lines here use the contract's own start date: the next-work-day
                            // label with date and weekday, and the same date again as the schedule
                            // text.
                            bind.nextSchedule.text = "[다음 근무일] ${DateUtils.getDateWithFormat(item.startDate, "M월 d일") + " ${DateUtils.getDayOfWeek(item.startDate)}요일"}"
                            bind.schedule.text = DateUtils.getDateWithFormat(item.startDate, "M월 d일") + " ${DateUtils.getDayOfWeek(item.startDate)}요일"
                        }
                        1,
                        2 -> {
                            val nearlyWorkInWorkList = item.getNearlyWorkInWorkList()

                            // The next work day comes from the nearest list entry, while the
                            // schedule text below covers the contract's start-to-end date range
                            // plus its schedule title.
                            bind.nextSchedule.text =
                                if (nearlyWorkInWorkList == null) {
                                    "[다음 근무일] 정보 없음"
                                } else {
                                    "[다음 근무일] ${DateUtils.getDateWithFormat(nearlyWorkInWorkList.startDate, "M월 d일") + " ${DateUtils.getDayOfWeek(nearlyWorkInWorkList.startDate)}요일"}"
                                }
                            bind.schedule.text = "${DateUtils.getDateWithFormat(item.startDate, "M월 d일")} ~ ${DateUtils.getDateWithFormat(item.endDate, "M월 d일")}\n${item.getScheduleTitle()}"
                        }
                        3 -> {
                            val nearlyWorkInShortList = item.getNearlyWorkInShortList()

                            bind.nextSchedule.text =
                                if (nearlyWorkInShortList == null) {
                                    "[다음 근무일] 정보 없음"
                                } else {
                                    "[다음 근무일] ${DateUtils.getDateWithFormat(nearlyWorkInShortList.startDate, "M월 d일") + " ${DateUtils.getDayOfWeek(nearlyWorkInShortList.startDate)}요일"}"
                                }
                            // Short contracts show their own title instead of a date range.
                            bind.schedule.text = item.getShortContractTitle()
                        }
                        4 -> {
                            bind.nextSchedule.text = "[다음 근무일] ${DateUtils.getDateWithFormat(item.startDate, "M월 d일") + " ${DateUtils.getDayOfWeek(item.startDate)}요일"}"
                            bind.schedule.text = DateUtils.getDateWithFormat(item.startDate, "M월 d일") + " ${DateUtils.getDayOfWeek(item.startDate)}요일"
                        }
                    }
                }
            }

            bind.location.text = "${item.address} ${item.detailAddress}"
            // The child line appears only when the babies list has entries. getBabyText repeats
            // the check and keeps its own fallback text.
            if (!item.babies.isNullOrEmpty()) {
                bind.baby.text = getBabyText(item)
                bind.babyContainer.isVisible = true
            } else {
                bind.babyContainer.isVisible = false
            }
            // Detail, schedule and extra-work screens all receive item.idx with item.getType(), so
            // the contract is identified by the same pair used for stable ids.
            bind.goDetail.setOnClickListener {
                ContractInfoForSitterActivity.startActivity(
                    context,
                    item.idx,
                    item.getType(),
                    item.getContractProductType()
                )
            }

            val parentsEmail = item.getParentsEmail()
            // A non-empty value that matches the platform email pattern switches both the button
            // label and the click path below from dialing to the listener.
            val isEmail = !parentsEmail.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(parentsEmail).matches()
            bind.callName.text =
                if (isEmail) "${item.parentsName}님에게\n연락하기"
                else "${item.parentsName}님에게\n전화하기"

            bind.goCalling.setOnClickListener {
                // The phone check comes first, so an email contact with a null phone also gets the
                // error toast and no listener call.
                if (item.parentsPhone == null) {
                    BaseApplication.instance?.showToast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                    return@setOnClickListener
                } else if (!isEmail) {
                    // ACTION_DIAL only opens the dialer with the number filled in. Starting it
                    // throws when no app handles it, and the catch turns that into a toast.
                    try {
                        val callDetailIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.parentsPhone}"))
                        context.startActivity(callDetailIntent)
                    } catch (e: Exception) {
                        BaseApplication.instance?.showToast("통화 가능한 앱이 설치되어 있지 않아요.")
                    }
                } else {
                    // If setCallListener was never called, the safe call does nothing and the
                    // click has no effect.
                    onCallUserListener?.invoke(parentsEmail, item.parentsPhone)
                }
            }

            bind.goSchedule.setOnClickListener {
                ContractScheduleActivity.startActivity(
                    context,
                    item.idx,
                    item.getType(),
                    true
                )
            }

            bind.goAdditional.setOnClickListener {
                // Housekeeping products get a confirmation dialog that offers customer-centre
                // chat, and every other product opens the extra-work screen.
                if (item.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {

                    // A dialog needs a fragment manager, so a context that resolves to neither
                    // base type ends the click without showing anything.
                    val fragmentManager = when (context) {
                        is BaseActivity<*> -> context.supportFragmentManager
                        is BaseFragment<*> -> context.parentBaseActivity?.supportFragmentManager ?: return@setOnClickListener
                        else -> return@setOnClickListener
                    }

                    val newDialogFragment = CheckActionDialogFragment.newInstance(
                        "청소 서비스의 근무 시간은 고객센터에서 채팅 상담으로 관리해요.\n\n고객센터 채팅 상담으로 연결할까요?",
                        {
                            // Only a result of 0 from the dialog opens the messenger, and it does
                            // so through the activity resolved from the same context.
                            if (it == 0) {
                                val activity = when (context) {
                                    is BaseActivity<*> -> context
                                    is BaseFragment<*> -> context.parentBaseActivity
                                    else -> null
                                }
                                activity?.let {
                                    ChannelIO.showMessenger(it)
                                }
                            }
                        }
                    )
                    newDialogFragment.show(
                        fragmentManager,
                        null
                    )
                } else {
                    // The extra keys are passed as literal strings, so the target activity must
                    // read them under exactly these names.
                    AnkoInternals.internalStartActivity(
                        context,
                        ContractAdditionalWorkingActivity::class.java,
                        arrayOf(
                            "CONTRACT_IDX_EXTRA_KEY" to item.idx,
                            "CONTRACT_TYPE_EXTRA_KEY" to item.getType()
                        )
                    )
                }
            }
        }

        /**
         * Returns the contract's working-day entries that share a calendar day with workItem and
         * have status 0. An empty or null list, or a null workItem, gives an empty list. For
         * example, a nearest entry on day D and entries on D with status 0 and 1 plus one on D+1
         * keep only the first.
         */
        private fun getTimesByWorkTimeList(contract: ContractInfoModel, workItem: WorkingDaysModel?): List<WorkingDaysModel> {
            return mutableListOf<WorkingDaysModel>().apply {
                contract.workingDaysList?.takeIf { it.isNotEmpty() }?.let { contractWorkTimeList ->
                    workItem?.let {
                        // Dates are compared as the strings DateUtils.getDate gives for the "-"
                        // argument, so two entries match on the date alone and their times do not
                        // matter.
                        val comparingDate = DateUtils.getDate(it.startDate, "-")
                        val filteredList = contractWorkTimeList.filter {
                            DateUtils.getDate(it.startDate, "-") == comparingDate
                                    && it.status == 0
                        }
                        addAll(filteredList)
                    }
                }
            }
        }

        /**
         * The short-time-table counterpart of getTimesByWorkTimeList, with the same same-day and
         * status-0 filter and the same empty result on null or empty input.
         */
        private fun getTimesByShortTimeList(contract: ContractInfoModel, shortItem: ShortTimeTableResponseModel?): List<ShortTimeTableResponseModel> {
            return mutableListOf<ShortTimeTableResponseModel>().apply {
                contract.shortTimeTable?.takeIf { it.isNotEmpty() }?.let { contractShortTimeList ->
                    shortItem?.let {
                        val comparingDate = DateUtils.getDate(it.startDate, "-")
                        val filteredList = contractShortTimeList.filter {
                            DateUtils.getDate(it.startDate, "-") == comparingDate
                                    && it.status == 0
                        }
                        addAll(filteredList)
                    }
                }
            }
        }

        /**
         * Joins one label per child with ", ". A child with isPregnant 0 shows name, age text and
         * sex text. Any other value shows name, the due-birth wording and sex text. orEmpty covers
         * a null result from the safe call.
         */
        private fun getBabyText(contract: ContractInfoModel): String {
            return if (!contract.babies.isNullOrEmpty()) {
                contract.babies?.joinToString(
                    ", ",
                    transform = {
                        return@joinToString if (it.isPregnant == 0) {
                            "${it.name}˙${it.getAgeText()} ${it.getSexText()}"
                        } else {
                            "${it.name}˙출산 예정 ${it.getSexText()}"
                        }
                    }
                ).orEmpty()
            } else {
                "아이 정보 없음"
            }
        }
    }

    /**
     * Set at most once per assignment by setCallListener and read at click time, so a listener set
     * after binding still applies to existing rows.
     */
    private var onCallUserListener: ((String?, String?) -> Unit)? = null

    /**
     * The id is the hash of type and idx joined by an underscore. For example, type 1 with idx 42
     * hashes "1_42", so the same contract keeps its id across list updates, and the same idx under
     * another type gets a different id.
     */
    override fun getItemId(position: Int): Long {
        val item = contractList[position]
        return ("${item.getType()}_${item.idx}").hashCode().toLong()
    }

    /**
     * Stable ids must be declared before the adapter is attached to a RecyclerView, which is why
     * this runs at construction.
     */
    init {
        setHasStableIds(true)
    }

    fun setCallListener(listener: (String?, String?) -> Unit) {
        onCallUserListener = listener
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself, and the parent is passed
     * only so the layout params from the item layout are used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ViewContractManageForSitterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
