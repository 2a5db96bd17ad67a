/*
 * Lets a parent report or block a review, its writer, or both, with the targets passed in as
 * intent extras where NONE (-1) marks a missing one. The chosen action (one of four constants or
 * NONE) and the chosen reason live on the view model, and each click only changes that state
 * before calling handleAction to redraw from it. handleAction sets the titles and sections through
 * handleType, ticks one of the four action buttons, and renders the reason list for report
 * actions. Submit checks the input, asks for confirmation in a dialog, then sends the request
 * through the view model. A success code closes the screen, and a block also returns the blocked
 * id to the caller through setResult.
 */
package com.lornera.lornera_android.parents.report_review.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ReviewReportReasonModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ActivityReportReviewBinding
import com.lornera.lornera_android.parents.report_review.viewmodel.ReportReviewViewModel
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

/**
 * A single onClick serves all five buttons and tells them apart by view id.
 */
class ReportReviewActivity : BaseActivity<ActivityReportReviewBinding>(), View.OnClickListener {

    /**
     * The view model outlives configuration changes, so onCreate redraws from its currentAction
     * and selectedReportReason rather than starting from scratch.
     */
    private val viewModel: ReportReviewViewModel by viewModels()

    /**
     * Each id falls back to NONE when the intent or the extra is missing; a NONE id hides that
     * target's section in handleType.
     */
    private val reviewIdx by lazy { intent?.extras?.getInt(REVIEW_IDX_EXTRA_KEY, NONE) ?: NONE }
    private val _userIdx by lazy { intent?.extras?.getInt(USER_IDX_EXTRA_KEY, NONE) ?: NONE }
    /**
     * Falls back to an empty string when the extra is missing; it is used only to build the
     * confirmation message.
     */
    private val writerName by lazy { intent?.extras?.getString(WRITER_NAME_EXTRA_KEY, "") ?: "" }


    override fun inflateBinding(): ActivityReportReviewBinding =
            ActivityReportReviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // The screen closes only when both ids are missing; if one is present, only that target's
        // section is shown.
        if (reviewIdx == NONE && _userIdx == NONE) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")

            finish()

            return
        }

        // These observers rebuild the reason views whenever a list arrives, even while their panel
        // is hidden, so the views are ready when a report action is picked.
        viewModel.reportReviewReasonList.observe(this@ReportReviewActivity) {
            handleReviewReasonList(it)
        }
        viewModel.reportUserReasonList.observe(this@ReportReviewActivity) {
            handleUserReasonList(it)
        }

        // Hides the progress dialog that was opened before the view model call.
        viewModel.callFinish.observe(this@ReportReviewActivity) {
            removeProgressDialog()
        }
        viewModel.requestResult.observe(this@ReportReviewActivity) {
            handleRequestResult(it)
        }

        // The toolbar arrow uses the same two-step back logic as the system back button.
        bind.toolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        bind.submitButtonView.setOnClickListener(this@ReportReviewActivity)
        bind.blockReviewButtonView.setOnClickListener(this@ReportReviewActivity)
        bind.reportReviewButtonView.setOnClickListener(this@ReportReviewActivity)
        bind.blockUserButtonView.setOnClickListener(this@ReportReviewActivity)
        bind.reportUserButtonView.setOnClickListener(this@ReportReviewActivity)

        // After recreation the layout is inflated again with its default visibilities, so the held
        // action is applied again here.
        handleAction(viewModel.currentAction)
        // handleType clears the reason when the action is NONE, so this check can only pass for a
        // held report action, where it shows the text box again.
        if (viewModel.selectedReportReason?.requiredTextFiled == 1) {
            if (viewModel.currentAction == REVIEW_REPORT) {
                bind.reviewEditContainerView.visibility = View.VISIBLE
            } else if (viewModel.currentAction == USER_REPORT) {
                bind.userEditContainerView.visibility = View.VISIBLE
            }
        }

        // The dialog shown here is closed by callFinish or handleRequestResult.
        executeProgressDialog()
        viewModel.getReportReviewList()
    }

    /**
     * Back works in two steps: with an action picked it returns to the action choice, and with
     * none picked it closes the screen.
     */
    override fun onBackPressedCompat() {
        if (viewModel.currentAction == NONE) {
            finish()
            return
        }

        if (viewModel.currentAction != NONE) {
            // Resetting to NONE makes handleType clear the chosen reason and both text fields.
            viewModel.currentAction = NONE
            handleAction(viewModel.currentAction)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.submitButtonView.id -> {
                // Nothing is sent until an action is picked; otherwise a notice asks the user to
                // choose one.
                if (viewModel.currentAction != NONE) {
                    // Stays empty for block actions and for reasons that need no text.
                    var requestContent = ""

                    // Only the two report actions need a reason; block actions skip these checks.
                    if (viewModel.currentAction == REVIEW_REPORT || viewModel.currentAction == USER_REPORT) {
                        if (viewModel.selectedReportReason == null) {
                            showNoticeDialog("신고 사유를 선택해 주세요.")

                            return
                        }

                        // Each report type has its own text field, so the text is read from the
                        // one that matches the action.
                        val content =
                                if (viewModel.currentAction == REVIEW_REPORT) {
                                    bind.reviewEtcEditView.text?.toString()
                                } else {
                                    bind.userEtcEditView.text?.toString()
                                }

                        // Typed text is sent only when the reason has requiredTextFiled == 1; for
                        // any other reason requestContent stays "" even if the user typed
                        // something.
                        if (viewModel.selectedReportReason?.requiredTextFiled == 1) {
                            if (content.isNullOrEmpty()) {
                                showNoticeDialog("기타 내용을 입력해 주세요.")

                                return
                            }

                            requestContent = content
                        }
                    }

                    // The last branch covers USER_BLOCK, the only action left once NONE has been
                    // ruled out above.
                    val message =
                            if (viewModel.currentAction == REVIEW_REPORT) {
                                "$writerName 부모님의 리뷰를 신고할까요?"
                            } else if (viewModel.currentAction == REVIEW_BLOCK) {
                                "$writerName 부모님의 리뷰를 차단할까요?"
                            } else if (viewModel.currentAction == USER_REPORT) {
                                "$writerName 부모님을 신고할까요?"
                            } else {
                                "$writerName 부모님을 차단할까요?"
                            }

                    // Builds the message with the writer phrase passed as the emphasized part, set
                    // in the bold font.
                    val text = TextStyleBuilder(this@ReportReviewActivity)
                            .setText(message)
                            .setEmphasizedText("$writerName 부모님")
                            .setTypeFace(R.font.noto_sans_bold)
                            .text

                    // Only a callback value of 0 sends the request; any other value closes the
                    // dialog and changes nothing. currentAction is read again here, when the
                    // dialog is confirmed.
                    CheckActionDialogFragment.newInstance(text) {
                        if (it == 0) {
                            executeProgressDialog()

                            if (viewModel.currentAction == REVIEW_REPORT) {
                                // The reason idx falls back to NONE, but the check above has
                                // already made sure a reason is set for report actions.
                                viewModel.requestReviewReport(reviewIdx, viewModel.currentAction, viewModel.selectedReportReason?.idx ?: NONE, requestContent)
                            } else if (viewModel.currentAction == REVIEW_BLOCK) {
                                // A review block goes through the same call as a review report,
                                // with action code REVIEW_BLOCK, a NONE reason and empty content.
                                viewModel.requestReviewReport(reviewIdx, viewModel.currentAction, NONE, "")
                            } else if (viewModel.currentAction == USER_REPORT) {
                                viewModel.requestUserReport(_userIdx, viewModel.selectedReportReason?.idx ?: NONE, requestContent)
                            } else {
                                // This branch covers USER_BLOCK.
                                viewModel.requestUserBan(_userIdx)
                            }
                        }
                    }.show(supportFragmentManager, null)
                } else {
                    showNoticeDialog("신고 또는 차단을 선택해 주세요.")
                }
            }
            // Each action button stores its code and redraws the screen; tapping the same button
            // again only redraws the same state.
            bind.blockReviewButtonView.id -> {
                viewModel.currentAction = REVIEW_BLOCK

                handleAction(viewModel.currentAction)
            }
            bind.reportReviewButtonView.id -> {
                viewModel.currentAction = REVIEW_REPORT

                handleAction(viewModel.currentAction)
            }
            bind.blockUserButtonView.id -> {
                viewModel.currentAction = USER_BLOCK

                handleAction(viewModel.currentAction)
            }
            bind.reportUserButtonView.id -> {
                viewModel.currentAction = USER_REPORT

                handleAction(viewModel.currentAction)
            }
        }
    }

    /**
     * Ticks exactly one of the four action buttons and clears the other three, or clears all four
     * for NONE. Only the two report actions open a reason panel, which is redrawn from the list's
     * current value; that value is null until loading finishes, in which case the list handler
     * shows a toast and returns.
     */
    private fun handleAction(type: Int) {
        handleType(type)

        when (type) {
            NONE -> {
                bind.reportUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reviewReportContentsView.visibility = View.GONE
                bind.userReportContentsView.visibility = View.GONE
            }
            REVIEW_REPORT -> {
                bind.blockReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportReviewButtonView.setDrawable(R.drawable.ic_report_checked_18_18, 0, 0, 0)
                bind.reviewReportContentsView.visibility = View.VISIBLE
                bind.userReportContentsView.visibility = View.GONE

                handleReviewReasonList(viewModel.reportReviewReasonList.value)
            }
            REVIEW_BLOCK -> {
                bind.reportUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockReviewButtonView.setDrawable(R.drawable.ic_report_checked_18_18, 0, 0, 0)
                bind.reviewReportContentsView.visibility = View.GONE
                bind.userReportContentsView.visibility = View.GONE
            }
            USER_REPORT -> {
                bind.blockReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportUserButtonView.setDrawable(R.drawable.ic_report_checked_18_18, 0, 0, 0)
                bind.reviewReportContentsView.visibility = View.GONE
                bind.userReportContentsView.visibility = View.VISIBLE

                handleUserReasonList(viewModel.reportUserReasonList.value)
            }
            USER_BLOCK -> {
                bind.reportUserButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.reportReviewButtonView.setDrawable(R.drawable.ic_report_checked_empty_18_18, 0, 0, 0)
                bind.blockUserButtonView.setDrawable(R.drawable.ic_report_checked_18_18, 0, 0, 0)
                bind.reviewReportContentsView.visibility = View.GONE
                bind.userReportContentsView.visibility = View.GONE
            }
        }
    }

    /**
     * The NONE branch reads viewModel.currentAction while the other branches read type; every
     * caller passes currentAction, so both refer to the same value.
     */
    private fun handleType(type: Int) {
        if (viewModel.currentAction == NONE) {
            // Going back to the start state drops the chosen reason and hides and empties both
            // text fields, so a new choice starts clean.
            viewModel.selectedReportReason = null

            bind.reviewEditContainerView.visibility = View.GONE
            bind.userEditContainerView.visibility = View.GONE
            bind.reviewEtcEditView.setText("")
            bind.userEtcEditView.setText("")
            bind.titleView.text = "신고∙차단을 원하시나요?"
            // A section is shown only when its id was passed in, for example userIdx=NONE hides
            // the user subheading and the user action buttons.
            if (_userIdx != NONE) {
                bind.userTitleView.visibility = View.VISIBLE
                bind.userReportBlockCOntainerView.visibility = View.VISIBLE
            } else {
                bind.userTitleView.visibility = View.GONE
                bind.userReportBlockCOntainerView.visibility = View.GONE
            }

            if (reviewIdx != NONE) {
                bind.reviewReportBlockCOntainerView.visibility = View.VISIBLE
                bind.reviewTitleView.visibility = View.VISIBLE
            } else {
                bind.reviewReportBlockCOntainerView.visibility = View.GONE
                bind.reviewTitleView.visibility = View.GONE
            }

            // With only one target, the title names that target and both subheadings are hidden.
            // For example, reviewIdx=12 and userIdx=NONE gives the review title.
            if (_userIdx == NONE || reviewIdx == NONE) {
                if (reviewIdx == NONE && _userIdx != NONE) {
                    bind.titleView.text = "유저 신고∙차단을 원하시나요?"
                }

                if (_userIdx == NONE) {
                    if (reviewIdx != NONE) {
                        bind.titleView.text = "리뷰 신고∙차단을 원하시나요?"
                    }
                }

                bind.userTitleView.visibility = View.GONE
                bind.reviewTitleView.visibility = View.GONE
            }

            // The divider between the two sections is shown only when both targets are present.
            if (_userIdx != NONE && reviewIdx != NONE) {
                bind.userReviewDividerView.visibility = View.VISIBLE
            } else {
                bind.userReviewDividerView.visibility = View.GONE
            }
        } else {
            // Once an action is picked, the title names its target, and this hides the buttons for
            // the other target. To switch targets the user must go back through NONE, which clears
            // the reason.
            if (type == REVIEW_REPORT || type == REVIEW_BLOCK) {
                bind.titleView.text = "리뷰 신고∙차단을 원하시나요?"

                bind.reviewTitleView.visibility = View.GONE
                bind.userReportBlockCOntainerView.visibility = View.GONE
            } else if (type == USER_REPORT || type == USER_BLOCK) {
                bind.titleView.text = "유저 신고∙차단을 원하시나요?"

                bind.userTitleView.visibility = View.GONE
                bind.reviewReportBlockCOntainerView.visibility = View.GONE
            }

            // The divider is always hidden while an action is picked.
            bind.userReviewDividerView.visibility = View.GONE
        }
    }

    /**
     * Rebuilds every reason view on each call, so the ticks always match selectedReportReason. A
     * null or empty list shows a toast and leaves the old views in place.
     */
    private fun handleReviewReasonList(list: Array<ReviewReportReasonModel>?) {
        if (list.isNullOrEmpty()) {
            toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")

            return
        }

        bind.reviewReportListContainerView.removeAllViews()

        // Converts dp to pixels with the screen density. For example, at density 3.0 this gives a
        // 72px top margin and 30px drawable padding.
        val paddingTop = (this@ReportReviewActivity.resources.displayMetrics.density * 24f).toInt()
        val drawablePadding = (this@ReportReviewActivity.resources.displayMetrics.density * 10f).toInt()
        val fontFace = ResourcesCompat.getFont(this@ReportReviewActivity, R.font.noto_sans_regular)

        list.forEachIndexed { index, model ->
            this@ReportReviewActivity.run {
                val reportReasonItem = VectorDrawableTextView(this@ReportReviewActivity)
                val param = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)

                // The first item has no top margin, so spacing only appears between items.
                if (index != 0) {
                    param.setMargins(0, paddingTop, 0, 0)
                }

                reportReasonItem.layoutParams = param
                reportReasonItem.text = model.title

                // Items are matched by idx rather than by object, so a reason kept across a reload
                // still shows as ticked.
                if (model.idx == viewModel.selectedReportReason?.idx) {
                    reportReasonItem.setDrawable(R.drawable.ic_report_checked_14_14, 0, 0, 0)
                } else {
                    reportReasonItem.setDrawable(R.drawable.ic_report_checked_empty_14_14, 0, 0, 0)
                }

                reportReasonItem.setTextColor(Color.parseColor("#3c3c3c"))
                reportReasonItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                reportReasonItem.typeface = fontFace
                reportReasonItem.gravity = Gravity.CENTER_VERTICAL
                reportReasonItem.compoundDrawablePadding = drawablePadding
                // A tap stores the reason and calls this method again with the same list to move
                // the tick.
                reportReasonItem.setOnClickListener {
                    viewModel.selectedReportReason = model

                    // Switching reasons only hides the text box and keeps its text; the text is
                    // cleared only when the action goes back to NONE.
                    bind.reviewEditContainerView.visibility = if (model.requiredTextFiled == 1) View.VISIBLE else View.GONE

                    handleReviewReasonList(list)
                }

                bind.reviewReportListContainerView.addView(reportReasonItem)
            }
        }
    }

    /**
     * Works the same way as handleReviewReasonList but uses the user containers. It shares the
     * single selectedReportReason field with the review list.
     */
    private fun handleUserReasonList(list: Array<ReviewReportReasonModel>?) {
        if (list.isNullOrEmpty()) {
            toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")

            return
        }

        bind.userReportListContainerView.removeAllViews()

        val paddingTop = (this@ReportReviewActivity.resources.displayMetrics.density * 24f).toInt()
        val drawablePadding = (this@ReportReviewActivity.resources.displayMetrics.density * 10f).toInt()
        val fontFace = ResourcesCompat.getFont(this@ReportReviewActivity, R.font.noto_sans_regular)

        list.forEachIndexed { index, model ->
            this@ReportReviewActivity.run {
                val reportReasonItem = VectorDrawableTextView(this@ReportReviewActivity)
                val param = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)

                if (index != 0) {
                    param.setMargins(0, paddingTop, 0, 0)
                }

                reportReasonItem.layoutParams = param
                reportReasonItem.text = model.title

                if (model.idx == viewModel.selectedReportReason?.idx) {
                    reportReasonItem.setDrawable(R.drawable.ic_report_checked_14_14, 0, 0, 0)
                } else {
                    reportReasonItem.setDrawable(R.drawable.ic_report_checked_empty_14_14, 0, 0, 0)
                }

                reportReasonItem.setTextColor(Color.parseColor("#3c3c3c"))
                reportReasonItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                reportReasonItem.typeface = fontFace
                reportReasonItem.gravity = Gravity.CENTER_VERTICAL
                reportReasonItem.compoundDrawablePadding = drawablePadding
                reportReasonItem.setOnClickListener {
                    viewModel.selectedReportReason = model

                    bind.userEditContainerView.visibility = if (model.requiredTextFiled == 1) View.VISIBLE else View.GONE

                    handleUserReasonList(list)
                }

                bind.userReportListContainerView.addView(reportReasonItem)
            }
        }
    }

    /**
     * A code of 0 means success; any other code keeps the screen open with the current choices, so
     * the user can submit again.
     */
    private fun handleRequestResult(resCode: Int) {
        removeProgressDialog()

        if (resCode == 0) {
            toast("접수가 완료되었어요.")

            // After a block, the blocked id is returned under the same key used to pass it in.
            // Reports set no result, so the caller receives RESULT_CANCELED.
            if (viewModel.currentAction == REVIEW_BLOCK) {
                setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(REVIEW_IDX_EXTRA_KEY, reviewIdx)
                        }
                )
            }

            if (viewModel.currentAction == USER_BLOCK) {
                setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(USER_IDX_EXTRA_KEY, _userIdx)
                        }
                )
            }

            finish()
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * The action codes are stored in viewModel.currentAction and passed to requestReviewReport.
     * NONE also marks a missing id and a missing reason idx.
     */
    companion object {

        const val REVIEW_REPORT = 0
        const val REVIEW_BLOCK = 1
        const val USER_REPORT = 2
        const val USER_BLOCK = 3
        const val NONE = -1

        /**
         * These keys are public so the caller can read the blocked id from the result data.
         */
        const val REVIEW_IDX_EXTRA_KEY = "REVIEW_IDX_EXTRA_KEY"
        const val USER_IDX_EXTRA_KEY = "USER_IDX_EXTRA_KEY"

        private const val WRITER_NAME_EXTRA_KEY = "WRITER_NAME_EXTRA_KEY"

        /**
         * Both launch paths use this request code, so the caller should check it in its result
         * handling.
         */
        const val REQUEST_CODE = 9005

        /**
         * parent is typed Any: only a Fragment or an Activity starts the screen, and any other
         * value does nothing. The Fragment path uses the fragment's own startActivityForResult, so
         * the result is delivered to the fragment. Passing NONE for one id hides that target, and
         * passing NONE for both closes the screen right away.
         */
        fun startActivity(
                parent: Any,
                writerName: String,
                reviewIdx: Int,
                userIdx: Int
        ) {
            if (parent is Fragment) {
                parent.startActivityForResult(
                        parent.requireActivity().intentFor<ReportReviewActivity>(
                                WRITER_NAME_EXTRA_KEY to writerName,
                                REVIEW_IDX_EXTRA_KEY to reviewIdx,
                                USER_IDX_EXTRA_KEY to userIdx
                        ), REQUEST_CODE
                )
            }

            if (parent is Activity) {
                parent.startActivityForResult<ReportReviewActivity>(
                        REQUEST_CODE,
                        WRITER_NAME_EXTRA_KEY to writerName,
                        REVIEW_IDX_EXTRA_KEY to reviewIdx,
                        USER_IDX_EXTRA_KEY to userIdx
                )
            }
        }
    }
}
