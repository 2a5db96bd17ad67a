/*
 * Shows the parent's name, home address and list of babies, and lets the user add, edit or delete
 * a baby or change the address. onCreate registers observers on four LiveData values of
 * WriteParentsInfoViewModel, shows a progress dialog and calls getInfo, and the observers then
 * fill the views, with apiCallFinish hiding the dialog. Child screens are opened for a result, and
 * on RESULT_OK the activity reloads either the parent info or the baby list. Deleting a baby goes
 * through a confirmation dialog, then removeBaby, and handleRemoveBaby reacts to the code it gets
 * back.
 */
package com.lornera.lornera_android.parents.write_profile_new.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment

import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.RecyclerViewClickListener
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityParentsInfoNewBinding
import com.lornera.lornera_android.parents.modify_baby_info.view.BabyInfoModifyActivity
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteBabyShortInfoDialogFragment
import com.lornera.lornera_android.parents.write_profile_new.adapter.ParentsInfoBabyListAdapter
import com.lornera.lornera_android.parents.write_profile_new.model.ParentsInfoModel
import com.lornera.lornera_android.parents.write_profile_new.viewmodel.WriteParentsInfoViewModel

import org.jetbrains.anko.internals.AnkoInternals

class WriteParentsInfoActivity : BaseActivity<ActivityParentsInfoNewBinding>(), View.OnClickListener {
    companion object {
        const val REQUEST_CODE = 9020
        /**
         * Takes Any and launches this screen for a result with REQUEST_CODE when given a Fragment
         * or an Activity; any other object does nothing. From a Fragment the intent is built on
         * its host activity but started through the fragment, so the result returns to that
         * fragment.
         */
        fun startActivity(context: Any) {
            if (context is Fragment)
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        WriteParentsInfoActivity::class.java,
                        emptyArray()
                    ),
                    REQUEST_CODE
                )
            if (context is Activity)
                AnkoInternals.internalStartActivityForResult(
                    context,
                    WriteParentsInfoActivity::class.java,
                    REQUEST_CODE,
                    emptyArray()
                )
        }
    }

    override fun inflateBinding(): ActivityParentsInfoNewBinding {
        return ActivityParentsInfoNewBinding.inflate(layoutInflater)
    }

    val viewModel: WriteParentsInfoViewModel by viewModels()
    private val listener by lazy {
        object : RecyclerViewClickListener<BabyInfoModel>() {

            /**
             * Opens the short baby-info dialog, and its callback ignores its argument and always
             * opens the modify screen for this baby's idx as an Int.
             */
            override fun onItemClicked(position: Int, item: BabyInfoModel) {
                ContractWriteBabyShortInfoDialogFragment.newInstance(item) { _ ->
                    BabyInfoModifyActivity.startActivity(this@WriteParentsInfoActivity, item.idx.toInt())
                }.show(supportFragmentManager, null)

            }

            /**
             * Type 0 asks for confirmation before deleting; every other type opens the modify
             * screen directly.
             */
            override fun onItemClickedType(type: Int, item: BabyInfoModel) {
                when (type) {
                    0 -> {
                        CheckActionDialogFragment.newInstance("선택한 아이의 정보를 삭제할까요?") { type ->
                            when (type) {
                                // Only answer 0 deletes. The progress dialog is shown first and is
                                // hidden by the apiCallFinish observer or by handleRemoveBaby for
                                // non-zero codes.
                                0 -> {
                                    executeProgressDialog()
                                    viewModel.removeBaby(item.idx.toInt())
                                }
                            }

                        }.show(supportFragmentManager, null)
                    }
                    else -> {
                        BabyInfoModifyActivity.startActivity(this@WriteParentsInfoActivity, item.idx.toInt())
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // The observers are bound to this activity's lifecycle, so updates only reach the views
        // while it is active.
        with(viewModel) {
            babyList.observe(this@WriteParentsInfoActivity) { handleBabyList(it) }
            apiCallFinish.observe(this@WriteParentsInfoActivity) { removeProgressDialog() }
            parentsInfo.observe(this@WriteParentsInfoActivity) { handleParentsInfo(it) }
            removeBabyResult.observe(this@WriteParentsInfoActivity) {
                handleRemoveBaby(it)
            }
        }
        with(bind) {
            toolbar.setNavigationOnClickListener { finish() }
            babyListView.apply {
                layoutManager = WrapContentLinearLayoutManager(this@WriteParentsInfoActivity)
                setHasFixedSize(true)
            }
            babyAddButton.setOnClickListener(this@WriteParentsInfoActivity)
            addressModifyButton.setOnClickListener(this@WriteParentsInfoActivity)

            // getInfo loads the data behind the parentsInfo and babyList observers. The dialog
            // shown here stays up until apiCallFinish emits.
            executeProgressDialog()
            viewModel.getInfo()
        }
    }


    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                bind.babyAddButton.id -> {
                    WriteBabyInfoActivity.startActivity(this@WriteParentsInfoActivity)
                }
                bind.addressModifyButton.id -> {
                    // The address button does nothing until parentsInfo holds a value, and
                    // nullable address parts are passed as empty strings.
                    viewModel.parentsInfo.value?.let {
                        ParentsAddressModifyActivity.startActivity(
                            this@WriteParentsInfoActivity,
                            it.address,
                            it.detailAddress,
                            it.addressEng ?: "",
                            it.addressDepth1 ?: "",
                            it.addressDepth2 ?: "",
                            it.addressDepth3 ?: ""
                        )
                    }

                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled child screen changes nothing. An address change reloads only the parent
        // info, while adding or modifying a baby also sets RESULT_OK here, so this activity's own
        // caller sees that the baby data changed.
        if (resultCode == Activity.RESULT_OK) {
            executeProgressDialog()
            when (requestCode) {
                ParentsAddressModifyActivity.REQUEST_CODE -> {
                    viewModel.fetchParentsInfo()
                }
                WriteBabyInfoActivity.REQUEST_CODE,
                BabyInfoModifyActivity.REQUEST_CODE -> {
                    setResult(Activity.RESULT_OK)
                    viewModel.fetchBabyList()
                }
            }
        }
    }

    private fun handleParentsInfo(parentsInfo: ParentsInfoModel?) {
        // A null model is ignored. Each empty or null address field shows a grey prompt in place
        // of the text, and a filled one shows the address in dark text.
        parentsInfo ?: return
        with(bind) {
            nameView.text = "${parentsInfo.name} 님"
            homeAddressView.apply {
                if (parentsInfo.address.isNullOrEmpty()) {
                    setTextColor(Color.parseColor("#b4b4b4"))
                    text = "주소를 등록해 주세요."
                } else {
                    setTextColor(Color.parseColor("#3c3c3c"))
                    text = parentsInfo.address
                }
            }
            detailAddressView.apply {
                if (parentsInfo.detailAddress.isNullOrEmpty()) {
                    setTextColor(Color.parseColor("#b4b4b4"))
                    text = "상세 주소를 등록해 주세요."
                } else {
                    setTextColor(Color.parseColor("#3c3c3c"))
                    text = parentsInfo.detailAddress
                }
            }
        }
    }

    private fun handleBabyList(babyList: Array<BabyInfoModel>?) {
        // The adapter is created on the first emission and reused after that, so later lists
        // replace its items and do not rebuild it.
        val adapter = bind.babyListView.adapter as? ParentsInfoBabyListAdapter ?: let {
            val adapter = ParentsInfoBabyListAdapter(babyList?.toMutableList() ?: mutableListOf(), listener)
            bind.babyListView.adapter = adapter
            adapter
        }
        // A null or empty list clears the adapter. For example, after the last baby is deleted,
        // fetchBabyList yields an empty array and the list is emptied.
        babyList?.takeIf { it.isNotEmpty() }?.let { adapter.setItemList(it.toMutableList()) } ?: run {
            adapter.clear()
        }

        // The notExist placeholder is shown only when babyListView reports itself empty, and
        // hidden otherwise.
        bind.notExist.visibility = if (bind.babyListView.isEmpty()) View.VISIBLE else View.GONE
    }

    // 0: removed, 2: baby is used in a registered application, other: error
    private fun handleRemoveBaby(resCode: Int) {
        // For code 0 the dialog stays up here because fetchBabyList follows. For example, code 2
        // hides the dialog, shows the notice and leaves the list unchanged.
        if (resCode != 0) removeProgressDialog()
        when (resCode) {
            0 -> {
                setResult(Activity.RESULT_OK)
                showNoticeDialog("선택한 아이의 정보가 삭제되었어요.")
                viewModel.fetchBabyList()
            }
            2 -> {
                showNoticeDialog("선택한 아이의 정보가 등록된 신청서가 있어 아이의 정보를 삭제할 수 없어요.")
            }
            else -> {
                toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            }
        }
    }


}
