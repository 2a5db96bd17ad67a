/*
 * Lets the user choose which of four contract kinds to write, showing only the kinds enabled by a
 * fetched category list. onCreate registers an observer on the view model's categories, wires the
 * four option views and the toolbar back button, shows a progress dialog and then requests the
 * categories. handleCategories closes that dialog and decides which options appear. A click on an
 * option opens the matching write screen, passing a BusinessType.HubrizType that wraps the
 * contract type for that screen.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.LorneraCategoryInfo
import com.lornera.lornera_android.databinding.ActivityContractWriteBinding
import com.lornera.lornera_android.parents.write_contract.inhouse.view.WriteInHouseContractActivity
import com.lornera.lornera_android.parents.write_contract.oneday.view.WriteOnedayContractActivity
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.short_.view.WriteShortContractActivity
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.InHouseContractType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.OneDayContractType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.RegularContractType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.ShortContractType
import com.lornera.lornera_android.parents.write_contract.viewmodel.ContractWriteSelectTypeViewModel

class ContractWriteSelectTypeActivity : BaseActivity<ActivityContractWriteBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): ActivityContractWriteBinding =
        ActivityContractWriteBinding.inflate(layoutInflater)

    private val viewModel: ContractWriteSelectTypeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        viewModel.categories.observe(this@ContractWriteSelectTypeActivity) {
            handleCategories(it)
        }

        bind.contractWriteOneDay.setOnClickListener(this)
        bind.contractWriteShort.setOnClickListener(this)
        bind.contractWritePeriodic.setOnClickListener(this)
        bind.contractWriteHouseHold.setOnClickListener(this)
        bind.toolbar.setNavigationOnClickListener { finish() }

        // handleCategories removes this dialog on every outcome, so each request must lead to one
        // categories update or the dialog stays up.
        executeProgressDialog()
        viewModel.getLorneraCategories()
    }

    /**
     * The clicked view is matched by id against the four bound option views. A null view or any
     * other id does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                bind.contractWriteOneDay.id -> {
                    WriteOnedayContractActivity.launch(
                        this@ContractWriteSelectTypeActivity,
                        BusinessType.HubrizType(OneDayContractType())
                    )
                }

                bind.contractWriteShort.id -> {
                    WriteShortContractActivity.launch(
                        this@ContractWriteSelectTypeActivity,
                        BusinessType.HubrizType(ShortContractType())
                    )
                }

                bind.contractWritePeriodic.id -> {
                    WriteRegularContractActivity.launch(
                        this@ContractWriteSelectTypeActivity,
                        BusinessType.HubrizType(RegularContractType())
                    )
                }

                bind.contractWriteHouseHold.id -> {
                    WriteInHouseContractActivity.launch(
                        this@ContractWriteSelectTypeActivity,
                        BusinessType.HubrizType(InHouseContractType())
                    )
                }
            }
        }
    }

    /**
     * Three outcomes. A null list is treated as a failure: the notice is shown and the activity
     * finishes from its callback. An empty list reveals all four options with their descriptions
     * left unchanged. Otherwise only the listed types are revealed, each with its description
     * text.
     */
    private fun handleCategories(list: Array<LorneraCategoryInfo>?) {
        removeProgressDialog()
        if (list == null) {
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.") { finish() }
        } else if (list.isEmpty()) {
            bind.contractWriteOneDay.visibility = View.VISIBLE
            bind.contractWriteShort.visibility = View.VISIBLE
            bind.contractWritePeriodic.visibility = View.VISIBLE
            bind.contractWriteHouseHold.visibility = View.VISIBLE
        } else {
            // Type codes do not follow the on-screen order: 1 is one-day, 2 periodic, 3 in-house,
            // 4 short. Unknown codes are skipped, and a repeated code overwrites the earlier
            // description. For example, types [4, 1] reveal the short and one-day options, while
            // periodic and in-house keep whatever visibility they already had.
            for (i in list) {
                when (i.type) {
                    1 -> {
                        bind.oneDayDescription.text = i.categoryDescription
                        bind.contractWriteOneDay.visibility = View.VISIBLE
                    }

                    2 -> {
                        bind.periodicDescription.text = i.categoryDescription
                        bind.contractWritePeriodic.visibility = View.VISIBLE
                    }

                    3 -> {
                        bind.inHouseDescription.text = i.categoryDescription
                        bind.contractWriteHouseHold.visibility = View.VISIBLE
                    }

                    4 -> {
                        bind.shortDescription.text = i.categoryDescription
                        bind.contractWriteShort.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
