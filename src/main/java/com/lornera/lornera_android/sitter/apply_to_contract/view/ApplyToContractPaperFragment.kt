/*
 * Shows a contract paper as HTML in a WebView, collects the sitter's signature when the product
 * needs one, confirms a payment password and then submits the application. onViewCreated checks
 * the arguments, loads the paper and starts observing the apply result. The next button either
 * opens a signature dialog, whose bitmap is stored in the activity-scoped view model before the
 * password screen starts, or goes straight to the password screen. A successful password result
 * builds the optional sign image and calls applyContract. handleApplyResult then moves to the
 * finish screen or shows an error, and sendApplyLog records stage numbers 2 to 6 along the way.
 */
package com.lornera.lornera_android.sitter.apply_to_contract.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.common.payment_password.view.PaymentPasswordActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.sign_view.DrawSignDialogFragment
import com.lornera.lornera_android.databinding.FragmentApplyToContratPaperBinding
import com.lornera.lornera_android.sitter.apply_to_contract.viewmodel.ApplyToContractViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.ImageUtils
import org.jetbrains.anko.intentFor
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment

class ApplyToContractPaperFragment : BaseFragment<FragmentApplyToContratPaperBinding>(),
    View.OnClickListener {

    /**
     * Argument keys are private, so newInstance is the only place that fills them and the lazy
     * getters below are the only readers.
     */
    companion object {
        private const val CIDX_BUNDLE_KEY = "CIDX_BUNDLE_KEY"
        private const val CONTRACT_TYPE_BUNDLE_KEY = "CONTRACT_TYPE_BUNDLE_KEY"
        private const val CONTRACT_PAPER_BUNDLE_KEY = "CONTRACT_PAPER_BUNDLE_KEY"

        fun newInstance(cidx: Int, contractType: Int, paper: String): ApplyToContractPaperFragment {
            return ApplyToContractPaperFragment().apply {
                arguments = bundleOf(
                    CIDX_BUNDLE_KEY to cidx,
                    CONTRACT_TYPE_BUNDLE_KEY to contractType,
                    CONTRACT_PAPER_BUNDLE_KEY to paper
                )
            }
        }
    }

    override fun inflateBinding(): FragmentApplyToContratPaperBinding = FragmentApplyToContratPaperBinding.inflate(layoutInflater)

    /**
     * The view model is scoped to the activity, so contractInfo, contractPaper and signImage are
     * shared with the host and survive while the signature dialog and password activity are shown.
     */
    private val viewModel: ApplyToContractViewModel by activityViewModels()

    /**
     * Missing arguments fall back to "" or -1, which the check in onViewCreated treats as invalid.
     */
    private val contractPaper: String by lazy {
        arguments?.getString(CONTRACT_PAPER_BUNDLE_KEY, "") ?: ""
    }

    private val cidx: Int by lazy {
        arguments?.getInt(CIDX_BUNDLE_KEY, -1) ?: -1
    }

    private val contractType: Int by lazy {
        arguments?.getInt(CONTRACT_TYPE_BUNDLE_KEY, -1) ?: -1
    }

    /**
     * Makes handleDrawingSign send its stage-4 log at most once per fragment instance, however
     * many stroke callbacks arrive.
     */
    private var isSendDrawingState = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater and container parameters are unused; the view is the root of the existing
        // bind property.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three arguments must be present: a blank paper or a cidx or contractType of -1 shows
        // the error toast and finishes the host activity.
        if (
            contractPaper.isEmpty().not()
            && cidx != -1
            && contractType != -1
        ) {
            // When this fragment is the first on the stack there is nothing to close back to, so
            // the close button is hidden and gets no listener.
            if (FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager)) {
                bind.closeButton.visibility = View.GONE
            } else {
                bind.closeButton.visibility = View.VISIBLE
                bind.closeButton.setOnClickListener(this)
            }

            viewModel.sendApplyLog(cidx, contractType, 2)
            // The observer is tied to viewLifecycleOwner, so results only reach handleApplyResult
            // while the view exists.
            viewModel.applyResult.observe(viewLifecycleOwner) { handleApplyResult(it) }
            bind.nextButton.setOnClickListener(this)
            bind.toolbar.setNavigationOnClickListener {
                parentBaseActivity?.onBackPressedCompat()
            }

            // The progress dialog opened here is removed only by the page-finished callback below,
            // so that callback is registered before loading starts.
            executeProgressDialog()
            bind.applyContractConfirmPaper.setOnPageFinished { _, _ ->
                removeProgressDialog()
            }
            // The HTML comes from the shared view model's contractPaper, not the paper argument,
            // and a null value loads an empty page.
            bind.applyContractConfirmPaper.loadDataWithBaseURL(
                null,
                viewModel.contractPaper.value ?: "",
                "text/html",
                "utf-8",
                null,
            )
        } else {
            toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            parentBaseActivity?.finish()
            return
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    // The host activity is finished only when the dialog reports index 0; any
                    // other index leaves the user on this screen.
                    CheckActionDialogFragment
                        .newInstance(
                            notice = "\uc2e0\uccad\uc11c \uc9c0\uc6d0\uc744 \uc885\ub8cc\ud560\uae4c\uc694?",
                            completion = { index ->
                                if (index == 0) {
                                    parentBaseActivity?.finish()
                                }
                            }
                        ).show(
                            parentFragmentManager, null
                        )
                }

                bind.nextButton.id -> {
                    // If contractInfo has not been loaded, the click does nothing.
                    viewModel.contractInfo.value?.let { contract ->
                        val isGovernmentHouseworkProductCode =
                            contract.productInfoModel?.firstOrNull()?.isGovernmentHouseworkProduct
                        // Only an isGovernmentHouseworkProduct value of 1 skips the signature. For
                        // example, an empty productInfoModel gives firstOrNull() = null, so the
                        // code is null and the signature dialog opens.
                        if (
                            isGovernmentHouseworkProductCode == null
                            || isGovernmentHouseworkProductCode != 1
                        ) {
                            DrawSignDialogFragment.newInstance().apply {
                                // Confirming the dialog stores the bitmap and starts the password
                                // check, and each drawing callback may log stage 4 once.
                                setConfirmListener { handleSendSignBitmap(it) }
                                setDrawingListener { x, y -> handleDrawingSign(x, y) }
                                show(
                                    this@ApplyToContractPaperFragment.parentFragmentManager,
                                    null
                                )
                            }
                            viewModel.sendApplyLog(
                                cidx,
                                contractType,
                                3
                            )
                        } else {
                            // This branch needs no signature, so the password screen starts
                            // directly and signImage stays untouched.
                            startActivityForResult(
                                requireActivity().intentFor<PaymentPasswordActivity>(
                                    "PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHECK
                                ),
                                AppConstnats.PASSWORD_CHECK_CODE
                            )
                            viewModel.sendApplyLog(
                                cidx,
                                contractType,
                                5
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed password screens do nothing, so the user can press next again.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AppConstnats.PASSWORD_CHECK_CODE -> {
                    viewModel.contractInfo.value?.let { contract ->
                        val isGovernmentHouseworkProductCode =
                            contract.productInfoModel?.firstOrNull()?.isGovernmentHouseworkProduct
                        // Repeats the product check from onClick: products that need a signature
                        // cannot go on unless handleSendSignBitmap has stored one, so a missing
                        // signImage only shows the error toast.
                        if (
                            (isGovernmentHouseworkProductCode != null && isGovernmentHouseworkProductCode == 1).not()
                            && viewModel.signImage == null
                        ) {
                            toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
                            return
                        } else {
                            // Government housework products are applied without a sign image
                            val signImage = if (
                                isGovernmentHouseworkProductCode == null
                                || isGovernmentHouseworkProductCode != 1
                            ) {
                                // The guard above ensures signImage is set whenever this branch
                                // runs, so the non-null assertion holds here. The bitmap is sent
                                // as a multipart part named sign_image.
                                ImageUtils.toMultipartBody(
                                    viewModel.signImage!!,
                                    requireContext(),
                                    "sign_image"
                                )
                            } else {
                                null
                            }
                            // Shows the progress dialog just before applyContract; the outcome
                            // arrives through the applyResult observer, which calls
                            // handleApplyResult.
                            executeProgressDialog(true)
                            viewModel.applyContract(cidx, contractType, signImage)
                        }
                    }
                }
            }
        }
    }

    private fun handleSendSignBitmap(bitmap: Bitmap?) {
        // A null bitmap from the dialog stops the flow before the password screen, so signImage
        // keeps any earlier value.
        if (bitmap == null) {
            toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            return
        }
        // Must be stored before the password activity starts, because onActivityResult reads
        // signImage after returning.
        viewModel.signImage = bitmap

        startActivityForResult(
            requireActivity().intentFor<PaymentPasswordActivity>(
                "PASSWORD_EXTRA_KEY" to AppConstnats.PASSWORD_CHECK
            ),
            AppConstnats.PASSWORD_CHECK_CODE
        )
        // Logs stage 5 here, as the direct password branch in onClick does, so both paths record
        // it once the password screen starts.
        viewModel.sendApplyLog(cidx, contractType, 5)
    }

    private fun handleDrawingSign(x: Float, y: Float) {
        if (isSendDrawingState) return

        isSendDrawingState = true
        viewModel.sendApplyLog(
            cidx,
            contractType,
            4
        )
    }

    private fun handleApplyResult(resCode: Int?) {
        // A null result code is ignored, so an empty or reset value in applyResult shows nothing.
        if (resCode == null) return

        when (resCode) {
            // Code 0 logs stage 6 and replaces this fragment with the finish screen for the same
            // cidx and contractType.
            0 -> {
                viewModel.sendApplyLog(cidx, contractType, 6)
                parentFragmentManager.changeFragment(
                    this,
                    ApplyToContractFinishFragment.newInstance(cidx, contractType),
                    false
                )
            }

            // Code 100 shows a notice dialog with its own message, and any other code shows the
            // same toast used for the other errors in this file.
            100 -> {
                showNoticeDialog("\uc774 \uc2e0\uccad\uc11c\uc5d0\uc11c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694.\n\uace0\uac1d\uc13c\ud130\uc5d0\uc11c \ud655\uc778 \ud6c4\n\uc5f0\ub77d\uc744 \ub4dc\ub9ac\ub3c4\ub85d \ud560\uac8c\uc694.")
            }

            else -> {
                toast("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574 \uc8fc\uc138\uc694.")
            }
        }
    }
}
