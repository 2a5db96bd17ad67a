package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The zoomable image of the full-screen image viewer's pages (ImageFullAdapter); it zooms as
 * WrapZoomImageView does.
 */
class WrapCompatImageZoomView : WrapZoomImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
