/*
 * Wraps an inflated payment screen layout and exposes each of its views as a typed, non-null
 * field, so screen code can reach views without its own lookups. Control enters through either
 * inflate overload or through bind: inflate creates the view tree from
 * R.layout.activity_parents_contract_payment and hands its root to bind. bind looks up every
 * required child by its resource ID in a fixed order and stops at the first one it cannot find. If
 * all are present it builds one instance through the private constructor. If any is absent it
 * throws a NullPointerException naming that ID. The instance keeps no state beyond the final view
 * references, and getRoot returns the root ConstraintLayout for use as the screen's content view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Holds every view reference for one inflated copy of the layout. All fields are final and set
 * once in the constructor, so a binding never changes which views it points to. To get views from
 * a fresh inflation, create a new binding through inflate or bind rather than updating an old one.
 * Because the class is final and its constructor is private, bind is the only way an instance
 * comes to exist.
 */
public final class ActivityParentsContractPaymentBinding implements ViewBinding {
    /**
     * Root of the inflated tree, stored as a ConstraintLayout because bind casts the view it was
     * given to that type. It is private and reached only through getRoot, unlike the child views,
     * which are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.cancel_button and typed as the library's ShadowLayout. Because it is public
     * and final, callers attach listeners or change its state directly on this reference. The
     * reference is guaranteed non-null only because bind refuses to build a binding without it.
     */
    @NonNull
    public final ShadowLayout cancelButton;

    /**
     * This and the next three cash receipt text fields come from the cash_receipt_help,
     * cash_receipt_name, cash_receipt_number and cash_receipt_title IDs. All four are
     * VectorDrawableTextView, so any text or drawable set on them goes through that class's API,
     * which is not shown here.
     */
    @NonNull
    public final VectorDrawableTextView cashReceiptHelp;

    @NonNull
    public final VectorDrawableTextView cashReceiptName;

    @NonNull
    public final VectorDrawableTextView cashReceiptNumber;

    @NonNull
    public final VectorDrawableTextView cashReceiptTitle;

    /**
     * Found under R.id.charge_button. Its label is a separate view, chargeButtonText, so changing
     * the visible text means writing to that field and not to this container.
     */
    @NonNull
    public final ShadowLayout chargeButton;

    @NonNull
    public final VectorDrawableTextView chargeButtonText;

    /**
     * ConstraintLayout found under R.id.charge_container. It is one of several nested
     * ConstraintLayouts held here, and hiding or showing it affects whatever children the layout
     * places inside it.
     */
    @NonNull
    public final ConstraintLayout chargeContainer;

    @NonNull
    public final VectorDrawableTextView chargeSubtitle;

    @NonNull
    public final VectorDrawableTextView chargeTitle;

    /**
     * A ConstraintLayout Barrier, found under R.id.charge_title_barrier. A Barrier draws nothing
     * and only positions constraints at the outer edge of the views it references. Holding it here
     * mainly lets code change its referenced IDs or direction at runtime. Changing its visibility
     * does not hide the views it references.
     */
    @NonNull
    public final Barrier chargeTitleBarrier;

    /**
     * A LinearLayoutCompat found under R.id.contract_payment_root_container. It is a child found
     * beneath the root, not the root itself: getRoot returns the ConstraintLayout in rootView, and
     * this field is a separate view inside it.
     */
    @NonNull
    public final LinearLayoutCompat contractPaymentRootContainer;

    @NonNull
    public final ConstraintLayout couponDiscountContainer;

    /**
     * Typed as a plain View, unlike most fields here. Only View methods are available on it
     * without a cast, and bind accepts any view type under R.id.coupon_divider.
     */
    @NonNull
    public final View couponDivider;

    @NonNull
    public final ConstraintLayout currentChargeInfo;

    /**
     * The deposit account, amount and deadline fields that follow are text views, each paired with
     * a matching title view. The code keeps value and title as separate references, so updating a
     * value never changes its title.
     */
    @NonNull
    public final VectorDrawableTextView depositAccount;

    @NonNull
    public final VectorDrawableTextView depositAccountCopyDescription;

    @NonNull
    public final VectorDrawableTextView depositAccountTitle;

    @NonNull
    public final VectorDrawableTextView depositAmount;

    @NonNull
    public final VectorDrawableTextView depositAmountTitle;

    @NonNull
    public final VectorDrawableTextView depositDeadLine;

    @NonNull
    public final VectorDrawableTextView depositDeadLineTitle;

    @NonNull
    public final ConstraintLayout depositDescriptionContainer;

    /**
     * WrapCompatImageView found under R.id.deposit_image. Its behaviour beyond being a View
     * subclass is defined outside this code.
     */
    @NonNull
    public final WrapCompatImageView depositImage;

    /**
     * ShadowLayout found under R.id.deposit_info_container. It is a separate view from
     * depositDescriptionContainer, a ConstraintLayout, even though both names point at deposit
     * content.
     */
    @NonNull
    public final ShadowLayout depositInfoContainer;

    /**
     * Found under R.id.lornera_money_bubble. Its declaration, its constructor parameter and its
     * argument in bind all sit between depositInfoContainer and existsCouponCount. Keep that
     * position in all three places when editing, because the constructor matches arguments by
     * position. Several neighbouring parameters share the ShadowLayout or VectorDrawableTextView
     * type, so a shifted argument could still compile while wiring the wrong view.
     */
    @NonNull
    public final ShadowLayout lorneraMoneyBubble;

    @NonNull
    public final VectorDrawableTextView existsCouponCount;

    @NonNull
    public final ConstraintLayout finalMoneyContainer;

    @NonNull
    public final VectorDrawableTextView firstItemAmount;

    /**
     * Barrier found under R.id.first_item_barrier. Like chargeTitleBarrier, it only affects
     * constraint placement and is never drawn.
     */
    @NonNull
    public final Barrier firstItemBarrier;

    /**
     * A ConstraintLayout Group found under R.id.first_item_group. Setting visibility or elevation
     * on a Group applies that value to every view it references. The first item's rows can
     * therefore be shown or hidden in one call instead of one call per view.
     */
    @NonNull
    public final Group firstItemGroup;

    @NonNull
    public final VectorDrawableTextView firstItemTitle;

    @NonNull
    public final ConstraintLayout foreignerDiscountContainer;

    @NonNull
    public final VectorDrawableTextView foreignerDiscountText;

    @NonNull
    public final VectorDrawableTextView moneyDescription;

    /**
     * Barrier found under R.id.money_description_barrier. It sits next to moneyDescription,
     * moneyDescriptionFold and moneyDescriptionTitle, whose changing sizes can move the barrier's
     * edge.
     */
    @NonNull
    public final Barrier moneyDescriptionBarrier;

    @NonNull
    public final VectorDrawableTextView moneyDescriptionFold;

    @NonNull
    public final VectorDrawableTextView moneyDescriptionTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentAmountFeeItemText;

    /**
     * This field drops a character from its ID. bind looks it up under
     * R.id.parents_contract_payment__appbar, with two underscores. Searching the layout for the
     * field name spelled with one underscore will not find this view.
     */
    @NonNull
    public final AppBarLayout parentsContractPaymentAppbar;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentCancelFeeAgreementText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentCardChangeButton;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentCashReceiptChangeButton;

    @NonNull
    public final LinearLayoutCompat parentsContractPaymentCashReceiptContainer;

    @NonNull
    public final ConstraintLayout parentsContractPaymentCouponContainer;

    @NonNull
    public final ShadowLayout parentsContractPaymentCouponDivider;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentCouponTitle;

    @NonNull
    public final ConstraintLayout parentsContractPaymentCouponTitleContainer;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentCreditTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentCreditUsage;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryContractSavingDiscountItem;

    /**
     * A CircleImageView, the only field of that type here. It comes from
     * R.id.parents_contract_payment_history_contract_storage_fee_help_button, and its drawing
     * behaviour is defined outside this code.
     */
    @NonNull
    public final CircleImageView parentsContractPaymentHistoryContractStorageFeeHelpButton;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryContractStorageFeeItemText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryContractStorageFeeText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryCouponDiscountItem;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryCouponDiscountTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryCreditDiscountItem;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentHistoryDiscountDetailText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentMoneyButton;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentMoneyHasPoint;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentMoneyHelp;

    /**
     * WrapEditTextView found under R.id.parents_contract_payment_money_input. It is one of three
     * such input fields, along with the normal credit and voucher credit inputs. Each keeps its
     * own text, so reading one never reflects what was typed into another.
     */
    @NonNull
    public final WrapEditTextView parentsContractPaymentMoneyInput;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentMoneyItem;

    @NonNull
    public final ShadowLayout parentsContractPaymentMoneyRefresh;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentMoneyTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentMoneyUsage;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentNormalCreditButton;

    /**
     * Second of the three WrapEditTextView inputs, found under
     * R.id.parents_contract_payment_normal_credit_input. The text views around it, title, button
     * and has point, are separate fields.
     */
    @NonNull
    public final WrapEditTextView parentsContractPaymentNormalCreditInput;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentNormalCreditTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentNormalHasPoint;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentOverWorkPenaltyAgreementText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentPayAgreementText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentPayButton;

    @NonNull
    public final LinearLayoutCompat parentsContractPaymentSaveCreditContainer;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentSaveCreditDetailText;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentSaveCreditItem;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentSaveCreditTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentSelectedCard;

    /**
     * Typed as androidx.appcompat.widget.Toolbar, as imported, not the platform
     * android.widget.Toolbar. Any call that expects the platform class needs that difference taken
     * into account.
     */
    @NonNull
    public final Toolbar parentsContractPaymentToolbar;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentUseVoucher;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentVoucherCreditButton;

    @NonNull
    public final ConstraintLayout parentsContractPaymentVoucherCreditContainer;

    /**
     * Third WrapEditTextView input, found under
     * R.id.parents_contract_payment_voucher_credit_input. It sits inside the view tree that also
     * holds parentsContractPaymentVoucherCreditContainer.
     */
    @NonNull
    public final WrapEditTextView parentsContractPaymentVoucherCreditInput;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentVoucherCreditTitle;

    @NonNull
    public final VectorDrawableTextView parentsContractPaymentVoucherHasPoint;

    @NonNull
    public final ShadowLayout registerButton;

    @NonNull
    public final VectorDrawableTextView secondItemAmount;

    /**
     * Barrier found under R.id.second_item_barrier. It mirrors firstItemBarrier for the second
     * item row.
     */
    @NonNull
    public final Barrier secondItemBarrier;

    /**
     * Group found under R.id.second_item_group. Like firstItemGroup, one visibility change here
     * reaches every view the Group references, so the second item row can be toggled separately
     * from the first.
     */
    @NonNull
    public final Group secondItemGroup;

    @NonNull
    public final VectorDrawableTextView secondItemTitle;

    @NonNull
    public final VectorDrawableTextView selectedCoupon;

    @NonNull
    public final ShadowLayout selectedCouponContainer;

    /**
     * WrapCompatImageView found under R.id.selected_coupon_right_chevron. It is the last field,
     * and bind looks it up last, so a missing view here is reported only after every other ID has
     * been found.
     */
    @NonNull
    public final WrapCompatImageView selectedCouponRightChevron;

    private ActivityParentsContractPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout cancelButton, @NonNull VectorDrawableTextView cashReceiptHelp,
            @NonNull VectorDrawableTextView cashReceiptName,
            @NonNull VectorDrawableTextView cashReceiptNumber,
            @NonNull VectorDrawableTextView cashReceiptTitle,
            @NonNull ShadowLayout chargeButton, @NonNull VectorDrawableTextView chargeButtonText,
            @NonNull ConstraintLayout chargeContainer,
            @NonNull VectorDrawableTextView chargeSubtitle,
            @NonNull VectorDrawableTextView chargeTitle, @NonNull Barrier chargeTitleBarrier,
            @NonNull LinearLayoutCompat contractPaymentRootContainer,
            @NonNull ConstraintLayout couponDiscountContainer, @NonNull View couponDivider,
            @NonNull ConstraintLayout currentChargeInfo,
            @NonNull VectorDrawableTextView depositAccount,
            @NonNull VectorDrawableTextView depositAccountCopyDescription,
            @NonNull VectorDrawableTextView depositAccountTitle,
            @NonNull VectorDrawableTextView depositAmount,
            @NonNull VectorDrawableTextView depositAmountTitle,
            @NonNull VectorDrawableTextView depositDeadLine,
            @NonNull VectorDrawableTextView depositDeadLineTitle,
            @NonNull ConstraintLayout depositDescriptionContainer,
            @NonNull WrapCompatImageView depositImage,
            @NonNull ShadowLayout depositInfoContainer,
            @NonNull ShadowLayout lorneraMoneyBubble,
            @NonNull VectorDrawableTextView existsCouponCount,
            @NonNull ConstraintLayout finalMoneyContainer,
            @NonNull VectorDrawableTextView firstItemAmount,
            @NonNull Barrier firstItemBarrier, @NonNull Group firstItemGroup,
            @NonNull VectorDrawableTextView firstItemTitle,
            @NonNull ConstraintLayout foreignerDiscountContainer,
            @NonNull VectorDrawableTextView foreignerDiscountText,
            @NonNull VectorDrawableTextView moneyDescription,
            @NonNull Barrier moneyDescriptionBarrier,
            @NonNull VectorDrawableTextView moneyDescriptionFold,
            @NonNull VectorDrawableTextView moneyDescriptionTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentAmountFeeItemText,
            @NonNull AppBarLayout parentsContractPaymentAppbar,
            @NonNull VectorDrawableTextView parentsContractPaymentCancelFeeAgreementText,
            @NonNull VectorDrawableTextView parentsContractPaymentCardChangeButton,
            @NonNull VectorDrawableTextView parentsContractPaymentCashReceiptChangeButton,
            @NonNull LinearLayoutCompat parentsContractPaymentCashReceiptContainer,
            @NonNull ConstraintLayout parentsContractPaymentCouponContainer,
            @NonNull ShadowLayout parentsContractPaymentCouponDivider,
            @NonNull VectorDrawableTextView parentsContractPaymentCouponTitle,
            @NonNull ConstraintLayout parentsContractPaymentCouponTitleContainer,
            @NonNull VectorDrawableTextView parentsContractPaymentCreditTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentCreditUsage,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryContractSavingDiscountItem,
            @NonNull CircleImageView parentsContractPaymentHistoryContractStorageFeeHelpButton,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryContractStorageFeeItemText,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryContractStorageFeeText,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryCouponDiscountItem,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryCouponDiscountTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryCreditDiscountItem,
            @NonNull VectorDrawableTextView parentsContractPaymentHistoryDiscountDetailText,
            @NonNull VectorDrawableTextView parentsContractPaymentMoneyButton,
            @NonNull VectorDrawableTextView parentsContractPaymentMoneyHasPoint,
            @NonNull VectorDrawableTextView parentsContractPaymentMoneyHelp,
            @NonNull WrapEditTextView parentsContractPaymentMoneyInput,
            @NonNull VectorDrawableTextView parentsContractPaymentMoneyItem,
            @NonNull ShadowLayout parentsContractPaymentMoneyRefresh,
            @NonNull VectorDrawableTextView parentsContractPaymentMoneyTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentMoneyUsage,
            @NonNull VectorDrawableTextView parentsContractPaymentNormalCreditButton,
            @NonNull WrapEditTextView parentsContractPaymentNormalCreditInput,
            @NonNull VectorDrawableTextView parentsContractPaymentNormalCreditTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentNormalHasPoint,
            @NonNull VectorDrawableTextView parentsContractPaymentOverWorkPenaltyAgreementText,
            @NonNull VectorDrawableTextView parentsContractPaymentPayAgreementText,
            @NonNull VectorDrawableTextView parentsContractPaymentPayButton,
            @NonNull LinearLayoutCompat parentsContractPaymentSaveCreditContainer,
            @NonNull VectorDrawableTextView parentsContractPaymentSaveCreditDetailText,
            @NonNull VectorDrawableTextView parentsContractPaymentSaveCreditItem,
            @NonNull VectorDrawableTextView parentsContractPaymentSaveCreditTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentSelectedCard,
            @NonNull Toolbar parentsContractPaymentToolbar,
            @NonNull VectorDrawableTextView parentsContractPaymentUseVoucher,
            @NonNull VectorDrawableTextView parentsContractPaymentVoucherCreditButton,
            @NonNull ConstraintLayout parentsContractPaymentVoucherCreditContainer,
            @NonNull WrapEditTextView parentsContractPaymentVoucherCreditInput,
            @NonNull VectorDrawableTextView parentsContractPaymentVoucherCreditTitle,
            @NonNull VectorDrawableTextView parentsContractPaymentVoucherHasPoint,
            @NonNull ShadowLayout registerButton,
            @NonNull VectorDrawableTextView secondItemAmount,
            @NonNull Barrier secondItemBarrier, @NonNull Group secondItemGroup,
            @NonNull VectorDrawableTextView secondItemTitle,
            @NonNull VectorDrawableTextView selectedCoupon,
            @NonNull ShadowLayout selectedCouponContainer,
            @NonNull WrapCompatImageView selectedCouponRightChevron) {
        // Stores the root first. After this point the constructor has no branches or calls, so
        // building a binding cannot fail once bind reaches it.
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cashReceiptHelp = cashReceiptHelp;
        this.cashReceiptName = cashReceiptName;
        this.cashReceiptNumber = cashReceiptNumber;
        this.cashReceiptTitle = cashReceiptTitle;
        this.chargeButton = chargeButton;
        this.chargeButtonText = chargeButtonText;
        this.chargeContainer = chargeContainer;
        this.chargeSubtitle = chargeSubtitle;
        this.chargeTitle = chargeTitle;
        this.chargeTitleBarrier = chargeTitleBarrier;
        this.contractPaymentRootContainer = contractPaymentRootContainer;
        this.couponDiscountContainer = couponDiscountContainer;
        this.couponDivider = couponDivider;
        this.currentChargeInfo = currentChargeInfo;
        this.depositAccount = depositAccount;
        this.depositAccountCopyDescription = depositAccountCopyDescription;
        this.depositAccountTitle = depositAccountTitle;
        this.depositAmount = depositAmount;
        this.depositAmountTitle = depositAmountTitle;
        this.depositDeadLine = depositDeadLine;
        this.depositDeadLineTitle = depositDeadLineTitle;
        this.depositDescriptionContainer = depositDescriptionContainer;
        this.depositImage = depositImage;
        this.depositInfoContainer = depositInfoContainer;
        // Assigned in its declaration position, between depositInfoContainer and
        // existsCouponCount, matching its slot in the parameter list.
        this.lorneraMoneyBubble = lorneraMoneyBubble;
        this.existsCouponCount = existsCouponCount;
        this.finalMoneyContainer = finalMoneyContainer;
        this.firstItemAmount = firstItemAmount;
        this.firstItemBarrier = firstItemBarrier;
        this.firstItemGroup = firstItemGroup;
        this.firstItemTitle = firstItemTitle;
        this.foreignerDiscountContainer = foreignerDiscountContainer;
        this.foreignerDiscountText = foreignerDiscountText;
        this.moneyDescription = moneyDescription;
        this.moneyDescriptionBarrier = moneyDescriptionBarrier;
        this.moneyDescriptionFold = moneyDescriptionFold;
        this.moneyDescriptionTitle = moneyDescriptionTitle;
        this.parentsContractPaymentAmountFeeItemText = parentsContractPaymentAmountFeeItemText;
        this.parentsContractPaymentAppbar = parentsContractPaymentAppbar;
        this.parentsContractPaymentCancelFeeAgreementText = parentsContractPaymentCancelFeeAgreementText;
        this.parentsContractPaymentCardChangeButton = parentsContractPaymentCardChangeButton;
        this.parentsContractPaymentCashReceiptChangeButton = parentsContractPaymentCashReceiptChangeButton;
        this.parentsContractPaymentCashReceiptContainer = parentsContractPaymentCashReceiptContainer;
        this.parentsContractPaymentCouponContainer = parentsContractPaymentCouponContainer;
        this.parentsContractPaymentCouponDivider = parentsContractPaymentCouponDivider;
        this.parentsContractPaymentCouponTitle = parentsContractPaymentCouponTitle;
        this.parentsContractPaymentCouponTitleContainer = parentsContractPaymentCouponTitleContainer;
        this.parentsContractPaymentCreditTitle = parentsContractPaymentCreditTitle;
        this.parentsContractPaymentCreditUsage = parentsContractPaymentCreditUsage;
        this.parentsContractPaymentHistoryContractSavingDiscountItem = parentsContractPaymentHistoryContractSavingDiscountItem;
        this.parentsContractPaymentHistoryContractStorageFeeHelpButton = parentsContractPaymentHistoryContractStorageFeeHelpButton;
        this.parentsContractPaymentHistoryContractStorageFeeItemText = parentsContractPaymentHistoryContractStorageFeeItemText;
        this.parentsContractPaymentHistoryContractStorageFeeText = parentsContractPaymentHistoryContractStorageFeeText;
        this.parentsContractPaymentHistoryCouponDiscountItem = parentsContractPaymentHistoryCouponDiscountItem;
        this.parentsContractPaymentHistoryCouponDiscountTitle = parentsContractPaymentHistoryCouponDiscountTitle;
        this.parentsContractPaymentHistoryCreditDiscountItem = parentsContractPaymentHistoryCreditDiscountItem;
        this.parentsContractPaymentHistoryDiscountDetailText = parentsContractPaymentHistoryDiscountDetailText;
        this.parentsContractPaymentMoneyButton = parentsContractPaymentMoneyButton;
        this.parentsContractPaymentMoneyHasPoint = parentsContractPaymentMoneyHasPoint;
        this.parentsContractPaymentMoneyHelp = parentsContractPaymentMoneyHelp;
        this.parentsContractPaymentMoneyInput = parentsContractPaymentMoneyInput;
        this.parentsContractPaymentMoneyItem = parentsContractPaymentMoneyItem;
        this.parentsContractPaymentMoneyRefresh = parentsContractPaymentMoneyRefresh;
        this.parentsContractPaymentMoneyTitle = parentsContractPaymentMoneyTitle;
        this.parentsContractPaymentMoneyUsage = parentsContractPaymentMoneyUsage;
        this.parentsContractPaymentNormalCreditButton = parentsContractPaymentNormalCreditButton;
        this.parentsContractPaymentNormalCreditInput = parentsContractPaymentNormalCreditInput;
        this.parentsContractPaymentNormalCreditTitle = parentsContractPaymentNormalCreditTitle;
        this.parentsContractPaymentNormalHasPoint = parentsContractPaymentNormalHasPoint;
        this.parentsContractPaymentOverWorkPenaltyAgreementText = parentsContractPaymentOverWorkPenaltyAgreementText;
        this.parentsContractPaymentPayAgreementText = parentsContractPaymentPayAgreementText;
        this.parentsContractPaymentPayButton = parentsContractPaymentPayButton;
        this.parentsContractPaymentSaveCreditContainer = parentsContractPaymentSaveCreditContainer;
        this.parentsContractPaymentSaveCreditDetailText = parentsContractPaymentSaveCreditDetailText;
        this.parentsContractPaymentSaveCreditItem = parentsContractPaymentSaveCreditItem;
        this.parentsContractPaymentSaveCreditTitle = parentsContractPaymentSaveCreditTitle;
        this.parentsContractPaymentSelectedCard = parentsContractPaymentSelectedCard;
        this.parentsContractPaymentToolbar = parentsContractPaymentToolbar;
        this.parentsContractPaymentUseVoucher = parentsContractPaymentUseVoucher;
        this.parentsContractPaymentVoucherCreditButton = parentsContractPaymentVoucherCreditButton;
        this.parentsContractPaymentVoucherCreditContainer = parentsContractPaymentVoucherCreditContainer;
        this.parentsContractPaymentVoucherCreditInput = parentsContractPaymentVoucherCreditInput;
        this.parentsContractPaymentVoucherCreditTitle = parentsContractPaymentVoucherCreditTitle;
        this.parentsContractPaymentVoucherHasPoint = parentsContractPaymentVoucherHasPoint;
        this.registerButton = registerButton;
        this.secondItemAmount = secondItemAmount;
        this.secondItemBarrier = secondItemBarrier;
        this.secondItemGroup = secondItemGroup;
        this.secondItemTitle = secondItemTitle;
        this.selectedCoupon = selectedCoupon;
        this.selectedCouponContainer = selectedCouponContainer;
        // Final assignment. After the constructor returns, every public field refers to a view
        // found in the tree whose root is rootView.
        this.selectedCouponRightChevron = selectedCouponRightChevron;
    }

    /**
     * Implements ViewBinding.getRoot. The return type is narrowed from View to ConstraintLayout,
     * so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that was passed to bind, not a copy. Adding it to a
        // hierarchy or removing it affects that one view tree.
        return rootView;
    }

    /**
     * Convenience overload for when no parent is known, such as inflating the whole screen before
     * handing it to setContentView.
     */
    @NonNull
    public static ActivityParentsContractPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false. The three-argument overload then neither
        // touches a parent nor has one to build layout parameters from.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. When attachToParent is true, parent must not
     * be null, because parent.addView is called on it directly. For example, calling
     * inflate(inflater, null, true) fails with a NullPointerException at that call. When
     * attachToParent is false, parent may be null.
     */
    @NonNull
    public static ActivityParentsContractPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when the caller asked to attach. Passing a
        // non-null parent still lets LayoutInflater build the root's layout parameters from that
        // parent type. Attaching happens in the next step instead, so root is always the layout's
        // own top view and never the parent. That keeps what gets passed to bind the same in both
        // cases.
        View root = inflater.inflate(R.layout.activity_parents_contract_payment, parent, false);
        // Attaches only on request, after inflation, so the parent gains the inflated root as its
        // last child and the layout parameters from the previous step apply.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. A failed lookup therefore throws with the root already
        // added to the parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Builds a binding from a view tree that already exists, for example one inflated elsewhere.
     * Each required ID is looked up in the listed order, and the first miss ends the method with a
     * NullPointerException. Otherwise the method returns a binding whose fields are all non-null.
     * rootView must be a ConstraintLayout for the final cast to succeed, and it must be a
     * ViewGroup for any child lookup to find anything.
     */
    @NonNull
    public static ActivityParentsContractPaymentBinding bind(@NonNull View rootView) {
        // Records the ID being looked up at each step. After a break out of the labeled block it
        // still holds the ID that failed, which the error message reports.
        int id;
        // A labeled block used as a single exit for all failures. Each null check breaks here,
        // skips the constructor call and falls through to the exception code below the block. The
        // label and the later String variable are both called missingId, which Java allows because
        // labels and local variables are in separate namespaces.
        missingId: {
            // First lookup. If rootView is not a ViewGroup, findChildViewById returns null for
            // every ID. The method then stops here and reports R.id.cancel_button, even if the
            // real problem is the wrong kind of root.
            id = R.id.cancel_button;
            // findChildViewById searches each direct child of rootView in order and returns the
            // first match found beneath it. The root itself is never matched. If two views share
            // an ID, the first child branch in index order wins. The generic return type causes an
            // implicit cast on assignment, so a view of a different class under this ID throws
            // ClassCastException here instead of the missing-view exception.
            ShadowLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
            // Every required view gets this check. Nothing is optional, so a layout variant that
            // leaves out even one of these IDs cannot be bound at all.
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cash_receipt_help;
            VectorDrawableTextView cashReceiptHelp = ViewBindings.findChildViewById(rootView, id);
            if (cashReceiptHelp == null) {
                break missingId;
            }

            id = R.id.cash_receipt_name;
            VectorDrawableTextView cashReceiptName = ViewBindings.findChildViewById(rootView, id);
            if (cashReceiptName == null) {
                break missingId;
            }

            id = R.id.cash_receipt_number;
            VectorDrawableTextView cashReceiptNumber = ViewBindings.findChildViewById(rootView, id);
            if (cashReceiptNumber == null) {
                break missingId;
            }

            id = R.id.cash_receipt_title;
            VectorDrawableTextView cashReceiptTitle = ViewBindings.findChildViewById(rootView, id);
            if (cashReceiptTitle == null) {
                break missingId;
            }

            id = R.id.charge_button;
            ShadowLayout chargeButton = ViewBindings.findChildViewById(rootView, id);
            if (chargeButton == null) {
                break missingId;
            }

            id = R.id.charge_button_text;
            VectorDrawableTextView chargeButtonText = ViewBindings.findChildViewById(rootView, id);
            if (chargeButtonText == null) {
                break missingId;
            }

            id = R.id.charge_container;
            ConstraintLayout chargeContainer = ViewBindings.findChildViewById(rootView, id);
            if (chargeContainer == null) {
                break missingId;
            }

            id = R.id.charge_subtitle;
            VectorDrawableTextView chargeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (chargeSubtitle == null) {
                break missingId;
            }

            id = R.id.charge_title;
            VectorDrawableTextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
            if (chargeTitle == null) {
                break missingId;
            }

            id = R.id.charge_title_barrier;
            // Barriers are real, non-drawing View subclasses in the hierarchy, so they are found
            // by ID in the same way as visible widgets.
            Barrier chargeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
            if (chargeTitleBarrier == null) {
                break missingId;
            }

            id = R.id.contract_payment_root_container;
            LinearLayoutCompat contractPaymentRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (contractPaymentRootContainer == null) {
                break missingId;
            }

            id = R.id.coupon_discount_container;
            ConstraintLayout couponDiscountContainer = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscountContainer == null) {
                break missingId;
            }

            id = R.id.coupon_divider;
            // Because the target type is View, any view class under R.id.coupon_divider passes
            // this step. Only a missing view fails it.
            View couponDivider = ViewBindings.findChildViewById(rootView, id);
            if (couponDivider == null) {
                break missingId;
            }

            id = R.id.current_charge_info;
            ConstraintLayout currentChargeInfo = ViewBindings.findChildViewById(rootView, id);
            if (currentChargeInfo == null) {
                break missingId;
            }

            id = R.id.deposit_account;
            VectorDrawableTextView depositAccount = ViewBindings.findChildViewById(rootView, id);
            if (depositAccount == null) {
                break missingId;
            }

            id = R.id.deposit_account_copy_description;
            VectorDrawableTextView depositAccountCopyDescription = ViewBindings.findChildViewById(rootView, id);
            if (depositAccountCopyDescription == null) {
                break missingId;
            }

            id = R.id.deposit_account_title;
            VectorDrawableTextView depositAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (depositAccountTitle == null) {
                break missingId;
            }

            id = R.id.deposit_amount;
            VectorDrawableTextView depositAmount = ViewBindings.findChildViewById(rootView, id);
            if (depositAmount == null) {
                break missingId;
            }

            id = R.id.deposit_amount_title;
            VectorDrawableTextView depositAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (depositAmountTitle == null) {
                break missingId;
            }

            id = R.id.deposit_dead_line;
            VectorDrawableTextView depositDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (depositDeadLine == null) {
                break missingId;
            }

            id = R.id.deposit_dead_line_title;
            VectorDrawableTextView depositDeadLineTitle = ViewBindings.findChildViewById(rootView, id);
            if (depositDeadLineTitle == null) {
                break missingId;
            }

            id = R.id.deposit_description_container;
            ConstraintLayout depositDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (depositDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.deposit_image;
            WrapCompatImageView depositImage = ViewBindings.findChildViewById(rootView, id);
            if (depositImage == null) {
                break missingId;
            }

            id = R.id.deposit_info_container;
            ShadowLayout depositInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (depositInfoContainer == null) {
                break missingId;
            }

            id = R.id.lornera_money_bubble;
            // Looked up in its declaration position, before exists_coupon_count, so the error
            // order follows the field order and not alphabetical order.
            ShadowLayout lorneraMoneyBubble = ViewBindings.findChildViewById(rootView, id);
            if (lorneraMoneyBubble == null) {
                break missingId;
            }

            id = R.id.exists_coupon_count;
            VectorDrawableTextView existsCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (existsCouponCount == null) {
                break missingId;
            }

            id = R.id.final_money_container;
            ConstraintLayout finalMoneyContainer = ViewBindings.findChildViewById(rootView, id);
            if (finalMoneyContainer == null) {
                break missingId;
            }

            id = R.id.first_item_amount;
            VectorDrawableTextView firstItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (firstItemAmount == null) {
                break missingId;
            }

            id = R.id.first_item_barrier;
            Barrier firstItemBarrier = ViewBindings.findChildViewById(rootView, id);
            if (firstItemBarrier == null) {
                break missingId;
            }

            id = R.id.first_item_group;
            // A Group is also a View in the hierarchy, so a layout that declares the referenced
            // views but not the Group itself still fails here.
            Group firstItemGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstItemGroup == null) {
                break missingId;
            }

            id = R.id.first_item_title;
            VectorDrawableTextView firstItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstItemTitle == null) {
                break missingId;
            }

            id = R.id.foreigner_discount_container;
            ConstraintLayout foreignerDiscountContainer = ViewBindings.findChildViewById(rootView, id);
            if (foreignerDiscountContainer == null) {
                break missingId;
            }

            id = R.id.foreigner_discount_text;
            VectorDrawableTextView foreignerDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (foreignerDiscountText == null) {
                break missingId;
            }

            id = R.id.money_description;
            VectorDrawableTextView moneyDescription = ViewBindings.findChildViewById(rootView, id);
            if (moneyDescription == null) {
                break missingId;
            }

            id = R.id.money_description_barrier;
            Barrier moneyDescriptionBarrier = ViewBindings.findChildViewById(rootView, id);
            if (moneyDescriptionBarrier == null) {
                break missingId;
            }

            id = R.id.money_description_fold;
            VectorDrawableTextView moneyDescriptionFold = ViewBindings.findChildViewById(rootView, id);
            if (moneyDescriptionFold == null) {
                break missingId;
            }

            id = R.id.money_description_title;
            VectorDrawableTextView moneyDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (moneyDescriptionTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_amount_fee_item_text;
            VectorDrawableTextView parentsContractPaymentAmountFeeItemText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentAmountFeeItemText == null) {
                break missingId;
            }

            // Uses the two-underscore ID. A layout that defines only a single-underscore ID stops
            // binding at this step with that ID in the message.
            id = R.id.parents_contract_payment__appbar;
            AppBarLayout parentsContractPaymentAppbar = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentAppbar == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_cancel_fee_agreement_text;
            VectorDrawableTextView parentsContractPaymentCancelFeeAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCancelFeeAgreementText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_card_change_button;
            VectorDrawableTextView parentsContractPaymentCardChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCardChangeButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_cash_receipt_change_button;
            VectorDrawableTextView parentsContractPaymentCashReceiptChangeButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCashReceiptChangeButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_cash_receipt_container;
            LinearLayoutCompat parentsContractPaymentCashReceiptContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCashReceiptContainer == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_coupon_container;
            ConstraintLayout parentsContractPaymentCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCouponContainer == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_coupon_divider;
            ShadowLayout parentsContractPaymentCouponDivider = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCouponDivider == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_coupon_title;
            VectorDrawableTextView parentsContractPaymentCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCouponTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_coupon_title_container;
            ConstraintLayout parentsContractPaymentCouponTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCouponTitleContainer == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_credit_title;
            VectorDrawableTextView parentsContractPaymentCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCreditTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_credit_usage;
            VectorDrawableTextView parentsContractPaymentCreditUsage = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentCreditUsage == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_contract_saving_discount_item;
            VectorDrawableTextView parentsContractPaymentHistoryContractSavingDiscountItem = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryContractSavingDiscountItem == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_contract_storage_fee_help_button;
            CircleImageView parentsContractPaymentHistoryContractStorageFeeHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryContractStorageFeeHelpButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_contract_storage_fee_item_text;
            VectorDrawableTextView parentsContractPaymentHistoryContractStorageFeeItemText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryContractStorageFeeItemText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_contract_storage_fee_text;
            VectorDrawableTextView parentsContractPaymentHistoryContractStorageFeeText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryContractStorageFeeText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_coupon_discount_item;
            VectorDrawableTextView parentsContractPaymentHistoryCouponDiscountItem = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryCouponDiscountItem == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_coupon_discount_title;
            VectorDrawableTextView parentsContractPaymentHistoryCouponDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryCouponDiscountTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_credit_discount_item;
            VectorDrawableTextView parentsContractPaymentHistoryCreditDiscountItem = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryCreditDiscountItem == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_history_discount_detail_text;
            VectorDrawableTextView parentsContractPaymentHistoryDiscountDetailText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentHistoryDiscountDetailText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_button;
            VectorDrawableTextView parentsContractPaymentMoneyButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_has_point;
            VectorDrawableTextView parentsContractPaymentMoneyHasPoint = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyHasPoint == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_help;
            VectorDrawableTextView parentsContractPaymentMoneyHelp = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyHelp == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_input;
            // The local variable is named for the field, not the ID. The error message shows the
            // ID, so the two names can be matched by lowercasing and adding underscores.
            WrapEditTextView parentsContractPaymentMoneyInput = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyInput == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_item;
            VectorDrawableTextView parentsContractPaymentMoneyItem = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyItem == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_refresh;
            ShadowLayout parentsContractPaymentMoneyRefresh = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyRefresh == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_title;
            VectorDrawableTextView parentsContractPaymentMoneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_money_usage;
            VectorDrawableTextView parentsContractPaymentMoneyUsage = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentMoneyUsage == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_normal_credit_button;
            VectorDrawableTextView parentsContractPaymentNormalCreditButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentNormalCreditButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_normal_credit_input;
            WrapEditTextView parentsContractPaymentNormalCreditInput = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentNormalCreditInput == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_normal_credit_title;
            VectorDrawableTextView parentsContractPaymentNormalCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentNormalCreditTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_normal_has_point;
            VectorDrawableTextView parentsContractPaymentNormalHasPoint = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentNormalHasPoint == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_over_work_penalty_agreement_text;
            VectorDrawableTextView parentsContractPaymentOverWorkPenaltyAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentOverWorkPenaltyAgreementText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_pay_agreement_text;
            VectorDrawableTextView parentsContractPaymentPayAgreementText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentPayAgreementText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_pay_button;
            VectorDrawableTextView parentsContractPaymentPayButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentPayButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_save_credit_container;
            LinearLayoutCompat parentsContractPaymentSaveCreditContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentSaveCreditContainer == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_save_credit_detail_text;
            VectorDrawableTextView parentsContractPaymentSaveCreditDetailText = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentSaveCreditDetailText == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_save_credit_item;
            VectorDrawableTextView parentsContractPaymentSaveCreditItem = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentSaveCreditItem == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_save_credit_title;
            VectorDrawableTextView parentsContractPaymentSaveCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentSaveCreditTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_selected_card;
            VectorDrawableTextView parentsContractPaymentSelectedCard = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentSelectedCard == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_toolbar;
            // The assignment casts to androidx.appcompat.widget.Toolbar, so a platform
            // android.widget.Toolbar under this ID throws ClassCastException at this line.
            Toolbar parentsContractPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentToolbar == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_use_voucher;
            VectorDrawableTextView parentsContractPaymentUseVoucher = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentUseVoucher == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_voucher_credit_button;
            VectorDrawableTextView parentsContractPaymentVoucherCreditButton = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentVoucherCreditButton == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_voucher_credit_container;
            ConstraintLayout parentsContractPaymentVoucherCreditContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentVoucherCreditContainer == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_voucher_credit_input;
            WrapEditTextView parentsContractPaymentVoucherCreditInput = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentVoucherCreditInput == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_voucher_credit_title;
            VectorDrawableTextView parentsContractPaymentVoucherCreditTitle = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentVoucherCreditTitle == null) {
                break missingId;
            }

            id = R.id.parents_contract_payment_voucher_has_point;
            VectorDrawableTextView parentsContractPaymentVoucherHasPoint = ViewBindings.findChildViewById(rootView, id);
            if (parentsContractPaymentVoucherHasPoint == null) {
                break missingId;
            }

            id = R.id.register_button;
            ShadowLayout registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.second_item_amount;
            VectorDrawableTextView secondItemAmount = ViewBindings.findChildViewById(rootView, id);
            if (secondItemAmount == null) {
                break missingId;
            }

            id = R.id.second_item_barrier;
            Barrier secondItemBarrier = ViewBindings.findChildViewById(rootView, id);
            if (secondItemBarrier == null) {
                break missingId;
            }

            id = R.id.second_item_group;
            Group secondItemGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondItemGroup == null) {
                break missingId;
            }

            id = R.id.second_item_title;
            VectorDrawableTextView secondItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondItemTitle == null) {
                break missingId;
            }

            id = R.id.selected_coupon;
            VectorDrawableTextView selectedCoupon = ViewBindings.findChildViewById(rootView, id);
            if (selectedCoupon == null) {
                break missingId;
            }

            id = R.id.selected_coupon_container;
            ShadowLayout selectedCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectedCouponContainer == null) {
                break missingId;
            }

            id = R.id.selected_coupon_right_chevron;
            // Last lookup. Reaching past its null check means every required view was found.
            WrapCompatImageView selectedCouponRightChevron = ViewBindings.findChildViewById(rootView, id);
            if (selectedCouponRightChevron == null) {
                break missingId;
            }

            // Builds the binding only after every lookup has succeeded, so no partly filled
            // instance can exist. The cast of rootView to ConstraintLayout happens only here. A
            // root of another ViewGroup type that contains every child ID passes all the lookups
            // and then throws ClassCastException at this line.
            return new ActivityParentsContractPaymentBinding((ConstraintLayout) rootView, cancelButton,
                    cashReceiptHelp, cashReceiptName, cashReceiptNumber, cashReceiptTitle,
                    chargeButton, chargeButtonText, chargeContainer, chargeSubtitle, chargeTitle,
                    chargeTitleBarrier, contractPaymentRootContainer, couponDiscountContainer,
                    couponDivider, currentChargeInfo, depositAccount, depositAccountCopyDescription,
                    depositAccountTitle, depositAmount, depositAmountTitle, depositDeadLine,
                    depositDeadLineTitle, depositDescriptionContainer, depositImage,
                    depositInfoContainer, lorneraMoneyBubble, existsCouponCount, finalMoneyContainer,
                    firstItemAmount, firstItemBarrier, firstItemGroup, firstItemTitle,
                    foreignerDiscountContainer, foreignerDiscountText, moneyDescription,
                    moneyDescriptionBarrier, moneyDescriptionFold, moneyDescriptionTitle,
                    parentsContractPaymentAmountFeeItemText, parentsContractPaymentAppbar,
                    parentsContractPaymentCancelFeeAgreementText,
                    parentsContractPaymentCardChangeButton,
                    parentsContractPaymentCashReceiptChangeButton,
                    parentsContractPaymentCashReceiptContainer,
                    parentsContractPaymentCouponContainer, parentsContractPaymentCouponDivider,
                    parentsContractPaymentCouponTitle, parentsContractPaymentCouponTitleContainer,
                    parentsContractPaymentCreditTitle, parentsContractPaymentCreditUsage,
                    parentsContractPaymentHistoryContractSavingDiscountItem,
                    parentsContractPaymentHistoryContractStorageFeeHelpButton,
                    parentsContractPaymentHistoryContractStorageFeeItemText,
                    parentsContractPaymentHistoryContractStorageFeeText,
                    parentsContractPaymentHistoryCouponDiscountItem,
                    parentsContractPaymentHistoryCouponDiscountTitle,
                    parentsContractPaymentHistoryCreditDiscountItem,
                    parentsContractPaymentHistoryDiscountDetailText,
                    parentsContractPaymentMoneyButton, parentsContractPaymentMoneyHasPoint,
                    parentsContractPaymentMoneyHelp, parentsContractPaymentMoneyInput,
                    parentsContractPaymentMoneyItem, parentsContractPaymentMoneyRefresh,
                    parentsContractPaymentMoneyTitle, parentsContractPaymentMoneyUsage,
                    parentsContractPaymentNormalCreditButton, parentsContractPaymentNormalCreditInput,
                    parentsContractPaymentNormalCreditTitle, parentsContractPaymentNormalHasPoint,
                    parentsContractPaymentOverWorkPenaltyAgreementText,
                    parentsContractPaymentPayAgreementText, parentsContractPaymentPayButton,
                    parentsContractPaymentSaveCreditContainer,
                    parentsContractPaymentSaveCreditDetailText,
                    parentsContractPaymentSaveCreditItem, parentsContractPaymentSaveCreditTitle,
                    parentsContractPaymentSelectedCard, parentsContractPaymentToolbar,
                    parentsContractPaymentUseVoucher, parentsContractPaymentVoucherCreditButton,
                    parentsContractPaymentVoucherCreditContainer,
                    parentsContractPaymentVoucherCreditInput,
                    parentsContractPaymentVoucherCreditTitle,
                    parentsContractPaymentVoucherHasPoint, registerButton, secondItemAmount,
                    secondItemBarrier, secondItemGroup, secondItemTitle, selectedCoupon,
                    selectedCouponContainer, selectedCouponRightChevron);
        }
        // Reached only through a break. id holds the first ID whose view was not found.
        // getResourceName turns it into the package:type/entry form, so for a missing cancel
        // button the name ends in id/cancel_button.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown because the missing view would otherwise break the
        // @NonNull contract of its field. Only the first missing ID is reported. Later IDs are
        // never checked, so fixing one missing view may reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
