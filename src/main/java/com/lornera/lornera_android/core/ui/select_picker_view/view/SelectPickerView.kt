/*
 * A scrolling single-choice picker that wraps a snapping RecyclerView and reports whichever option
 * settles in the snap position. Scroll events read the snapped view's text and tag, push the text
 * to the adapter as the highlight, and fire the listener plus a haptic tick when the title
 * changes. setOptionList installs or updates the adapter, builds a fresh layout manager and jumps
 * to the selected value. A looping list is given a start position near the middle of the integer
 * range.
 */
package com.lornera.lornera_android.core.ui.select_picker_view.view

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.core.ui.select_picker_view.adapter.SelectPickerAdapter
import com.lornera.lornera_android.core.ui.select_picker_view.listener.SelectPickerListener
import com.lornera.lornera_android.core.ui.select_picker_view.model.SelectPickerModel
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewSelectPickerBinding
import kotlin.math.ceil

class SelectPickerView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Last title reported. It stays null until the first snap, which is how that first report goes
     * out without a vibration.
     */
    private var previousTitle: String? = null
    private var selectedTitle: String? = null
    private var listener: SelectPickerListener? = null

    /**
     * These lazy delegates are declared above the init block, so they exist when init reads bind
     * and scrollListener. The binding is inflated unattached and added by hand at the end of init.
     */
    private val bind by lazy { ViewSelectPickerBinding.inflate(LayoutInflater.from(context), this, false) }
    private val vibrator by lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (bind.picker?.snapView as? VectorDrawableTextView)?.let { snap ->
                    selectedTitle = snap.text.toString()
                    // Called on every scroll frame, not just on a change, so the highlight follows
                    // the snapped row.
                    setSnapText(selectedTitle)
                    if (selectedTitle != previousTitle) {
                        // A tick fires only on a change after the first one; the listener is
                        // called even for the first.
                        previousTitle?.let { executeVibrator() }
                        listener?.onChangedOption(SelectPickerModel(title = selectedTitle!!, value = snap.tag))
                    }
                    previousTitle = selectedTitle
                }
            }
        }
    }

    init {
        bind.picker.apply {
            setupSnapHelper(LinearSnapHelper())
            setFlingWeight(0.2f)
            setHasFixedSize(true)
            itemAnimator = null
            addOnScrollListener(scrollListener)
            // Only action codes 0 and 2 lead to a scroll; any other code is ignored.
            setPickerActionListener {
                when (it) {
                    0 -> bind.picker.scrollByPositionWithSnap(1)
                    2 -> bind.picker.scrollByPositionWithSnap(3)
                }
            }
        }
        addView(bind.root)
    }

    fun setOptionList(list: List<SelectPickerModel>, selectedValue: Any? = null, isInfinite: Boolean = true) {
        bind.picker.run {
            val adapter = adapter as? SelectPickerAdapter
            // The infinite flag only takes effect when the adapter is first created; a later call
            // just replaces its items.
            if (adapter == null) this.adapter = SelectPickerAdapter(list, isInfinite)
            else adapter.setItemList(list)
        }

        val listSize = list.size
        // Infinite lists start near the middle of the virtual range so they can scroll both ways
        val target = if (isInfinite) {
            // Example with 5 items and the selected value at index 2: Int.MAX_VALUE / 2 - 3 + 2 -
            // 6 gives Int.MAX_VALUE / 2 - 7. If the value is absent, indexOfFirst gives -1, which
            // lowers the target by one here. In the finite branch the target becomes -1.
            Int.MAX_VALUE / 2 - ceil(listSize / 2.toDouble()).toInt() + list.indexOfFirst { it.value == selectedValue } - 6
        } else list.indexOfFirst { it.value == selectedValue }

        // A new layout manager is built on each call, so it starts at the target instead of
        // keeping the old scroll offset.
        val layoutManager = WrapContentLinearLayoutManager(context).apply { scrollToPosition(target) }
        bind.picker.layoutManager = layoutManager
        bind.picker.scrollByPositionWithSnap(target)
    }

    fun setSnapText(text: String?) {
        text ?: return
        // Posting moves the adapter update out of the scroll callback that calls this.
        // RecyclerView rejects adapter change notifications made while it is scrolling or laying
        // out.
        post {
            (bind.picker?.adapter as? SelectPickerAdapter)?.apply {
                snapText = text
                notifyDataSetChanged()
            }
        }
    }

    fun setListener(listener: SelectPickerListener) {
        this.listener = listener
    }

    private fun executeVibrator() {
        when {
            isHapticFeedbackEnabled -> performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            // VibrationEffect exists only from API 26, which is what the check above N_MR1
            // ensures. It gives a 1 ms pulse at amplitude 80 out of 255; older devices use the
            // legacy 1 ms call.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 -> vibrator.vibrate(VibrationEffect.createOneShot(1, 80))
            else -> vibrator.vibrate(1)
        }
    }

}
