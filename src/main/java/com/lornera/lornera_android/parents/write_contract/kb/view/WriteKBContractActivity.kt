/*
 * Hosts the KB contract-writing flow. On creation it shows a progress dialog, asks the view model
 * for the applicant's info and picks the first screen when that info arrives through LiveData. A
 * null result closes the screen with an error toast. Otherwise the app bar is removed, and status
 * 0 leads to the ticket-selection fragment while any other status leads to the deactivated-user
 * fragment.
 */
package com.lornera.lornera_android.parents.write_contract.kb.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityWriteContractKbBinding
import com.lornera.lornera_android.parents.write_contract.kb.viewmodel.WriteKBContractViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.internals.AnkoInternals

class WriteKBContractActivity : BaseActivity<ActivityWriteContractKbBinding>() {
    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes.
     */
    private val viewModel : WriteKBContractViewModel by viewModels()

    override fun inflateBinding() = ActivityWriteContractKbBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // On recreation, fragments restored from saved state are cleared so the observer can place
        // a fresh one.
        if (savedInstanceState != null) {
            FragmentExtension.clearAll(supportFragmentManager)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewModel.applicantInfo.observe(this) {
            removeProgressDialog()
            if (it == null) {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
                finish()
                return@observe
            }

            // Checked first so a later emission does not try to remove the app bar again.
            if(bind.root.indexOfChild(bind.appbar) != -1) {
                bind.root.removeView(bind.appbar)
            }

            if(it.status == 0){
                FragmentExtension.initFragment(supportFragmentManager,bind.fragmentContainer,WriteKBContractSelectTicketFragment(), null)
            } else{
                FragmentExtension.initFragment(supportFragmentManager,bind.fragmentContainer,WriteKBContractDeactivatedUserFragment(), null)
            }
        }

        // The dialog opens before the fetch, and the observer dismisses it on every result, null
        // included.
        executeProgressDialog()
        viewModel.fetchMyInfo()
    }

    /**
     * Back on either entry fragment closes the activity; any other fragment falls back to the base
     * handling.
     */
    override fun onBackPressedCompat() {
        val currentFragment = FragmentExtension.currentFragment(this,bind.fragmentContainer)

        if (currentFragment is WriteKBContractDeactivatedUserFragment) {
            finish()
            return
        }

        if (currentFragment is WriteKBContractSelectTicketFragment) {
            finish()
            return
        }

        super.onBackPressedCompat()
    }

    companion object {
        /**
         * Context of any other type starts nothing; a Fragment must be attached, since
         * requireActivity throws otherwise.
         */
        fun launch(context : Any) {
            if (context is Fragment) AnkoInternals.internalStartActivity(context.requireActivity(), WriteKBContractActivity::class.java, arrayOf())
            if (context is Activity) AnkoInternals.internalStartActivity(context, WriteKBContractActivity::class.java, arrayOf())
        }
    }
}
