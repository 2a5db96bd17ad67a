/*
 * Shows a parent the review state of a submitted pre-application and lets them change or cancel
 * it. onViewCreated attaches the observers and click listeners and then calls getPageInfo, which
 * shows a progress dialog and asks the view model for the detail record. Each statusDetail
 * emission goes to handleStatusDetail, which fills the status banner, family type, one row per
 * document group and the expected-usage schedule. Each document row gets its state from
 * getDocumentStatus, which folds the statuses of the matching documents into one code, and
 * setDocumentStatus turns that code into text, color, icon and visibility. Tapping a document row
 * opens an edit screen. Tapping a type row asks for confirmation and cancels the application with
 * mode 1, and the cancelResult observer then reports the outcome and closes the screen.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.PreApplicationStatusDetailInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.FragmentPreApplicationStatusDetailBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationStatusDetailViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.TextStyleBuilder

/**
 * Implements View.OnClickListener itself, so a single onClick dispatches by view id for every row
 * registered in onViewCreated.
 */
class PreApplicationStatusDetailFragment :
    BaseFragment<FragmentPreApplicationStatusDetailBinding>(),
    View.OnClickListener {
    /**
     * Obtained with viewModels(), so it is scoped to this fragment and the loaded detail is kept
     * across configuration changes for as long as the fragment exists.
     */
    private val viewModel: PreApplicationStatusDetailViewModel by viewModels()

    override fun inflateBinding(): FragmentPreApplicationStatusDetailBinding = FragmentPreApplicationStatusDetailBinding.inflate(layoutInflater)


    /**
     * Ignores the supplied inflater and container and returns the root of bind, so the view is not
     * attached to container here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bind.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they are removed with the view and attached
        // again when it is recreated. They must exist before getPageInfo runs at the end of this
        // method.
        viewModel.statusDetail.observe(viewLifecycleOwner) { handleStatusDetail(it) }
        viewModel.cancelResult.observe(viewLifecycleOwner) {
            // The progress dialog opened before cancelPreApplication is removed whatever the
            // outcome. A first value of 0 counts as success.
            removeProgressDialog()
            if (it.first == 0) {
                toast("신청이 취소되었어요.")
            } else {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
            // `second` carries the mode given to `cancelPreApplication`. Mode 1 (type change)
            // restarts the application flow before this screen closes when the cancel succeeded;
            // mode 0 (plain cancel) only closes it.
            if (it.second == 1 && it.first == 0) {
                PreApplicationActivity.startActivity(this, 0, true)
            }
            // The host activity is finished after a failed cancel as well as a successful one, so
            // the user never stays on a screen whose data may be stale.
            parentBaseActivity?.finish()
        }
        // The back arrow goes to the previous entry in parentFragmentManager, or closes the
        // activity when FragmentExtension decides there is none.
        bind.toolbar.setNavigationOnClickListener { FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity) }
        bind.parentsType.setOnClickListener(this)
        bind.idcardAndFamilyRelationDoc.setOnClickListener(this)
        bind.incomeType.setOnClickListener(this)
        bind.incomeFirstDoc.setOnClickListener(this)
        bind.incomeSecondDoc.setOnClickListener(this)
        bind.pregnantDoc.setOnClickListener(this)
        bind.singleParentDoc.setOnClickListener(this)
        bind.expectedPeriod.setOnClickListener(this)
        bind.expectedDayOfWeek.setOnClickListener(this)
        bind.expectedTime.setOnClickListener(this)
        bind.btnCancel.setOnClickListener(this)
        // Runs last, so every listener and observer above is already attached when the first
        // result arrives.
        getPageInfo()
    }

    /**
     * Every load opens a progress dialog. handleStatusDetail closes it on the next statusDetail
     * emission, including a null one.
     */
    private fun getPageInfo() {
        executeProgressDialog()
        viewModel.getPageInfo()
    }

    override fun onClick(v: View?) {
        // A null view cannot be matched to any id, so the handler returns without doing anything.
        v ?: return
        when (v.id) {
            bind.btnCancel.id -> {
                // 신청취소
                CheckActionDialogFragment
                    .newInstance("외국인 가사관리사 서비스 신청을 취소하시겠습니까?") {
                        // Only a dialog result of 0 goes ahead. Mode 0 tells the cancelResult
                        // observer to close this screen without restarting the flow.
                        if (it == 0) {
                            executeProgressDialog()
                            viewModel.cancelPreApplication(0)
                        }
                    }.show(parentFragmentManager, null)
            }
            // The parent type cannot be edited in place. Confirming cancels with mode 1, so the
            // observer restarts the application after a successful cancel. Taps before the first
            // load do nothing.
            bind.parentsType.id ->
                if (viewModel.statusDetail.value != null) {
                    CheckActionDialogFragment
                        .newInstance("유형을 변경하시려면\n서류를 처음부터 다시 제출해야 합니다.\n변경하시겠습니까?") {
                            if (it == 0) {
                                executeProgressDialog()
                                viewModel.cancelPreApplication(1)
                            }
                        }.show(parentFragmentManager, null)
                }

            // Each document row passes PreApplicationModifyActivity a code and the loaded detail.
            // The codes are 1 for this row, 2 for pregnantDoc, 3 and 4 for the two income rows and
            // 5 for singleParentDoc. Taps before the first load do nothing.
            bind.idcardAndFamilyRelationDoc.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationModifyActivity.startActivity(this, 1, statusDetail)
                }

            // Uses the same confirm-and-cancel path as parentsType with mode 1, because changing
            // the work type also means resubmitting every document.
            bind.incomeType.id -> {
                if (viewModel.statusDetail.value != null) {
                    CheckActionDialogFragment
                        .newInstance("근무 형태를 변경하시려면\n서류를 처음부터 다시 제출해야 합니다.\n변경하시겠습니까?") {
                            if (it == 0) {
                                executeProgressDialog()
                                viewModel.cancelPreApplication(1)
                            }
                        }.show(parentFragmentManager, null)
                }
            }


            bind.incomeFirstDoc.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationModifyActivity.startActivity(this, 3, statusDetail)
                }

            bind.incomeSecondDoc.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationModifyActivity.startActivity(this, 4, statusDetail)
                }

            bind.pregnantDoc.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationModifyActivity.startActivity(this, 2, statusDetail)
                }

            bind.singleParentDoc.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationModifyActivity.startActivity(this, 5, statusDetail)
                }

            // All three expected-usage rows open the same screen with the whole detail, whichever
            // of them was tapped.
            bind.expectedPeriod.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationExpectedInfoActivity.launch(this, statusDetail)
                }

            bind.expectedDayOfWeek.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationExpectedInfoActivity.launch(this, statusDetail)
                }

            bind.expectedTime.id ->
                viewModel.statusDetail.value?.let { statusDetail ->
                    PreApplicationExpectedInfoActivity.launch(this, statusDetail)
                }
        }
    }

    /**
     * Runs on every statusDetail emission, including reloads, so it resets each text and
     * visibility it manages. A null value shows an error toast and leaves the views as they were.
     */
    private fun handleStatusDetail(statusDetailRes: PreApplicationStatusDetailInfo?) {
        removeProgressDialog()
        if (statusDetailRes == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }
        // Status 1 gives the blue in-review banner and 3 the purple completed banner. Any other
        // value, including an unknown code, gives the red modification-needed banner.
        bind.helper.text =
            when (statusDetailRes.status) {
                1 -> {
                    TextStyleBuilder(
                        requireContext()
                    ).setText("서류를 심사하고 있습니다.\n최종 선발 결과는 문자로 안내드립니다.")
                        .setEmphasizedText("심사")
                        .setEmphasizedCount(1)
                        .setTypeFace(R.font.noto_sans_bold)
                        .setTextColor("#357ce5")
                        .text
                }

                3 -> {
                    TextStyleBuilder(
                        requireContext()
                    ).setText("신청이 완료됐습니다.\n최종 선발 결과는 문자로 안내드립니다.")
                        .setEmphasizedText("완료")
                        .setEmphasizedCount(1)
                        .setTypeFace(R.font.noto_sans_bold)
                        .setTextColor("#c734ff")
                        .text
                }

                else -> {
                    TextStyleBuilder(
                        requireContext()
                    ).setText("서류 수정이 필요합니다. \n반려사유를 확인하고 수정해주시기 바랍니다.\n최종 선발 결과는 문자로 안내드립니다.")
                        .setEmphasizedText("서류 수정")
                        .setEmphasizedCount(1)
                        .setTypeFace(R.font.noto_sans_bold)
                        .setTextColor("#f02a2a")
                        .text
                }
            }
        // The single-parent row below reads index 3 with subject 0 and work type 0, and it is
        // hidden when no such document exists.
        bind.helper.visibility = View.VISIBLE

        // 한부모 서류
        setDocumentStatus(
            statusDetailRes,
            bind.singleParentDoc,
            bind.singpleParentText,
            0,
            0,
            3
        )
        // 주민등록등본 / 가족관계증명서 서류
        if (statusDetailRes.findDocs(0, 0, 2).isNotEmpty()) {
            // When any document with index 2 exists, the row combines indexes 1 and 2, so a
            // rejection of either shows as needing modification. Otherwise the row checks only
            // index 1, and the title names only the first document.
            setDocumentStatus(
                statusDetailRes,
                bind.idcardAndFamilyRelationDoc,
                bind.idcardAndFamilyRelationDocText,
                0,
                0,
                1,
                2
            )
            bind.idcardAndFamilyRelationTitle.text = "주민등록등본&가족관계증명서"
        } else {
            setDocumentStatus(
                statusDetailRes,
                bind.idcardAndFamilyRelationDoc,
                bind.idcardAndFamilyRelationDocText,
                0,
                0,
                1
            )
            bind.idcardAndFamilyRelationTitle.text = "주민등록등본"
        }

        // 부모 가정
        when (statusDetailRes.category) {
            // Categories 1, 2 and 3 also show the index-8 row. Category 4 only sets the label, and
            // any other value sets nothing, so pregnantDoc and the income rows are not touched in
            // those cases.
            1 -> {
                bind.parentsTypeText.text = "한부모"
                setDocumentStatus(statusDetailRes, bind.pregnantDoc, bind.pregnantText, 0, 0, 8)
            }

            2 -> {
                bind.parentsTypeText.text = "맞벌이"
                // subCategory picks the subject and work type that each income row reads. Value 1
                // reads subjects 1 and 2 with work type 1 and indexes 4, 5 and 6. Value 2 reads
                // subject 0 with work type 1 and then 2. Value 3 reads subjects 1 and 2 with work
                // type 2 and indexes 7, 5 and 6. Any other value leaves the income titles and rows
                // unset.
                when (statusDetailRes.subCategory) {
                    1 -> {
                        bind.incomeTypeText.text = "부부 둘 다 임직원"
                        bind.incomeFirstTitle.text = "(본인)재직 증명서&자격득실확인서"
                        bind.incomeSecondTitle.text = "(배우자)재직 증명서&자격득실확인서"
                        setDocumentStatus(
                            statusDetailRes,
                            bind.incomeFirstDoc,
                            bind.incomeFirstText,
                            1,
                            1,
                            4, 5, 6
                        )
                        setDocumentStatus(
                            statusDetailRes,
                            bind.incomeSecondDoc,
                            bind.incomeSecondText,
                            2,
                            1,
                            4, 5, 6
                        )
                    }

                    2 -> {
                        bind.incomeTypeText.text = "한 명은 임직원, 다른 한 명은 대표"
                        bind.incomeFirstTitle.text = "재직 증명서&자격득실확인서"
                        bind.incomeSecondTitle.text = "사업자등록증명원&자격득실확인서"
                        setDocumentStatus(
                            statusDetailRes,
                            bind.incomeFirstDoc,
                            bind.incomeFirstText,
                            0,
                            1,
                            4, 5, 6
                        )
                        setDocumentStatus(
                            statusDetailRes,
                            bind.incomeSecondDoc,
                            bind.incomeSecondText,
                            0,
                            2,
                            7, 5, 6
                        )
                    }

                    3 -> {
                        bind.incomeTypeText.text = "부부 둘 다 대표"
                        bind.incomeFirstTitle.text = "(본인)사업자등록증명원&자격득실확인서"
                        bind.incomeSecondTitle.text = "(배우자)사업자등록증명원&자격득실확인서"
                        setDocumentStatus(
                            statusDetailRes,
                            bind.incomeFirstDoc,
                            bind.incomeFirstText,
                            1,
                            2,
                            7, 5, 6
                        )
                        setDocumentStatus(
                            statusDetailRes,
                            bind.incomeSecondDoc,
                            bind.incomeSecondText,
                            2,
                            2,
                            7, 5, 6
                        )
                    }
                }
                // Shown for category 2 whatever the subCategory, even when no branch above filled
                // its text.
                bind.incomeType.visibility = View.VISIBLE
                setDocumentStatus(statusDetailRes, bind.pregnantDoc, bind.pregnantText, 0, 0, 8)
            }

            3 -> {
                bind.parentsTypeText.text = "임산부"
                setDocumentStatus(statusDetailRes, bind.pregnantDoc, bind.pregnantText, 0, 0, 8)
            }

            4 -> {
                bind.parentsTypeText.text = "12세 이하 자녀를 둔 가정"
            }
        }
        // Shown for every category, but for an unknown category its label keeps whatever text it
        // already had.
        bind.parentsType.visibility = View.VISIBLE

        // 기대 이용 정보
        bind.expectedPeriodText.text = "${statusDetailRes.expectedUsageMonth}개월"
        // Maps dayOfWeek 0 to 7 so it sorts after every other day. For example, days [0, 1, 3]
        // sort to [1, 3, 0]. sortedBy is stable, so entries with the same day keep their order.
        val timeTableSorted = statusDetailRes.timetable?.sortedBy {
            if (it.dayOfWeek == 0) 7 else it.dayOfWeek
        }

        // A null timetable shows the fallback text, but an empty one gives an empty string. The
        // time text below treats both cases as missing.
        bind.expectedDayOfWeekText.text =
            timeTableSorted?.joinToString(", ") {
                DateUtils.getDayOfWeekFromTimeTable(it.dayOfWeek)
            } ?: "정보 없음"
        bind.expectedTimeText.text =
            if (timeTableSorted.isNullOrEmpty()) {
                "정보 없음"
            } else {
                // Days whose slot lists format to the same text share a group. groupBy keeps the
                // order in which keys first appear, so the groups follow the sorted day order. For
                // example, days 1 and 3 with identical slots and day 5 with different slots give
                // two segments joined by " / ", with days 1 and 3 first.
                val groupedTimes =
                    timeTableSorted.groupBy {
                        // Here the inner it is a slot of that day. A day with no slots produces an
                        // empty key, so all such days group together.
                        it.slots.joinToString(", ") {
                            DateUtils.getTime12HourTermFromTimeTable(
                                it.startTime,
                                it.endTime
                            )
                        }
                    }
                groupedTimes.map { (times, daysList) ->
                    "${daysList.joinToString(", ") {
                        DateUtils.getDayOfWeekFromTimeTable(it.dayOfWeek)
                    }} - $times"
                }.joinToString(" / ")
            }
        // The three expected-usage rows are always shown once a detail has loaded, even when they
        // only hold fallback text.
        bind.expectedPeriod.visibility = View.VISIBLE
        bind.expectedDayOfWeek.visibility = View.VISIBLE
        bind.expectedTime.visibility = View.VISIBLE
    }

    /**
     * Renders one document row from the code that getDocumentStatus returns. docIdxEx is forwarded
     * with the spread operator, so the same index list reaches findDocs. Because views are reused
     * across reloads, every branch sets both visibility and text, so no state from an earlier load
     * survives.
     */
    private fun setDocumentStatus(
        statusDetail: PreApplicationStatusDetailInfo,
        documentLayout: View,
        currentTextView: VectorDrawableTextView,
        docSubject: Int,
        docWorkType: Int,
        vararg docIdxEx: Int
    ) {
        when (getDocumentStatus(statusDetail, docSubject, docWorkType, *docIdxEx)) {
            0 -> {
                // 해당하는 문서 서류를 제출하지 않은 경우
                if (docIdxEx.contains(8)) {
                    // 임산부 문서이고, 지금 상태는 해당하지 않은 경우 -> 임산부가 아니에요.
                    currentTextView.text = "임산부가 아니에요"
                    currentTextView.setTextColor(Color.parseColor("#21252a"))
                    // Passes 0 in every position, while the other branches pass an icon resource
                    // as the first argument.
                    currentTextView.setDrawable(0, 0, 0, 0)
                    documentLayout.visibility = View.VISIBLE
                } else {
                    // 고를수 없는 서류 레이아웃은 GONE
                    documentLayout.visibility = View.GONE
                }
            }

            1 -> {
                // 심사중
                currentTextView.text = "심사중"
                currentTextView.setTextColor(Color.parseColor("#357ce5"))
                currentTextView.setDrawable(R.drawable.ic_pre_application_detail_under_review, 0, 0, 0)
                documentLayout.visibility = View.VISIBLE
            }

            2 -> {
                // 수정요청
                currentTextView.text = "수정필요"
                currentTextView.setTextColor(Color.parseColor("#f02a2a"))
                currentTextView.setDrawable(R.drawable.ic_pre_application_detail_modification_require, 0, 0, 0)
                documentLayout.visibility = View.VISIBLE
            }

            3 -> {
                // 승인됨
                currentTextView.text = "인증됨"
                currentTextView.setTextColor(Color.parseColor("#0aa64d"))
                currentTextView.setDrawable(R.drawable.ic_pre_application_detail_accepted, 0, 0, 0)
                documentLayout.visibility = View.VISIBLE
            }

            else -> {
                // Reached for code 4: the documents exist, none is rejected or in review, and not
                // all are approved. For example, statuses [3, 0] land here.
                currentTextView.text = "제출완료"
                currentTextView.setTextColor(Color.parseColor("#ff7834"))
                currentTextView.setDrawable(R.drawable.ic_pre_application_detail_applied, 0, 0, 0)
                documentLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The codes returned here match the when branches in setDocumentStatus, so adding a new code
     * means adding a branch there. Any unmatched code falls into its submitted branch.
     */
    private fun getDocumentStatus(
        statusDetail: PreApplicationStatusDetailInfo,
        docSubject: Int,
        docWorkType: Int,
        vararg docIdxEx: Int
    ): Int {
        val targetDocs =
            statusDetail.findDocs(
                docSubject,
                docWorkType,
                *docIdxEx
            )
        // Precedence is: any rejection (2) wins, then approved (3) only if every document is 3,
        // then in review (1). For example, statuses [1,3,2] give 2, [3,3] give 3, and [3,1] give
        // 1. Documents with no 1, 2 or uniform 3 give 4, which shows the row as submitted. An
        // empty list gives 0, which hides the row.
        return if (targetDocs.isEmpty()) {
            0
        } else if (targetDocs.any { doc -> doc.status == 2 }) {
            2
        } else if (targetDocs.all { doc -> doc.status == 3 }) {
            3
        } else if (targetDocs.any { doc -> doc.status == 1 }) {
            1
        } else {
            4
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with PreApplicationModifyActivity's request code reloads the page. Any
        // other result, including a cancelled edit, keeps the data already shown.
        if (resultCode == Activity.RESULT_OK && requestCode == PreApplicationModifyActivity.REQUEST_CODE) {
            // 서류수정된 정보가 있으면 새로운 정보 가져옴
            getPageInfo()
        }
    }
}
