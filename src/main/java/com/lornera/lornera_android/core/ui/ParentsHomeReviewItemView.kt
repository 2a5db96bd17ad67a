/*
 * A home-screen review card that fills its own binding from a HomepageReviewModel. setInfo writes
 * the names, text and formatted date, then rebuilds a row of five star images from the score. It
 * can therefore be called again with another model to rebind the same view.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.HomepageReviewModel
import com.lornera.lornera_android.databinding.ViewParentsHomeReviewItemBinding
import com.lornera.lornera_android.utils.DateUtils

class ParentsHomeReviewItemView: FrameLayout {
    private val bind: ViewParentsHomeReviewItemBinding by lazy { ViewParentsHomeReviewItemBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context): super(context) {
        this.clipToPadding = false
        this.clipChildren = false

        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        this.clipToPadding = false
        this.clipChildren = false

        addView(bind.root)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        this.clipToPadding = false
        this.clipChildren = false

        addView(bind.root)
    }

    fun setInfo(info: HomepageReviewModel) {
        // Each name gets a fixed label appended after it.
        bind.parentsName.text = info.name + " 부모님"
        bind.sitterName.text = info.sitterName + " 선생님"
        bind.contents.text = info.contents
        bind.date.text = DateUtils.getDateWithFormat(info.writeDate, "yyyy.MM.dd")

        // Clearing first keeps repeated setInfo calls from piling up stars.
        bind.starContainer.removeAllViews()
        // This is 18dp converted to pixels and truncated, so at density 2.0 each star is 36 by 36
        // px.
        val starSize = (18f * context.resources.displayMetrics.density).toInt()
        val fpoint = info.points.toInt()

        // Five stars: full up to the integer score, half for a fractional remainder, empty otherwise
        repeat(5) {
            val pointValue = (it + 1).toFloat()
            val star = WrapCompatImageView(context)
            star.layoutParams = LinearLayoutCompat.LayoutParams(starSize, starSize)

            // With points 3.5, fpoint is 3, so stars 1 to 3 are full, star 4 is half because 3.5
            // lies between 3 and 4, and star 5 is empty. With 4.0 the fifth star is empty, because
            // the half check needs a strict fractional part.
            if (pointValue.toInt() <= fpoint) {
                star.setImageResource(R.drawable.ic_parents_home_review_full_star)
            } else if (info.points > pointValue - 1 && info.points < pointValue) {
                star.setImageResource(R.drawable.ic_parents_home_review_half_star)
            } else {
                star.setImageResource(R.drawable.ic_parents_home_review_empty_star)
            }

            bind.starContainer.addView(star)
        }
    }
}
