/*
 * Shows a date picker dialog that can start from a given date string and returns the picked day as
 * a "yyyy-MM-dd" string. newInstance stores the starting date and the callback on the fragment.
 * onViewCreated moves the picker to that date, onResume sizes the window, and a tap on the confirm
 * view formats the picker's values, passes them to the callback, then dismisses the dialog.
 */
package com.lornera.lornera_android.parents.child_development.child_record.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogChildDevelopmentDatePickerBinding
import com.lornera.lornera_android.utils.DateUtils
import java.util.Calendar

/**
 * 우리 아이 성장 발달 : 날짜 선택하기 창
 */

class ChildDevelopmentDatePickerDialog : BaseDialogFragment<DialogChildDevelopmentDatePickerBinding>(),
    View.OnClickListener {


    override fun inflateBinding(): DialogChildDevelopmentDatePickerBinding {
        return DialogChildDevelopmentDatePickerBinding.inflate(layoutInflater)
    }

    /**
     * 초기 설정 시작
     */
    private var date = ""
    /**
     * When null, confirming only dismisses the dialog.
     */
    private var listener: ((String) -> Unit)? = null
    companion object {
        fun newInstance(date : String, listener: (String) -> Unit ) =
            ChildDevelopmentDatePickerDialog()
            .apply {
                this.date = date
                this.listener = listener
            }
    }


    /**
     * 초기 설정 끝
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.confirmView.setOnClickListener(this)
        // With an empty date, the picker keeps its default date.
        if (date.isNotEmpty()) {
            // Each DateUtils getter gets the date with a midnight time appended. Android's
            // DatePicker.updateDate takes a zero-based month, so the getMonth result is passed on
            // as that month.
            val year = DateUtils.getYear("${date} 00:00:00")
            val month = DateUtils.getMonth("${date} 00:00:00")
            val day = DateUtils.getDay("${date} 00:00:00")
            bind.datePicker.updateDate(year, month, day)
        }
    }
    override fun onResume() {
        super.onResume()
        // Leaves a 32dp margin in total: on a 1080px-wide screen at density 3, the width is 1080 -
        // 96 = 984px.
        val deviceWidth = (requireContext().resources.displayMetrics.widthPixels - requireContext().resources.displayMetrics.density*32).toInt()
        val deviceHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.apply{
            setLayout(deviceWidth, deviceHeight)
            setBackgroundDrawable(ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_fill_fffffff, null))
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id) {
                // The confirm view is the only view that registers this listener.
                bind.confirmView.id -> {
                    listener?.invoke(getDate())
                    dismiss()
                }
            }
        }
    }

    /**
     * 날짜 가져오기
     */
    private fun getDate() : String {
        val year = bind.datePicker.year
        val month = bind.datePicker.month
        val day = bind.datePicker.dayOfMonth
        val calendar = Calendar.getInstance()
        // DatePicker and Calendar both use zero-based months, so the values carry over unchanged.
        // The time of day stays at now, but the "yyyy-MM-dd" format drops it.
        calendar.set(year, month, day)
        return DateUtils.getDateWithFormat(calendar.time.time, "yyyy-MM-dd")
    }

}
