/*
 * A filter panel for a search list that lets the user toggle contract-range buttons and
 * product-type buttons, shows a location label, and reports each change through callback
 * properties. setSearchType first fills the selectable contract and product lists and hides
 * buttons outside them. setSelectedContractTypes and setSelectedProductTypes then seed the
 * selected lists, which the click handlers toggle. Every toggle and seeding call redraws the
 * matching button row by reading each button's tag as an Int and styling it by whether that value
 * is selected. Location picking is left to onClickSelectLocation, and setSelectedAddresses only
 * renders the label.
 */
package com.lornera.lornera_android.sitter.search_list.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.model.LocationModel
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.ui.WrapCompatImageView
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView
import com.lornera.lornera_android.databinding.ViewSearchContractFilterBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.renrerex.library.ShadowLayout

/**
 * Implements its own OnClickListener so one onClick dispatches every button press by view id.
 */
class SearchContractFilterView : FrameLayout, View.OnClickListener {
    /**
     * These values must match the integer tags on the ShadowLayout children of
     * rangeButtonContainer, because setSearchType and setContractTypeButtonView compare the parsed
     * tags against them.
     */
    companion object {
        const val ONE_DAY_RANGE = 0
        const val SHORT_TIME_RANGE = 3
        const val PERIODIC_RANGE = 1
        const val INHOUSE_RANGE = 2
    }

    /**
     * Inflated without attaching, so each constructor adds bind.root itself; the first access to
     * bind happens in that addView call.
     */
    private val bind by lazy { ViewSearchContractFilterBinding.inflate(LayoutInflater.from(context), this, false) }
    var onClickPrevious: (() -> Unit)? = null
    /**
     * Holds the contract types currently highlighted; after any toggle it is never left empty,
     * since an empty list is refilled from selectableContractType.
     */
    private val selectedContractTypes by lazy { mutableListOf<Int>() }
    /**
     * Filled only by setSearchType; it is the fallback set for an empty selection and decides
     * which range buttons stay visible.
     */
    private val selectableContractType by lazy { mutableListOf<Int>() }
    /**
     * Receives a fresh array built from selectedContractTypes after each toggle, so the receiver
     * cannot change the list through it.
     */
    var onClickContractTypes: ((Array<Int>) -> Unit)? = null
    private val selectedProductTypes by lazy { mutableListOf<Int>() }
    private val selectableProductTypes by lazy { mutableListOf<Int>() }
    var onClickProductTypes: ((Array<Int>) -> Unit)? = null
    /**
     * Replaced wholesale by setSelectedAddresses; only its count is read, to pick the
     * multi-location label.
     */
    private val selectedAddresses by lazy { mutableListOf<LocationModel>() }
    var onClickSelectLocation: (() -> Unit)? = null

    /**
     * A null view is ignored, and inside apply the bare id is the clicked view's id; an id
     * matching none of the branches does nothing.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                bind.goPreviousButton.id -> onClickPrevious?.invoke()
                bind.searchLocation.id -> onClickSelectLocation?.invoke()
                bind.onedayRangeButton.id -> onClickedContractTypeButton(ONE_DAY_RANGE)
                bind.shortTimeRangeButton.id -> onClickedContractTypeButton(SHORT_TIME_RANGE)
                bind.periodicRangeButton.id -> onClickedContractTypeButton(PERIODIC_RANGE)
                bind.inhouseRangeButton.id -> onClickedContractTypeButton(INHOUSE_RANGE)
                bind.lorneraTypeButton.id -> onClickedProductTypeButton(ProductInfoModel.ProductType.LORNERA.value)
                bind.lorneraHousekeepingTypeButton.id -> onClickedProductTypeButton(ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value)
                bind.housekeepingTypeButton.id -> onClickedProductTypeButton(ProductInfoModel.ProductType.HOUSE_KEEPING.value)
            }
        }
    }

    private fun onClickedContractTypeButton(type: Int) {
        // Deselecting the only selected type falls back to all selectable types
        if (selectedContractTypes.count() == 1 && selectedContractTypes.contains(type)) {
            // Clearing here leads into the refill below. Example for search type 0: with selected
            // [1], tapping the periodic button (1) empties the list, which is refilled to [0, 3,
            // 1, 2], so all four buttons become highlighted.
            selectedContractTypes.clear()
        } else if (selectedContractTypes.contains(type)) {
            selectedContractTypes.remove(type)
        } else {
            // Example: with selected [1], tapping the one-day button (0) gives [1, 0]; the order
            // follows tap order and is passed on as is.
            selectedContractTypes.add(type)
        }
        if (selectedContractTypes.isEmpty()) {
            selectedContractTypes.addAll(selectableContractType)
        }
        // Redraws before the callback so the buttons already match the list the listener receives.
        setContractTypeButtonView()
        onClickContractTypes?.invoke(selectedContractTypes.toTypedArray())
    }

    private fun onClickedProductTypeButton(type: Int) {
        // Deselecting the only selected type falls back to all selectable types
        if (selectedProductTypes.count() == 1 && selectedProductTypes.contains(type)) {
            // Same three-way toggle as for contract types. Example for search type 1: with
            // selectable and selected both [HOUSE_KEEPING], tapping it clears and refills, so the
            // selection cannot go empty.
            selectedProductTypes.clear()
        } else if (selectedProductTypes.contains(type)) {
            selectedProductTypes.remove(type)
        } else {
            selectedProductTypes.add(type)
        }
        if (selectedProductTypes.isEmpty()) {
            selectedProductTypes.addAll(selectableProductTypes)
        }
        setProductTypeButtonView()
        onClickProductTypes?.invoke(selectedProductTypes.toTypedArray())
    }

    /**
     * Type 0 offers two product types and all four contract ranges; any other value offers only
     * housekeeping and the one-day and periodic ranges. The selected lists are left as they are,
     * so callers would usually follow with setSelectedContractTypes and setSelectedProductTypes.
     */
    fun setSearchType(type: Int) {
        selectableProductTypes.clear()
        selectableContractType.clear()
        if (type == 0) {
            selectableProductTypes.add(ProductInfoModel.ProductType.LORNERA.value)
            selectableProductTypes.add(ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value)
            selectableContractType.add(ONE_DAY_RANGE)
            selectableContractType.add(SHORT_TIME_RANGE)
            selectableContractType.add(PERIODIC_RANGE)
            selectableContractType.add(INHOUSE_RANGE)
        } else {
            selectableProductTypes.add(ProductInfoModel.ProductType.HOUSE_KEEPING.value)
            selectableContractType.add(ONE_DAY_RANGE)
            selectableContractType.add(PERIODIC_RANGE)
        }

        for (child in 0 until bind.rangeButtonContainer.childCount) {
            // Children that are not ShadowLayout, or have no tag, are skipped and keep their
            // visibility. A tag that is not an integer string makes toInt throw.
            val childView = bind.rangeButtonContainer.getChildAt(child) as? ShadowLayout ?: continue
            val contractType = childView.tag?.toString()?.toInt() ?: continue

            if (selectableContractType.contains(contractType)) {
                childView.visibility = View.VISIBLE
            } else {
                childView.visibility = View.GONE
            }
        }

        for (child in 0 until bind.typeButtonContainer.childCount) {
            val childView = bind.typeButtonContainer.getChildAt(child) as? ShadowLayout ?: continue
            val productType = childView.tag?.toString()?.toInt() ?: continue

            if (selectableProductTypes.contains(productType)) {
                childView.visibility = View.VISIBLE
            } else {
                childView.visibility = View.GONE
            }
        }

        // The helper text is shown only when there is a choice: for type 1 the two contract ranges
        // keep serviceRangeHelper visible, while the single product type hides serviceTypeHelper.
        if (selectableContractType.count() > 1) {
            bind.serviceRangeHelper.visibility = View.VISIBLE
        } else {
            bind.serviceRangeHelper.visibility = View.GONE
        }

        if (selectableProductTypes.count() > 1) {
            bind.serviceTypeHelper.visibility = View.VISIBLE
        } else {
            bind.serviceTypeHelper.visibility = View.GONE
        }
    }

    /**
     * A null list leaves the selection untouched. An empty list selects every selectable type and
     * then redraws the buttons with setContractTypeButtonView.
     */
    fun setSelectedContractTypes(list: Array<Int>?) {
        list ?: return
        selectedContractTypes.clear()
        // An empty list relies on setSearchType having run first; otherwise selectableContractType
        // is empty and nothing ends up selected.
        if (list.isEmpty()) {
            selectedContractTypes.addAll(selectableContractType)
            setContractTypeButtonView()
            return
        }
        // Values are taken as given, without checking them against selectableContractType, and are
        // passed back in later callbacks.
        selectedContractTypes.addAll(list)
        setContractTypeButtonView()
    }

    /**
     * A null list leaves the selection untouched. An empty list selects every selectable type and
     * then redraws the buttons with setProductTypeButtonView.
     */
    fun setSelectedProductTypes(list: Array<Int>?) {
        list ?: return
        selectedProductTypes.clear()
        // As with contract types, the empty-list fallback only selects anything after
        // setSearchType has filled selectableProductTypes.
        if (list.isEmpty()) {
            selectedProductTypes.addAll(selectableProductTypes)
            setProductTypeButtonView()
            return
        }
        selectedProductTypes.addAll(list)
        setProductTypeButtonView()
    }

    /**
     * Rules are checked in order and the first match sets the label: enabledMyLocations, then the
     * allParentsLocations flag on the first entry, then more than one address, then a single
     * address with or without parentsInfo.
     */
    fun setSelectedAddresses(list: Array<LocationModel>?, enabledMyLocations: Boolean) {
        if (enabledMyLocations) {
            bind.searchLocation.setText("내 지역")
            return
        }

        if (list?.firstOrNull()?.allParentsLocations == true) {
            bind.searchLocation.setText("지역 전체")
            return
        }

        // A null list reaches here only when enabledMyLocations is false; it returns before
        // selectedAddresses is touched, so the label and list stay as they were.
        list ?: return
        selectedAddresses.clear()
        selectedAddresses.addAll(list)
        // Example: three addresses give a label with the count 3 in parentheses.
        if (selectedAddresses.count() > 1) {
            bind.searchLocation.setText("지역 (${selectedAddresses.count()})")
            return
        }

        // An empty array clears selectedAddresses but leaves the label unchanged, because
        // firstOrNull returns null.
        val address = list.firstOrNull() ?: return
        // A location with no parentsInfo is shown as its own name followed by a fixed suffix;
        // otherwise the parent's name comes before it.
        if (address.parentsInfo == null) {
            bind.searchLocation.setText("${address.name} 전체")
            return
        }

        bind.searchLocation.setText("${address.parentsInfo?.name} ${address.name}")
    }

    /**
     * Expects each range button to be a ShadowLayout whose first child is a
     * VectorDrawableTextView; any other structure is skipped silently.
     */
    private fun setContractTypeButtonView() {
        for (child in 0 until bind.rangeButtonContainer.childCount) {
            val childView = bind.rangeButtonContainer.getChildAt(child) as? ShadowLayout ?: continue
            val textView = childView.getChildAt(0) as? VectorDrawableTextView ?: continue
            val contractType = childView.tag?.toString()?.toInt() ?: continue
            if (selectedContractTypes.contains(contractType)) {
                textView.setTextColor(Color.parseColor("#ffffff"))
                textView.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_medium)
                // Each known range has its own fill, used for both background and stroke; an
                // unknown tag falls to the else color.
                val color = when (contractType) {
                    PERIODIC_RANGE -> Color.parseColor("#357ce5")
                    INHOUSE_RANGE -> Color.parseColor("#7854d3")
                    SHORT_TIME_RANGE -> Color.parseColor("#00a394")
                    ONE_DAY_RANGE -> Color.parseColor("#fe5720")
                    else -> Color.parseColor("#8d00af")
                }
                childView.updateBackgroundColor(color)
                childView.updateStrokeColor(color)
            } else {
                textView.setTextColor(Color.parseColor("#5a5b6b"))
                textView.typeface = ResourcesCompat.getFont(context, R.font.noto_sans_regular)
                childView.updateBackgroundColor(Color.parseColor("#ffffff"))
                childView.updateStrokeColor(Color.parseColor("#5a5b6b"))
            }
        }
    }

    /**
     * Expects a ShadowLayout holding a ConstraintLayout whose child 0 is a WrapCompatImageView and
     * child 1 a VectorDrawableTextView; a mismatch at any level skips that button.
     */
    private fun setProductTypeButtonView() {
        for (child in 0 until bind.typeButtonContainer.childCount) {
            val childView = bind.typeButtonContainer.getChildAt(child) as? ShadowLayout ?: continue
            val contentLayout = childView.getChildAt(0) as? ConstraintLayout ?: continue
            val imageView = contentLayout.getChildAt(0) as? WrapCompatImageView ?: continue
            val textView = contentLayout.getChildAt(1) as? VectorDrawableTextView ?: continue
            val productType = childView.tag?.toString()?.toInt() ?: continue
            // Selected buttons swap to the filled icon for their type and use a thicker stroke,
            // getDp(2) against getDp(1) when unselected; unknown types get the generic icon in
            // either state.
            if (selectedProductTypes.contains(productType)) {
                imageView.setImageResource(
                    when (productType) {
                        ProductInfoModel.ProductType.LORNERA.value -> R.drawable.ic_search_contract_filter_lornera_type_fill
                        ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value -> R.drawable.ic_search_contract_filter_lornera_housekeeping_type_fill
                        ProductInfoModel.ProductType.HOUSE_KEEPING.value -> R.drawable.ic_search_contract_filter_housekeeping_type_fill
                        else -> R.drawable.ic_search_contract_filter_all_type_fill
                    }
                )
                textView.setTextColor(Color.parseColor("#8d00af"))
                childView.updateStrokeWidth(CommonUtils.getDp(2))
                childView.updateBackgroundColor(Color.parseColor("#f5e8f9"))
                childView.updateStrokeColor(Color.parseColor("#8d00af"))
            } else {
                imageView.setImageResource(
                    when (productType) {
                        ProductInfoModel.ProductType.LORNERA.value -> R.drawable.ic_search_contract_filter_lornera_type
                        ProductInfoModel.ProductType.LORNERA_HOUSE_KEEPING.value -> R.drawable.ic_search_contract_filter_lornera_housekeeping_type
                        ProductInfoModel.ProductType.HOUSE_KEEPING.value -> R.drawable.ic_search_contract_filter_housekeeping_type
                        else -> R.drawable.ic_search_contract_filter_all_type
                    }
                )
                textView.setTextColor(Color.parseColor("#868e96"))
                childView.updateStrokeWidth(CommonUtils.getDp(1))
                childView.updateBackgroundColor(Color.parseColor("#ffffff"))
                childView.updateStrokeColor(Color.parseColor("#5a5b6b"))
            }
        }
    }

    /**
     * All three constructors repeat the same attach-and-wire steps, so a new button needs its
     * listener added in each one.
     */
    constructor(context: Context) : super(context) {
        addView(bind.root)
        bind.goPreviousButton.setOnClickListener(this)
        bind.onedayRangeButton.setOnClickListener(this)
        bind.shortTimeRangeButton.setOnClickListener(this)
        bind.periodicRangeButton.setOnClickListener(this)
        bind.inhouseRangeButton.setOnClickListener(this)
        bind.lorneraTypeButton.setOnClickListener(this)
        bind.lorneraHousekeepingTypeButton.setOnClickListener(this)
        bind.housekeepingTypeButton.setOnClickListener(this)
        bind.searchLocation.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(bind.root)
        bind.goPreviousButton.setOnClickListener(this)
        bind.onedayRangeButton.setOnClickListener(this)
        bind.shortTimeRangeButton.setOnClickListener(this)
        bind.periodicRangeButton.setOnClickListener(this)
        bind.inhouseRangeButton.setOnClickListener(this)
        bind.lorneraTypeButton.setOnClickListener(this)
        bind.lorneraHousekeepingTypeButton.setOnClickListener(this)
        bind.housekeepingTypeButton.setOnClickListener(this)
        bind.searchLocation.setOnClickListener(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        addView(bind.root)
        bind.goPreviousButton.setOnClickListener(this)
        bind.onedayRangeButton.setOnClickListener(this)
        bind.shortTimeRangeButton.setOnClickListener(this)
        bind.periodicRangeButton.setOnClickListener(this)
        bind.inhouseRangeButton.setOnClickListener(this)
        bind.lorneraTypeButton.setOnClickListener(this)
        bind.lorneraHousekeepingTypeButton.setOnClickListener(this)
        bind.housekeepingTypeButton.setOnClickListener(this)
        bind.searchLocation.setOnClickListener(this)
    }
}
