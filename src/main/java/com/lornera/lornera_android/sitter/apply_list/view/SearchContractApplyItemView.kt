/*
 * Renders one contract that the current sitter applied to as a list item, with badges, location,
 * parent name, schedule, wage, a progress indicator and action buttons. setInfo stores the
 * viewer's id and the contract, then redraws every section through drawView. An attach listener
 * sets the progress step again each time the view enters a window, and stops the animation when it
 * leaves. Taps on four child views are turned into numeric type codes for the listener given to
 * setListener. Taps that lead onward are gated by the same rejected-or-closed check that
 * setContractStatus uses for the mask.
 */
package com.lornera.lornera_android.sitter.apply_list.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewContractAppliedItemBinding
import com.lornera.lornera_android.databinding.ViewSearchContractItemBabyBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils

class SearchContractApplyItemView : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        // The flag is per instance, so each constructor registers exactly one attach listener for
        // this view.
        if (!isRegisteredAttachListener) {
            isRegisteredAttachListener = true

            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Before setInfo has run there is no contract, so attaching changes nothing.
                    if (contractInfo == null) {
                        return
                    }
                    // applyStatus 2 is the rejected case, the same state setContractStatus masks.
                    // Its progress container is already hidden.
                    if (contractInfo?.applyStatus == 2) {
                        return
                    }

                    // 현재 내가 지원한 컨트랙이 아닌데 하는데에 또 건들지 않기
                    if (contractInfo?.status != 0 && contractInfo?.selectedSitterInfo?.sidx != uidx) {
                        return
                    }

                    // 대기중이면 0단계, 아니면 1단계
                    if (contractInfo?.applyStatus == 0) {
                        bind.progressView.setStep(0)
                    } else {
                        bind.progressView.setStep(1)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Leaving the window always stops the animation. The next attach sets the step
                    // again.
                    bind.progressView.stopAnimation()
                }
            })
        }
        // Turning off clipping lets the inflated content draw past this frame's bounds and
        // padding.
        clipChildren = false
        clipToPadding = false
        // This is the first access to bind, so the lazy inflation happens here. The layout was
        // inflated without attaching, so it is added explicitly.
        addView(bind.root)

        // All four targets share onClick, which tells them apart by view id.
        bind.root.setOnClickListener(this)
        bind.doConversationButton.setOnClickListener(this)
        bind.closeButtonView.setOnClickListener(this)
        bind.doCancelButton.setOnClickListener(this)
    }

    /**
     * Same setup as the one-argument constructor. Layout inflation from XML uses this form.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        if (!isRegisteredAttachListener) {
            isRegisteredAttachListener = true

            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (contractInfo == null) {
                        return
                    }
                    if (contractInfo?.applyStatus == 2) {
                        return
                    }

                    // 현재 내가 지원한 컨트랙이 아닌데 하는데에 또 건들지 않기
                    if (contractInfo?.status != 0 && contractInfo?.selectedSitterInfo?.sidx != uidx) {
                        return
                    }

                    // 대기중이면 0단계, 아니면 1단계
                    if (contractInfo?.applyStatus == 0) {
                        bind.progressView.setStep(0)
                    } else {
                        bind.progressView.setStep(1)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    bind.progressView.stopAnimation()
                }
            })
        }
        clipChildren = false
        clipToPadding = false
        addView(bind.root)

        bind.root.setOnClickListener(this)
        bind.doConversationButton.setOnClickListener(this)
        bind.closeButtonView.setOnClickListener(this)
        bind.doCancelButton.setOnClickListener(this)
    }

    /**
     * Same setup again, for callers that pass a default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        if (!isRegisteredAttachListener) {
            isRegisteredAttachListener = true

            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (contractInfo == null) {
                        return
                    }
                    if (contractInfo?.applyStatus == 2) {
                        return
                    }

                    // 현재 내가 지원한 컨트랙이 아닌데 하는데에 또 건들지 않기
                    if (contractInfo?.status != 0 && contractInfo?.selectedSitterInfo?.sidx != uidx) {
                        return
                    }

                    // 대기중이면 0단계, 아니면 1단계
                    if (contractInfo?.applyStatus == 0) {
                        bind.progressView.setStep(0)
                    } else {
                        bind.progressView.setStep(1)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    bind.progressView.stopAnimation()
                }
            })
        }
        clipChildren = false
        clipToPadding = false
        addView(bind.root)

        bind.root.setOnClickListener(this)
        bind.doConversationButton.setOnClickListener(this)
        bind.closeButtonView.setOnClickListener(this)
        bind.doCancelButton.setOnClickListener(this)
    }

    /**
     * Type codes are 3 for cancel, 2 for conversation, 1 for the whole item and 0 for close.
     * Cancel and close fire whatever the contract state is. Conversation and item taps are dropped
     * for rejected or closed contracts.
     */
    override fun onClick(v: View?) {
        if (v?.id == bind.doCancelButton.id) {
            if (contractInfo == null || listener == null) {
                return
            }

            // contractInfo was just checked for null, so the non-null assertion holds on this
            // path.
            listener?.onItemClickedType(3, contractInfo!!)
        } else if (v?.id == bind.doConversationButton.id) {
            if (contractInfo == null) {
                return
            }

            if (contractInfo?.applyStatus == 2) {
                return
            }

            // This uses the same closed condition as setContractStatus, so a masked item cannot
            // open a conversation.
            if (contractInfo?.status != 0 && contractInfo?.selectedSitterInfo?.sidx != uidx) {
                // 현재 컨트랙 종료된 상태
                return
            }

            // Unlike cancel and close, the listener is not checked first. With no listener, the
            // safe call simply does nothing.
            listener?.onItemClickedType(2, contractInfo!!)
        } else if (v?.id == bind.root.id) {
            if (contractInfo == null) {
                return
            }

            if (contractInfo?.applyStatus == 2) {
                return
            }

            if (contractInfo?.status != 0 && contractInfo?.selectedSitterInfo?.sidx != uidx) {
                // 현재 컨트랙 종료된 상태
                return
            }

            listener?.onItemClickedType(1, contractInfo!!)
        } else if (v?.id == bind.closeButtonView.id) {
            if (contractInfo == null || listener == null) {
                return
            }
            listener?.onItemClickedType(0, contractInfo!!)
        }
    }

    /**
     * uidx must be stored before drawView, because setContractStatus compares it with the selected
     * sitter's sidx.
     */
    fun setInfo(uidx: Int, info: ContractInfoModel) {
        this.uidx = uidx
        this.contractInfo = info
        drawView(info)
    }

    /**
     * Stays -1 until setInfo runs.
     */
    private var uidx = -1
    private var contractInfo: ContractInfoModel? = null

    /**
     * Inflated with this as the parent so layout params are produced, but it is not attached until
     * addView in the constructor.
     */
    private val bind: ViewContractAppliedItemBinding by lazy {
        ViewContractAppliedItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    private var listener: RecyclerViewClickListener<ContractInfoModel>? = null

    private var isRegisteredAttachListener = false

    /**
     * Each call rewrites every section, so a recycled view shows only the new contract's data.
     */
    private fun drawView(info: ContractInfoModel) {
        setContractStatus(info)
        setContractDetail(info)
        setContractType(info)
        setPeriodicBonusInfo(info)
    }

    private fun setContractDetail(info: ContractInfoModel) {
        setBabyList(info)

        // The badge shows if either Seoul flag equals 1.
        bind.seoulBadge.visibility =
            if (info.isSeoulContract == 1 || info.isSeoulCleaning() == 1) View.VISIBLE else View.GONE

        bind.location.text = info.locationAddress
        bind.parents.text = info.parentsName + " 님"

        // Types 0 and 4 show one date with a start and end time, for example "3월 5일, 오후 2:00~오후
        // 6:00". Types 1 and 2 show the start date plus the schedule titles. Type 3 shows the
        // short title. Any other type leaves the previous text in place.
        when (info.getType()) {
            0,4 -> {
                bind.schedule.text =
                    DateUtils.getDateWithFormat(
                        info.startDate,
                        "M월 d일"
                    ) + ", " + DateUtils.getDateWithFormat(info.startDate, "a h:mm") + "~" + DateUtils.getDateWithFormat(
                        info.endDate,
                        "a h:mm"
                    )
            }
            1,2 -> {
                bind.schedule.text = DateUtils.getDateWithFormat(
                    info.startDate,
                    "M월 d일"
                ) + "부터 " + info.getScheduleTitle(", ")
            }
            3 -> {
                // 긴급
                bind.schedule.text = info.getShortContractTitle()
            }


        }

        // A positive payPerMonth selects the monthly label, but the amount shown comes from
        // sitterWillGetPaid, defaulting to 0 when that is null.
        bind.wage.text = if (info.payPerMonth != null && info.payPerMonth!! > 0) {
            val payPerMonth = info.sitterWillGetPaid?.toInt() ?: 0
            "월급 ${StringUtils.setKoreanWonMark(payPerMonth.toString())}원"
        } else if(info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            val cleaningServiceOption = info.cleaningServiceOption
            // When cleaningServiceOption or its pay is null, the text says the amount is
            // negotiable. Otherwise it shows sitterPaidAmount as a starting price.
            if (cleaningServiceOption?.pay == null) {
                "금액 협의"
            } else {
                "회당 ${StringUtils.setKoreanWonMark(cleaningServiceOption.sitterPaidAmount.toString())}원~"
            }
        } else {
            "시급 ${StringUtils.setKoreanWonMark(info.payPerHour.toString())}원"
        }
    }

    private fun setBabyList(info: ContractInfoModel) {
        // 이전꺼 초기화
        for (i in bind.badgeContainer.childCount - 1 downTo 0) {
            val view = bind.badgeContainer.getChildAt(i)
            if (view != null && view.id != bind.contractBadge.id && view.id != bind.productBadge.id && view.id != bind.seoulBadge.id) {
                bind.badgeContainer.removeViewAt(i)
            }
        }

        // add baby
        if (info.getContractProductType() != ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            // Housekeeping contracts show no baby badges. Each remaining baby gets one badge, in
            // list order.
            info.babies?.forEach { baby ->
                val babyBadge = ViewSearchContractItemBabyBinding.inflate(
                    LayoutInflater.from(context),
                    bind.badgeContainer,
                    false
                )
                babyBadge.root.layoutParams =
                    (babyBadge.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Adds an 8dp top and end margin, converted to pixels, so badges wrap with
                        // spacing.
                        setMargins(0, CommonUtils.getDp(8).toInt(), CommonUtils.getDp(8).toInt(), 0)
                    }
                // Sex 0 is labelled 남, and any other value is labelled 여. A pregnancy shows 출산예정
                // in place of the age.
                babyBadge.babyText.text = if (baby.isPregnantState()) {
                    "출산예정 (${if (baby.sex == 0) "남" else "여"})"
                } else {
                    "${baby.getAgeText()} (${if (baby.sex == 0) "남" else "여"})"
                }
                bind.badgeContainer.addView(babyBadge.root)
            }
        }
    }

    /**
     * Rejected or closed contracts get the mask, and their buttons become INVISIBLE so they keep
     * their layout space. Open contracts have the mask removed again, which matters when the view
     * is reused.
     */
    private fun setContractStatus(info: ContractInfoModel) {
        val applyingSitterInfo = info.selectedSitterInfo
        if (info.applyStatus == 2 ||
            (info.status != 0 && applyingSitterInfo?.sidx != uidx)
        ) {
            // 현재 거절 및 구인종료 된 상태
            bind.doConversationButton.visibility = View.INVISIBLE
            bind.doCancelButton.visibility = View.INVISIBLE
            bind.sitterContractMask.visibility = View.VISIBLE
            bind.progressContainer.visibility = View.GONE
            // Stopping here covers the case where the view is already attached and the contract
            // has just become closed.
            bind.progressView.stopAnimation()
        } else {
            // Housekeeping hides the progress bar and the cancel button, and uses the longer
            // conversation label.
            if (info.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                bind.progressContainer.visibility = View.GONE
                bind.doCancelButton.visibility = View.GONE
                bind.doConversationButtonText.text = "부모님과 대화하기"
            } else {
                bind.progressContainer.visibility = View.VISIBLE
                bind.doCancelButton.visibility = View.VISIBLE
                bind.doConversationButtonText.text = "대화하기"
            }
            bind.doConversationButton.visibility = View.VISIBLE
            bind.sitterContractMask.visibility = View.GONE
        }
    }

    /**
     * Type codes 0 to 4 each set their own progress color. Any other type keeps the color from the
     * previous bind.
     */
    private fun setContractType(info: ContractInfoModel) {
        bind.contractBadge.setContractType(info.getType())
        bind.productBadge.setProductType(info.getContractProductType())
        when (info.getType()) {
            0 -> {
                // 단기
                bind.progressView.setPrimaryColor(Color.parseColor("#ff571f"))
            }
            1 -> {
                // 장기
                bind.progressView.setPrimaryColor(Color.parseColor("#367ce4"))
            }
            2 -> {
                // 주말
                bind.progressView.setPrimaryColor(Color.parseColor("#7953d2"))
            }
            3 -> {
                // 긴급
                bind.progressView.setPrimaryColor(Color.parseColor("#00a294"))
            }
            4 -> {
                bind.progressView.setPrimaryColor(Color.parseColor("#db374c"))
            }
        }
    }

    private fun setPeriodicBonusInfo(info: ContractInfoModel) {
        // Hidden first so a recycled view does not keep an earlier contract's bonus.
        bind.contractExtraWageContainer.visibility = View.GONE
        // The bonus is shown only for open contracts (status 0) of type 1.
        if (info.status != 0 || info.getType() != 1) {
            return
        }
        // Uses the first extra pay entry whose categoryIdx is 6. With none, the container stays
        // hidden.
        val extraInfo = info.extraPayInfo?.firstOrNull { it.categoryIdx != null && it.categoryIdx == 6 }
            ?: return

        bind.extraAmount.text =
            "최대 ${StringUtils.setKoreanWonMark(extraInfo.amount.toString())}원"
        bind.contractExtraWageContainer.visibility = View.VISIBLE
    }

    /**
     * A null listener makes cancel and close return early, and conversation and item taps then do
     * nothing.
     */
    fun setListener(listener: RecyclerViewClickListener<ContractInfoModel>?) {
        this.listener = listener
    }
}
