/*
 * Runs the business email verification step where the user types the local part of an address and
 * picks one of the company's allowed domains. When the view is created, it observes two view model
 * streams, restores the saved id, shows a progress dialog and requests the domains. handleDomains
 * then fills the spinner and reselects a stored domain. The bottom button validates the input and
 * sends the joined address. handleRequestResult closes the dialog and either advances or shows a
 * toast for the result code.
 */
package com.lornera.lornera_android.parents.biz_email_verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.graphics.toColorInt
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentBizVerificationEmailSelectDomainBinding
import com.lornera.lornera_android.parents.biz_email_verification.viewmodel.BizEmailVerificationViewModel

/**
 * 이메일 아이디 입력 + 선택한 기업의 인증 가능한 도메인 선택. 요청이 성공하면 다음 단계(인증 상태)로 넘어간다.
 */
class BizEmailVerificationSelectDomainFragment : BaseFragment<FragmentBizVerificationEmailSelectDomainBinding>(), View.OnClickListener {

    /**
     * Activity-scoped, so id and domain stored on it outlive this fragment's view.
     */
    private val viewModel: BizEmailVerificationViewModel by activityViewModels()

    override fun inflateBinding(): FragmentBizVerificationEmailSelectDomainBinding =
        FragmentBizVerificationEmailSelectDomainBinding.inflate(layoutInflater)

    /**
     * Returns the root of the binding made by inflateBinding; the inflater and container arguments
     * are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.bizEmails.observe(viewLifecycleOwner) { handleDomains(it) }
        viewModel.requestResult.observe(viewLifecycleOwner) { handleRequestResult(it) }

        bind.toolbar.setNavigationOnClickListener { parentBaseActivity?.onBackPressedCompat() }
        bind.bottomButtonContainer.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        bind.editText.setText(viewModel.id)

        // The progress dialog opened here is closed in handleDomains when the list arrives.
        executeProgressDialog()
        viewModel.getVerifiableBizCompanyEmails(viewModel.companyIdx)
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when (v.id) {
            bind.closeButton.id -> {
                CheckActionDialogFragment.newInstance("기업회원 메일 인증을 종료할까요?") {
                    // Choice 0 finishes the hosting activity; any other value leaves the screen
                    // open.
                    if (it == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }
            bind.bottomButtonContainer.id -> {
                // Null editor text becomes an empty id, which fails the check below.
                viewModel.id = bind.editText.text?.toString()?.trim() ?: ""
                // domain stays empty until the spinner reports a selection.
                if (viewModel.id.isEmpty() || viewModel.domain.isEmpty()) {
                    toast("이메일을 입력해 주세요.")
                    return
                }
                executeProgressDialog()
                viewModel.requestEmail(viewModel.companyIdx, "${viewModel.id}@${viewModel.domain}")
            }
        }
    }

    private fun handleDomains(domains: Array<String>?) {
        removeProgressDialog()
        // A null array is treated as empty; the spinner still gets an adapter, which shows no
        // items.
        val list = domains ?: emptyArray()
        if (list.isEmpty()) toast("인증 가능한 메일 주소가 없어요.")

        bind.spinner.adapter = ArrayAdapter(requireContext(), R.layout.view_biz_selected_item_spinner, list).apply {
            setDropDownViewResource(R.layout.view_biz_item_spinner)
        }
        bind.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull turns a position outside the array into an empty domain.
                viewModel.domain = list.getOrNull(position) ?: ""
                bind.spinner.isSelected = true
                // Any selection switches the button and its text to their active colors.
                bind.bottomButtonContainer.updateBackgroundColor("#8d00af".toColorInt())
                bind.buttonTextView.setTextColor("#ffffff".toColorInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // 이전에 고른 도메인이 목록에 있으면 다시 선택한다.
        val position = list.indexOf(viewModel.domain)
        if (position != -1) bind.spinner.setSelection(position)
    }

    private fun handleRequestResult(resCode: Int) {
        // Closes the dialog opened before requestEmail.
        removeProgressDialog()
        when (resCode) {
            // 0 advances to the next page; codes 1 to 3 each have their own message, and any other
            // code gets a generic one.
            0 -> viewModel.onNextPage()
            1 -> toast("존재하지 않는 기업정보입니다.")
            2 -> toast("이미 인증이 완료된 회원입니다.")
            3 -> toast("사용할 수 없는 이메일 주소입니다.")
            else -> toast("일시적인 오류가 발생헀어요. 잠시 후 다시 시도해 주세요.")
        }
    }
}
