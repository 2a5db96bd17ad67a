/*
 * Shows one baby's details in a width-limited dialog with a close button. The BabyInfoModel is
 * stored in a plain field by newInstance and is not put into arguments. If the system recreates
 * the fragment, the field is null and onViewCreated closes the dialog right away. Otherwise
 * setBabyInfo fills in the name, the precaution text, an icon and an age-and-sex line.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.databinding.DialogBabyDetailBinding
import com.lornera.lornera_android.utils.CommonUtils

class BabyDetailDialog : BaseDialogFragment<DialogBabyDetailBinding>(), View.OnClickListener {
    private var babyInfo: BabyInfoModel? = null

    companion object {
        fun newInstance(babyInfo: BabyInfoModel) : BabyDetailDialog {
            return BabyDetailDialog().apply {
                // Not saved in arguments, so it is lost when the fragment is recreated.
                this.babyInfo = babyInfo
            }
        }
    }

    override fun inflateBinding(): DialogBabyDetailBinding {
        return DialogBabyDetailBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers direct construction and system recreation, where babyInfo was never set.
        if (babyInfo == null) {
            dismiss()
            return
        }

        bind.close.setOnClickListener(this)

        setBabyInfo(babyInfo)
    }

    override fun onStart() {
        super.onStart()
        // The dialog is as wide as the screen minus CommonUtils.getDp(24), and its height follows
        // the content.
        val windowWidth = resources.displayMetrics.widthPixels - CommonUtils.getDp(24)
        dialog?.window?.run {
            setLayout(windowWidth.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_dialog_bg, null))
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == bind.close.id) {
            dismiss()
        }
    }

    private fun setBabyInfo(babyInfo: BabyInfoModel?) {
        if (babyInfo == null) {
            return
        }

        bind.run {
            name.text = babyInfo.name
            // A null, empty or whitespace-only precaution shows the fixed fallback message
            // instead.
            caution.text = (babyInfo.precaution?.trim() ?: "").ifEmpty { "상세정보가 없어요." }
            // Only sex 0 gets the boy icon; any other value gets the girl icon.
            if (babyInfo.sex == 0) {
                image.setImageResource(R.drawable.ic_baby_boy_normal)
            } else {
                image.setImageResource(R.drawable.ic_baby_girl_normal)
            }
            // In the pregnant state, a fixed label takes the place of the age text.
            sexAge.text = "${if (babyInfo.isPregnantState()) "출산예정" else babyInfo.getAgeText()} ${babyInfo.getSexText()}"
        }
    }
}
