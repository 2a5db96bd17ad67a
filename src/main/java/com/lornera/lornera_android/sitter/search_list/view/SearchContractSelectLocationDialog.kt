/*
 * Shows a bottom-sheet dialog where the user picks one or more locations, and returns the choice
 * through the callback passed to newInstance. When the view is created, it observes the view
 * model's full location list, the saved "my locations" and a finish signal, then starts a progress
 * dialog and fetches the list. When the list arrives, ids passed in the arguments are preselected.
 * The flags fromByUser, isModifiedMyLocations and sentByListener link the next button, dismiss and
 * onStop, so that a changed saved-location set is still reported when the dialog closes another
 * way.
 */
package com.lornera.lornera_android.sitter.search_list.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.databinding.ActivitySearchContractSelectLocationBinding
import com.lornera.lornera_android.sitter.search_list.viewmodel.SitterAreaViewModel
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.view.ProfileLocationModifyActivity
import com.lornera.lornera_android.utils.ViewUtils
import org.jetbrains.anko.intentFor

class SearchContractSelectLocationDialog : BaseBottomDialogFragment<ActivitySearchContractSelectLocationBinding>(), View.OnClickListener{

    companion object {
        private const val MAX_COUNT_EXTRA_KEY = "MAX_COUNT_EXTRA_KEY"
        private const val SELECTED_LOCATION_EXTRA_KEY = "SELECTED_LOCATION_EXTRA_KEY"
        private const val ENABLED_MY_LOCATIONS_EXTRA_KEY = "ENABLED_MY_LOCATIONS_EXTRA_KEY"


        /**
         * The listener is kept in a field rather than in the arguments bundle. A dialog recreated
         * by the system therefore has a null listener, and onViewCreated dismisses it at once.
         */
        fun newInstance(maxCount : Int, address: Array<LocationModel>, enabledMyLocations: Boolean, listener: (Array<LocationModel>, Boolean) -> Unit) = SearchContractSelectLocationDialog().apply {
            this@apply.listener = listener
            arguments = bundleOf().apply {
                putInt(MAX_COUNT_EXTRA_KEY, maxCount)
                putBoolean(ENABLED_MY_LOCATIONS_EXTRA_KEY, enabledMyLocations)
                putSerializable(SELECTED_LOCATION_EXTRA_KEY, address)
            }
        }
    }

    private var listener: ((Array<LocationModel>, Boolean) -> Unit)? = null

    /**
     * Set true only when the next button fires. dismiss checks it, so a result already sent that
     * way is not followed by a second callback.
     */
    private var fromByUser = false

    /**
     * True once any result has gone to the listener. onStop then does not call
     * removeProgressDialog.
     */
    private var sentByListener = false

    /**
     * Set only after the modify screen returns RESULT_OK.
     */
    private var isModifiedMyLocations: Boolean = false


    private val viewModel by viewModels<SitterAreaViewModel>()

    /**
     * Falls back to 1 both when there are no arguments and when the key is missing.
     */
    private val maxCount: Int by lazy { arguments?.getInt(MAX_COUNT_EXTRA_KEY, 1) ?: 1 }

    private val selectedAddress: Array<LocationModel>? by lazy {
        // API 33 added the typed getSerializable. Older versions need the cast, which yields null
        // if the stored value is not this array type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(SELECTED_LOCATION_EXTRA_KEY, Array<LocationModel>::class.java)
        } else {
            arguments?.getSerializable(SELECTED_LOCATION_EXTRA_KEY) as? Array<LocationModel>
        }
    }

    private val enabledMyLocations: Boolean by lazy {
        arguments?.getBoolean(ENABLED_MY_LOCATIONS_EXTRA_KEY) ?: false
    }

    override fun inflateBinding(): ActivitySearchContractSelectLocationBinding = ActivitySearchContractSelectLocationBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a listener no result could be delivered, so the dialog closes before any
        // observer or fetch starts.
        if(listener == null) {
            dismiss()
            return
        }


        applyNavigationBarInsetPadding(bind.root)
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        bind.closeButton.setOnClickListener(this)

        viewModel.apply {
            locationList.observe(viewLifecycleOwner, ::handleLocationList)
            myLocations.observe(viewLifecycleOwner, ::setupMyLocations)
            callFinish.observe(viewLifecycleOwner){
                removeProgressDialog()
            }
        }

        if(enabledMyLocations){
            bind.selectLocationView.setMyLocationMode(enabledMyLocations)
        }

        bind.selectLocationView.run {
            setMaxCount(maxCount)
            setOnNextListener { addresses, locationOnly ->
                fromByUser = true
                // An empty selection becomes one default: the first top-level location flagged
                // allParentsLocations, then its first child with that flag. If the list is missing
                // or has no such entry, the hard-coded model is used instead. locationOnly is
                // false here.
                if(addresses.isEmpty()) {
                    val selectedAddress = viewModel.locationList.value?.firstOrNull { it.allParentsLocations }?.children?.firstOrNull{ it.allParentsLocations}
                            ?: LocationModel(1, 1, "서울", "", null)
                    sentByListener = true
                    listener?.invoke(arrayOf(
                        selectedAddress // 전체 서울
                    ), false)
                    dismiss()
                }else {
                    val selectedItem = addresses.firstOrNull()
                    // If the first picked item has allParentsLocations set, only that item is sent
                    // and the rest of the selection is dropped. locationOnly is false here too.
                    if(selectedItem?.allParentsLocations == true){
                        sentByListener = true
                        listener?.invoke(arrayOf(selectedItem), false)
                        dismiss()
                    }else {
                        sentByListener = true
                        listener?.invoke(addresses.toTypedArray(), locationOnly)
                        dismiss()
                    }
                }
            }

            setOnClickModifyMyLocations {
                // Joins the saved ids with commas, e.g. ids 3 and 7 give "3,7". If the saved
                // locations have not loaded yet, the tap does nothing.
                val selectedIds = viewModel.myLocations.value?.joinToString(separator = ",") { it.idx.toString() } ?: return@setOnClickModifyMyLocations
                // 9004: request code for modifying my locations
                startActivityForResult(requireActivity().intentFor<ProfileLocationModifyActivity>(WriteSitterProfileType.SITTER_POSSIBLE_LOCATION_KEY.value to selectedIds), 9004)
            }
        }

        viewModel.run {
            executeProgressDialog()
            fetchLocationList()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the sheet is sized here to full width and the height
        // from ViewUtils.getApplicationHeight.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getApplicationHeight(requireActivity()))
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss path, including the close button and the empty-list case. It sends
        // the saved locations with locationOnly true only when four things hold: the user did not
        // press next, the saved set was modified, my-location mode is on in the view, and the set
        // is non-empty.
        if(!fromByUser && isModifiedMyLocations && bind.selectLocationView.getEnabledMyLocations() && bind.selectLocationView.myLocations?.isNotEmpty() == true) {
            sentByListener = true
            listener?.invoke( bind.selectLocationView.myLocations!!,true)
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            bind.closeButton.id -> {
                dismiss()
            }
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.fragment.app.DialogFragment")
    )
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode) {
            // A RESULT_OK reloads the saved locations through fetchMyLocations. They arrive via
            // setupMyLocations, which the dismiss check then reads.
            9004 -> {
                if(resultCode == Activity.RESULT_OK) {
                    isModifiedMyLocations = true
                    executeProgressDialog()
                    viewModel.fetchMyLocations()
                }
            }
        }
    }

    private fun handleLocationList(locationList: Array<LocationModel>?) {
        // A null or empty list shows a toast and closes the dialog.
        if(locationList.isNullOrEmpty()) {
            toast(getString(R.string.sitter_profile_temporary_helper))
            dismiss()
        }else {
            bind.selectLocationView.run {
                setLocationList(locationList)
                selectedAddress?.let {
                    if(it.isNotEmpty()) {
                        // Only the idx values of the passed models reach the view.
                        setSelectedLocation(*it.map { locationModel ->  locationModel.idx }.toIntArray())
                    }
                }
            }
        }
    }

    private fun setupMyLocations(locations: Array<LocationModel>?){
        bind.selectLocationView.myLocations = locations
    }

    override fun onStop() {
        // When a result was already sent, the progress dialog is left to other calls.
        if(!sentByListener){
            removeProgressDialog(true)
        }
        super.onStop()
    }
}
