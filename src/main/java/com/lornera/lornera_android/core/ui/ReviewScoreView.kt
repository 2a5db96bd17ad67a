/*
 * Shows up to three category scores from an array of SitterSubCategoryInfoModel, each formatted to
 * one decimal place in its own text field of an inflated layout.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.core.model.SitterSubCategoryInfoModel
import com.lornera.lornera_android.databinding.ViewReviewScoreItemBinding

class ReviewScoreView : FrameLayout {

    /**
     * Every constructor adds the same lazily inflated layout as the only child.
     */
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

    /**
     * Inflated on first access in a constructor, with attachToRoot false so addView can attach it.
     */
    private val bind: ViewReviewScoreItemBinding by lazy {
        ViewReviewScoreItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    fun setScore(categoryList: Array<SitterSubCategoryInfoModel>?) {
        // A null or empty array leaves the current texts unchanged.
        if (categoryList.isNullOrEmpty()) {
            return
        }

        for (i in categoryList.indices) {
            val item = categoryList[i]
            if (item.score == null) {
                // Stops at the first null score, so later items are not shown even if they have
                // scores, and their fields keep their old text.
                break
            }

            // For example a score of 4.25 becomes "4.3"; the default locale picks the decimal
            // separator.
            val score = String.format("%.1f", item.score!!.toFloat())

            // Indices past 2 have no field and are ignored.
            when (i) {
                0 -> {
                    bind.lorneraReviewScoreFirst.text = score
                }

                1 -> {
                    bind.lorneraReviewScoreSecond.text = score
                }

                2 -> {
                    bind.lorneraReviewScoreThird.text = score
                }
            }
        }
    }
}
