/*
 * Collects the home address and detail address for a cleaning application form and stores them in
 * a WriteHouseKeepingViewModel that is shared across the activity. On start, if the stored
 * address, its first depth or its English form is empty, a progress dialog is shown and the view
 * model is asked to load an address. That result comes back through the observed address, and
 * setAddress copies it into the view model and the inputs. Tapping the home address opens
 * DaumPostCodeDialogFragment, whose callback overwrites the address fields. A text watcher copies
 * every edit of the detail address, and the next button requires both values before calling
 * onNextPage.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.DaumAddressInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.databinding.FragmentHousekeepingInputAddressBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModel
import com.lornera.lornera_android.parents.write_housekeeping_contract.viewmodel.WriteHouseKeepingViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension

/**
 * The close and next buttons share one onClick, which chooses its branch by view id.
 */
class HouseKeepingInputAddressFragment : BaseFragment<FragmentHousekeepingInputAddressBinding>(),
    View.OnClickListener {

    companion object {
        fun newInstance() =
            HouseKeepingInputAddressFragment()
    }

    /**
     * The view model is scoped to the activity, so address values outlive this fragment and are
     * seen by the other steps built with the same factory.
     */
    private val viewModel by activityViewModels<WriteHouseKeepingViewModel> {
        WriteHouseKeepingViewModelFactory(
            requireActivity()
        )
    }
    
    /**
     * One lazily created watcher is kept so the instance added in onViewCreated is the one removed
     * in onDestroyView.
     */
    private val detailAddressTextWatcher by lazy { DetailAddressTextWatcher() }
    
    override fun inflateBinding(): FragmentHousekeepingInputAddressBinding {
        return FragmentHousekeepingInputAddressBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the root of bind instead of inflating with the given inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission, null included, goes through setAddress, which also dismisses the
        // progress dialog opened in onStart.
        viewModel.address.observe(viewLifecycleOwner) {
            setAddress(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }

        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)

        // The close button is hidden when FragmentExtension reports this fragment as the first in
        // the stack.
        bind.closeButton.visibility = if (FragmentExtension.isFirstFragmentFromStack(
                this,
                parentFragmentManager
            )
        ) View.GONE else View.VISIBLE

        val nextStepText = viewModel.getNextStepText(this)
        // An empty next-step text leaves the layout's own subtitle in place.
        if (nextStepText.isNotEmpty()) {
            bind.subText.text = nextStepText
        }

        bind.contractWriteDefaultInfoDetailAddress.inputView.addTextChangedListener(
            detailAddressTextWatcher
        )

        // The field is not focusable, so a tap opens the picker instead of the keyboard, and the
        // address can only come from the picker or from stored data.
        bind.contractWriteDefaultInfoHomeAddress.inputView.isFocusable = false
        bind.contractWriteDefaultInfoHomeAddress.inputView.setOnClickListener {
            DaumPostCodeDialogFragment.newInstance { address, addressEng, latitude, longitude, depth1, depth2, depth3 ->
                handleAddress(
                    address = address,
                    addressEng = addressEng,
                    latitude = latitude,
                    longitude = longitude,
                    addressDepth1 = depth1,
                    addressDepth2 = depth2,
                    addressDepth3 = depth3
                )
            }.show(parentFragmentManager, "")
        }

        // Fills the inputs from values already held in the view model, for example when coming
        // back from a later step.
        restoreView()
    }

    override fun onStart() {
        super.onStart()

        // If homeAddress is set but addressEng is "", the address is still reloaded, and the
        // result arrives through the observer.
        if (
            viewModel.homeAddress.isEmpty() ||
            viewModel.addressDepth1.isEmpty() ||
            viewModel.addressEng.isEmpty()
        ) {
            executeProgressDialog()
            viewModel.getAddress()
        } else {
            restoreView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher from the view being destroyed; onViewCreated attaches it again to
        // the next view.
        bind.contractWriteDefaultInfoDetailAddress.inputView.removeTextChangedListener(
            detailAddressTextWatcher
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            bind.closeButton.id -> {
                // The dialog text uses "수정" (edit) in modify mode and "작성" (write) otherwise; only
                // which == 0 finishes the activity.
                val mode = if (viewModel.isModifyMode) "수정" else "작성"
                CheckActionDialogFragment.newInstance(
                    "청소 신청서 ${mode}을 종료할까요?"
                ) { which ->
                    if (which == 0) parentBaseActivity?.finish()
                }.show(parentFragmentManager, null)
            }
            bind.nextButton.id -> {
                // Home address is checked first, so when both values are empty only the address
                // notice is shown, and return keeps onNextPage from running.
                if (viewModel.homeAddress.isEmpty()) {
                    showNoticeDialog("주소를 입력해 주세요.")
                    return
                }
                if (viewModel.detailAddress.isEmpty()) {
                    showNoticeDialog("상세 주소를 입력해 주세요.")
                    return
                }

                viewModel.onNextPage()
            }
        }
    }

    private fun setAddress(post: DaumAddressInfoModel?) {
        removeProgressDialog()

        val address = post?.addressName
        val detailAddress = post?.detailAddress
        val addressEng = post?.addressEng
        val latitude = post?.latitude
        val longitude = post?.longitude
        val depth1 = post?.depth1
        val depth2 = post?.depth2
        val depth3 = post?.depth3
        // Null fields, or a null post, become empty strings, so the emptiness checks in onStart
        // and onClick treat them as missing.
        viewModel.homeAddress = address ?: ""
        viewModel.detailAddress = detailAddress ?: ""
        viewModel.addressEng = addressEng ?: ""
        viewModel.latitude = latitude ?: ""
        viewModel.longitude = longitude ?: ""
        viewModel.addressDepth1 = depth1 ?: ""
        viewModel.addressDepth2 = depth2 ?: ""
        viewModel.addressDepth3 = depth3 ?: ""

        // A stored address without region or English form has to be refreshed
        viewModel.requireParentsAddressUpdate = depth1.isNullOrEmpty() || addressEng.isNullOrEmpty()

        restoreView()
    }

    private fun restoreView() {
        bind.contractWriteDefaultInfoHomeAddress.inputView.setText(viewModel.homeAddress)
        bind.contractWriteDefaultInfoDetailAddress.inputView.setText(viewModel.detailAddress)
    }

    /**
     * Overwrites every address field except detailAddress and requireParentsAddressUpdate;
     * coordinates are kept as text, e.g. 37.5 becomes "37.5".
     */
    private fun handleAddress(
        address: String,
        addressEng: String,
        latitude: Double,
        longitude: Double,
        addressDepth1: String,
        addressDepth2: String,
        addressDepth3: String
    ) {
        viewModel.homeAddress = address
        viewModel.addressEng = addressEng
        viewModel.latitude = latitude.toString()
        viewModel.longitude = longitude.toString()
        viewModel.addressDepth1 = addressDepth1
        viewModel.addressDepth2 = addressDepth2
        viewModel.addressDepth3 = addressDepth3

        // Only the home input is refreshed, so any detail the user already typed stays.
        bind.contractWriteDefaultInfoHomeAddress.inputView.setText(viewModel.homeAddress)

        // The keyboard opens on the detail field only while no detail address is stored.
        if (viewModel.detailAddress.isNotEmpty()) return

        showKeyboard(bind.contractWriteDefaultInfoDetailAddress.inputView)
    }

    private inner class DetailAddressTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * s holds the full current text, so each change replaces detailAddress; setText in
         * restoreView also passes through here and writes the same value back.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) {
                return
            }
            viewModel.detailAddress = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }
}
