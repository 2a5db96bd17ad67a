/*
 * Waits until a view is attached to a window, then asks the view model for that year's holidays.
 */
package com.lornera.lornera_android.core.ui.filppable_calendar.view

import android.view.View

internal class HolidayDoOnAttachListener(
    private val attachedView: View,
    private val view: FlippableCalendarView,
    private val year: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(context: View) {
        // Unregistering before the request makes it fire only once, even if the view is attached
        // again later.
        attachedView.removeOnAttachStateChangeListener(this)
        view.viewModel?.getHolidayList(year)
    }

    override fun onViewDetachedFromWindow(context: View) {}
}
