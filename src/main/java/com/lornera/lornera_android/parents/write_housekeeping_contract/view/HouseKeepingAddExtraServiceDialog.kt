/*
 * Shows a bottom-sheet dialog where the user picks exactly one extra cleaning service, sets its
 * quantity and confirms it to a callback. newInstance keeps the callback in a field and puts the
 * service array and a foreign-sitter flag into the arguments. onViewCreated closes the dialog if
 * either is missing; otherwise restoreViews builds one row per service. Rows change isSelected and
 * amount directly on the array objects, and every row is rebuilt when the selection changes. The
 * next button passes the selected item to the callback, clears all selection flags and dismisses.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.lornera.lornera_android.core.base.BaseBottomDialogFragment
import com.lornera.lornera_android.core.model.ExtraCleaningServiceInfo
import com.lornera.lornera_android.databinding.DialogHouseKeepingAddExtraServiceBinding
import com.lornera.lornera_android.databinding.ViewAddExtraServiceBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.StringUtils.setKoreanWonMark
import com.lornera.lornera_android.utils.TextStyleBuilder

class HouseKeepingAddExtraServiceDialog : BaseBottomDialogFragment<DialogHouseKeepingAddExtraServiceBinding>(),
    View.OnClickListener {

    /**
     * Set only by newInstance and never written to the arguments, so an instance created any other
     * way has it null and onViewCreated dismisses at once.
     */
    private var onConfirm: ((ExtraCleaningServiceInfo) -> Unit)? = null
    /**
     * Read lazily; it is false when the arguments or the key are absent. It decides whether the
     * foreign-sitter price or the standard price is charged.
     */
    private val allowForeignerSitter by lazy {
        arguments?.getBoolean(ALLOW_FOREIGNER_SITTER_KEY, false) ?: false
    }

    override fun inflateBinding(): DialogHouseKeepingAddExtraServiceBinding =
        DialogHouseKeepingAddExtraServiceBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the dialog before any view setup when there is nothing to choose from or no one
        // to receive the choice.
        if (getExtraCleaningServices().isNullOrEmpty() || onConfirm == null) {
            dismiss()
            return
        }

        applyNavigationBarInsetPadding(bind.bottomContainer)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        bind.apply {
            nextButton.setOnClickListener(this@HouseKeepingAddExtraServiceDialog)
            closeButton.setOnClickListener(this@HouseKeepingAddExtraServiceDialog)
        }

        // The non-null assertion depends on the guard above having already returned for a null
        // array.
        restoreViews(getExtraCleaningServices()!!)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                bind.closeButton.id -> dismiss()
                bind.nextButton.id -> {
                    // If no row is selected, the next button does nothing and the dialog stays
                    // open.
                    val selectedServiceItem = getExtraCleaningServices()?.find { item -> item.isSelected } ?: return

                    onConfirm?.invoke(selectedServiceItem)
                    // Runs after the callback, so every service in the array read from the
                    // arguments is unselected again.
                    getExtraCleaningServices()?.forEach { item -> item.isSelected = false }

                    dismiss()
                }
            }
        }
    }

    /**
     * Clears and rebuilds every row. onViewCreated calls it once, and a tap on an unselected row
     * calls it again with the same array.
     */
    private fun restoreViews(services: Array<ExtraCleaningServiceInfo>) {
        bind.servicesContainer.removeAllViews()

        services.forEachIndexed { index, service ->
            val itemBind = ViewAddExtraServiceBinding.inflate(layoutInflater, bind.servicesContainer, false)

            ImageUtils.setCloudFrontImageIntoView(requireContext(), service.iconImageName, itemBind.symbol)
            // Every row except the first gets a 16dp top margin, which spaces the rows apart
            // without a gap above the list.
            if (index != 0) {
                itemBind.root.layoutParams = (itemBind.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, CommonUtils.getDp(16).toInt(), 0, 0)
                }
            }
            itemBind.name.setText(service.name)

            // Updates amount, unit price, total price and added working hours for the given amount
            val showPriceInfo: (Int) -> Unit = { amount ->
                val unit = service.unit
                val workingHourPerUnit = service.workingHourPerUnit
                val payPerUnit = if (allowForeignerSitter) {
                    // A missing price counts as 0, so the total line shows 0원 instead of failing.
                    // For example, a per-unit price of 15000 with amount 2 gives a total of 30000
                    // before the won mark is added.
                    service.payPerUnitForForeignSitter ?: 0L
                } else {
                    service.payPerUnit ?: 0L
                }

                itemBind.amountText.text = "$amount$unit"
                itemBind.contentsAmount.text = if (service.isSelected) {
                    "$amount$unit"
                } else {
                    // Unselected rows show the per-unit price instead of the quantity. When
                    // foreign-sitter pricing applies and differs from the standard price, the
                    // standard price appears struck through, followed by the foreign-sitter price.
                    if (allowForeignerSitter && service.payPerUnit != service.payPerUnitForForeignSitter) {
                        val original = service.payPerUnit?.toString().setKoreanWonMark() + "원"
                        TextStyleBuilder(requireContext()).setText(
                            "1${unit}당 $original ${service.payPerUnitForForeignSitter?.toString().setKoreanWonMark()}원"
                        )
                            .setStrikeThroughText(original)
                            .getText()
                    } else {
                        "1${unit}당 ${service.payPerUnit?.toString().setKoreanWonMark()}원"
                    }
                }
                itemBind.price.text = "${(payPerUnit * amount).toString().setKoreanWonMark()}원"
                itemBind.time.text = "${workingHourPerUnit * amount}시간 추가"
            }

            // Selected rows show the price, time and quantity controls with a purple outline and
            // use the stored amount. Unselected rows hide these controls and are priced at 0.
            if (service.isSelected) {
                itemBind.price.visibility = View.VISIBLE
                itemBind.time.visibility = View.VISIBLE
                itemBind.amountController.visibility = View.VISIBLE
                itemBind.contentsContainer.updateStrokeColor(Color.parseColor("#8d00af"))
                showPriceInfo.invoke(service.amount)
            } else {
                itemBind.price.visibility = View.GONE
                itemBind.time.visibility = View.GONE
                itemBind.amountController.visibility = View.GONE
                itemBind.contentsContainer.updateStrokeColor(Color.parseColor("#e4e4e4"))
                showPriceInfo.invoke(0)
            }

            // A tap on the row that is already selected is ignored. Any other tap clears all
            // flags, selects the first service with the same idx, and rebuilds the list so
            // outlines and visibility are updated.
            itemBind.root.setOnClickListener {
                if (service.isSelected) {
                    return@setOnClickListener
                } else {
                    services.forEach { innerItem ->
                        innerItem.isSelected = false
                    }
                    services.find { innerItem -> innerItem.idx == service.idx }?.isSelected = true

                    restoreViews(services)
                }
            }

            // The plus button has no upper limit. It updates the stored amount and refreshes only
            // this row's texts.
            itemBind.plusButton.setOnClickListener {
                service.amount += 1
                showPriceInfo.invoke(service.amount)
            }
            itemBind.minusButton.setOnClickListener {
                // The quantity cannot drop below 1: at 1, or at any lower starting value, the
                // minus button does nothing.
                if (service.amount-1 < 1) {
                    return@setOnClickListener
                }
                service.amount -= 1
                showPriceInfo.invoke(service.amount)
            }

            bind.servicesContainer.addView(itemBind.root)
        }
    }

    private fun getExtraCleaningServices(): Array<ExtraCleaningServiceInfo>? {
        // API 33 and later use the typed lookup. Older versions read the value untyped and cast it
        // unchecked, and any value that is not an array yields null, which makes onViewCreated
        // dismiss.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                EXTRA_CLEANING_LIST_KEY,
                Array<ExtraCleaningServiceInfo>::class.java
            )
        } else {
            val serializableArray = arguments?.getSerializable(EXTRA_CLEANING_LIST_KEY)
            if (serializableArray is Array<*>) {
                serializableArray as? Array<ExtraCleaningServiceInfo>
            } else {
                null
            }
        }
    }

    companion object {
        private const val ALLOW_FOREIGNER_SITTER_KEY = "ALLOW_FOREIGNER_SITTER_KEY"
        private const val EXTRA_CLEANING_LIST_KEY = "EXTRA_CLEANING_LIST_KEY"
        /**
         * Only this factory sets both the callback and the arguments that onViewCreated requires.
         */
        fun newInstance(
            allowForeignerSitter: Boolean,
            extraCleaningServiceInfo: Array<ExtraCleaningServiceInfo>,
            onConfirm: (ExtraCleaningServiceInfo) -> Unit
        ): HouseKeepingAddExtraServiceDialog {
            return HouseKeepingAddExtraServiceDialog()
                .apply {
                    this.onConfirm = onConfirm
                }.apply {
                    arguments = bundleOf().apply {
                        putBoolean(ALLOW_FOREIGNER_SITTER_KEY, allowForeignerSitter)
                        putSerializable(EXTRA_CLEANING_LIST_KEY, extraCleaningServiceInfo)
                    }
                }
        }
    }
}
