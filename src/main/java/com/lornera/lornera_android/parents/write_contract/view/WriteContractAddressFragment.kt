/*
 * Collects the home and detail address for one step of a contract form, keeping every value in a
 * view model shared with the host activity. On view creation it observes the view model's address,
 * wires the toolbar, buttons and detail-address watcher, redraws the fields from the view model,
 * and then fetches a saved address if the home address, first depth or English address is empty. A
 * fetched address arrives through setAddress, which overwrites all address fields and redraws. An
 * address picked in the postcode dialog arrives through handleAddress instead. The next button
 * advances only once both addresses are non-empty.
 */
package com.lornera.lornera_android.parents.write_contract.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.DaumAddressInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.core.ui.DaumPostCodeDialogFragment
import com.lornera.lornera_android.databinding.FragmentWriteContractAddressBinding
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModelFactory
import com.lornera.lornera_android.utils.FragmentExtension

class WriteContractAddressFragment : BaseFragment<FragmentWriteContractAddressBinding>(),
    View.OnClickListener {
    /**
     * Scoping to the activity lets values written here survive for the other form steps hosted by
     * the same activity.
     */
    private val viewModel: WriteContractViewModel by activityViewModels {
        WriteContractViewModelFactory(requireActivity())
    }

    /**
     * A single lazy instance lets onDestroyView remove exactly the watcher that onViewCreated
     * added.
     */
    private val detailAddressTextWatcher by lazy {
        DetailAddressTextWatcher()
    }

    companion object {
        fun newInstance() = WriteContractAddressFragment()
    }

    private inner class DetailAddressTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Each edit copies the whole field text into the view model; a null sequence leaves the
         * previous value in place.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            viewModel.detailAddress = s.toString()
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun inflateBinding(): FragmentWriteContractAddressBinding =
        FragmentWriteContractAddressBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding from BaseFragment rather than inflating with the given
        // inflater.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This observer ends the progress dialog started before fetchAddress, because setAddress
        // removes it first.
        viewModel.address.observe(viewLifecycleOwner) {
            setAddress(it)
        }

        bind.toolbar.setNavigationOnClickListener {
            parentBaseActivity?.onBackPressedCompat()
        }
        bind.nextButton.setOnClickListener(this)
        bind.closeButton.setOnClickListener(this)
        // The close button is hidden when this fragment is first in the stack.
        bind.closeButton.isVisible =
            FragmentExtension.isFirstFragmentFromStack(this, parentFragmentManager).not()
        // An empty step text hides the subtitle entirely.
        viewModel.getNextStepText(this).let {
            if (it.isNotEmpty()) {
                bind.subText.text = it
                bind.subText.isVisible = true
            } else {
                bind.subText.isVisible = false
            }
        }

        bind.contractWriteDefaultInfoDetailAddress.inputView.addTextChangedListener(
            detailAddressTextWatcher,
        )

        bind.contractWriteDefaultInfoHomeAddress.inputView.apply {
            // The home address cannot be typed; tapping opens the postcode dialog, whose callback
            // goes to handleAddress.
            isFocusable = false
            setOnClickListener {
                val dialog = DaumPostCodeDialogFragment.newInstance { address, addressEng, latitude, longitude, addressDepth1, addressDepth2, addressDepth3 ->
                    handleAddress(
                        address,
                        addressEng,
                        latitude,
                        longitude,
                        addressDepth1,
                        addressDepth2,
                        addressDepth3,
                    )
                }
                dialog.show(parentFragmentManager, "")
            }
        }
        // Runs before the fetch check so the fields show whatever the view model already holds,
        // such as after returning from a later step.
        restoreView()

        // Fetch the saved address when any of the required fields is missing
        if (viewModel.homeAddress.isEmpty() ||
            viewModel.addressDepth1.isEmpty() ||
            viewModel.addressEng.isEmpty()
        ) {
            executeProgressDialog()
            viewModel.fetchAddress()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the lazy watcher so a later view does not end up with this one attached twice.
        bind.contractWriteDefaultInfoDetailAddress.inputView.removeTextChangedListener(
            detailAddressTextWatcher,
        )
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> {
                    // The title switches its verb on modification mode; choosing position 0
                    // finishes the whole activity, while any other choice only closes the dialog.
                    CheckActionDialogFragment.newInstance(
                        "청소 신청서 ${if (viewModel.isModificationMode) "수정" else "작성"}을 종료할까요?"
                    ) { position ->
                        if (position == 0) {
                            parentBaseActivity?.finish()
                        }
                    }.show(parentFragmentManager, null)
                }

                bind.nextButton.id -> {
                    // Checks run in order, so with both fields empty only the home address notice
                    // appears.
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
    }

    /**
     * A null model clears every address field to an empty string.
     */
    private fun setAddress(post: DaumAddressInfoModel?) {
        removeProgressDialog()
        val addressDepth1 = post?.depth1
        val addressEng = post?.addressEng
        viewModel.homeAddress = post?.addressName.orEmpty()
        viewModel.detailAddress = post?.detailAddress.orEmpty()
        viewModel.addressEng = addressEng.orEmpty()
        viewModel.latitude = post?.latitude.orEmpty()
        viewModel.longitude = post?.longitude.orEmpty()
        viewModel.addressDepth1 = addressDepth1.orEmpty()
        viewModel.addressDepth2 = post?.depth2.orEmpty()
        viewModel.addressDepth3 = post?.depth3.orEmpty()

        // Set when depth1 or the English address is null or empty; for example, depth1 "" with
        // addressEng present still sets it true.
        viewModel.requireParentsAddressUpdate = addressDepth1.isNullOrEmpty() || addressEng.isNullOrEmpty()
        restoreView()
    }

    private fun restoreView() {
        bind.emergencyBadgeView.isVisible =
            viewModel.isEmergencyContract && viewModel.isModificationMode.not()
        // Setting the detail text fires the watcher, which writes the same text back into the view
        // model.
        bind.contractWriteDefaultInfoHomeAddress.inputView.setText(viewModel.homeAddress)
        bind.contractWriteDefaultInfoDetailAddress.inputView.setText(viewModel.detailAddress)
        // The label becomes the finish-editing text when the business type reports this as the
        // last modification page, and the next text otherwise.
        bind.nextButton.text = if (viewModel.businessType.isLastModificationPage(this, viewModel)) "수정 완료하기" else "다음"
    }

    private fun handleAddress(
        address: String,
        addressEng: String,
        latitude: Double,
        longitude: Double,
        addressDepth1: String,
        addressDepth2: String,
        addressDepth3: String,
    ) {
        viewModel.homeAddress = address
        viewModel.addressEng = addressEng
        // Coordinates are stored as strings, so 37.5 becomes "37.5", matching the string values
        // setAddress stores.
        viewModel.latitude = latitude.toString()
        viewModel.longitude = longitude.toString()
        viewModel.addressDepth1 = addressDepth1
        viewModel.addressDepth2 = addressDepth2
        viewModel.addressDepth3 = addressDepth3
        bind.contractWriteDefaultInfoHomeAddress.inputView.setText(viewModel.homeAddress)
        // The keyboard opens on the detail field only when it is still empty, so an existing
        // detail address is left alone.
        if (viewModel.detailAddress.isNotEmpty()) {
            return
        }
        showKeyboard(bind.contractWriteDefaultInfoDetailAddress.inputView)
    }
}
