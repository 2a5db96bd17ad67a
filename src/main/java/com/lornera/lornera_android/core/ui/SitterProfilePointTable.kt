/*
 * Builds a list of rows, one per SitterProfilePointAverageInfo, each showing a point range and a
 * monthly average amount. Every constructor inflates the layout once and attaches it. Each call to
 * setTable throws away the previous rows and inflates new ones, so it can be called again whenever
 * the data changes.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.SitterProfilePointAverageInfo
import com.lornera.lornera_android.databinding.ViewSitterProfilePointTableBinding
import com.lornera.lornera_android.databinding.ViewSitterProfilePointTableItemBinding
import com.lornera.lornera_android.utils.StringUtils

class SitterProfilePointTable : FrameLayout {

    /**
     * Inflated lazily without a parent on its first access, which happens in the constructor.
     */
    private val bind: ViewSitterProfilePointTableBinding by lazy {
        ViewSitterProfilePointTableBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(bind.root)
    }

    fun setTable(infoList: Array<SitterProfilePointAverageInfo>?) {
        // The list is cleared before the checks, so null or empty input leaves an empty table
        // instead of the previous rows.
        bind.list.removeAllViews()

        if (infoList == null) return
        if (infoList.isEmpty()) return

        // Despite its name, this holds the bold typeface used for large amounts. Both fonts are
        // loaded once per call rather than once per row.
        val averagePriceColor = ResourcesCompat.getFont(context, R.font.noto_sans_bold)
        val averagePrice = ResourcesCompat.getFont(context, R.font.noto_sans_medium)

        infoList.forEach { info ->
            val infoViewBind = ViewSitterProfilePointTableItemBinding
                .inflate(LayoutInflater.from(context)).apply {
                // Rows are inflated without a parent, so layout params are set here to make each
                // row full width and as tall as its content.
                root.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                // The amount is scaled down by 10000 before StringUtils formats it for the label.
                val amountValueToTenThousandWorth = (info.averageAmount / 10000).toString()

                pointTitle.text = "${info.minPoint}점 - ${info.maxPoint}점"
                amountTitle.text = "월 ${
                    StringUtils.setKoreanWonMark(amountValueToTenThousandWorth)
                }만원"
                // Amounts of 1000000 or more use the bold typeface and smaller ones use the medium
                // typeface; the test uses the unscaled amount.
                amountTitle.typeface = (
                        if (info.averageAmount >= 1000000) {
                            averagePriceColor
                        } else {
                            averagePrice
                        })
            }

            bind.list.addView(infoViewBind.root)
        }
    }
}
