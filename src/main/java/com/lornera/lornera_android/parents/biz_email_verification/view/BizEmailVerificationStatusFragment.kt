/*
 * Shows the state of a business email verification using the info cached in the activity-scoped
 * view model: the address, and then either an expired message or a countdown to the mail's expiry
 * time. Clicks lead to the not-received screen, back to company selection, a resend request, or
 * the view model's next page. A resend shows a progress dialog. The observed result code removes
 * that dialog and shows a message, and on code 0 it redraws the view from the cache.
 */
package com.lornera.lornera_android.parents.biz_email_verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.text_view.CountDownTextView
import com.lornera.lornera_android.databinding.FragmentBizVerificationStatusBinding
import com.lornera.lornera_android.parents.biz_email_verification.viewmodel.BizEmailVerificationViewModel
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.FragmentExtension

class BizEmailVerificationStatusFragment :
    BaseFragment<FragmentBizVerificationStatusBinding>(),
    View.OnClickListener {

    override fun inflateBinding(): FragmentBizVerificationStatusBinding =
        FragmentBizVerificationStatusBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so the cached verification info and company index that earlier
     * screens set on this view model can be read here.
     */
    private val viewModel: BizEmailVerificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding from inflateBinding is returned as-is, and the inflater and container passed
        // in go unused.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so results are delivered only while this view exists.
        viewModel.requestResult.observe(viewLifecycleOwner, Observer {
            handleRequestResult(it)
        })

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.bottomButtonContainer.setOnClickListener(this)
        bind.editButton.setOnClickListener(this)
        bind.resendButton.setOnClickListener(this)
        bind.notReceived.setOnClickListener(this)

        // Runs after the observer is attached. If nothing is cached, it returns early and the
        // layout stays as inflated.
        restoreView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so that its end callback cannot touch the binding after the view is
        // destroyed.
        bind.buttonTextView.stopTimer()
    }

    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            bind.notReceived.id -> {
                BizEmailNotReceiveActivity.startActivity(this)
            }

            bind.editButton.id -> {
                with(FragmentExtension) {
                    parentFragmentManager.changeFragment(
                        this@BizEmailVerificationStatusFragment,
                        BizEmailVerificationSelectCompanyFragment(),
                        false,
                        FragmentExtension.DEFAULT_ANIMATION
                    )
                }
            }

            bind.resendButton.id -> {
                // Resends only when cached info exists and its email is non-empty. Otherwise the
                // click does nothing and no progress dialog is shown.
                viewModel.cachedVerificationInfo?.also {
                    if (it.email?.isNotEmpty() == true) {
                        executeProgressDialog()
                        viewModel.requestEmail(viewModel.companyIdx, it.email)
                    }
                }
            }

            bind.bottomButtonContainer.id -> {
                viewModel.onNextPage()
            }
        }

    }

    private fun restoreView() {
        val info = viewModel.cachedVerificationInfo ?: return
        bind.emailView.text = info.email

        // Only the exact status "EXPIRED" counts as expired, and any other status, including null,
        // starts the countdown.
        if (info.status == "EXPIRED") {
            bind.buttonTextView.text = "메일 만료"
            bind.description.text = "메일이 만료되었어요\n인증 메일을 다시 보내 주세요"
        } else {
            bind.description.text = "인증 메일을 보냈어요.\n메일함에서 확인해 주세요."
            bind.buttonTextView.apply {
                setCountDownListener(object : CountDownTextView.OnCountDownLister {
                    override fun onEnd() {
                        // Marks the cached info as expired, so a later restoreView shows the
                        // expired text instead of restarting the timer.
                        viewModel.cachedVerificationInfo?.status = "EXPIRED"
                        bind.buttonTextView.text = "메일 만료"
                        bind.description.text = "메일이 만료되었어요\n인증 메일을 다시 보내 주세요"
                    }

                    override fun onStart() {}
                    override fun onStop() {}
                })
                setExpireTimeStamp(DateUtils.getTimeStampFromDate(info.expiredAt))
                startTimer()
            }
        }

    }

    /**
     * Codes 1 to 3 each show a specific message, and any other non-zero code shows a generic retry
     * message.
     */
    private fun handleRequestResult(resCode: Int) {
        removeProgressDialog()

        when (resCode) {
            0 -> {
                toast("인증 메일이 전송되었어요.")
                restoreView()
            }

            1 -> toast("존재하지 않는 기업정보입니다.")
            2 -> toast("이미 인증이 완료된 회원입니다.")
            3 -> toast("사용할 수 없는 이메일 주소입니다.")
            else -> toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")
        }
    }

}
