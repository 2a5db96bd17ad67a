/*
 * Shows a three-page image walkthrough for a written contract, then opens MainActivity with the
 * contract index and type this screen was launched with. launch puts both values into the intent
 * extras, and the lazy properties read them back. The pager, its tab indicator and the next button
 * stay in step through onIndicatorPageChange and onClick, and both treat index 2 as the last page.
 * On creation the screen may also prompt about notifications, and it asks Play for an in-app
 * review.
 */
package com.lornera.lornera_android.parents.write_contract.foreigner_gasa

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.ui.NotificationSettingDialog
import com.lornera.lornera_android.core.ui.PushEnableDialog
import com.lornera.lornera_android.core.ui.WrapViewPager
import com.lornera.lornera_android.databinding.ActivityForeignerGasaContractTutorialBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivity

class ForeignerGasaContractTutorialActivity : BaseActivity<ActivityForeignerGasaContractTutorialBinding>(), View.OnClickListener, WrapViewPager.IndicatorPageChangeListener {

    /**
     * Falls back to -1 only when the intent has no extras at all. If extras exist but the key is
     * missing, Bundle.getInt returns 0.
     */
    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CIDX_EXTRA_KEY) ?: -1
    }
    /**
     * Uses the same fallback rule as contractIdx, read from the type key.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(TYPE_EXTRA_KEY) ?: -1
    }

    override fun inflateBinding(): ActivityForeignerGasaContractTutorialBinding =
        ActivityForeignerGasaContractTutorialBinding.inflate(layoutInflater)

    companion object {

        private const val CIDX_EXTRA_KEY = "CIDX_EXTRA_KEY"
        private const val TYPE_EXTRA_KEY = "TYPE_EXTRA_KEY"

        // Takes Any so that both fragments and activities can call it. Fragment and Activity are
        // checked separately, and any other object starts nothing.
        fun launch(context: Any, cidx: Int, type: Int) {
            if (context is Fragment) {
                context.startActivity<ForeignerGasaContractTutorialActivity>(
                    CIDX_EXTRA_KEY to cidx,
                    TYPE_EXTRA_KEY to type
                )
            }
            if (context is Activity) {
                context.startActivity<ForeignerGasaContractTutorialActivity>(
                    CIDX_EXTRA_KEY to cidx,
                    TYPE_EXTRA_KEY to type
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // This prompt appears when CommonUtils reports that notifications are off for this app.
        if (!CommonUtils.areNotificationsEnabled(this)) {
            PushEnableDialog.newInstance().show(supportFragmentManager, null)
        }

        // The list order sets the page order. onClick and onIndicatorPageChange assume exactly
        // three entries, with index 2 as the last page.
        val contractUploadedImages = mutableListOf(
            R.drawable.foreigner_contract_uploaded_tutorial_1,
            R.drawable.foreigner_contract_uploaded_tutorial_2,
            R.drawable.foreigner_contract_uploaded_tutorial_3
        )

        bind.contractUploadedViewPager.apply {
            // Passes a copy of the list and false for isInfinite, so paging stops at the first and
            // last image.
            adapter = UploadedForeignerGasaContractTutorialAdapter(contractUploadedImages.toMutableList(), false)
            setIndicatorPageChangeListener(this@ForeignerGasaContractTutorialActivity)
            setupWithTabLayout(bind.contractUploadedTabLayout)
        }

        bind.contractUploadedNextButton.setOnClickListener(this)

        // When the settings dialog is shown, the review request waits for its callback; otherwise
        // the request runs at once.
        if (CommonUtils.isEnabledNotificationSetting(this)) {
            NotificationSettingDialog.newInstance{ showInAppReview() }.show(supportFragmentManager, null)
        } else {
            showInAppReview()
        }
    }

    /**
     * Steps the pager back one page. On page 0 nothing happens, so the back action does not leave
     * this screen from the first page.
     */
    override fun onBackPressedCompat() {
        if (bind.contractUploadedViewPager.currentItem > 0) {
            bind.contractUploadedViewPager.apply {
                currentItem -= 1
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.contractUploadedNextButton.id -> {

                // Pages 0 and 1 advance by one. On page 2 the same button leaves through
                // startMain.
                if (bind.contractUploadedViewPager.currentItem < 2) {
                    bind.contractUploadedViewPager.apply {
                        currentItem += 1
                    }
                    return
                }

                startMain()
            }
        }
    }

    /**
     * On page 2 the button reads OK, which matches onClick, where that page starts MainActivity.
     */
    override fun onIndicatorPageChange(newIndicatorPosition: Int) {
        bind.contractUploadedNextButton.text =
            if (newIndicatorPosition == 2) getString(R.string.ok) else getString(R.string.next)
    }

    override fun onIndicatorProgress(selectingPosition: Int, progress: Float) {}

    /**
     * IS_SEOUL_CHILDCARE is sent as the string "0", not as an Int. With FLAG_ACTIVITY_CLEAR_TOP,
     * if MainActivity is already in the task, every activity above it, including this one, is
     * cleared.
     */
    private fun startMain() {
        val args = arrayOf(
            LinksType.REQUEST_ACTION.actionString to LinksType.PARENTS_WRITTEN_CONTRACT.actionString,
            LinksType.CONTRACT_IDX.actionString to contractIdx,
            LinksType.CONTRACT_TYPE.actionString to contractType,
            LinksType.IS_SEOUL_CHILDCARE.actionString to "0"
        )
        val startIntent = AnkoInternals.createIntent(this, MainActivity::class.java, args).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(startIntent)
    }

    /**
     * Requests review info and launches the review flow only when that request succeeds. A failed
     * request is ignored, and exceptions thrown while setting it up are caught and dropped.
     */
    private fun showInAppReview() {
        val reviewManager: ReviewManager
        val task: Task<ReviewInfo>
        try {
            reviewManager = ReviewManagerFactory.create(this)
            task = reviewManager.requestReviewFlow()
            task.addOnCompleteListener{ request: Task<ReviewInfo> ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    reviewManager.launchReviewFlow(this, reviewInfo)
                }
            }
        } catch (e: RuntimeException) {
        } catch (e: IntentSender.SendIntentException) {
        }
    }
}
