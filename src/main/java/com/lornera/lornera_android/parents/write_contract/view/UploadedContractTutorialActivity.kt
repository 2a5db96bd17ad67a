/*
 * Shows a four-page swipeable tutorial after a contract upload. A top sheet above the pager
 * changes its text for each page and slides in again whenever a new page is settled. The next
 * button moves forward one page, and on the last page it opens the main screen with the contract
 * details passed in the launch extras. On creation, the screen may show a push-enable dialog, then
 * runs the in-app review flow, either right away or from the notification setting dialog's
 * callback.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.app.Activity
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
import com.lornera.lornera_android.parents.write_contract.adapter.UploadedContractTutorialAdapter
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import com.google.android.play.core.review.ReviewManagerFactory
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class UploadedContractTutorialActivity : BaseActivity<ActivityShowContractUploadedBinding>(),
    View.OnClickListener,
    WrapViewPager.IndicatorPageChangeListener {

    /**
     * Read lazily from the launch extras. This gives -1 only when the intent has no extras at all;
     * a Bundle that lacks the key returns 0 from getInt.
     */
    private val contractIdx by lazy { intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY) ?: -1 }
    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY) ?: -1 }
    private val isSeoulChildcare by lazy { intent.extras?.getBoolean(IS_SEOUL_CHILDCARE_EXTRA_KEY) ?: false }

    /**
     * The last page reported to onIndicatorPageChange. It decides whether the top sheet animation
     * replays and how alpha is handled during a drag.
     */
    private var previousPosition = 0

    /**
     * Built once and reused on every replay, with deceleration so the sheet eases into place.
     */
    private val slideAnimation by lazy {
        ViewAnimationUtils.getAnimation(this, R.anim.slide_in_down).apply {
            interpolator = DecelerateInterpolator()
        }
    }

    override fun inflateBinding(): ActivityShowContractUploadedBinding {
        return ActivityShowContractUploadedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        if(!CommonUtils.areNotificationsEnabled(this)) {
            PushEnableDialog.newInstance().show(supportFragmentManager, null)
        }

        val imageList = mutableListOf(
            R.drawable.contract_uploaded_tutorial_1,
            R.drawable.contract_uploaded_tutorial_2,
            R.drawable.contract_uploaded_tutorial_3,
            R.drawable.contract_uploaded_tutorial_4
        )
        val viewPager = bind.contractUploadedViewPager
        // The adapter receives a copy of the list, so later changes to imageList do not reach it.
        viewPager.adapter = UploadedContractTutorialAdapter(imageList.toMutableList(), false)
        viewPager.setIndicatorPageChangeListener(this)
        viewPager.setupWithTabLayout(bind.contractUploadedTabLayout)

        bind.contractUploadedNextButton.setOnClickListener(this)
        // The first page has no top sheet text, so the sheet starts hidden there.
        bind.contractUploadedTopSheet.visibility = if (bind.contractUploadedViewPager.currentItem == 0) View.GONE else View.VISIBLE

        // When this check passes, the review request waits until the dialog calls back; otherwise
        // it starts immediately.
        if(CommonUtils.isEnabledNotificationSetting(this)) {
            NotificationSettingDialog.newInstance {
                showInAppReview()
            }.show(supportFragmentManager, null)
        } else {
            showInAppReview()
        }

    }

    override fun onResume() {
        super.onResume()

        // 탑시트가 숨겨진 상태로 돌아왔다면 다시 애니메이션을 보여준다
        if(bind.contractUploadedTopSheet.alpha == 0f) {
            startAnimation()
        }

    }

    override fun onBackPressedCompat() {
        // 첫번째 페이지가 아닌 경우에만 이전 페이지로 이동한다
        val currentItem = bind.contractUploadedViewPager.currentItem
        if(currentItem > 0) {
            bind.contractUploadedViewPager.currentItem = currentItem - 1
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.contractUploadedNextButton.id -> {
                // Index 3 is the last of the four tutorial images. The same 3 in
                // onIndicatorPageChange must change with this if pages are added or removed.
                if(bind.contractUploadedViewPager.currentItem < 3) {
                    bind.contractUploadedViewPager.currentItem += 1
                } else {
                    startMain()
                }
            }
        }
    }

    /**
     * Fades the top sheet while the current page is being dragged. For example, when
     * selectingPosition equals previousPosition, a progress of 0.02 gives an alpha of 1 − 0.5 =
     * 0.5. Above 0.4 the sheet is fully hidden, and a progress of 1 restores it to full alpha.
     */
    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {
        // 이전 위치와 다른 페이지를 선택 중이면 탑시트를 그대로 보여준다
        if(selectingPosition != previousPosition) {
            bind.contractUploadedTopSheet.alpha = 1F
        } else {
            // 스와이프 진행도에 따라 탑시트를 서서히 숨긴다
            if(progress <= 0.4F) {
                bind.contractUploadedTopSheet.alpha = 1F - (25 * progress)
            } else if(progress > 0.4F) {
                bind.contractUploadedTopSheet.alpha = 0F
            }
            if(progress >= 1F) {
                bind.contractUploadedTopSheet.alpha = 1F
            }
        }
    }

    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        // The last page relabels the button, because a click there opens the main screen instead
        // of advancing.
        bind.contractUploadedNextButton.text = if(newIndicatorPosition == 3) getString(R.string.ok) else getString(R.string.next)
        bind.contractUploadedTopSheet.visibility = if(newIndicatorPosition == 0) View.GONE else View.VISIBLE
        // The else branch covers page 3, and also page 0, where the sheet is hidden anyway.
        bind.contractUploadedTopSheetText.text = when(newIndicatorPosition) {
            1 -> "면접 일정이나 궁금한 점에 대해 선생님과 대화해 보세요."
            2 -> "신청 후 결제가 진행돼요. 쿠폰과 적립금을 사용해 보세요."
            else -> "48시간 내에 확인하지 않으면, 지원이 취소돼요! 꼭! 확인해주세요!"
        }
        // Replays the slide only on an actual page change to a page that shows the sheet.
        if(previousPosition != newIndicatorPosition && newIndicatorPosition != 0) {
            startAnimation()
        }
        previousPosition = newIndicatorPosition
    }

    private fun startAnimation() {
        bind.contractUploadedTopSheet.alpha = 1F
        bind.contractUploadedTopSheet.startAnimation(slideAnimation)
    }

    private fun startMain() {
        // clearTop reuses an existing MainActivity below in the stack. The index and type are sent
        // as ints, while the Seoul childcare flag is sent as the string "1" or "0".
        startActivity(intentFor<MainActivity>(
            LinksType.REQUEST_ACTION.actionString to LinksType.PARENTS_WRITTEN_CONTRACT.actionString,
            LinksType.CONTRACT_IDX.actionString to contractIdx,
            LinksType.CONTRACT_TYPE.actionString to contractType,
            LinksType.IS_SEOUL_CHILDCARE.actionString to (if(isSeoulChildcare) "1" else "0")
        ).clearTop())
    }


    /**
     * Launches the review flow only when the request task succeeds. A RuntimeException or
     * SendIntentException thrown while setting it up is caught without any action, so the tutorial
     * carries on.
     */
    private fun showInAppReview() {
        try {
            /** In-app Review **/
            val reviewManager = ReviewManagerFactory.create(this)
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    reviewManager.launchReviewFlow(this, request.result)
                }
            }
        } catch (e: RuntimeException) {

        } catch (e: IntentSender.SendIntentException) {

        }
    }

    companion object {

        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val IS_SEOUL_CHILDCARE_EXTRA_KEY = "IS_SEOUL_CHILDCARE_EXTRA_KEY"

        /**
         * The context is typed as Any. A Fragment starts the screen through its host activity,
         * which requireActivity throws on if the fragment is detached. An Activity starts it
         * directly, and any other type starts nothing.
         */
        fun startActivity(context: Any, contractType: Int, contractIdx: Int, isSeoulChildcare: Boolean) {

            when(context) {
                is Fragment -> context.requireActivity().startActivity<UploadedContractTutorialActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    IS_SEOUL_CHILDCARE_EXTRA_KEY to isSeoulChildcare)
            }

            when(context) {
                is Activity -> context.startActivity<UploadedContractTutorialActivity>(
                    CONTRACT_IDX_EXTRA_KEY to contractIdx,
                    CONTRACT_TYPE_EXTRA_KEY to contractType,
                    IS_SEOUL_CHILDCARE_EXTRA_KEY to isSeoulChildcare)
            }

        }

    }


}
