/*
 * A composite card view that inflates one layout holding an image, title, subtitle, badge and
 * button, and exposes one property per part whose setter pushes the value straight into the bound
 * views. Each constructor attaches the inflated root and routes button and subtitle clicks through
 * this view's onClick, which calls the matching lambda. The two constructors that take an
 * AttributeSet then copy XML attributes into the properties through initAttrs, so each setter runs
 * and updates the UI. Setters that take text also force their part visible, so the order in which
 * visibility and text are set decides what shows.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewServiceMenuBinding
import com.lornera.lornera_android.utils.TextStyleBuilder

class ServiceMenuView : FrameLayout, View.OnClickListener {

    /**
     * Inflated without attaching to this view; each constructor adds the root itself with addView.
     * The lazy delegate creates the binding on first access, which is the first statement of every
     * constructor.
     */
    private val bind by lazy { ViewServiceMenuBinding.inflate(LayoutInflater.from(context), this, false) }

    /**
     * Each lambda is called from onClick for its view; while one is null, a click on that view
     * does nothing.
     */
    var onButtonClickListener: (() -> Unit)? = null
    var onSubtitleClickListener: (() -> Unit)? = null

    /**
     * Initial values below are plain field values and do not run the setters, so until a property
     * is assigned, the views show whatever the inflated layout defines.
     */
    var serviceIcon: Int = 0
        set(value) {
            field = value
            bind.serviceMenuImage.setImageResource(field)
        }

    var serviceTitleText: String = ""
        set(value) {
            field = value
            bind.serviceMenuTitle.text = field
        }

    /**
     * Setting any text, even an empty string, makes the subtitle visible; a later assignment to
     * serviceSubtitleVisibility can hide it again.
     */
    var serviceSubtitleText: String = ""
        set(value) {
            field = value
            bind.serviceMenuSubtitle.visibility = VISIBLE
            bind.serviceMenuSubtitle.text = field
        }

    /**
     * Like the subtitle, assigning badge text always shows the badge container while the text goes
     * into its inner text view.
     */
    var serviceBadgeText: String = ""
        set(value) {
            field = value
            bind.serviceMenuBadge.visibility = VISIBLE
            bind.serviceMenuBadgeText.text = field
        }

    var serviceButtonText: String = ""
        set(value) {
            field = value
            bind.serviceMenuButtonText.text = field
        }

    /**
     * Takes raw View visibility constants (VISIBLE, INVISIBLE or GONE); the value is passed to
     * setVisibility unchecked.
     */
    var serviceBadgeVisibility: Int = GONE
        set(value) {
            field = value
            bind.serviceMenuBadge.visibility = field
        }

    var serviceSubtitleVisibility: Int = GONE
        set(value) {
            field = value
            bind.serviceMenuSubtitle.visibility = field
        }

    /**
     * Works on the subtitle's current text, so it must be set after serviceSubtitleText; a later
     * text assignment replaces the styled text with a plain string.
     */
    var serviceSubtitleUnderline: Boolean = false
        set(value) {
            field = value
            if (field) {
                val text = bind.serviceMenuSubtitle.text.toString()
                bind.serviceMenuSubtitle.text = TextStyleBuilder(context)
                    .setText(text)
                    .setUnderlineText(text)
                    .text
            } else {
                // Reassigning the text as a plain String drops any underline span added earlier.
                bind.serviceMenuSubtitle.text = bind.serviceMenuSubtitle.text.toString()
            }
        }

    /**
     * No attributes are read here, so every part keeps the look defined by the inflated layout
     * until the properties are assigned.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)

        bind.serviceMenuButton.setOnClickListener(this)
        bind.serviceMenuSubtitle.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        bind.serviceMenuButton.setOnClickListener(this)
        bind.serviceMenuSubtitle.setOnClickListener(this)
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
        bind.serviceMenuButton.setOnClickListener(this)
        bind.serviceMenuSubtitle.setOnClickListener(this)
        initAttrs(context, attributeSet, defStyleAttr)
    }

    /**
     * Order matters: text setters run before the visibility ones, so XML visibility wins. For
     * example, a subtitle attribute with no serviceSubtitleVisibility attribute is first made
     * visible, then set to GONE by the default.
     */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        attributeSet ?: return

        // defStyleRes is 0, so only the theme attribute passed as defStyle can supply default
        // values.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ServiceMenuView, defStyle, 0)

        try {
            // A missing icon attribute yields resource id 0.
            serviceIcon = typedArray.getResourceId(R.styleable.ServiceMenuView_serviceIcon, 0)

            serviceTitleText = typedArray.getString(R.styleable.ServiceMenuView_serviceTitle).orEmpty()
            serviceSubtitleText = typedArray.getString(R.styleable.ServiceMenuView_serviceSubtitle).orEmpty()

            serviceBadgeText = typedArray.getString(R.styleable.ServiceMenuView_serviceBadgeText).orEmpty()
            serviceButtonText = typedArray.getString(R.styleable.ServiceMenuView_serviceButtonText).orEmpty()

            serviceBadgeVisibility = typedArray.getInteger(R.styleable.ServiceMenuView_serviceBadgeVisibility, GONE)
            serviceSubtitleVisibility = typedArray.getInteger(R.styleable.ServiceMenuView_serviceSubtitleVisibility, GONE)

            // Underline defaults to true here, unlike the property's false default, so XML-built
            // views underline the subtitle unless the attribute says false.
            serviceSubtitleUnderline = typedArray.getBoolean(R.styleable.ServiceMenuView_serviceSubtitleUnderline, true)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            typedArray.recycle()
        }

    }

    override fun onClick(v: View?) {
        v ?: return

        // Matching is by id, read from the bound views.
        when (v.id) {

            bind.serviceMenuButton.id -> {
                onButtonClickListener?.invoke()
            }

            bind.serviceMenuSubtitle.id -> {
                onSubtitleClickListener?.invoke()
            }

            else -> {}

        }
    }
}
