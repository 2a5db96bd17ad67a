/*
 * Shows an introduction screen where the user subscribes to the night letter, and reports the
 * outcome to whoever launched it. Tapping next shows a progress dialog and asks the view model to
 * subscribe. The observed result then stores a subscription flag, sets RESULT_OK and shows a
 * notice. Closing the notice opens NightLetterActivity only when the screen was not launched from
 * parents home.
 */
package com.lornera.lornera_android.parents.night_letter.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityNightLetterIntroduceBinding
import com.lornera.lornera_android.parents.night_letter.viewmodel.NightLetterViewModel
import com.lornera.lornera_android.utils.PreferenceUtils
import org.jetbrains.anko.internals.AnkoInternals

class NightLetterIntroduceActivity : BaseActivity<ActivityNightLetterIntroduceBinding>(),
    View.OnClickListener {

    companion object {

        /**
         * Both launch paths use this code, so the caller's result handler can match it.
         */
        const val REQUEST_CODE = 9026

        private const val FROM_PARENTS_HOME_EXTRA_KEY = "FROM_PARENTS_HOME"

        // Starts this screen for a result from either a Fragment or an Activity.
        fun startActivity(context: Any, fromParentsHome: Boolean = true) {

            // The when has no else branch, so a context that is neither a Fragment nor an Activity
            // starts nothing.
            when (context) {
                is Fragment -> {
                    // Launching through the Fragment sends the result back to that Fragment
                    // instead of its host Activity.
                    context.startActivityForResult(
                        AnkoInternals.createIntent(
                            context.requireActivity(),
                            NightLetterIntroduceActivity::class.java,
                            arrayOf(FROM_PARENTS_HOME_EXTRA_KEY to fromParentsHome)
                        ),
                        REQUEST_CODE
                    )
                }
                is Activity -> {
                    AnkoInternals.internalStartActivityForResult(
                        context,
                        NightLetterIntroduceActivity::class.java,
                        REQUEST_CODE,
                        arrayOf(FROM_PARENTS_HOME_EXTRA_KEY to fromParentsHome)
                    )
                }
            }
        }
    }

    private val viewModel: NightLetterViewModel by viewModels()

    /**
     * A missing extra reads as false, while startActivity defaults to true.
     */
    private val fromParentsHome by lazy {
        intent.extras?.getBoolean(FROM_PARENTS_HOME_EXTRA_KEY, false) ?: false
    }

    override fun inflateBinding(): ActivityNightLetterIntroduceBinding =
        ActivityNightLetterIntroduceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.subscribeResult.observe(this) { handleSubscribeResult(it) }

        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.next.setOnClickListener(this)

        bind.letter.startAnimation()
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            bind.next.id -> {

                // The progress dialog is removed only in handleSubscribeResult.
                executeProgressDialog()

                viewModel.subscribeNightLetter()
            }
        }
    }


    private fun handleSubscribeResult(res: Int) {

        PreferenceUtils.putBoolean(this, "IS_SUBSCRIBE_LETTER_KEY", true)

        removeProgressDialog()

        // The result is set before finish, so the caller receives RESULT_OK.
        this.setResult(Activity.RESULT_OK)

        showNoticeDialog("구독 신청이 완료되었어요.") {
            if (!fromParentsHome) {
                NightLetterActivity.startActivity(this)
            }
            finish()
        }
    }
}
