/*
 * Hosts a multi-step review of a contract's selected sitter. onCreate reads the contract type and
 * index from the launching intent, asks the view model for page info and shows a progress dialog.
 * The contractInfo observer then shows the sitter header and puts the first scoring fragment in
 * the container. Fragments move forward on their own, while onBackPressedCompat and
 * onFragmentChanged decide what back and the toolbar buttons do on each step. The next button
 * submits the review only from WriteReviewCommentFragment, and handleWriteReviewResult returns the
 * outcome to the caller, which started this screen with REQUEST_CODE.
 */
package com.lornera.lornera_android.parents.write_review.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.type.FragmentCallBackType
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityReviewBinding
import com.lornera.lornera_android.parents.write_review.viewmodel.WriteReviewViewModel
import com.lornera.lornera_android.utils.FragmentExtension.clearAll
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragment
import com.lornera.lornera_android.utils.FragmentExtension.previousFragment
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivityForResult

class WriteReviewActivity : BaseActivity<ActivityReviewBinding>(), View.OnClickListener {

    private val viewModel: WriteReviewViewModel by viewModels()

    /**
     * Read lazily from the launching intent, so -1 means the extra or the whole extras bundle was
     * missing; onCreate treats that as an error.
     */
    private val contractType by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    private val contractIdx by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * When false, the user is never offered an exit dialog from the first step; a notice dialog is
     * shown instead, and the close button stays hidden.
     */
    private val canExit by lazy {
        intent.extras?.getBoolean(CAN_EXIT_EXTRA_KEY, false) ?: false
    }

    override fun inflateBinding(): ActivityReviewBinding {
        return ActivityReviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        // Both identifiers are needed by getPageInfo, so an invalid launch shows the error toast
        // and finishes.
        if (contractType == -1 || contractIdx == -1) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }

        // On recreation, any restored fragments are cleared, and the container is filled again by
        // handleContractInfo once contractInfo is delivered.
        if (savedInstanceState != null) {
            clearAll(supportFragmentManager)
        }

        // callFinish only closes the progress dialog opened below or by the next button.
        viewModel.callFinish.observe(this) {
            removeProgressDialog()
        }

        viewModel.contractInfo.observe(this) {
            handleContractInfo(it)
        }

        // A null or empty category list from either source counts as a failed page load and closes
        // the screen.
        viewModel.hashCategoryList.observe(this) {
            handlePageInfo(!it.isNullOrEmpty())
        }

        viewModel.subCategoryList.observe(this) {
            handlePageInfo(!it.isNullOrEmpty())
        }

        viewModel.addReviewResult.observe(this) {
            handleWriteReviewResult(it)
        }

        bind.parentReviewToolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        bind.closeButton.setOnClickListener(this)
        bind.parentsReviewNextButton.setOnClickListener(this)

        executeProgressDialog()
        viewModel.getPageInfo(contractType, contractIdx)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Close asks for confirmation only when canExit is true; otherwise it explains that
            // exit is not allowed.
            bind.closeButton.id -> {
                if (canExit) {
                    val callback = { res: Int ->
                        when (res) {
                            // The dialog reports 0 to confirm, and any other value keeps the
                            // screen open.
                            0 -> finish()
                        }
                    }
                    CheckActionDialogFragment
                        .newInstance("리뷰 작성을 종료할까요?", callback)
                        .show(supportFragmentManager, null)
                } else showNoticeDialog(getString(R.string.write_review_press_backkey))
            }

            bind.parentsReviewNextButton.id -> {
                // The next button acts only on the comment step, and submission needs contractInfo
                // to be loaded.
                if (currentFragment(this, bind.parentReviewMainContainer) is WriteReviewCommentFragment) {
                    viewModel.contractInfo.value?.let {
                        executeProgressDialog()
                        viewModel.addReview(it, true)
                    }
                }
            }
        }
    }

    /**
     * Back does nothing until contractInfo is loaded. On any later step it pops to the previous
     * fragment.
     */
    override fun onBackPressedCompat() {
        viewModel.contractInfo.value?.let {
            val currentFragment = currentFragment(this, bind.parentReviewMainContainer)
            // The first step depends on product type, and housekeeping contracts start with the
            // cleaning score fragment.
            if (it.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                if (currentFragment is WriteReviewCleaningBasicScoreFragment) {
                    if (canExit) {
                        val callback = { res: Int ->
                            when (res) {
                                0 -> finish()
                            }
                        }
                        CheckActionDialogFragment
                            .newInstance("리뷰 작성을 종료할까요?", callback)
                            .show(supportFragmentManager, null)
                    } else showNoticeDialog(getString(R.string.write_review_press_backkey))
                    // Returning here keeps the first step from being popped, which would leave the
                    // container empty.
                    return
                }
            } else {
                if (currentFragment is WriteReviewBasicScoreFragment) {
                    if (canExit) {
                        val callback = { res: Int ->
                            when (res) {
                                0 -> finish()
                            }
                        }
                        CheckActionDialogFragment
                            .newInstance("리뷰 작성을 종료할까요?", callback)
                            .show(supportFragmentManager, null)
                    } else showNoticeDialog(getString(R.string.write_review_press_backkey))
                    return
                }
            }
            // Reached only when the current fragment is not the first step for this product type.
            previousFragment(supportFragmentManager)
        }
    }

    /**
     * A null contractInfo or missing selected sitter is treated like a load failure: error toast,
     * then finish.
     */
    private fun handleContractInfo(contractInfo: ContractInfoModel?) {
        val sitterInfo = contractInfo?.selectedSitterInfo ?: run {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // The profile image is loaded only for a non-empty thumbnail URI; otherwise the layout's
        // default image stays.
        sitterInfo.profileImage?.thumbnailUri?.let { profileImageLink ->
            if (profileImageLink.isNotEmpty()) {
                ImageUtils.setImageIntoView(this, profileImageLink, bind.parentReviewProfileImage)
            }
        }

        val sitterInfoText = "${sitterInfo.name} 선생님의\n" +
                "서비스는 어떠셨나요?"
        // Builds the two-line header, with the question line set in bold at size 24.
        bind.parentReviewSitterInfo.text = TextStyleBuilder(this)
            .setText(sitterInfoText)
            .setEmphasizedText("서비스는 어떠셨나요?")
            .setTypeFace(R.font.noto_sans_bold)
            .setTextSize(24)
            .text

        // This chooses the same first step that onBackPressedCompat and onFragmentChanged check
        // for.
        if (contractInfo.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
            initFragment(
                supportFragmentManager,
                containerView = bind.parentReviewMainContainer,
                WriteReviewCleaningBasicScoreFragment(),
                null
            )
        } else {
            initFragment(
                supportFragmentManager,
                containerView = bind.parentReviewMainContainer,
                WriteReviewBasicScoreFragment(),
                null
            )
        }
    }

    /**
     * Success needs no action, because the fragments read the lists themselves.
     */
    private fun handlePageInfo(isSuccess: Boolean) {
        if (isSuccess) {
            return
        } else {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
        }
    }

    /**
     * The progress dialog is closed before any branch, including the early finish when the sitter
     * is missing.
     */
    private fun handleWriteReviewResult(resCode: Int) {
        removeProgressDialog()
        val sitterInfo = viewModel.contractInfo.value?.selectedSitterInfo ?: run {
            finish()
            return
        }

        // 0 is success, 2 means a review already exists, and any other code shows the error toast
        // but stays open so the user can submit again.
        when (resCode) {
            0 -> {
                val intent = Intent()
                intent.putExtra("sitterName", sitterInfo.name)
                intent.putExtra("profileUrl", sitterInfo.profileImage?.thumbnailUri ?: "")
                // Reports whether the text is long enough to count as written contents: 29
                // characters after trimming gives false and 30 gives true.
                intent.putExtra(
                    "isWriteContents",
                    viewModel.contents.trim().toString().length >= 30
                )

                // The caller receives sitterName, profileUrl (empty when there is no thumbnail)
                // and isWriteContents with RESULT_OK.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            2 -> {
                toast("이미 작성된 리뷰가 있어요.")
                finish()
            }
            else -> toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
        }
    }

    /**
     * Button visibility is updated when a fragment's view is created, so it follows both forward
     * steps and back pops.
     */
    override fun onFragmentChanged(fm: FragmentManager, f: Fragment, event: FragmentCallBackType) {
        super.onFragmentChanged(fm, f, event)

        // Dialog fragments shown over a step are ignored, so they don't change the step's buttons.
        if (f !is BaseDialogFragment<*> && event == FragmentCallBackType.VIEW_CREATED) {
            if (f is WriteReviewCommentFragment) {
                // The comment step swaps the close button for the next button that submits.
                bind.parentsReviewNextButton.visibility = View.VISIBLE
                bind.closeButton.visibility = View.GONE
            } else {
                bind.parentsReviewNextButton.visibility = View.GONE
                viewModel.contractInfo.value?.let {
                    if (it.getContractProductType() == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                        // Close shows only on housekeeping steps after the first one, and only
                        // when exit is allowed.
                        bind.closeButton.visibility = if (f !is WriteReviewCleaningBasicScoreFragment && canExit) {
                            View.VISIBLE
                        } else View.GONE
                    } else {
                        bind.closeButton.visibility = if (f !is WriteReviewBasicScoreFragment && canExit) {
                            View.VISIBLE
                        } else View.GONE
                    }
                }
            }
        }
    }

    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"
        private const val CAN_EXIT_EXTRA_KEY = "CAN_EXIT_EXTRA_KEY"

        /**
         * Used for both Fragment and Activity launches, so callers match results on this code.
         */
        const val REQUEST_CODE = 6000

        /**
         * context is untyped: a Fragment or an Activity starts the screen for a result, and any
         * other type does nothing.
         */
        fun startActivity(
            context: Any,
            contractType: Int, contractIdx: Int,
            canExit: Boolean
        ) {
            if (context is Fragment) {
                // The intent is built from the host activity but started from the fragment, so the
                // result is delivered to the fragment.
                context.startActivityForResult(
                    context.requireActivity().intentFor<WriteReviewActivity>(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                        CONTRACT_IDX_EXTRA_KEY to contractIdx,
                        CAN_EXIT_EXTRA_KEY to canExit
                    ), REQUEST_CODE
                )
            }
            // These literal keys have the same values as the private constants, so both launch
            // paths produce the same extras.
            if (context is Activity) context.startActivityForResult<WriteReviewActivity>(
                REQUEST_CODE,
                "CONTRACT_TYPE_EXTRA_KEY" to contractType,
                "CONTRACT_IDX_EXTRA_KEY" to contractIdx,
                "CAN_EXIT_EXTRA_KEY" to canExit
            )
        }
    }
}
