package com.lornera.lornera_android.parents.contract_info.view

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.CleaningServiceManualInfo
import com.lornera.lornera_android.core.model.UnavailableMessage
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.NoticeDialogFragment
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding
import com.lornera.lornera_android.parents.apply_list.view.ContractApplicantInfoActivity
import com.lornera.lornera_android.parents.payment_card_new.model.PaymentCardModel
import com.lornera.lornera_android.parents.payment_card_new.view.PaymentCardListActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.HouseKeepingCleaningManualDialog
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.CommonUtils.dp
import org.jetbrains.anko.internals.AnkoInternals

class ContractInfoForParentsActivity : BaseActivity<ActivityContractInfoForParentsBinding>(R.layout.activity_contract_info_for_parents), View.OnClickListener, PaymentCardSelectorListener {


    companion object {
        /**
         * Any other context type, or null, starts nothing. Both branches use request code 9009, so
         * the caller's onActivityResult must check that code.
         */
        fun startActivity(context: Any?, contractIdx: Int, contractType: Int, flags: Int) {
            context?.let {
                val params = arrayOf(
                    Pair("CONTRACT_IDX_EXTRA_KEY", contractIdx),
                    Pair("CONTRACT_TYPE_EXTRA_KEY", contractType),
                    Pair("CONTRACT_FLAG_EXTRA_KEY", flags)
                )
                // A Fragment starts the activity itself so the result is delivered to that
                // fragment rather than only to its host activity.
                when (context) {
                    is Fragment -> context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            ContractInfoForParentsActivity::class.java,
                            params
                        ),
                        9009
                    )
                    is Activity -> AnkoInternals.internalStartActivityForResult(
                        context,
                        ContractInfoForParentsActivity::class.java,
                        9009,
                        params
                    )
                }
            }
        }

        /**
         * The flag extra is always 8 here, whatever flags the caller used elsewhere.
         */
        fun startActivity(context: Any?, contractIdx: Int, contractType: Int, candidateSitterIdx: Int, sitterNationality: Int, sitterIdx: Int, sitterName: String, sitterProfileUrl: String?, payPerHourPerTier: Int) {
            context?.let {
                val params = arrayOf(
                    Pair("CONTRACT_IDX_EXTRA_KEY", contractIdx),
                    Pair("CONTRACT_TYPE_EXTRA_KEY", contractType),
                    Pair("CONTRACT_SITTER_CANDIDATE_IDX_EXTRA_KEY", candidateSitterIdx),
                    Pair("SITTER_NATIONALITY_EXTRA_KEY", sitterNationality),
                    Pair("CONTRACT_SITTER_IDX_EXTRA_KEY", sitterIdx),
                    Pair("CONTRACT_SITTER_NAME_EXTRA_KEY", sitterName),
                    Pair("CONTRACT_SITTER_PROFILE_IMAGE_EXTRA_KEY", sitterProfileUrl),
                    Pair("CONTRACT_FLAG_EXTRA_KEY", 8),
                    Pair("PAY_PER_HOUR_BY_PER_TIER", payPerHourPerTier)

                )
                when (context) {
                    is Fragment -> context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            ContractInfoForParentsActivity::class.java,
                            params
                        ),
                        9009
                    )

                    is Activity -> AnkoInternals.internalStartActivityForResult(
                        context,
                        ContractInfoForParentsActivity::class.java,
                        9009,
                        params
                    )
                }
            }
        }
    }

    private var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null

    private fun handleMatchingUnavailableMessage(resCode: Int, message: UnavailableMessage?) {
        removeProgressDialog()

        // Does nothing while contractInfo is still null.
        val navigate = {
            viewModel.contractInfo.value?.run {
                ContractApplicantInfoActivity.startActivity(this@ContractInfoForParentsActivity, this.idx, this.type)
            }
        }

        // With no message there is nothing to confirm, so it goes straight to the applicant
        // screen.
        if (message == null) {
            navigate()
            return
        }

        val boldedMessage = message.getBoldedText(this)
        // Any non-zero resCode is treated as an outdated app version, and the message content is
        // ignored.
        if (resCode == 0) {
            // An "alert" only informs and never navigates. Any other type asks for confirmation
            // first.
            if (message.type == "alert") {
                showNoticeDialog(boldedMessage)
            } else {
                CheckActionDialogFragment.newInstance(
                    message = boldedMessage,
                    callback = { selected ->
                        if (selected == 0) {
                            navigate()
                        }
                    }
                ).show(supportFragmentManager, null)
            }
        } else {
            NoticeDialogFragment.newInstance(
                message = getString(R.string.notice_for_not_latest_app_version),
                callbackForButton2 = {
                    CommonUtils.movePlayStoreApp(this)
                }
            ).show(supportFragmentManager, null)
        }
    }

    // Pads the scroll content by the height of the visible bottom view so it is not covered.
    private fun adjustBottomPadding() {
        // The order sets the priority. The first visible view wins, and the matched container is
        // used only when no button is visible.
        val anchor = when {
            bind.contractPaymentNextButton.visibility == View.VISIBLE -> bind.contractPaymentNextButton
            bind.removeCleaningButton.visibility == View.VISIBLE -> bind.removeCleaningButton
            bind.removeAndSelectButton.visibility == View.VISIBLE -> bind.removeAndSelectButton
            bind.resubscribeRemoveAndSelectButton.visibility == View.VISIBLE -> bind.resubscribeRemoveAndSelectButton
            bind.matchedContainer.visibility == View.VISIBLE -> bind.matchedContainer
            else -> null
        }

        if (anchor == null) {
            bind.scrollInnerView.setPadding(0, 0, 0, 0)
            return
        }

        // A view that is laid out with no pending layout already has its final height. Otherwise
        // its height could be 0 or stale.
        if (anchor.isLaidOut && !anchor.isLayoutRequested) {
            // For example, an anchor 150 px tall gives 150 px plus 40.dp of padding.
            val bottomPadding = anchor.height + 40.dp
            bind.scrollInnerView.setPadding(0, 0, 0, bottomPadding.toInt())
        } else {
            anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself so the padding is set once, for the next layout
                    // only.
                    v.removeOnLayoutChangeListener(this)
                    val bottomPadding = v.height + 40.dp
                    bind.scrollInnerView.setPadding(0, 0, 0, bottomPadding.toInt())
                }
            })
        }
    }

    private fun handleBasicManuals(cleaningServiceManualInfoSet: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()
        cleaningServiceManualInfoSet?.let { manuals ->
            if (manuals.isNotEmpty()) {
                // 2 for new Seoul cleaning, otherwise 0, including when contractInfo is null. The
                // extra manuals dialog uses 1.
                val manualType = viewModel.contractInfo.value?.run {
                    if (isNewSeoulCleaning == 1) 2
                    else 0
                } ?: 0
                HouseKeepingCleaningManualDialog
                    .newInstance(manualType, manuals)
                    .show(supportFragmentManager, null)
            }
        }
    }

    private fun handleExtraManuals(cleaningServiceManualInfoSet: Array<CleaningServiceManualInfo>?) {
        removeProgressDialog()
        cleaningServiceManualInfoSet?.let { manuals ->
            if (manuals.isNotEmpty()) {
                HouseKeepingCleaningManualDialog
                    .newInstance(1, manuals)
                    .show(supportFragmentManager, null)
            }
        }
    }

    private fun handleCardList(cards: Array<PaymentCardModel>?) {
        removeProgressDialog()
        cards?.let { list ->
            if (list.isNotEmpty()) {
                // The dialog lists viewModel.cardList. The cards argument only decides whether it
                // opens.
                val currentList = viewModel.cardList.value
                val currentCard = viewModel.contractInfo.value?.paymentCard
                paymentCardSelectorDialogFragment =
                    PaymentCardSelectorDialogFragment.newInstance(currentList, currentCard).apply {
                        setListener(this@ContractInfoForParentsActivity)
                    }
                paymentCardSelectorDialogFragment!!.show(supportFragmentManager, null)
            }
        }
    }

    private fun handleChangePaymentCardResult(resCode: Int?) {
        // On success the progress dialog stays up while the contract reloads.
        if (resCode == null || resCode != 0) {
            removeProgressDialog()
            showNoticeDialog("카드 변경에 실패했어요.")
            return
        }

        // Types 0 and 4 load through the one-day endpoint, and every other type uses the regular
        // one.
        if (contractType == 0 || contractType == 4) {
            viewModel.getContractOneDayInfo(contractIdx)
        } else {
            viewModel.getContractInfo(contractIdx)
        }
    }

    override fun onChangePaymentCard(paymentCard: PaymentCardModel) {
        // Closed by handleChangePaymentCardResult on failure, or by the reload on success.
        executeProgressDialog()
        viewModel.changePaymentCard(contractIdx, paymentCard.customerUid)
    }

    override fun onClickAddPaymentCard() {
        // Request code 7000 identifies the card list result in onActivityResult.
        AnkoInternals.internalStartActivityForResult(this, PaymentCardListActivity::class.java, 7000, emptyArray())
    }


}
