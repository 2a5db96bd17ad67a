/*
 * Runs a paged questionnaire for adding extra sitter profile answers. It starts on a preview page,
 * fetches the question groups through the view model, then shows one group per page each time the
 * view model's setNextPage signal fires. The paging state is kept in the view model's pageOffset
 * and questionIndex. handleNextPage moves them forward and onBackPressedCompat moves them back, so
 * the two must stay in step. After the last group, the non-empty answers are turned into JSON and
 * sent with addAnswer. The addResult pair then drives handleAddResult, which may show an education
 * dialog before returning RESULT_OK to the caller.
 */
package com.lornera.lornera_android.sitter.additional_profile.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityAdditionalProfileBinding
import com.lornera.lornera_android.sitter.additional_profile.model.AdditionalQuestionInputModel
import com.lornera.lornera_android.sitter.additional_profile.viewmodel.AdditionalProfileViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.GsonUtils

import org.jetbrains.anko.internals.AnkoInternals

class AdditionalProfileActivity : BaseActivity<ActivityAdditionalProfileBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Both launch paths use this code, so the caller can match this screen's result in its
         * result callback.
         */
        const val REQUEST_CODE = 9006

        /**
         * Launches from either a Fragment or an Activity, with REQUEST_CODE in both cases; a
         * parent of any other type starts nothing.
         */
        fun startActivity(parent: Any) {
            if (parent is Fragment) {
                // Launching through the fragment makes the result come back to that fragment, not
                // just to its host activity.
                parent.startActivityForResult(
                    AnkoInternals.createIntent(
                        parent.requireActivity(),
                        AdditionalProfileActivity::class.java,
                        arrayOf()
                    ),
                    REQUEST_CODE
                )
            }
            if (parent is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    parent,
                    AdditionalProfileActivity::class.java,
                    REQUEST_CODE,
                    arrayOf()
                )
            }
        }
    }

    private val viewModel: AdditionalProfileViewModel by viewModels()

    override fun inflateBinding() =
        ActivityAdditionalProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        /** ViewModel 변수 할당 **/
        // 다음 페이지 할당
        viewModel.setNextPage.observe(this) {
            // Any emission either advances a page or submits the answers; the emitted value itself
            // is ignored.
            handleNextPage()
        }
        // 추가질문 리스트 할당
        viewModel.questionList.observe(this) {
            // This fires once the fetch finishes, so it closes the progress dialog opened at the
            // end of onCreate; a null or empty list leaves nothing to show, so the screen closes.
            removeProgressDialog()
            // 추가질문이 비어 있다면
            if(it.isNullOrEmpty()) {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                finish()
            }
        }
        // The first value of the pair is the server result code and the second is the
        // required_education flag.
        viewModel.addResult.observe(this) { addResult ->
            handleAddResult(addResult.first, addResult.second)
        }

        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        bind.closeButton.setOnClickListener(this)

        // ViewModel에 데이터가 있다면 초기 상태 유지
        if (savedInstanceState != null && !viewModel.questionList.value.isNullOrEmpty()) {
            // After recreation, when questions are already loaded in the view model, the restored
            // fragments and page state are kept; the preview is not added again and the list is
            // not fetched again. The observers above are registered before this return so they
            // still work.
            return
        }

        /** 추가질문 미리보기 화면 출력 **/
        with(FragmentExtension) {
            supportFragmentManager.changeFragment(
                bind.fragmentContainer,
                AdditionalProfilePreviewFragment.newInstance()
            )
        }

        /** 추가질문 가져오기 **/
        executeProgressDialog()
        // The progress dialog opened just before stays up until the questionList observer removes
        // it.
        viewModel.fetchQuestionList()
    }

    override fun onBackPressedCompat() {
        // Offset 0 is the preview page and offset n shows question group n-1, so both counters
        // step back together; for example, offset 2 with index 1 becomes offset 1 with index 0.
        if (viewModel.pageOffset > 0) {
            viewModel.pageOffset -= 1
            viewModel.questionIndex -= 1
            super.onBackPressedCompat()
            if (viewModel.pageOffset == 0) {
                // The close button shows only on question pages, so it is hidden again on the
                // preview page.
                bind.closeButton.visibility = View.GONE
            }
        } else {
            // On the preview page, leaving needs confirmation; only a dialog result of 0 finishes
            // the screen, and any other result keeps it open.
            CheckActionDialogFragment. newInstance("자기소개 입력을 종료하면 입력된 내용은 저장되지 않아요.") {
                if(it == 0){
                    finish()
                }
            }.show(
                supportFragmentManager, null
            )
        }
    }

    override fun onClick(view: View?) {
        // Shows the same confirmation as back does on the preview page, whichever page is showing.
        if (view?.id == bind.closeButton.id) {
            CheckActionDialogFragment. newInstance("자기소개 입력을 종료하면 입력된 내용은 저장되지 않아요.") {
                if(it == 0){
                    finish()
                }
            }.show(
                supportFragmentManager, null
            )
        }
    }

    private fun handleNextPage() {
        // Does nothing until a non-empty question list has loaded.
        viewModel.questionList.value?.takeIf { it.isNotEmpty() }?.let { questions ->
            // 마지막 질문이라면
            if (viewModel.pageOffset == questions.size) {
                // 답변을 입력하지 않거나 Null로 보내는 질문이 있는지 분류
                val answers =
                    mutableListOf<AdditionalQuestionInputModel>()
                // This branch runs when the current page is the last group, for example offset 3
                // with 3 groups. The answers from every group are gathered into one flat list, and
                // null or empty answers are left out.
                for (question in questions) {
                    for (q in question.questions ?: arrayOf()) {
                        if (!q.answer.isNullOrEmpty()) {
                            answers.add(
                                AdditionalQuestionInputModel(
                                    q.idx,
                                    q.answer ?: ""
                                )
                            )
                        }
                    }
                }
                // 답변에서 전달한 것이 있다면
                if (answers.isNotEmpty()) {
                    // If serialization gives null, nothing is sent and no progress dialog opens;
                    // otherwise the dialog stays up until handleAddResult closes it.
                    GsonUtils().getJsonString(answers)?.let { jsonString ->
                        executeProgressDialog()
                        viewModel.addAnswer(jsonString)
                    }
                }
            } else {
                // Moves one page forward; the group for the new offset is at index offset - 1, so
                // offset 1 shows group 0.
                viewModel.pageOffset += 1
                if (viewModel.pageOffset > 0) {
                    viewModel.questionIndex = viewModel.pageOffset - 1
                    questions.getOrNull(viewModel.questionIndex)
                        ?.let { model ->
                            bind.closeButton.visibility = View.VISIBLE
                            with(FragmentExtension) {
                                // Question pages pass true here, but the preview page in onCreate
                                // does not; onBackPressedCompat then steps back through these
                                // pages with the base back handling.
                                supportFragmentManager.changeFragment(
                                    bind.fragmentContainer,
                                    AdditionalProfileFragment.newInstance(
                                        model
                                    ),
                                    true
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * A resCode of 0 means success; any other code only shows an error toast and keeps the screen
     * open.
     */
    private fun handleAddResult(resCode: Int, requiredEducation: Boolean) {
        removeProgressDialog()
        // 정상 처리되었다면 finish()
        if (resCode == 0) {
            if (requiredEducation) {
                // When education is required, this dialog decides what happens: choice 0 finishes
                // with RESULT_OK, choice 1 opens the dialer and keeps this screen open, and any
                // other value does nothing.
                AdditionalProfileIntroduceEducationDialog.newInstance { selected ->
                    when (selected) {
                        0 -> {
                            toast("프로필 작성이 완료되었어요.")
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        1 -> {
                            startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:0700000000")
                                )
                            )
                        }
                    }
                }.show(
                    supportFragmentManager, null
                )
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
