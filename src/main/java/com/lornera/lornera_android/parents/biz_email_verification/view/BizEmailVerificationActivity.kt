/*
 * Runs a multi-step business email verification flow and picks the screen to show from a
 * verification status fetched from the server. Each onStart shows a progress dialog and asks the
 * view model to fetch that status. The observed result hides the dialog, removes the app bar and
 * installs the fragment that matches the status. The view model's nextPage event moves the flow
 * from company selection to domain selection and then to the status screen. Back presses close the
 * activity from the status or verified screen and ask for confirmation on the first step.
 */
package com.lornera.lornera_android.parents.biz_email_verification.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityBizEmailVerificationBinding
import com.lornera.lornera_android.parents.biz_email_verification.viewmodel.BizEmailVerificationViewModel
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.currentFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragment
import com.lornera.lornera_android.utils.FragmentExtension.initFragmentWithClearBackStack
import org.jetbrains.anko.internals.AnkoInternals

class BizEmailVerificationActivity : BaseActivity<ActivityBizEmailVerificationBinding>() {

    companion object {
        private const val IS_VERIFIED_EXTRA_KEY = "IS_VERIFIED_EXTRA_KEY"
        /**
         * The context is typed as Any, so any value that is neither a Fragment nor an Activity
         * falls through the when and starts nothing. A Fragment starts the activity through its
         * host activity.
         */
        fun startActivity(context: Any, isVerified: Boolean? = null) {
            when (context) {
                is Fragment ->
                    AnkoInternals.internalStartActivity(
                        context.requireActivity(),
                        BizEmailVerificationActivity::class.java,
                        arrayOf(IS_VERIFIED_EXTRA_KEY to isVerified)
                    )

                is Activity ->
                    AnkoInternals.internalStartActivity(
                        context,
                        BizEmailVerificationActivity::class.java,
                        arrayOf(IS_VERIFIED_EXTRA_KEY to isVerified)
                    )
            }
        }
    }

    override fun inflateBinding(): ActivityBizEmailVerificationBinding =
        ActivityBizEmailVerificationBinding.inflate(layoutInflater)

    private val viewModel by viewModels<BizEmailVerificationViewModel>()
    /**
     * A missing or null extra reads as false.
     */
    private val isVerified by lazy { intent.extras?.getBoolean(IS_VERIFIED_EXTRA_KEY, false) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        // On restore, stale fragments are dropped because the fetch in onStart rebuilds the
        // screen, and with an empty container it takes the plain initFragment branch.
        if (savedInstanceState != null) {
            FragmentExtension.clearAll(supportFragmentManager)
        }

        bind.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The flag is copied into the view model before the observers below are attached.
        viewModel.isVerified = isVerified
        intent?.extras?.remove(IS_VERIFIED_EXTRA_KEY)

        viewModel.nextPage.observe(this) {
            handleNextPage()
        }

        viewModel.bizCompanyVerificationStatus.observe(this) { bizCompanyVerification ->
            handleVerificationStatus(bizCompanyVerification)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every return to the foreground, so status is re-fetched each time, and the
        // dialog stays up until handleVerificationStatus removes it.
        executeProgressDialog()

        viewModel.fetchBizCompanyVerificationStatus()
    }

    override fun onBackPressedCompat() {
        when (currentFragment(this, bind.fragmentContainer)) {
            is BizEmailVerificationStatusFragment, is BizEmailVerifiedFragment -> finish()
            else -> {
                // With exactly one back-stack entry, the user is on the first step, so a
                // confirmation dialog is shown. The activity finishes only when its callback
                // receives 0.
                if(supportFragmentManager.backStackEntryCount == 1) {
                    CheckActionDialogFragment.newInstance("기업회원 메일 인증을 종료할까요?") {
                        if (it == 0) finish()
                    }.show(supportFragmentManager, null)
                } else {
                    super.onBackPressedCompat()
                }
            }

        }
    }

    /**
     * Any other current fragment ignores the nextPage event.
     */
    private fun handleNextPage() {
        when (currentFragment(this, bind.fragmentContainer)) {
            is BizEmailVerificationSelectCompanyFragment ->
                supportFragmentManager.changeFragment(
                    bind.fragmentContainer,
                    BizEmailVerificationSelectDomainFragment(),
                    false,
                    FragmentExtension.DEFAULT_ANIMATION
                )

            is BizEmailVerificationSelectDomainFragment ->
                supportFragmentManager.initFragmentWithClearBackStack(
                    bind.fragmentContainer,
                    BizEmailVerificationStatusFragment(),
                    FragmentExtension.DEFAULT_ANIMATION
                )
        }
    }

    private fun handleVerificationStatus(bizCompanyVerification: BizCompanyVerification?) {
        // The dialog is removed before the null check, so it also goes away when the fetch fails.
        removeProgressDialog()

        if (bizCompanyVerification == null) {
            toast("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            finish()
            return
        }

        // The index check lets repeated fetches run this safely after the app bar is already gone.
        if (bind.root.indexOfChild(bind.appbar) != -1) {
            bind.root.removeView(bind.appbar)
        }

        val currentFragment = currentFragment(this, bind.fragmentContainer)

        // If the screen already shows the target, or the container is empty, initFragment is used.
        // Otherwise initFragmentWithClearBackStack is used. For example, CONFIRMED arriving while
        // the domain screen is showing takes the second path. A status not listed here changes no
        // fragment.
        when (bizCompanyVerification.status) {
            "CONFIRMED" -> {
                when (currentFragment) {
                    is BizEmailVerifiedFragment, null ->
                        initFragment(supportFragmentManager, bind.fragmentContainer, BizEmailVerifiedFragment())

                    else ->
                        supportFragmentManager.initFragmentWithClearBackStack(
                            bind.fragmentContainer,
                            BizEmailVerifiedFragment()
                        )
                }
            }

            "EXPIRED", "NOT_CONFIRMED" -> {
                when (currentFragment) {
                    is BizEmailVerificationStatusFragment, null ->
                        initFragment(supportFragmentManager, bind.fragmentContainer, BizEmailVerificationStatusFragment())

                    else ->
                        supportFragmentManager.initFragmentWithClearBackStack(
                            bind.fragmentContainer,
                            BizEmailVerificationStatusFragment()
                        )
                }
            }

            "NO_VERIFICATIONS" -> {
                when (currentFragment) {
                    is BizEmailVerificationSelectCompanyFragment, is BizEmailVerificationSelectDomainFragment, null ->
                        initFragment(supportFragmentManager, bind.fragmentContainer, BizEmailVerificationSelectCompanyFragment())

                    else ->
                        supportFragmentManager.initFragmentWithClearBackStack(
                            bind.fragmentContainer,
                            BizEmailVerificationSelectCompanyFragment()
                        )
                }
            }
        }
    }
}
