/*
 * Shows a finish screen with the user's two ticket counts and a button back to MainActivity. When
 * the view is created, it observes the view model's ticket-count LiveData, shows a progress dialog
 * and asks the view model to fetch the counts. When a result arrives, handleTicketInfo removes the
 * dialog and writes both labels, each with its number emphasized. The observer must be registered
 * before the fetch so that the result reaches these labels.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SeoulGasaTicketCountInfo
import com.lornera.lornera_android.databinding.FragmentFinishSeoulTicketPaymentBinding
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.viewmodel.BuySeoulCleaningTicketViewModel
import com.lornera.lornera_android.utils.TextStyleBuilder

import org.jetbrains.anko.internals.AnkoInternals

class FinishSeoulTicketPaymentFragment : BaseFragment<FragmentFinishSeoulTicketPaymentBinding>(), View.OnClickListener {

    companion object {
        fun newInstance() = FinishSeoulTicketPaymentFragment()
    }

    /**
     * viewModels() scopes this instance to the fragment, so it is not shared with the host
     * activity.
     */
    private val viewModel by viewModels<BuySeoulCleaningTicketViewModel>()

    override fun inflateBinding() = FragmentFinishSeoulTicketPaymentBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so no label update reaches a destroyed view.
        viewModel.ticketCountInfo.observe(viewLifecycleOwner) { handleTicketInfo(it) }

        with(bind) {
            btnConfirm.setOnClickListener(this@FinishSeoulTicketPaymentFragment)
        }

        // Every delivered value, including null, passes through handleTicketInfo, which dismisses
        // this dialog.
        executeProgressDialog()
        viewModel.fetchTicketInfo()
    }

    private fun handleTicketInfo(ticketInfo: SeoulGasaTicketCountInfo?) {
        removeProgressDialog()
        // A null info object or a null count falls back to 0, so the labels never show "null".
        val seoulCount = ticketInfo?.seoulGasaCouponCount ?: 0
        val anvilCount = ticketInfo?.anvillCouponCount ?: 0

        // With a count of 3, the label reads "현재 3장 보유" and only the "3" takes the emphasis color.
        bind.seoulCount.text = TextStyleBuilder(requireContext())
            .setText("현재 ${seoulCount}장 보유")
            .setTextColor("#cd00ff")
            .setEmphasizedText("$seoulCount")
            .text

        bind.anvillCount.text = TextStyleBuilder(requireContext())
            .setText("현재 ${anvilCount}장 보유")
            .setTextColor("#cd00ff")
            .setEmphasizedText("$anvilCount")
            .text
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.btnConfirm.id -> {
                    // The array of extras is empty, so the intent carries only the MainActivity
                    // target.
                    val intent = AnkoInternals.createIntent(
                        requireActivity(),
                        MainActivity::class.java,
                        emptyArray<Pair<String, Any?>>()
                    )
                    // If MainActivity is already in the task, the activities above it are finished
                    // instead of a new copy being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }
    }
}
