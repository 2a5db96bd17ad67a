/*
 * Bottom-sheet dialog that lists six carrier choices and a close control. Picking a carrier posts
 * a change event on the default EventBus, carrying that view's tag as a string, and then dismisses
 * the dialog, while close only dismisses it. When the fragment is destroyed, onDestroy posts an
 * end event, so a subscriber sees any change event before the end event.
 */
package com.lornera.lornera_android.common.register.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.databinding.FragmentTelecomPopupBinding

import org.greenrobot.eventbus.EventBus

class RegisterTelecomPopupFragment : BaseBottomDialogFragment<FragmentTelecomPopupBinding>(), View.OnClickListener {
    override fun inflateBinding(): FragmentTelecomPopupBinding =
        FragmentTelecomPopupBinding.inflate(layoutInflater)

    companion object {
        fun newInstance() = RegisterTelecomPopupFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the binding's root view and does not use the given inflater, so the layout comes
        // from inflateBinding.
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyNavigationBarInsetPadding(bind.inner)
        bind.run {
            telecomSkt.setOnClickListener(this@RegisterTelecomPopupFragment)
            telecomKt.setOnClickListener(this@RegisterTelecomPopupFragment)
            telecomLgu.setOnClickListener(this@RegisterTelecomPopupFragment)

            telecomCheapKt.setOnClickListener(this@RegisterTelecomPopupFragment)
            telecomCheapSkt.setOnClickListener(this@RegisterTelecomPopupFragment)
            telecomCheapLgu.setOnClickListener(this@RegisterTelecomPopupFragment)
            telecomClose.setOnClickListener(this@RegisterTelecomPopupFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; this stretches the window to
        // full width and content height.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.telecomSkt.id,
            bind.telecomKt.id,
            bind.telecomLgu.id,
            bind.telecomCheapSkt.id,
            bind.telecomCheapLgu.id,
            bind.telecomCheapKt.id,
            -> {
                // Posted before dismiss, so subscribers get the selection ahead of the end event
                // from onDestroy; a null tag would send the text "null".
                EventBus.getDefault().post(Event.SendTelecomChangeEvent(v.tag.toString()))
                dismiss()
            }
            bind.telecomClose.id -> {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().post(Event.SendPopupEndEvent())
        super.onDestroy()
    }
}
