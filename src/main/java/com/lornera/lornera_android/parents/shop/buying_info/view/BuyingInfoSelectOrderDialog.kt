/*
 * Shows a bottom sheet of sort orders with a radio-style mark on the current one and reports a
 * single choice. newInstance sets the current order and the callback. onViewCreated dismisses the
 * dialog when either is missing, and otherwise builds the rows. A row click calls the callback
 * with that order right away and then closes the dialog, so there is no pending state to flush on
 * dismiss.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogBuyingInfoSelectOrderBinding
import com.lornera.lornera_android.databinding.ViewBuyingInfoDialogItemBinding
import com.lornera.lornera_android.parents.shop.buying_info.type.SearchOrderConditionType
import com.lornera.lornera_android.utils.CommonUtils

class BuyingInfoSelectOrderDialog :
    BaseBottomDialogFragment<DialogBuyingInfoSelectOrderBinding>(), View.OnClickListener {

    private var currentState: SearchOrderConditionType = SearchOrderConditionType.NONE
    private var listener: ((SearchOrderConditionType) -> Unit)? = null
    /**
     * Fixes both which orders are offered and the order they appear in. NONE is left out, so it
     * can never be picked here.
     */
    private val orderTypeList by lazy {
        mutableListOf(
            SearchOrderConditionType.LATEST,
            SearchOrderConditionType.ACCURACY,
            SearchOrderConditionType.DUE_SOON,
            SearchOrderConditionType.PRICE_ASC,
            SearchOrderConditionType.PRICE_DESC
        )
    }

    companion object {
        /**
         * [state]현재 정렬 타입
         * [listener] 클릭 이벤트
         */
        fun newInstance(
            state: SearchOrderConditionType,
            listener: ((SearchOrderConditionType) -> Unit),
        ): BuyingInfoSelectOrderDialog {
            // Fields are set only here. An instance built any other way keeps NONE and a null
            // listener, and closes itself.
            return BuyingInfoSelectOrderDialog().apply {
                this.currentState = state
                this.listener = listener
            }
        }
    }

    override fun inflateBinding(): DialogBuyingInfoSelectOrderBinding =
        DialogBuyingInfoSelectOrderBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NONE counts as missing input, so callers must pass one of the listed orders as the
        // current state.
        if (currentState == SearchOrderConditionType.NONE || listener == null) {
            dismiss()
        }else{
            applyNavigationBarInsetPadding(bind.inner)
            bind.closeView.setOnClickListener(this)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            drawOrderTypeList()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeView.id -> dismiss()
            }
        }
    }


    private fun drawOrderTypeList() {
        //기존 전체 삭제
        bind.itemContainer.removeAllViews()

        orderTypeList.forEachIndexed { index, item ->//리스트 그리기
            val bd = ViewBuyingInfoDialogItemBinding.inflate(layoutInflater, bind.itemContainer, false)
            // Rows after the first get a 20dp top margin. The first row keeps its inflated
            // margins, so the list starts flush.
            bd.root.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    //첫번째일때는 TopMargin설정하지 않음
                    if (index != 0) {
                        setMargins(0, CommonUtils.getDp(20).toInt(), 0, 0)
                    }
                }
            }
            bd.root.setOnClickListener {
                // The callback fires even when the tapped order equals currentState, and it runs
                // before the dialog is dismissed.
                listener?.invoke(item)
                dismiss()
            }
            bd.contents.text = item.description
            // Only the row equal to currentState is marked. currentState is not updated on click,
            // because the dialog closes at once.
            if (item == currentState) {
                bd.image.setImageResource(R.drawable.ic_shop_radio_purple_18_18)
                bd.contents.setTextColor(Color.parseColor("#b019ea"))
            } else {
                bd.image.setImageResource(R.drawable.ic_shop_radio_gray_18_18)
                bd.contents.setTextColor(Color.parseColor("#5a5b6b"))
            }
            bind.itemContainer.addView(bd.root)
        }
    }

}
