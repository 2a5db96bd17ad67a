/*
 * A FrameLayout that inflates its own binding and renders a ContractInfoModel as a chat card. The
 * card shows a title chosen by contract type, plus contract, product and Seoul badges. It then
 * shows either the address and baby details or a closed-status message, chosen by status. setData
 * is the only public entry point, and each call sets the visibility of every toggled view again.
 */
package com.lornera.lornera_android.core.ui.chat_custom_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.ViewChatCustomContractInfoBinding
import com.lornera.lornera_android.utils.DateUtils

/**
 *
 * 채팅방 신청서 정보 view
 */
class ChatContractInfoView : FrameLayout {

    /**
     * Inflated without a parent. The first access is in init, so inflation happens during
     * construction.
     */
    private val bind: ViewChatCustomContractInfoBinding by lazy { ViewChatCustomContractInfoBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context): super(context)
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr : Int) : super(context, attributeSet, defStyleAttr)

    init {
        clipChildren = false
        clipToPadding = false
        // Inflating without a parent drops the root's layout params, so they are set here to fill
        // the width and wrap the height before the root is added.
        bind.root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(bind.root)
    }



    fun setData(info: ContractInfoModel) {
        // Types 0 and 4 use the start date formatted as month and day. Types 1 and 2 use the
        // schedule title, and type 3 uses the short contract title. Any other type, including
        // null, gets fixed placeholder text.
        val title = when(info.getType()){
            0 -> DateUtils.getDateWithFormat(info.startDate,"M월 d일")
            1,
            2 -> info.getScheduleTitle()

            3 -> info.getShortContractTitle()
            4 -> DateUtils.getDateWithFormat(info.startDate,"M월 d일")
            else -> "시간표 정보 없음"

        }
        setContractType(info.idx,info.getType(),info.getContractProductType(), info.isSeoulContract, info.isSeoulCleaning())
        setContractTitle(title)

        // Converts 15dp to pixels. For example, a density of 2.0 gives 30 px for the vertical
        // padding.
        val padding = (15f * context.resources.displayMetrics.density).toInt()
        // status 0: 진행 중인 신청서
        if(info.status == 0){
            bind.detailButton.visibility = View.VISIBLE
            bind.contractBaby.visibility = View.VISIBLE
            bind.contractAddress.visibility = View.VISIBLE
            bind.finishView.visibility = View.GONE
            bind.containerView.setPadding(bind.containerView.paddingLeft, padding, bind.containerView.paddingRight, padding)

            setContractAddress(info.address)
            setContractBaby(info.getBabyTextForList(), info.getContractProductType())
        } else{
            bind.detailButton.visibility = View.GONE
            bind.contractBaby.visibility = View.GONE
            bind.contractAddress.visibility = View.GONE
            bind.finishView.visibility = View.VISIBLE
            // In the closed state the bottom padding is dropped to 0, and only the top padding is
            // kept.
            bind.containerView.setPadding(bind.containerView.paddingLeft, padding, bind.containerView.paddingRight, 0)

            // A negative status shows the cancelled message, and any positive status shows the
            // completed message.
            if(info.status < 0){
                bind.finishView.text = "구인이 취소된 신청서예요."
            } else{
                bind.finishView.text = "구인이 완료된 신청서예요."
            }

        }
    }

    private fun setContractType(contractIdx: Int?, contractType: Int?, productType: Int?, isSeoulContract: Int?, isSeoulCleaning: Int?) {
        // If the index or type is null, every badge keeps its current state.
        if(contractIdx==null || contractType==null) return

        bind.contractBadge.setContractType(contractType)

        // Returning here leaves the Seoul badge's visibility unchanged.
        if(productType==null){
            bind.productBadge.visibility = View.GONE
            return
        }

        bind.productBadge.setProductType(productType)
        bind.productBadge.visibility = View.VISIBLE

        // The Seoul badge is shown only when either flag equals 1. A null or any other value hides
        // it.
        bind.seoulBadge.visibility =
            if(isSeoulContract ==1 || isSeoulCleaning ==1) View.VISIBLE
            else View.GONE
    }

    private fun setContractAddress(contractAddress: String?) {
        bind.contractAddress.text = contractAddress ?: ""
    }

    private fun setContractTitle(contractTitle: String?) {
        bind.contractTitle.text = contractTitle ?: ""
    }

    private fun setContractBaby(contractBaby: String?, productType: Int?) {
        // For housekeeping products this hides the baby line, overriding the VISIBLE that setData
        // set just before.
        if(productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value ){
            bind.contractBaby.visibility = View.GONE
        } else{
            bind.contractBaby.text = contractBaby ?: ""
            bind.contractBaby.visibility = View.VISIBLE
        }

    }

}
