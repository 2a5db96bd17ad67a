/*
 * A Switch whose state can only be changed from code, keeping the standard constructors so it
 * works both in code and when inflated from XML.
 */
package com.lornera.lornera_android.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

class WrapSwitch : Switch {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    )

    // 모든 터치 이벤트를 무시하여 사용자가 직접 토글할 수 없게 함
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false reports the event as unhandled, so the parent view can pass it on to
        // other views.
        return false
    }
}
