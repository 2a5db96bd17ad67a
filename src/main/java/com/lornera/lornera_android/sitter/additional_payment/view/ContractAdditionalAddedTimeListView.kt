/*
 * Shows a panel of picked start–end time ranges with close, add-time and confirm buttons, each
 * forwarding to a callback the host sets through the set*Listener methods. Callers push ranges in
 * through addTimeList, which appends them to timeList and rebuilds one inflated row per entry.
 * Each row's delete button shrinks the list and redraws the rows. Deleting the last row clears
 * everything and fires the close callback, just as the close button does.
 */
package com.lornera.lornera_android.sitter.additional_payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.lornera.lornera_android.core.model.TimePairModel
import com.lornera.lornera_android.databinding.ViewContractAdditionalTimeListBinding
import com.lornera.lornera_android.databinding.ViewContractAdditionalTimeListItemBinding
import com.lornera.lornera_android.utils.DateUtils

class ContractAdditionalAddedTimeListView : FrameLayout, View.OnClickListener {

    /**
     * Inflated without attaching, so each constructor can wire its buttons and then add the root
     * itself; the first access inside a constructor triggers the inflation.
     */
    private val bind by lazy {
        ViewContractAdditionalTimeListBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Public and mutable, so writes made from outside skip the row rebuild; getTimeCount reads its
     * size.
     */
    val timeList = mutableListOf<TimePairModel>()

    private var closeListener: (() -> Unit)? = null
    private var addTimeListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        bind.closeButton.setOnClickListener(this)
        bind.addTimeButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind.closeButton.setOnClickListener(this)
        bind.addTimeButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        addView(bind.root)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        bind.closeButton.setOnClickListener(this)
        bind.addTimeButton.setOnClickListener(this)
        bind.confirmButton.setOnClickListener(this)
        addView(bind.root)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                // Closing also empties the list and its rows, so the next addTimeList starts from
                // an empty list.
                bind.closeButton.id -> {
                    clearTimeList()
                    closeListener?.invoke()
                }

                bind.confirmButton.id -> {
                    confirmListener?.invoke()
                }

                bind.addTimeButton.id -> {
                    addTimeListener?.invoke()
                }
            }
        }
    }

    fun addTimeList(list: List<TimePairModel>) {
        // New ranges are accepted only while at most one is held. With one range held, adding one
        // more gives two rows, and any later call returns here with nothing added or redrawn.
        if (timeList.size > 1) return

        timeList.addAll(list)
        // Rows are rebuilt from scratch for the whole list, not only for the appended entries, so
        // each row's captured index matches its position when it is drawn.
        bind.timeList.removeAllViews()
        val inflater = LayoutInflater.from(context)
        timeList.forEachIndexed { index, timePairModel ->
            val timeBind = ViewContractAdditionalTimeListItemBinding.inflate(inflater, bind.timeList, false)
            timeBind.apply {
                this.root.layoutParams = LinearLayoutCompat.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Times carry no date, so a fixed date is prepended for parsing
                timeView.text = DateUtils.getTime12HourTerm(
                    "2000-01-01 ${timePairModel.startTime}",
                    "2000-01-01 ${timePairModel.endTime}"
                )
                deleteButton.setOnClickListener {
                    // Removing the only range ends the panel the same way the close button does,
                    // instead of leaving it empty.
                    if (timeList.size == 1) {
                        clearTimeList()
                        closeListener?.invoke()
                        return@setOnClickListener
                    }
                    timeList.removeAt(index)
                    // An empty list adds nothing and only redraws the rows from the shortened
                    // timeList. For example, deleting row 0 of two leaves one range and one
                    // redrawn row.
                    addTimeList(listOf())
                }
            }
            bind.timeList.addView(timeBind.root)
        }
    }

    /**
     * Clears the data and the rows together; both closing paths call it before the close callback.
     */
    fun clearTimeList() {
        timeList.clear()
        bind.timeList.removeAllViews()
    }

    fun getTimeCount() = timeList.size

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setAddTimeListener(listener: () -> Unit) {
        addTimeListener = listener
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
