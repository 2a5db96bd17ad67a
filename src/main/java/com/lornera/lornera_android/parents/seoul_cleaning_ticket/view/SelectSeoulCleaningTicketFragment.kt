/*
 * Lets the user pick one purchasable ticket product, adjust its quantity, confirm, and request
 * payment, then moves on to the next step with the returned payment index. Product, ticket-count
 * and payment-result LiveData observers drive the screen, while the chosen products and their
 * amounts live in the activity-scoped view model's selectedProducts list. drawOptions and
 * drawSelectedOptions each clear their container and rebuild every row, and they call each other
 * whenever a product is added or removed so the two lists stay complementary. calTotalPrice
 * re-sums the selected list after every quantity change. A progress dialog is shown before
 * requests, and handleRequestResult is where this fragment removes it.
 */
package com.lornera.lornera_android.parents.seoul_cleaning_ticket.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.model.SeoulGasaSellingProduct
import com.lornera.lornera_android.core.model.SeoulGasaTicketCountInfo
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.FragmentSelectSeoulCleaningTicketBinding
import com.lornera.lornera_android.databinding.ViewSeoulCleaningTicketOptionBinding
import com.lornera.lornera_android.databinding.ViewSeoulCleaningTicketSelectedOptionBinding
import com.lornera.lornera_android.parents.seoul_cleaning_ticket.viewmodel.BuySeoulCleaningTicketViewModel
import com.lornera.lornera_android.utils.CommonUtils
import com.lornera.lornera_android.utils.FragmentExtension
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder

class SelectSeoulCleaningTicketFragment :
    BaseFragment<FragmentSelectSeoulCleaningTicketBinding>(), View.OnClickListener {

    /**
     * Scoped to the activity, so selectedProducts and paymentIdx outlive this fragment while it is
     * replaced and come back when the user returns.
     */
    private val viewModel: BuySeoulCleaningTicketViewModel by activityViewModels()

    override fun inflateBinding() =
        FragmentSelectSeoulCleaningTicketBinding.inflate(layoutInflater)

    /**
     * Returns the root of the binding from inflateBinding instead of inflating with the given
     * inflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = bind.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // --------------------------------------------------------------------------------
        // 구매 가능한 옵션 목록 세팅
        viewModel.products.observe(viewLifecycleOwner, ::drawOptions)

        // --------------------------------------------------------------------------------
        // 현재 보유 티켓 수 세팅
        viewModel.ticketCountInfo.observe(viewLifecycleOwner, ::handleTicketCount)

        // --------------------------------------------------------------------------------
        // 구매 요청 결과 처리
        viewModel.requestPaymentResult.observe(viewLifecycleOwner, ::handleRequestResult)

        // --------------------------------------------------------------------------------
        // 뒤로 가기 버튼 (이전 Fragment 또는 액티비티 종료)
        bind.toolbar.setNavigationOnClickListener {
            FragmentExtension.previousOrFinish(parentFragmentManager, parentBaseActivity)
        }

        // --------------------------------------------------------------------------------
        // 각종 버튼 onClickListener
        bind.optionFlip.setOnClickListener(this)
        bind.expandedHeader.setOnClickListener(this)
        bind.nextButton.setOnClickListener(this)

        // --------------------------------------------------------------------------------
        // 이미 선택되어 있는 옵션 레이아웃 세팅
        drawSelectedOptions()

        // --------------------------------------------------------------------------------
        executeProgressDialog()
        // executeProgressDialog just above is also called before requestPayment.
        viewModel.getPageInfo()
    }

    /**
     * Rebuilds the list of products not yet selected, e.g. 3 products with 1 selected gives 2
     * rows, and only the first of these shows a divider; a null or empty array only clears the
     * list.
     */
    private fun drawOptions(products: Array<SeoulGasaSellingProduct>?) {
        bind.ticketOptionContainer.removeAllViews()

        if (products.isNullOrEmpty()) return

        // 모든 항목이 선택된 경우 표시할 옵션 없음
        if (viewModel.selectedProducts.size == products.size) return

        // 이미 선택한 항목 제외
        val productOptions = products.filter { product ->
            viewModel.selectedProducts.none { it.idx == product.idx }
        }

        // Each row binding is inflated without attaching, then added to the container at the end
        // of the loop.
        productOptions.forEachIndexed { index, product ->
            val product_bind =
                ViewSeoulCleaningTicketOptionBinding.inflate(
                    layoutInflater,
                    bind.ticketOptionContainer,
                    false
                )

            // A non-empty description is appended on a second line and styled separately from the
            // name at size 12 with the regular font.
            product_bind.productName.text =
                if (product.description.isNullOrEmpty().not()) {
                    TextStyleBuilder(requireContext())
                        .setText(product.productName + "\n" + product.description)
                        .setEmphasizedText(product.description!!)
                        .setTextColor("#868e96")
                        .setTypeFace(R.font.noto_sans_regular)
                        .setTextSize(12)
                        .text
                } else product.productName

            // Shows salePrice formatted by setKoreanWonMark with the won suffix.
            product_bind.productPrice.text =
                "${StringUtils.setKoreanWonMark(product.salePrice.toString())}원"

            // The original price row appears only when price differs from salePrice, e.g. 10000
            // against 8000; with equal prices it is hidden.
            if (product.price != product.salePrice) {
                product_bind.productOriginalPrice.visibility = View.VISIBLE
                product_bind.productOriginalPrice.text =
                    "${StringUtils.setKoreanWonMark(product.price.toString())}원"
            } else {
                product_bind.productOriginalPrice.visibility = View.GONE
            }

            product_bind.divider.visibility =
                if (index != productOptions.lastIndex) View.VISIBLE else View.GONE

            // The amount is raised to at least 1 before the single-selection check, so even a
            // refused tap normalises it; a successful tap also collapses the option panel and
            // redraws the list without the picked product.
            product_bind.root.setOnClickListener {
                if(product.amount < 1) {
                    product.amount = 1
                }
                // This check allows at most one selected product at a time.
                if (viewModel.selectedProducts.isNotEmpty()) {
                    toast("이미 선택된 옵션이 있어요.")
                    return@setOnClickListener
                }
                viewModel.selectedProducts.add(product)
                drawSelectedOptions()
                bind.optionExpand.visibility = View.GONE
                drawOptions(products)
            }

            bind.ticketOptionContainer.addView(product_bind.root)
        }
    }

    /**
     * Re-inflates one row per selected product and re-registers every listener on the new views;
     * plus, minus and delete call it again to refresh.
     */
    private fun drawSelectedOptions() {
        bind.selectedOptionContainer.removeAllViews()

        // 총 결제금액 표시
        calTotalPrice()

        viewModel.selectedProducts.forEachIndexed { index, product ->
            val product_bind = ViewSeoulCleaningTicketSelectedOptionBinding.inflate(
                layoutInflater,
                bind.selectedOptionContainer,
                false
            )
            // Rows after the first get an 8dp top gap.
            if (index != 0) {
                product_bind.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = CommonUtils.getDp(8).toInt()
                }
            }
            // Newlines in the name are shown as spaces.
            product_bind.name.text = product.productName.replace("\n", " ")
            product_bind.totalAmount.setText(product.amount.toString())

            // The Done key hides the keyboard and clears focus, which fires the focus listener
            // below.
            product_bind.totalAmount.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    product_bind.totalAmount.clearFocus()
                    true
                } else false
            }

            // On losing focus an empty field is filled with "1"; that setText goes through the
            // TextWatcher, which records amount 1 and refreshes the prices.
            product_bind.totalAmount.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (product_bind.totalAmount.text.isNullOrEmpty()) {
                        product_bind.totalAmount.setText("1")
                    }
                }
            }

            // When isQuantityControlAvailable is 0 the touch is consumed, so the field cannot be
            // edited, and a toast explains the one-per-order limit.
            product_bind.totalAmount.setOnTouchListener { _, _ ->
                if(product.isQuantityControlAvailable == 0) {
                    toast("${product.productName} 상품은 1회 1개만 구매 가능해요.")
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }

            // Parses the typed text and clamps it to at least 1, e.g. typing "0" gives value 1;
            // the text is replaced with "1" and the cursor moved to its end, and the re-entered
            // callback then sees matching text and only stores the amount.
            product_bind.totalAmount.addTextChangedListener(object :TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Text that toInt cannot parse, such as input too large for an Int, throws and
                    // is swallowed, leaving amount and prices as they were.
                    try {
                        if(!s.isNullOrEmpty()) {
                            val value = s.toString().toInt().coerceAtLeast(1)
                            val newValue = value.toString()
                            if (product_bind.totalAmount.text?.toString() != newValue) {
                                product_bind.totalAmount.setText(newValue)
                                product_bind.totalAmount.setSelection(newValue.length)
                            }
                            product.amount = value

                            product_bind.totalPrice.text = "${
                                StringUtils.setKoreanWonMark((product.amount * product.salePrice).toString())
                            }원"

                            calTotalPrice()
                        } else {
                            product.amount = 1
                            product_bind.totalPrice.text = "${
                                StringUtils.setKoreanWonMark((product.amount * product.salePrice).toString())
                            }원"

                            calTotalPrice()
                        }
                    } catch (e: Exception) {
                        // 숫자가 아닌 입력은 무시
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })

            // Initial row price is amount times salePrice, e.g. 3 × 5000 passes 15000 to
            // setKoreanWonMark.
            product_bind.totalPrice.text = "${
                StringUtils.setKoreanWonMark((product.amount * product.salePrice).toString())
            }원"

            // Only the value 1 enables focus and typing and uses the first stroke colour; any
            // other value makes the field non-focusable.
            if(product.isQuantityControlAvailable == 1) {
                product_bind.amountContainer.updateStrokeColor(Color.parseColor("#cd00ff"))
                product_bind.btnMinusDivider.setBackgroundColor(Color.parseColor("#cd00ff"))
                product_bind.btnPlusDivider.setBackgroundColor(Color.parseColor("#cd00ff"))

                product_bind.totalAmount.isFocusable = true
                product_bind.totalAmount.isFocusableInTouchMode = true
            } else {
                product_bind.amountContainer.updateStrokeColor(Color.parseColor("#868e96"))
                product_bind.btnMinusDivider.setBackgroundColor(Color.parseColor("#868e96"))
                product_bind.btnPlusDivider.setBackgroundColor(Color.parseColor("#868e96"))

                product_bind.totalAmount.isFocusable = false
                product_bind.totalAmount.isFocusableInTouchMode = false
            }

            // Amount is reset to 1 so a later reselection starts fresh; both lists are redrawn
            // from the current products value.
            product_bind.btnDelete.setOnClickListener {
                viewModel.selectedProducts.remove(product)
                product.amount = 1
                drawOptions(viewModel.products.value)
                drawSelectedOptions()
            }

            // Increments without an upper bound in this code, then redraws the whole selected list
            // rather than only this row.
            product_bind.btnPlus.setOnClickListener {
                if(product.isQuantityControlAvailable == 0) {
                    toast("${product.productName} 상품은 1회 1개만 구매 가능해요.")
                    return@setOnClickListener
                }

                product.amount += 1
                drawSelectedOptions()
            }
            product_bind.btnMinus.setOnClickListener {
                if(product.isQuantityControlAvailable == 0) {
                    toast("${product.productName} 상품은 1회 1개만 구매 가능해요.")
                    return@setOnClickListener
                }

                // Minus stops at 1, so amount never drops below 1 through the buttons.
                if (product.amount == 1) {
                    return@setOnClickListener
                }

                product.amount -= 1
                drawSelectedOptions()
            }

            bind.selectedOptionContainer.addView(product_bind.root)
        }
    }

    /**
     * Sums salePrice × amount over the selection, e.g. 5000 × 2 + 3000 × 1 = 13000; an empty
     * selection gives 0, and the formatted amount is emphasised inside the label.
     */
    internal fun calTotalPrice() {
        val totalAmountPrice = viewModel.selectedProducts.sumOf { it.salePrice * it.amount }
        val totalAmountPriceWon = (StringUtils.setKoreanWonMark(
            totalAmountPrice.toString()
        ) + "원").toString()

        bind.totalAmount.text = TextStyleBuilder(requireContext())
            .setText("총 금액   $totalAmountPriceWon")
            .setEmphasizedText(totalAmountPriceWon)
            .setTextSize(16)
            .setTextColor("#3c3c3c")
            .setTypeFace(R.font.noto_sans_bold)
            .text
    }

    /**
     * A null info shows 0 for both counts.
     */
    private fun handleTicketCount(info: SeoulGasaTicketCountInfo?) {
        val seoulTicketCount = info?.seoulGasaCouponCount ?: 0
        val anvilTicketCount = info?.anvillCouponCount ?: 0

        bind.alreadyExistsSeoulTicketCount.text =
            TextStyleBuilder(requireContext())
                .setText("현재 ${seoulTicketCount}장 보유")
                .setTextColor("#cd00ff")
                .setEmphasizedText(seoulTicketCount.toString())
                .text
        bind.alreadyExistsAnvilTicketCount.text =
            TextStyleBuilder(requireContext())
                .setText("현재 ${anvilTicketCount}장 보유")
                .setTextColor("#cd00ff")
                .setEmphasizedText(anvilTicketCount.toString())
                .text
    }

    /**
     * A null paymentIdx is treated as a failed request and shows a notice dialog; otherwise the
     * index is stored in the shared view model before the fragment is replaced.
     */
    private fun handleRequestResult(paymentIdx: Int?) {
        removeProgressDialog()

        if (paymentIdx == null) {
            showNoticeDialog("일시적인 오류가 발생했어요. 잠시 후 다시 시도해 주세요.")
            return
        }

        viewModel.paymentIdx = paymentIdx
        with(FragmentExtension) { parentFragmentManager.changeFragment(
            this@SelectSeoulCleaningTicketFragment,
            SendRequestPaymentKakaoTalkFragment.newInstance(),
            false,
            FragmentExtension.DEFAULT_ANIMATION,
            null
        ) }
    }

    /**
     * Dispatches on the clicked view's id; unmatched ids are ignored.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            bind.nextButton.id -> {
                // The Next button needs at least one selected product before it opens the dialog.
                if (viewModel.selectedProducts.isEmpty()) {
                    toast("옵션을 선택해 주세요.")
                    return
                }

                // Builds one "name - N개" line per selected product for the confirmation text.
                val selectedProducts = viewModel.selectedProducts
                    .joinToString("\n") {
                        "${it.productName} - ${it.amount}개"
                    }

                val text = TextStyleBuilder(requireContext())
                    .setText("${selectedProducts}\n\n를 구매할까요?")
                    .setEmphasizedText(selectedProducts)
                    .setTypeFace(R.font.noto_sans_bold)
                    .text

                // Only a callback value of 0 shows progress and requests payment; other values do
                // nothing.
                CheckActionDialogFragment.newInstance(text) {
                    if (it == 0) {
                        executeProgressDialog()
                        // Only the first selected product is sent, which matches the
                        // single-selection rule enforced when options are tapped.
                        viewModel.requestPayment(viewModel.selectedProducts.first())
                    }
                }.show(parentFragmentManager, null)
            }

            bind.optionFlip.id -> {
                // 모든 상품을 선택한 경우 선택 불가능
                val products = viewModel.products.value
                // The panel opens when products is still null; it is refused only when every
                // product is already selected.
                if (products != null && viewModel.selectedProducts.size == products.size) {
                    toast("선택 가능한 옵션이 없어요.")
                    return
                }

                bind.optionExpand.visibility = View.VISIBLE
            }

            bind.expandedHeader.id -> {
                // Tapping the expanded header collapses the option panel again.
                bind.optionExpand.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * onStart runs each time the fragment becomes visible again, so ticket info is refetched
     * whenever callFinish holds any value.
     */
    override fun onStart() {
        super.onStart()

        // 작업 완료되어서 다시 들어온 경우 현재 티켓 정보 새로고침
        if (viewModel.callFinish.value != null) viewModel.fetchTicketInfo()
    }
}
