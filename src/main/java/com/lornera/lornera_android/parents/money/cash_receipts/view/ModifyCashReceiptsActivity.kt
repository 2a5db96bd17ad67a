/*
 * Lets the user edit the name and phone number used for cash receipts, then either hands them
 * straight back to the caller or saves them through CashReceiptsViewModel. Callers launch it for a
 * result with one of the two startActivity overloads, and the fromPayment extra picks the path:
 * when true, the fields are prefilled from the extras; when false, onCreate fetches the stored
 * info for contractType and contractIdx. The view model's receiptInfo and modifyResult LiveData
 * feed handleReceiptInfo and handleModifyResult, and each of these closes the progress dialog
 * opened before its request. Both edit fields report to onTextChanged, which recolors the button
 * according to whether both fields hold text.
 */
package com.lornera.lornera_android.parents.money.cash_receipts.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcher
import com.lornera.lornera_android.core.listener.ViewAwareTextWatcherImpl
import com.lornera.lornera_android.core.model.CashReceiptsInfo
import com.lornera.lornera_android.databinding.ActivityModifyCashReceiptsBinding
import com.lornera.lornera_android.parents.money.cash_receipts.viewmodel.CashReceiptsViewModel
import org.jetbrains.anko.internals.AnkoInternals

class ModifyCashReceiptsActivity : BaseActivity<ActivityModifyCashReceiptsBinding>(),
    View.OnClickListener,
    ViewAwareTextWatcherImpl {
    override fun inflateBinding(): ActivityModifyCashReceiptsBinding {
        return ActivityModifyCashReceiptsBinding.inflate(layoutInflater)
    }

    private val viewModel: CashReceiptsViewModel by viewModels()

    /**
     * Each extra falls back to an empty string, false or -1 when the intent has no extras or lacks
     * that key.
     */
    private val defaultName by lazy { intent.extras?.getString(DEFAULT_NAME, "") ?: "" }
    private val defaultNumber by lazy { intent.extras?.getString(DEFAULT_NUMBER, "") ?: "" }
    private val fromPayment by lazy { intent.extras?.getBoolean(FROM_PAYMENT, false) ?: false }
    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE, -1) ?: -1 }
    private val contractIdx by lazy { intent.extras?.getInt(CONTRACT_IDX, -1) ?: -1 }

    /**
     * Each watcher tags its callbacks with its field's view id so that onTextChanged can tell the
     * two fields apart; it is lazy because bind is only usable once the view is inflated.
     */
    private val nameTextWatcher by lazy { ViewAwareTextWatcher(bind.nameEdit.id, this) }
    private val numberTextWatcher by lazy { ViewAwareTextWatcher(bind.numberEdit.id, this) }

    companion object {
        private const val DEFAULT_NAME = "DEFAULT_NAME_EXTRA_KEY"
        private const val DEFAULT_NUMBER = "DEFAULT_NUMBER_EXTRA_KEY"
        private const val CONTRACT_TYPE = "CONTRACT_TYPE_EXTRA_KEY"
        private const val CONTRACT_IDX = "CONTRACT_IDX_EXTRA_KEY"
        private const val FROM_PAYMENT = "FROM_PAYMENT_EXTRA_KEY"

        /**
         * Takes Any, but only starts something for a Fragment or an Activity; any other object
         * does nothing. The Fragment branch starts through the fragment, so the result is
         * delivered to that fragment rather than to its host activity. fromPayment defaults to
         * false, and in that case onCreate fetches info with contract values of -1.
         */
        fun startActivity(
            context: Any,
            name: String,
            number: String,
            fromPayment: Boolean = false
        ) {
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        ModifyCashReceiptsActivity::class.java,
                        arrayOf(
                            DEFAULT_NAME to name,
                            DEFAULT_NUMBER to number,
                            FROM_PAYMENT to fromPayment
                        )
                    ), REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    ModifyCashReceiptsActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        DEFAULT_NAME to name,
                        DEFAULT_NUMBER to number,
                        FROM_PAYMENT to fromPayment
                    )
                )
            }
        }

        /**
         * This overload always passes fromPayment as false, so the screen loads and edits the
         * receipt info stored for the given contract.
         */
        fun startActivity(
            context: Any,
            contractType: Int,
            contractIdx: Int
        ) {
            val fromPayment = false
            if (context is Fragment) {
                context.startActivityForResult(
                    AnkoInternals.createIntent(
                        context.requireActivity(),
                        ModifyCashReceiptsActivity::class.java,
                        arrayOf(
                            CONTRACT_TYPE to contractType,
                            CONTRACT_IDX to contractIdx,
                            FROM_PAYMENT to fromPayment
                        )
                    ), REQUEST_CODE
                )
            }
            if (context is Activity) {
                AnkoInternals.internalStartActivityForResult(
                    context,
                    ModifyCashReceiptsActivity::class.java,
                    REQUEST_CODE,
                    arrayOf(
                        CONTRACT_TYPE to contractType,
                        CONTRACT_IDX to contractIdx,
                        FROM_PAYMENT to fromPayment
                    )
                )
            }
        }

        /**
         * Both overloads use this code, and callers compare against it when they receive the
         * result.
         */
        const val REQUEST_CODE = 9033
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()

        // Both observers use this activity as the lifecycle owner, so their callbacks run only
        // while it is active.
        viewModel.receiptInfo.observe(this) { info ->
            handleReceiptInfo(info)
        }

        viewModel.modifyResult.observe(this) { resCode ->
            handleModifyResult(resCode)
        }

        bind.button.setOnClickListener(this)
        bind.toolbar.setNavigationOnClickListener { finish() }

        // The watcher is attached before setText, so the prefill itself triggers onTextChanged;
        // for example, a non-empty name and number leave the button in the filled color.
        bind.nameEdit.addTextWatcher(nameTextWatcher)
        if (fromPayment) bind.nameEdit.setText(defaultName)

        bind.numberEdit.addTextWatcher(numberTextWatcher)
        if (fromPayment) bind.numberEdit.setText(defaultNumber)

        // The progress dialog opened here is closed by handleReceiptInfo when receiptInfo emits.
        if (!fromPayment) {
            executeProgressDialog()
            viewModel.getReceiptInfo(contractType, contractIdx)
        }
    }

    override fun onDestroy() {
        // Each watcher is detached before super.onDestroy, so later text changes no longer reach
        // this activity.
        bind.nameEdit.removeAddedTextWatcher()
        bind.numberEdit.removeAddedTextWatcher()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.button.id -> {
                // The name is checked before the number, so when both are empty only the name
                // notice appears.
                val name = bind.nameEdit.text?.toString() ?: ""
                val number = bind.numberEdit.text?.toString() ?: ""

                if (name.isEmpty()) {
                    showNoticeDialog("이름을 입력해 주세요.")
                    return
                }

                if (number.isEmpty()) {
                    showNoticeDialog("휴대폰 번호를 입력해 주세요.")
                    return
                }

                // On the payment path nothing is sent to the view model; the values go back in the
                // "name" and "number" extras with RESULT_OK.
                if (fromPayment) {
                    val intent = Intent()
                    intent.putExtra("name", name)
                    intent.putExtra("number", number)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return
                }

                // A click does nothing until receiptInfo has loaded.
                val receiptInfo = viewModel.receiptInfo.value ?: return

                // When nothing changed, no request is sent. The success toast still shows, but no
                // result is set, so the caller gets Android's default RESULT_CANCELED.
                if (receiptInfo.name == name && receiptInfo.identifier == number) {
                    toast("현금영수증 발행 정보가 수정되었어요.")
                    finish()
                    return
                }

                // handleModifyResult closes this dialog once modifyResult emits.
                executeProgressDialog()
                viewModel.modifyReceiptInfo(
                    contractType,
                    contractIdx,
                    name,
                    number
                )
            }
        }
    }

    override fun onTextChanged(
        id: Int,
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Both fields start from their current text, and then the field whose id matches takes s,
        // so the check below always sees the latest text for the field being edited.
        var name: CharSequence = bind.nameEdit.text ?: ""
        var number: CharSequence = bind.numberEdit.text ?: ""

        when (id) {
            bind.nameEdit.id -> {
                name = s.toString()
            }
            bind.numberEdit.id -> {
                number = s.toString()
            }
        }

        // For example, name "A" with an empty number gives the second color; once both fields have
        // text, the button gets the first.
        if (name.isNotEmpty() && number.isNotEmpty()) {
            bind.button.updateBackgroundColor(Color.parseColor("#8d00af"))
        } else {
            bind.button.updateBackgroundColor(Color.parseColor("#b4b4b4"))
        }
    }

    /**
     * A null value counts as a failed load: the screen shows an error toast and closes. Status 1
     * (already issued) and -1 (already canceled) show a notice and close when it is dismissed. Any
     * other status fills both fields, and through the watchers this also updates the button color.
     */
    private fun handleReceiptInfo(receiptInfo: CashReceiptsInfo?) {
        removeProgressDialog()
        if (receiptInfo == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }
        if (receiptInfo.status == 1) {
            showNoticeDialog("이미 발행이 완료되어 수정할 수 없어요.") {
                finish()
            }
            return
        }

        if (receiptInfo.status == -1) {
            showNoticeDialog("이미 발행이 취소되어 수정할 수 없어요.") {
                finish()
            }
            return
        }

        bind.nameEdit.setText(receiptInfo.name)
        bind.numberEdit.setText(receiptInfo.identifier)
    }

    /**
     * A resCode of 0 means success and returns RESULT_OK. Any other value shows an error toast and
     * leaves the screen open, so the user can press the button again.
     */
    private fun handleModifyResult(resCode: Int) {
        removeProgressDialog()
        if (resCode != 0) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }
        toast("현금영수증 발행 정보가 수정되었어요.")
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Only onTextChanged is needed, so this callback and afterTextChanged are left empty.
     */
    override fun beforeTextChanged(
        id: Int,
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun afterTextChanged(id: Int, s: Editable) {}
}
