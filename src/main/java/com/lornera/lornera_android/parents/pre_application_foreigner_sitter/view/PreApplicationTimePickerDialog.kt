/*
 * A bottom-sheet dialog where the user picks a care length of 2, 4, 6 or 8 hours and a start time
 * from a grid of half-hour slots, then receives the start time and the computed end time through a
 * callback. newInstance keeps the callback in a field and puts an optional earlier TimePairModel
 * in the arguments. onViewCreated wires the clicks and calls setupViews, which restores the
 * earlier length and start time and then builds the grid. The mutable startTime and term hold the
 * state: every change to either repaints the buttons or rebuilds the grid, and picking a length by
 * hand clears the start time.
 */
package com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.marginBottom
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.databinding.DialogPreApplicationTimePickerBinding
import com.lornera.lornera_android.databinding.ViewForeignerGasaTimeBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ViewUtils

/**
 * 돌봄시간 및 종료시간 설정하기 (사전신청 - 해외 돌보미)
 */
class PreApplicationTimePickerDialog :
    BaseBottomDialogFragment<DialogPreApplicationTimePickerBinding>(), View.OnClickListener {
    companion object {
        private const val TIME_PAIR_KEY = "TIME_PAIR_KEY"
        private const val TIME_2HOUR = 2
        private const val TIME_4HOUR = 4
        private const val TIME_6HOUR = 6
        private const val TIME_8HOUR = 8
        /**
         * The callback is stored in a field, not in the bundle, so only the TimePairModel survives
         * in the arguments. If timePair is null, the dialog opens on the 2-hour default with no
         * start time selected.
         */
        fun newInstance(
            timePair: TimePairModel?,
            onConfirmTime: (String, String) -> Unit
        ): PreApplicationTimePickerDialog {
            val dialog = PreApplicationTimePickerDialog()
            dialog.onConfirmTime = onConfirmTime
            val bundle = bundleOf()
            bundle.putSerializable(TIME_PAIR_KEY, timePair)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Read lazily from the arguments. API 33 and newer use the typed getSerializable, while older
     * versions use a safe cast. The result is null when no model was passed.
     */
    private val timePairModel by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                TIME_PAIR_KEY, TimePairModel::class.java
            )
        } else {
            arguments?.getSerializable(
                TIME_PAIR_KEY
            ) as? TimePairModel
        }
    }
    /**
     * An empty string means no slot is chosen yet. Otherwise it holds one of the "HH:mm:ss"
     * strings from the slot arrays in initTimeViews.
     */
    private var startTime = ""
    /**
     * Care length in hours. It chooses which slot array initTimeViews shows, which button is
     * highlighted, and how far the end time is from the start.
     */
    private var term = TIME_2HOUR
    private var onConfirmTime: ((String, String) -> Unit)? = null
    override fun inflateBinding(): DialogPreApplicationTimePickerBinding =
        DialogPreApplicationTimePickerBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(bind) {
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onConfirmTime is set only by newInstance. When the fragment exists without it, for
        // example after the system re-creates it, the dialog closes at once because a confirmed
        // time would have nowhere to go.
        if (onConfirmTime == null) {
            dismiss()
            return
        }
        applyNavigationBarInsetPadding(bind.bottomContainer)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bind.timePickerCloseButton.setOnClickListener(this)
        bind.timerPickerConfirmButton.setOnClickListener(this)
        bind.btn2hour.setOnClickListener(this)
        bind.btn4hour.setOnClickListener(this)
        bind.btn6hour.setOnClickListener(this)
        bind.btn8hour.setOnClickListener(this)

        setupViews()
    }

    /**
     * The window size is set here because the dialog's window is ready by onStart. The height
     * comes from ViewUtils.getApplicationHeight rather than from wrap_content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.getApplicationHeight(requireActivity())
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btn2hour.id -> {
                term = TIME_2HOUR
                setupTimeTermButton(TIME_2HOUR, true)
            }
            bind.btn4hour.id -> {
                term = TIME_4HOUR
                setupTimeTermButton(TIME_4HOUR, true)
            }
            bind.btn6hour.id -> {
                term = TIME_6HOUR
                setupTimeTermButton(TIME_6HOUR, true)
            }
            bind.btn8hour.id -> {
                term = TIME_8HOUR
                setupTimeTermButton(TIME_8HOUR, true)
            }
            bind.timePickerCloseButton.id -> {
                dismiss()
            }
            bind.timerPickerConfirmButton.id -> {
                // The confirm button keeps the dialog open with a notice until a slot is tapped or
                // a start time was restored from the model.
                if (startTime.isEmpty()) {
                    showNoticeDialog("시작 시간을 선택해 주세요.")
                    return
                }

                // The fixed date only lets the "HH:mm:ss" string become a timestamp. For example,
                // "09:30:00" with term 4 adds 4 * 60 * 60 * 1000 = 14,400,000 ms and gives
                // "13:30:00". The largest product, 8 hours = 28,800,000, fits in an Int.
                val startTimeStamp = DateUtils.getTimeStampFromDate("2020-01-01 $startTime")
                // The latest slot for each length ends by 20:00: 10:00 + 2, 16:00 + 4, 14:00 + 6
                // and 12:00 + 8. So the end time never rolls past midnight.
                val endTimeStamp = startTimeStamp + (term * 60 * 60 * 1000)
                val endTime = DateUtils.getDateWithFormat(endTimeStamp, "HH:mm:ss")
                onConfirmTime?.invoke(startTime, endTime)
                this@PreApplicationTimePickerDialog.dismiss()
            }
        }
    }

    /**
     * Runs once from onViewCreated. It restores state before building the grid because
     * initTimeViews reads term and startTime.
     */
    private fun setupViews() = with(bind) {
        //확인 버튼 높이만큼 스크롤 하단 여백 설정
        bind.timerPickerConfirmButton.doOnLayout {
            // The bottom padding is the confirm button's height plus its bottom margin plus 40dp,
            // so the last row of slots can scroll clear of the button. It is measured in
            // doOnLayout because the height is zero before layout.
            val personalTimeButtonHeight = it.height + (it.marginBottom) + CommonUtils.getDp(40)
            scrollInner.setPadding(
                scrollInner.paddingLeft,
                scrollInner.paddingTop,
                scrollInner.paddingEnd,
                personalTimeButtonHeight.toInt()
            )
        }
        //돌볼시간 설정
        timePairModel?.let { model ->
            val curTerm =
                DateUtils.getHowManyTimeForLorneraTimesFromTimeTable(model.startTime, model.endTime).toInt()
            // The restored start time is kept even if it is not in the new grid. In that case no
            // cell is highlighted, but confirm still uses the restored value.
            startTime = model.startTime
            // Only 4, 6 and 8 are matched. Any other length DateUtils returns, including values
            // between the choices, falls back to 2 hours.
            when (curTerm) {
                TIME_4HOUR -> term = TIME_4HOUR
                TIME_6HOUR -> term = TIME_6HOUR
                TIME_8HOUR -> term = TIME_8HOUR
                else -> {
                    term = TIME_2HOUR
                }
            }
            // isByUser is false here so the start time just restored from the model is not
            // cleared.
            setupTimeTermButton(term, false)
        }
        // Builds the slot grid for the restored term, or for the 2-hour default when there is no
        // model.
        initTimeViews(containerHour)
    }

    /**
     * The chosen button gets the purple fill and white text, and the other three get the light
     * fill and dark text. tv2 is visible only for the 2-hour choice. When the user taps a length,
     * the old start time is dropped and the grid rebuilt, since each length offers a different
     * slot list. A term outside the four constants changes nothing.
     */
    private fun setupTimeTermButton(term: Int, isByUser: Boolean) = with(bind) {
        when (term) {
            TIME_2HOUR -> {
                tv2.visibility = View.VISIBLE
                btn2hour.updateBackgroundColor(Color.parseColor("#8d00af"))
                btn4hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn6hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn8hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                tv2hour.setTextColor(Color.parseColor("#ffffff"))
                tv4hour.setTextColor(Color.parseColor("#333333"))
                tv6hour.setTextColor(Color.parseColor("#333333"))
                tv8hour.setTextColor(Color.parseColor("#333333"))
                if (isByUser) {
                    startTime = ""
                    initTimeViews(containerHour)
                }
            }

            TIME_4HOUR -> {
                tv2.visibility = View.INVISIBLE
                btn2hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn4hour.updateBackgroundColor(Color.parseColor("#8d00af"))
                btn6hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn8hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                tv2hour.setTextColor(Color.parseColor("#333333"))
                tv4hour.setTextColor(Color.parseColor("#ffffff"))
                tv6hour.setTextColor(Color.parseColor("#333333"))
                tv8hour.setTextColor(Color.parseColor("#333333"))
                if (isByUser) {
                    startTime = ""
                    initTimeViews(containerHour)
                }
            }

            TIME_6HOUR -> {
                tv2.visibility = View.INVISIBLE
                btn2hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn4hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn6hour.updateBackgroundColor(Color.parseColor("#8d00af"))
                btn8hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                tv2hour.setTextColor(Color.parseColor("#333333"))
                tv4hour.setTextColor(Color.parseColor("#333333"))
                tv6hour.setTextColor(Color.parseColor("#ffffff"))
                tv8hour.setTextColor(Color.parseColor("#333333"))
                if (isByUser) {
                    startTime = ""
                    initTimeViews(containerHour)
                }
            }

            TIME_8HOUR -> {
                tv2.visibility = View.INVISIBLE
                btn2hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn4hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn6hour.updateBackgroundColor(Color.parseColor("#f8f9fa"))
                btn8hour.updateBackgroundColor(Color.parseColor("#8d00af"))
                tv2hour.setTextColor(Color.parseColor("#333333"))
                tv4hour.setTextColor(Color.parseColor("#333333"))
                tv6hour.setTextColor(Color.parseColor("#333333"))
                tv8hour.setTextColor(Color.parseColor("#ffffff"))
                if (isByUser) {
                    startTime = ""
                    initTimeViews(containerHour)
                }
            }
        }
    }

    /**
     * Throws away and re-inflates every cell on each call, so highlighting is redone from
     * startTime each time. Every array has 17 entries, and empty strings become invisible cells
     * that keep the grid's shape. Later start slots are left empty as the length grows. An unknown
     * term leaves the grid empty.
     */
    private fun initTimeViews(viewGroup: GridLayout) {
        viewGroup.removeAllViews()
        val viewTimes =
            when (term) {
                TIME_2HOUR -> {
                    arrayOf(
                        "08:00:00", "08:30:00", "09:00:00", "09:30:00", "10:00:00",
                        "", "", "", "", "", "", "",
                        "", "", "", "", "",
                    )
                }

                TIME_4HOUR -> {
                    arrayOf(
                        "08:00:00", "08:30:00", "09:00:00", "09:30:00", "10:00:00",
                        "10:30:00", "11:00:00", "11:30:00", "12:00:00", "12:30:00", "13:00:00", "13:30:00",
                        "14:00:00", "14:30:00", "15:00:00", "15:30:00", "16:00:00",
                    )
                }

                TIME_6HOUR -> {
                    arrayOf(
                        "08:00:00", "08:30:00", "09:00:00", "09:30:00", "10:00:00",
                        "10:30:00", "11:00:00", "11:30:00", "12:00:00", "12:30:00", "13:00:00", "13:30:00",
                        "14:00:00", "", "", "", "",
                    )
                }

                TIME_8HOUR -> {
                    arrayOf(
                        "08:00:00", "08:30:00", "09:00:00", "09:30:00", "10:00:00",
                        "10:30:00", "11:00:00", "11:30:00", "12:00:00", "", "", "",
                        "", "", "", "", "",
                    )
                }

                else -> {
                    arrayOf()
                }
            }
        val inflater = LayoutInflater.from(requireContext())
        for (time in viewTimes) {
            val timeBind = ViewForeignerGasaTimeBinding.inflate(inflater, viewGroup, false)
            if (time.isEmpty()) {
                timeBind.root.visibility = View.INVISIBLE
            } else {
                // The display drops the seconds and the leading zero, so "08:30:00" shows as
                // "8:30".
                val realTime = DateUtils.getDateWithFormat("2020-01-01 $time", "H:mm")
                timeBind.time.text = realTime
                timeBind.root.visibility = View.VISIBLE
                // The chosen slot is drawn bold and purple with a 2dp stroke. Every other slot is
                // medium weight and dark with no stroke, which resets cells that were chosen
                // before.
                if (time == startTime) {
                    timeBind.time.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.noto_sans_bold
                        )
                    )
                    timeBind.time.setTextColor(Color.parseColor("#8d00af"))
                    timeBind.root.updateStrokeWidth(CommonUtils.getDp(2))
                } else {
                    timeBind.time.setTypeface(
                        ResourcesCompat.getFont(
                            requireContext(),
                            R.font.noto_sans_medium
                        )
                    )
                    timeBind.time.setTextColor(Color.parseColor("#333333"))
                    timeBind.root.updateStrokeWidth(CommonUtils.getDp(0))
                }

                // Tapping a slot stores its raw "HH:mm:ss" string and rebuilds the whole grid,
                // which moves the highlight to the new cell.
                timeBind.root.setOnClickListener {
                    startTime = time
                    initTimeViews(viewGroup)
                }
            }

            //구성 설정
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(
                    GridLayout.UNDEFINED,
                    1f
                ), GridLayout.spec(GridLayout.UNDEFINED, 1f)
            ).apply {
                // With width 0 and a column spec of weight 1f, cells in a row share the width
                // equally. UNDEFINED row and column let GridLayout place them in the order they
                // are added.
                width = 0
                setMargins(
                    CommonUtils.getDp(5).toInt(),
                    CommonUtils.getDp(10).toInt(),
                    CommonUtils.getDp(5).toInt(),
                    CommonUtils.getDp(10).toInt(),
                )
            }
            // Invisible placeholder cells are added too, so the visible slots keep their column
            // positions.
            viewGroup.addView(timeBind.root, layoutParams)
        }
    }
}
