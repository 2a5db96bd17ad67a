/*
 * Lets the user pick a housekeeping contract type and routes them using Seoul ticket data from the
 * view model. Each start refreshes whether a Seoul ticket exists, and that observer only dismisses
 * the progress dialog. A Seoul tap fetches the new-ticket count, whose observer opens the Seoul
 * form or offers a purchase. One-day and periodic taps go to the notice screen when a ticket
 * exists, or straight to their own forms otherwise.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.WriteHousekeepingContractSelectTypeBinding
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.WriteHousekeepingOneDayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.WriteHouseKeepingPeriodicActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view.WriteHouseKeepingSeoulActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingContractSelectTypeViewModel

import org.jetbrains.anko.startActivity

class WriteHousekeepingContractSelectTypeActivity :
    BaseActivity<WriteHousekeepingContractSelectTypeBinding>(), View.OnClickListener {
    private val viewModel: WriteHouseKeepingContractSelectTypeViewModel by viewModels()

    override fun inflateBinding(): WriteHousekeepingContractSelectTypeBinding {
        return WriteHousekeepingContractSelectTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Every emitted count closes the progress dialog and triggers navigation, so the dialog
        // opened on the Seoul tap stays until this fires.
        viewModel.newSeoulTicketCount.observe(this) { handleNewSeoulTicketCount(it) }
        viewModel.existsSeoulTicket.observe(this) { removeProgressDialog() }

        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.seoulType.setOnClickListener(this)
        bind.onedayType.setOnClickListener(this)
        bind.periodicType.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // The spinner shows only while no existence value has loaded yet, so returning to the
        // screen refetches without blocking; the fetch itself runs on every start.
        if(viewModel.existsSeoulTicket.value == null) executeProgressDialog()
        viewModel.fetchExistsSeoulTicket()
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                bind.seoulType.id -> {
                    executeProgressDialog()
                    viewModel.fetchNewSeoulTicketCount()
                }

                bind.onedayType.id -> {
                    // Until the existence check has produced a value, this tap is ignored.
                    viewModel.existsSeoulTicket.value?.let {
                        if (it) {
                            // The one-day branch passes 0 and the periodic branch passes 1 to the
                            // same notice screen.
                            Write2025SeoulCleaningContractNoticeActivity.launch(
                                this,
                                0
                            )
                        } else WriteHousekeepingOneDayActivity.startActivity(this)
                    }
                }

                bind.periodicType.id -> {
                    viewModel.existsSeoulTicket.value?.let {
                        if (it) {
                            Write2025SeoulCleaningContractNoticeActivity.launch(
                                this,
                                1
                            )
                        } else WriteHouseKeepingPeriodicActivity.startActivity(this)
                    }
                }
            }
        }
    }

    // A missing count is treated as no tickets
    private fun handleNewSeoulTicketCount(count: Int?) {
        removeProgressDialog()
        // For example, null becomes 0 and shows the purchase prompt, while 3 opens the Seoul form.
        if ((count ?: 0) > 0) WriteHouseKeepingSeoulActivity.startActivity(this)
        else {
            CheckActionDialogFragment.newInstance("서울형 가사서비스를 이용하시려면\n이용권을 구매해야 해요!\n\n이용권을 구매하러 갈까요?")
            { if (it == 0) BuySeoulCleaningTicketActivity.launch(this) }
                .show(supportFragmentManager, null)
        }
    }

    companion object {
        /**
         * Only a Fragment or an Activity starts the screen; any other argument does nothing.
         */
        fun startActivity(context: Any) {
            if(context is Fragment)
                context.requireActivity().startActivity<WriteHousekeepingContractSelectTypeActivity>()
            if(context is Activity)
                context.startActivity<WriteHousekeepingContractSelectTypeActivity>()
        }
    }
}
