/*
 * Draws one month as a grid of day cells, padded with blank cells so weeks run Sunday to Saturday,
 * tints each day by its step total and highlights one selected day. getDates builds the cell
 * models from the current date and the pedometer data, and drawCalendar turns them into inflated
 * cells. setDate, setData and a cell click all end in drawCalendar. Call setDate before setData,
 * because setDate drops any data already set.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout

import androidx.core.content.res.ResourcesCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.PedometerCalendarModel
import com.lornera.lornera_android.core.model.PedometerMonthWorkModel
import com.lornera.lornera_android.core.model.PedometerStepModel
import com.lornera.lornera_android.databinding.ViewPedometerCalendarDateBinding
import com.lornera.lornera_android.databinding.ViewPedometerMonthCalendarBinding
import com.lornera.lornera_android.utils.DateUtils

import org.joda.time.LocalDate

class PedometerMonthCalendarView : FrameLayout {
	private val bind: ViewPedometerMonthCalendarBinding by lazy { ViewPedometerMonthCalendarBinding.inflate(
		LayoutInflater.from(context)) }
	
	/**
	 * Any timestamp in the target month works, since only its year and month are read. It defaults
	 * to now, so the constructors first draw the current month with no data.
	 */
	private var date: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
	private var pedometerData: Array<PedometerMonthWorkModel>? = null
	private var onClickListener: ((PedometerMonthWorkModel) -> Unit)? = null
	/**
	 * The cell drawn in the highlight style. getDates sets it to today's cell when today falls in
	 * the shown month; otherwise it keeps its previous value. A click moves it.
	 */
	private var selectedModel: PedometerCalendarModel? = null
	
	@JvmOverloads
	constructor(context: Context) : super(context) {
		addView(bind.root)
		drawCalendar(getDates())
	}
	
	@JvmOverloads
	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
		addView(bind.root)
		drawCalendar(getDates())
		initAttrs(context, attributeSet, 0)
	}
	
	@JvmOverloads
	constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet,
		defStyleAttr) {
		addView(bind.root)
		drawCalendar(getDates())
		initAttrs(context, attributeSet, defStyleAttr)
	}
	
	private fun initAttrs(context: Context, attributeSet: AttributeSet, defStyle: Int) {
	
	}
	
	/**
	 * Returns cells in grid order: leading blanks, one model per day, then trailing blanks. Blank
	 * cells carry an empty date, which drawCalendar shows as a dash and the click handler ignores.
	 */
	private fun getDates(): Array<PedometerCalendarModel> {
		val list = arrayListOf<PedometerCalendarModel>()
		val year = DateUtils.getYear(date)
		// LocalDate takes months 1 to 12, hence the shift by one.
		val month = DateUtils.getMonth(date) + 1
		
		val monthStart = LocalDate(year, month, 1)
		val firstDay = monthStart.dayOfMonth().withMinimumValue()
		val lastDay = monthStart.dayOfMonth().withMaximumValue()
		
		// Leading blank cells so the first day lines up under its weekday (week starts on Sunday)
		if (firstDay.dayOfWeek != 7) {
			// Joda numbers Monday 1 to Sunday 7. A month starting on Wednesday (3) gets three
			// blanks for Sunday to Tuesday, and a Sunday start needs none.
			for (i in 0 until firstDay.dayOfWeek) {
				list.add(PedometerCalendarModel(""))
			}
		}
		
		// Today at midnight, in the same form as dateStr, so a plain string match finds today's
		// cell.
		val dateWithFormat = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")
		for (day in firstDay.dayOfMonth..lastDay.dayOfMonth) {
			val m = String.format("%02d", month)
			val d = String.format("%02d", day)
			
			val dateStr = "${year}-$m-$d 00:00:00"
			
			var accumData: PedometerMonthWorkModel? = null
			pedometerData?.run {
				for (model in this) {
					// The first entry whose accumDate equals this day in DateUtils.getDate form
					// wins. Days with no match keep null data.
					if (model.accumDate == DateUtils.getDate(dateStr, "-")) {
						accumData = model
						break
					}
				}
			}
			
			
			val calendarModel = PedometerCalendarModel(dateStr)
			calendarModel.setData(accumData)
			
			list.add(calendarModel)
			
			if (dateStr == dateWithFormat) {
				selectedModel = calendarModel
			}
		}
		
		// Trailing blank cells to fill the last week up to Saturday
		if (lastDay.dayOfWeek != 6) {
			// This adds 6 minus the weekday in cells. A Wednesday (3) end gives end 2 and three
			// blanks. A Sunday (7) end gives end 5 and six blanks for Monday to Saturday.
			val end = if (lastDay.dayOfWeek == 7) 5 else {
				5 - lastDay.dayOfWeek
			}
			for (i in 0..end) {
				list.add(PedometerCalendarModel(""))
			}
		}
		
		return list.toTypedArray()
	}
	
	private fun drawCalendar(array: Array<PedometerCalendarModel>) {
		// Clearing first makes each redraw replace the whole grid rather than append to it.
		bind.gridLayout.removeAllViews()
		
		val inflater = LayoutInflater.from(context)
		for (calendarModel in array) {
			val subBind = ViewPedometerCalendarDateBinding.inflate(inflater)
			subBind.textView.text = if (calendarModel.date.isEmpty()) "-" else String.format("%s",
				DateUtils.getDay(calendarModel.date))
			
			val pedometerData = calendarModel.data
			val stepData = pedometerData?.stepInfo
			
			// Days without data, or with under 10000 steps, get the plain background. The selected
			// style below overrides either colour.
			if ((stepData?.daySum ?: 0) >= 10000) {
				subBind.backgroundView.updateBackgroundColor(Color.parseColor("#edcbf5"))
			}else {
				subBind.backgroundView.updateBackgroundColor(Color.parseColor("#eaedef"))
			}
			
			if (calendarModel == selectedModel) {
				subBind.backgroundView.updateBackgroundColor(Color.parseColor("#1c1c1c"))
				subBind.textView.setTextColor(Color.parseColor("#ffffff"))
				subBind.textView.typeface = ResourcesCompat.getFont(context, R.font.poppins_semibold)
				
				subBind.backgroundView.apply {
					// Selected cells use 8dp margins and padding instead of 12dp, so their
					// background is larger than the others. The dp values are multiplied by
					// display density to get pixels.
					val params = subBind.backgroundView.layoutParams as MarginLayoutParams
					params.setMarginStart((8 * context.resources.displayMetrics.density).toInt())
					params.marginEnd = (8 * context.resources.displayMetrics.density).toInt()
					subBind.backgroundView.layoutParams = params
				}
				
				subBind.root.setPadding(0, (8 * context.resources.displayMetrics.density).toInt(), 0,
					(8 * context.resources.displayMetrics.density).toInt());
			}else{
				subBind.textView.setTextColor(Color.parseColor("#3c3c3c"))
				subBind.textView.typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
				
				subBind.backgroundView.apply {
					val params = subBind.backgroundView.layoutParams as MarginLayoutParams
					params.setMarginStart((12 * context.resources.displayMetrics.density).toInt())
					params.marginEnd = (12 * context.resources.displayMetrics.density).toInt()
					subBind.backgroundView.layoutParams = params
				}
				
				subBind.root.setPadding(0, (12 * context.resources.displayMetrics.density).toInt(), 0,
					(12 * context.resources.displayMetrics.density).toInt());
			}
			
			subBind.root.setOnClickListener {
				if (calendarModel.date.isEmpty()) return@setOnClickListener
				
				val date = DateUtils.getDate(calendarModel.date, "-")
				// A day without data still reports a model, built from its date with a step total
				// of 0.
				onClickListener?.invoke(calendarModel.data ?: PedometerMonthWorkModel(date,PedometerStepModel(DateUtils.getDate(date, "-"), 0)))
				
				selectedModel = calendarModel
				// This redraws the same array instead of calling getDates, so only the highlight
				// moves and data is not rematched.
				drawCalendar(array)
			}
			
			// Weight 1 on both row and column makes the cells share the grid's width and height
			// evenly.
			val params = GridLayout.LayoutParams(
				GridLayout.spec(
					GridLayout.UNDEFINED,
					1f
				),
				GridLayout.spec(
					GridLayout.UNDEFINED,
					1f
				)
			)
			
			bind.gridLayout.addView(subBind.root, params)
		}
	}
	
	fun setDate(date: String) {
		// Old data is dropped so it is not matched against days of the new month. Call setData
		// afterwards to fill it.
		pedometerData = null
		this.date = date
		drawCalendar(getDates())
	}
	
	fun setData(array: Array<PedometerMonthWorkModel>?) {
		// A null array draws the month with every day unfilled.
		pedometerData = array
		drawCalendar(getDates())
	}
	
	fun setListener(listener: (PedometerMonthWorkModel) -> Unit) {
		// Only one listener is kept, and a later call replaces it. The listener is invoked before
		// the highlight is redrawn.
		this.onClickListener = listener
	}
}
