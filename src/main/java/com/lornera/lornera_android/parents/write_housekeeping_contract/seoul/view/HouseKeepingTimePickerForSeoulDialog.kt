/*
 * A bottom-sheet dialog offers two fixed time ranges and hands the chosen one to a callback as
 * start and end strings in "HH:mm:ss" form. newInstance keeps the callback in a field and puts a
 * boolean flag in the arguments bundle. The flag picks both the labels set in onViewCreated and
 * the times sent in onClick, so those two branches must stay in step. The callback is not in the
 * bundle, so a recreated instance has it null and dismisses itself as soon as its view is created.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.seoul.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogHousekeepingTimePickerForSeoulBinding
import com.lornera.lornera_android.utils.ViewUtils

class HouseKeepingTimePickerForSeoulDialog :
    BaseBottomDialogFragment<DialogHousekeepingTimePickerForSeoulBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(
            isNewSeoulCleaning: Boolean = false,
            onConfirmTime: ((startTime: String, endTime: String) -> Unit)
        ) = HouseKeepingTimePickerForSeoulDialog().apply {
            this.onConfirmTime = onConfirmTime
            this.arguments = bundleOf().apply {
                putBoolean(IS_NEW_SEOUL_CLEANING_BUNDLE_KEY, isNewSeoulCleaning)
            }
        }

        private const val IS_NEW_SEOUL_CLEANING_BUNDLE_KEY = "IS_NEW_SEOUL_CLEANING_BUNDLE_KEY"

    }

    /**
     * Read from the arguments on each access; with no bundle or no key it falls back to false,
     * which selects the 1 PM / 6 PM end times.
     */
    private val isNewSeoulCleaning: Boolean
        get() = arguments?.getBoolean(IS_NEW_SEOUL_CLEANING_BUNDLE_KEY, false) ?: false

    private var onConfirmTime: ((startTime: String, endTime: String) -> Unit)? = null

    override fun inflateBinding(): DialogHousekeepingTimePickerForSeoulBinding {
        return DialogHousekeepingTimePickerForSeoulBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Ignores the inflater and container and returns the root of the binding built by
        // inflateBinding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onConfirmTime == null) {
            dismiss()
            return
        }

        // Pads the bottom container so its buttons sit above the navigation bar.
        applyNavigationBarInsetPadding(bind.bottomContainer)

        // Clears the window background so only what the layout itself draws shows around the
        // sheet.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        bind.apply {
            closeButton.setOnClickListener(this@HouseKeepingTimePickerForSeoulDialog)
            firstRangeButton.setOnClickListener(this@HouseKeepingTimePickerForSeoulDialog)
            secondRangeButton.setOnClickListener(this@HouseKeepingTimePickerForSeoulDialog)
            // The label text is hardcoded and must match the times passed in onClick: true shows
            // 9–12 and 14–17, false shows 9–13 and 14–18.
            if (isNewSeoulCleaning) {
                firstRangeText.text = "오전 9:00 ~ 오후 12:00"
                secondRangeText.text = "오후 2:00 ~ 오후 5:00"
            } else {
                firstRangeText.text = "오전 9:00 ~ 오후 1:00"
                secondRangeText.text = "오후 2:00 ~ 오후 6:00"
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window in onStart because the dialog window exists by then; it is full width,
        // and its height comes from ViewUtils.getApplicationHeight.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.getApplicationHeight(requireActivity())
        )
    }

    override fun onClick(v: View?) {
        // Only these three ids are handled; clicks on any other view do nothing.
        when (v?.id) {
            bind.firstRangeButton.id -> {
                if (isNewSeoulCleaning) {
                    // For example, a new Seoul cleaning with the first button sends ("09:00:00",
                    // "12:00:00"), matching the "오전 9:00 ~ 오후 12:00" label.
                    onConfirmTime?.invoke("09:00:00", "12:00:00")
                } else {
                    onConfirmTime?.invoke("09:00:00", "13:00:00")
                }
                this.dismiss()
            }
            bind.secondRangeButton.id -> {
                if (isNewSeoulCleaning) {
                    onConfirmTime?.invoke("14:00:00", "17:00:00")
                } else {
                    onConfirmTime?.invoke("14:00:00", "18:00:00")
                }
                this.dismiss()
            }
            bind.closeButton.id -> {
                this.dismiss()
            }
        }
    }
}
