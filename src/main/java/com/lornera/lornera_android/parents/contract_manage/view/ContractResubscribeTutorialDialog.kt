/*
 * Shows a non-cancellable dialog that begins on an intro layout and then pages through four
 * tutorial images. The isConfirmed flag decides what the single button does: the first tap swaps
 * the intro for the pager and indicator, later taps move forward one page, and a tap on the last
 * page saves a preference flag and closes the dialog. The pager's page-change callback keeps the
 * button label in step with the current page.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.databinding.FragmentContractResubscribeTutorialDialogBinding
import com.lornera.lornera_android.parents.contract_manage.adapter.ContractResubscribeTutorialAdapter
import com.lornera.lornera_android.utils.PreferenceUtils

class ContractResubscribeTutorialDialog :
    BaseDialogFragment<FragmentContractResubscribeTutorialDialogBinding>(),
    View.OnClickListener,
    WrapViewPager.IndicatorPageChangeListener {

    companion object {
        fun newInstance() =
            ContractResubscribeTutorialDialog()
    }

    /**
     * Stays false while the intro layout is shown and becomes true on the first button tap; it is
     * never reset.
     */
    private var isConfirmed = false


    /**
     * The list size sets the last page index, here 3, which both the click handler and the label
     * logic compare against.
     */
    private val tutorialImages by lazy {
        mutableListOf(
            R.drawable.img_resubscribe_1,
            R.drawable.img_resubscribe_2,
            R.drawable.img_resubscribe_3,
            R.drawable.img_resubscribe_4,
        )
    }

    override fun inflateBinding(): FragmentContractResubscribeTutorialDialogBinding {
        return FragmentContractResubscribeTutorialDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.nextButton.setOnClickListener(this)
        bind.viewPager.apply {
            setIndicatorPageChangeListener(this@ContractResubscribeTutorialDialog)
            // The adapter and the indicator use this same list, so adding an image adds a page and
            // a tab.
            adapter = ContractResubscribeTutorialAdapter(tutorialImages, false)
            setupWithTabLayout(bind.indicator)
        }
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps do not close the dialog, so the button is the only way
        // out.
        dialog?.setCancelable(false)
        dialog?.window?.apply {
            // Example: on a 1080 by 2400 pixel screen the window becomes 918 by 1872 pixels.
            setLayout(
                (resources.displayMetrics.widthPixels * 0.85).toInt(),
                (resources.displayMetrics.heightPixels * 0.78).toInt()
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.nextButton.id -> {
                if (!isConfirmed) {
                    isConfirmed = true
                    bind.firstLayout.visibility = View.GONE
                    bind.viewPager.visibility = View.VISIBLE
                    bind.indicator.visibility = View.VISIBLE
                    bind.nextButtonText.text = "다음"
                } else if (bind.viewPager.currentItem < tutorialImages.size - 1) {
                    bind.viewPager.currentItem = bind.viewPager.currentItem + 1
                } else {
                    // The flag is written before dismiss, so it is saved as soon as the user
                    // finishes the last page.
                    PreferenceUtils.putBoolean(
                        requireContext(), "showResubscribeTutorial", true
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * The last-page label is used only after confirmation; before it the intro label is kept
     * whatever page is reported.
     */
    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        bind.nextButtonText.text = when {
            !isConfirmed -> "결제 방법 보기"
            newIndicatorPosition == tutorialImages.size - 1 -> "확인"
            else -> "다음"
        }
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {}
}
