/*
 * Shows a bottom sheet that lists the audio routes a Sendbird DirectCall can use, marks the
 * current one, and reports the tapped route through a callback. newInstance puts the call and
 * callback into fields before the fragment is shown. onViewCreated reads those fields and
 * dismisses at once if either is missing or the call offers no devices; otherwise it builds one
 * row per device. Tapping a row stores the device in targetDevice and dismisses, and onDismiss
 * then hands that device to the callback. Closing by the close button or any other dismissal
 * delivers nothing.
 */
package com.lornera.lornera_android.common.call

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.databinding.DialogHandleCallAudioDeviceBinding
import com.lornera.lornera_android.databinding.ViewCallAuidoDeviceItemBinding
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.DirectCall

internal class CallAudioDeviceDialog: BaseBottomDialogFragment<DialogHandleCallAudioDeviceBinding>(), View.OnClickListener {

    // with close button custom dialog
    companion object {
        /**
         * The call and callback are set directly on the new instance's fields, not through a
         * Bundle; onViewCreated treats a null in either as a reason to close immediately.
         */
        fun newInstance(call: DirectCall, completion: (AudioDevice) -> Unit): CallAudioDeviceDialog {
            val dialog = CallAudioDeviceDialog()
            dialog.call = call
            dialog.completion = completion
            return dialog
        }
    }

    private var call: DirectCall? = null
    private var completion: ((AudioDevice) -> Unit)? = null
    /**
     * Set only by a row tap and read only in onDismiss, so a null here means the dialog closed
     * without a choice.
     */
    private var targetDevice: AudioDevice? = null

    override fun inflateBinding() = DialogHandleCallAudioDeviceBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val call = call
        val availableAudioDevices = call?.availableAudioDevices
        val device = call?.currentAudioDevice
        // Dismisses without building rows when there is no call, no current device, an empty or
        // null device set, or no callback.
        if (availableAudioDevices.isNullOrEmpty() || device == null || completion == null) {
            this@CallAudioDeviceDialog.dismiss()
            return
        }
        applyNavigationBarInsetPadding(bind.inner)
        bind.closeButtonView.setOnClickListener(this)
        handleAudioDevices(
            currentDevice = device,
            devices = availableAudioDevices,
        )

        // Clears the window background so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then; it makes the sheet full
        // width with height following its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.closeButtonView.id -> this@CallAudioDeviceDialog.dismiss()
        }
    }

    private fun handleAudioDevices(currentDevice: AudioDevice,
                                   devices: Set<AudioDevice>) {
        // Skips building rows if the fragment is no longer attached, since layoutInflater and bind
        // depend on it.
        if (this@CallAudioDeviceDialog.isAdded) {
            bind.listView.removeAllViews()

            // compareBy orders false before true for each key in turn, so the rows come out as
            // SPEAKERPHONE, EARPIECE, WIRED_HEADSET, BLUETOOTH. For example, SPEAKERPHONE has keys
            // (F,F,F,T) and EARPIECE has (F,F,T,F); they first differ at the third key, where
            // false wins.
            devices
                .sortedWith(compareBy(
                    { it == AudioDevice.BLUETOOTH },
                    { it == AudioDevice.WIRED_HEADSET },
                    { it == AudioDevice.EARPIECE },
                    { it == AudioDevice.SPEAKERPHONE }
                )).forEachIndexed { pos, device ->
                val view = ViewCallAuidoDeviceItemBinding.inflate(layoutInflater)
                view.root.apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)


                }

                // The sorted list has as many entries as the set, so size - 1 is the last row, and
                // that row gets no divider.
                view.dividerView.visibility = if (pos == devices.size - 1) View.GONE else View.VISIBLE
                // Maps each of the four device kinds to its display label.
                view.textView.text = when (device) {
                    AudioDevice.EARPIECE -> "휴대전화"
                    AudioDevice.SPEAKERPHONE -> "스피커폰"
                    AudioDevice.BLUETOOTH -> "블루투스"
                    AudioDevice.WIRED_HEADSET -> "유선기기"
                }
                // The purple icon marks the device currently in use, and every other row gets the
                // gray one.
                view.radioButton.setImageResource(
                    if (currentDevice == device) R.drawable.ic_radio_purple_18_18 else R.drawable.ic_radio_gray_18_18
                )
                view.root.setOnClickListener {
                    targetDevice = device
                    this@CallAudioDeviceDialog.dismiss()
                }
                bind.listView.addView(view.root)
            }
        }
    }

    /**
     * The callback runs before super.onDismiss and only when a row was tapped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        targetDevice?.let {
            completion?.invoke(it)
        }
        super.onDismiss(dialog)
    }
}
