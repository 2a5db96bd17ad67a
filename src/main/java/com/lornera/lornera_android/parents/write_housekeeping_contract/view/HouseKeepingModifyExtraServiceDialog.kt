/*
 * A bottom-sheet dialog lets the user change how many units of one extra cleaning service to book,
 * and shows the matching unit count, price and added hours as they change. newInstance keeps the
 * callback in a field and puts the service info and the foreign-sitter flag into arguments.
 * onViewCreated seeds the local amount from the info and wires the buttons. Plus and minus change
 * only that local amount and redraw through setAmount. Only the confirm button writes the amount
 * back into the info and passes it to the callback before dismissing.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.databinding.DialogHouseKeepingModifyExtraServiceBinding
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.ViewUtils

class HouseKeepingModifyExtraServiceDialog: BaseBottomDialogFragment<DialogHouseKeepingModifyExtraServiceBinding>(), View.OnClickListener {


  /**
   * Held only in memory, not in arguments, so a recreated instance has it null and the check in
   * onViewCreated dismisses the dialog.
   */
  private var onConfirm: ((ExtraCleaningServiceInfo) -> Unit)? = null
  /**
   * Picks which per-unit price setAmount shows; it is false when no arguments are set.
   */
  private val allowForeignerSitter by lazy { arguments?.getBoolean(ALLOW_FOREIGNER_SITTER_KEY, false) ?: false }
  private val extraCleaningServiceInfo: ExtraCleaningServiceInfo?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getSerializable(EXTRA_CLEANING_INFO_KEY, ExtraCleaningServiceInfo::class.java)
    } else {
      arguments?.getSerializable(EXTRA_CLEANING_INFO_KEY) as? ExtraCleaningServiceInfo
    }
  /**
   * Placeholder until onViewCreated copies the service's own amount in; the minus button keeps it
   * at 1 or more.
   */
  private var amount = 1

  override fun inflateBinding() = DialogHouseKeepingModifyExtraServiceBinding.inflate(layoutInflater)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return bind.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val extraCleaningServiceInfo = extraCleaningServiceInfo
    // Without the info there is nothing to edit, and without the callback the result would have
    // nowhere to go, so the dialog closes before any view setup.
    if(extraCleaningServiceInfo == null || onConfirm == null) {
      dismiss()
      return
    }

    applyNavigationBarInsetPadding(bind.bottomContainer)
    dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

    amount = extraCleaningServiceInfo.amount
    bind.serviceName.text = extraCleaningServiceInfo.name
    bind.nextButton.setOnClickListener(this)
    bind.minusButton.setOnClickListener(this)
    bind.plusButton.setOnClickListener(this)
    bind.closeButton.setOnClickListener(this)

    setAmount()
    ImageUtils.setCloudFrontImageIntoView(requireContext(), extraCleaningServiceInfo.iconImageName, bind.symbol)

  }

  override fun onStart() {
    super.onStart()
    // Full width, with the height taken from ViewUtils.getApplicationHeight rather than left to
    // wrap the content.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getApplicationHeight(requireActivity()))
  }

  override fun onClick(v: View?) {
    when(v?.id) {
      bind.closeButton.id -> {
        dismiss()
      }
      bind.nextButton.id -> {
        // The edited amount reaches the info object only here, so closing or dismissing in any
        // other way leaves the passed-in info unchanged.
        extraCleaningServiceInfo!!.amount = amount
        onConfirm?.invoke(extraCleaningServiceInfo!!)
        dismiss()
      }
      bind.plusButton.id -> {
        amount++
        setAmount()
      }
      bind.minusButton.id -> {
        // Keeps the count at one or more: at 1 the press does nothing.
        if(amount-1 >= 1) {
          amount--
          setAmount()
        }
      }
      else -> {}
    }
  }

  /**
   * Missing hour and price values count as 0, so the labels still render. For example, amount 3
   * with a per-unit pay of 10000 and 2 hours per unit shows a price built from "30000" plus 원, and
   * "6시간 추가".
   */
  private fun setAmount() = with(extraCleaningServiceInfo) {
    val unit = this!!.unit
    val workingHourPerUnit = this.workingHourPerUnit ?: 0
    val payPerUnit = this.run {
      if(allowForeignerSitter) payPerUnitForForeignSitter
      else this.payPerUnit
    } ?: 0L

    bind.amountText.text = "$amount$unit"
    bind.contentsAmount.text = "$amount$unit"
    bind.price.text = StringUtils.setKoreanWonMark(payPerUnit.times(amount).toString()) +"원"
    bind.time.text = "${workingHourPerUnit.times(amount)}시간 추가"
  }

  companion object {
    private const val ALLOW_FOREIGNER_SITTER_KEY = "ALLOW_FOREIGNER_SITTER_KEY"
    private const val EXTRA_CLEANING_INFO_KEY = "EXTRA_CLEANING_INFO_KEY"
    fun newInstance(
      allowForeignerSitter: Boolean,
      extraCleaningServiceInfo: ExtraCleaningServiceInfo?,
      onConfirm: (ExtraCleaningServiceInfo) -> Unit
    ): HouseKeepingModifyExtraServiceDialog {
      val fragment = HouseKeepingModifyExtraServiceDialog()
      fragment.onConfirm = onConfirm
      fragment.arguments = bundleOf().apply {
        putBoolean(ALLOW_FOREIGNER_SITTER_KEY, allowForeignerSitter)
        putSerializable(EXTRA_CLEANING_INFO_KEY, extraCleaningServiceInfo)
      }
      return fragment
    }
  }
}
