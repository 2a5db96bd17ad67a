/*
 * Shows the result screen of business email verification, using the verified email and company
 * logo from the activity-scoped BizEmailVerificationViewModel. It reads the current status value
 * once instead of observing it. It also uses up the isVerified flag, so the app bar is hidden only
 * on the first display. The toolbar navigation and the bottom button both close the hosting
 * activity, and the customer center button opens the messenger.
 */
package com.lornera.lornera_android.parents.biz_email_verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.BizCompanyVerification
import com.lornera.lornera_android.databinding.FragmentBizVerifiedBinding
import com.lornera.lornera_android.parents.biz_email_verification.viewmodel.BizEmailVerificationViewModel
import com.lornera.lornera_android.utils.ImageUtils
import com.dordavel.channel.plugin.android.ChannelIO

class BizEmailVerifiedFragment : BaseFragment<FragmentBizVerifiedBinding>(), View.OnClickListener {

    override fun inflateBinding(): FragmentBizVerifiedBinding {
        return FragmentBizVerifiedBinding.inflate(layoutInflater)
    }

    private val viewModel: BizEmailVerificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from bind, so the inflater and container passed in here are not used.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 인증 완료 직후 진입한 경우 상단 바를 숨기고, 플래그는 한 번만 사용
        if (viewModel.isVerified) {
            bind.appbar.visibility = View.GONE
            bind.toolbarDivider.visibility = View.GONE
        } else {
            bind.appbar.visibility = View.VISIBLE
            bind.toolbarDivider.visibility = View.VISIBLE
        }
        // With the flag cleared, any later onViewCreated, such as after the view is recreated,
        // shows the app bar and divider.
        viewModel.isVerified = false

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.finish()
        }
        bind.bottomButtonContainer.setOnClickListener(this)
        bind.customerCenterButton.setOnClickListener(this)

        // If the status fetch has not delivered a result yet, this value is null, which leads to
        // the error toast and closing the activity.
        handleVerifiedInfo(viewModel.bizCompanyVerificationStatus.value)
    }


    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                bind.bottomButtonContainer.id -> {
                    parentBaseActivity?.finish()
                }

                bind.customerCenterButton.id -> {
                    // The return leaves onClick without opening the messenger while it is not
                    // booted.
                    if (!ChannelIO.isBooted()) {
                        toast("고객센터에 연결 중이에요.")
                        return
                    }
                    ChannelIO.showMessenger(requireActivity())
                }
            }
        }
    }


    private fun handleVerifiedInfo(info: BizCompanyVerification?) {
        if (info == null) {
            toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")
            parentBaseActivity?.finish()
            return
        }

        bind.emailView.text = info.email ?: ""
        ImageUtils.setImageIntoView(
            requireContext(),
            info.bizCompany?.logoImage,
            bind.imageView
        )
    }
}
