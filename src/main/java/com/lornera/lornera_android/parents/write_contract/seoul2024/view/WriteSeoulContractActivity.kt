/*
 * Hosts the Seoul contract-writing screens in a single frame. onCreate applies edge-to-edge
 * handling and places the ticket-info fragment in bind.frame as the starting screen. Back presses
 * step to the previous fragment until that starting fragment is current, and then the activity
 * closes. startActivity launches the activity from either a Fragment or an Activity.
 */
package com.lornera.lornera_android.parents.write_contract.seoul2024.view

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityWriteSeoulContarctBinding
import com.lornera.lornera_android.utils.FragmentExtension

import org.jetbrains.anko.internals.AnkoInternals

class WriteSeoulContractActivity : BaseActivity<ActivityWriteSeoulContarctBinding>(), View.OnClickListener {

    override fun inflateBinding(): ActivityWriteSeoulContarctBinding = ActivityWriteSeoulContarctBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()

        with(FragmentExtension) {
            initFragment(supportFragmentManager,
                bind.frame,
                WriteSeoulContractTicketInfoFragment.newInstance()
            )
        }
    }

    override fun onClick(v: View?) {}


    override fun onBackPressedCompat() {
        // The ticket-info fragment is the root of the flow, so pressing back there closes the
        // whole activity instead of popping.
        if (FragmentExtension.currentFragment(this, bind.frame) is WriteSeoulContractTicketInfoFragment)
            finish()
        else {
            FragmentExtension.previousFragment(supportFragmentManager)
        }
    }

    companion object {
        /**
         * The context is typed Any. A Fragment launches through its host activity, and any other
         * kind of object starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(context.requireActivity(), WriteSeoulContractActivity::class.java, emptyArray())
            }
            if (context is Activity) AnkoInternals.internalStartActivity(context, WriteSeoulContractActivity::class.java, emptyArray())
        }
    }
}
