/*
 * Builds a placeholder service menu row from a title, subtitle, badge and button label, configured
 * once from XML attributes. The layout binding is inflated lazily and attached as the only child
 * in every constructor. The two constructors that take attributes then run initAttrs, which feeds
 * each styled attribute through a private setter. Each setter stores the value in a field and
 * pushes it into the bound views, so the order of the setter calls decides the final visible
 * state.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewShimmerServiceMenuBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class ShimmerServiceMenuView: FrameLayout {
    /**
     * Inflated with attachToRoot false and added by each constructor through addView, so the root
     * is attached exactly once.
     */
    private val bind by lazy {
        ViewShimmerServiceMenuBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var serviceTitleText = ""
    private var serviceSubtitleText = ""
    private var serviceBadgeText = ""
    private var serviceButtonText = ""
    private var serviceBadgeVisibility = 8
    private var serviceSubtitleVisibility = 8
    private var serviceSubtitleUnderline = false

    /**
     * No attributes are read here, so the views keep whatever the layout file gives them.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)  {
        addView(bind.root)
        initAttrs(context, attributeSet)
    }
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        addView(bind.root)
        initAttrs(context, attributeSet, defStyle)
    }

    private fun setServiceTitleText(value: String) {
        serviceTitleText = value
        bind.shimmerServiceMenuTitle.text = serviceTitleText
    }

    /**
     * Forces the subtitle text view visible; the serviceSubtitleVisibility attribute controls its
     * container instead, so both must be visible for the subtitle to show.
     */
    private fun setServiceSubtitleText(value: String) {
        serviceSubtitleText = value
        bind.shimmerServiceMenuSubtitle.visibility = View.VISIBLE
        bind.shimmerServiceMenuSubtitle.text = serviceSubtitleText
    }

    /**
     * Forces the badge visible, but initAttrs calls setServiceBadgeVisibility right after, which
     * can hide it again.
     */
    private fun setServiceBadgeText(value: String) {
        serviceBadgeText = value
        bind.shimmerServiceMenuBadge.visibility = View.VISIBLE
        bind.shimmerServiceMenuBadgeText.text = serviceBadgeText
    }

    private fun setServiceButtonText(value: String) {
        serviceButtonText = value
        bind.shimmerServiceMenuButtonText.text = serviceButtonText
    }

    private fun setServiceBadgeVisibility(value: Int) {
        serviceBadgeVisibility = value
        bind.shimmerServiceMenuBadge.visibility = serviceBadgeVisibility
    }

    private fun setServiceSubtitleVisibility(value: Int) {
        serviceSubtitleVisibility = value
        // Applies to the subtitle container, not the subtitle text view that
        // setServiceSubtitleText shows.
        bind.shimmerServiceMenuSubtitleContainer.visibility = serviceSubtitleVisibility
    }

    private fun setServiceSubtitleUnderline(value: Boolean) {
        serviceSubtitleUnderline = value
        // Reads the text back from the view, so this must run after setServiceSubtitleText or it
        // styles stale text.
        val currentText = bind.shimmerServiceMenuSubtitle.text.toString()
        if (serviceSubtitleUnderline) {
            bind.shimmerServiceMenuSubtitle.text = TextStyleBuilder(context).setText(currentText).setUnderlineText(currentText).getText()
        } else {
            // Assigning the plain String drops any spans the view held.
            bind.shimmerServiceMenuSubtitle.text = currentText
        }
    }
    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defStyle: Int = 0) {
        // Without attributes, the fields keep their defaults and the views keep the layout's
        // values.
        if (attributeSet == null) return

        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.ShimmerServiceMenuView,
            defStyle,
            0
        ).apply {
            try {
                setServiceTitleText(getString(R.styleable.ShimmerServiceMenuView_serviceTitleText) ?: "")
                setServiceSubtitleText(getString(R.styleable.ShimmerServiceMenuView_serviceSubtitleText) ?: "")
                setServiceBadgeText(getString(R.styleable.ShimmerServiceMenuView_serviceBadgeText) ?: "")
                setServiceButtonText(getString(R.styleable.ShimmerServiceMenuView_serviceButtonText) ?: "")
                // If a badge text is given but no visibility, the badge is first made visible and
                // then set back to GONE here, so it shows only when the visibility attribute asks
                // for it.
                setServiceBadgeVisibility(getInteger(R.styleable.ShimmerServiceMenuView_serviceBadgeVisibility, View.GONE))
                setServiceSubtitleVisibility(getInteger(R.styleable.ShimmerServiceMenuView_serviceSubtitleVisibility, View.GONE))
                // Underline defaults to on when the attribute is absent.
                setServiceSubtitleUnderline(getBoolean(R.styleable.ShimmerServiceMenuView_serviceSubtitleUnderline, true))
            } finally {
                // Runs even if a setter throws, so the TypedArray is always recycled.
                recycle()
            }
        }
    }
}
