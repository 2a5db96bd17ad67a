/*
 * Shows a bottom-sheet dialog that lists receipt URLs, with one tappable row per URL that opens it
 * in the shared web-view activity. newInstance stores the array in the fragment arguments, and the
 * lazy receipts property reads it back on first use. onViewCreated dismisses at once when the list
 * is empty; otherwise it wires the close button and builds the rows, and onStart then widens the
 * window.
 */
package com.lornera.lornera_android.parents.usage_history_new.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.LinearLayoutCompat

import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.DialogParentsUseDetailSelectReceiptBinding
import com.lornera.lornera_android.databinding.ViewParentsSelectReceiptBinding
import com.lornera.lornera_android.utils.CommonUtils.dp

class SelectReceiptDialog : BaseBottomDialogFragment<DialogParentsUseDetailSelectReceiptBinding>(), View.OnClickListener {
	companion object {
		private const val LIST_EXTRA_KEY = "LIST_EXTRA_KEY"
		fun newInstance(receipts: Array<String>): SelectReceiptDialog {
			return SelectReceiptDialog().apply {
				arguments = Bundle().apply {
					putStringArray(LIST_EXTRA_KEY, receipts)
				}
			}
		}
	}
	
	private val receipts by lazy {
		// Missing arguments or a missing key give an empty array, which onViewCreated treats as
		// nothing to show.
		arguments?.getStringArray(LIST_EXTRA_KEY) ?: arrayOf()
	}
	
	override fun inflateBinding(): DialogParentsUseDetailSelectReceiptBinding {
		return DialogParentsUseDetailSelectReceiptBinding.inflate(layoutInflater)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return bind.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (receipts.isEmpty()) {
			dismiss()
			// Returning here keeps insets, listeners and rows from being set up on a closing
			// dialog.
			return
		}
		
		applyNavigationBarInsetPadding(bind.inner)
		bind.closeView.setOnClickListener(this)
		
		setReceipts(receipts)
	}
	
	override fun onStart() {
		super.onStart()
		// By onStart the dialog window exists, so the layout can be set to full screen width with
		// a height that fits the rows.
		dialog?.window?.setLayout(
			WindowManager.LayoutParams.MATCH_PARENT,
			WindowManager.LayoutParams.WRAP_CONTENT,
		)
	}
	
	override fun onClick(v: View?) {
		when (v?.id) {
			bind.closeView.id -> dismiss()
		}
	}
	
	private fun setReceipts(receipts: Array<String>) {
		// Clearing first stops rows from doubling if this runs again on the same binding.
		bind.itemContainer.removeAllViews()
		
		receipts.forEachIndexed { index, url ->
			ViewParentsSelectReceiptBinding.inflate(
				layoutInflater,
				bind.itemContainer,
				false
			).apply {
				root.layoutParams = LinearLayoutCompat.LayoutParams(
					LinearLayoutCompat.LayoutParams.MATCH_PARENT,
					LinearLayoutCompat.LayoutParams.WRAP_CONTENT
				).apply {
					// Only rows after the first get a 16dp top margin, so rows are spaced without
					// a gap above the first.
					if(index != 0) {
						setMargins(0, 16.dp.toInt(), 0, 0)
					}
				}
				
				// Labels count from 1, so index 0 gets the suffix 1.
				this.root.text = "영수증${(index + 1)}"
				this.root.setOnClickListener {
					CommonWebViewActivity.startActivity(requireContext(), url, "영수증", false, 1)
				}
				
				bind.itemContainer.addView(this.root)
			}
		}
		
	}
}
