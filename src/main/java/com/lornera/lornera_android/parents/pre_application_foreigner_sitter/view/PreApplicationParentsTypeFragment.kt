/*
 * Lets the user choose one of four parent types for an application flow and keeps that choice in a
 * view model shared at activity scope. Tapping an option row writes an integer code into
 * selectParentsType and repaints the four radio icons through setupViews. onViewCreated also calls
 * setupViews, so a recreated view shows the stored choice. Confirm refuses code 0 with a notice;
 * otherwise it opens the common document fragment with a step label chosen from the code. Close
 * asks for confirmation and then finishes the host activity.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentPreApplicationParentsTypeBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension

// Parents type: 0 none, 1 single parent, 2 dual income, 3 pregnant, 4 child under 12
class PreApplicationParentsTypeFragment:
    BaseFragment<FragmentPreApplicationParentsTypeBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so other fragments in the flow read and write the same
     * selectParentsType and isModifyMode, and the selection outlives this fragment's view.
     */
    private val viewModel: PreApplicationApplyViewModel by activityViewModels()

    override fun inflateBinding(): FragmentPreApplicationParentsTypeBinding {
        return FragmentPreApplicationParentsTypeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the existing binding and does not use inflater or container.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
        }

        // When this fragment is first on the back stack, the close button is hidden and gets no
        // listener, so the close branch in onClick is reached only when this fragment is not
        // first.
        if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
            bind.btnClose.visibility  = View.GONE
        } else {
            bind.btnClose.visibility = View.VISIBLE
            bind.btnClose.setOnClickListener(this)
        }

        bind.btnConfirm.setOnClickListener(this)
        bind.singleParent.setOnClickListener(this)
        bind.dualIncome.setOnClickListener(this)
        bind.pregnant.setOnClickListener(this)
        bind.underAge12.setOnClickListener(this)

        // Restores the radio icons from the shared view model, for example after returning to this
        // screen.
        setupViews(viewModel.selectParentsType)
    }

    /**
     * Dispatches on view id. A null target is ignored, and any id that matches none of the six
     * listened views has no effect.
     */
    override fun onClick(target: View?) {
        target?.let {
            when (it.id) {
                bind.btnClose.id -> {
                    // The two prompts differ only by whether the shared view model is in modify
                    // mode.
                    val msg = if (viewModel.isModifyMode)
                        "외국인 가사관리사 서비스 수정을 종료하시겠습니까?"
                    else
                        "외국인 가사관리사 서비스 신청을 종료하시겠습니까?"

                    val dialog = CheckActionDialogFragment.newInstance(
                        msg,
                    ) { which ->
                        when(which) {
                            // Only choice 0 finishes the host activity; any other value closes the
                            // dialog and does nothing else.
                            0 -> {
                                parentBaseActivity?.finish()
                            }
                        }
                    }

                    dialog.show(parentFragmentManager, null)
                }

                bind.btnConfirm.id -> {
                    // Code 0 means no row has been tapped yet, so the user gets a notice and stays
                    // on this screen.
                    if (viewModel.selectParentsType == 0) {
                        showNoticeDialog("유형을 선택해 주세요.")
                    } else {
                        // The label gives the next screen its step position: single parent has
                        // three steps, dual income has five, and pregnant and child under 12 have
                        // two each. Any other nonzero code passes an empty label.
                        val atcList = when (viewModel.selectParentsType) {
                            1 -> {
                                "증명서 제출 3단계 중 1단계"
                            }

                            2 -> {
                                "증명서 제출 5단계 중 1단계"
                            }

                            3,
                            4 ->
                                "증명서 제출 2단계 중 1단계"

                            else ->
                                ""
                        }

                        with(FragmentExtension) { parentFragmentManager.changeFragment(
                            this@PreApplicationParentsTypeFragment,
                            PreApplicationCommonDocumentFragment.newInstance(atcList),
                            false,
                            FragmentExtension.DEFAULT_PAGE_ANIMATION
                        ) }
                    }
                }

                bind.singleParent.id -> {
                    // Each row stores its code first and then repaints from the stored value, so
                    // the icons always match the view model.
                    viewModel.selectParentsType = 1
                    setupViews(viewModel.selectParentsType)
                }

                bind.dualIncome.id -> {
                    viewModel.selectParentsType = 2
                    setupViews(viewModel.selectParentsType)
                }

                bind.pregnant.id -> {
                    viewModel.selectParentsType = 3
                    setupViews(viewModel.selectParentsType)
                }

                bind.underAge12.id -> {
                    viewModel.selectParentsType = 4
                    setupViews(viewModel.selectParentsType)
                }
            }
        }
    }

    /**
     * Shows exactly one radio in purple, the one for the given code, and the other three in gray.
     * For example, type 3 makes pregnantRadio purple and spRadio, diRadio and underAge12Radio
     * gray. Code 0 grays all four, and codes outside 0 to 4 leave the icons as they were.
     */
    private fun setupViews(type: Int) {
        when (type) {
            1 -> {
                bind.spRadio.setImageResource(R.drawable.ic_radio_purple_18_18)
                bind.diRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.underAge12Radio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.pregnantRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
            }

            2 -> {
                bind.spRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.diRadio.setImageResource(R.drawable.ic_radio_purple_18_18)
                bind.underAge12Radio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.pregnantRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
            }

            3 -> {
                bind.spRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.diRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.underAge12Radio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.pregnantRadio.setImageResource(R.drawable.ic_radio_purple_18_18)
            }

            4 -> {
                bind.spRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.diRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.underAge12Radio.setImageResource(R.drawable.ic_radio_purple_18_18)
                bind.pregnantRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
            }

            0 -> {
                bind.spRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.diRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.underAge12Radio.setImageResource(R.drawable.ic_radio_gray_18_18)
                bind.pregnantRadio.setImageResource(R.drawable.ic_radio_gray_18_18)
            }
        }
    }
}
