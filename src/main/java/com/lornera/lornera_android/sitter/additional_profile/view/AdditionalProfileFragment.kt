/*
 * Shows one page of the sitter's additional-profile questions, taking the question model from the
 * fragment arguments and the page position and question list from a view model shared across the
 * activity. onViewCreated fills the title, tip, button label and a header with a required or
 * optional tag and a page counter, then drawQuestion adds one input view per sub-question. Each
 * input view writes typed text straight into its sub-question's answer field. On confirm, onClick
 * checks those same answer fields and only then calls setNextPage.
 */
package com.lornera.lornera_android.sitter.additional_profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SitterAdditionalQuestionModel
import com.lornera.lornera_android.databinding.FragmentAdditionalQuestionBinding
import com.lornera.lornera_android.sitter.additional_profile.viewmodel.AdditionalProfileViewModel
import com.lornera.lornera_android.utils.CommonUtils.getCompatSerializable
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class AdditionalProfileFragment : BaseFragment<FragmentAdditionalQuestionBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the activity, so questionIndex and questionList are the same ones other pages of
     * the flow see.
     */
    private val viewModel: AdditionalProfileViewModel by activityViewModels()
    /**
     * Read once from the arguments, so a fragment the system recreates keeps its question, and the
     * answers typed into it stay in this one instance.
     */
    private val questionInfo: SitterAdditionalQuestionModel? by lazy {
        arguments?.getCompatSerializable<SitterAdditionalQuestionModel>(QUESTION_INFO_KEY)
    }
    /**
     * Defaults to false when there are no arguments, so the page counter and the next or complete
     * label logic apply.
     */
    private val isModify by lazy { arguments?.getBoolean(IS_MODIFY_KEY, false) ?: false }

    companion object {
        private const val QUESTION_INFO_KEY = "QUESTION_INFO_KEY"
        private const val IS_MODIFY_KEY = "IS_MODIFY_KEY"

        /**
         * Use this factory so the arguments exist; the model is read back with
         * getCompatSerializable, so it travels in the bundle as Serializable.
         */
        fun newInstance(
            questionInfo: SitterAdditionalQuestionModel,
            isModify: Boolean = false,
        ): AdditionalProfileFragment {
            val fragment = AdditionalProfileFragment()
            fragment.arguments = bundleOf(
                QUESTION_INFO_KEY to questionInfo,
                IS_MODIFY_KEY to isModify
            )
            return fragment
        }
    }

    override fun inflateBinding(): FragmentAdditionalQuestionBinding {
        return FragmentAdditionalQuestionBinding.inflate(layoutInflater)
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

        // questionIndex is treated as zero-based for display, e.g. index 2 shows as page 3.
        val currentIndex = viewModel.questionIndex + 1

        bind.titleView.text = if (isModify) "를 써주세요" else "를 써주세요 $currentIndex"
        bind.textView1.text =
            if (questionInfo?.tip.isNullOrEmpty()) "자기소개를 꼼꼼히 작성해주시면 매칭이 더욱 잘 돼요!" else questionInfo?.tip
        bind.confirmButton.apply {
            this.text = if (isModify) "완료" else viewModel.questionList.value.let {
                // E.g. page 3 of 5 gets the next label and page 5 of 5 gets the complete label; if
                // questionList is null, size is null, the comparison is never equal, and the next
                // label shows.
                if (currentIndex != it?.size)
                    "다음"
                else
                    "완료"
            }
            this.setOnClickListener(this@AdditionalProfileFragment)
        }

        // A null array still reaches drawQuestion, which then only clears the list.
        questionInfo?.questions.let {
            drawQuestion(questions = it)
        }

        questionInfo?.let {
            val questions = it.questions
            val requiredHeader = if (questions.isNullOrEmpty()) {
                ""
            } else {
                // E.g. three sub-questions all with isRequired 1 give the required tag, all with 0
                // give the optional tag, and a mix, or any other value, gives no tag.
                val totalQuestions = questionInfo?.questions?.size ?: 0
                val requiredQuestions = questionInfo?.questions?.count { it.isRequired == 1 } ?: -1
                val nonRequiredQuestions =
                    questionInfo?.questions?.count { it.isRequired == 0 } ?: -1

                when {
                    requiredQuestions == totalQuestions -> "[필수]"
                    nonRequiredQuestions == totalQuestions -> "[선택]"
                    else -> ""
                }
            }
            // 빈 스트링이 아닌 경우 requiredHeader 추가
            val header = if (requiredHeader.isEmpty()) {
                // In modify mode the counter is left out; otherwise a null questionList shows the
                // total as 0.
                if (isModify) {
                    "${questionInfo?.title}"
                } else {
                    "${questionInfo?.title} ($currentIndex/${viewModel.questionList.value?.size ?: 0})"
                }
            } else {
                if (isModify) {
                    // The tag is passed as the part of the text to emphasize, together with a
                    // color, so the title after it keeps the default style.
                    TextStyleBuilder(requireContext())
                        .setText("$requiredHeader ${questionInfo?.title}")
                        .setEmphasizedText(requiredHeader)
                        .setTextColor("#8d00af")
                        .getText()
                } else {
                    TextStyleBuilder(requireContext())
                        .setText("$requiredHeader ${questionInfo?.title} ($currentIndex/${viewModel.questionList.value?.size ?: 0})")
                        .setEmphasizedText(requiredHeader)
                        .setTextColor("#8d00af")
                        .getText()
                }
            }
            bind.categoryTitleView.text = header
        }

    }

    /**
     * Sub-questions are checked in order, and the first failure shows a dialog and returns, so
     * setNextPage runs only when every one passes; a null or empty question array does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.confirmButton.id -> {
                questionInfo?.questions?.takeIf { it.isNotEmpty() }?.let {
                    it.forEach { model ->
                        if (model.isRequired == 1) {
                            // Only isRequired equal to 1 makes an answer mandatory; optional
                            // answers are still checked below when they are filled in.
                            if (model.answer.isNullOrEmpty()) {
                                showNoticeDialog("이 문항은 답변을 꼭 입력해 주셔야 해요.")
                                return
                            }
                        }

                        if (!model.answer.isNullOrEmpty()) {
                            val regex = StringUtils.findConsecutiveLetters(model.answer!!)
                            // A non-null result means a run of repeated letters was found, which
                            // blocks the page.
                            if (regex != null) {
                                showNoticeDialog("같은 글자를 연속으로 5개 이상 입력할 수 없어요.")
                                return
                            }
                        }
                    }
                    viewModel.setNextPage()
                }
            }
        }
    }

    private fun drawQuestion(questions: Array<SitterAdditionalQuestionModel>?) {
        // Clearing first keeps a second call, such as after the view is recreated, from adding
        // duplicate input views.
        bind.listView.removeAllViews()
        if (!questions.isNullOrEmpty()) {
            // DP 값을 픽셀로 변환
            val dp = 32f
            // E.g. at a density of 2.0 the 32 dp gap becomes 64 px, padded below every input
            // except the last.
            val pixels =
                (dp * requireContext().resources.displayMetrics.density).toInt()
            // 동적으로 뷰 추가
            questions.forEachIndexed { index, info ->
                val inputView = AdditionalProfileInputView(requireContext()).apply {
                    val params = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    )
                    if (index != questions.lastIndex) {
                        setPadding(0, 0, 0, pixels)
                    } else {
                        setPadding(0, 0, 0, 0)
                    }
                    this.layoutParams = params
                    setQuestionInfo(info)
                    // Writes into the same model objects held by questionInfo, which is how
                    // onClick sees the answers without reading the views.
                    setTextChangeListener { text ->
                        info.answer = text
                    }
                }
                bind.listView.addView(inputView)
            }
        }
    }
}
