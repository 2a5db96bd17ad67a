/*
 * Binds recommended contracts into cards for sitters and opens ContractInfoForSitterActivity for
 * the tapped card. Each bind fills the badge row, title, address, wage and extra-pay block from
 * the item's contractInfo. Every adapter position goes through getRealPosition before indexing
 * itemList, because BaseAdapter may run in infinite mode with more positions than items. Holders
 * are recycled, so each setter either overwrites or resets the views it owns. setBabyList must run
 * after the fixed badges are set, because it clears everything except those three before it adds
 * its own badges.
 */
package com.lornera.lornera_android.common.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseAdapter
import com.lornera.lornera_android.core.base.ExtensionViewHolder
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.RecommendContractListResponseModel
import com.lornera.lornera_android.databinding.ViewSearchContractItemBabyBinding
import com.lornera.lornera_android.databinding.ViewSitterRecommendContractListItemBinding
import com.lornera.lornera_android.sitter.contract_info.view.ContractInfoForSitterActivity
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

class SitterRecommendContractListAdapter(
    val itemList: List<RecommendContractListResponseModel.RecommendContractModel>,
    isInfinite: Boolean,
    val listener: ((Int) -> Unit)? = null
) :
    BaseAdapter<RecommendContractListResponseModel.RecommendContractModel, SitterRecommendContractListAdapter.ViewHolder>(
        itemList = itemList, isInfinite = isInfinite
    ) {

    init {
        // Stable IDs let RecyclerView match recycled holders to items across updates, which relies
        // on getItemId returning the same value for the same contract.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The key joins type and idx, so two contracts with the same idx but different types get
        // different IDs; for example, type 1 and idx 42 give the key "1_42".
        val contractHashKey = "${itemList[getRealPosition(position)].contractInfo.getType()}_${itemList[getRealPosition(position)].contractInfo.idx}"

        // The ID is the String hashCode widened to Long, so it stays within the Int range.
        return contractHashKey.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewSitterRecommendContractListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val bind: ViewSitterRecommendContractListItemBinding
    ) : ExtensionViewHolder<RecommendContractListResponseModel.RecommendContractModel>(containerView = bind.root) {
        private val context = bind.root.context

        override fun bindTo(
            viewType: Int,
            item: RecommendContractListResponseModel.RecommendContractModel,
            currentPosition: Int,
            payloads: MutableList<Any>
        ) {
            // The three fixed badges are set before setBabyList, which keeps them and removes
            // every other badge.
            val contractInfo = item.contractInfo
            setContractType(contractInfo)
            setProductType(contractInfo)
            setSeoulType(contractInfo)

            setBabyList(contractInfo)
            setContractTitle(contractInfo)
            setContractAddress(contractInfo)
            setContractWage(contractInfo)

            setPeriodicBonusInfo(contractInfo)

            // The listener is reassigned on each bind, so a recycled card opens the contract it
            // currently shows.
            bind.shadowLayout.setOnClickListener {
                ContractInfoForSitterActivity.startActivity(
                    context = context,
                    contractIdx = contractInfo.idx,
                    contractType = contractInfo.getType(),
                    productType = contractInfo.getContractProductType()
                )
            }
        }

        /**
         * 서울시 계약 또는 서울시 청소이면 서울 배지 표시
         */
        private fun setSeoulType(info: ContractInfoModel) {
            // The badge appears if either flag equals 1, and it is set to GONE otherwise so a
            // recycled card does not keep it.
            bind.seoulType.visibility = if (info.isSeoulContract == 1 || info.isSeoulCleaning() == 1) View.VISIBLE else View.GONE
        }

        /**
         * 상품정보
         */
        private fun setProductType(info: ContractInfoModel) {
            bind.productType.setProductType(type = info.getContractProductType())
        }

        /**
         * 계약정보
         */
        private fun setContractType(info: ContractInfoModel) {
            bind.contractType.setContractType(contractType = info.getType())
        }

        /**
         * 아기 정보
         */
        private fun setBabyList(info: ContractInfoModel) {
            // 아기 정보를 다시 추가하기 위해 기존에 추가된 배지를 삭제한다.
            for (i in bind.contractBadgeContainer.childCount - 1 downTo 0) {
                // 계약타입, 상품타입, 서울시 타입만 남긴다.
                val target = bind.contractBadgeContainer.getChildAt(i)
                // The loop runs from the last index down, so removing child i does not shift the
                // indices it has yet to visit.
                if (target != null
                    && target.id != bind.contractType.id
                    && target.id != bind.productType.id
                    && target.id != bind.seoulType.id
                ) {
                    bind.contractBadgeContainer.removeViewAt(i)
                }
            }

            // Housekeeping contracts get no baby badges; the return comes after the clearing loop
            // so that badges from a previous item are still removed.
            if (info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) return

            // 임신이면 만나이 대신에 (출산예정)으로 표기한다.
            info.babies?.forEach { babyInfo ->
                val badgeBinding = ViewSearchContractItemBabyBinding.inflate(
                    LayoutInflater.from(context), bind.contractBadgeContainer, false
                )

                // setMargins takes left, top, right, bottom, so each badge gets 8dp above it and
                // 8dp to its right.
                badgeBinding.root.layoutParams =
                    (badgeBinding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(0, CommonUtils.getDp(8).toInt(), CommonUtils.getDp(8).toInt(), 0)
                    }

                // Sex 0 maps to 남 and any other value maps to 여.
                val genderStr = if (babyInfo.sex == 0) "남" else "여"
                // For example, a pregnant state with sex 1 shows "출산예정 (여)".
                badgeBinding.babyText.text =
                    if (babyInfo.isPregnantState()) "출산예정 ($genderStr)" else "${babyInfo.getAgeText()} ($genderStr)"

                // New badges are appended after the fixed badges that were kept.
                bind.contractBadgeContainer.addView(badgeBinding.root)
            }
        }

        /**
         * 계약에 대한 제목 텍스트
         */
        private fun setContractTitle(info: ContractInfoModel) {
            // The title format depends on getType(); any type other than 0–4 matches no branch, so
            // the view keeps its previous text.
            when (info.getType()) {
                0, 4 -> {
                    val start = DateUtils.getDateWithFormat(date = info.startDate, format = "M월 d일")
                    val startTime = DateUtils.getDateWithFormat(date = info.startDate, format = "a h:mm")
                    val endTime = DateUtils.getDateWithFormat(date = info.endDate, format = "a h:mm")
                    val totalTime = DateUtils.getHowManyTime(startDate = info.startDate, endDate = info.endDate)

                    // This yields text such as "3월 5일 오후 2:00~오후 6:00, 총 " followed by totalTime;
                    // the "a" pattern writes the AM/PM marker.
                    bind.contractTitle.text = "$start $startTime~$endTime, 총 $totalTime"
                }

                1 -> {
                    val start = DateUtils.getDateWithFormat(date = info.startDate, format = "M월 d일")
                    // The schedule title is joined with ", " after the start date.
                    bind.contractTitle.text = "${start}부터 ${info.getScheduleTitle(separator = ", ")}"
                }

                2 -> {
                    val start = DateUtils.getDateWithFormat(date = info.startDate, format = "M월 d일")
                    // The number of timetable entries is shown as the days per week; a null
                    // timetable shows 0.
                    val timetableCount = info.timetable?.size ?: 0
                    bind.contractTitle.text = "${start}부터, 매주 ${timetableCount}일"
                }

                3 -> {
                    var total = 0.0
                    // 같은날짜의 여러개 타임정보가 포함되어있을 가능성이 있으므로 모두 더한다.
                    info.shortTimeTable?.groupBy { DateUtils.getDateWithFormat(date = it.startDate, format = "yyyy-MM-dd") }?.forEach { group ->
                        var dailyTotal = 0.0

                        // Entries are grouped by their yyyy-MM-dd day. For example, two entries on
                        // one day worth 2.0 and 3.0 give a dailyTotal of 5.0.
                        group.value.forEach { timetable ->
                            dailyTotal += DateUtils.getHowManyTimeForLorneraTimes(
                                startDate = timetable.startDate,
                                endDate = timetable.endDate
                            )
                        }

                        // The total adds up every entry; a null shortTimeTable leaves it at 0.0.
                        total += dailyTotal
                    }
                    // This Double overload of getHowManyTime turns the summed amount into the
                    // displayed text.
                    val times = DateUtils.getHowManyTime(total)

                    bind.contractTitle.text = "${info.getShortContractTitle()}, 총 $times"
                }
            }
        }

        /**
         * 계약장소 텍스트
         */
        private fun setContractAddress(info: ContractInfoModel) {
            bind.contractAddress.text = info.locationAddress
        }

        /**
         * 계약에 대한 돈 텍스트
         * - 월급이 있는 계약이면 월급으로 표시된다.
         * - 하우스키핑 : 금액 협의, 회당 금액 두 케이스가 있다.
         * - 그 외 : 시급으로 표시된다.
         */
        private fun setContractWage(info: ContractInfoModel) {
            // A null payPerMonth counts as 0. The monthly amount shown comes from
            // sitterWillGetPaid, truncated by toInt, and shows 0 when it is null.
            bind.contractWage.text = if ((info.payPerMonth ?: 0) > 0) {
                "월급 ${StringUtils.setKoreanWonMark((info.sitterWillGetPaid?.toInt() ?: 0).toString())}원"
            } else {
                if (info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    // A null pay gives "금액 협의". Otherwise sitterPaidAmount is shown with a
                    // trailing "~" to mark a starting price.
                    if (info.cleaningServiceOption?.pay == null) {
                        "금액 협의"
                    } else {
                        "회당 ${StringUtils.setKoreanWonMark(info.cleaningServiceOption.sitterPaidAmount.toString())}원~"
                    }
                } else {
                    "시급 ${StringUtils.setKoreanWonMark(info.payPerHour.toString())}원"
                }
            }
        }

        /**
         * 추가 수당(카테고리 6) 정보 표시
         */
        private fun setPeriodicBonusInfo(info: ContractInfoModel) {
            // The block is hidden first so a recycled card does not keep the extra-pay block from
            // an earlier item.
            bind.contractExtraWageContainer.visibility = View.GONE

            // Only contracts with status 0 and type 1 can show the block. The first extraPayInfo
            // entry with categoryIdx 6 supplies the amount.
            if (info.status != 0) return

            if (info.getType() == 1) {
                info.extraPayInfo?.find { it.categoryIdx == 6 }?.let {
                    bind.extraAmount.text = "최대 ${StringUtils.setKoreanWonMark(it.amount.toString())}원"
                    bind.contractExtraWageContainer.visibility = View.VISIBLE
                }
            }
        }
    }
}
