/*
 * Shows the details of one education course the sitter has applied to and lets them cancel the
 * application, dial support or open in-app chat. A caller opens it through the companion
 * startActivity with a course index, and any result comes back to that caller under REQUEST_CODE.
 * onCreate checks the index, subscribes to two view-model streams, shows a progress dialog and
 * asks the view model to load the course. The loaded EducationDateModel fills the screen in
 * handleEducationAppliedInfo, and a confirmed cancel ends in handleCancelApply, where each handler
 * closes the progress dialog.
 */
package com.lornera.lornera_android.sitter.education.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.EducationDateModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityEducationAppliedInfoBinding
import com.lornera.lornera_android.sitter.education.viewmodel.EducationViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.dordavel.channel.plugin.android.ChannelIO
import org.jetbrains.anko.internals.AnkoInternals

class EducationAppliedInfoActivity
    : BaseActivity<ActivityEducationAppliedInfoBinding>(), View.OnClickListener {

    private val viewModel: EducationViewModel by viewModels()

    // Reads the course index once, on first access; -1 means the launching intent had no extras or
    // no value under the key, and onCreate treats it as an error.
    private val educationIdx: Int by lazy {
        intent.extras?.getInt(EDUCATION_IDX_EXTRA_KEY, -1) ?: -1
    }

    companion object {
        private const val EDUCATION_IDX_EXTRA_KEY = "EDUCATION_IDX_EXTRA_KEY"

        const val REQUEST_CODE = 9007

        /**
         * The result returns to the given Activity or Fragment under REQUEST_CODE, so that
         * caller's onActivityResult can tell when a cancel succeeded; any other context type opens
         * nothing.
         */
        fun startActivity(context: Any?, educationIdx: Int) {
            when (context) {
                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(context, EducationAppliedInfoActivity::class.java,
                        REQUEST_CODE, arrayOf(EDUCATION_IDX_EXTRA_KEY to educationIdx)
                    )
                }

                is Fragment -> {
                    // Goes through the Fragment's own startActivityForResult so the result is
                    // delivered to the Fragment rather than only to its host activity.
                    context.startActivityForResult(
                        AnkoInternals.createIntent(context.requireActivity(), EducationAppliedInfoActivity::class.java,
                            arrayOf(EDUCATION_IDX_EXTRA_KEY to educationIdx)
                        ),
                        REQUEST_CODE
                    )
                }

                else -> return
            }
        }
    }

    override fun inflateBinding(): ActivityEducationAppliedInfoBinding =
        ActivityEducationAppliedInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        //<----------Intent Data---------->
        if (educationIdx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        //<----------Observer---------->
        viewModel.educationAppliedInfo.observe(this) {
            handleEducationAppliedInfo(it)
        }

        viewModel.cancelResult.observe(this) {
            handleCancelApply(it)
        }
        //<----------Toolbar click---------->
        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.cancelButtonView.setOnClickListener(this)
        bind.callButtonView.setOnClickListener(this)
        bind.talkButtonView.setOnClickListener(this)

        // The progress dialog stays open until handleEducationAppliedInfo or handleCancelApply
        // removes it.
        executeProgressDialog()
        viewModel.getEducationAppliedInfo(educationIdx)
    }

    /* <----------ClickListener---------> */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                //CallButton
                bind.callButtonView.id -> {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:07000000000"))
                    startActivity(intent)
                }

                //TalkButton
                bind.talkButtonView.id -> {
                    // If the chat SDK has not finished booting, the user sees a "connecting to
                    // support" toast and the return exits onClick without opening the messenger.
                    if (!ChannelIO.isBooted()) {
                        toast("고객센터에 연결 중이에요.")
                        return
                    }
                    ChannelIO.showMessenger(this)
                }
                //cancelButton 신청 취소하기, 예약 당일 취소 불가
                bind.cancelButtonView.id -> {
                    // Nothing happens until the course has loaded, because value is null before
                    // then and when it has no category info.
                    viewModel.educationAppliedInfo.value?.let { eduDate ->
                        eduDate.categoryInfo?.let { category ->
                            //교육 당일에는 취소 불가
                            if (DateUtils.getDate(eduDate.startDate, "-") ==
                                    DateUtils.getDate(System.currentTimeMillis(), "-")) {
                                showNoticeDialog("교육 당일에는 취소할 수 없어요.")
                                return@let
                            }

                            val dateStr = DateUtils.getDateWithFormat(
                                eduDate.startDate,
                                "yyyy년 M월 d일 (${DateUtils.getDayOfWeek(eduDate.startDate)})")

                            // courseCategory 0 picks the job-training label and any other value
                            // the training-course label; isOffline 1 picks offline and anything
                            // else online. For example, courseCategory 1 and isOffline 0 give the
                            // online training-course label.
                            val categoryStr = when (category.courseCategory == 0) {
                                true -> {
                                    when (category.isOffline == 1) {
                                        true -> "돌봄 선생님 직무교육 오프라인"
                                        false -> "돌봄 선생님 직무교육 온라인"
                                    }
                                }
                                false -> {
                                    when (category.isOffline == 1) {
                                        true -> "돌봄 선생님 양성교육 오프라인"
                                        false -> "돌봄 선생님 양성교육 온라인"
                                    }
                                }
                            }
                            val messageText =
                                "$dateStr\n${categoryStr}\n\n을 취소하실건가요?"
                            // The date and course lines are set in the bold font, and the trailing
                            // question asking whether to cancel keeps the normal style.
                            val spannableText =
                                TextStyleBuilder(this)
                                    .setText(messageText)
                                    .setEmphasizedText("$dateStr\n${categoryStr}")
                                    .setTypeFace(R.font.noto_sans_bold)
                                    .getText()
                            val dialog = CheckActionDialogFragment
                                .newInstance(spannableText) { result ->
                                    when (result) {
                                        // Only result 0 from the confirmation dialog sends the
                                        // cancel request, with a new progress dialog that
                                        // handleCancelApply closes. Any other result just leaves
                                        // the dialog.
                                        0 -> {
                                            executeProgressDialog()
                                            viewModel.cancelEducation(educationIdx)
                                        }

                                        else -> return@newInstance
                                    }
                                }
                            dialog.show(supportFragmentManager, null)
                        }
                    }
                }
            }
        }
    }
    /* <----------Handler---------> */
    //cancel Apply Result Handler
    private fun handleCancelApply(resCode: Int) {
        removeProgressDialog()
        when (resCode) {
            0 -> {
                toast("교육 취소가 완료되었어요.")
                // RESULT_OK lets the launching screen know the application was cancelled.
                setResult(RESULT_OK)
                finish()
            }
            1 -> {
                showNoticeDialog("입금이 완료된 후에는 취소할 수 없어요. 고객센터로 문의해 주세요.")
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }

    //Education Info Handler
    private fun handleEducationAppliedInfo(educationDate: EducationDateModel?) {
        removeProgressDialog()
        val educationApplyInfo = educationDate?.getSitterApplyInfo()
        val category = educationDate?.categoryInfo
        if (educationDate == null || educationApplyInfo == null || category == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        // The header date uses a month-day format followed by the day of the week in parentheses.
        // The time range below comes from DateUtils, built from the apply info's start and end
        // times.
        val dateStr = DateUtils.getDateWithFormat(educationApplyInfo.startDate, "M월 d일") + " (${DateUtils.getDayOfWeek(educationApplyInfo.startDate)})"
        val timeStr = DateUtils.getTime24HourTerm(
                educationApplyInfo.startDate,
                educationApplyInfo.endDate,
                "-"
            ).toString()

        bind.educationTitleView.setText("$dateStr\n$timeStr")

        // isPaidFee 1 shows "payment complete", and any other value shows "awaiting payment". The
        // same test picks the badge colour further down.
        bind.paidFeeText.setText(
            when (educationApplyInfo.isPaidFee == 1) {
                true -> "입금 완료"
                false -> "입금 대기중"
            }
        )

        // Same 0 / 1 test as in onClick, but this title wording has spaces and puts online or
        // offline in parentheses.
        bind.courseTitleView.setText(when (category.isOffline == 1) {
            true -> when (category.courseCategory == 0) {
                true -> {
                    "돌봄 선생님 직무 교육 (오프라인)"
                }
                false -> {
                    "돌봄 선생님 양성 교육 (오프라인)"
                }
            }
            false -> when (category.courseCategory == 0) {
                true -> {
                    "돌봄 선생님 직무 교육 (온라인)"
                }
                false -> {
                    "돌봄 선생님 양성 교육 (온라인)"
                }
            }
        }
        )

        if (category.isOffline == 1) {
            bind.courseTitleView.setTextColor(Color.parseColor("#ffc6c5"))
        }
        else {
            bind.courseTitleView.setTextColor(Color.parseColor("#c3ffd2"))
        }

        // The payment badge and course-title containers are made visible only here, once data has
        // arrived.
        bind.paidFeeContainer.let {
            when (educationApplyInfo.isPaidFee == 1) {
                true -> it.updateBackgroundColor(Color.parseColor("#4fd3cd"))
                false -> it.updateBackgroundColor(Color.parseColor("#ffb43e"))
            }
            it.visibility = View.VISIBLE
        }

        //category - 온라인 (파랑), 오프라인 (초록)
        bind.courseTitleContainerView.let {
            if (category.isOffline == 1) {
                it.updateBackgroundColor(Color.parseColor("#00a595"))
            }
            else {
                it.updateBackgroundColor(Color.parseColor("#327de6"))
            }
            it.visibility = View.VISIBLE

        }

        // Repeats the same-day test from onClick, so on the day of the course the cancel button
        // reads "no same-day cancellation" and turns grey. The click handler still checks again
        // and shows a notice.
        bind.cancelButtonTextView.setText(
            if (DateUtils.getDate(System.currentTimeMillis(), "-") ==
                DateUtils.getDate(educationDate.startDate, "-")) {
                "예약 당일 취소 불가"
            }
            else {
                "신청 취소하기"
            }
        )

        bind.cancelButtonView.let {
            if (DateUtils.getDate(System.currentTimeMillis(), "-") ==
                DateUtils.getDate(educationDate.startDate, "-")) {
                it.updateBackgroundColor(Color.parseColor("#b4b4b4"))
            }
            else {
                it.updateBackgroundColor(Color.parseColor("#ffb43e"))
            }
        }
        //category - online, offline 따라서 text 바꿔줘야함.


        if (category.isOffline == 1) {
            //Offline
            bind.educationMaterialsTitleView.visibility = View.VISIBLE
            bind.educationMaterialsContentsView.visibility = View.VISIBLE
            bind.educationLocationTitleView.setText("교육 장소")
            bind.educationLocationContentsView.setText(educationDate.address)

            // A null educationFee becomes 0.0. The value goes to getAmountWithWon as a Double
            // string, so 12 is passed as "12.0", and the man-won unit and fee note are added after
            // it.
            bind.educationDepositContentsView.setText(
                StringUtils.getAmountWithWon((educationDate.educationFee?.toDouble() ?: 0.0).toString()) + "만원 (교육비)\n" +
                        "우리은행 1000-000-000000 (주)예시상사"
            )

            bind.educationMaterialsContentsView.setText(educationDate.prepareContents)

            // The offline caution text also mentions that attending earns 10,000 won in mileage,
            // which the online text leaves out.
            bind.cautionContentsView.setText(
                "예약제로 진행되기 때문에 당일취소는 환불이 불가능합니다. " +
                        "변동사항이 있을 경우 꼭 교육 전날까지 연락 부탁드립니다.\n" +
                        "교육 수강 시 10,000원은 마일리지로 적립이 되며," +
                        " 앱 내 활동을 통해 연금으로 출금하실 수 있습니다."
            )

            // Ends the method after the offline layout so the online branch's settings never
            // overwrite it.
            return
        }
        else {
            bind.educationMaterialsTitleView.visibility = View.GONE
            bind.educationMaterialsContentsView.visibility = View.GONE
            bind.educationLocationTitleView.setText("교육 전 준비사항")
            bind.educationLocationContentsView.setText(educationDate.prepareContents)

            bind.educationDepositContentsView.setText(
                StringUtils.getAmountWithWon((educationDate.educationFee?.toDouble() ?: 0.0).toString()) + "만원 (실물 수료증 발급 시 15,000원 추가)\n" +
                        "우리은행 1000-000-000000 (주)예시상사"
            )

            bind.cautionContentsView.setText(
                "예약제로 진행되기 때문에 당일취소는 환불이 불가능합니다. " +
                        "변동사항이 있을 경우 꼭 교육 전날까지 연락 부탁드립니다."
            )
        }
    }
}
