/*
 * Shows an undimmed, transparent popup that lets the user pick one of two contract types and
 * passes the choice to a callback as DEFAULT_CONTRACT (0) or SEOUL_CONTRACT (1). newInstance sets
 * the callback and an anchor view before the dialog is shown, and onViewCreated dismisses at once
 * if either is missing. A global layout listener, added in onViewCreated and removed in
 * onDestroyView, moves the button container so it sits centred above the anchor. Picking an
 * option, or touching outside the container, closes the dialog.
 */
package com.lornera.lornera_android.common.main.view

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.databinding.DialogParentsSelectContractTypeBinding
import com.lornera.lornera_android.utils.CommonUtils.dp
import com.lornera.lornera_android.utils.ViewUtils

class ParentsSelectContractManageTypeDialog : BaseDialogFragment<DialogParentsSelectContractTypeBinding>(),
    View.OnClickListener {

    companion object {
        const val DEFAULT_CONTRACT = 0
        const val SEOUL_CONTRACT = 1

        /**
         * The callback and anchor are stored in plain fields rather than fragment arguments, so a
         * fragment created any other way has neither and closes itself in onViewCreated.
         */
        fun newInstance(targetView: View, listener: (Int) -> Unit): ParentsSelectContractManageTypeDialog {
            val dialog = ParentsSelectContractManageTypeDialog()
            dialog.targetView = targetView
            dialog.listener = listener
            return dialog
        }
    }

    private var listener: ((Int) -> Unit)? = null

    var targetView: View? = null

    /**
     * The lazy value gives one shared instance, so the listener removed in onDestroyView is the
     * same one that was added.
     */
    private val layoutListener by lazy { LayoutListener() }

    override fun inflateBinding(): DialogParentsSelectContractTypeBinding {
        return DialogParentsSelectContractTypeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (listener == null) {
            dismiss()
            return
        }

        if (targetView == null) {
            dismiss()
            return
        }

        bind.defaultContractType.setOnClickListener(this@ParentsSelectContractManageTypeDialog)
        bind.seoulContractType.setOnClickListener(this@ParentsSelectContractManageTypeDialog)

        dialog?.window?.apply {
            val lp = attributes
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // A colour of 0 is fully transparent, so with dimming cleared the screen behind stays
            // visible around the buttons.
            setBackgroundDrawable(ColorDrawable(0))
            attributes = lp
        }

        // Touches outside the button container close the dialog
        bind.root.setOnTouchListener { v, event ->
            val rect = Rect()
            // The rectangle is recomputed on each touch in screen coordinates, the same
            // coordinates that rawX and rawY use.
            bind.buttonContainer.getGlobalVisibleRect(rect)
            // Touches inside the container are consumed here and do not dismiss the dialog; any
            // other touch dismisses it and returns false.
            if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return@setOnTouchListener true
            }
            dismiss()
            false
        }
        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.setCancelable(true)
        bind.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewUtils.getApplicationHeight(requireActivity())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bind.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onClick(v: View?) {
        // Each option reports its constant and then dismisses; clicks from any other view are
        // ignored.
        when (v?.id) {
            bind.defaultContractType.id -> {
                listener?.invoke(DEFAULT_CONTRACT)
                dismiss()
            }
            bind.seoulContractType.id -> {
                listener?.invoke(SEOUL_CONTRACT)
                dismiss()
            }

        }
    }


    // Layout Listener
    private inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * This runs on every layout pass, so the container is placed again whenever the layout
         * changes.
         */
        override fun onGlobalLayout() {

            if (targetView == null) {
                return
            }

            val targetRect = Rect().apply {
                targetView?.getGlobalVisibleRect(this)
            }

            val containerRect = Rect().apply {
                bind.buttonContainer.getGlobalVisibleRect(this)
            }

            var x: Float = (targetRect.left + targetRect.right) / 2f
            // Places the container above the target with a 20.dp gap. For example, with top 500,
            // container height 200 and 20.dp as 40 px, y = 260.
            var y: Float = targetRect.top - containerRect.height() - 20.dp

            // This shifts the container so its centre lines up with the anchor's centre. For
            // example, an anchor from 100 to 300 gives a centre of 200, and a container 300 wide
            // then gets x = 50. An anchor from 0 to 100 would give -100, which is raised to 16.dp.
            x -= containerRect.width() / 2f
            if (x < 16.dp) x = 16.dp.toFloat()

            bind.buttonContainer.x = x
            bind.buttonContainer.y = y
        }
    }
}
