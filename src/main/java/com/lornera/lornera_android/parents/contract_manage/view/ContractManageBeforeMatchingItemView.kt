/*
 * Renders one contract as a list card and reports taps on it to a callback. setInfo stores the
 * contract, and drawView fills in the title, badges, child line and address. It then shows either
 * the re-subscription block, which holds the previously selected sitter, or the default block,
 * which holds the applied-sitter count and the new badge. onClick turns each tapped child into one
 * of the companion's action codes and passes it, with the stored contract, to the lambda given to
 * setClickListener. Taps before setInfo, or with no listener set, do nothing.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewMyContractItemBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * The view is its own click handler, so one onClick method sorts out every registered child by its
 * id.
 */
class ContractManageBeforeMatchingItemView : FrameLayout, View.OnClickListener {
    /**
     * Action codes sent as the listener's first argument. Each one matches exactly one clickable
     * child in onClick.
     */
    companion object {
        const val SHOW_CONTRACT_INFO = 0
        const val SHOW_APPLY_LIST = 1
        const val REPAID_NEXT = 2
        const val REPAID_EXIT = 3
        const val REPAID_SITTER_PROFILE= 4
    }

    /**
     * All three constructors do the same setup. They turn off clipping, attach the inflated
     * layout, and register this view on five children. The lazy delegate for bind is created
     * before any secondary constructor body runs, so bind can be used here even though it is
     * declared further down.
     */
    constructor(context: Context) : super(context) {
        this.clipChildren = false
        this.clipToPadding = false
        addView(bind.root)
        bind.cardView.setOnClickListener(this)
        bind.defaultContainer.setOnClickListener(this)
        bind.selectedSitterContainer.setOnClickListener(this)
        bind.exitRePaid.setOnClickListener(this)
        bind.nextRePaid.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.clipChildren = false
        this.clipToPadding = false
        addView(bind.root)
        bind.cardView.setOnClickListener(this)
        bind.defaultContainer.setOnClickListener(this)
        bind.selectedSitterContainer.setOnClickListener(this)
        bind.exitRePaid.setOnClickListener(this)
        bind.nextRePaid.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        this.clipChildren = false
        this.clipToPadding = false
        addView(bind.root)
        bind.cardView.setOnClickListener(this)
        bind.defaultContainer.setOnClickListener(this)
        bind.selectedSitterContainer.setOnClickListener(this)
        bind.exitRePaid.setOnClickListener(this)
        bind.nextRePaid.setOnClickListener(this)
    }

    /**
     * Inflated with attachToParent set to false, so the constructors add the root themselves. It
     * uses this view's own context.
     */
    private val bind by lazy { ViewMyContractItemBinding.inflate(LayoutInflater.from(context), this, false) }

    /**
     * Stays null until setInfo is called, so each click branch checks it before calling the
     * listener.
     */
    private var contractInfo: ContractInfoModel? = null

    /**
     * Taps on any other child, or on a view whose id matches none of these, are ignored. The
     * listener also does not fire if it has not been set.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            bind.cardView.id -> {
                contractInfo?.let { listener?.invoke(SHOW_CONTRACT_INFO, contractInfo!!) }
            }
            bind.defaultContainer.id -> {
                contractInfo?.let { listener?.invoke(SHOW_APPLY_LIST, contractInfo!!) }
            }
            bind.exitRePaid.id -> {
                contractInfo?.let { listener?.invoke(REPAID_EXIT, contractInfo!!) }
            }
            bind.nextRePaid.id -> {
                contractInfo?.let { listener?.invoke(REPAID_NEXT, contractInfo!!) }
            }
            bind.selectedSitterContainer.id -> {
                contractInfo?.let { listener?.invoke(REPAID_SITTER_PROFILE, contractInfo!!) }
            }
        }
    }

    /**
     * The contract is kept for later clicks and the whole card is redrawn from it. A reused view
     * therefore needs a new setInfo call for each item.
     */
    fun setInfo(contractInfo: ContractInfoModel) {
        this.contractInfo = contractInfo
        drawView(contractInfo)
    }

    @SuppressLint("SetTextI18n")
    private fun drawView(contractInfo: ContractInfoModel) {
        setContractTitle(contractInfo)
        setContractType(contractInfo)
        setBabyInfo(contractInfo)
        setAddress(contractInfo)
        // Only an explicit true picks the re-subscription layout. A null or false value falls
        // through to the default layout.
        if (contractInfo.isRePaidContract == true) {
            setRepaidContractInfo(contractInfo)
        } else {
            setDefaultContractInfo(contractInfo)
        }
    }

    /**
     * A placeholder sitter image goes in first. When the related sitter info is null, the
     * placeholder stays and the label says the teacher has left. Otherwise the sitter's thumbnail
     * and name replace it.
     */
    private fun setRepaidContractInfo(contractInfo: ContractInfoModel) {
        bind.defaultContainer.visibility = View.GONE
        bind.resubscribeContainer.visibility = View.VISIBLE

        ImageUtils.setImageIntoView(context, R.drawable.ic_sitter_normal, bind.selectedSitterImage)
        val relatedContractSitterInfo = contractInfo.relatedContractSitterInfo
        if (relatedContractSitterInfo == null) {
            bind.selectedSitterName.text = "탈퇴한 선생님"
        } else {
            ImageUtils.setImageIntoView(
                context,
                relatedContractSitterInfo.profileImage?.thumbnailUri,
                bind.selectedSitterImage
            )
            bind.selectedSitterName.text = "${relatedContractSitterInfo.name} 선생님"
        }
    }

    private fun setDefaultContractInfo(contractInfo: ContractInfoModel) {
        bind.defaultContainer.visibility = View.VISIBLE
        bind.resubscribeContainer.visibility = View.GONE

        // Missing counts count as zero. So a null applied count shows the empty text, and a null
        // unread count hides the badge.
        val sitterCount = contractInfo.appliedSitterCount ?: 0
        val sitterNewCount = contractInfo.unreadSitterCount ?: 0

        val titleTextView = bind.appliedSitterText

        // The two listed product types use the "assigned" wording, and every other type uses
        // "applied". For example, a housekeeping contract with 3 sitters shows "배정된 선생님(3) 보기" in
        // dark grey. With 0 sitters it shows "배정된 선생님 없음" in light grey.
        val preFix = when (contractInfo.productType) {
            ProductInfoModel.ProductType.HOUSE_KEEPING.value -> "배정된"
            ProductInfoModel.ProductType.FOREIGNER_GASA.value -> "배정된"
            else -> "지원한"
        }
        if (sitterCount > 0) {
            titleTextView.text = "${preFix} 선생님($sitterCount) 보기"
            titleTextView.setTextColor(Color.parseColor("#3c3c3c"))
        } else {
            titleTextView.text = "${preFix} 선생님 없음"
            titleTextView.setTextColor(Color.parseColor("#b4b4b4"))
        }

        // INVISIBLE is used rather than GONE, so the badge keeps its space and the row layout does
        // not shift.
        if (sitterNewCount <= 0) {
            bind.newBadge.visibility = View.INVISIBLE
        } else {
            bind.newBadge.visibility = View.VISIBLE
        }
    }

    private fun setContractTitle(contractInfo: ContractInfoModel) {
        bind.myContractTitle.isSelected = true
        // Type 1 or 2 shows the schedule title followed by an emphasized range, such as "(3/1 ~
        // 3/31)". Type 0 or 4 shows the start date, plus a second line with the time range and
        // duration. Type 3 shows the short title. Any other value leaves both title views as they
        // were.
        when (contractInfo.getType()) {
            1, 2 -> {
                val date = "(${
                    DateUtils.getDateWithFormat(
                        contractInfo.startDate,
                        "M/d"
                    )
                } ~ ${DateUtils.getDateWithFormat(contractInfo.endDate, "M/d")})"
                val text = "${contractInfo.getScheduleTitle()} $date"

                bind.myContractTitle.text = TextStyleBuilder(bind.myContractTitle.context)
                    .setText(text)
                    .setEmphasizedText(date)
                    .setTextSize(13)
                    .text

                bind.oneDayContractTile.visibility = View.GONE
            }

            0, 4 -> {
                bind.myContractTitle.text =
                    DateUtils.getDateWithFormat(contractInfo.startDate, "M월 d일")

                bind.oneDayContractTile.text =
                    DateUtils.getTime12HourTerm(contractInfo.startDate, contractInfo.endDate, " ~ ")+
                            " (${DateUtils.getHowManyTime(contractInfo.startDate, contractInfo.endDate)})"
                bind.oneDayContractTile.visibility = View.VISIBLE
            }

            3 -> {
                bind.myContractTitle.text = contractInfo.getShortContractTitle()
                bind.oneDayContractTile.visibility = View.GONE
            }
        }
    }

    private fun setContractType(contractInfo: ContractInfoModel) {
        // Both badge views are handed the type codes and decide their own look from them.
        bind.contractBadge.setContractType(contractInfo.getType())
        bind.productBadge.setProductType(contractInfo.getContractProductType())
        // The Seoul badge appears when either the contract flag or the cleaning check equals 1.
        // Any other value, including null, hides it.
        bind.seoulBadge.visibility = if (contractInfo.isSeoulContract == 1 ||
            contractInfo.isSeoulCleaning() == 1
        ) View.VISIBLE else View.GONE
    }

    private fun setBabyInfo(contractInfo: ContractInfoModel) {
        // The child line is hidden only for the housekeeping product type. Every other product
        // type shows the list-formatted child text.
        if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            bind.myContractItemBaby.visibility = View.GONE
        } else {
            bind.myContractItemBaby.text = contractInfo.getBabyTextForList()
            bind.myContractItemBaby.visibility = View.VISIBLE
        }
    }

    private fun setAddress(contractInfo: ContractInfoModel) {
        bind.myContractItemAddress.text = "${contractInfo.address} ${contractInfo.detailAddress}"
    }

    /**
     * Called with an action code from the companion object and the contract stored at the time of
     * the tap. Passing null clears it.
     */
    private var listener: ((type: Int, contractInfo: ContractInfoModel) -> Unit)? = null

    fun setClickListener(listener: ((type: Int, contractInfo: ContractInfoModel) -> Unit)?) {
        this.listener = listener
    }

    /**
     * These helper views are not touched by drawView, so callers fill them and set their
     * visibility directly.
     */
    val helperTitleTextView: AppCompatTextView
        get() = bind.myContractItemHelperTitle

    val helperContentTextView: AppCompatTextView
        get() = bind.myContractItemHelperText
}
