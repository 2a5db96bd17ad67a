/*
 * Shows a tutorial dialog that cannot be cancelled. It opens on an intro layout, and the first
 * press of its one button swaps in a paged image tutorial with a tab indicator. Later presses move
 * forward one page. On the last page, a press saves a preference flag and closes the dialog. The
 * pager's page-change callback sets the button label from isConfirmed and the current position, so
 * swiping and button presses keep the label in step.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.databinding.FragmentContractAdditionalTutorialDialogBinding
import com.lornera.lornera_android.parents.contract_manage.adapter.ContractAdditionalTutorialAdapter
import com.lornera.lornera_android.utils.PreferenceUtils

class ContractAdditionalTutorialDialog : BaseDialogFragment<FragmentContractAdditionalTutorialDialogBinding>(), View.OnClickListener,
    WrapViewPager.IndicatorPageChangeListener {

    /**
     * Stays false while the intro layout is shown. The first button press sets it to true, and
     * nothing sets it back.
     */
    private var isConfirmed = false
    /**
     * The size of this list fixes the last page: with seven entries the final index is 6.
     */
    private val tutorialImages: MutableList<Int> by lazy {
        mutableListOf(
            R.drawable.img_additional_1,
            R.drawable.img_additional_2,
            R.drawable.img_additional_3,
            R.drawable.img_additional_4,
            R.drawable.img_additional_5,
            R.drawable.img_additional_6,
            R.drawable.img_additional_6
        )
    }

    override fun inflateBinding(): FragmentContractAdditionalTutorialDialogBinding {
        return FragmentContractAdditionalTutorialDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.nextButton.setOnClickListener(this)

        bind.viewPager.run {
            setIndicatorPageChangeListener(this@ContractAdditionalTutorialDialog)
            adapter = ContractAdditionalTutorialAdapter(tutorialImages, false)
        }
        bind.viewPager.setupWithTabLayout(bind.indicator)
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close the dialog, so the only way out is the final
        // button press, which also stores the flag.
        dialog?.setCancelable(false)
        dialog?.window?.let {
            // For example, a 1080 by 2400 pixel screen gives a window of 918 by 1872.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            val height = (resources.displayMetrics.heightPixels * 0.78).toInt()
            it.setLayout(width, height)
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == bind.nextButton.id) {
            if (!isConfirmed) {
                isConfirmed = true
                bind.firstLayout.visibility = View.GONE
                bind.viewPager.visibility = View.VISIBLE
                bind.indicator.visibility = View.VISIBLE
                bind.nextButtonText.text = "다음"
            } else {
                // With seven images, presses on pages 0 to 5 move forward one page, and a press on
                // page 6 reaches the else branch.
                if (bind.viewPager.currentItem < tutorialImages.size - 1) {
                    bind.viewPager.currentItem += 1
                } else {
                    PreferenceUtils.putBoolean(requireContext(), "showAdditionalPaymentTutorial", true)
                    dismiss()
                }
            }
        }

    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        bind.nextButtonText.text = when {
            // Before the intro is confirmed, the label ignores the page position.
            !isConfirmed -> "확인 방법 보기"
            newIndicatorPosition == tutorialImages.size - 1 -> "확인"
            else -> "다음"
        }
    }

    /**
     * Only settled page changes affect the label, so progress updates are ignored.
     */
    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {

    }

    companion object {

        fun newInstance(): ContractAdditionalTutorialDialog {
            return ContractAdditionalTutorialDialog()
        }
    }
}
