/*
 * Lets the user type a code, looks it up through PostnatalCareCenterViewModel and returns the
 * matching PostnatalCareCenterInfo to whoever opened this screen. Callers launch it with
 * startActivity, which opens it for a result under REQUEST_CODE. The confirm button rejects an
 * empty code, or else shows a progress dialog and asks the view model. The careCenterInfo observer
 * then closes the dialog. If the info is null it shows a notice; otherwise it sets RESULT_OK with
 * the info under DATA_EXTRA_CODE and finishes.
 */
package com.lornera.lornera_android.common.register.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.common.register.viewmodel.PostnatalCareCenterViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.PostnatalCareCenterInfo
import com.lornera.lornera_android.databinding.ActivityRegisterInputPostnatalCareCenterBinding
import org.jetbrains.anko.internals.AnkoInternals

class InputPostnatalCareCenterActivity : BaseActivity<ActivityRegisterInputPostnatalCareCenterBinding>(),
    View.OnClickListener {

    companion object {
        const val DATA_EXTRA_CODE = "DATA_EXTRA_CODE"
        /**
         * A Fragment caller gets the result in its own onActivityResult, while an Activity caller
         * gets it in the activity's. A context of any other type matches no branch, so nothing is
         * started.
         */
        fun startActivity(context: Any) {
            when (context) {
                is Fragment -> {
                    context.startActivityForResult(
                        AnkoInternals.createIntent(context.requireActivity(),
                            InputPostnatalCareCenterActivity::class.java, arrayOf<Pair<String, Any?>>()),
                        REQUEST_CODE)
                }

                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(context,
                        InputPostnatalCareCenterActivity::class.java, REQUEST_CODE, arrayOf<Pair<String, Any?>>())
                }
            }
        }

        /**
         * Callers must compare the request code in onActivityResult against this value to pick out
         * this screen's result.
         */
        const val REQUEST_CODE = 9037
    }

    /**
     * A null text becomes an empty string, so the length check in onClick also rejects a field
     * that has no text.
     */
    private val inputCode: String
        get() = bind.input.inputView.text?.toString() ?: ""

    private val viewModel: PostnatalCareCenterViewModel by viewModels()

    override fun inflateBinding(): ActivityRegisterInputPostnatalCareCenterBinding =
        ActivityRegisterInputPostnatalCareCenterBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        viewModel.careCenterInfo.observe(this) { handleCareCenterInfo(it) }
        with(bind) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            confirmButton.setOnClickListener(this@InputPostnatalCareCenterActivity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.confirmButton.id -> {
                // Only a zero-length code is rejected here, so a code of spaces alone still goes
                // to the lookup.
                if (inputCode.length == 0) {
                    showNoticeDialog("초대코드를 입력해 주세요.")
                } else {
                    executeProgressDialog()
                    viewModel.getCareCenterInfo(inputCode)
                }
            }
        }
    }

    private fun handleCareCenterInfo(data: PostnatalCareCenterInfo?) {
        // The dialog is removed before either branch, so the one opened in onClick never stays up,
        // whether the lookup succeeds or fails.
        removeProgressDialog()
        if (data == null) {
            showNoticeDialog("없는 초대코드예요\n다시 한 번 확인해 주세요")
        } else {
            setResult(RESULT_OK, Intent().apply {
                // The info object goes straight into the extra, so PostnatalCareCenterInfo must
                // match one of the Intent.putExtra overloads (for example Parcelable or
                // Serializable) to compile.
                putExtra(DATA_EXTRA_CODE, data)
            })
            finish()
        }
    }
}
