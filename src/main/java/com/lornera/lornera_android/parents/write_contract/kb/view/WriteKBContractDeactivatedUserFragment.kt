/*
 * Shows the notice for users whose status marks them as ineligible, with a title built from
 * userName and one button that closes the hosting activity.
 */
package com.lornera.lornera_android.parents.write_contract.kb.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.databinding.FragmentWriteKbContractDeactivatedUserBinding

class WriteKBContractDeactivatedUserFragment : BaseFragment<FragmentWriteKbContractDeactivatedUserBinding>() , View.OnClickListener {

    override fun inflateBinding() = FragmentWriteKbContractDeactivatedUserBinding.inflate(layoutInflater)

    /**
     * Returns the base class's binding root instead of inflating from the given inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bind) {
            btnGoHome.setOnClickListener(this@WriteKBContractDeactivatedUserFragment)
            // The embedded line breaks split the title into three lines.
            title.text = "${userName}님은\n소상공인 민간 아이돌봄서비스\n지원 대상자가 아닙니다"
        }
    }

    /**
     * Only the home button is handled; if parentBaseActivity is null, the click does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnGoHome.id -> {
                parentBaseActivity?.finish()
            }
        }
    }

}
