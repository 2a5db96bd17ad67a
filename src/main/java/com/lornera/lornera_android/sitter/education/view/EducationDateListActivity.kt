/*
 * Shows the education dates of one category as a list of inflated rows and lets the sitter apply
 * for one of them. The caller passes the category index, an offline flag and a type as extras.
 * onCreate checks the index, observes the view model's date list and apply result, then requests
 * the list behind a progress dialog. Each list emission rebuilds every row and removes the dialog.
 * A confirmed application goes to viewModel.applyEducation, and handleApplyResult reloads the list
 * and opens EducationAppliedInfoActivity.
 */
package com.lornera.lornera_android.sitter.education.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityEducationDateListBinding
import com.lornera.lornera_android.databinding.ViewEducationListItemBinding
import com.lornera.lornera_android.sitter.education.viewmodel.EducationViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class EducationDateListActivity : BaseActivity<ActivityEducationDateListBinding>(), View.OnClickListener {

    companion object {
        /**
         * The caller's onActivityResult compares against this code to recognise a result from this
         * screen.
         */
        const val REQUEST_CODE = 9012

        private const val EDUCATION_CATEGORY_IDX_EXTRA_KEY = "EDUCATION_CATEGORY_IDX_EXTRA_KEY"
        private const val IS_OFFLINE_EXTRA_KEY = "IS_OFFLINE_EXTRA_KEY"
        private const val EDUCATION_TYPE_EXTRA_KEY = "EDUCATION_TYPE_EXTRA_KEY"

        /**
         * Because context is Any?, a null context, or one that is neither a Fragment nor an
         * Activity, starts nothing. The Fragment branch builds the intent from the host activity
         * but starts it from the fragment, so the fragment itself receives the result.
         */
        fun startActivity(
            context: Any?, educationCategoryIdx: Int, isOffline: Boolean, type: Int
        ) {
            if (context != null) {
                if (context is Fragment) {
                    val fragment = context

                    fragment.startActivityForResult(
                        fragment.requireActivity()
                            .intentFor<EducationDateListActivity>(
                                EDUCATION_CATEGORY_IDX_EXTRA_KEY to educationCategoryIdx,
                                IS_OFFLINE_EXTRA_KEY to isOffline,
                                EDUCATION_TYPE_EXTRA_KEY to type
                            ), REQUEST_CODE
                    )
                }

                if (context is Activity) {
                    context.startActivityForResult<EducationDateListActivity>(
                        REQUEST_CODE, EDUCATION_CATEGORY_IDX_EXTRA_KEY to educationCategoryIdx,
                        IS_OFFLINE_EXTRA_KEY to isOffline,
                        EDUCATION_TYPE_EXTRA_KEY to type
                    )
                }
            }
        }
    }

    private val viewModel by viewModels<EducationViewModel>()

    /**
     * A missing extras bundle or key gives -1, which onCreate treats as invalid and finishes on.
     */
    private val educationCategoryIdx: Int by lazy { intent.extras?.getInt(EDUCATION_CATEGORY_IDX_EXTRA_KEY, -1) ?: -1 }

    /**
     * A missing type gives -1, which falls into the "else" branches of the title and subtitle
     * choices.
     */
    private val educationType: Int by lazy { intent.extras?.getInt(EDUCATION_TYPE_EXTRA_KEY, -1) ?: -1 }

    private val isOffline: Boolean by lazy { intent.extras?.getBoolean(IS_OFFLINE_EXTRA_KEY, false) ?: false }

    override fun inflateBinding(): ActivityEducationDateListBinding
            = ActivityEducationDateListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // This is checked before observers are attached and before any request, so the view model
        // is never asked for category -1.
        if (educationCategoryIdx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        viewModel.educationDateList.observe(this, ::handleEducationCategory)
        // The emitted value is destructured into a result code and the index of the education that
        // was applied for.
        viewModel.applyResult.observe(this, { (resCode, educationIdx) ->
            handleApplyResult(resCode = resCode, educationIdx = educationIdx)
        })

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Type 1 picks one pair of titles and any other value picks the other pair. The offline
        // flag then chooses the second line.
        bind.educationTitleView.text = if (educationType == 1) {
            if (isOffline) "돌봄 선생님 양성 교육\n오프라인" else "돌봄 선생님 양성 교육\n온라인"
        } else {
            if (isOffline) "돌봄 선생님 직무 교육\n오프라인" else "돌봄 선생님 직무 교육\n온라인"
        }

        bind.educationSubTitleView.text = if (educationType == 1) {
            "기본적인 이론과 지식, 돌봄플러스 이용방법, 규정, 매칭꿀팁 등"
        } else {
            "돌봄플러스 이용방법, 규정, 매칭꿀팁 등"
        }

        // The dialog stays up until handleEducationCategory removes it on the next list emission.
        executeProgressDialog()
        viewModel.getEducationDateList(educationCategoryIdx = educationCategoryIdx)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is acted on; cancelled or other results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                EducationAppliedInfoActivity.REQUEST_CODE -> {
                    // Passes RESULT_OK up so that this screen's own caller also sees that
                    // something changed.
                    setResult(Activity.RESULT_OK)
                    executeProgressDialog()
                    viewModel.getEducationDateList(educationCategoryIdx = educationCategoryIdx)
                }
            }
        }
    }

    /**
     * A null list and an empty list are handled the same way: the empty-state text is shown.
     */
    private fun handleEducationCategory(educationDateList: Array<EducationDateModel>?) {
        removeProgressDialog()

        // All rows are removed first, so a reload replaces the old rows instead of appending to
        // them.
        bind.educationListView.removeAllViews()

        if (educationDateList.isNullOrEmpty()) {
            bind.educationListView.isVisible = false
            bind.notExistTextView.isVisible = true
            return
        }

        // Converts 16dp to pixels. For example, a density of 2.0 gives 32 px. It is used as the
        // top gap between rows.
        val horizontalMargin = (resources.displayMetrics.density * 16f).toInt()
        educationDateList.forEachIndexed { i, educationDate ->
            ViewEducationListItemBinding.inflate(layoutInflater).run {
                rootContainer.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The first row has no top margin, so the gap appears only between rows.
                    if (i != 0) setMargins(0, horizontalMargin, 0, 0)
                }

                rootContainer.setOnClickListener {

                    // Click handling has a fixed priority. An applied date opens its info screen.
                    // Otherwise, any applied date in the list blocks a new application. Otherwise,
                    // an open date shows a confirmation and a closed date shows a notice.
                    if (educationDate.isSitterApply) {
                        EducationAppliedInfoActivity.startActivity(this@EducationDateListActivity,
                            educationDate.idx)
                        return@setOnClickListener
                    }

                    // This loop scans the whole list, not just this row, so once any date is
                    // applied for, the other dates cannot be applied for from here.
                    for (it in educationDateList)
                        if (it.isSitterApply) {
                            showNoticeDialog("이미 교육을 신청하셨어요!")
                            return@setOnClickListener
                        }

                    if (educationDate.isApplyAvailable) {
                        val dateStr = DateUtils.getDateWithFormat(educationDate.startDate,
                            "yyyy년 M월 d일 (${DateUtils.getDayOfWeek(educationDate.startDate)})")
                        val preText = if (educationType == 0) {
                            if (isOffline) "돌봄 선생님 직무교육 오프라인" else "돌봄 선생님 직무교육 온라인"
                        } else {
                            if (isOffline) "돌봄 선생님 양성교육 오프라인" else "돌봄 선생님 양성교육 온라인"
                        }

                        // The notice joins two styled segments. The first is the date and course
                        // in bold. The second is a bold red paragraph about booking order and
                        // payment.
                        CheckActionDialogFragment.newInstance(
                            notice = TextUtils.concat(
                                TextStyleBuilder(this@EducationDateListActivity).setText("$dateStr\n$preText\n\n을 신청하실건가요?")
                                    .setEmphasizedText("$dateStr\n$preText")
                                    .setTypeFace(R.font.noto_sans_bold)
                                    .getText(),
                                TextStyleBuilder(this@EducationDateListActivity).setText(
                                    "\n\n돌봄플러스 교육은 선착순 예약제로 진행됩니다.\n" +
                                            "신청 후 입금 하지 않으신 경우 입금 순서에 따라 사전 마감될 수 있습니다."
                                ).setEmphasizedText(
                                    "돌봄플러스 교육은 선착순 예약제로 진행됩니다.\n" +
                                            "신청 후 입금 하지 않으신 경우 입금 순서에 따라 사전 마감될 수 있습니다."
                                )
                                    .setTypeFace(R.font.noto_sans_bold)
                                    .setTextColor("#f02a2a")
                                    .getText()
                            ),
                            completion = { resultCode ->
                                if (resultCode == 0) {
                                    // Only result code 0 from the dialog starts the application;
                                    // any other code closes it without a request.
                                    executeProgressDialog()
                                    viewModel.applyEducation(educationIdx = educationDate.idx)
                                }
                            }
                        ).show(supportFragmentManager, null)
                    } else {
                        showNoticeDialog("이미 마감된 교육이에요!")
                    }
                }

                // The weekday is appended in parentheses after the formatted date, for example "…
                // (day)".
                titleView.text = "${DateUtils.getDateWithFormat(educationDate.startDate, "yyyy년 M월 d일")}" +
                        " (${DateUtils.getDayOfWeek(educationDate.startDate)})"
                // The colour has alpha 0x80, so closed dates are drawn semi-transparent.
                if (!educationDate.isApplyAvailable)
                    titleView.setTextColor(Color.parseColor("#805a5b6b"))

                // The time range is built from the start and end dates with "-" as the separator.
                descriptionView.text = DateUtils.getTime24HourTerm(educationDate.startDate, educationDate.endDate, "-")
                if (!educationDate.isApplyAvailable)
                    descriptionView.setTextColor(Color.parseColor("#805a5b6b"))

                // The applied state is checked first, so an applied date that is also closed shows
                // the applied label, not the closed one.
                statusView.run {
                    if (educationDate.isSitterApply) {
                        text = "신청완료"
                        setTextColor(Color.parseColor("#8d00af"))
                        isVisible = true
                    } else if (!educationDate.isApplyAvailable) {
                        text = "마감"
                        setTextColor(Color.parseColor("#f02a2a"))
                        isVisible = true
                    } else isVisible = false
                }

                // Rows are added in list order, so the index i used for margins matches the
                // position on screen.
                bind.educationListView.addView(root)
            }
        }
        // Visibility is switched only after all rows are added; the empty case returns earlier.
        bind.educationListView.isVisible = true
        bind.notExistTextView.isVisible = false
    }

    private fun handleApplyResult(resCode: Int, educationIdx: Int) {

        // Codes 0 and 1 keep the progress dialog because a reload follows immediately and removes
        // it when the list arrives.
        if (resCode != 0 && resCode != 1) removeProgressDialog()

        when (resCode) {
            0, 1 -> {
                toast("교육 신청이 완료되었어요.")
                // RESULT_OK is set so the caller that started this screen knows an application was
                // made.
                setResult(Activity.RESULT_OK)
                executeProgressDialog()
                viewModel.getEducationDateList(educationCategoryIdx = educationCategoryIdx)
                // When the info screen later returns RESULT_OK, onActivityResult reloads the list
                // once more.
                EducationAppliedInfoActivity.startActivity(this, educationIdx)
            }
            3 -> {
                toast("이미 다른 교육에 신청이 되어있어요.")
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    override fun onClick(v: View) {

    }
}
