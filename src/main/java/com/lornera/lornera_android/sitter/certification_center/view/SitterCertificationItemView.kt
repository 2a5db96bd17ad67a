/*
 * A FrameLayout row showing a certificate name, a coloured status badge, an optional refuse reason
 * and an optional divider. Its content is inflated lazily and attached in every constructor. The
 * two XML constructors also apply the name, status and divider from styled attributes, through the
 * same setters used by code.
 */
package com.lornera.lornera_android.sitter.certification_center.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lornera.lornera_android.R
import com.lornera.lornera_android.databinding.ViewCertificationListItemBinding
import com.lornera.lornera_android.utils.AppConstnats

class SitterCertificationItemView: FrameLayout {
    private val bind: ViewCertificationListItemBinding by lazy {
        // Inflated with attachToRoot false, so each constructor has to add the root itself.
        ViewCertificationListItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context) : super(context) {
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(bind.root)
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(bind.root)
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) {
        // Read inside try/finally so the TypedArray is recycled even if reading a value throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SitterCertificationItemView, defStyleAttr, 0)
        try {
            // styleable indices: 0 = name, 1 = status, 2 = divider
            val certificationName = typedArray.getString(0) ?: ""
            val showDivider = typedArray.getBoolean(2, false)
            // A missing status attribute falls back to CERT_STATUS_NONE, which hides the badge.
            val status = typedArray.getInt(1, AppConstnats.CERT_STATUS_NONE)
            setCertificationName(certificationName)
            setStatus(status)
            this.showDivider(showDivider)
        } finally {
            typedArray.recycle()
        }
    }

    fun setCertificationName(name: String) {
        bind.titleView.text = name
    }

    fun showDivider(show: Boolean) {
        bind.divider.visibility = if (show) { View.VISIBLE } else { View.GONE }
    }

    /**
     * @param status -3 : hide status
     * @param status -2 : have not requested
     * @param status -1 : rejected
     * @param status 0  : waiting approval
     * @param status 1  : approved
     */
    fun setStatus(status: Int) {
        // Hides the whole badge and returns early, so the colour and text are left unchanged.
        if (status == AppConstnats.CERT_STATUS_NONE) {
            bind.statusContainerView.visibility = View.GONE
            return
        }

        // A value that matches none of the constants still shows the badge, with a white
        // background and empty text.
        val statusColor = when(status) {
            AppConstnats.CERT_STATUS_NOT_SUBMIT -> Color.parseColor("#999999")
            AppConstnats.CERT_STATUS_REFUSE -> Color.parseColor("#d0021b")
            AppConstnats.CERT_STATUS_SUBMIT -> Color.parseColor("#5ba5fc")
            AppConstnats.CERT_STATUS_CONFIRM -> Color.parseColor("#82cf4a")
            else -> Color.parseColor("#ffffff")
        }
        val statusText = when(status) {
            AppConstnats.CERT_STATUS_NOT_SUBMIT -> "미제출"
            AppConstnats.CERT_STATUS_REFUSE -> "반려됨"
            AppConstnats.CERT_STATUS_SUBMIT -> "심사중"
            AppConstnats.CERT_STATUS_CONFIRM -> "인증됨"
            else -> ""
        }
        // updateBackgroundColor is called as a member of the badge view, whose class is declared
        // elsewhere.
        bind.statusContainerView.updateBackgroundColor(statusColor)
        bind.statusView.text = statusText
        bind.statusContainerView.visibility = View.VISIBLE
    }

    fun setRejectText(rejectText: String?) {
        bind.certificationRefuseReason.apply {
            // Both null and "" hide the reason, which is why callers pass "" for statuses other
            // than refused.
            if (rejectText.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = rejectText
                visibility = View.VISIBLE
            }
        }
    }
}
