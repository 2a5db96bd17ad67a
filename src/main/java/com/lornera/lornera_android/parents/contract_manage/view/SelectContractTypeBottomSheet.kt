/*
 * Shows a bottom sheet of service cards, and each card's tap opens a different contract, ticket or
 * application activity, or a web page. Three view-model LiveData values drive the sheet: KB
 * activation shows or hides the personalized section, pre-application status sets the
 * foreign-sitter subtitle, and the new Seoul ticket count sets the cleaning card title. Each
 * handler also saves its value to preferences, so the next opening first shows the last known
 * state. The fresh fetch started in onStart then replaces it.
 */
package com.lornera.lornera_android.parents.contract_manage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.lornera.lornera_android.core.base.BaseBottomSheetDialogFragment
import com.lornera.lornera_android.core.network.Network
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.BottomSheetSelectContractTypeBinding
import com.lornera.lornera_android.parents.contract_manage.viewmodel.SelectContractTypeViewModel
import com.lornera.lornera_android.parents.new_home.view.WriteContractNoticeActivity
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationActivity
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.view.BuySeoulCleaningTicketActivity
import com.lornera.lornera_android.parents.write_contract.kb.view.WriteKBContractActivity
import com.lornera.lornera_android.parents.write_contract.view.ContractWriteSelectTypeActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.view.WriteHousekeepingContractSelectTypeActivity
import com.lornera.lornera_android.utils.PreferenceUtils
import org.jetbrains.anko.startActivity

class SelectContractTypeBottomSheet : BaseBottomSheetDialogFragment<BottomSheetSelectContractTypeBinding>() {
    private val viewModel: SelectContractTypeViewModel by viewModels()

    /**
     * The getter returns null when the key was never written, so on first use nothing is applied.
     * The setter ignores null, so a stored value is never cleared. Both call requireContext, so
     * they may only run while the fragment is attached.
     */
    private var cachedIsKbUser: Boolean?
        get() = if (PreferenceUtils.existsKey(requireContext(), CACHE_IS_KB_USER)) {
            PreferenceUtils.getBoolean(requireContext(), CACHE_IS_KB_USER)
        } else {
            null
        }
        set(value) {
            if (value == null) return
            PreferenceUtils.putBoolean(requireContext(), CACHE_IS_KB_USER, value)
        }
    private var cachedPreApplicationStatus: Int?
        get() = if (PreferenceUtils.existsKey(requireContext(), CACHE_PRE_APPLICATION_STATUS)) {
            PreferenceUtils.getInt(requireContext(), CACHE_PRE_APPLICATION_STATUS)
        } else {
            null
        }
        set(value) {
            if (value == null) return
            PreferenceUtils.putInt(requireContext(), CACHE_PRE_APPLICATION_STATUS, value)
        }
    private var cachedNewSeoulTicketCount: Int?
        get() = if (PreferenceUtils.existsKey(requireContext(), CACHE_NEW_SEOUL_TICKET_COUNT)) {
            PreferenceUtils.getInt(requireContext(), CACHE_NEW_SEOUL_TICKET_COUNT)
        } else {
            null
        }
        set(value) {
            if (value == null) return
            PreferenceUtils.putInt(requireContext(), CACHE_NEW_SEOUL_TICKET_COUNT, value)
        }

    override fun inflateBinding(): BottomSheetSelectContractTypeBinding =
        BottomSheetSelectContractTypeBinding.inflate(layoutInflater)

    /**
     * Returns the binding's root instead of inflating from the given inflater, so the layout comes
     * only from the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNavigationBarInsetPadding(bind.root)

        viewModel.isActivatedKBUser.observe(viewLifecycleOwner) {
            handleKBStatus(it)
        }
        viewModel.preApplicationStatus.observe(viewLifecycleOwner) {
            handlePreApplicationStatus(it)
        }
        viewModel.newSeoulTicketCount.observe(viewLifecycleOwner) {
            handleNewSeoulTicketCount(it)
        }

        // If the view model has not delivered a KB value yet, the tap does nothing. The preference
        // cache is not used to decide here.
        bind.lorneraService.onButtonClickListener = {
            viewModel.isActivatedKBUser.value?.let { isActivatedKBUser ->
                if (isActivatedKBUser) {
                    WriteContractNoticeActivity.launch(this)
                } else {
                    // 일반 계약서 작성
                    requireActivity().startActivity<ContractWriteSelectTypeActivity>()
                }
            }
        }
        bind.cleaningService.onButtonClickListener = {
            WriteHousekeepingContractSelectTypeActivity.startActivity(this)
        }
        bind.kbService.apply {
            onButtonClickListener = {
                WriteKBContractActivity.launch(this@SelectContractTypeBottomSheet)
            }
            onSubtitleClickListener = {
                CommonWebViewActivity.startActivity(requireContext(), "${Network.HOMEPAGE_URL}/small-business-v3", "소상공인 민간 아이돌봄서비스", false)
            }
        }
        bind.seoulCleaningService.apply {
            onButtonClickListener = {
                BuySeoulCleaningTicketActivity.launch(this@SelectContractTypeBottomSheet)
            }
            onSubtitleClickListener = {
                CommonWebViewActivity.startActivity(requireContext(), "${Network.HOMEPAGE_URL}/seoul-gasa2025", "서울형 가사서비스", false)
            }
        }
        // The current status is passed on to PreApplicationActivity. Until the view model has a
        // status, the tap is ignored.
        bind.seoulForeignerService.onButtonClickListener = {
            viewModel.preApplicationStatus.value?.let {
                PreApplicationActivity.startActivity(this, it, false)
            }
        }

        // LiveData delivers to observers only once the view lifecycle is started. So these cached
        // values are shown first, and live values arriving later replace them.
        handleKBStatus(cachedIsKbUser)
        handlePreApplicationStatus(cachedPreApplicationStatus)
        handleNewSeoulTicketCount(cachedNewSeoulTicketCount)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once, so the cards refresh when the user returns from an
        // activity opened by this sheet.
        viewModel.getPageInfo()
    }

    /**
     * Null means there is no data yet and leaves the title unchanged. Note that this changes the
     * cleaningService card, not seoulCleaningService.
     */
    private fun handleNewSeoulTicketCount(count: Int?) {
        if (count == null) return
        // For example, a count of 2 gives "서울형 가사서비스", while 0 or a negative count gives "청소 서비스".
        bind.cleaningService.serviceTitleText = if (count > 0) "서울형 가사서비스" else "청소 서비스"
        cachedNewSeoulTicketCount = count
    }

    private fun handleKBStatus(isActivated: Boolean?) {
        if (isActivated == null) return
        if (isActivated) {
            // Only showing the section is animated with a fade. Hiding it takes effect at once.
            TransitionManager.beginDelayedTransition(bind.serviceContainer, Fade(Fade.IN))
            bind.personalizedServiceContainer.visibility = View.VISIBLE
        } else {
            bind.personalizedServiceContainer.visibility = View.GONE
        }
        // Saved even when the value came from the cache itself, which just writes the same value
        // back.
        cachedIsKbUser = isActivated
    }

    private fun handlePreApplicationStatus(status: Int?) {
        if (status == null) return
        // Codes not listed, such as 5 or -1, fall through to "결과 확인".
        val text = when (status) {
            0 -> "신청접수중!"
            1 -> "서류검토중!"
            2 -> "서류수정필요!"
            3 -> "접수 완료!"
            4 -> "신청서 작성 가능!"
            6 -> "모집 종료"
            else -> "결과 확인"  // 기본값
        }
        bind.seoulForeignerService.serviceSubtitleText = text
        cachedPreApplicationStatus = status
    }

    /**
     * These keys are preference names, so cached values outlive the sheet and are shared by every
     * instance.
     */
    companion object {
        private const val CACHE_IS_KB_USER = "CACHE_IS_KB_USER"
        private const val CACHE_PRE_APPLICATION_STATUS = "CACHE_PRE_APPLICATION_STATUS"
        private const val CACHE_NEW_SEOUL_TICKET_COUNT = "CACHE_NEW_SEOUL_TICKET_COUNT"

        /**
         * Takes no arguments, because all of the sheet's state comes from the view model and the
         * preference cache.
         */
        fun newInstance() = SelectContractTypeBottomSheet()
    }
}
