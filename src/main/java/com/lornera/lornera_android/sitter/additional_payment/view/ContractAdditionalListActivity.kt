/*
 * Shows a list of contract time differences passed in through the launching intent, or an
 * empty-state container when there are none. onCreate reads the serialized array from the extras,
 * and only if it holds at least one item does initView set up the RecyclerView with an adapter
 * built from the same extra. The toolbar's navigation button finishes the activity.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.os.Bundle
import android.view.View
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.ContractDiffTimeModel
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityContractAdditionalListBinding
import com.lornera.lornera_android.sitter.additional_payment.adapter.ContractAdditionalListAdapter

class ContractAdditionalListActivity : BaseActivity<ActivityContractAdditionalListBinding>() {

    override fun inflateBinding() = ActivityContractAdditionalListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Both a missing extra (null) and an empty array lead to the empty-state container instead
        // of the list.
        val diffList = getDiffList()
        if (diffList != null && diffList.isNotEmpty()) {
            initView()
        } else {
            bind.notExistContainer.visibility = View.VISIBLE
        }

    }

    private fun getDiffList(): Array<ContractDiffTimeModel>? {
        // A missing extra or a value that is not an array gives null; otherwise only
        // ContractDiffTimeModel elements are kept, so an array of two models and one string yields
        // two items.
        return (intent.extras?.getSerializable("CONTRACT_WORKING_DIFF_LIST_EXTRA_KEY") as? Array<*>)?.filterIsInstance<ContractDiffTimeModel>()?.toTypedArray()
    }

    private fun initView() {
        bind.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(this@ContractAdditionalListActivity)
            setHasFixedSize(true)

            // The !! holds because onCreate calls initView only after getDiffList returned a
            // non-empty array.
            adapter = ContractAdditionalListAdapter(getDiffList()!!.toMutableList())
        }
    }

}
