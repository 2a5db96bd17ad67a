/*
 * Shows up to three category scores from a SitterSubCategoryInfoModel array, each formatted to one
 * decimal place, in a FrameLayout that adds its inflated layout in every constructor.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lornera.lornera_android.core.model.SitterSubCategoryInfoModel
import com.lornera.lornera_android.databinding.ViewNewReviewScoreItemBinding

class ParentsSitterProfileReviewScoreView : FrameLayout {

    /**
     * Inflated against this view with attachToRoot false, so the root gets layout params for this
     * frame and is then added explicitly.
     */
    private val bind by lazy { ViewNewReviewScoreItemBinding.inflate(LayoutInflater.from(context), this, false) }

    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
    }

    fun setScore(
        categoryList: Array<SitterSubCategoryInfoModel>?
    ) {
        if (categoryList.isNullOrEmpty().not()) {
            for (index in 0 until (categoryList?.size ?: 0)) {
                val currentData = categoryList?.getOrNull(index) ?: continue
                // Uses the default locale, so a score that converts to 4 shows as 4.0, or as 4,0
                // where a comma is the decimal mark.
                val score = String.format("%.1f", currentData.score.toFloat())
                // Only the first three entries have a slot, and later entries are formatted and
                // then dropped. Slots with no matching entry keep their earlier text.
                when (index) {
                    0 -> bind.lorneraReviewScoreFirst.text = score
                    1 -> bind.lorneraReviewScoreSecond.text = score
                    2 -> bind.lorneraReviewScoreThird.text = score
                }
            }
        }
    }
}
