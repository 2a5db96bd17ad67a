/*
 * Binds a list of post-matching contracts to RecyclerView rows, giving each contract a card and
 * turning each null entry into a loading row. Card rows fill badges, the title, the address and
 * sitter details from one ContractInfoModel and attach click handlers that open other screens. The
 * first card of the "todayWorks" and "reservationWorks" sections gets a header showing todayCount
 * or reservedCount. Calls to a sitter go out through the listener given to setCallListener.
 */
package com.lornera.lornera_android.parents.contract_manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleForParentsActivity
import com.lornera.lornera_android.databinding.ViewContractManageForParentsItemBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.mange_check_inout.view.ManageCheckInoutActivity
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.parents.usage_history_new.view.UsageHistoryActivity
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * The list is cast to MutableList and handed to BaseAdapter, so the caller must pass a list that
 * really is mutable or the cast fails at construction.
 */
class ContractManageAfterMatchingListAdapter(val contracts: List<ContractInfoModel?>,):
    BaseAdapter<ContractInfoModel?, ExtensionViewHolder<ContractInfoModel?>>(contracts as MutableList<ContractInfoModel?>,false,true) {
    /**
     * Stable ids let RecyclerView match rows across data changes by getItemId instead of by
     * position.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Builds the id from the contract type and idx, so the same idx under two types gives two ids.
     * For example, type 1 with idx 42 hashes "1_42". Every null loading entry hashes "null_null",
     * so they all share one id.
     */
    override fun getItemId(position: Int): Long {
        val dataType = contracts[position]?.getType()
        val dataID = contracts[position]?.idx
        // String.hashCode is 32-bit, so distinct keys can still collide after toLong.
        val uniqueIdentifier = "${dataType}_${dataID}"
        return  uniqueIdentifier.hashCode().toLong()
    }
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    companion object {
        private const val CONTRACT = 0
        private const val MORE = 1
    }

    /**
     * Read only while a header row is bound, so new counts appear only after the header row is
     * rebound.
     */
    var todayCount = 0
    var reservedCount = 0

    /**
     * Stays null until setCallListener is called; until then the call button does nothing for
     * valid sitters.
     */
    private var callUserListener: ((String?,String?) -> Unit)? = null

    /**
     * A null entry marks the loading row, usually at the end of a paged list, and any non-null
     * entry is a contract card.
     */
    override fun getItemViewType(position: Int): Int {
        return when(contracts[position]) {
            null -> MORE
            else -> CONTRACT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<ContractInfoModel?> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CONTRACT -> {
                ViewHolder(ViewContractManageForParentsItemBinding.inflate(layoutInflater, parent, false))
            }

            else -> {
                // Every view type other than CONTRACT falls through to the loading row.
                MoreViewHolder(
                    ViewRecyclerviewLoadingBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Holds one contract card and reuses its views across bindings, so each branch below sets
     * visibility both ways.
     */
    inner class ViewHolder(val bind: ViewContractManageForParentsItemBinding): ExtensionViewHolder<ContractInfoModel?>(bind.root) {
        private val context = bind.root.context
        override fun bindTo (viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {
            // Null items are only expected in MoreViewHolder rows; here they leave the views
            // untouched.
            item ?: return

            // 오늘 작업 / 예약된 작업 섹션
            val todaySection = findSectionByName("todayWorks")
            // The section lookup comes from the base adapter. Section headers are configured only
            // when both lookups return a section; otherwise the header views keep the state of the
            // holder's last binding.
            val reservedSection = findSectionByName("reservationWorks")

            // 계약 타입 뱃지 설정
            bind.contractBadge.setContractType(item.getType())

            // 상품 타입 뱃지 설정
            bind.productBadge.setProductType(item.getContractProductType())

            // 서울 상품 뱃지 설정
            bind.seoulBadge.isVisible = (item.isSeoulContract == 1) || (item.isSeoulCleaning()==1)

            // 섹션 헤더 텍스트 설정
            if (todaySection != null && reservedSection != null) {
                // Hidden first so that only a section's top row shows the usage history button.
                bind.useHistoryButton.isVisible = false
                when (currentPosition) {
                    // The header appears only on the row at the position the section started at.
                    // Every other row hides helperText.
                    todaySection.topPositionWhenInitialized -> {
                        bind.helperText.apply {
                            text = "오늘의 서비스 (${todayCount}건)"

                            // 마진 조절 - 30dp 마진 적용
                            val param = bind.helperText.layoutParams as MarginLayoutParams
                            // Converts dp to pixels. At density 3.0, 30dp gives 90px. The left,
                            // right and bottom margins keep their current values.
                            val themMarginPixels = (30 * context.resources.displayMetrics.density).toInt()
                            param.setMargins(
                                marginLeft,
                                themMarginPixels, // 상단 마진 30dp
                                marginRight,
                                marginBottom
                            )
                            layoutParams = param
                            isVisible = true
                        }

                        // 이용내역 버튼 활성화
                        bind.useHistoryButton.isVisible = true
                    }
                    // If no today section exists (top position -1), the reserved header takes the
                    // top-of-list 30dp margin and the usage history button. Otherwise it uses
                    // 50dp, which is 150px at density 3.0, to space it from the today block above.
                    reservedSection.topPositionWhenInitialized -> {
                        bind.helperText.apply {
                            text = "예약된 서비스 (${reservedCount}건)"
                            val themMarginPixels = if (todaySection.topPositionWhenInitialized == -1){
                                (30 * context.resources.displayMetrics.density).toInt()
                            }else{
                                (50 * context.resources.displayMetrics.density).toInt()
                            }

                            // 마진 조절
                            val param = bind.helperText.layoutParams as MarginLayoutParams
                            param.setMargins(
                                marginLeft,
                                themMarginPixels, // 상단 마진 30dp 또는 50dp
                                marginRight,
                                marginBottom
                            )
                            layoutParams = param
                            isVisible = true
                        }

                        // 오늘 섹션이 없으면 예약 섹션 헤더에 이용내역 버튼을 보임
                        bind.useHistoryButton.isVisible =  if (todaySection.topPositionWhenInitialized == -1) {
                            true
                        }else{
                            false
                        }
                    }
                    else -> {
                        // Non-header rows hide the header text, so a recycled header holder does
                        // not leave a stray title.
                        bind.helperText.isVisible = false
                    }
                }
            }

            // 콘텐츠 설정
            bind.babyItem.text = item.getBabyTextForList()

            // detailAddress is appended after a space, so a null part shows as the text "null".
            bind.address.text = item.address + " " + item.detailAddress

            // Types 1 and 2 show a period title, type 3 a short title, and types 0 and 4 a date
            // plus a time line. For other types, title and oneDayContractTile keep their previous
            // content.
            when (item.getType()) {
                1, 2 -> {
                    val periodStartDate = DateUtils.getDateWithFormat(item.startDate,"M/d")
                    val periodEndDate = DateUtils.getDateWithFormat(item.endDate,"M/d")
                    val periodString = "($periodStartDate ~ $periodEndDate)"
                    val completeString = item.getScheduleTitle() + " " + periodString
                    // The whole title is 13sp, and the period part is emphasized. For example, a
                    // March contract shows the schedule title followed by "(3/1 ~ 3/31)".
                    bind.title.text = TextStyleBuilder(bind.title.context)
                        .setText(completeString) // 1차 지정
                        .setEmphasizedText(periodString) // 2차 지정 - 기간 부분 강조
                        .setTextSize(13) // 3차 지정
                        .text
                    bind.oneDayContractTile.isVisible = false
                }
                3 -> {
                    bind.title.text = item.getShortContractTitle()
                    bind.oneDayContractTile.isVisible = false
                }

                // The title shows only the start date. The extra line shows the 12-hour time range
                // and the total duration computed from the same start and end.
                0, 4 -> {
                    val periodStartDate = DateUtils.getDateWithFormat(item.startDate,"M월 d일")
                    bind.title.text = periodStartDate

                    val startTimeTerm = DateUtils.getTime12HourTerm(item.startDate, item.endDate, " ~ ")
                    val timeTotalHour = DateUtils.getHowManyTime(item.startDate,item.endDate)
                    bind.oneDayContractTile.text = "$startTimeTerm ($timeTotalHour)"
                    bind.oneDayContractTile.isVisible = true
                }
            }

            // 계약에 선택된 선생님 정보
            val selectedSitter = item.selectedSitterInfo

            // 선생님 이름 및 이미지 설정
            bind.apply {
                // The default image is set first so a holder never shows a previous sitter's photo
                // when this contract has no active sitter.
                ImageUtils.setImageIntoView(context,R.drawable.ic_sitter_normal,sitterImage)

                selectedSitter?.let {
                    // sidx 0 is treated like a missing sitter. Both cases show the
                    // withdrawn-sitter label and hide the call, schedule and clock-in/out badges.
                    if (it.sidx != 0) {
                        sitterName.text = "${it.name} 선생님"
                        ImageUtils.setImageIntoView(context,it.profileImage?.thumbnailUri,sitterImage)
                        bind.callToUser.isVisible = true
                        bind.goScheduleBadge.isVisible = true
                        bind.goClockInoutBadge.isVisible = true
                    } else {
                        sitterName.text = "탈퇴한 선생님이에요"
                        bind.callToUser.isVisible = false
                        bind.goScheduleBadge.isVisible = false
                        bind.goClockInoutBadge.isVisible = false
                    }
                } ?: run {
                    sitterName.text = "탈퇴한 선생님이에요"
                    bind.callToUser.isVisible = false
                    bind.goScheduleBadge.isVisible = false
                    bind.goClockInoutBadge.isVisible = false
                }

                // The child line is hidden only for the housekeeping product type.
                babyItem.isVisible = (item.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value)
            }

            // 클릭 리스너 설정
            binditemOnClickListener(item)

        }


        /**
         * Runs on every bind and replaces the previous listeners, so each lambda captures the
         * current item instead of the one the holder showed before.
         */
        private fun binditemOnClickListener(item: ContractInfoModel?) {
            val selectedSitter = item?.selectedSitterInfo
            // The toast messages are wrapped in lambdas so they show only when the user taps. The
            // instance call is skipped if the application instance is null.
            val warningTerminatedSitter = { BaseApplication.instance?.showToast("탈퇴한 돌봄선생님에게는 연락할 수 없어요.") }
            val warningTerminatedProfile = { BaseApplication.instance?.showToast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.") }
            bind.sitterContainer.setOnClickListener {
                selectedSitter?.let {
                    // Opening a profile needs a nonzero sidx and at least one contact field,
                    // either email or phone. A sitter with neither gets the same toast as a
                    // withdrawn one.
                    if (it.sidx != 0  && (!(it.sitterEmail.isNullOrEmpty())|| !(it.phone.isNullOrEmpty()))
                        ) {
                        // 선생님 프로필로 이동
                        SitterInfoActivity.startActivity(context,it.sidx)
                    } else {
                        warningTerminatedProfile()
                    }
                }?:run {
                    warningTerminatedProfile()
                }
            }


            // 전화하기 버튼
            bind.callToUser.setOnClickListener {
                selectedSitter?.let {
                    // The same rule guards calling. Email and phone are passed through as they
                    // are, so either may still be null or empty.
                    if (it.sidx != 0 && (!(it.sitterEmail.isNullOrEmpty())|| !(it.phone.isNullOrEmpty())) ) {
                        // 연락하기 리스너 호출
                        callUserListener?.invoke(it.sitterEmail,it.phone)
                    } else {
                        warningTerminatedSitter()
                    }
                }?:run {
                    warningTerminatedSitter()
                }
            }

            // 출퇴근 관리 화면으로 이동 - 외국인 가사관리사 상품 또는 서울 청소 계약일 때만 표시
            val goClockInout = (item?.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value)
                    || (item?.isSeoulCleaning()==1)
            // The divider's visibility follows the clock-in/out button so that no separator shows
            // next to a hidden button.
            if (goClockInout) {
                bind.goClockInout.isVisible = true
                bind.verticalDividerFirst.isVisible = true
            } else {
                bind.goClockInout.isVisible = false
                bind.verticalDividerFirst.isVisible = false
            }
            // A missing idx or table type becomes 0 in the screen arguments.
            bind.goClockInout.setOnClickListener {
                ManageCheckInoutActivity.launch(context,item?.idx ?: 0,item?.getContractTableType() ?: 0)
            }
            bind.goSchedule.setOnClickListener {
                ContractScheduleForParentsActivity.startActivity(context,item?.idx ?: 0,item?.getContractTableType() ?: 0,true)
            }


            // The whole card opens contract details with the contract's type. The last argument is
            // a fixed 4.
            bind.cardView.setOnClickListener {
                ContractInfoForParentsActivity.startActivity(context,item?.idx ?: 0,item?.getType() ?: 0, 4)
            }
            bind.useHistoryButton.setOnClickListener {
                UsageHistoryActivity.startActivity(context)
            }
        }
    }



    /**
     * Shows an animated loading indicator for the null entries in the list.
     */
    inner class MoreViewHolder(val bind: ViewRecyclerviewLoadingBinding) : ExtensionViewHolder<ContractInfoModel?>(bind.root){
        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {
            bind.loadingView.apply {
                // A view that is not yet attached to a window is not animated now. The start waits
                // until it is attached.
                if (isAttachedToWindow) {
                    bind.loadingView.startAnimation()
                }else{
                    // doOnAttach runs its block once, on the next attach, and then removes itself.
                    doOnAttach {
                        bind.loadingView.startAnimation()
                    }
                }
            }
        }

    }


    /**
     * Replaces any earlier listener. Only the call button on cards with a valid sitter invokes it,
     * passing the sitter's email and phone.
     */
    fun setCallListener(listener: (email: String?, phone:String?) -> Unit) {
        this.callUserListener = listener
    }

}
