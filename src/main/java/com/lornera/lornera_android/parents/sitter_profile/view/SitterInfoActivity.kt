/*
 * Shows a sitter's profile and, when it is opened with a contract, the select, decline and chat
 * actions for that contract. The companion starters write intent extras; the two contract starters
 * share contractParams and start this screen for a result with
 * SITTER_INFO_FOR_PARENTS_REFRESH_CODE. Lazy properties read those extras back, and onCreate asks
 * SitterInfoViewModel for the profile. Three observed values then drive the screen: apiCallFinish
 * fills in the profile, declineResult closes or shows an error, and chatBotOpenStatus opens a chat
 * channel. Each request shows a progress dialog first, and the observer that handles its result
 * removes it.
 */
package com.lornera.lornera_android.parents.sitter_profile.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivitySitterInfoBinding
import com.lornera.lornera_android.parents.contract_info.view.ContractInfoForParentsActivity
import com.lornera.lornera_android.parents.sitter_profile.model.SitterReviewScoreModel
import com.lornera.lornera_android.parents.sitter_profile.viewmodel.SitterInfoViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.SendbirdUtils
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity

/**
 * 돌봄 선생님 프로필. 신청서(contractIdx)와 함께 열리면 선택 / 거절 / 채팅 버튼을 보여주고,
 * 거절하면 RESULT_OK 로 닫혀 호출한 화면이 목록을 다시 불러온다.
 */
class SitterInfoActivity : BaseActivity<ActivitySitterInfoBinding>(), View.OnClickListener {

    /**
     * The starters write these keys and the lazy properties read them, so both sides must keep
     * using the same constants.
     */
    companion object {
        private const val SITTER_IDX_EXTRA_KEY = "SITTER_IDX_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CANDIDATE_IDX_EXTRA_KEY = "CANDIDATE_IDX_EXTRA_KEY"
        private const val IS_CONFIRM_CONTRACT_EXTRA_KEY = "IS_CONFIRM_CONTRACT_EXTRA_KEY"
        private const val IS_FROM_PUSH_EXTRA_KEY = "IS_FROM_PUSH_EXTRA_KEY"
        private const val CHAT_CARD_DATA_EXTRA_KEY = "CHAT_CARD_DATA_EXTRA_KEY"
        private const val IS_SEOUL_SP_QUOTA_EXTRA_KEY = "IS_SEOUL_SP_QUOTA_EXTRA_KEY"
        private const val IS_KB_SP_QUOTA_EXTRA_KEY = "IS_KB_SP_QUOTA_EXTRA_KEY"
        private const val PAY_PER_HOUR_EXTRA_KEY = "PAY_PER_HOUR_EXTRA_KEY"
        private const val CONTRACT_PRODUCT_TYPE_EXTRA_KEY = "CONTRACT_PRODUCT_TYPE_EXTRA_KEY"

        /**
         * 프로필만 보기. Fragment, Activity, Context 외에는 아무것도 하지 않는다.
         */
        fun startActivity(context: Any, sitterIdx: Int) {
            // Only the sitter index is sent, so contractIdx reads -1 and the action buttons stay
            // hidden.
            val params = arrayOf<Pair<String, Any?>>(SITTER_IDX_EXTRA_KEY to sitterIdx)
            when (context) {
                is Fragment -> AnkoInternals.internalStartActivity(context.requireActivity(), SitterInfoActivity::class.java, params)
                is android.content.Context -> AnkoInternals.internalStartActivity(context, SitterInfoActivity::class.java, params)
            }
        }

        /**
         * 신청 관리(매칭 전) 목록에서 여는 경우. 결과는 이 Fragment 로 돌아간다.
         */
        fun startActivity(
            activity: Fragment,
            contractIdx: Int,
            contractType: Int,
            sitterIdx: Int,
            cscidx: Int,
            isConfirmContract: Boolean,
            chatCardData: String?,
            isSeoulSpQuota: Boolean,
            isKBKContract: Boolean,
            payPerHour: Int,
            contractProductType: Int
        ) {
            // Because this is Fragment.startActivityForResult, the result is delivered to that
            // fragment. The confirm flag is appended to the shared extras.
            activity.startActivityForResult(
                AnkoInternals.createIntent(
                    activity.requireActivity(), SitterInfoActivity::class.java,
                    contractParams(contractIdx, contractType, sitterIdx, cscidx, chatCardData, isSeoulSpQuota, isKBKContract, payPerHour, contractProductType) +
                        (IS_CONFIRM_CONTRACT_EXTRA_KEY to isConfirmContract)
                ),
                AppConstnats.SITTER_INFO_FOR_PARENTS_REFRESH_CODE
            )
        }

        /**
         * 지원자 목록에서 여는 경우. 결과는 SITTER_INFO_FOR_PARENTS_REFRESH_CODE 로 돌아간다.
         */
        fun startActivity(
            context: Activity,
            contractIdx: Int,
            contractType: Int,
            sitterIdx: Int,
            cscidx: Int,
            isFromPush: Boolean,
            chatCardData: String?,
            isSeoulSpQuota: Boolean,
            isKbSpQuota: Boolean,
            payPerHour: Int,
            contractProductType: Int
        ) {
            // The push flag is appended to the shared extras, and the result goes to the calling
            // activity.
            AnkoInternals.internalStartActivityForResult(
                context, SitterInfoActivity::class.java, AppConstnats.SITTER_INFO_FOR_PARENTS_REFRESH_CODE,
                contractParams(contractIdx, contractType, sitterIdx, cscidx, chatCardData, isSeoulSpQuota, isKbSpQuota, payPerHour, contractProductType) +
                    (IS_FROM_PUSH_EXTRA_KEY to isFromPush)
            )
        }

        /**
         * Builds the nine extras shared by both contract starters. Each caller adds its own flag
         * with Array.plus, which returns a new array of ten pairs. The fragment starter passes its
         * isKBKContract argument in as isKbSpQuota.
         */
        private fun contractParams(
            contractIdx: Int, contractType: Int, sitterIdx: Int, cscidx: Int, chatCardData: String?,
            isSeoulSpQuota: Boolean, isKbSpQuota: Boolean, payPerHour: Int, contractProductType: Int
        ): Array<Pair<String, Any?>> = arrayOf(
            SITTER_IDX_EXTRA_KEY to sitterIdx,
            CONTRACT_IDX_EXTRA_KEY to contractIdx,
            CONTRACT_TYPE_EXTRA_KEY to contractType,
            CANDIDATE_IDX_EXTRA_KEY to cscidx,
            CHAT_CARD_DATA_EXTRA_KEY to chatCardData,
            IS_SEOUL_SP_QUOTA_EXTRA_KEY to isSeoulSpQuota,
            IS_KB_SP_QUOTA_EXTRA_KEY to isKbSpQuota,
            PAY_PER_HOUR_EXTRA_KEY to payPerHour,
            CONTRACT_PRODUCT_TYPE_EXTRA_KEY to contractProductType
        )
    }

    /**
     * viewModels() scopes the view model to this activity, so a profile that is already loaded
     * stays across recreation; the check before getSitterProfile relies on this.
     */
    private val viewModel: SitterInfoViewModel by viewModels()

    /**
     * If the extra is missing, this is -1 and getSitterProfile is called with -1.
     */
    private val sitterIdx by lazy { intent.getIntExtra(SITTER_IDX_EXTRA_KEY, -1) }
    /** -1 이면 신청서 없이 프로필만 보는 경우 */
    private val contractIdx by lazy { intent.getIntExtra(CONTRACT_IDX_EXTRA_KEY, -1) }
    /**
     * Passed through to the select, decline and chat requests; it defaults to 0.
     */
    private val contractType by lazy { intent.getIntExtra(CONTRACT_TYPE_EXTRA_KEY, 0) }
    /**
     * Candidate index used by select and decline; it is -1 when the profile is opened on its own.
     */
    private val cscidx by lazy { intent.getIntExtra(CANDIDATE_IDX_EXTRA_KEY, -1) }
    /**
     * Null when no card was sent; the chat channel is then created without a card.
     */
    private val chatCardData by lazy { intent.getStringExtra(CHAT_CARD_DATA_EXTRA_KEY) }
    /**
     * Forwarded unchanged to ContractInfoForParentsActivity when the sitter is selected.
     */
    private val payPerHour by lazy { intent.getIntExtra(PAY_PER_HOUR_EXTRA_KEY, 0) }

    override fun inflateBinding(): ActivitySitterInfoBinding = ActivitySitterInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.reviewGoList.setOnClickListener(this)
        bind.cleaningReviewGoList.setOnClickListener(this)
        bind.select.setOnClickListener(this)
        bind.decline.setOnClickListener(this)
        bind.chat.setOnClickListener(this)
        // A contractIdx of -1 means there is no contract, so the select, decline and chat buttons
        // are hidden.
        bind.buttonContainer.visibility = if (contractIdx == -1) View.GONE else View.VISIBLE

        // The emitted value is only a signal. The profile and review score are read from the view
        // model, and a null profile is handled in handleProfile.
        viewModel.apiCallFinish.observe(this) { handleProfile(viewModel.sitterInfo.value, viewModel.reviewScore.value) }
        viewModel.declineResult.observe(this) { resCode ->
            removeProgressDialog()
            // Only a result code of 0 closes the screen with RESULT_OK, so the caller can reload;
            // any other code keeps the screen open.
            if (resCode == 0) {
                setResult(RESULT_OK)
                finish()
            } else {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
        // The emitted value is split into the result code and whether a chat with this sitter
        // already exists. A code of 0 is passed on as true.
        viewModel.chatBotOpenStatus.observe(this) { (resCode, isChatAlreadyLogged) ->
            removeProgressDialog()
            // Without an email no channel is created, but the progress dialog has already been
            // removed.
            val email = viewModel.sitterInfo.value?.email ?: return@observe
            // 이미 대화한 적이 있으면 신청서 카드를 다시 보내지 않는다.
            SendbirdUtils.createChannel(this, userId, email, resCode == 0, if (isChatAlreadyLogged) null else chatCardData)
        }

        // The profile is fetched only when the view model holds none yet, so a recreated activity
        // does not request it again.
        if (viewModel.sitterInfo.value == null) {
            executeProgressDialog()
            viewModel.getSitterProfile(sitterIdx)
        }
    }

    override fun onClick(v: View?) {
        // Taps that arrive before the profile has loaded are ignored, since every action needs
        // sitterInfo.
        val sitterInfo = viewModel.sitterInfo.value ?: return
        when (v?.id) {
            bind.reviewGoList.id -> startActivity<SitterReviewListActivity>(
                AppConstnats.CONTRACT_SITTER_IDX_EXTRA_KEY to sitterIdx,
                AppConstnats.CONTRACT_SITTER_NAME_EXTRA_KEY to sitterInfo.name,
                AppConstnats.CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY to sitterInfo.reviewCount
            )
            bind.cleaningReviewGoList.id -> startActivity<SitterCleaningReviewListActivity>(
                AppConstnats.CONTRACT_SITTER_IDX_EXTRA_KEY to sitterIdx,
                AppConstnats.CONTRACT_SITTER_NAME_EXTRA_KEY to sitterInfo.name,
                AppConstnats.CONTRACT_SITTER_REVIEW_COUNT_EXTRA_KEY to sitterInfo.cleaningReviewCount
            )
            // A null nationality falls back to 1. The thumbnail is taken from the first profile
            // image, or is null when there are no images.
            bind.select.id -> ContractInfoForParentsActivity.startActivity(
                this, contractIdx, contractType, cscidx, sitterInfo.nationality ?: 1, sitterIdx,
                sitterInfo.name, sitterInfo.profileImage?.firstOrNull()?.image?.thumbnailUri, payPerHour
            )
            bind.decline.id -> CheckActionDialogFragment.newInstance("${sitterInfo.name} 선생님의 지원을 거절할까요?") {
                // Only a dialog answer of 0 sends the decline request; any other answer just
                // closes the dialog.
                if (it == 0) {
                    executeProgressDialog()
                    viewModel.declineSitter(contractType, contractIdx, cscidx)
                }
            }.show(supportFragmentManager, null)
            bind.chat.id -> {
                executeProgressDialog()
                // Its result comes back through chatBotOpenStatus, which removes this progress
                // dialog.
                viewModel.checkChatBotOpen(contractType, contractIdx, sitterIdx, userIdx)
            }
        }
    }

    /**
     * Runs on each apiCallFinish emission and removes the progress dialog shown before the fetch.
     */
    private fun handleProfile(sitterInfo: SitterInfoModel?, reviewScore: SitterReviewScoreModel?) {
        removeProgressDialog()
        // A null profile is treated as a withdrawn sitter: a toast is shown and the screen closes.
        if (sitterInfo == null) {
            toast("탈퇴한 돌봄선생님 프로필은 열람할 수 없어요.")
            finish()
            return
        }

        bind.name.text = "${sitterInfo.name} 선생님"
        bind.address.text = sitterInfo.address
        // isSitterPremium can be null; null is treated the same as false.
        bind.premiumBadge.visibility = if (sitterInfo.isSitterPremium == true) View.VISIBLE else View.GONE
        ImageUtils.setImageIntoView(this, sitterInfo.profileImage?.firstOrNull()?.image?.thumbnailUri, bind.profileImage)

        // The review-score total is used when present; otherwise the sitter's own count is shown.
        // For example, a null reviewScore and a reviewCount of 3 show "3개".
        bind.reviewInfoCount.text = "${reviewScore?.totalReviewBabyCareCount ?: sitterInfo.reviewCount}개"
        bind.reviewScore.setScore(reviewScore?.subCategoryList)
        // The link's visibility follows sitterInfo.reviewCount, not the review-score total shown
        // above.
        bind.reviewGoList.visibility = if (sitterInfo.reviewCount > 0) View.VISIBLE else View.GONE
        bind.cleaningReviewInfoCount.text = "${reviewScore?.totalReviewCleaningCount ?: sitterInfo.cleaningReviewCount}개"
        bind.cleaningReviewPoints.text = sitterInfo.cleaningPoints
        bind.cleaningReviewGoList.visibility = if (sitterInfo.cleaningReviewCount > 0) View.VISIBLE else View.GONE
    }
}
