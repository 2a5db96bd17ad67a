/*
 * Shows a contract paper for a chosen sitter, takes the parent's drawn signature and passes it on
 * as PNG bytes to one of three payment screens. Input arrives as intent extras written by the
 * companion startActivity and read lazily, with -1, false, 0 or the LORNERA product value as
 * fallbacks. onCreate checks the contract ids, observes the view model's contractPaper and
 * requests either the one-day or the long paper. A progress dialog covers the load until
 * onPageFinished. The next button opens the signature dialog, whose bitmap is compressed, routed
 * by the contract flags and then recycled.
 */
package com.lornera.lornera_android.parents.parents_matching.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.WrapWebChromeClient
import com.lornera.lornera_android.core.ui.sign_view.DrawSignDialogFragment
import com.lornera.lornera_android.databinding.ActivitySelectSitterConfirmBinding
import com.lornera.lornera_android.parents.parents_matching.viewmodel.SelectSitterConfirmViewModel
import com.lornera.lornera_android.parents.sitter_profile.view.SitterInfoActivity
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import com.lornera.lornera_android.utils.WebViewUtils
import org.jetbrains.anko.startActivity
import java.io.ByteArrayOutputStream

class SelectSitterConfirmActivity : BaseActivity<ActivitySelectSitterConfirmBinding>(),
    View.OnClickListener, WrapWebChromeClient.WebViewPageLoadListener {

    private val viewModel: SelectSitterConfirmViewModel by viewModels()

    /**
     * -1 marks a missing extra, both when the key is absent and when extras is null. onCreate
     * closes the screen if this value, contractIdx or contractCandidateIdx is -1.
     */
    private val contractType: Int by lazy {
        intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1
    }

    private val contractIdx: Int by lazy {
        intent.extras?.getInt(CONTRACT_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val contractCandidateIdx: Int by lazy {
        intent.extras?.getInt(CANDIDATE_IDX_EXTRA_KEY, -1) ?: -1
    }

    /**
     * Not checked in onCreate. It is used only when the sitter container is tapped, so a missing
     * extra reaches SitterInfoActivity as -1.
     */
    private val sitterIdx: Int by lazy {
        intent.extras?.getInt(SITTER_IDX_EXTRA_KEY, -1) ?: -1
    }

    private val sitterProfileImage: String? by lazy {
        intent.extras?.getString(PROFILE_URL_EXTRA_KEY, null)
    }

    private val sitterName: String? by lazy {
        intent.extras?.getString(SITTER_NAME_EXTRA_KEY, null)
    }

    /**
     * Checked before isKBContract in handleSendSignBitmap, so if both flags are true the Seoul
     * payment screen is the one opened.
     */
    private val isSeoulContract: Boolean by lazy {
        intent.extras?.getBoolean(IS_SEOUL_CONTRACT_EXTRA_KEY, false) ?: false
    }

    private val isKBContract: Boolean by lazy {
        intent.extras?.getBoolean(IS_KB_CONTRACT_EXTRA_KEY, false) ?: false
    }

    /**
     * Never read on this screen. It is forwarded unchanged to whichever payment screen is opened,
     * and is 0 when absent.
     */
    private val payPerHourPerTier: Int by lazy {
        intent.extras?.getInt(PAY_PER_HOUR_BY_PER_TIER, 0) ?: 0
    }

    /**
     * Falls back to the LORNERA product type when the extra is missing.
     */
    private val productType: Int by lazy {
        // Only the default ContractPaymentActivity route receives this value. The Seoul and KB
        // routes ignore it.
        intent.extras?.getInt(
            PRODUCT_TYPE_EXTRA_KEY,
            ProductInfoModel.ProductType.LORNERA.value
        ) ?: ProductInfoModel.ProductType.LORNERA.value
    }

    override fun inflateBinding(): ActivitySelectSitterConfirmBinding {
        return ActivitySelectSitterConfirmBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // Runs before any observer, web view setup or request. An invalid launch shows a toast,
        // finishes and returns without fetching a paper.
        if (contractType == -1 || contractIdx == -1 || contractCandidateIdx == -1) {
            toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // Registered before the fetch below, so handleContractPaper receives its result. A null
        // paper closes the screen.
        this.viewModel.contractPaper.observe(this) {
            handleContractPaper(it)
        }
        // onPageFinished, from the WebViewPageLoadListener interface this class implements, is the
        // only place that removes the progress dialog shown further down.
        WebViewUtils.initWebView(
            bind.selectSitterConfirmPaper,
            this
        )

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.selectedSitterContainer.setOnClickListener(this)
        bind.selectSitterConfirmNextButton.setOnClickListener(this)

        // Builds the name in bold at size 18, followed by two spaces and a fixed suffix. A null
        // sitterName gives an empty emphasized part, leaving only the suffix.
        bind.selectSitterConfirmSitterName.text = TextStyleBuilder(this)
            .setText("${sitterName ?: ""}  돌봄 선생님")
            .setEmphasizedText(sitterName ?: "")
            .setTextSize(18)
            .setTypeFace(R.font.noto_sans_bold)
            .text

        ImageUtils.setImageIntoView(
            this,
            sitterProfileImage,
            bind.selectSitterConfirmSitterImage
        )

        // Stays up until the web view reports onPageFinished. If the paper comes back null,
        // handleContractPaper finishes the activity without loading a page.
        executeProgressDialog()

        // Contract types 0 and 4 use the one-day contract paper
        when (contractType) {
            // For example, contractType 0 or 4 requests the one-day paper, while any other value
            // that passed the -1 check, such as 1 or 5, requests the long paper.
            0,
            4 -> {
                viewModel.getContractOneDayPaper(contractIdx, contractCandidateIdx)
            }

            else -> {
                viewModel.getContractLongPaper(contractIdx, contractCandidateIdx)
            }
        }
    }

    /**
     * Matches the view id against the two bound views. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.selectedSitterContainer.id -> SitterInfoActivity.startActivity(
                    this,
                    this.sitterIdx
                )

                bind.selectSitterConfirmNextButton.id -> {
                    // A new dialog is created on each tap. Its confirm listener hands the drawn
                    // bitmap, which may be null, to handleSendSignBitmap.
                    val drawSignDialogFragment = DrawSignDialogFragment.newInstance()
                    drawSignDialogFragment.setConfirmListener { sigBitmap ->
                        handleSendSignBitmap(sigBitmap)
                    }
                    drawSignDialogFragment.show(supportFragmentManager, null)
                }
            }
        }
    }

    override fun onPageFinished() {
        removeProgressDialog()
    }

    override fun onPageStarted() {

    }

    /**
     * With a null base URL and a null history URL, the HTML string is rendered directly as utf-8
     * text/html. A null paper shows an error toast and closes the screen.
     */
    private fun handleContractPaper(paper: String?) {
        paper?.let {
            bind.selectSitterConfirmPaper.loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "utf-8",
                null
            )
        } ?: run {
            toast("계약서를 불러오는데 실패하였습니다. 잠시 후 다시 시도해주세요.")
            finish()
        }
    }

    private fun handleSendSignBitmap(sigBitmap: Bitmap?) {
        // A null signature only shows a toast and keeps the screen open, so the parent can press
        // next and sign again.
        if (sigBitmap == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output bytes.
        sigBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

        // Branch order decides the route: Seoul first, then KB, then the default screen. Each
        // branch takes its own copy of the compressed bytes from toByteArray.
        when {
            isSeoulContract -> {
                SeoulContractPaymentActivity.startActivity(
                    context = this@SelectSitterConfirmActivity,
                    contractType = contractType,
                    contractIdx = contractIdx,
                    candidateIdx = contractCandidateIdx,
                    bitmap = stream.toByteArray(),
                    payPerHourPerTier = payPerHourPerTier
                )
            }

            isKBContract -> {
                KBContractPaymentActivity.startActivity(
                    context = this@SelectSitterConfirmActivity,
                    contractType = contractType,
                    contractIdx = contractIdx,
                    candidateIdx = contractCandidateIdx,
                    bitmap = stream.toByteArray(),
                    payPerHourPerTier = payPerHourPerTier
                )
            }

            else -> {
                ContractPaymentActivity.startActivity(
                    context = this@SelectSitterConfirmActivity,
                    contractType = contractType,
                    contractIdx = contractIdx,
                    candidateIdx = contractCandidateIdx,
                    productType = productType,
                    bitmap = stream.toByteArray(),
                    payPerHourPerTier = payPerHourPerTier
                )
            }
        }

        // Runs after the payment screen has been launched with its byte copy. Recycling frees the
        // bitmap's pixels, so the bitmap must not be used after this point.
        stream.close()
        if (sigBitmap.isRecycled.not()) {
            sigBitmap.recycle()
        }
    }

    companion object {

        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"

        private const val CONTRACT_IDX_EXTRA_KEY = "CONTRACT_IDX_EXTRA_KEY"

        private const val CANDIDATE_IDX_EXTRA_KEY = "CANDIDATE_IDX_EXTRA_KEY"

        private const val SITTER_IDX_EXTRA_KEY = "SITTER_IDX_EXTRA_KEY"

        private const val IS_SEOUL_CONTRACT_EXTRA_KEY = "IS_SEOUL_CONTRACT_EXTRA_KEY"

        private const val IS_KB_CONTRACT_EXTRA_KEY = "IS_KB_CONTRACT_EXTRA_KEY"

        private const val PAY_PER_HOUR_BY_PER_TIER = "PAY_PER_HOUR_BY_PER_TIER"

        private const val PROFILE_URL_EXTRA_KEY = "PROFILE_URL_EXTRA_KEY"

        private const val SITTER_NAME_EXTRA_KEY = "SITTER_NAME_EXTRA_KEY"

        private const val PRODUCT_TYPE_EXTRA_KEY = "PRODUCT_TYPE_EXTRA_KEY"

        /**
         * context is typed Any. A Fragment launches through its host activity, an Activity
         * launches directly, and any other type does nothing. Each key here matches one lazy
         * property above, and a null name or profileUrl is stored as null.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int,
            candidateIdx: Int,
            sitterIdx: Int,
            sitterName: String?,
            profileUrl: String?,
            isSeoulContract: Boolean,
            isKBContract: Boolean,
            payPerHourPerTier: Int,
            productType: Int
        ) {
            // Anko's startActivity turns these pairs into intent extras. The ints, strings and
            // booleans are read back with the matching getInt, getString and getBoolean calls.
            val intentExtras = arrayOf(
                Pair(CONTRACT_TYPE_EXTRA_KEY, contractType),
                Pair(CONTRACT_IDX_EXTRA_KEY, contractIdx),
                Pair(CANDIDATE_IDX_EXTRA_KEY, candidateIdx),
                Pair(SITTER_IDX_EXTRA_KEY, sitterIdx),
                Pair(SITTER_NAME_EXTRA_KEY, sitterName),
                Pair(PROFILE_URL_EXTRA_KEY, profileUrl),
                Pair(IS_SEOUL_CONTRACT_EXTRA_KEY, isSeoulContract),
                Pair(IS_KB_CONTRACT_EXTRA_KEY, isKBContract),
                Pair(PAY_PER_HOUR_BY_PER_TIER, payPerHourPerTier),
                Pair(PRODUCT_TYPE_EXTRA_KEY, productType)
            )

            when (context) {
                is Fragment -> {
                    context.requireActivity().startActivity<SelectSitterConfirmActivity>(
                        *intentExtras
                    )
                }

                is Activity -> {
                    context.startActivity<SelectSitterConfirmActivity>(
                        *intentExtras
                    )
                }
            }
        }

    }
}
