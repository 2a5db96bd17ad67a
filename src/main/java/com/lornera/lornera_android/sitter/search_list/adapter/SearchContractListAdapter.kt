/*
 * Drives a RecyclerView of search results built from one mutable list of nullable contract models,
 * whose sections the base adapter tracks. Each position becomes one of four row kinds: a filter
 * header, an empty-state row, a loading row for each null entry, or a contract card. On every
 * bind, the filter header reads its selections from the adapter's public fields. When the user
 * changes contract or product types, it writes the new selection back into those fields before
 * calling the outer callbacks, so the fields keep the filter state while rows are recycled.
 * Contract cards reset every view they touch on each bind, including an optional expandable
 * accompanying contract whose expanded flag is stored on the model.
 */
package com.lornera.lornera_android.sitter.search_list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.doOnAttach
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewContractSearchItemBinding
import com.lornera.lornera_android.databinding.ViewRecyclerviewLoadingBinding
import com.lornera.lornera_android.databinding.ViewSearchContractEmptyBinding
import com.lornera.lornera_android.databinding.ViewSearchContractItemBabyBinding
import com.lornera.lornera_android.sitter.search_list.view.SearchContractFilterView
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

/**
 * The list kept here is the same reference passed to the base adapter, so item counts, ids and
 * view types read exactly the entries the base adapter works with.
 */
class SearchContractListAdapter(private val searchContractList : MutableList<ContractInfoModel?>) : BaseAdapter<ContractInfoModel?, ExtensionViewHolder<ContractInfoModel?>>(
    searchContractList, enableLoading = true
) {
    /**
     * Handed to the filter view unchanged on every header bind.
     */
    var searchType = 0
    /**
     * Shown as the filter's selected contract types, and replaced here whenever the user picks
     * contract types in the header.
     */
    var selectedRanges : Array<Int>? = null
    /**
     * Shown as the filter's selected product types, and replaced whenever the user picks product
     * types.
     */
    var selectedTypes : Array<Int>? = null
    /**
     * selectedAddresses and enabledMyLocations are only read by the adapter; the location callback
     * does not change them, so the owner must set them and rebind the header to show a new
     * location.
     */
    var selectedAddresses : Array<LocationModel>? = null
    var enabledMyLocations = false
    /**
     * Called with the main contract or the accompanying contract, depending on which part of a
     * card was tapped.
     */
    var onClickListener : ((ContractInfoModel) -> Unit)? = null
    var onClickContractTypes : ((Array<Int>) -> Unit)? = null
    var onClickProductTypes : ((Array<Int>) -> Unit)? = null
    var onClickSelectLocation : (() -> Unit)? = null
    var onClickPrevious : (() -> Unit)? = null

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * outside EMPTY, CONTRACT and CONTRACT_MORE is given the filter header there.
     */
    companion object {
        private const val FILTER = -1
        private const val CONTRACT = 0
        private const val CONTRACT_MORE = 1
        private const val EMPTY = -2
    }
    /**
     * Stable ids let RecyclerView match rows across data changes, which relies on getItemId
     * returning the same value for the same row each time.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Builds a key from contract type, idx and section name, then hashes it; for example type 1
     * with idx 42 in defaultSection hashes "1_42_defaultSection". A null entry uses -1 for both
     * type and idx, so its id depends only on its section.
     */
    override fun getItemId(position: Int): Long {
        val item = searchContractList[position]
        val type = findSectionByPosition(position)

        return "${item?.getType() ?: -1}_${item?.idx ?: -1}_${type?.sectionName ?: "none"}".hashCode().toLong()
    }


    /**
     * A null entry is always a loading row, checked before any section lookup; a non-null entry in
     * the header or empty section gets that row, and every other entry is a contract card.
     */
    override fun getItemViewType(position: Int): Int {
        return if(searchContractList[position] == null){
            CONTRACT_MORE
        }else{
            val type = findSectionByPosition(position)
            when{
                type?.sectionName == "headerSection" -> {
                    FILTER
                }
                type?.sectionName == "emptySection" -> {
                    EMPTY
                }
                else -> {
                    CONTRACT
                }
            }
        }
    }

    /**
     * Null entries are counted too, so loading rows take positions just like real items.
     */
    override fun getItemCount() = searchContractList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder<ContractInfoModel?> {
        return when(viewType){
            EMPTY -> {
                val bind = ViewSearchContractEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(bind)
            }
            CONTRACT -> {
                val bind = ViewContractSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(bind)
            }
            CONTRACT_MORE -> {
                val bind = ViewRecyclerviewLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreViewHolder(bind)
            }
            else -> {
                // The filter header is created in code with full width and wrapped height instead
                // of being inflated from a layout.
                val searchContractFilterView = SearchContractFilterView(parent.context)
                searchContractFilterView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                FilterViewHolder(searchContractFilterView)
            }
        }
    }

    /**
     * Shows a static empty-state layout; nothing depends on the item or position.
     */
    inner class EmptyViewHolder(val bind : ViewSearchContractEmptyBinding) : ExtensionViewHolder<ContractInfoModel?>(bind.root){
        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {

        }
    }

    inner class FilterViewHolder(private val filterView : SearchContractFilterView) : ExtensionViewHolder<ContractInfoModel?>(filterView){
        /**
         * Each bind first restores the stored selections and then installs fresh listeners, so a
         * recycled header shows the adapter's current state rather than what it showed before.
         */
        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {
            // 초기 설정값 반영
            filterView.setSearchType(this@SearchContractListAdapter.searchType)
            filterView.setSelectedContractTypes(this@SearchContractListAdapter.selectedRanges)
            filterView.setSelectedProductTypes(this@SearchContractListAdapter.selectedTypes)
            filterView.setSelectedAddresses(this@SearchContractListAdapter.selectedAddresses, this@SearchContractListAdapter.enabledMyLocations)

            // 리스너 반영
            filterView.onClickContractTypes = {
                this@SearchContractListAdapter.selectedRanges = it
                this@SearchContractListAdapter.onClickContractTypes?.invoke(it)
            }
            // Like the contract-type listener, it stores the selection before forwarding it, so
            // the next rebind shows the latest choice.
            filterView.onClickProductTypes = {
                this@SearchContractListAdapter.selectedTypes = it
                this@SearchContractListAdapter.onClickProductTypes?.invoke(it)
            }
            // The location and back listeners only forward the event; no adapter state changes
            // here.
            filterView.onClickSelectLocation = {
                this@SearchContractListAdapter.onClickSelectLocation?.invoke()
            }
            filterView.onClickPrevious = {
                this@SearchContractListAdapter.onClickPrevious?.invoke()
            }
        }

    }

    inner class MoreViewHolder(val bind : ViewRecyclerviewLoadingBinding) : ExtensionViewHolder<ContractInfoModel?>(bind.root){
        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {
            // doOnAttach runs the action at once if the view is already attached, otherwise when
            // it attaches, so the animation starts even when binding happens before the row is on
            // screen.
            bind.loadingView.doOnAttach {
                bind.loadingView.startAnimation()
            }
        }
    }

    /**
     * Binds one contract card plus an optional nested accompanying contract; each setter sets both
     * the shown and hidden states because the holder is reused for other items.
     */
    inner class ViewHolder(val bind : ViewContractSearchItemBinding) : ExtensionViewHolder<ContractInfoModel?>(bind.root) {
        private val context = bind.root.context

        override fun bindTo(viewType: Int, item: ContractInfoModel?, currentPosition: Int, payloads: MutableList<Any>) {
            // A null item ends the bind and leaves the card's views as they were.
            item ?: return

            // Only the row at position 0 shows the top divider; every other card hides it.
            bind.topDivider.visibility =  if(currentPosition != 0){
                View.GONE
            }else{
                View.VISIBLE
            }

            // 추천, 기본 섹션을 나눈다
            val defaultStartIndex = this@SearchContractListAdapter.findSectionByName("defaultSection")?.topPositionWhenInitialized ?: -1
            val recommendStartIndex = this@SearchContractListAdapter.findSectionByName("recommendSection")?.topPositionWhenInitialized ?: -1

            // Both heading views are hidden first so a recycled card does not keep a heading from
            // its previous item.
            bind.sectionImage.visibility = View.GONE
            bind.sectionContainer.visibility = View.GONE


            // The recommended check comes first, so if both sections began at the same position
            // the card would get the recommended heading with its image; the default heading keeps
            // the image hidden.
            when {
                currentPosition == recommendStartIndex -> {
                    bind.sectionTitle.text = "추천 일자리"
                    bind.sectionContainer.visibility = View.VISIBLE
                    bind.sectionImage.visibility = View.VISIBLE
                }

                currentPosition == defaultStartIndex -> {
                    bind.sectionTitle.text = "전체 일자리"
                    bind.sectionContainer.visibility = View.VISIBLE
                    bind.sectionImage.visibility = View.GONE
                }
            }

            //클릭 이벤트

            bind.contractInnerContainer.setOnClickListener {
                // The lambda captures this bind's item; the next bind replaces the listener with
                // one for the new item.
                onClickListener?.invoke(item)
            }

            // 공고 타입 텍스트 뷰 설정
            setContractType(item)

            // 공고 돌봄 환경 설정
            setProductType(item)

            // Toggles the Seoul badge from the contract's flags.
            setSeoulType(item)

            // 공고 아기 리스트 설정
            setBabyList(item)

            // 공고 스케줄 정보 설정
            setContractTitle(item)

            // 공고 주소 설정
            setContractAddress(item)

            // 공고 급여 설정
            setContractWage(item)

            //공고 추가 급여 설정
            setPeriodicBonusInfo(item)

            // 공고 상태에 따른 마스크 설정
            setType(item)

            //동반 돌봄 세팅
            setAccompanyingContract(item)
        }

        /**
         * Fills the nested card from accompanyingContractInfo using the accompanying twins of the
         * main setters, then wires the expand toggle and the nested card's own click.
         */
        private fun setAccompanyingContract(info : ContractInfoModel) {
            // Hidden first because holders are recycled; they are shown again only when an
            // accompanying contract exists.
            bind.showAccompanyContract.visibility = View.GONE
            bind.contractAccompanyInnerContainer.visibility = View.GONE

            val acompanyContract = info.accompanyingContractInfo ?: return

            // 공고 타입 텍스트 뷰 설정
            setAccompanyingContractType(acompanyContract)

            // 공고 돌봄 환경 설정
            setAccompanyingProductType(acompanyContract)

            setAccompanyingSeoulType(acompanyContract)

            // 공고 아기 리스트 설정
            setAccompanyingBabyList(acompanyContract)

            // 공고 스케줄 정보 설정
            setAccompanyingContractTitle(acompanyContract)

            // 공고 주소 설정
            setAccompanyingContractAddress(acompanyContract)

            // 공고 급여 설정
            setAccompanyingContractWage(acompanyContract)

            //공고 추가 급여 설정
            setAccompanyingPeriodicBonusInfo(acompanyContract)

            // 공고 상태에 따른 마스크 설정
            setAccompanyType(acompanyContract)

            bind.contractAccompanyInnerContainer.setOnClickListener {
                onClickListener?.invoke(acompanyContract)
            }

            // The stored expanded flag is applied before the toggle is made visible, so a recycled
            // holder opens in the state kept on the model.
            setAccompanyingContractOnChange(info, this)
            bind.showAccompanyContract.setOnClickListener {
                // The flag lives on the model, not on the holder, so the choice survives the card
                // scrolling off screen and back.
                info.expandedAccompanyingContract = !info.expandedAccompanyingContract
                setAccompanyingContractOnChange(info, this)
            }

            bind.showAccompanyContract.visibility = View.VISIBLE
        }

        /**
         * Sets the toggle text and the nested container from the model flag: ▲ with the container
         * shown when expanded, ▼ with it hidden otherwise.
         */
        private fun setAccompanyingContractOnChange(
            info : ContractInfoModel,
            viewHolder : ViewHolder
        ){
            if(info.expandedAccompanyingContract) {
                viewHolder.bind.showAccompanyContract.text = "묶인 신청서 보기 ▲"
                viewHolder.bind.contractAccompanyInnerContainer.visibility = View.VISIBLE
            }else{
                viewHolder.bind.showAccompanyContract.text = "묶인 신청서 보기 ▼"
                viewHolder.bind.contractAccompanyInnerContainer.visibility = View.GONE
            }
        }

        private fun setBabyList(info : ContractInfoModel) {

            // 이전 동적 생성체 지운다.
            for(index in bind.contractBadgeContainer.childCount - 1 downTo 0){
                val view = bind.contractBadgeContainer.getChildAt(index)
                if(view != null && view.id != bind.contractType.id && view.id != bind.productType.id && view.id != bind.seoulType.id){
                    bind.contractBadgeContainer.removeViewAt(index)
                }
            }

            // 해당 공고에 해당하는 아기 정보 설정
            if(info.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value){
                info.babies?.forEach {
                    val babyBind = ViewSearchContractItemBabyBinding.inflate(LayoutInflater.from(context), bind.contractBadgeContainer, false)
                    babyBind.root.layoutParams = (babyBind.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Top and right margins of 8 dp space out the badges added in sequence.
                        setMargins(0, CommonUtils.getDp(8).toInt(), CommonUtils.getDp(8).toInt(), 0)
                    }

                    // A sex value of 0 gets the first label, and any other value gets the second.
                    val sex = if(it.sex == 0) "남" else "여"
                    // A baby in pregnancy state shows the due label in place of an age text.
                    babyBind.babyText.text = if(it.isPregnantState()){
                        "출산예정 ($sex)"
                    }else{
                        "${it.getAgeText()} ($sex)"
                    }

                    bind.contractBadgeContainer.addView(babyBind.root)
                }
            }
        }

        private fun setContractAddress(info : ContractInfoModel) {
            bind.contractAddress.text = info.locationAddress
        }

        private fun setContractTitle(info : ContractInfoModel) {
            bind.contractTitle.text = when(info.getType()){
                // Types 0 and 4 share one format: start date, start time to end time, and the
                // total duration between start and end.
                0, 4 -> {
                    "${DateUtils.getDateWithFormat(info.startDate, "M월 d일")} ${DateUtils.getDateWithFormat(info.startDate, "a h:mm")}~${DateUtils.getDateWithFormat(info.endDate, "a h:mm")}, 총 ${DateUtils.getHowManyTime(info.startDate, info.endDate)}"
                }
                1 -> {
                    "${DateUtils.getDateWithFormat(info.startDate, "M월 d일")}부터 ${info.getScheduleTitle(", ")}"
                }
                // Shows the start date and the number of timetable entries as days per week; a
                // null timetable counts as 0.
                2 -> {
                    "${DateUtils.getDateWithFormat(info.startDate, "M월 d일")}부터, 매주 ${info.timetable?.size ?: 0}일"
                }
                3 -> {
                    // Entries are grouped by calendar day, each group's durations are summed, then
                    // those sums are added; grouping does not change the total, so 2.0 and 1.5 on
                    // one day plus 3.0 on another give 6.5.
                    val now = info.shortTimeTable?.groupBy { DateUtils.getDateWithFormat(it.startDate, "yyyy-MM-dd") }
                    val totalTime = now?.map { it.value.map { time ->
                        DateUtils.getHowManyTimeForLorneraTimes(time.startDate, time.endDate)
                    }.sum() }?.sum() ?: 0.0

                    "${info.getShortContractTitle()}, 총 ${DateUtils.getHowManyTime(totalTime)}"
                }else -> {
                    // For any other type the method returns before assigning, so the title view
                    // keeps its previous text.
                    return
                }
            }
        }

        /**
         * Hidden first, then shown only when status is 0, type is 1 and extraPayInfo has an entry
         * with category 6; the first matching entry's amount is displayed.
         */
        private fun setPeriodicBonusInfo(info : ContractInfoModel) {
            bind.contractExtraWageContainer.visibility = View.GONE

            if(info.status != 0) return
            if(info.getType() != 1) return

            val extraPaycategoryIdx = 6
            val extraPayInfo = info.extraPayInfo?.firstOrNull { it.categoryIdx == extraPaycategoryIdx } ?: return

            bind.extraAmount.text = "최대 ${StringUtils.setKoreanWonMark(extraPayInfo.amount.toString())}원"
            bind.contractExtraWageContainer.visibility = View.VISIBLE

        }

        /**
         * Status 0 shows the card unmasked with its wage; any other status covers it with the mask
         * and hides the wage. This runs after setContractWage, so the wage visibility set here is
         * the final one.
         */
        private fun setType(info : ContractInfoModel) {
            if(info.status == 0){
                bind.maskView.visibility = View.GONE
                bind.contractWage.visibility = View.VISIBLE
            }else{
                bind.maskView.visibility = View.VISIBLE
                bind.contractWage.visibility = View.GONE
            }
        }

        private fun setContractWage(info : ContractInfoModel) {
            // A positive payPerMonth picks the monthly label and shows sitterWillGetPaid cut to
            // Int, or 0 when null; for example 1850000.7 becomes 1850000. A zero or null
            // payPerMonth falls through to the per-visit or hourly branch.
            bind.contractWage.text = if(info.payPerMonth != null && info.payPerMonth > 0){
                "월급 ${StringUtils.setKoreanWonMark((info.sitterWillGetPaid?.toInt() ?: 0).toString())}원"
            }else{
                // Housekeeping contracts without sitterPaidAmount show a negotiable label instead
                // of an amount; with one, it shows a per-visit starting amount.
                if(info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value){
                    if(info.cleaningServiceOption?.sitterPaidAmount == null){
                        "금액 협의"
                    }else {
                        "회당 ${StringUtils.setKoreanWonMark(info.cleaningServiceOption.sitterPaidAmount.toString())}원~"
                    }
                }else{
                    "시급 ${StringUtils.setKoreanWonMark(info.sitterPayPerHour.toString())}원"
                }
            }
        }

        private fun setContractType(info : ContractInfoModel) {
            bind.contractType.setContractType(info.getType())
        }

        private fun setProductType(info : ContractInfoModel) {
            bind.productType.setProductType(info.getContractProductType())
        }

        private fun setSeoulType(info : ContractInfoModel) {
            // The badge shows when either isSeoulContract or isSeoulCleaning() equals 1.
            bind.seoulType.visibility = if(info.isSeoulContract == 1 || info.isSeoulCleaning() == 1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        /**
         * Same clearing and badge rules as setBabyList, applied to the nested badge container and
         * the accompanying contract's babies.
         */
        private fun setAccompanyingBabyList(info : ContractInfoModel) {

            // 이전 동적 생성체 지운다.
            for(index in bind.accompanyContractBadgeContainer.childCount - 1 downTo 0){
                val view = bind.accompanyContractBadgeContainer.getChildAt(index)
                if(view != null && view.id != bind.accompanyContractType.id && view.id != bind.accompanyProductType.id && view.id != bind.accompanySeoulType.id){
                    bind.accompanyContractBadgeContainer.removeViewAt(index)
                }
            }

            // 해당 공고에 해당하는 아기 정보 설정
            if(info.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value){
                info.babies?.forEach {
                    val babyBind = ViewSearchContractItemBabyBinding.inflate(LayoutInflater.from(context), bind.accompanyContractBadgeContainer, false)
                    babyBind.root.layoutParams = (babyBind.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, CommonUtils.getDp(8).toInt(), CommonUtils.getDp(8).toInt(), 0)
                    }

                    val sex = if(it.sex == 0) "남" else "여"
                    babyBind.babyText.text = if(it.isPregnantState()){
                        "출산예정 ($sex)"
                    }else{
                        "${it.getAgeText()} ($sex)"
                    }

                    bind.accompanyContractBadgeContainer.addView(babyBind.root)
                }
            }
        }

        private fun setAccompanyingContractAddress(info : ContractInfoModel) {
            bind.accompanyContractAddress.text = info.locationAddress
        }

        /**
         * Follows the same type branches as setContractTitle for the nested title, including
         * returning without assigning for unknown types.
         */
        private fun setAccompanyingContractTitle(info : ContractInfoModel) {
            bind.accompanyContractTitle.text = when(info.getType()){
                0, 4 -> {
                    "${DateUtils.getDateWithFormat(info.startDate, "M월 d일")} ${DateUtils.getDateWithFormat(info.startDate, "a h:mm")}~${DateUtils.getDateWithFormat(info.endDate, "a h:mm")}, 총 ${DateUtils.getHowManyTime(info.startDate, info.endDate)}"
                }
                1 -> {
                    "${DateUtils.getDateWithFormat(info.startDate, "M월 d일")}부터 ${info.getScheduleTitle(", ")}"
                }
                2 -> {
                    "${DateUtils.getDateWithFormat(info.startDate, "M월 d일")}부터, 매주 ${info.timetable?.size ?: 0}일"
                }
                3 -> {
                    val now = info.shortTimeTable?.groupBy { DateUtils.getDateWithFormat(it.startDate, "yyyy-MM-dd") }
                    val totalTime = now?.map { it.value.map { time ->
                        DateUtils.getHowManyTimeForLorneraTimes(time.startDate, time.endDate)
                    }.sum() }?.sum() ?: 0.0

                    "${info.getShortContractTitle()}, 총 ${DateUtils.getHowManyTime(totalTime)}"
                }else -> {
                    return
                }
            }
        }

        /**
         * Same conditions as setPeriodicBonusInfo, shown in the nested extra-wage container.
         */
        private fun setAccompanyingPeriodicBonusInfo(info : ContractInfoModel) {
            bind.accompanyContractExtraWageContainer.visibility = View.GONE

            if(info.status != 0) return
            if(info.getType() != 1) return

            val extraPaycategoryIdx = 6
            val extraPayInfo = info.extraPayInfo?.firstOrNull { it.categoryIdx == extraPaycategoryIdx } ?: return

            bind.accompanyExtraAmount.text = "최대 ${StringUtils.setKoreanWonMark(extraPayInfo.amount.toString())}원"
            bind.accompanyContractExtraWageContainer.visibility = View.VISIBLE
        }

        /**
         * Same wage rules as setContractWage, written to the nested wage view.
         */
        private fun setAccompanyingContractWage(info : ContractInfoModel) {
            bind.accompanyContractWage.text = if(info.payPerMonth != null && info.payPerMonth > 0){
                "월급 ${StringUtils.setKoreanWonMark((info.sitterWillGetPaid?.toInt() ?: 0).toString())}원"
            }else{
                if(info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value){
                    if(info.cleaningServiceOption?.sitterPaidAmount == null){
                        "금액 협의"
                    }else {
                        "회당 ${StringUtils.setKoreanWonMark(info.cleaningServiceOption.sitterPaidAmount.toString())}원~"
                    }
                }else{
                    "시급 ${StringUtils.setKoreanWonMark(info.sitterPayPerHour.toString())}원"
                }
            }
        }

        private fun setAccompanyingContractType(info : ContractInfoModel) {
            bind.accompanyContractType.setContractType(info.getType())
        }

        private fun setAccompanyingProductType(info : ContractInfoModel) {
            bind.accompanyProductType.setProductType(info.getContractProductType())
        }

        private fun setAccompanyingSeoulType(info : ContractInfoModel) {
            bind.accompanySeoulType.visibility = if(info.isSeoulContract == 1 || info.isSeoulCleaning() == 1){
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        /**
         * Same status rule as setType, applied to the nested mask and wage; it runs after
         * setAccompanyingContractWage, so its visibility is final.
         */
        private fun setAccompanyType(info : ContractInfoModel) {
            if(info.status == 0){
                bind.accompanyMaskView.visibility = View.GONE
                bind.accompanyContractWage.visibility = View.VISIBLE
            }else{
                bind.accompanyMaskView.visibility = View.VISIBLE
                bind.accompanyContractWage.visibility = View.GONE
            }
        }

    }

}
