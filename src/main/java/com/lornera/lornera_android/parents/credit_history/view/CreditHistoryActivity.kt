/*
 * Shows the user's credit history screen, driven by three LiveData streams from
 * CreditHistoryViewModel. onCreate registers the observers before requesting data, so the result
 * of getPointHistory reaches setPointHistoryList, setMyCredit and setWillExpireCredit. The
 * progress dialog opened before the request is closed when a list emission arrives. The
 * expiring-credit label is preset to zero so it is not blank before the first value.
 */
package com.lornera.lornera_android.parents.credit_history.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityCreditHistoryBinding
import com.lornera.lornera_android.parents.credit_history.adapter.CreditListAdapter
import com.lornera.lornera_android.parents.credit_history.model.CreditHistoryModel
import com.lornera.lornera_android.parents.credit_history.viewmodel.CreditHistoryViewModel
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.startActivity

class CreditHistoryActivity: BaseActivity<ActivityCreditHistoryBinding>() {

    private val viewModel: CreditHistoryViewModel by viewModels()

    override fun inflateBinding(): ActivityCreditHistoryBinding {
        return ActivityCreditHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.creditList.observe(this) {
            setPointHistoryList(it)
        }

        viewModel.myCredit.observe(this) {
            setMyCredit(it)
        }

        viewModel.willExpireCredit.observe(this) {
            setWillExpireCredit(it)
        }

        bind.pointHistoryToolbar.setNavigationOnClickListener {
            finish()
        }
        bind.creditHistoryList.apply {
            layoutManager = WrapContentLinearLayoutManager(this@CreditHistoryActivity)
            setHasFixedSize(true)
        }

        //소멸될 여벌 준비
        setWillExpireCreditText("0")

        //화면 회전 후 복귀 시 리스트가 없으면 리스트 다시 생성
        if(savedInstanceState == null || viewModel.creditList.value.isNullOrEmpty()) {
            executeProgressDialog()
            viewModel.getPointHistory()
        }


    }

    private fun setPointHistoryList(pointList: Array<CreditHistoryModel>?) {
        removeProgressDialog()

        // A non-empty list replaces the adapter, while an empty or null list leaves whatever
        // adapter was set before.
        if(pointList.isNullOrEmpty().not()) {
            // Sorting a mutable copy leaves the array held by the view model in its received
            // order.
            val cloneList = pointList!!.toMutableList()
            if(cloneList.size > 1)
                // savingDate is a String, so the ordering is character by character, and
                // newest-first holds only if every timestamp uses the same fixed-width format.
                cloneList.sortByDescending{ it.savingDate }

            bind.creditHistoryList.adapter = CreditListAdapter(
                creditList = cloneList
            )

        }
        bind.creditHistoryNotExist.isVisible = bind.creditHistoryList.isEmpty()
    }

    private fun setMyCredit(credit: Long?) {
        // A null credit is shown as 0, and the trailing 원 is then styled separately from the
        // digits.
        val myCredit = "${StringUtils.setKoreanWonMark((credit?:0).toString()) }원"
        val styledText = TextStyleBuilder(this)
            .setText(myCredit)
            .setEmphasizedText("원")
            .setTypeFace(R.font.noto_sans_bold)
            .getText()
        bind.creditHistoryHasPoint.text = styledText
    }

    private fun setWillExpireCredit(credit: String?) {
        // A null value from the view model falls back to 0, matching the preset used in onCreate.
        setWillExpireCreditText(credit ?: "0")
    }

    private fun setWillExpireCreditText(credit: String) {
        bind.creditHistoryExpectDeletePoint.text = getString(R.string.credit_history_expect_delete_point, StringUtils.setKoreanWonMark(credit))
    }

    companion object {
        fun startActivity(context: Any) {
            // Accepts a Fragment or an Activity, and a Fragment launches through its host
            // activity, while any other object starts nothing.
            if (context is Fragment)
                context.requireActivity().startActivity<CreditHistoryActivity>()

            if (context is Activity)
                context.startActivity<CreditHistoryActivity>()
        }
    }
}
