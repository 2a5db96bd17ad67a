/*
 * A FrameLayout that lists contract time slots grouped by day and can fold the list to three day
 * rows. setContractInfo hands the model's short timetable to drawTimeTable, which sorts and groups
 * the entries, inflates one row per day with one text line per slot, and then measures the result
 * in a pre-draw pass. That pass fills listHeight and itemSize and sets isFlip, all three of which
 * onClick reads, so the fold toggle does nothing until a timetable with more than three days has
 * been drawn and measured.
 */
package com.lornera.lornera_android.core.ui.contract_info_schedule_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.ShortTimeTableResponseModel
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleActivity
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewContractInfoShortScheduleBinding
import com.lornera.lornera_android.databinding.ViewContractShortPeriodicTimeTableItemForSitterBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.ViewAnimationUtils
import kotlin.comparisons.compareValues

@SuppressLint("ClickableViewAccessibility")
class ContractInfoShortScheduleView : FrameLayout, View.OnClickListener{
    /**
     * The binding is inflated with attachToRoot false, so each constructor must add its root
     * itself; the first access to the lazy bind here triggers that inflation.
     */
    constructor(context: Context): super(context) {
        addView(bind.root)
        bind.timeListScrollView.isNestedScrollingEnabled = false
        bind.flipExpandButtonContainer.setOnClickListener(this)
    }
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        addView(bind.root)
        bind.timeListScrollView.isNestedScrollingEnabled = false
        bind.flipExpandButtonContainer.setOnClickListener(this)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
        bind.timeListScrollView.isNestedScrollingEnabled = false
        bind.flipExpandButtonContainer.setOnClickListener(this)
    }

    // Part.View Bind
    private val bind by lazy { ViewContractInfoShortScheduleBinding.inflate(LayoutInflater.from(context), this, false) }

    // Part.Variables
    private var isFlip = false
    /**
     * -1 marks "not measured or not foldable"; onClick ignores taps while either value is -1.
     */
    private var listHeight = -1
    private var itemSize = -1

    // Part.Listener
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ResourceAsColor")
    override fun onClick(v: View?) {
        v?.let {

            // The guard keeps taps from toggling before the pre-draw pass has stored real heights.
            if(it.id == bind.flipExpandButtonContainer.id && listHeight != -1 && itemSize != -1) {
                // isFlip true means folded: drawTimeTable leaves it true after folding, so the
                // first tap expands and the next folds again.
                isFlip = isFlip.not()

                if(isFlip) {
                    ViewAnimationUtils.startFadeInAnimation(bind.timeListContainerGradientView, 50)
                    // The folded height is three rows of the first row's height, e.g. an itemSize
                    // of 120 px gives 360 px.
                    ViewAnimationUtils.startSlideAnimationFromOrgHeight(bind.timeListScrollView, (itemSize * 3).toFloat())
                } else {
                    ViewAnimationUtils.startFadeOutAnimation(bind.timeListContainerGradientView, 50)
                    ViewAnimationUtils.startSlideAnimationFromOrgHeight(bind.timeListScrollView, listHeight.toFloat())
                }

                // The rotation is the same 180 degrees in both directions, so the arrow alternates
                // with each toggle.
                ViewAnimationUtils.startRotationAnimation(bind.flipExpandButton, 180f, 200)
            }
        }
    }

    // Part.Interface
    fun setContractInfo(contractInfo: ContractInfoModel, includeDiffList: Boolean) {
        drawTimeTable(contractInfo.shortTimeTable)
        // Each call replaces the previous listener, so the button always opens the schedule for
        // the latest contractInfo and includeDiffList.
        bind.contractPeriodicCalendarButton.setOnClickListener {
            val startContractView = {
                ContractScheduleActivity.startActivity(context, contractInfo.idx, contractInfo.getContractTableType(), includeDiffList, contractInfo.getSchedules()?.toTypedArray())
            }

            startContractView()
        }
    }

    // Part.Function
    private fun drawTimeTable(shortTimeTable: Array<ShortTimeTableResponseModel>?) {
        // [REF] Periodic timetable List
        fun getTimeDrawableItemView(parent: ViewGroup, inflater: LayoutInflater, timeWithTag: Map.Entry<String, MutableList<TimePairModel>>): ViewContractShortPeriodicTimeTableItemForSitterBinding {
            // The key comes from the grouping step below, so the title is formatted as month/day
            // plus the weekday in parentheses.
            val dayOfWeekDateTitle = DateUtils.getDateWithFormat(timeWithTag.key, "M/d") + " (${DateUtils.getDayOfWeek(timeWithTag.key)})"
            // 8 dp converted to pixels, e.g. a density of 2.0 gives 16 px.
            val verticalMargin = (parent.context.resources.displayMetrics.density * 8).toInt()

            // The container is passed only to supply layout params; the caller adds the returned
            // root.
            val binding = ViewContractShortPeriodicTimeTableItemForSitterBinding.inflate(inflater, bind.timeListContainer, false).apply {
                this.dayOfWeekDateTitle.text = dayOfWeekDateTitle
            }

            repeat(timeWithTag.value.size) { index ->
                val timeItem = VectorDrawableTextView(context).apply {
                    layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        // Only rows after the first get the top margin, so the margin spaces slots
                        // apart without padding the top of the group.
                        if(index != 0) this.topMargin = verticalMargin
                    }
                    text = DateUtils.getTime24HourTermFromTimeTable(timeWithTag.value[index].startTime, timeWithTag.value[index].endTime)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    setTextColor(Color.parseColor("#5a5b6b"))
                    this.typeface = ResourcesCompat.getFont(this.context, R.font.noto_sans_medium)
                }

                // One line per slot, in the order the slot list was sorted into.
                binding.timeContainer.addView(timeItem)
            }

            return binding
        }

        // Empty timetable
        if(shortTimeTable == null || shortTimeTable.size == 0) return
        // [REF] Clear all
        bind.timeListContainer.removeAllViews()
        // [REF] Time grouping map
        val timeWithTagList: LinkedHashMap<String, MutableList<TimePairModel>> = linkedMapOf()
        // [REF] Sorted.StartDate
        if(shortTimeTable.size > 1) shortTimeTable.sortWith { o1: ShortTimeTableResponseModel, o2: ShortTimeTableResponseModel -> compareValues(o1.startDate, o2.startDate) }
        // [REF] Time items grouping date
        for(timeItem in shortTimeTable) {
            // Slots are grouped by the calendar day of startDate only, so a slot that crosses
            // midnight is listed under its start day. The fixed time suffix makes every key of the
            // same day identical.
            val date = "${DateUtils.getDate(timeItem.startDate, "-")} 00:00:00"
            // Seconds are appended to the slot times when the TimePairModel is built.
            val startTime = DateUtils.getTime24Hour(timeItem.startDate)
            val endTime = DateUtils.getTime24Hour(timeItem.endDate)

            // Before grouping, sortWith reorders the caller's array in place. The LinkedHashMap
            // keeps first-seen day order, and the next step sorts the keys again.
            if(timeWithTagList.containsKey(date)) {
                timeWithTagList[date]?.add(TimePairModel("$startTime:00", "$endTime:00"))
            } else {
                timeWithTagList[date] = mutableListOf(TimePairModel("$startTime:00", "$endTime:00"))
            }
        }
        // [REF] Sorted timeWithTagList
        val timeWithTagListSet = timeWithTagList.entries.toList().sortedWith { o1, o2 -> compareValues(o1.key, o2.key) }
        // [REF] Sorted timePairList in timeWithTagListSet
        for(index in 0 until timeWithTagListSet.size) {
            // startTime is compared as a string, so order is lexicographic, e.g. "09:30:00" comes
            // before "10:00:00".
            if(timeWithTagListSet[index].value.size > 1) timeWithTagListSet[index].value.sortWith { o1, o2 -> compareValues(o1.startTime, o2.startTime) }
        }
        // [REF] Inflater
        val inflater = LayoutInflater.from(context)
        // Rows are added synchronously, but their heights are only known after layout, hence the
        // pre-draw callback below.
        timeWithTagListSet.forEach { timeWithTag -> bind.timeListContainer.addView(getTimeDrawableItemView(bind.timeListContainer, inflater, timeWithTag).root) }

        // [REF] Check layout height
        bind.timeListContainer.doOnPreDraw { view ->
            isFlip = timeWithTagListSet.size > 3

            // More than three days turns on folding; three or fewer shows the whole list.
            if(isFlip) {
                listHeight = bind.timeListContainer.height // all
                // The first day row's height is the unit for all rows.
                itemSize = (bind.timeListContainer.getChildAt(0) ?: return@doOnPreDraw).height // item height
                bind.timeListScrollView.layoutParams = bind.timeListScrollView.layoutParams.apply {
                    // E.g. rows of 120 px and a full list of 600 px fix the scroll view at 360 px,
                    // and expanding later animates toward 600.
                    height = itemSize * 3
                }
                bind.flipExpandButtonContainer.visibility = VISIBLE
                ViewAnimationUtils.startFadeInAnimation(bind.timeListContainerGradientView, 50)
                bind.flipExpandButton.apply {
                    rotation = 0f
                    startAnimation()
                }
            } else {
                // Resetting to -1 disables the toggle in onClick for short lists.
                listHeight = -1
                itemSize = -1
                bind.timeListScrollView.layoutParams = bind.timeListScrollView.layoutParams.apply { height = LinearLayout.LayoutParams.WRAP_CONTENT }
                bind.timeListContainerGradientView.visibility = GONE
                bind.flipExpandButtonContainer.visibility = GONE
                bind.flipExpandButton.stopAnimation()
            }

            // The container is made visible only after this measurement, whether or not the list
            // was folded.
            bind.timeListContainer.visibility = VISIBLE
        }
    }
}
