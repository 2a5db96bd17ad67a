package com.lornera.lornera_android.parents.contract_info.view

import android.content.Intent
import android.view.View
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.PaymentCardSelectorListener
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.rxbus.RxBusEvent
import com.lornera.lornera_android.core.ui.PaymentCardSelectorDialogFragment
import com.lornera.lornera_android.databinding.ActivityContractInfoForParentsBinding

class ContractInfoForParentsActivity :
    BaseActivity<ActivityContractInfoForParentsBinding>(),
    View.OnClickListener,
    PaymentCardSelectorListener {

    private var paymentCardSelectorDialogFragment: PaymentCardSelectorDialogFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK &&
            requestCode == 7000
        ) {
            // The open card selector is closed before the card list is fetched again.
            paymentCardSelectorDialogFragment?.dismiss()
            executeProgressDialog()
            viewModel.getPaymentCardList()
        }
    }

    override fun setupDisposable() {
        disposable.add(
            rxBus.asFlowable().subscribe {
                // Events this activity posted itself are skipped, so only a change made on another
                // screen sets the result and reloads.
                if (it is RxBusEvent.RefreshByContractModification && it.instance != this) {
                    // 다른 화면에서 계약이 변경된 경우 계약 번호와 계약 타입을 결과로 돌려준다.
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("CONTRACT_IDX_EXTRA_KEY", contractIdx)
                        putExtra("CONTRACT_TYPE_EXTRA_KEY", contractType)
                    })

                    executeProgressDialog()

                    // Types 0 and 4 are loaded as one-day contracts, matching the one-day schedule
                    // views they use in setLayoutByContractType; every other type uses
                    // getContractInfo.
                    when (contractType) {
                        0, 4 -> viewModel.getContractOneDayInfo(
                            contractIdx
                        )
                        else -> viewModel.getContractInfo(contractIdx)
                    }
                }
            }
        )
    }

    private fun onError() {
        toast("신청서 정보를 가져올 수 없어요. 잠시 후 다시 시도해 주세요.")
        finish()
    }

    private fun setLayoutByContractType(contractType: Int, productType: Int) {
        bind.contractBadge.setContractType(contractType)
        bind.productBadge.setProductType(productType)

        // With no product type, only the badge contents are set: no schedule view is shown and
        // productBadge is not made visible.
        if (productType == ProductInfoModel.ProductType.NONE.value) return

        // A contract type outside 0 to 4 shows no schedule view but still shows the product badge.
        when (contractType) {
            0 -> {
                if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingOnedayScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoOnedayScheduleView.visibility = View.VISIBLE
                }
            }

            1 -> {
                if (productType == ProductInfoModel.ProductType.HOUSE_KEEPING.value) {
                    bind.contractInfoHouseKeepingPeriodicScheduleView.visibility = View.VISIBLE
                } else {
                    bind.contractInfoPeriodicScheduleView.visibility = View.VISIBLE
                }
            }

            2 -> bind.contractInfoInhouseScheduleView.visibility =
                View.VISIBLE

            3 -> bind.contractInfoShortScheduleView.visibility =
                View.VISIBLE

            4 -> bind.contractInfoOnedayScheduleView.visibility =
                View.VISIBLE
        }

        bind.productBadge.visibility = View.VISIBLE
    }
}
