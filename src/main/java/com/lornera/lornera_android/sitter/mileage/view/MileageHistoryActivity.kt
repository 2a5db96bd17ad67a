/*
 * Shows a sitter's mileage history: the list of earned records, the current balance and the amount
 * due to expire. `onCreate` subscribes to three LiveData streams of `MileageHistoryViewModel`,
 * sets up the list, then asks the view model to load the history behind a progress dialog. Each
 * stream's observer renders its own view, so values can arrive in any order.
 */
package com.lornera.lornera_android.sitter.mileage.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityMileageHistoryBinding
import com.lornera.lornera_android.sitter.mileage.adapter.MileageListAdapter
import com.lornera.lornera_android.sitter.mileage.model.MileageHistoryModel
import com.lornera.lornera_android.sitter.mileage.viewmodel.MileageHistoryViewModel
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import org.jetbrains.anko.startActivity

class MileageHistoryActivity : BaseActivity<ActivityMileageHistoryBinding>(), View.OnClickListener {
    override fun inflateBinding(): ActivityMileageHistoryBinding {
        return ActivityMileageHistoryBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Takes `Any` so both fragments and activities can call it; any other value starts
         * nothing.
         */
        fun startActivity(context: Any) {
            if(context is Fragment) context.requireActivity().startActivity<MileageHistoryActivity>()
            if(context is Activity) context.startActivity<MileageHistoryActivity>()
        }
    }

    /**
     * Scoped by `viewModels`, so it outlives configuration changes, and its already loaded list
     * can be reused below.
     */
    private val viewModel by viewModels<MileageHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        /** Observe ViewModel LiveData */
        viewModel.creditList.observe(this@MileageHistoryActivity) { models ->
            setPointHistoryList(models)
        }
        viewModel.myCredit.observe(this@MileageHistoryActivity) { credit ->
            setMyCredit(credit)
        }
        viewModel.willExpireCredit.observe(this@MileageHistoryActivity) { credit ->
            setWillExpireCredit(credit)
        }

        /** Init UI View */
        bind.pointHistoryToolbar.setNavigationOnClickListener { finish() }
        bind.creditHistoryList.apply {
            layoutManager = WrapContentLinearLayoutManager(this@MileageHistoryActivity)
            setHasFixedSize(true)
        }
        // Shows a zero amount until `willExpireCredit` delivers a value.
        setWillExpireCreditText("0")

        // On recreation, skip reloading when the history is already loaded
        if (savedInstanceState != null && !viewModel.creditList.value.isNullOrEmpty()) return

        // The dialog shown here is dismissed by `setPointHistoryList` when the history stream
        // emits.
        executeProgressDialog()
        viewModel.getPointHistory()
    }

    override fun onClick(v: View?) {}

    private fun setPointHistoryList(creditList: Array<MileageHistoryModel>?) {
        // Dismisses the dialog on every emission, including null or empty results, so the spinner
        // never stays after a load.
        removeProgressDialog()

        if (!creditList.isNullOrEmpty()) {
            // Sorts a copy, newest `savingDate` first, leaving the array held by the view model
            // unchanged; with an empty or null result the adapter is not replaced.
            creditList.toMutableList()
                .run {
                    if (this.size > 1) this.sortByDescending { it.savingDate }
                    bind.creditHistoryList.adapter = MileageListAdapter(this)
                }
        }
        bind.creditHistoryNotExist.visibility =
            if (bind.creditHistoryList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setMyCredit(credit: Long?) {
        // A null balance is shown as 0; for example 12000 is formatted by `setKoreanWonMark` and
        // followed by a bold "원".
        val textStyle = TextStyleBuilder(this@MileageHistoryActivity).setText(StringUtils.setKoreanWonMark("${credit ?: 0}") + "원")
            .setEmphasizedText("원").setTypeFace(R.font.noto_sans_bold).getText()
        bind.creditHistoryHasPoint.text = textStyle
    }

    private fun setWillExpireCredit(credit: String?) {
        // A null amount falls back to "0", matching the initial text.
        setWillExpireCreditText(credit ?: "0")
    }

    private fun setWillExpireCreditText(credit: String) {
        bind.creditHistoryExpectDeletePoint.text =
            getString(R.string.mileage_history_expect_delete_point, StringUtils.setKoreanWonMark(credit))
    }
}
