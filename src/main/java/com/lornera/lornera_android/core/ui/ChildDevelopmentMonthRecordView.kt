/*
 * A table of a child's growth records for one month, with one row per measurement date showing
 * height, weight and head size. Each value is coloured and given an arrow by comparing it with the
 * next older record, or with a caller-supplied baseline for the oldest row. setPreviousValue,
 * setFilterType and setBabyInfo only store state, while setData redraws at once. So the other
 * setters must run before setData for the table to use their values. Tapping any cell of a row
 * passes that row's record to listener.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabySpecInfo
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewChildDevelopmentMonthRecordBinding
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class ChildDevelopmentMonthRecordView : FrameLayout {
    /**
     * Inflated with no parent and attached as a child in init, so the binding exists before any
     * constructor body runs.
     */
    private val bind by lazy { ViewChildDevelopmentMonthRecordBinding.inflate(LayoutInflater.from(context)) }
    var listener : ((BabySpecInfo) -> Unit)? = null
    private var month: Int = 0
    private var list: List<BabySpecInfo>? = null
    private var babyInfo: BabyInfoModel? = null
    /**
     * 0 highlights all three columns; 1, 2 and 3 highlight only height, weight or head size; any
     * other value greys out every column.
     */
    private var filterType: Int = 0
    /**
     * Baselines used only for the oldest record, which has no older neighbour in the list; 0 means
     * there is nothing to compare against.
     */
    private var previousHeight = 0F
    private var previousWeight = 0F
    private var previousHeadSize = 0F
    init {
        addView(bind.root)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Adds the header row, using the same tag constants that drawTable uses for each record's
     * value cells.
     */
    private fun setTitle() {
        bind.tableLayout.addTitleView(getTitleView("날짜"))
        bind.tableLayout.addDataViewWithTag(HEIGHT_TAG,getTitleView("키"))
        bind.tableLayout.addDataViewWithTag(WEIGHT_TAG,getTitleView("몸무게"))
        bind.tableLayout.addDataViewWithTag(HEAD_TAG,getTitleView("머리둘레"))
    }

    private fun getTitleView(text: String): VectorDrawableTextView {
        return VectorDrawableTextView(context).apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            setTextColor(Color.parseColor("#3c3c3c"))
            gravity = Gravity.CENTER
            // Density times 8 turns 8dp into pixels, so at density 3.0 the bottom padding is 24px.
            setPadding(0, 0, 0, (context.resources.displayMetrics.density * 8F).toInt())
        }
    }

    /**
     * Builds a two-line label with the date over the day count, passing the day text to
     * TextStyleBuilder for emphasis with the bold font.
     */
    private fun getDateTextView(dateText: String, dayText: String): VectorDrawableTextView{
        return VectorDrawableTextView(context).apply {
            text = TextStyleBuilder(context)
                .setText("$dateText\n$dayText")
                .setEmphasizedText(dayText)
                .setTypeFace(R.font.noto_sans_bold)
                .text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
            setTextColor(Color.parseColor("#868e96"))
            gravity = Gravity.CENTER
            setPadding(
                (context.resources.displayMetrics.density * 20F).toInt(),
                0,
                (context.resources.displayMetrics.density * 20F).toInt(),
                (context.resources.displayMetrics.density * 24F).toInt()
            )
        }
    }

    private fun getValueTextView(text: String, textColor: Int): FrameLayout {
        val textView = VectorDrawableTextView(context).apply {
             layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                 gravity = Gravity.CENTER
             }
             this.text = text
             setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
             typeface = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
             setTextColor(textColor)
            // The arrow is chosen by matching the colour drawTable picked, so changing either
            // colour there without changing it here drops the arrow.
            if (textColor == Color.parseColor("#4fd3cd")) {
                setDrawable( 0,R.drawable.ic_child_development_up_arrow_4fd3cf,0,0)
            } else if (textColor == Color.parseColor("#ff7553")) {
                setDrawable(0,R.drawable.ic_child_development_down_arrow_ff7553,0,0)
            } else {
                setDrawable( 0,0,0,0)
            }
             gravity = Gravity.CENTER
             compoundDrawablePadding = (context.resources.displayMetrics.density * 2F).toInt()
             setPadding(0,0,0,(context.resources.displayMetrics.density * 24F).toInt())
        }
        // Wrapping in a FrameLayout lets the text keep its centred layout params inside the table
        // cell.
        return FrameLayout(context).apply {
            addView(textView)
        }
    }
    fun setPreviousValue(height: Float, weight: Float, headSize: Float) {
        previousHeight = height
        previousWeight = weight
        previousHeadSize = headSize
    }

    fun setFilterType(type: Int){
        filterType = type
    }

    fun setBabyInfo(info: BabyInfoModel?) {
        babyInfo = info
    }

    /**
     * Stores the month and records and redraws immediately, replacing any table drawn before.
     */
    fun setData(key: Int, data: List<BabySpecInfo>) {
        month = key
        list = data
        drawTable()
    }

    private fun drawTable() {
        // Both sections are cleared first, so repeated setData calls do not append duplicate rows.
        bind.tableLayout.clearTitleSection()
        bind.tableLayout.clearDataSection()
        bind.monthView.text = "${month}개월"
        // Without babyInfo, only the month label is shown, because the day count in each row needs
        // the birth date.
        babyInfo?.let {
            setTitle()
            val showHeight = filterType == 0 || filterType == 1
            val showWeight = filterType == 0 || filterType == 2
            val showHead = filterType == 0 || filterType == 3

            // Newest record first; each row is compared with the next (older) one
            val sortedList = list?.sortedByDescending { it.specDate } ?: return
            // Each row's comparison value is taken from index + 1 in the sorted list. With three
            // records, rows 0 and 1 compare with rows 1 and 2, and row 2 compares with the stored
            // baseline fields.
            sortedList.forEachIndexed { index, babySpecInfo ->
                val heightValue = if(babySpecInfo.height == 0.0F) "-cm" else "${babySpecInfo.height}cm"
                val weightValue = if(babySpecInfo.weight == 0.0F) "-kg" else "${babySpecInfo.weight}kg"
                val headValue = if(babySpecInfo.headSize == 0.0F) "-cm" else "${babySpecInfo.headSize}cm"
                val previousHeight = if (index != sortedList.lastIndex) sortedList[index + 1].height else this.previousHeight
                val previousWeight = if (index != sortedList.lastIndex) sortedList[index + 1].weight else this.previousWeight
                val previousHeadSize = if (index != sortedList.lastIndex) sortedList[index + 1].headSize else this.previousHeadSize

                // A column that is filtered out is always greyed. Otherwise a missing value on
                // either side, or equal values, gives the neutral colour. A larger value gives the
                // increase colour and a smaller one the decrease colour. For example, 70.5 against
                // an older 68.0 gets the increase colour and the up arrow.
                val heightTextColor = if(showHeight.not()) Color.parseColor("#c4c9ce") else {
                    if(babySpecInfo.height == 0.0F || previousHeight == 0.0F) Color.parseColor("#5a5b6b")
                    else if(babySpecInfo.height == previousHeight) Color.parseColor("#5a5b6b")
                    else if(babySpecInfo.height > previousHeight) Color.parseColor("#4fd3cd")
                    else Color.parseColor("#ff7553")
                }
                val weightTextColor = if(showWeight.not()) Color.parseColor("#c4c9ce") else {
                    if(babySpecInfo.weight == 0.0F || previousWeight == 0.0F) Color.parseColor("#5a5b6b")
                    else if(babySpecInfo.weight == previousWeight) Color.parseColor("#5a5b6b")
                    else if(babySpecInfo.weight > previousWeight) Color.parseColor("#4fd3cd")
                    else Color.parseColor("#ff7553")
                }
                val headTextColor = if(showHead.not()) Color.parseColor("#c4c9ce") else {
                    if(babySpecInfo.headSize == 0.0F || previousHeadSize == 0.0F) Color.parseColor("#5a5b6b")
                    else if(babySpecInfo.headSize == previousHeadSize) Color.parseColor("#5a5b6b")
                    else if(babySpecInfo.headSize > previousHeadSize) Color.parseColor("#4fd3cd")
                    else Color.parseColor("#ff7553")
                }

                 // specDate gets a midnight time appended before formatting, and the day count is
                 // measured from the birth date of the babyInfo captured by let.
                 val dateText = getDateTextView(DateUtils.getDateWithFormat(babySpecInfo.specDate + " 00:00:00", "M월 d일"), "${babySpecInfo.getDayFromDate(it.birthDate)}일")
                 // Every cell in the row reports the same record, so a tap anywhere on the row
                 // selects it.
                 dateText.setOnClickListener {
                     listener?.invoke(babySpecInfo)
                 }

                 val heightText = getValueTextView(heightValue, heightTextColor)
                 heightText.setOnClickListener { listener?.invoke(babySpecInfo) }

                 val weightText = getValueTextView(weightValue, weightTextColor)
                 weightText.setOnClickListener { listener?.invoke(babySpecInfo) }

                 val headText = getValueTextView(headValue, headTextColor)
                 headText.setOnClickListener { listener?.invoke(babySpecInfo) }

                 // The date cell goes into the title section, and each value goes into the data
                 // section under its column's tag.
                 bind.tableLayout.addTitleView(dateText)
                 bind.tableLayout.addDataViewWithTag(HEIGHT_TAG,heightText)
                 bind.tableLayout.addDataViewWithTag(WEIGHT_TAG,weightText)
                 bind.tableLayout.addDataViewWithTag(HEAD_TAG,headText)
            }
        }
    }

    companion object {
        private const val HEIGHT_TAG = "height"
        private const val WEIGHT_TAG = "weight"
        private const val HEAD_TAG = "head"
    }
}
