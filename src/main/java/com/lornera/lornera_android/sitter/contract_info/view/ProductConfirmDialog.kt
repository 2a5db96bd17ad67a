/*
 * A confirmation dialog that shows a product's name and reports the user's choice through a
 * callback. newInstance stores the model and the callback in plain fields, and onViewCreated reads
 * the model from there. If the model is absent, onViewCreated dismisses the dialog at once. The
 * negative and positive views call the callback with NEGATIVE (1) or POSITIVE (0) after requesting
 * dismissal. The close button only dismisses, and onStart sizes the window to the screen width
 * minus 16dp on each side.
 */
package com.lornera.lornera_android.sitter.contract_info.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseDialogFragment
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.databinding.DialogProductConfirmBinding

class ProductConfirmDialog : BaseDialogFragment<DialogProductConfirmBinding>(), View.OnClickListener {
    companion object {
        /**
         * These codes are the only values this dialog passes to the listener.
         */
        const val NEGATIVE = 1
        const val POSITIVE = 0

        fun newInstance(productModel: ProductInfoModel, listener: (Int) -> Unit): ProductConfirmDialog {
            val dialog = ProductConfirmDialog()
            dialog.productModel = productModel
            dialog.listener = listener
            return dialog
        }
    }

    private var productModel: ProductInfoModel? = null
    /**
     * The listener is nullable, so the clicks below call it with ?. and do nothing when it was
     * never set.
     */
    private var listener: ((Int) -> Unit)? = null

    /** region override fun */
    override fun inflateBinding(): DialogProductConfirmBinding =
        DialogProductConfirmBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.negativeView.setOnClickListener(this)
        bind.positiveView.setOnClickListener(this)
        bind.closeDialogButton.setOnClickListener(this)

        // The click listeners are already attached at this point; a null model ends setup here and
        // leaves the product name unset.
        if(productModel == null) {
            dismiss()
            return
        }

        // The !! is needed because a mutable property cannot be smart-cast; the null check above
        // returned early for null.
        bind.productNameView.text = productModel!!.productName
    }

    override fun onStart() {
        super.onStart()

        context?.apply {
            // For example, at a density of 2.0 on a 720px-wide screen, the margin is 32px per side
            // and the width is 656px.
            val horizontalPadding = 16 * resources.displayMetrics.density
            val maxWidth = (resources.displayMetrics.widthPixels - horizontalPadding * 2).toInt()

            dialog?.window?.apply {
                setLayout(maxWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.view_radius_12dp_fill_fffffff, null)
                )
            }
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            when(id) {
                bind.negativeView.id -> {
                    // dismiss is requested before the listener runs, so the callback fires while
                    // the dismissal is already under way.
                    dismiss()
                    listener?.invoke(NEGATIVE)
                }
                bind.positiveView.id -> {
                    dismiss()
                    listener?.invoke(POSITIVE)
                }
                // Closing sends no code to the listener, unlike the other two views.
                bind.closeDialogButton.id -> dismiss()
            }
        }
    }
}
