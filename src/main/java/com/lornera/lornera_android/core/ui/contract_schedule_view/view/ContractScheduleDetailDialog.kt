/*
 * Shows one calendar day of a contract schedule as a dialog, with up to three sections: basic
 * cleaning time ranges, extra service rows and lornera time ranges. The caller builds it through
 * newInstance, which stores the day's model in a field that onViewCreated checks and then hands to
 * restoreView. restoreView hides every section first, then walks the day's schedules and reopens a
 * section only when the matching bit of scheduleType is set. onStart sizes the window and applies
 * the rounded background, and the close button dismisses the dialog through onClick.
 */
package com.lornera.lornera_android.core.ui.contract_schedule_view.view

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.ui.contract_schedule_view.model.ContractScheduleCalendarModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.DialogContractScheduleDetailBinding
import com.lornera.lornera_android.databinding.ViewContractScheduleDialogExtraCleaingBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ContractScheduleDetailDialog :
    BaseDialogFragment<DialogContractScheduleDetailBinding>(), View.OnClickListener {

    /**
     * Set only by newInstance and never saved to fragment arguments, so an instance created any
     * other way keeps null here and dismisses itself in onViewCreated.
     */
    private var scheduleCalendar: ContractScheduleCalendarModel ?=null

    companion object {
        fun newInstance(scheduleCalendar: ContractScheduleCalendarModel):ContractScheduleDetailDialog {
            val fragment:ContractScheduleDetailDialog = ContractScheduleDetailDialog()
            fragment.scheduleCalendar = scheduleCalendar
            return fragment
        }
    }

    override fun inflateBinding(): DialogContractScheduleDetailBinding {
        return DialogContractScheduleDetailBinding.inflate(layoutInflater)
    }

    /**
     * Ignores inflater and container and returns the root of the existing binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a model there is nothing to draw, so the dialog closes before any listener is
        // attached.
        if(scheduleCalendar == null){
            this.dismiss()
            return
        }

        bind.close.setOnClickListener(this)

        restoreView(scheduleCalendar)

    }

    override fun onStart() {
        super.onStart()

        // Dialog width is the screen width less 48dp, leaving a margin on each side; for example,
        // if getDp(48) returns 144 on a 1080px-wide screen, the window is 936px wide while its
        // height wraps the content.
        val width = resources.displayMetrics.widthPixels - CommonUtils.getDp(48)

        dialog?.window?.apply {
            this.setLayout(width.toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            this.setBackgroundDrawable(
                ResourcesCompat.getDrawable(resources,R.drawable.view_radius_12dp_dialog_bg,null))
        }

    }

    /**
     * Only the close button is handled; clicks from any other view id fall through the when and do
     * nothing.
     */
    override fun onClick(v: View?) {

        v?.let {

            when(v.id){

                bind.close.id->{
                    this.dismiss()
                }

            }

        }

    }

    /**
     * Accepts a nullable model, but onViewCreated only calls this after its null check.
     */
    private fun restoreView(scheduleCalendar: ContractScheduleCalendarModel?) {

        // The date string has a midnight time appended so DateUtils can parse it as a full
        // date-time before it is reformatted with the title pattern.
        scheduleCalendar?.let { scheduleCalendar ->

            bind.title.text = DateUtils.getDateWithFormat(scheduleCalendar.date + " 00:00:00","yyyy년 M월 d일")

            // All three sections start hidden, so a section appears only when at least one
            // schedule of the day sets its bit.
            bind.lorneraContainer.visibility = View.GONE
            bind.basicCleaningContainer.visibility = View.GONE
            bind.extraCleaningServiceContainer.visibility = View.GONE

            // Each matching schedule clears its section's container before adding rows, so when
            // several schedules match the same bit, only the last one's rows remain.
            scheduleCalendar.schedules.forEach { schedule->

                if(
                    (schedule.scheduleType and 0x40) != 0
                    ||
                    (schedule.scheduleType and 0x40) != 0
                    &&
                    (schedule.scheduleType and 0x10) != 0
                ){

                    // Reached whenever bit 0x40 of scheduleType is set, whatever the value of bit
                    // 0x10.
                    bind.basicCleaningContainer.visibility = View.VISIBLE

                    bind.basicCleaningTimeContainer.removeAllViews().let {

                        var index = 0

                        // Times are stored without a date, so a fixed date is prefixed for parsing
                        // and only hours and minutes are kept; index counts up from 0, so only the
                        // first range has no top margin.
                        schedule.timePairs.forEach {

                            val startTime = DateUtils.getDateWithFormat("2020-01-01 " + it.startTime, "HH:mm")
                            val endTime = DateUtils.getDateWithFormat("2020-01-01 " + it.endTime, "HH:mm")
                            bind.basicCleaningTimeContainer.addView(makeTextView(index++, "$startTime ~ $endTime"))

                        }

                        // Net change in time, for example an original total of 3.0 with plus 1.0
                        // and minus 0.5 gives 0.5, and the new total shown becomes 3.5.
                        val diffTime = schedule.getTotalPlusDiffTime() - schedule.getTotalMinusDiffTime()

                        // The summary row appears only when the net change is non-zero and bit 8
                        // or bit 0x20 is set; a zero change shows only the time ranges.
                        if(diffTime != 0.0
                            && ((schedule.scheduleType and 8) != 0 || (schedule.scheduleType and 0x20) != 0)){

                            val oldTime = schedule.getTotalOriginalTime()
                            val oldTimeString = DateUtils.getHowManyTime(schedule.getTotalOriginalTime())
                            val newTimeString = DateUtils.getHowManyTime(oldTime+diffTime)
                            // The struck-through text is the original total and the adjusted
                            // total is emphasized. The summary row is passed index 1 so it always gets a
                            // top margin.
                            val strikeThroughTimeString = oldTimeString

                            // Original total time is struck through, followed by the adjusted total
                            bind.basicCleaningTimeContainer.addView(makeTextView(1,
                                TextStyleBuilder(requireContext())
                                    .setText("총 $oldTimeString $newTimeString")
                                    .setEmphasizedText(newTimeString)
                                    .setStrikeThroughText(strikeThroughTimeString)
                                    .setTextColor(Color.parseColor("#7b7b7b"))
                                    .setTextSize(13)
                                    .text))

                        }

                    }

                }

                // Extra services are listed only when bit 2 is set, independently of the other two
                // sections.
                if((schedule.scheduleType and 2) != 0){

                    bind.extraCleaningServiceContainer.visibility = View.VISIBLE

                    bind.extraCleaningServiceList.removeAllViews().let {

                        var index = 0

                        schedule.extraServices.forEach {

                            // The list is passed as parent without attaching so that the inflated
                            // root carries layout params, which the margin cast below relies on.
                            val view = ViewContractScheduleDialogExtraCleaingBinding.inflate(layoutInflater, bind.extraCleaningServiceList,false)

                            // Every row after the first gets an 8dp top margin, so the first row
                            // sits flush with the list top.
                            if(index > 0){

                                val params = view.root.layoutParams as ViewGroup.MarginLayoutParams
                                params.setMargins(0,CommonUtils.getDp(8).toInt(),0,0)
                                view.root.layoutParams = params

                            }

                            ImageUtils.setCloudFrontImageIntoView(requireContext(), it.iconImageName, view.icon)
                            // Hours are per-unit hours multiplied by the amount, for example 0.5
                            // per unit and amount 3 give 1.5 shown before the hour suffix.
                            val howMuchTime = (it.workingHourPerUnit * it.amount)
                            view.time.text = "${howMuchTime}시간"
                            // Shown as name, a slash, then amount and unit written together with
                            // no space.
                            view.contents.text = "${it.name}/${it.amount}${it.unit}"

                            bind.extraCleaningServiceList.addView(view.root)

                            index++

                        }

                    }

                }

                if((schedule.scheduleType and 4) != 0
                    ||
                    (schedule.scheduleType and 4) != 0
                    &&
                    (schedule.scheduleType and 0x10) != 0
                    ){

                    // Opened whenever bit 4 is set, so the same schedule can fill both this
                    // section and the basic cleaning section when bits 4 and 0x40 are both set.
                    bind.lorneraContainer.visibility = View.VISIBLE

                    // Same row building as the basic cleaning section, into the lornera container.
                    bind.lorneraTimeContainer.removeAllViews().let {

                        var index = 0

                        schedule.timePairs.forEach {

                            val startTime = DateUtils.getDateWithFormat("2020-01-01 " + it.startTime, "HH:mm")
                            val endTime = DateUtils.getDateWithFormat("2020-01-01 " + it.endTime, "HH:mm")
                            bind.lorneraTimeContainer.addView(makeTextView(index++, "$startTime ~ $endTime"))

                        }

                        // Uses the same net change and the same bit 8 or 0x20 condition as the
                        // basic cleaning section.
                        val diffTime = schedule.getTotalPlusDiffTime() - schedule.getTotalMinusDiffTime()

                        if(diffTime != 0.0
                            && ((schedule.scheduleType and 8) != 0 || (schedule.scheduleType and 0x20) != 0)){

                            val oldTime = schedule.getTotalOriginalTime()
                            val oldTimeString = DateUtils.getHowManyTime(schedule.getTotalOriginalTime())
                            val newTimeString = DateUtils.getHowManyTime(oldTime+diffTime)
                            val strikeThroughTimeString = oldTimeString

                            // Original total time is struck through, followed by the adjusted total
                            bind.lorneraTimeContainer.addView(makeTextView(1,
                                TextStyleBuilder(requireContext())
                                    .setText("총 $oldTimeString $newTimeString")
                                    .setEmphasizedText(newTimeString)
                                    .setStrikeThroughText(strikeThroughTimeString)
                                    .setTextColor(Color.parseColor("#7b7b7b"))
                                    .setTextSize(13)
                                    .text))

                        }

                    }

                }

            }

        }

    }

    /**
     * Builds one right-aligned bold 15sp row for a time container; index only decides spacing, so
     * 0 gives no top margin and any other value, such as the 1 passed for summary rows, gives a
     * 14dp top margin.
     */
    private fun makeTextView(index: Int, text: CharSequence): VectorDrawableTextView {

        val textView = VectorDrawableTextView(requireContext())
        val params = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )

        if(index != 0){
            params.setMargins(0,CommonUtils.getDp(14).toInt(),0,0)
        }

        // Gravity END aligns the row to the end of the vertical container.
        params.gravity = Gravity.END

        textView.layoutParams = params
        textView.text = text
        // The text is set before the font and size so a styled CharSequence from TextStyleBuilder
        // keeps its spans while these become the defaults around them.
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_bold)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
        textView.setTextColor(Color.parseColor("#3c3c3c"))

        return textView
    }

}
