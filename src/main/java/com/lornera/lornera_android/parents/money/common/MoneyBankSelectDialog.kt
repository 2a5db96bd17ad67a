/*
 * Shows a bottom dialog listing banks as a grid of logo-and-name items, and hands the tapped bank
 * to a callback. newInstance stores the list and callback in plain properties. onViewCreated
 * checks them and builds the grid through drawBankList. Each item calls the callback and then
 * dismisses, while onStart sizes the window.
 */
package com.lornera.lornera_android.parents.money.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.BankInfo
import com.lornera.lornera_android.databinding.DialogMoneyBankSelectBinding
import com.lornera.lornera_android.databinding.ViewMoneyBankSelectItemBinding
import com.lornera.lornera_android.utils.ViewUtils

class MoneyBankSelectDialog : BaseBottomDialogFragment<DialogMoneyBankSelectBinding>(), View.OnClickListener {

	companion object {
		fun newInstance(bankList: Array<BankInfo>, completion: ((BankInfo) -> Unit)? = null): MoneyBankSelectDialog {
			return MoneyBankSelectDialog().apply {
				this.bankList = bankList
				this.completion = completion
			}
		}
	}

	override fun inflateBinding() = DialogMoneyBankSelectBinding.inflate(layoutInflater)
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return bind.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// isNullOrEmpty() gives a Boolean, so "!= false" is true for a null or empty list; the
		// dialog also closes when there is no callback.
		if(bankList.isNullOrEmpty() != false || completion == null) return dismiss()
		applyNavigationBarInsetPadding(bind.inner)
		bind.close.setOnClickListener(this)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		// The check above guarantees a non-empty list here.
		drawBankList(bankList!!)
	}

	override fun onStart() {
		super.onStart()

		// Window height is the app height minus 73dp; at density 3 with a 2000px app height this
		// gives 2000 - 219 = 1781px.
		val height = (ViewUtils.getApplicationHeight(requireActivity()) - requireContext().resources.displayMetrics.density * 73f).toInt()
		dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
	}

	private var bankList: Array<BankInfo>? = null
	private var completion: ((BankInfo) -> Unit)? = null

	private fun drawBankList(bankList: Array<BankInfo>) {

		// Clearing first means a repeated call does not stack duplicate items.
		bind.grid.removeAllViews()

		// 35dp converted to pixels, so at density 2.5 this is 87px.
		val margin = (requireContext().resources.displayMetrics.density * 35f).toInt()
		bankList.forEachIndexed { index, bankInfo ->
			val binding = ViewMoneyBankSelectItemBinding.inflate(layoutInflater)
			binding.logo.setImageResource(bankInfo.bankLogo)
			binding.name.text = bankInfo.bankName
			binding.root.setOnClickListener {
				// The callback runs before dismiss, so it still sees the dialog attached.
				completion?.invoke(bankInfo)
				dismiss()
			}

			// UNDEFINED row and column specs let GridLayout place items in order, and weight 1
			// stretches them equally.
			bind.grid.addView(binding.root,
				GridLayout.LayoutParams(
					GridLayout.spec(GridLayout.UNDEFINED, 1.0f),
					GridLayout.spec(GridLayout.UNDEFINED, 1.0f)
				).apply {
					// Two columns: the gap goes on the inner side of each item
					if(index % 2 == 0) {
						marginEnd = margin
					} else {
						marginStart = margin
					}
				}
			)
		}
	}

	override fun onClick(v: View?) {
		when(v?.id) {
			bind.close.id -> { dismiss() }
		}
	}
}
