/*
 * Picks the pre-application screen from a status code and shows it in one fragment container. The
 * code comes from the launch extras, or, when none was passed, from the view model's status
 * LiveData after a fetch. handleStatus turns the code into a fragment, a web page or a jump to the
 * contract activity. A separate upload-result observer closes the activity with a toast. The back
 * handler keeps the finish fragment from being left and finishes instead of emptying the stack.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewFragment
import com.lornera.lornera_android.databinding.ActivityPreApplicationBinding
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.viewmodel.PreApplicationApplyViewModel
import com.lornera.lornera_android.parents.write_contract.regular.view.WriteRegularContractActivity
import com.lornera.lornera_android.parents.write_contract.type.BusinessType
import com.lornera.lornera_android.parents.write_contract.type.contract_type.RegularContractType
import com.lornera.lornera_android.utils.FragmentExtension
import org.jetbrains.anko.startActivity

/**
 * 시작 -> onCreate -> 상태 조회 (상태값이 전달되지 않은 경우)
 * 0. 기본 신청 페이지 이동
 * 1, 2, 3. 신청 상태 상세 화면으로 이동
 * 4. 계약서 쓰기부터 할 수 있게 이동
 * 그 외. 상태에 맞는 결과 페이지 이동
 * */
class PreApplicationActivity : BaseActivity<ActivityPreApplicationBinding>() {

    private val viewModel by viewModels<PreApplicationApplyViewModel>()
    /**
     * getInt falls back to -1 when the key is absent, and a missing bundle also yields -1;
     * onCreate treats -1 as "not passed" and fetches the status.
     */
    private val status by lazy { intent.extras?.getInt(STATUS_EXTRA_KEY, -1) ?: -1 }
    private val isDirectRegistration by lazy { intent.extras?.getBoolean(IS_DIRECT_REGISTRATION, false) ?: false }

    companion object {
        private const val STATUS_EXTRA_KEY = "STATUS_EXTRA_KEY"
        private const val IS_DIRECT_REGISTRATION = "IS_DIRECT_REGISTRATION"
        /**
         * Only a Fragment or an Activity leads to a launch; any other object does nothing. A
         * Fragment launches through its host activity, so it must be attached or requireActivity
         * throws.
         */
        fun startActivity(context: Any, status: Int, isDirectRegistration: Boolean) {
            if(context is Fragment) {
                context.requireActivity().startActivity<PreApplicationActivity>(
                    STATUS_EXTRA_KEY to status,
                    IS_DIRECT_REGISTRATION to isDirectRegistration
                )
            }
            if(context is Activity) {
                context.startActivity<PreApplicationActivity>(
                    STATUS_EXTRA_KEY to status,
                    IS_DIRECT_REGISTRATION to isDirectRegistration
                )
            }
        }
    }

    override fun inflateBinding() = ActivityPreApplicationBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdgeWithAdjustResize()
        // 프래그먼트 상태가 복구되는 경우 모든 현재 붙어있는 프래그먼트를 제거하고 새롭게 다시 시작함.
        if (savedInstanceState != null) FragmentExtension.clearAll(supportFragmentManager)
        bind.toolbar.setNavigationOnClickListener { finish() }
        // Both the fetched status and the passed-in status end up in handleStatus, so the routing
        // lives in one place.
        viewModel.status.observe(this) { handleStatus(it) }
        viewModel.uploadResult.observe(this) {
            when (it) {
                // 신청서 업로드 성공
                0 -> {
                    // For result 0, the toast and finish run only when the container holds no
                    // fragment or its fragment is not added; any added fragment, the finish
                    // fragment included, returns early.
                    val currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
                    // 신청서 제출하고 완료 페이지가 보여졌으면 액티비티의 토스트를 출력을 무시하고 종료
                    if(currentFragment is PreApplicationFinishFragment) return@observe
                    if(currentFragment?.isAdded == true) return@observe
                    toast("신청 접수가 완료되었습니다!")
                    finish()
                }
            }
        }

        // The progress dialog is shown only on this fetch path, and handleStatus dismisses it once
        // the status arrives.
        if(status == -1) {
            executeProgressDialog()
            viewModel.getStatus()

        } else {
            handleStatus(status)
        }
    }

    override fun onBackPressedCompat() {
        // Back handling registered on the dispatcher takes priority, and the fragment checks below
        // are skipped.
        if (onBackKeyPressedDispatcher.enabled)  return onBackKeyPressedDispatcher.call()

        val currentFragment = FragmentExtension.currentFragment(this, bind.fragmentContainer)
        // 현재 프래그먼트가 완료 프래그먼트인경우 아무것도 실행하지 않게 하기
        if (currentFragment is PreApplicationFinishFragment) return
        // When the visible fragment is the first one on the stack, popping it would leave an empty
        // container, so the activity finishes instead.
        if (currentFragment != null && FragmentExtension.isFirstFragmentFromStack(currentFragment, supportFragmentManager)) {
            finish()
        } else {
            super.onBackPressedCompat()
        }
    }

    private fun handleStatus(status: Int) {
        // This also runs on the passed-in path, where no dialog was shown.
        removeProgressDialog()
        // 앱바가 붙어 있다면 기존의 앱바를 제거
        if (bind.root.indexOfChild(bind.appbar) != -1) {
            bind.root.removeView(bind.appbar)
        }

        when (status) {
            0 -> {
                // Direct registration opens the parents-type fragment; otherwise the homepage's
                // application page opens in a web view.
                if(isDirectRegistration) FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, PreApplicationParentsTypeFragment())
                else FragmentExtension.initFragment(
                    supportFragmentManager,
                    bind.fragmentContainer,
                    CommonWebViewFragment.newInstance(
                        "${Network.HOMEPAGE_URL}/seoul-foreigner-gasa2025",
                        "외국인 가사관리사",
                        false
                    )
                )
                // 기본 신청 페이지를 띄우는 페이지
            }
            1, 2, 3 -> {
                // 신청 상태 상세 페이지
                FragmentExtension.initFragment(supportFragmentManager, bind.fragmentContainer, PreApplicationStatusDetailFragment())
            }
            4 -> {
                // 계약서 쓰기 페이지로 이동
                WriteRegularContractActivity.launch(this, BusinessType.ForeignerGasaType(RegularContractType()))
                // Finishing here means backing out of the contract screen does not return to this
                // empty activity.
                finish()
            }
            else -> {
                // Every other code goes to the result page with the code in the query, e.g. status
                // 7 loads ".../seoul-foreigner-gasa2025/result?status=7".
                FragmentExtension.initFragment(
                    supportFragmentManager,
                    bind.fragmentContainer,
                    CommonWebViewFragment.newInstance(
                        "${Network.HOMEPAGE_URL}/seoul-foreigner-gasa2025/result?status=$status",
                        "외국인 가사관리사",
                        false
                    )
                )
            }
        }

    }

}
