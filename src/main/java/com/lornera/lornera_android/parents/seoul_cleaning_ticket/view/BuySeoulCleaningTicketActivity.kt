/*
 * Runs the cleaning-ticket purchase screen, showing one fragment at a time in a single container.
 * On create it shows a progress dialog and asks the view model for the product in process. The
 * observed result removes the app bar and installs either the selection or the management
 * fragment. Back presses act on whichever fragment is current.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SeoulGasaSellingProductResponse
import com.lornera.lornera_android.databinding.ActivityBuySeoulCleaningTicketBinding
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.viewmodel.BuySeoulCleaningTicketViewModel
import com.lornera.lornera_android.utils.FragmentExtension.clearAll
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragment
import org.jetbrains.anko.startActivity

class BuySeoulCleaningTicketActivity :
    BaseActivity<ActivityBuySeoulCleaningTicketBinding>() {
    private val viewModel: BuySeoulCleaningTicketViewModel by viewModels()

    override fun inflateBinding(): ActivityBuySeoulCleaningTicketBinding {
        return ActivityBuySeoulCleaningTicketBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        // Drop restored fragments; the right one is added once the product is fetched
        if (savedInstanceState != null)
            clearAll(supportFragmentManager)

        bind.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        viewModel.callFinish.observe(this) {
            removeProgressDialog()
        }

        viewModel.processingProduct.observe(this) {
            handleProcessingProduct(it)
        }

        // The dialog is shown before the fetch and is dismissed only when callFinish emits, not
        // when a product result arrives.
        executeProgressDialog()
        viewModel.fetchProcessingProduct()
    }

    override fun onBackPressedCompat() {
        // From the payment-request screen, back finishes this instance and starts a new one, which
        // fetches the product again. The payment-finished screen ignores back.
        when (currentFragment(this, bind.fragmentContainer)) {
            is SelectSeoulCleaningTicketFragment -> this.finish()
            is ManageSeoulCleaningTicketFragment -> this.finish()
            is SendRequestPaymentKakaoTalkFragment -> {
                finish()
                launch(this)
            }
            is FinishSeoulTicketPaymentFragment -> {}
            else -> super.onBackPressedCompat()
        }
    }

    private fun handleProcessingProduct(result: SeoulGasaSellingProductResponse?) {
        // indexOfChild returns -1 once the app bar is gone, so later emissions skip the removal.
        if (bind.root.indexOfChild(bind.appbar) != -1)
            bind.root.removeView(bind.appbar)

        // A null result means no product is in process, so the selection fragment is shown. Any
        // product shows the management fragment.
        if (result == null)
            initFragment(supportFragmentManager, bind.fragmentContainer, SelectSeoulCleaningTicketFragment())
        else
            initFragment(supportFragmentManager, bind.fragmentContainer, ManageSeoulCleaningTicketFragment())
    }

    companion object {
        /**
         * A Fragment starts the activity from its host activity. An Activity starts it directly.
         * Any other argument does nothing.
         */
        fun launch(context: Any) {
            if (context is Fragment) context.requireActivity().startActivity<BuySeoulCleaningTicketActivity>()
            if (context is Activity) context.startActivity<BuySeoulCleaningTicketActivity>()
        }
    }
}
