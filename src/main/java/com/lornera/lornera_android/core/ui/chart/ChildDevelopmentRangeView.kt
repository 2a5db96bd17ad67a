/*
 * Shows three labelled indicators, lazy, caution and normal, placed along a horizontal track in
 * proportion to a month value out of 72. Each setter writes its label at once and then sets its
 * indicator's start margin from the background view's width. If that width is not settled yet, the
 * margin is computed later in a one-shot layout listener on the root.
 */
package com.lornera.lornera_android.core.ui.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lornera.lornera_android.databinding.ViewChildDevelopmentRangeBinding

class ChildDevelopmentRangeView: FrameLayout {

    /**
     * Month count mapped to the full background width: a value of 72 puts an indicator's start
     * margin at the track's right edge, and larger values push it past that edge.
     */
    private val maxMonth by lazy {
        72
    }
    /**
     * Inflated without a parent, so each constructor adds the root itself as this layout's child.
     */
    private val bind by lazy {
        ViewChildDevelopmentRangeBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context): super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        addView(bind.root)
    }


    fun setLazyRange(value: Int) {
        // The label shows the raw value with a fixed suffix and is set without waiting for layout.
        bind.lazyRangeTextView.text = "$value 개월"

        bind.root.run {

            // Before the first layout, or while a relayout is pending, backgroundView.width may be
            // zero or stale, so the margin is computed here only when the size is settled.
            if (isLaidOut && !isLayoutRequested) {
                val maxWidth = bind.backgroundView.width
                bind.lazyIndicatorView.run indicator@{
                    (bind.lazyIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).run {
                        // Float math keeps the ratio, e.g. a width of 720 px and a value of 18
                        // give 720 * 18 / 72 = 180 px, where Int division would drop fractions.
                        marginStart = (maxWidth.toFloat() * value / maxMonth.toFloat()).toInt()
                        // Reassigning layoutParams makes the view request a new layout with the
                        // changed margin; changing the object's fields alone does not.
                        this@indicator.layoutParams = this
                    }
                }
            } else {
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Inside the anonymous object, this is the listener, so it detaches from
                        // the root after its first call; each deferred setter call adds its own
                        // listener.
                        removeOnLayoutChangeListener(this)
                        // The root's layout-change callback runs after its children are laid out,
                        // so the background width is available here.
                        val maxWidth = bind.backgroundView.width
                        bind.lazyIndicatorView.run indicator@{
                            (bind.lazyIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).run {
                                marginStart = (maxWidth.toFloat() * value / maxMonth.toFloat()).toInt()
                                this@indicator.layoutParams = this
                            }
                        }
                    }
                })
            }
        }
    }

    fun setCautionRange(value: Int) {
        // Same flow as setLazyRange for the caution indicator, e.g. a value of 36 on a 600 px
        // track gives a 300 px margin.
        bind.cautionRangeTextView.text = "$value 개월"

        bind.root.run {

            if (isLaidOut && !isLayoutRequested) {
                val maxWidth = bind.backgroundView.width
                bind.cautionIndicatorView.run indicator@{
                    (bind.cautionIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).run {
                        marginStart = (maxWidth.toFloat() * value / maxMonth.toFloat()).toInt()
                        this@indicator.layoutParams = this
                    }
                }
            } else {
                // Deferred until the root next lays out, as in setLazyRange.
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        val maxWidth = bind.backgroundView.width
                        bind.cautionIndicatorView.run indicator@{
                            (bind.cautionIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).run {
                                marginStart = (maxWidth.toFloat() * value / maxMonth.toFloat()).toInt()
                                this@indicator.layoutParams = this
                            }
                        }
                    }
                })
            }
        }
    }

    fun setNormalRange(value: Int) {
        // Same flow for the normal indicator, e.g. a value of 0 leaves it at the track's start,
        // and so does any value while the measured width is 0.
        bind.normalRangeTextView.text = "$value 개월"

        bind.root.run {

            if (isLaidOut && !isLayoutRequested) {
                val maxWidth = bind.backgroundView.width
                bind.normalIndicatorView.run indicator@{
                    (bind.normalIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).run {
                        marginStart = (maxWidth.toFloat() * value / maxMonth.toFloat()).toInt()
                        this@indicator.layoutParams = this
                    }
                }
            } else {
                addOnLayoutChangeListener(object: OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        removeOnLayoutChangeListener(this)
                        val maxWidth = bind.backgroundView.width
                        bind.normalIndicatorView.run indicator@{
                            (bind.normalIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).run {
                                marginStart = (maxWidth.toFloat() * value / maxMonth.toFloat()).toInt()
                                this@indicator.layoutParams = this
                            }
                        }
                    }
                })
            }
        }
    }
}
