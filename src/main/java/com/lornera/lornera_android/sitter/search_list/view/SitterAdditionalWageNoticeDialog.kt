/*
 * Shows a dialog that lists extra pay items, one centered text line per item in the form "title:
 * amount원" with the amount emphasized. The item array is passed in through newInstance and kept
 * only in a field. onViewCreated closes the dialog when that array is null or empty; otherwise it
 * wires the close button and builds the rows. onResume then sizes the window to 78% of the screen
 * width, sets its height to fit the content, and gives it a rounded background.
 */
package com.lornera.lornera_android.sitter.search_list.view

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.ContractExtraPayModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.DialogSitterAdditionalWageNoticeBinding
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class SitterAdditionalWageNoticeDialog: BaseDialogFragment<DialogSitterAdditionalWageNoticeBinding>(),OnClickListener {
    /**
     * Set only by newInstance; a null or empty value makes the dialog dismiss itself as soon as
     * its view is created.
     */
    private var list: Array<ContractExtraPayModel>? = null
    override fun inflateBinding(): DialogSitterAdditionalWageNoticeBinding {
        return DialogSitterAdditionalWageNoticeBinding.inflate(layoutInflater)
    }
    /**
     * Returns the root of the binding built by inflateBinding rather than inflating a layout here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? { return bind.root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (list == null || list!!.isEmpty()) {
            dismiss() // 항목이 없으면 대화 상자 닫기
            return
        }
        bind.closeDialogButton.setOnClickListener(this@SitterAdditionalWageNoticeDialog)
        drawExtraList()
    }

    override fun onResume() {
        super.onResume()
        (dialog?.window)?.run {
            // The width is truncated to whole pixels: a 1080 px wide screen gives 1080 × 0.78 =
            // 842.4, so the window is 842 px wide.
            val width = (resources.displayMetrics.widthPixels * 0.78).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources,R.drawable.view_radius_12dp_fill_fffffff,null))
        }
    }

    /**
     * Only the close button is registered with this listener; clicks carrying any other view id
     * are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == bind.closeDialogButton.id) {
            dismiss()
        }
    }

    /**
     * Rebuilds the rows from scratch, removing old children first so that repeated calls do not
     * duplicate rows.
     */
    private fun drawExtraList() {
        if(list == null || list!!.isEmpty()){
            dismiss() // 항목이 없으면 대화 상자 닫기
            return
        }
        bind.extraPayListContainer.removeAllViews()
        // Converts 4dp to pixels, truncated to a whole number: a density of 2.75 gives 11 px.
        val margin4dp = (resources.displayMetrics.density * 4).toInt()
        list!!.forEach {
            // An item with a missing amount is shown with 0 rather than skipped.
            val extra = (it.amount ?: 0).toString()
            val formattedDifferentAmount = StringUtils.setKoreanWonMark(extra) + "원"
            VectorDrawableTextView(requireContext()).run {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    // LayoutParams has no setPadding, so this call resolves to the text view
                    // itself and gives each row a 4dp bottom gap.
                    setPadding(0, 0, 0, margin4dp)
                }
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP ,13f)
                setTextColor(Color.parseColor("#7b7b7b"))
                typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_regular)
                gravity = Gravity.CENTER
                // Inside the full line, the formatted amount is emphasized in the medium font.
                text = TextStyleBuilder(requireContext())
                    .setText("${it.title}: $formattedDifferentAmount")
                    .setEmphasizedText(formattedDifferentAmount)
                    .setTypeFace(R.font.noto_sans_medium)
                    .text
                bind.extraPayListContainer.addView(this)
            }
        }
    }
    companion object {
        /**
         * Accepts a null array, which makes the dialog close itself once it is shown.
         */
        fun newInstance(list: Array<ContractExtraPayModel>?): SitterAdditionalWageNoticeDialog =
            SitterAdditionalWageNoticeDialog().apply {
                this.list = list
            }
    }
}
