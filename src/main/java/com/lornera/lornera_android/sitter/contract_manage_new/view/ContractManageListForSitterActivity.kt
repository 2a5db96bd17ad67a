/*
 * Shows a sitter's contracts in a list split into a today section and a reservation section, with
 * data loaded through a view model. onCreate registers two LiveData observers. List results
 * rebuild the adapter in setContractList, and bot-status results open a call dialog in
 * handleCheckBotStatus. A progress dialog is shown before each view-model request, on the initial
 * load and on a call tap, and is removed when the matching result arrives. The list's bottom
 * padding is sized from the button group's height once that group has been laid out.
 */
package com.lornera.lornera_android.sitter.contract_manage_new.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.ui.CallToUserDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.Section
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.FragmentContractManageListForSitterBinding
import com.lornera.lornera_android.sitter.contract_manage_new.adapter.ContractManageForSitterAdapter
import com.lornera.lornera_android.sitter.contract_manage_new.viewmodel.ContractManageForSitterViewModel
import com.lornera.lornera_android.sitter.payment_state.view.SitterPaymentStateListActivity
import com.lornera.lornera_android.utils.CommonUtils

class ContractManageListForSitterActivity: BaseActivity<FragmentContractManageListForSitterBinding>(),
    View.OnClickListener {
    override fun inflateBinding(): FragmentContractManageListForSitterBinding {
        return FragmentContractManageListForSitterBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes the view model to this activity so it survives configuration changes,
     * which is what lets the reload check in onCreate skip a fetch when a list is already held.
     */
    private val viewModel: ContractManageForSitterViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // The pair carries today's contracts first and reservation contracts second, and each
        // emission replaces the whole adapter.
        viewModel.sortContractList.observe(this) {
            setContractList(it.first, it.second)
        }

        // The triple is email, phone number and a result code, passed on in that order.
        viewModel.checkBotOpenStatus.observe(this) {
            handleCheckBotStatus(it.first, it.second, it.third)
        }

        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.contractManageBeforeHistory.setOnClickListener(this)
        bind.contractManageSearchContract.setOnClickListener(this)

        // Pad the bottom of the list so its last item is not hidden behind the button group.
        val buttonGroup = bind.buttonGroup

        // The height is only meaningful after layout, so the padding is applied at once when the
        // group is already measured with no pending layout, and is deferred otherwise. For
        // example, a height of 150 plus a getDp(80) of 240 gives a bottom padding of 390.
        if (buttonGroup.isLaidOut && !buttonGroup.isLayoutRequested) {
            (buttonGroup.height + CommonUtils.getDp(80)).toInt().let {
                bind.contractManageList.setPadding(
                    bind.contractManageList.paddingLeft,
                    bind.contractManageList.paddingTop,
                    bind.contractManageList.paddingRight,
                    it
                )
            }
        } else {
            buttonGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first, so the padding is set only once, on the
                    // first layout change.
                    view.removeOnLayoutChangeListener(this)
                    (view.height + CommonUtils.getDp(80)).toInt().let {
                        bind.contractManageList.setPadding(
                            bind.contractManageList.paddingLeft,
                            bind.contractManageList.paddingTop,
                            bind.contractManageList.paddingRight,
                            it
                        )
                    }
                }
            })
        }

        bind.contractManageList.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ContractManageListForSitterActivity)
            setHasFixedSize(true)
            addItemDecoration(
                LinearVerticalSpacesItemDecoration(
                    topSpacing = CommonUtils.getDp(16).toInt(),
                    bottomSpacing = 0,
                    ignoreTopSpacingOfTop = false,
                    ignoreBottomSpacingOfBottom = false
                )
            )
        }

        // Loads on first creation, or after recreation when the view model holds no list yet, so a
        // rotation does not fetch again data already held.
        if (savedInstanceState == null || viewModel.sortContractList.value == null) {
            executeProgressDialog()
            viewModel.getManageListForSitter()
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                bind.contractManageBeforeHistory.id -> {
                    SitterPaymentStateListActivity.startActivity(this)
                }

                bind.contractManageSearchContract.id -> {
                    finish()
                }
            }
        }
    }

    /**
     * A result code of 0 reaches the dialog as true, and any other code as false.
     */
    private fun handleCheckBotStatus(email: String, phoneNumber: String, resCode: Int) {
        // Closes the progress dialog opened by the call listener in setContractList.
        removeProgressDialog()

        val dialog = CallToUserDialogFragment.newInstance(
            email, phoneNumber, resCode == 0
        )

        dialog.show(supportFragmentManager, null)
    }

    private fun setContractList(today: List<ContractInfoModel>?, tomorrow: List<ContractInfoModel>?) {
        removeProgressDialog()
        bind.contractManageList.apply {
            // A fresh adapter is built on each emission rather than the old one being updated.
            val adapter = ContractManageForSitterAdapter(mutableListOf())
            // These section names are the keys that updateSection uses below, so they must match.
            adapter.addSectionList(mutableListOf(
                Section("todayWorks"),
                Section("reservationWorks"),
            ))

            // A null or empty list leaves its section as added, with no items.
            if (!today.isNullOrEmpty())
                adapter.updateSection("todayWorks", today)

            if (!tomorrow.isNullOrEmpty())
                adapter.updateSection("reservationWorks", tomorrow)

            // A call tap shows progress and asks the view model for the bot status, and the answer
            // comes back through the checkBotOpenStatus observer.
            adapter.setCallListener { email, phoneNumber ->
                executeProgressDialog()
                viewModel.checkBotOpenStatus(email!!, phoneNumber!!)
            }

            adapter.notifyDataSetChanged()
            this.adapter = adapter
        }

        // 데이터 존재 유무에 따른 뷰와 텍스트 처리.
        if (bind.contractManageList.isEmpty()) {
            // Only one of the list and the empty-state view is visible at a time.
            bind.contractManageList.visibility = View.GONE
            bind.contractManageNotExistView.visibility = View.VISIBLE
        } else {
            bind.contractManageList.visibility = View.VISIBLE
            bind.contractManageNotExistView.visibility = View.GONE
        }
    }
}
