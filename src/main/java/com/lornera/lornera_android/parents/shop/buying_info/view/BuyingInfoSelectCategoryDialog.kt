/*
 * Shows a bottom-sheet grid of shop categories with a radio-style mark on each, and collects a
 * multi-selection of category idx values. newInstance fills the selection, the category array and
 * the callback, and onViewCreated closes the dialog when any of them is missing. Each row click
 * edits selectedCategoryIdxs and redraws the whole grid from it. The result reaches the caller
 * only in onDismiss, as one array, and only after at least one row was clicked.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ShopCategoryInfo
import com.lornera.lornera_android.databinding.DialogBuyingInfoSelectCategoryBinding
import com.lornera.lornera_android.databinding.ViewBuyingInfoDialogItemBinding
import com.lornera.lornera_android.utils.CommonUtils

class BuyingInfoSelectCategoryDialog :
    BaseBottomDialogFragment<DialogBuyingInfoSelectCategoryBinding>(), View.OnClickListener {

    /**
     * Holds the chosen idx values. The value -1 never sits beside other values: choosing -1 clears
     * the rest, and choosing any other idx removes -1.
     */
    private val selectedCategoryIdxs: MutableList<Int> = mutableListOf()
    private var categories: Array<ShopCategoryInfo>? = null
    private var listener: ((Array<Int>) -> Unit)? = null
    /**
     * Any row click sets this, even one that is later undone, so clicking an item on and then off
     * still reports the unchanged selection on dismiss.
     */
    private var isChanged: Boolean = false //변경여부 확인

    companion object {
        /**
         * [selectedCategoryIdxs]테마 선택 Idx
         * [categories] 전체 테마 리스트
         * [listener] 선택 변경 이벤트
         */
        fun newInstance(
            selectedCategoryIdxs: Array<Int>,
            categories: Array<ShopCategoryInfo>,
            listener: ((Array<Int>) -> Unit),
        ): BuyingInfoSelectCategoryDialog {
            // These fields are set only here, so an instance created any other way has them empty
            // and dismisses itself in onViewCreated.
            return BuyingInfoSelectCategoryDialog().apply {
                this.selectedCategoryIdxs.addAll(selectedCategoryIdxs)
                this.categories = categories
                this.listener = listener
            }
        }
    }

    override fun inflateBinding(): DialogBuyingInfoSelectCategoryBinding =
        DialogBuyingInfoSelectCategoryBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty starting selection also closes the dialog, so callers must pass at least one
        // idx, for example [-1].
        if (listener == null || categories.isNullOrEmpty() || selectedCategoryIdxs.isEmpty()) {
            dismiss()
        }else{
            applyNavigationBarInsetPadding(bind.inner)
            bind.closeView.setOnClickListener(this)
            // Clears the window's default background so the layout's own background and shape show
            // through.
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            drawOrderCategoryList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists and widens it to full screen width while keeping the
        // height at its content.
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


    private fun drawOrderCategoryList() {
        //기존 전체 삭제
        bind.itemContainer.removeAllViews()

        categories?.forEach { info ->//리스트 그리기
            val bd = ViewBuyingInfoDialogItemBinding.inflate(layoutInflater, bind.itemContainer, false)
            // Each row's click edits the shared selection and then redraws every row, so the marks
            // always match selectedCategoryIdxs.
            bd.root.setOnClickListener {
                isChanged = true
                when (info.idx) {
                    -1 -> {
                        selectedCategoryIdxs.clear()
                        selectedCategoryIdxs.add(info.idx)
                    }
                    else -> {
                        // Example: with [-1], tapping idx 3 removes -1 and adds 3, giving [3].
                        // Tapping 3 again removes it, and the empty list falls back to [-1].
                        selectedCategoryIdxs.removeAll { item -> item == -1 }
                        if (selectedCategoryIdxs.contains(info.idx)) {
                            selectedCategoryIdxs.removeAll { item -> item == info.idx }
                            if(selectedCategoryIdxs.size == 0)  selectedCategoryIdxs.add(-1)
                            // This branch redraws itself and returns early, so it skips the redraw
                            // at the end of the handler.
                            drawOrderCategoryList()
                            return@setOnClickListener
                        } else {
                            selectedCategoryIdxs.add(info.idx)
                        }
                    }
                }
                drawOrderCategoryList()
            }
            bd.contents.text = info.name
            // A row is marked when its idx is in the selection, so several rows can be purple at
            // once.
            if(selectedCategoryIdxs.contains(info.idx)){
                bd.image.setImageResource(R.drawable.ic_shop_radio_purple_18_18)
                bd.contents.setTextColor(Color.parseColor("#b019ea"))
            }else{
                bd.image.setImageResource(R.drawable.ic_shop_radio_gray_18_18)
                bd.contents.setTextColor(Color.parseColor("#5a5b6b"))
            }
            bind.itemContainer.addView(
                bd.root,
                GridLayout.LayoutParams(
                    GridLayout.spec(
                        GridLayout.UNDEFINED,
                        1f
                    ), GridLayout.spec(GridLayout.UNDEFINED, 1f)
                ).apply {
                    // Each cell takes weight 1 on both grid axes and gets a 32dp top margin,
                    // including cells in the first row.
                    setMargins(0, CommonUtils.getDp(32).toInt(), 0, 0)
                })
        }
    }

    //변경사항있을 때만 업데이트
    override fun onDismiss(dialog: DialogInterface) {
        // Passes a new array built from the list, so later edits to the list do not change what
        // the caller received.
        if(isChanged){
            listener?.invoke(selectedCategoryIdxs.toTypedArray())
        }
        super.onDismiss(dialog)
    }

}
