/*
 * Shows a finished pedometer reward as a dialog: newInstance stores the reward and a callback,
 * onViewCreated renders the step and reward amounts and adapts the buttons to the stored
 * pedometer-notification preference, and onResume sizes the window. Each button click records an
 * action code and dismisses. onDismiss then passes that code to the callback, so every close,
 * including the early one for a missing reward, reports exactly one action.
 */
package com.lornera.lornera_android.common.pedometer.view

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieDrawable
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.PedometerRewardModel
import com.lornera.lornera_android.databinding.DialogPedometerTakenRewardBinding
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class PedometerTakenRewardDialog : BaseDialogFragment<DialogPedometerTakenRewardBinding>(),
    View.OnClickListener {
    /**
     * Action codes handed to the listener from onDismiss.
     */
    companion object {
        const val DISMISS = 0
        const val POSITIVE = 1

        /**
         * Values are kept in plain fields rather than fragment arguments, so a system-recreated
         * instance starts with both null.
         */
        fun newInstance(
            rewardInfo: PedometerRewardModel,
            listener: (action: Int) -> Unit
        ): PedometerTakenRewardDialog {
            val dialogFragment = PedometerTakenRewardDialog()
            dialogFragment.rewardInfo = rewardInfo
            dialogFragment.listener = listener
            return dialogFragment
        }
    }

    private var rewardInfo: PedometerRewardModel? = null

    private var listener: ((action: Int) -> Unit)? = null

    /**
     * Stays DISMISS unless the positive button is pressed while notifications are off.
     */
    private var action = DISMISS

    override fun inflateBinding(): DialogPedometerTakenRewardBinding {
        return DialogPedometerTakenRewardBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no reward there is nothing to render, so the dialog closes at once and onDismiss
        // still reports DISMISS.
        if(rewardInfo == null) {
            dismiss()
            return
        }

        bind.positiveButton.setOnClickListener(this)

        bind.negativeButton.setOnClickListener(this)

        bind.closeDialogButton.setOnClickListener(this)

        bind.lottieView.apply {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        rewardInfo!!.apply {
            val stepAmount = StringUtils.setKoreanWonMark(stepAmount.toString())
            val rewardAmount = StringUtils.setKoreanWonMark(reward.toString())
            // The emphasized phrase is built from the same rewardAmount string as the full text,
            // so it matches a substring of it.
            bind.textView.text = TextStyleBuilder(requireContext())
                .setText(
                    "${stepAmount}보 걷고\n" +
                            "${rewardAmount}원 받기 성공했어요!"
                )
                .setEmphasizedText(
                    "${rewardAmount}원 받기"
                )
                .setTextColor("#c734ff")
                .setTypeFace(R.font.noto_sans_bold)
                .text
        }

        // Back presses and outside touches cannot close the dialog, so only the three buttons end
        // it.
        isCancelable = false

        val isNotificationAllow = PreferenceUtils.getBoolean(requireContext(), "NOTIFICATION_PEDOMETER")
        // When notifications are already allowed, the prompt and the negative button are hidden
        // and the positive button only acknowledges.
        if(isNotificationAllow) {
            bind.alarmTextView.visibility = View.GONE
            bind.negativeButton.visibility = View.GONE
            bind.positiveTextView.text = "네!"
        } else {
            bind.alarmTextView.visibility = View.VISIBLE
            bind.negativeButton.visibility = View.VISIBLE
            bind.positiveTextView.text = "확인"
        }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenDensity = displayMetrics.density
        // Screen width minus a 16dp margin on each side
        val dialogWidth = (screenWidth - (32 * screenDensity)).toInt()
        dialog?.window?.apply {
            // For example, 1080px at density 3.0 gives 1080 - 96 = 984px wide, with height
            // following the content.
            setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.view_radius_12dp_dialog_bg,
                    null
                )
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.positiveButton.id -> {
                val isNotificationAllow = PreferenceUtils.getBoolean(requireContext(), "NOTIFICATION_PEDOMETER")
                // The preference is read again at click time, and POSITIVE is reported only in the
                // state where the prompt was shown.
                if(!isNotificationAllow) {
                    action = POSITIVE
                } else {
                    action = DISMISS
                }
                dismiss()
            }
            bind.closeDialogButton.id, bind.negativeButton.id -> {
                action = DISMISS
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before the base dismissal logic, once per dismissal, with the last
        // recorded action.
        listener?.invoke(action)
        super.onDismiss(dialog)
    }
}
