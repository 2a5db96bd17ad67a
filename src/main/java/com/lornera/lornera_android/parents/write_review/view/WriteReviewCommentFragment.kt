/*
 * Second review step, where the user types a free-text review with a live character counter and
 * then submits it. Every edit stores the trimmed text in the activity-scoped WriteReviewViewModel,
 * so the text is kept when the user returns to this screen. Submitting needs more than 30 trimmed
 * characters and existing contract info; it then shows a progress dialog and calls addReview.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentReviewFourthBinding
import com.lornera.lornera_android.parents.write_review.viewmodel.WriteReviewViewModel
import com.lornera.lornera_android.utils.StringUtils

class WriteReviewCommentFragment : BaseFragment<FragmentReviewFourthBinding>(),
    View.OnClickListener, TextWatcher {
    private val viewModel: WriteReviewViewModel by activityViewModels()

    override fun inflateBinding(): FragmentReviewFourthBinding {
        return FragmentReviewFourthBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.parentReviewFourthNextButton.setOnClickListener(this)
        // The listener is attached before setText, so restoring the saved contents also runs
        // onTextChanged and fills in the counter.
        bind.parentReviewFourthContents.addTextChangedListener(this)
        bind.parentReviewFourthContents.setText(viewModel.contents)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The trimmed length is counted, so "  hi " counts as 2, and a cleared field counts as 0.
        val content = s?.toString().orEmpty().trim()
        // contents always holds the trimmed text, which the length check in onClick relies on.
        viewModel.contents = content
        // The counter shows the formatted trimmed length followed by the fixed 2,000 limit text.
        bind.parentsReviewTextCounter.text = StringUtils.setKoreanWonMark(content.length.toString()) + "/2,000"
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.parentReviewFourthNextButton.id -> {
                    // Exactly 30 trimmed characters still shows the notice; 31 or more passes.
                    if (viewModel.contents.length <= 30) {
                        val content = getString(R.string.write_review_content_is_exist)
                        showNoticeDialog(content)
                        return
                    }

                    val contractInfo = viewModel.contractInfo.value

                    // With no contract info the tap does nothing further and shows no message.
                    if (contractInfo != null) {
                        // The progress dialog is shown before the submission call starts.
                        executeProgressDialog()
                        viewModel.addReview(contractInfo)
                    }
                }
            }
        }
    }
}
