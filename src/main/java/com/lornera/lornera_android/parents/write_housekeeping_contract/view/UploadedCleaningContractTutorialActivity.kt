/*
 * Shows a three-page image tutorial after a cleaning contract is uploaded, then opens MainActivity
 * with the contract's index and type. The next button and back press move the pager by one page.
 * The pager reports each page change to onIndicatorPageChange, which sets the button label and
 * shows and animates the top sheet on page 1. On creation the screen may show a push-enable
 * dialog. It then either shows a notification-setting dialog whose callback asks for an in-app
 * review, or asks for the review directly.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.ui.NotificationSettingDialog
import com.lornera.lornera_android.core.ui.PushEnableDialog
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.databinding.ActivityShowContractUploadedBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.adapter.UploadedCleaningContractTutorialAdapter
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.google.android.play.core.review.ReviewManagerFactory
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity

class UploadedCleaningContractTutorialActivity :
    BaseActivity<ActivityShowContractUploadedBinding>(),
    View.OnClickListener,
    WrapViewPager.IndicatorPageChangeListener {
    /**
     * Built once on first use and shared by every startAnimation call, so the top sheet always
     * slides in with the same decelerating animation.
     */
    private val slideAnimation by lazy {
        ViewAnimationUtils.getAnimation(this, R.anim.slide_in_down).apply {
            interpolator = DecelerateInterpolator()
        }
    }

    /**
     * Only a missing extras bundle gives -1; a bundle without this key gives 0, because
     * Bundle.getInt defaults to 0.
     */
    private val contractIdx by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY) ?: -1
    }

    private val contractType by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY) ?: -1
    }

    override fun inflateBinding(): ActivityShowContractUploadedBinding =
        ActivityShowContractUploadedBinding.inflate(
            layoutInflater,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // 알림 권한 요청
        if (!CommonUtils.areNotificationsEnabled(this)) {
            val dialog =
                PushEnableDialog.newInstance()
            dialog.show(supportFragmentManager, null)
        }
        val items =
            mutableListOf(
                R.drawable.cleaning_contract_uploaded_tutorial_1,
                R.drawable.cleaning_contract_uploaded_tutorial_2,
                R.drawable.cleaning_contract_uploaded_tutorial_3,
            )
        with(bind.contractUploadedViewPager) {
            // The adapter gets a copy of the three drawables, so page indices run from 0 to 2. The
            // bounds in onClick and onIndicatorPageChange assume that count.
            adapter = UploadedCleaningContractTutorialAdapter(items.toMutableList(), false)
            // Without this registration onIndicatorPageChange never runs, and the button label and
            // top sheet stay as set here.
            setIndicatorPageChangeListener(this@UploadedCleaningContractTutorialActivity)
            setupWithTabLayout(bind.contractUploadedTabLayout)
        }
        with(bind.contractUploadedNextButton) {
            setOnClickListener(this@UploadedCleaningContractTutorialActivity)
        }
        with(bind.contractUploadedTopSheet) {
            visibility =
                when (bind.contractUploadedViewPager.currentItem) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
        }

        // When this check is true, the review request waits for the dialog's callback. Otherwise
        // it starts at once, so the review never runs alongside this dialog.
        if (CommonUtils.isEnabledNotificationSetting(this)) {
            val dialog =
                NotificationSettingDialog.newInstance {
                    showInAppReview()
                }
            dialog.show(supportFragmentManager, null)
        } else {
            showInAppReview()
        }
    }

    override fun onResume() {
        super.onResume()
        // startAnimation sets alpha to 1.0, so the slide plays on resume only while the sheet's
        // alpha is still 0, and later resumes skip it.
        if (bind.contractUploadedTopSheet.alpha == 0.0f) {
            startAnimation()
        }
    }

    /**
     * On page 0 this override does nothing, so back press neither moves the pager nor leaves the
     * screen.
     */
    override fun onBackPressedCompat() {
        // 이전 화살표면 지금 페이지 -1
        if (bind.contractUploadedViewPager.currentItem > 0) {
            bind.contractUploadedViewPager.currentItem =
                bind.contractUploadedViewPager.currentItem - 1
        }
    }

    // 다음 버튼 눌렀니? 현재 페이지 +1
    // 페이지 마지막이니? 메인으로 이동
    override fun onClick(v: View?) {
        if (v != null && v.id == bind.contractUploadedNextButton.id) {
            // Index 2 is the last of the three pages. Pressing next on pages 0 and 1 advances, and
            // pressing it on page 2 leaves for MainActivity.
            if (bind.contractUploadedViewPager.currentItem < 2) {
                bind.contractUploadedViewPager.currentItem =
                    bind.contractUploadedViewPager.currentItem + 1
            } else {
                startMain()
            }
        }
    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        // newIndicatorPosition == 1 이면 상단 시트 띄우고, 2이면 완료 텍스트 붙이고
        with(bind.contractUploadedNextButton) {
            text =
                when (newIndicatorPosition) {
                    // Only the last page shows the ok label; pages 0 and 1 show next.
                    2 -> getString(R.string.ok)
                    else -> getString(R.string.next)
                }
        }

        with(bind.contractUploadedTopSheet) {
            visibility =
                when (newIndicatorPosition) {
                    1 -> View.VISIBLE
                    else -> View.GONE
                }
        }
        bind.contractUploadedTopSheetText.text =
            "결제 시, 쿠폰과 적립금을 사용해보세요.\n돌플 머니를 충전해서 사용할 수도 있어요."
        // The animation replays every time page 1 is reached, including when going back from page
        // 2.
        if (newIndicatorPosition == 1) {
            startAnimation()
        }
    }

    /**
     * Scroll progress is not used; this screen reacts only to settled page changes.
     */
    override fun onIndicatorProgress(
        selectingPosition: Int,
        progress: Float,
    ) {
    }

    private fun startAnimation() {
        with(bind.contractUploadedTopSheet) {
            alpha = 1.0f
            startAnimation(slideAnimation)
        }
    }

    private fun startMain() {
        // Passes the request action, the index and type read from this screen's extras, and a
        // fixed 0 for the childcare flag to MainActivity.
        val intent =
            AnkoInternals.createIntent(
                this,
                MainActivity::class.java,
                arrayOf(
                    LinksType.REQUEST_ACTION.actionString to LinksType.PARENTS_WRITTEN_CONTRACT.actionString,
                    LinksType.CONTRACT_IDX.actionString to contractIdx,
                    LinksType.CONTRACT_TYPE.actionString to contractType,
                    LinksType.IS_SEOUL_CHILDCARE.actionString to 0,
                ),
            )
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it, this
        // tutorial included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun showInAppReview() {
        try {
            val manager = ReviewManagerFactory.create(this)
            // A failed request is ignored, so the user simply sees no review prompt.
            manager.requestReviewFlow().addOnCompleteListener { request ->
                when {
                    request.isSuccessful -> {
                        val reviewInfo = request.result
                        manager.launchReviewFlow(this, reviewInfo)
                    }
                }
            }
        } catch (_: RuntimeException) {
        } catch (_: IntentSender.SendIntentException) {
        }
    }

    companion object {
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"

        /**
         * Only a Fragment, through its host activity, or an Activity starts the screen; any other
         * context does nothing. The extras use the keys read by the lazy fields above. The type
         * comes before the index here, while the extras list the index first.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
        ) {
            when (context) {
                is Fragment ->
                    context.requireActivity().startActivity<UploadedCleaningContractTutorialActivity>(
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                    )

                is Activity ->
                    context.startActivity<UploadedCleaningContractTutorialActivity>(
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                    )
            }
        }
    }
}
