/*
 * Shows a sitter's payments for one selected year-month, filtered by all, expected or paid,
 * together with the payout bank account. The view model holds the shared state (currentYearMonth,
 * currentType, yearMonthList), and the activity observes its LiveData to redraw the account line,
 * the list and the month label. Both the filter tabs and the month dialog reload through
 * getPaymentStateList. That method stores the month, clears the list, shows a progress dialog and
 * asks the view model for data. Each request shows a progress dialog, which is removed when
 * callFinish emits. Registering or changing the account opens BankAccountActivity for a result; a
 * successful result refetches sitter info and returns RESULT_OK to this screen's caller.
 */
package com.lornera.lornera_android.sitter.payment_state.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.decoration.LinearVerticalSpacesItemDecoration
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.model.SitterPaymentStateInfo
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivitySitterPaymentStateListBinding
import com.lornera.lornera_android.sitter.bank_account_new.view.BankAccountActivity
import com.lornera.lornera_android.sitter.payment_state.adapter.SitterPaymentStateAdapter
import com.lornera.lornera_android.sitter.payment_state.viewmodel.SitterPaymentStateViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ViewUtils
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 시터 지급 목록
 */
class SitterPaymentStateListActivity :
    BaseActivity<ActivitySitterPaymentStateListBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * The caller that starts this screen and BankAccountActivity, started from here, both use
         * this code, so onActivityResult and the caller match on the same value.
         */
        const val REQUEST_CODE = 8002

        /**
         * These filter values are stored in viewModel.currentType and sent with every list
         * request.
         */
        private const val ALL = 0
        private const val EXPECTED = 1
        private const val PAID = 2

        /**
         * A Fragment caller starts the screen from the fragment, so the result goes to the
         * fragment's onActivityResult. An Activity caller starts it directly. Any other type
         * starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        SitterPaymentStateListActivity::class.java,
                        arrayOf()
                    ),
                    REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    SitterPaymentStateListActivity::class.java,
                    REQUEST_CODE,
                    arrayOf()
                )
            }
        }
    }

    /**
     * The view model is scoped to this activity, so the selected month and filter survive
     * configuration changes.
     */
    private val viewModel: SitterPaymentStateViewModel by viewModels()

    override fun inflateBinding(): ActivitySitterPaymentStateListBinding {
        return ActivitySitterPaymentStateListBinding.inflate(layoutInflater)
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Every executeProgressDialog call in this class depends on this observer to close the
        // dialog.
        viewModel.callFinish.observe(this, Observer {
            removeProgressDialog()
        })

        // 계좌 등록 여부 확인 (계좌 변경 가능 판별)
        viewModel.sitterInfo.observe(this, Observer {
            handleSitterInfo(it)
        })

        // 리스트
        viewModel.paymentStateList.observe(this) {
            handlePaymentStateList(it)
        }

        // 현재 날짜
        viewModel.currentYearMonthTextChangeEvent.observe(this, Observer {
            // currentYearMonth is treated as a year-month prefix. Adding the first day and
            // midnight makes a full date-time string for getDateWithFormat, which shows only the
            // year and month.
            bind.currentMonth.text =
                DateUtils.getDateWithFormat("${viewModel.currentYearMonth}-01 00:00:00", "yyyy년 M월")
        })

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        bind.allButton.setOnClickListener(this)
        bind.paidButton.setOnClickListener(this)
        bind.expectedButton.setOnClickListener(this)
        bind.bankChangeAccount.setOnClickListener(this)
        bind.currentMonth.setOnClickListener(this)
        bind.otherListButton.setOnClickListener(this)
        bind.recyclerView.let {
            it.layoutManager = WrapContentLinearLayoutManager(this)
            it.addItemDecoration(
                LinearVerticalSpacesItemDecoration(
                    CommonUtils.getDp(64).toInt(), 0, true
                )
            )
            it.setHasFixedSize(true)
        }
        // The label is also set here directly, because its observer only runs when the view model
        // sends the change event.
        bind.currentMonth.text =
            DateUtils.getDateWithFormat("${viewModel.currentYearMonth}-01 00:00:00", "yyyy년 M월")

        // The first load shows progress until callFinish; getPageInfo fills the view model's
        // LiveData, including the payment list.
        executeProgressDialog()
        viewModel.getPageInfo()
    }

    /**
     * 시터 정보 처리
     */
    private fun handleSitterInfo(it: SitterInfoModel?) {
        // Null sitter info becomes empty strings, so it is handled as an account that is not
        // registered.
        val bankCode = it?.bankCode.orEmpty()
        val bankAccount = it?.bankAccount.orEmpty()
        // The code and the number must both be present. If either is missing, a registration
        // prompt is shown and the button reads as register instead of change.
        if (bankCode.isEmpty() || bankAccount.isEmpty()) {
            bind.bankAccount.text = "지급 계좌를 등록해 주세요."
            bind.bankChangeAccount.text = "계좌 등록"
        } else {
            bind.bankChangeAccount.text = "계좌 변경"
            bind.bankAccount.text = "${findBankName(bankCode)} (${bankAccount})"
        }
    }

    /**
     * 은행 코드를 이용해 은행 값 검색
     */
    private fun findBankName(code: String): String {
        // Each bank_array entry is read as "code:name". split always returns at least one part. An
        // entry with no colon therefore matches only when the whole entry equals the code, and the
        // whole entry is returned. With several colons, the text after the last colon becomes the
        // name.
        val bankArray = resources.getStringArray(R.array.bank_array)
        for (findValue in bankArray) {
            val array = findValue.split(":")
            val bankCode = array.firstOrNull() ?: break
            val bankName = array.lastOrNull() ?: break
            if (bankCode == code) {
                return bankName
            }
        }
        // If no entry matches, a generic word for bank is shown instead of a name.
        return "은행"
    }

    /**
     * 지급 목록
     */
    private fun handlePaymentStateList(it: Array<SitterPaymentStateInfo>?) {
        // Every update builds a new adapter over a fresh mutable copy of the array, and a null
        // array gives an empty adapter.
        bind.recyclerView.let { recyclerView ->
            recyclerView.setAdapter(SitterPaymentStateAdapter(it?.toMutableList() ?: mutableListOf()).also { adapter ->
                adapter.listener = { view, `object` ->
                    when (view.toInt()) {
                        // Code 0 opens the detail screen for that item's willPaidDate. Any other
                        // code opens the month picker.
                        0 -> {
                            SitterPaymentStateDetailActivity.startActivity(this, `object`.willPaidDate)
                        }
                        else -> {
                            openDateSelectDialog()
                        }
                    }
                }
            })
        }

        // The empty state expands the app bar and swaps the list for the placeholder container.
        // The else branch undoes this for the next non-empty result.
        if (bind.recyclerView.isEmpty()) {
            bind.appbar.setExpanded(true, true)
            bind.recyclerView.visibility = View.GONE
            bind.notExistContaienr.visibility = View.VISIBLE
        } else {
            bind.recyclerView.visibility = View.VISIBLE
            bind.notExistContaienr.visibility = View.GONE
        }
    }

    /**
     * 월 선택
     */
    private fun openDateSelectDialog() {
        // Months come from yearMonthList. A null or empty list shows a notice, and no dialog
        // opens.
        val list = viewModel.yearMonthList.value
        if (list.isNullOrEmpty()) {
            showNoticeDialog("조회 가능한 지급 정보가 없어요.")
            return
        }

        // The dialog gets the current month to preselect. The month chosen in it reloads the list
        // through getPaymentStateList.
        val dialog = SitterPaymentStateDateSelectDialog.newInstance(viewModel.currentYearMonth, list) {
            getPaymentStateList(it)
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * 해당 연/월에 해당하는 리스트 조회
     */
    private fun getPaymentStateList(yearMonth: String) {
        viewModel.currentYearMonth = yearMonth
        bind.currentMonth.text =
            DateUtils.getDateWithFormat("${viewModel.currentYearMonth}-01 00:00:00", "yyyy년 M월")
        // The old adapter is removed first, so the previous month's rows are not shown while the
        // new request runs.
        bind.recyclerView.adapter = null
        executeProgressDialog()
        // The current filter type is kept, so changing the month keeps the chosen tab.
        viewModel.getPaymentStateList(viewModel.currentType, viewModel.currentYearMonth)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // The month label and the other-list button both open the same month picker.
                bind.otherListButton.id, bind.currentMonth.id -> {
                    openDateSelectDialog()
                }
                // The code is shared with this activity's own REQUEST_CODE, so onActivityResult
                // handles the account result in its REQUEST_CODE branch.
                bind.bankChangeAccount.id -> {
                    AnkoInternals.internalStartActivityForResult(
                        this,
                        BankAccountActivity::class.java,
                        REQUEST_CODE,
                        arrayOf()
                    )
                }
                bind.allButton.id -> {
                    handleFilterType(ALL)
                }
                bind.paidButton.id -> {
                    handleFilterType(PAID)
                }
                bind.expectedButton.id -> {
                    handleFilterType(EXPECTED)
                }
            }
        }
    }

    /**
     * 상단 타입 (전체 / 지급 예정 / 지급 완료)
     */
    @SuppressLint("IntentReset", "SetTextI18n")
    private fun handleFilterType(type: Int) {
        val screenHeight = ViewUtils.getApplicationHeight(this)
        // Tapping the active tab while scrolled further than one application height scrolls back
        // to the top and does not reload. For example, with a height of 2000 and an offset of 2500
        // it scrolls. At 1500, or on another tab, it restyles and reloads.
        if (viewModel.currentType == type && bind.recyclerView.computeVerticalScrollOffset() > screenHeight) {
            bind.recyclerView.anchorSmoothScrollToPosition(0)
        } else {
            viewModel.currentType = type

            // Each branch makes the chosen tab bold with the accent text color and a white
            // container, and sets the other two to medium weight with the muted color and grey
            // container.
            when (type) {
                ALL -> {
                    bind.allButtonText.setTextColor(Color.parseColor("#8d00af"))
                    bind.allButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_bold)

                    bind.paidButtonText.setTextColor(Color.parseColor("#5a5b6b"))
                    bind.paidButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)

                    bind.expectedButtonText.setTextColor(Color.parseColor("#5a5b6b"))
                    bind.expectedButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)

                    bind.allButtonTextContainer.updateBackgroundColor(Color.parseColor("#ffffff"))
                    bind.paidButtonTextContainer.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                    bind.expectedButtonTextContainer.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                }
                PAID -> {
                    bind.allButtonText.setTextColor(Color.parseColor("#5a5b6b"))
                    bind.allButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)

                    bind.paidButtonText.setTextColor(Color.parseColor("#8d00af"))
                    bind.paidButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_bold)

                    bind.expectedButtonText.setTextColor(Color.parseColor("#5a5b6b"))
                    bind.expectedButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)

                    bind.allButtonTextContainer.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                    bind.paidButtonTextContainer.updateBackgroundColor(Color.parseColor("#ffffff"))
                    bind.expectedButtonTextContainer.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                }
                EXPECTED -> {
                    bind.allButtonText.setTextColor(Color.parseColor("#5a5b6b"))
                    bind.allButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)

                    bind.paidButtonText.setTextColor(Color.parseColor("#5a5b6b"))
                    bind.paidButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_medium)

                    bind.expectedButtonText.setTextColor(Color.parseColor("#8d00af"))
                    bind.expectedButtonText.typeface = ResourcesCompat.getFont(this, R.font.noto_sans_bold)

                    bind.allButtonTextContainer.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                    bind.paidButtonTextContainer.updateBackgroundColor(Color.parseColor("#f4f4f4"))
                    bind.expectedButtonTextContainer.updateBackgroundColor(Color.parseColor("#ffffff"))
                }
            }

            // A reload uses the month already selected, so only the filter changes.
            getPaymentStateList(viewModel.currentYearMonth)
        }
    }

    @SuppressLint("IntentReset")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    // This screen's caller is told something changed even if it only sees this
                    // activity finish later.
                    setResult(Activity.RESULT_OK)
                    executeProgressDialog()
                    // The refetch updates sitterInfo, and its observer rewrites the account line
                    // and button label.
                    viewModel.fetchSitterInfo()
                }
            }
        }
    }
}
