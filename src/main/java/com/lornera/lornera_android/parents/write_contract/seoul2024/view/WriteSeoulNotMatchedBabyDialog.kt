/*
 * A dialog that lists the babies the user selected above the babies from one target list (Seoul or
 * KB records), and marks each selected baby whose birth date has no match in that target list. One
 * of two newInstance factories stores the selected array and one target array in plain fields.
 * onViewCreated then closes the dialog when there is nothing to compare; otherwise it wires the
 * confirm button and draws each list into its container. Every row is inflated from the same row
 * layout, shows the name and the reformatted birth date, and gets an 8dp top gap after the first
 * row. onStart sizes the window from the screen width.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.KBBabyInfo
import com.lornera.lornera_android.core.model.SeoulBabyInfo
import com.lornera.lornera_android.databinding.DialogSeoulNotMatchedBabyBinding
import com.lornera.lornera_android.databinding.ViewWriteSeoulNotMatchedBabyBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils

class WriteSeoulNotMatchedBabyDialog : BaseDialogFragment<DialogSeoulNotMatchedBabyBinding>(), View.OnClickListener {

    /**
     * Only newInstance sets these, and each factory fills one of the two target arrays and leaves
     * the other null.
     */
    private var targetSeoulBabies: Array<SeoulBabyInfo>? = null
    private var targetKBBabies: Array<KBBabyInfo>? = null

    private var selectedBabies: Array<BabyInfoModel>? = null

    companion object {

        /**
         * Kotlin picks the overload by the static type of the target array, so a literal null
         * target matches both overloads and will not compile without a typed argument.
         */
        fun newInstance(
            selectedBabies: Array<BabyInfoModel>?, targetBabies: Array<SeoulBabyInfo>?
        ): WriteSeoulNotMatchedBabyDialog {
            return WriteSeoulNotMatchedBabyDialog().apply {
                this.selectedBabies = selectedBabies
                this.targetSeoulBabies = targetBabies
            }
        }

        fun newInstance(
            selectedBabies: Array<BabyInfoModel>?, targetBabies: Array<KBBabyInfo>?
        ): WriteSeoulNotMatchedBabyDialog {
            return WriteSeoulNotMatchedBabyDialog().apply {
                this.selectedBabies = selectedBabies
                this.targetKBBabies = targetBabies
            }
        }
    }

    override fun inflateBinding(): DialogSeoulNotMatchedBabyBinding {
        return DialogSeoulNotMatchedBabyBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns the root built through inflateBinding; inflater and container are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismisses when there are no selected babies, or when neither target list has entries;
        // for example, one selected baby with a null Seoul list and an empty KB list closes at
        // once.
        if (selectedBabies.isNullOrEmpty() || (targetSeoulBabies.isNullOrEmpty() && targetKBBabies.isNullOrEmpty())
        ) {
            dismiss()
            return
        }

        bind.confirmView.setOnClickListener(this)

        // These checks repeat the guard above, so the !! cannot throw, and only a target list that
        // has entries is drawn.
        if (!selectedBabies.isNullOrEmpty()) drawSelectedBabies(selectedBabies!!)
        if (!targetSeoulBabies.isNullOrEmpty()) drawTargetSeoulBabies(targetSeoulBabies!!)
        if (!targetKBBabies.isNullOrEmpty()) drawTargetKBBabies(targetKBBabies!!)
    }

    override fun onClick(v: View?) {
        // Only the confirm view is given this listener; any other id, or a null view, is ignored.
        when (v?.id) {
            bind.confirmView.id -> {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is the screen width in pixels minus what getDp returns for 50, truncated to
        // Int; the height wraps its content.
        val width =
            (requireContext().resources.displayMetrics.widthPixels - CommonUtils.getDp(50)).toInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_dialog_bg, null)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun drawSelectedBabies(babies: Array<BabyInfoModel>) {
        bind.selectedBabies.removeAllViews()

        // The index only decides the top margin: row 0 sits flush, and every later row gets
        // getDp(8) above it.
        babies.forEachIndexed { index, babyInfoModel ->
            val v = ViewWriteSeoulNotMatchedBabyBinding.inflate(
                layoutInflater, bind.targetBabies, false
            )

            val params =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            if (index != 0) params.setMargins(0, CommonUtils.getDp(8).toInt(), 0, 0)
            v.root.layoutParams = params
            // The birth date is padded with a midnight time before getDateWithFormat reformats it
            // with the yyyy.MM.dd pattern, so the row reads as name ∙ date.
            v.text.setText(
                "${babyInfoModel.name} ∙ ${
                    DateUtils.getDateWithFormat(
                        "${babyInfoModel.birthDate} 00:00:00", "yyyy.MM.dd"
                    )
                }"
            )

            // Highlight a selected baby whose birth date is missing from the target list
            targetSeoulBabies?.takeIf { it.isNotEmpty() }?.let { babies ->
                babies.firstOrNull { it.birthDate == babyInfoModel.birthDate } ?: let {
                    // firstOrNull gives null only when no target baby has the same birthDate, so
                    // ?: let runs only then; names are never compared.
                    v.text.setTextColor(Color.parseColor("#c734ff"))
                }
            }

            // This is the same check against the KB list. The factories set only one target list,
            // so at most one of these two blocks runs.
            targetKBBabies?.takeIf { it.isNotEmpty() }?.let { babies ->
                babies.firstOrNull { it.birthDate == babyInfoModel.birthDate } ?: let {
                    v.text.setTextColor(Color.parseColor("#c734ff"))
                }
            }

            bind.selectedBabies.addView(v.root)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun drawTargetSeoulBabies(babies: Array<SeoulBabyInfo>) {
        // Clearing first means a second call replaces the rows instead of adding to them.
        bind.targetBabies.removeAllViews()

        babies.forEachIndexed { index, babyInfoModel ->
            val v = ViewWriteSeoulNotMatchedBabyBinding.inflate(
                layoutInflater, bind.targetBabies, false
            )

            val params =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            if (index != 0) params.setMargins(0, CommonUtils.getDp(8).toInt(), 0, 0)
            v.root.layoutParams = params
            v.text.setText(
                "${babyInfoModel.name} ∙ ${
                    DateUtils.getDateWithFormat(
                        "${babyInfoModel.birthDate} 00:00:00", "yyyy.MM.dd"
                    )
                }"
            )

            bind.targetBabies.addView(v.root)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun drawTargetKBBabies(babies: Array<KBBabyInfo>) {
        // This writes into the same container as the Seoul list, so whichever list is drawn last
        // replaces the other.
        bind.targetBabies.removeAllViews()

        babies.forEachIndexed { index, babyInfoModel ->
            val v = ViewWriteSeoulNotMatchedBabyBinding.inflate(
                layoutInflater, bind.targetBabies, false
            )

            val params =
                LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            if (index != 0) params.setMargins(0, CommonUtils.getDp(8).toInt(), 0, 0)
            v.root.layoutParams = params
            v.text.setText(
                "${babyInfoModel.name} ∙ ${
                    DateUtils.getDateWithFormat(
                        "${babyInfoModel.birthDate} 00:00:00", "yyyy.MM.dd"
                    )
                }"
            )

            bind.targetBabies.addView(v.root)
        }
    }
}
