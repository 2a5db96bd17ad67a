/*
 * Lets the user choose, as one step of a housekeeping application flow, whether foreign workers
 * may be assigned or only Korean ones. The choice lives in allowForeignerWorker on a view model
 * shared with the activity. Unset is null, Korean-only is false and foreigner-allowed is true.
 * Every click and every view creation goes through restoreViews, which restyles both option cards
 * from that shared value. The next button moves on only once a value is set, and the close button
 * asks for confirmation before finishing the activity.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentHouseKeepingSelectWorkerTypeBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModelFactory
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.renrerex.library.ShadowLayout

class WriteHouseKeepingSelectWorkerTypeFragment  : BaseFragment<FragmentHouseKeepingSelectWorkerTypeBinding>(),
    View.OnClickListener {
    /**
     * Scoped to the activity, so other fragments in the same activity see the same
     * allowForeignerWorker and mode flags.
     */
    private val viewModel by activityViewModels<WriteHouseKeepingViewModel> {
        WriteHouseKeepingViewModelFactory(requireActivity())
    }

    companion object {
        fun newInstance(): WriteHouseKeepingSelectWorkerTypeFragment {
            return WriteHouseKeepingSelectWorkerTypeFragment()
        }
    }

    override fun inflateBinding(): FragmentHouseKeepingSelectWorkerTypeBinding =
        FragmentHouseKeepingSelectWorkerTypeBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the view already held in bind instead of inflating from the given inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.nextButton.setOnClickListener(this)
        bind.onlyKorean.setOnClickListener(this)
        bind.allowForeigner.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The close button is hidden when isFirstFragmentFromStack reports this fragment as the
        // first in the stack.
        bind.closeButton.isGone = FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)

        val nextStepText = viewModel.getNextStepText(this)
        // An empty text from the view model leaves the layout's own subtitle in place.
        if(nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
        }

        // Runs after the listeners are set, so a choice already stored in the view model, for
        // example on returning to this step, is shown at once.
        restoreViews()
    }

    override fun onClick(v: View?) {
        v ?: return

        when(v.id) {
            bind.closeButton.id -> {
                // The dialog wording switches between "modify" (수정) and "write" (작성) depending on
                // isModifyMode.
                val closeText = if (viewModel.isModifyMode) {
                    "수정"
                } else {
                    "작성"
                }
                CheckActionDialogFragment.newInstance("청소 신청서 ${closeText}을 종료할까요?") { position ->
                    if (position == 0) {
                        parentBaseActivity?.finish()
                    }
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // Null means neither card has been picked, so a notice is shown and the page does
                // not advance.
                if (viewModel.allowForeignerWorker == null) {
                    showNoticeDialog("외국인 가사관리사 배정 여부를 선택해 주세요.")
                    return
                }

                viewModel.onNextPage()
            }
            bind.onlyKorean.id -> {
                // Each choice writes the flag and then redraws both cards, so the previously
                // selected one is cleared.
                viewModel.allowForeignerWorker = false
                restoreViews()
            }
            bind.allowForeigner.id -> {
                viewModel.allowForeignerWorker = true
                restoreViews()
            }
        }
    }

    // 타입에 따라서 view에 보일 요소들 변경
    private fun restoreViews() {
        // With null both cards look unselected, with true only the foreigner card is highlighted,
        // and with false only the Korean card is.
        if (viewModel.allowForeignerWorker == null) {
            handleSelectView(bind.allowForeigner, bind.foreignerText, bind.foreignerImage, false)
            handleSelectView(bind.onlyKorean, bind.koreanText, bind.koreanImage, false)
        } else if (viewModel.allowForeignerWorker == true) {
            handleSelectView(bind.allowForeigner, bind.foreignerText, bind.foreignerImage, true)
            handleSelectView(bind.onlyKorean, bind.koreanText, bind.koreanImage, false)
        } else {
            handleSelectView(bind.allowForeigner, bind.foreignerText, bind.foreignerImage, false)
            handleSelectView(bind.onlyKorean, bind.koreanText, bind.koreanImage, true)
        }
    }

    private fun handleSelectView(
        layout: ShadowLayout,
        view: VectorDrawableTextView,
        imageView: WrapCompatImageView,
        isSelected: Boolean
    ) {
        // The selected style is a 2dp purple stroke, purple text and the purple icon variant.
        if (isSelected) {
            layout.updateStrokeColor(Color.parseColor("#8d00af"))
            layout.updateStrokeWidth(CommonUtils.getDp(2))
            view.setTextColor(Color.parseColor("#8d00af"))

            // The icon is chosen by comparing ids with allowForeigner, so any other layout gets
            // the Korean icon.
            if(bind.allowForeigner.id == layout.id) {
                imageView.setImageResource(R.drawable.ic_allow_foreigner_purple)
            } else {
                imageView.setImageResource(R.drawable.ic_only_korean_purple)
            }
        } else {
            // A stroke width of 0 hides the border, so the stroke color is left unchanged.
            layout.updateStrokeWidth(CommonUtils.getDp(0))
            view.setTextColor(Color.parseColor("#b4b4b4"))

            if(bind.allowForeigner.id == layout.id) {
                imageView.setImageResource(R.drawable.ic_allow_foreigner)
            } else {
                imageView.setImageResource(R.drawable.ic_only_korean)
            }
        }
    }
}
