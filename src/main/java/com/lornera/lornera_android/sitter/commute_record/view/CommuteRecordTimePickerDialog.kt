/*
 * Shows a bottom dialog where the user picks a clock-in or clock-out time to request, then hands
 * it to a caller-supplied callback. newInstance puts the event type and initial time in the
 * arguments but keeps the callback only in an instance field. The dialog therefore dismisses
 * itself when the callback is missing, for example after the system recreates the fragment. Picker
 * changes update dateMils and the preview label, and confirm sends the time as "HH:mm:ss".
 */
package com.lornera.lornera_android.sitter.commute_record.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.time_picker.listener.TimePickerListener
import com.lornera.lornera_android.databinding.DialogCommuteRecordTimePickerBinding
import com.lornera.lornera_android.utils.DateUtils

class CommuteRecordTimePickerDialog : BaseBottomDialogFragment<DialogCommuteRecordTimePickerBinding>(),
    View.OnClickListener {

    /**
     * Stays 0 until the picker reports a change, and the confirm button ignores clicks while it is
     * 0.
     */
    private var dateMils: Long = 0
    /**
     * It is not stored in the arguments Bundle, so it is null after recreation and the check in
     * onViewCreated closes the dialog.
     */
    private var onConfirmTime: ((String, String) -> Unit)? = null

    private val time: String by lazy {
        // A missing or null argument yields "", which leaves the picker at its default time.
        arguments?.getString(TIME_KEY, "") ?: ""
    }

    private val eventType: Int by lazy {
        arguments?.getInt(EVENT_TYPE_KEY, -1) ?: -1
    }


    override fun inflateBinding(): DialogCommuteRecordTimePickerBinding =
        DialogCommuteRecordTimePickerBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (onConfirmTime == null || eventType == -1) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.bottomContainer)

        bind.btnClose.setOnClickListener(this)
        bind.timerPickerConfirmButton.setOnClickListener(this)

        bind.timePickerView.addTimePickerListener(object : TimePickerListener() {
            override fun onChangedTime(timeType: Int, hours: Int, minutes: Int) {
                super.onChangedTime(timeType, hours, minutes)

                // The fixed date only completes the string for parsing. The label uses hours and
                // minutes alone, so a pick of 14:30 shows as the locale's PM marker plus "02 :
                // 30(14:30)".
                dateMils = DateUtils.getTimeStampFromDate("2020-01-01 ${getTime()}")
                bind.firstShowTime.text =
                    "${DateUtils.getDateWithFormat(dateMils, "a hh : mm")}(${
                        DateUtils.getDateWithFormat(
                            dateMils,
                            "HH:mm"
                        )
                    })"

            }

        })

        // Event type 1 selects the clock-in wording. Any other value except the rejected -1
        // selects clock-out.
        val eventTypeKr = if (eventType == 1) "출근 시간" else "퇴근 시간"

        bind.title.text = """
            요청할 ${eventTypeKr}을
            확인해주세요.
        """.trimIndent()

        if (time.isNotEmpty()) {
            bind.timePickerView.setTimeByInputTime(time)
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window span the full screen width while its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnClose.id -> {
                dismiss()
            }
            bind.timerPickerConfirmButton.id -> {
                if (dateMils != 0L) {
                    val convertTime = DateUtils.getDateWithFormat(dateMils, "HH:mm:ss")
                    // The second argument is always an empty string from this dialog.
                    onConfirmTime?.invoke(convertTime, "")
                    dismiss()
                }
            }
        }
    }


    companion object {
        private const val TIME_KEY = "TIME_KEY"
        private const val EVENT_TYPE_KEY = "EVENT_TYPE_KEY"

        /**
         * Use this factory to create the dialog. An instance built with the plain constructor has
         * no callback and dismisses itself as soon as its view is created.
         */
        fun newInstance(
            eventType: Int,
            time: String?,
            onConfirmTime: (String, String) -> Unit,
        ): CommuteRecordTimePickerDialog {
            val dialog = CommuteRecordTimePickerDialog()
            dialog.onConfirmTime = onConfirmTime
            dialog.arguments = Bundle().apply {
                putInt(EVENT_TYPE_KEY, eventType)
                putString(TIME_KEY, time)
            }
            return dialog
        }
    }

}
