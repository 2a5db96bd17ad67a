/*
 * Runs the final step of a pre-application: submitting starts as soon as the view exists, while a
 * looping indicator plays. Progress and the final result code come through LiveData on a view
 * model shared with the activity. Success shows the finish screen, and any failure pops back to
 * the expected-time step with a toast. Leaving the view cancels the submission.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentPreApplicationFinishBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.intentFor

class PreApplicationFinishFragment : BaseFragment<FragmentPreApplicationFinishBinding>(), View.OnClickListener {
    /**
     * Scoped to the activity, so the other pre-application fragments see the same submission
     * state.
     */
    private val viewModel: PreApplicationApplyViewModel by activityViewModels()

    override fun inflateBinding(): FragmentPreApplicationFinishBinding = FragmentPreApplicationFinishBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uploadResult.observe(viewLifecycleOwner) {
            handleUploadResult(it)
        }
        viewModel.progressCount.observe(viewLifecycleOwner) {
            it?.let {
                handleProgressCount(it.first, it.second)
            }
        }

        bind.btnConfirm.setOnClickListener(this)

        bind.indicator.run {
            playAnimation()
            visibility = View.VISIBLE
        }

        viewModel.submit()
    }

    override fun onDestroyView() {
        // Called before super so the upload stops once the finish screen is no longer shown.
        viewModel.cancelSubmit()
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnConfirm.id -> {
                startActivity(requireActivity().intentFor<MainActivity>().apply {
                    // If MainActivity is already in the task, the activities above it are cleared
                    // rather than a second copy being stacked.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
        }
    }

    private fun handleUploadResult(resCode: Int) {
        removeProgressDialog()

        // The dialog is removed first, so it never stays up even when the fragment is detached.
        if (!isAdded) {
            return
        }

        if (resCode == 0) { // success
            bind.imgFinish.visibility = View.VISIBLE
            bind.subTitle.visibility = View.VISIBLE
            bind.btnConfirm.visibility = View.VISIBLE

            // Clearing the icon removes back navigation once the application is accepted.
            bind.toolbar.navigationIcon = null

            bind.indicator.run {
                cancelAnimation()
                visibility = View.GONE
            }

            bind.title.text = "신청 접수가 완료되었습니다!"
        } else {
            // Any nonzero code lands here. Only 1, 3 and 4 have their own message, so a code such
            // as 2 gets the generic one.
            FragmentExtension.previousFragment(parentFragmentManager, PreApplicationExpectedTimeFragment::class.java.simpleName, false)
            when(resCode) {
                1 -> {
                    toast("서류를 찾을 수 없어요.")
                }
                3 -> {
                    toast("지원하지 않는 파일 형식이 있어요.")
                }
                4 -> {
                    toast("신청이 마감되어 지원할 수 없어요.")
                }
                else -> {
                    toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                }
            }
        }
    }

    private fun handleProgressCount(current: Int, total: Int) {
        // A null value also counts as not 0, so the count is shown until success is reported and
        // is never written over the completed title.
        if (viewModel.uploadResult.value != 0) {
            bind.title.text = "서류를 올리는 중입니다 ($current/$total)"
        }
    }
}
