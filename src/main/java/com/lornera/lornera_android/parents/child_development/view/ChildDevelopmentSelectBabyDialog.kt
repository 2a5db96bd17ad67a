/*
 * Shows a bottom-sheet list of babies, one radio-style row per entry, and reports the pick through
 * a callback. newInstance stores the list, the current selection, the blocking flag and the
 * callback in fields. onViewCreated then wires the two buttons and builds the rows through
 * drawBabyList. Tapping a row passes that baby to the callback and dismisses. The add button
 * passes null instead, so the caller must treat null as a request to add a baby rather than as a
 * selection.
 */
package com.lornera.lornera_android.parents.child_development.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.databinding.DialogChildDevelopmentSelectBabyBinding
import com.lornera.lornera_android.databinding.ViewChildDevelopmentSelectBabyBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class ChildDevelopmentSelectBabyDialog :
    BaseBottomDialogFragment<DialogChildDevelopmentSelectBabyBinding>(), View.OnClickListener {

    /**
     * Null or empty makes the dialog dismiss itself as soon as its view exists.
     */
    private var babyList: Array<BabyInfoModel>? = null
    private var selectBabyInfo: BabyInfoModel? = null
    /**
     * When true, entries with isPregnant == 1 are labelled as unselectable and refuse taps with a
     * toast.
     */
    private var preventSelectPreventBaby: Boolean = false
    private var listener: ((BabyInfoModel?) -> Unit)? = null

    companion object {
        /**
         * Values are kept in plain fields, not in an arguments Bundle, so a default-constructed
         * instance starts with a null list and dismisses itself in onViewCreated.
         */
        fun newInstance(
            babyList: Array<BabyInfoModel>,
            selectBabyInfo: BabyInfoModel?,
            preventSelectPreventBaby: Boolean,
            listener: ((BabyInfoModel?) -> Unit)
        ): ChildDevelopmentSelectBabyDialog {
            return ChildDevelopmentSelectBabyDialog().apply {
                this.babyList = babyList
                this.selectBabyInfo = selectBabyInfo
                this.preventSelectPreventBaby = preventSelectPreventBaby
                this.listener = listener
            }
        }
    }

    override fun inflateBinding(): DialogChildDevelopmentSelectBabyBinding {
        return DialogChildDevelopmentSelectBabyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hands back the binding root held as bind instead of inflating anything with the supplied
        // inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (babyList.isNullOrEmpty()) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.inner)

        // Listener
        bind.addBabyButtonView.setOnClickListener(this)
        bind.closeButtonView.setOnClickListener(this)

        // Replaces the window's default background so only what the inflated layout draws is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        drawBabyList()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog window exists, so the sheet spans the full width and
        // only grows as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.closeButtonView.id -> {
                dismiss()
            }
            bind.addBabyButtonView.id -> {
                // Null is the signal for "add a baby", which is distinct from any row selection.
                listener?.invoke(null)
                dismiss()
            }
        }
    }

    private fun drawBabyList() {
        // Clearing first means calling this again redraws the rows instead of appending
        // duplicates.
        bind.containerView.removeAllViews()

        if (babyList.isNullOrEmpty()) {
            dismiss()
            return
        }

        // The list is non-null here because of the check just above.
        babyList!!.forEach { model ->
            val itemBind = ViewChildDevelopmentSelectBabyBinding.inflate(layoutInflater).apply {
                // Inflating without a parent leaves the row with no layout params, so full width
                // is set explicitly.
                root.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
            }

            // An expecting baby shows a fixed label, worded differently when selection is blocked.
            // Otherwise the label combines month, age text and sex.
            val birthText = if (model.isPregnant == 1) {
                if (preventSelectPreventBaby) {
                    "출산 예정 아이는 선택 불가"
                } else {
                    "출산 예정 아이"
                }
            } else {
                "${model.getMonth()}(${model.getKoreanAgeText()}) ${model.getSexText()}"
            }

            // The whole string is name plus label, and only the label part is passed as the
            // emphasized text.
            itemBind.nameView.text = TextStyleBuilder(requireContext())
                .setText("${model.name} $birthText")
                .setEmphasizedText(birthText)
                .setTextColor("#7b7b7b")
                .setTextSize(16)
                .setTypeFace(R.font.noto_sans_regular)
                .text

            // Uses equals, so whether a row shows as checked depends on BabyInfoModel's equality.
            if (model == selectBabyInfo) {
                itemBind.radioButtonView.setImageResource(R.drawable.ic_radio_purple_18_18)
            } else {
                itemBind.radioButtonView.setImageResource(R.drawable.ic_radio_gray_18_18)
            }

            itemBind.root.setOnClickListener {
                // A blocked entry shows a toast and returns early, leaving the dialog open and the
                // callback uncalled.
                if (preventSelectPreventBaby) {
                    if (model.isPregnant == 1) {
                        toast("출산 예정 아이는 선택할 수 없어요.")
                        return@setOnClickListener
                    }
                }

                listener?.invoke(model)
                dismiss()
            }

            bind.containerView.addView(itemBind.root)
        }
    } 
}
