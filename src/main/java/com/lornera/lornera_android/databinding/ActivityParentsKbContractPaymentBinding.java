/*
 * Holds typed references to the views of the contract payment screen, so callers can reach each
 * view without their own findViewById calls. A caller gets an instance either from inflate, which
 * inflates R.layout.activity_parents_kb_contract_payment and passes the new tree to bind, or by
 * calling bind on a tree it already has. bind looks up 99 child views by resource id. It stops at
 * the first id it cannot find and throws; otherwise it passes every reference, with the root, to
 * the private constructor, which stores them in final fields. The instance keeps no other state,
 * and every field points at the same view for the whole life of the binding.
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
 * Turns off every warning category for the whole class, so view fields that no caller reads and
 * the long parameter lists below raise no warnings.
 */
@SuppressWarnings("all")
public final class ActivityParentsKbContractPaymentBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. bind casts the view
   * it is given to ConstraintLayout before storing it here, so a root of any other class fails
   * with ClassCastException and no binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned exactly once, in the constructor. bind calls the
   * constructor only after every lookup has returned a view, so callers can use these fields
   * without null checks for as long as they hold the binding.
   */
  @NonNull
  public final ShadowLayout cancelButton;

  /**
   * Most fields here share the type VectorDrawableTextView, so the type system cannot tell them
   * apart. Which view a field holds depends only on the resource id looked up for it in bind and
   * on the argument position it takes in the constructor call.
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
   * Declared as ShadowLayout because that is the class the lookup for charge_button is assigned to
   * in bind. A view of an unrelated class at that id makes the assignment fail with
   * ClassCastException while binding.
   */
  @NonNull
  public final ShadowLayout chargeButton;

  @NonNull
  public final VectorDrawableTextView chargeButtonText;

  /**
   * A ConstraintLayout container separate from the root. Setting it to GONE or INVISIBLE also
   * hides every view nested inside it, which can include other fields of this binding.
   */
  @NonNull
  public final ConstraintLayout chargeContainer;

  @NonNull
  public final VectorDrawableTextView chargeSubtitle;

  @NonNull
  public final VectorDrawableTextView chargeTitle;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing and takes its position from the edge
   * of the views it references. Holding it here lets code read or change those references at
   * runtime. It is one of four Barrier fields, with firstItemBarrier, moneyDescriptionBarrier and
   * secondItemBarrier.
   */
  @NonNull
  public final Barrier chargeTitleBarrier;

  /**
   * Although the name says root container, this LinearLayoutCompat is found among the root's
   * descendants by bind, so it is not the view returned by getRoot. The true root is the
   * ConstraintLayout held in rootView.
   */
  @NonNull
  public final LinearLayoutCompat contractPaymentRootContainer;

  /**
   * Typed as plain View, so any view class at coupon_divider passes bind. Only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View couponDivider;

  @NonNull
  public final ConstraintLayout currentChargeInfo;

  /**
   * The deposit fields are independent references to separate views; the binding never sets their
   * text or links one to another, so anything they show comes from the layout or from code that
   * uses the binding.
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
   * WrapCompatImageView is a class of this app. The layout must use that class or a subclass of it
   * at deposit_image, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final WrapCompatImageView depositImage;

  /**
   * Another ShadowLayout, like the buttons above, but named as a container; the binding treats all
   * of them the same, as plain references with no click handling of its own.
   */
  @NonNull
  public final ShadowLayout depositInfoContainer;

  @NonNull
  public final ShadowLayout lorneraMoneyBubble;

  @NonNull
  public final VectorDrawableTextView existsCouponCount;

  @NonNull
  public final ConstraintLayout finalMoneyContainer;

  @NonNull
  public final VectorDrawableTextView firstItemAmount;

  /**
   * Keeps a runtime handle on the barrier tied to the first item, so code can adjust which views
   * it follows without inflating the layout again.
   */
  @NonNull
  public final Barrier firstItemBarrier;

  /**
   * A ConstraintLayout Group passes its own visibility on to every view it references. Toggling
   * firstItemGroup can therefore show or hide several views of the first item in one call,
   * whichever ones the layout lists for it.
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
  public final VectorDrawableTextView kbVoucherDeductible;

  /**
   * The container and the text view beside it are separate fields. Hiding the container hides its
   * nested children, while hiding only kbVoucherDeductible leaves the container taking space.
   */
  @NonNull
  public final ConstraintLayout kbVoucherDeductibleContainer;

  @NonNull
  public final VectorDrawableTextView moneyDescription;

  /**
   * A Barrier tied to the money description views; holding it here lets code read or change the
   * views it follows at runtime.
   */
  @NonNull
  public final Barrier moneyDescriptionBarrier;

  @NonNull
  public final VectorDrawableTextView moneyDescriptionFold;

  @NonNull
  public final VectorDrawableTextView moneyDescriptionTitle;

  @NonNull
  public final VectorDrawableTextView originalDeductible;

  @NonNull
  public final VectorDrawableTextView originalDeductibleTitle;

  @NonNull
  public final VectorDrawableTextView originalVoucher;

  @NonNull
  public final VectorDrawableTextView originalVoucherTitle;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentAmountFeeItemText;

  /**
   * Bound from the id parents_contract_payment__appbar, spelled with a double underscore, while
   * the field name has none. A search of the layout by field name will not find it directly.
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
   * The only CircleImageView field; that class is part of this app, and bind needs the view at
   * this id to be of that class or a subclass.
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
   * One of three WrapEditTextView input fields, with parentsContractPaymentNormalCreditInput and
   * parentsContractPaymentVoucherCreditInput. The binding attaches no listener or input filter to
   * any of them.
   */
  @NonNull
  public final WrapEditTextView parentsContractPaymentMoneyInput;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentMoneyItem;

  /**
   * A ShadowLayout like the buttons, bound only as a reference; any click or refresh behaviour has
   * to be set up by the code that uses this binding.
   */
  @NonNull
  public final ShadowLayout parentsContractPaymentMoneyRefresh;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentMoneyTitle;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentMoneyUsage;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentNormalCreditButton;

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

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentSeoulMoneyItem;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentSeoulMoneyTitle;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. It is the type
   * AppCompatActivity.setSupportActionBar takes, so it can be passed there without a cast.
   */
  @NonNull
  public final Toolbar parentsContractPaymentToolbar;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentUseVoucher;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentVoucherCreditButton;

  @NonNull
  public final ConstraintLayout parentsContractPaymentVoucherCreditContainer;

  @NonNull
  public final WrapEditTextView parentsContractPaymentVoucherCreditInput;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentVoucherCreditTitle;

  @NonNull
  public final VectorDrawableTextView parentsContractPaymentVoucherHasPoint;

  /**
   * A ShadowLayout at register_button. Like cancelButton and chargeButton, it receives no listener
   * from the binding.
   */
  @NonNull
  public final ShadowLayout registerButton;

  @NonNull
  public final VectorDrawableTextView secondItemAmount;

  @NonNull
  public final Barrier secondItemBarrier;

  /**
   * The second-item Group, paired with secondItemBarrier just as firstItemGroup is paired with
   * firstItemBarrier. Its visibility passes to every view it references.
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
   * The last of the 99 public view fields; its declaration order matches its place in the
   * constructor's parameter list and in bind's lookup sequence.
   */
  @NonNull
  public final WrapCompatImageView selectedCouponRightChevron;

  /**
   * Private, so bind is the only way to build an instance. Parameter order matches field order,
   * and since many parameters share a type, a swapped argument in bind's call would still compile
   * but bind the wrong view to a field.
   */
  private ActivityParentsKbContractPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout cancelButton, @NonNull VectorDrawableTextView cashReceiptHelp,
      @NonNull VectorDrawableTextView cashReceiptName,
      @NonNull VectorDrawableTextView cashReceiptNumber,
      @NonNull VectorDrawableTextView cashReceiptTitle, @NonNull ShadowLayout chargeButton,
      @NonNull VectorDrawableTextView chargeButtonText, @NonNull ConstraintLayout chargeContainer,
      @NonNull VectorDrawableTextView chargeSubtitle, @NonNull VectorDrawableTextView chargeTitle,
      @NonNull Barrier chargeTitleBarrier,
      @NonNull LinearLayoutCompat contractPaymentRootContainer, @NonNull View couponDivider,
      @NonNull ConstraintLayout currentChargeInfo, @NonNull VectorDrawableTextView depositAccount,
      @NonNull VectorDrawableTextView depositAccountCopyDescription,
      @NonNull VectorDrawableTextView depositAccountTitle,
      @NonNull VectorDrawableTextView depositAmount,
      @NonNull VectorDrawableTextView depositAmountTitle,
      @NonNull VectorDrawableTextView depositDeadLine,
      @NonNull VectorDrawableTextView depositDeadLineTitle,
      @NonNull ConstraintLayout depositDescriptionContainer,
      @NonNull WrapCompatImageView depositImage, @NonNull ShadowLayout depositInfoContainer,
      @NonNull ShadowLayout lorneraMoneyBubble, @NonNull VectorDrawableTextView existsCouponCount,
      @NonNull ConstraintLayout finalMoneyContainer, @NonNull VectorDrawableTextView firstItemAmount,
      @NonNull Barrier firstItemBarrier, @NonNull Group firstItemGroup,
      @NonNull VectorDrawableTextView firstItemTitle,
      @NonNull ConstraintLayout foreignerDiscountContainer,
      @NonNull VectorDrawableTextView foreignerDiscountText,
      @NonNull VectorDrawableTextView kbVoucherDeductible,
      @NonNull ConstraintLayout kbVoucherDeductibleContainer,
      @NonNull VectorDrawableTextView moneyDescription, @NonNull Barrier moneyDescriptionBarrier,
      @NonNull VectorDrawableTextView moneyDescriptionFold,
      @NonNull VectorDrawableTextView moneyDescriptionTitle,
      @NonNull VectorDrawableTextView originalDeductible,
      @NonNull VectorDrawableTextView originalDeductibleTitle,
      @NonNull VectorDrawableTextView originalVoucher,
      @NonNull VectorDrawableTextView originalVoucherTitle,
      @NonNull VectorDrawableTextView parentsContractPaymentAmountFeeItemText,
      @NonNull AppBarLayout parentsContractPaymentAppbar,
      @NonNull VectorDrawableTextView parentsContractPaymentCancelFeeAgreementText,
      @NonNull VectorDrawableTextView parentsContractPaymentCardChangeButton,
      @NonNull VectorDrawableTextView parentsContractPaymentCashReceiptChangeButton,
      @NonNull LinearLayoutCompat parentsContractPaymentCashReceiptContainer,
      @NonNull ConstraintLayout parentsContractPaymentCouponContainer,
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
      @NonNull VectorDrawableTextView parentsContractPaymentSeoulMoneyItem,
      @NonNull VectorDrawableTextView parentsContractPaymentSeoulMoneyTitle,
      @NonNull Toolbar parentsContractPaymentToolbar,
      @NonNull VectorDrawableTextView parentsContractPaymentUseVoucher,
      @NonNull VectorDrawableTextView parentsContractPaymentVoucherCreditButton,
      @NonNull ConstraintLayout parentsContractPaymentVoucherCreditContainer,
      @NonNull WrapEditTextView parentsContractPaymentVoucherCreditInput,
      @NonNull VectorDrawableTextView parentsContractPaymentVoucherCreditTitle,
      @NonNull VectorDrawableTextView parentsContractPaymentVoucherHasPoint,
      @NonNull ShadowLayout registerButton, @NonNull VectorDrawableTextView secondItemAmount,
      @NonNull Barrier secondItemBarrier, @NonNull Group secondItemGroup,
      @NonNull VectorDrawableTextView secondItemTitle, @NonNull VectorDrawableTextView selectedCoupon,
      @NonNull ShadowLayout selectedCouponContainer,
      @NonNull WrapCompatImageView selectedCouponRightChevron) {
    // Plain assignments only: no view is measured, styled or given a listener, so building the
    // binding has no visible effect on the screen.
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
    this.lorneraMoneyBubble = lorneraMoneyBubble;
    this.existsCouponCount = existsCouponCount;
    this.finalMoneyContainer = finalMoneyContainer;
    this.firstItemAmount = firstItemAmount;
    this.firstItemBarrier = firstItemBarrier;
    this.firstItemGroup = firstItemGroup;
    this.firstItemTitle = firstItemTitle;
    this.foreignerDiscountContainer = foreignerDiscountContainer;
    this.foreignerDiscountText = foreignerDiscountText;
    this.kbVoucherDeductible = kbVoucherDeductible;
    this.kbVoucherDeductibleContainer = kbVoucherDeductibleContainer;
    this.moneyDescription = moneyDescription;
    this.moneyDescriptionBarrier = moneyDescriptionBarrier;
    this.moneyDescriptionFold = moneyDescriptionFold;
    this.moneyDescriptionTitle = moneyDescriptionTitle;
    this.originalDeductible = originalDeductible;
    this.originalDeductibleTitle = originalDeductibleTitle;
    this.originalVoucher = originalVoucher;
    this.originalVoucherTitle = originalVoucherTitle;
    this.parentsContractPaymentAmountFeeItemText = parentsContractPaymentAmountFeeItemText;
    this.parentsContractPaymentAppbar = parentsContractPaymentAppbar;
    this.parentsContractPaymentCancelFeeAgreementText = parentsContractPaymentCancelFeeAgreementText;
    this.parentsContractPaymentCardChangeButton = parentsContractPaymentCardChangeButton;
    this.parentsContractPaymentCashReceiptChangeButton = parentsContractPaymentCashReceiptChangeButton;
    this.parentsContractPaymentCashReceiptContainer = parentsContractPaymentCashReceiptContainer;
    this.parentsContractPaymentCouponContainer = parentsContractPaymentCouponContainer;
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
    this.parentsContractPaymentSeoulMoneyItem = parentsContractPaymentSeoulMoneyItem;
    this.parentsContractPaymentSeoulMoneyTitle = parentsContractPaymentSeoulMoneyTitle;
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
    // After this line every field is set. The object is never changed again, because all fields
    // are final.
    this.selectedCouponRightChevron = selectedCouponRightChevron;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the concrete root without a cast. This is the view to pass to setContentView, or to add to a
   * parent when inflate left it detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance each time; the binding never swaps its root.
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach. With no parent, the
   * root's own layout_ attributes cannot become LayoutParams, so whoever adds the root later
   * supplies its size.
   */
  @NonNull
  public static ActivityParentsKbContractPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false together with a null parent means the three-argument inflate never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional, but it must be non-null whenever attachToParent is true, because it is
   * then dereferenced to add the root.
   */
  @NonNull
  public static ActivityParentsKbContractPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. Given true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the wrong tree. The parent is still passed so that the root's layout_ attributes are
    // turned into LayoutParams that suit it.
    View root = inflater.inflate(R.layout.activity_parents_kb_contract_payment, parent, false);
    // Attachment is done by hand after inflation, so that root always refers to the inflated tree
    // itself.
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException before
      // any binding is made.
      parent.addView(root);
    }
    // If the layout lacks a required id, bind throws here. When attachToParent was true, the root
    // has already been added to the parent by then and stays attached.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as the root is a
   * ConstraintLayout and every required id is present below it. It never returns null: it either
   * returns a full binding or throws.
   */
  @NonNull
  public static ActivityParentsKbContractPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by its resource name.
    int id;
    // A labeled block rather than a loop: each break missingId jumps past the return to the
    // exception code below. The variable id still holds the last id tried, which is the one that
    // was not found.
    missingId: {
      // id is assigned before each lookup so that it already names the right view if that lookup
      // fails and the block is left.
      id = R.id.cancel_button;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when rootView is not a ViewGroup. In that case this first lookup fails and cancel_button
      // is the id reported. If two descendants share an id, findViewById returns the first one it
      // reaches in child order. The result is assigned to a ShadowLayout local, so a view of
      // another class fails here with ClassCastException.
      ShadowLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only failure the lookups check for. Every later lookup follows the
      // same pattern of setting id, looking up and checking for null.
      if (cancelButton == null) {
        // Leaves the whole block at once; none of the remaining lookups runs.
        break missingId;
      }

      // Worked example: if only cash_receipt_help is missing, the cancel_button lookup succeeds,
      // id becomes R.id.cash_receipt_help, the lookup below returns null, and the break leaves id
      // at that value, so the exception message names cash_receipt_help.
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

      // Helper views such as Barrier are part of the view tree like any other child, so they are
      // found and required in the same way. A layout without this barrier fails to bind.
      id = R.id.charge_title_barrier;
      Barrier chargeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitleBarrier == null) {
        break missingId;
      }

      id = R.id.contract_payment_root_container;
      LinearLayoutCompat contractPaymentRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractPaymentRootContainer == null) {
        break missingId;
      }

      // Assigned to a plain View, so this lookup accepts any class at coupon_divider and can fail
      // only when the id is absent.
      id = R.id.coupon_divider;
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

      // Group helpers are looked up like ordinary views; the reference returned is the helper
      // itself, not any of the views it groups.
      id = R.id.first_item_group;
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

      id = R.id.kb_voucher_deductible;
      VectorDrawableTextView kbVoucherDeductible = ViewBindings.findChildViewById(rootView, id);
      if (kbVoucherDeductible == null) {
        break missingId;
      }

      id = R.id.kb_voucher_deductible_container;
      ConstraintLayout kbVoucherDeductibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbVoucherDeductibleContainer == null) {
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

      id = R.id.original_deductible;
      VectorDrawableTextView originalDeductible = ViewBindings.findChildViewById(rootView, id);
      if (originalDeductible == null) {
        break missingId;
      }

      id = R.id.original_deductible_title;
      VectorDrawableTextView originalDeductibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalDeductibleTitle == null) {
        break missingId;
      }

      id = R.id.original_voucher;
      VectorDrawableTextView originalVoucher = ViewBindings.findChildViewById(rootView, id);
      if (originalVoucher == null) {
        break missingId;
      }

      id = R.id.original_voucher_title;
      VectorDrawableTextView originalVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalVoucherTitle == null) {
        break missingId;
      }

      id = R.id.parents_contract_payment_amount_fee_item_text;
      VectorDrawableTextView parentsContractPaymentAmountFeeItemText = ViewBindings.findChildViewById(rootView, id);
      if (parentsContractPaymentAmountFeeItemText == null) {
        break missingId;
      }

      // The id spelled with a double underscore is the one that must exist in the layout; a
      // single-underscore id would make this lookup return null and bind throw.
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

      // The only lookup assigned to CircleImageView; a plain image view at this id makes the
      // assignment fail with ClassCastException rather than return null.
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

      // The first of three WrapEditTextView lookups; all three input ids must be present for the
      // screen to bind, even when callers keep some of those inputs hidden.
      id = R.id.parents_contract_payment_money_input;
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

      id = R.id.parents_contract_payment_seoul_money_item;
      VectorDrawableTextView parentsContractPaymentSeoulMoneyItem = ViewBindings.findChildViewById(rootView, id);
      if (parentsContractPaymentSeoulMoneyItem == null) {
        break missingId;
      }

      id = R.id.parents_contract_payment_seoul_money_title;
      VectorDrawableTextView parentsContractPaymentSeoulMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentsContractPaymentSeoulMoneyTitle == null) {
        break missingId;
      }

      // Assigned to the appcompat Toolbar type, so a platform Toolbar at this id fails with
      // ClassCastException during binding.
      id = R.id.parents_contract_payment_toolbar;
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

      // Like every other lookup in this block, register_button is required; a layout that omits
      // the view fails to bind and never returns a partial binding.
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

      // The 99th and last lookup; reaching the return below means every required id was found with
      // a compatible type.
      id = R.id.selected_coupon_right_chevron;
      WrapCompatImageView selectedCouponRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (selectedCouponRightChevron == null) {
        break missingId;
      }

      // The cast is where a root that is not a ConstraintLayout fails. Arguments follow the
      // constructor's parameter order one for one; a change to the field list needs the same
      // change to the parameter list, the assignments and this argument list.
      return new ActivityParentsKbContractPaymentBinding((ConstraintLayout) rootView, cancelButton,
          cashReceiptHelp, cashReceiptName, cashReceiptNumber, cashReceiptTitle, chargeButton,
          chargeButtonText, chargeContainer, chargeSubtitle, chargeTitle, chargeTitleBarrier,
          contractPaymentRootContainer, couponDivider, currentChargeInfo, depositAccount,
          depositAccountCopyDescription, depositAccountTitle, depositAmount, depositAmountTitle,
          depositDeadLine, depositDeadLineTitle, depositDescriptionContainer, depositImage,
          depositInfoContainer, lorneraMoneyBubble, existsCouponCount, finalMoneyContainer,
          firstItemAmount, firstItemBarrier, firstItemGroup, firstItemTitle,
          foreignerDiscountContainer, foreignerDiscountText, kbVoucherDeductible,
          kbVoucherDeductibleContainer, moneyDescription, moneyDescriptionBarrier,
          moneyDescriptionFold, moneyDescriptionTitle, originalDeductible, originalDeductibleTitle,
          originalVoucher, originalVoucherTitle, parentsContractPaymentAmountFeeItemText,
          parentsContractPaymentAppbar, parentsContractPaymentCancelFeeAgreementText,
          parentsContractPaymentCardChangeButton, parentsContractPaymentCashReceiptChangeButton,
          parentsContractPaymentCashReceiptContainer, parentsContractPaymentCouponContainer,
          parentsContractPaymentCouponTitle, parentsContractPaymentCouponTitleContainer,
          parentsContractPaymentCreditTitle, parentsContractPaymentCreditUsage,
          parentsContractPaymentHistoryContractSavingDiscountItem,
          parentsContractPaymentHistoryContractStorageFeeHelpButton,
          parentsContractPaymentHistoryContractStorageFeeItemText,
          parentsContractPaymentHistoryContractStorageFeeText,
          parentsContractPaymentHistoryCouponDiscountItem,
          parentsContractPaymentHistoryCouponDiscountTitle,
          parentsContractPaymentHistoryCreditDiscountItem,
          parentsContractPaymentHistoryDiscountDetailText, parentsContractPaymentMoneyButton,
          parentsContractPaymentMoneyHasPoint, parentsContractPaymentMoneyHelp,
          parentsContractPaymentMoneyInput, parentsContractPaymentMoneyItem,
          parentsContractPaymentMoneyRefresh, parentsContractPaymentMoneyTitle,
          parentsContractPaymentMoneyUsage, parentsContractPaymentNormalCreditButton,
          parentsContractPaymentNormalCreditInput, parentsContractPaymentNormalCreditTitle,
          parentsContractPaymentNormalHasPoint, parentsContractPaymentOverWorkPenaltyAgreementText,
          parentsContractPaymentPayAgreementText, parentsContractPaymentPayButton,
          parentsContractPaymentSaveCreditContainer, parentsContractPaymentSaveCreditDetailText,
          parentsContractPaymentSaveCreditItem, parentsContractPaymentSaveCreditTitle,
          parentsContractPaymentSelectedCard, parentsContractPaymentSeoulMoneyItem,
          parentsContractPaymentSeoulMoneyTitle, parentsContractPaymentToolbar,
          parentsContractPaymentUseVoucher, parentsContractPaymentVoucherCreditButton,
          parentsContractPaymentVoucherCreditContainer, parentsContractPaymentVoucherCreditInput,
          parentsContractPaymentVoucherCreditTitle, parentsContractPaymentVoucherHasPoint,
          registerButton, secondItemAmount, secondItemBarrier, secondItemGroup,
          secondItemTitle, selectedCoupon, selectedCouponContainer, selectedCouponRightChevron);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName gives the
    // full name in the form package:type/entry, for example one ending in id/cancel_button, so the
    // message shows the readable id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract of bind and of every field,
    // and the failure surfaces at binding time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
