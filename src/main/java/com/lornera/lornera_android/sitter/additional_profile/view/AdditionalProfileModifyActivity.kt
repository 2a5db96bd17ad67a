/*
 * Lets the user edit saved answers for one additional-profile question category, then submits the
 * non-empty answers to the view model. Callers open it through the companion startActivity, which
 * passes the category index as an extra along with REQUEST_CODE. View model LiveData drives the
 * flow. Loaded question info is shown in a fragment, a next-page signal packs the answers into
 * JSON and sends them, and an add result of 0 returns RESULT_OK. The progress dialog is shown
 * before each request and removed when question info or the add result arrives.
 */
package com.lornera.lornera_android.sitter.additional_profile.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityAdditionalProfileBinding
import com.lornera.lornera_android.sitter.additional_profile.model.AdditionalQuestionInputModel
import com.lornera.lornera_android.sitter.additional_profile.viewmodel.AdditionalProfileViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.GsonUtils
import org.jetbrains.anko.internals.AnkoInternals
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

/**
 * 추가 프로필 질문의 답변을 수정하는 activity
 */

class AdditionalProfileModifyActivity : BaseActivity<ActivityAdditionalProfileBinding>() {
    override fun inflateBinding(): ActivityAdditionalProfileBinding {
        return ActivityAdditionalProfileBinding.inflate(layoutInflater)
    }

    private val viewModel: AdditionalProfileViewModel by viewModels()

    /**
     * Falls back to -1 when there are no extras or the key is absent, and onCreate treats -1 as an
     * error.
     */
    private val categoryIdx: Int by lazy {
        intent.extras?.getInt(CATEGORY_IDX_EXTRA_KEY, -1) ?: -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        when (categoryIdx) {
            -1 -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                finish()
            }
            else -> {
                // Observers are registered before the fetch below, so the fetched value is
                // delivered to them.
                viewModel.setNextPage.observe(this) {
                    handleNextPage()
                }
                viewModel.questionInfo.observe(this) {
                    removeProgressDialog()
                    // A null value means loading failed, so the screen closes after the toast.
                    if (it == null) {
                        toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                        finish()
                    } else {
                        // Replaces the container content each time question info is emitted.
                        supportFragmentManager.changeFragment(
                            bind.fragmentContainer,
                            AdditionalProfileFragment.newInstance(it, true)
                        )
                    }
                }

                viewModel.addResult.observe(this) {
                    handleAddResult(it.first, it.second)
                }

                bind.toolbar.setNavigationOnClickListener {
                    onBackPressedCompat()
                }

                bind.closeButton.visibility = View.GONE

                // The view model outlives recreation. If it already holds question info, the fetch
                // is skipped and the observer redelivers the stored value, so the fragment is
                // rebuilt without a new request.
                if (savedInstanceState != null) {
                    if (viewModel.questionInfo.value != null)
                        return
                }

                executeProgressDialog()
                viewModel.getQuestionInfo(categoryIdx)
            }
        }
    }

    override fun onBackPressedCompat() {
        // Only a callback value of 0 finishes the screen; any other value keeps it open.
        CheckActionDialogFragment.newInstance("자기소개 입력을 종료하면 입력된 내용은 저장되지 않아요.") {
            if (it == 0)
                finish()
        }.show(supportFragmentManager, null)
    }

    private fun handleNextPage() {
        viewModel.questionInfo.value?.let {
            val modelList = ArrayList<AdditionalQuestionInputModel>()
            // Skips questions whose answer is null or empty. For example, answers "a", "" and null
            // produce a single item.
            it.questions?.forEach { model ->
                if (model.answer?.isNotEmpty() == true)
                    modelList.add(AdditionalQuestionInputModel(model.idx, model.answer ?: ""))
            }
            // If no answers remain, or JSON conversion returns null, nothing is sent and the
            // screen stays open.
            if (modelList.isNotEmpty()) {
                GsonUtils().getJsonString(modelList)?.let { jsonString ->
                    executeProgressDialog()
                    viewModel.addAnswer(jsonString)
                }
            }
        }
    }

    private fun handleAddResult(resCode: Int, requiredEducation: Boolean) {
        removeProgressDialog()
        // A non-zero code leaves the screen open after the toast, so the answers can be submitted
        // again.
        when (resCode) {
            0 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }
    
    companion object {
        const val CATEGORY_IDX_EXTRA_KEY = "CATEGORY_IDX_EXTRA_KEY"
        
        const val REQUEST_CODE = 9006
        /**
         * Results reach the caller's onActivityResult under REQUEST_CODE. A parent that is neither
         * a Fragment nor an Activity starts nothing.
         */
        fun startActivity(parent: Any, categoryIdx: Int) {
            // 추가 프로필 항목을 수정할 때 사용하는 함수
            when (parent) {
                is Fragment -> {
                    parent.startActivityForResult(
                        AnkoInternals.createIntent(
                            parent.requireActivity(),
                            AdditionalProfileModifyActivity::class.java,
                            arrayOf(CATEGORY_IDX_EXTRA_KEY to categoryIdx)
                        ),
                        REQUEST_CODE
                    )
                }
                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(
                        parent,
                        AdditionalProfileModifyActivity::class.java,
                        REQUEST_CODE,
                        arrayOf(CATEGORY_IDX_EXTRA_KEY to categoryIdx)
                    )
                }
            }
        }
    }
}
