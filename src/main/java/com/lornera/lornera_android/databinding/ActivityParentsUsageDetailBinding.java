/*
 * Gives typed access to the views of the activity_parents_usage_detail layout, so screen code can
 * reach them without repeated id lookups. A binding comes from inflate, which inflates the layout
 * and hands its root to bind, or from bind called directly on a tree that already exists. bind
 * looks up each field's id beneath the root in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that id. Only when all lookups succeed does
 * it call the private constructor, which stores each reference. The fields are final, so a binding
 * keeps the same views for its whole life, and a new inflate or bind yields a separate binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding, whose only requirement is getRoot; the public final fields are the rest
 * of the surface and are read directly, with no getters.
 */
public final class ActivityParentsUsageDetailBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot; bind casts its input to
   * ConstraintLayout before storing it here, so the layout's top-level element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from the id whose snake_case name matches its camelCase name, here
   * R.id.additional_diff_time; keeping that pairing lets a reader find a field's view in the
   * layout file by name alone.
   */
  @NonNull
  public final VectorDrawableTextView additionalDiffTime;

  /**
   * Several fields come as a container plus a title and a value view, as this container does with
   * the two text views beside it; the binding records no parent-child link between them, only
   * three separate lookups from the root.
   */
  @NonNull
  public final ConstraintLayout additionalDiffTimeContainer;

  @NonNull
  public final VectorDrawableTextView additionalDiffTimeTitle;

  /**
   * LinearLayoutCompat from appcompat; a layout element of another class under R.id.allowances
   * makes the typed assignment in bind throw ClassCastException instead of producing a binding.
   */
  @NonNull
  public final LinearLayoutCompat allowances;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as FlowLayout from org.apmem.tools.layouts; children added to it at run time are not
   * tracked by this binding, which holds only the container reference.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final VectorDrawableTextView badgeView;

  /**
   * A ConstraintLayout Barrier draws nothing and takes its position from the views it references;
   * it is still bound like any other view, so its id must exist in the layout even if screen code
   * never touches it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * One of many VectorDrawableTextView fields; the generic lookup in bind only accepts types that
   * extend View, and every field type here meets that.
   */
  @NonNull
  public final VectorDrawableTextView canNotWriteReview;

  @NonNull
  public final VectorDrawableTextView cancelDiffTime;

  @NonNull
  public final ConstraintLayout cancelDiffTimeContainer;

  @NonNull
  public final VectorDrawableTextView cancelDiffTimeTitle;

  /**
   * The name suggests an action, but the field type is the same VectorDrawableTextView as the
   * plain text fields; nothing in the binding sets a listener, so any click handling comes from
   * the caller.
   */
  @NonNull
  public final VectorDrawableTextView connectCustomerCenter;

  /**
   * One of several ShadowLayout fields from com.renrerex.library; since bind requires each field
   * type to extend View, the View API (visibility, click listeners) is available on it without a
   * cast.
   */
  @NonNull
  public final ShadowLayout contractAdditionalManageButton;

  @NonNull
  public final VectorDrawableTextView contractAmountTitle;

  /**
   * Typed as the app's ContractBadgeView; whatever the layout declares under R.id.contract_badge
   * must be that class or a subclass, or bind fails with ClassCastException at its lookup.
   */
  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final ShadowLayout contractClockInoutManageButton;

  @NonNull
  public final VectorDrawableTextView contractDate;

  @NonNull
  public final ShadowLayout contractDetailButton;

  @NonNull
  public final ConstraintLayout contractInfoContainer;

  @NonNull
  public final ShadowLayout contractPaperDetailButton;

  @NonNull
  public final VectorDrawableTextView contractTitle;

  @NonNull
  public final VectorDrawableTextView couponAmount;

  @NonNull
  public final VectorDrawableTextView couponAmountTitle;

  /**
   * Hiding a container hides whatever the layout nests inside it; fields of nested views stay
   * valid and can still be updated while hidden.
   */
  @NonNull
  public final ConstraintLayout couponDiscountContainer;

  @NonNull
  public final VectorDrawableTextView creditAmount;

  @NonNull
  public final ConstraintLayout creditAmountContainer;

  @NonNull
  public final VectorDrawableTextView creditAmountTitle;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final LinearLayoutCompat defaultAmountContainer;

  /**
   * NestedScrollView from androidx.core accepts a single direct child, so content changes go
   * inside that child rather than being added to this field directly.
   */
  @NonNull
  public final NestedScrollView detailScrollView;

  @NonNull
  public final VectorDrawableTextView diffAmount;

  /**
   * Named like a button but typed as VectorDrawableTextView; only TextView and View methods are
   * available on it.
   */
  @NonNull
  public final VectorDrawableTextView diffAmountButton;

  @NonNull
  public final LinearLayoutCompat diffAmountContainer;

  @NonNull
  public final VectorDrawableTextView diffAmountTitle;

  @NonNull
  public final VectorDrawableTextView diffDetailButton;

  @NonNull
  public final LinearLayoutCompat diffTimeContainer;

  @NonNull
  public final LinearLayoutCompat discountAmountContainer;

  @NonNull
  public final VectorDrawableTextView emergencyUseAmount;

  @NonNull
  public final ConstraintLayout emergencyUseAmountContainer;

  @NonNull
  public final VectorDrawableTextView emergencyUseAmountTitle;

  @NonNull
  public final LinearLayoutCompat etcAmountContainer;

  @NonNull
  public final LinearLayoutCompat extraAllowanceContainer;

  @NonNull
  public final VectorDrawableTextView extraCleaningServiceUseAmount;

  @NonNull
  public final ConstraintLayout extraCleaningServiceUseAmountContainer;

  @NonNull
  public final VectorDrawableTextView extraCleaningServiceUseAmountTitle;

  @NonNull
  public final VectorDrawableTextView finalAmount;

  @NonNull
  public final ConstraintLayout finalAmountContainer;

  @NonNull
  public final VectorDrawableTextView finalAmountTitle;

  /**
   * Typed as the app's SectionDividerView; the binding holds only the reference and sets nothing
   * on it.
   */
  @NonNull
  public final SectionDividerView finalSection;

  @NonNull
  public final VectorDrawableTextView finalTime;

  @NonNull
  public final ConstraintLayout finalTimeContainer;

  @NonNull
  public final VectorDrawableTextView finalTimeTitle;

  @NonNull
  public final VectorDrawableTextView foreignSitterAmount;

  @NonNull
  public final VectorDrawableTextView foreignSitterAmountTitle;

  @NonNull
  public final ConstraintLayout foreignSitterDiscountContainer;

  /**
   * Bound by the same rule as every other field: a layout without
   * R.id.kb_small_business_refund_container makes bind fail, even if this container is never shown
   * on screen.
   */
  @NonNull
  public final LinearLayoutCompat kbSmallBusinessRefundContainer;

  @NonNull
  public final VectorDrawableTextView moneyAmount;

  @NonNull
  public final ConstraintLayout moneyAmountContainer;

  @NonNull
  public final VectorDrawableTextView moneyAmountTitle;

  @NonNull
  public final VectorDrawableTextView moneyReceiptButton;

  @NonNull
  public final VectorDrawableTextView penaltyAmount;

  @NonNull
  public final VectorDrawableTextView penaltyAmountButton;

  @NonNull
  public final LinearLayoutCompat penaltyAmountContainer;

  @NonNull
  public final VectorDrawableTextView penaltyAmountTitle;

  /**
   * Typed as the app's ProductBadgeView; the class check happens when bind assigns the looked-up
   * view to a ProductBadgeView local.
   */
  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final VectorDrawableTextView receiptButton;

  @NonNull
  public final VectorDrawableTextView refundAmountTitle;

  /**
   * Declared as plain View, so only View methods such as setVisibility are available without a
   * cast, and the layout may use any View class for this id.
   */
  @NonNull
  public final View refundDivider;

  @NonNull
  public final VectorDrawableTextView refundTitle;

  /**
   * Another Barrier; like barrier and typeStatusBarrier it is bound by id even though it draws
   * nothing.
   */
  @NonNull
  public final Barrier refundTitleBarrier;

  @NonNull
  public final LinearLayoutCompat refunds;

  @NonNull
  public final VectorDrawableTextView seoulAmount;

  @NonNull
  public final LinearLayoutCompat seoulAmountContainer;

  @NonNull
  public final VectorDrawableTextView seoulAmountTitle;

  /**
   * Typed as the app's SeoulBadgeView; as with the other custom types, a different class under
   * this id fails in bind rather than later.
   */
  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final VectorDrawableTextView seoulTitle;

  @NonNull
  public final ConstraintLayout sitterInfoContainer;

  @NonNull
  public final SectionDividerView sitterInfoTopSection;

  @NonNull
  public final VectorDrawableTextView sitterNameView;

  @NonNull
  public final ConstraintLayout sitterProfileContainer;

  /**
   * Typed as the app's CircleImageView from core.ui; the binding only stores the reference, so
   * loading any image into it is the caller's job.
   */
  @NonNull
  public final CircleImageView sitterProfileImageView;

  @NonNull
  public final VectorDrawableTextView sitterProfileView;

  @NonNull
  public final VectorDrawableTextView timeView;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar; the appcompat type is
   * the one AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView totalAmount;

  @NonNull
  public final LinearLayoutCompat totalAmountContainer;

  @NonNull
  public final VectorDrawableTextView totalAmountTitle;

  @NonNull
  public final LinearLayoutCompat totalDiffContainer;

  @NonNull
  public final VectorDrawableTextView totalRefundAmount;

  /**
   * Third Barrier field; bind requires R.id.type_status_barrier to be present just as for drawn
   * views.
   */
  @NonNull
  public final Barrier typeStatusBarrier;

  @NonNull
  public final VectorDrawableTextView useAmount;

  @NonNull
  public final LinearLayoutCompat useAmountContainer;

  @NonNull
  public final VectorDrawableTextView useAmountTitle;

  @NonNull
  public final ShadowLayout writeReviewButton;

  /**
   * Bound separately from writeReviewButton and looked up from the root like every other id; the
   * binding does not check that this text view sits inside that button.
   */
  @NonNull
  public final VectorDrawableTextView writeReviewButtonText;

  private ActivityParentsUsageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView additionalDiffTime,
      @NonNull ConstraintLayout additionalDiffTimeContainer,
      @NonNull VectorDrawableTextView additionalDiffTimeTitle,
      @NonNull LinearLayoutCompat allowances, @NonNull AppBarLayout appbar,
      @NonNull FlowLayout badgeContainer, @NonNull VectorDrawableTextView badgeView,
      @NonNull Barrier barrier, @NonNull VectorDrawableTextView canNotWriteReview,
      @NonNull VectorDrawableTextView cancelDiffTime,
      @NonNull ConstraintLayout cancelDiffTimeContainer,
      @NonNull VectorDrawableTextView cancelDiffTimeTitle,
      @NonNull VectorDrawableTextView connectCustomerCenter,
      @NonNull ShadowLayout contractAdditionalManageButton,
      @NonNull VectorDrawableTextView contractAmountTitle, @NonNull ContractBadgeView contractBadge,
      @NonNull ShadowLayout contractClockInoutManageButton,
      @NonNull VectorDrawableTextView contractDate, @NonNull ShadowLayout contractDetailButton,
      @NonNull ConstraintLayout contractInfoContainer,
      @NonNull ShadowLayout contractPaperDetailButton,
      @NonNull VectorDrawableTextView contractTitle, @NonNull VectorDrawableTextView couponAmount,
      @NonNull VectorDrawableTextView couponAmountTitle,
      @NonNull ConstraintLayout couponDiscountContainer,
      @NonNull VectorDrawableTextView creditAmount,
      @NonNull ConstraintLayout creditAmountContainer,
      @NonNull VectorDrawableTextView creditAmountTitle,
      @NonNull VectorDrawableTextView dateView,
      @NonNull LinearLayoutCompat defaultAmountContainer,
      @NonNull NestedScrollView detailScrollView, @NonNull VectorDrawableTextView diffAmount,
      @NonNull VectorDrawableTextView diffAmountButton,
      @NonNull LinearLayoutCompat diffAmountContainer,
      @NonNull VectorDrawableTextView diffAmountTitle,
      @NonNull VectorDrawableTextView diffDetailButton,
      @NonNull LinearLayoutCompat diffTimeContainer,
      @NonNull LinearLayoutCompat discountAmountContainer,
      @NonNull VectorDrawableTextView emergencyUseAmount,
      @NonNull ConstraintLayout emergencyUseAmountContainer,
      @NonNull VectorDrawableTextView emergencyUseAmountTitle,
      @NonNull LinearLayoutCompat etcAmountContainer,
      @NonNull LinearLayoutCompat extraAllowanceContainer,
      @NonNull VectorDrawableTextView extraCleaningServiceUseAmount,
      @NonNull ConstraintLayout extraCleaningServiceUseAmountContainer,
      @NonNull VectorDrawableTextView extraCleaningServiceUseAmountTitle,
      @NonNull VectorDrawableTextView finalAmount,
      @NonNull ConstraintLayout finalAmountContainer,
      @NonNull VectorDrawableTextView finalAmountTitle, @NonNull SectionDividerView finalSection,
      @NonNull VectorDrawableTextView finalTime,
      @NonNull ConstraintLayout finalTimeContainer,
      @NonNull VectorDrawableTextView finalTimeTitle,
      @NonNull VectorDrawableTextView foreignSitterAmount,
      @NonNull VectorDrawableTextView foreignSitterAmountTitle,
      @NonNull ConstraintLayout foreignSitterDiscountContainer,
      @NonNull LinearLayoutCompat kbSmallBusinessRefundContainer,
      @NonNull VectorDrawableTextView moneyAmount,
      @NonNull ConstraintLayout moneyAmountContainer,
      @NonNull VectorDrawableTextView moneyAmountTitle,
      @NonNull VectorDrawableTextView moneyReceiptButton,
      @NonNull VectorDrawableTextView penaltyAmount,
      @NonNull VectorDrawableTextView penaltyAmountButton,
      @NonNull LinearLayoutCompat penaltyAmountContainer,
      @NonNull VectorDrawableTextView penaltyAmountTitle,
      @NonNull ProductBadgeView productBadge, @NonNull VectorDrawableTextView receiptButton,
      @NonNull VectorDrawableTextView refundAmountTitle, @NonNull View refundDivider,
      @NonNull VectorDrawableTextView refundTitle, @NonNull Barrier refundTitleBarrier,
      @NonNull LinearLayoutCompat refunds, @NonNull VectorDrawableTextView seoulAmount,
      @NonNull LinearLayoutCompat seoulAmountContainer,
      @NonNull VectorDrawableTextView seoulAmountTitle, @NonNull SeoulBadgeView seoulBadge,
      @NonNull VectorDrawableTextView seoulTitle,
      @NonNull ConstraintLayout sitterInfoContainer,
      @NonNull SectionDividerView sitterInfoTopSection,
      @NonNull VectorDrawableTextView sitterNameView,
      @NonNull ConstraintLayout sitterProfileContainer,
      @NonNull CircleImageView sitterProfileImageView,
      @NonNull VectorDrawableTextView sitterProfileView,
      @NonNull VectorDrawableTextView timeView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView totalAmount,
      @NonNull LinearLayoutCompat totalAmountContainer,
      @NonNull VectorDrawableTextView totalAmountTitle,
      @NonNull LinearLayoutCompat totalDiffContainer,
      @NonNull VectorDrawableTextView totalRefundAmount, @NonNull Barrier typeStatusBarrier,
      @NonNull VectorDrawableTextView useAmount,
      @NonNull LinearLayoutCompat useAmountContainer,
      @NonNull VectorDrawableTextView useAmountTitle,
      @NonNull ShadowLayout writeReviewButton,
      @NonNull VectorDrawableTextView writeReviewButtonText) {
    // Plain assignments in parameter order; no view is inspected or changed here, so constructing
    // a binding has no visible effect on the screen.
    this.rootView = rootView;
    this.additionalDiffTime = additionalDiffTime;
    this.additionalDiffTimeContainer = additionalDiffTimeContainer;
    this.additionalDiffTimeTitle = additionalDiffTimeTitle;
    this.allowances = allowances;
    this.appbar = appbar;
    this.badgeContainer = badgeContainer;
    this.badgeView = badgeView;
    this.barrier = barrier;
    this.canNotWriteReview = canNotWriteReview;
    this.cancelDiffTime = cancelDiffTime;
    this.cancelDiffTimeContainer = cancelDiffTimeContainer;
    this.cancelDiffTimeTitle = cancelDiffTimeTitle;
    this.connectCustomerCenter = connectCustomerCenter;
    this.contractAdditionalManageButton = contractAdditionalManageButton;
    this.contractAmountTitle = contractAmountTitle;
    this.contractBadge = contractBadge;
    this.contractClockInoutManageButton = contractClockInoutManageButton;
    this.contractDate = contractDate;
    this.contractDetailButton = contractDetailButton;
    this.contractInfoContainer = contractInfoContainer;
    this.contractPaperDetailButton = contractPaperDetailButton;
    this.contractTitle = contractTitle;
    this.couponAmount = couponAmount;
    this.couponAmountTitle = couponAmountTitle;
    this.couponDiscountContainer = couponDiscountContainer;
    this.creditAmount = creditAmount;
    this.creditAmountContainer = creditAmountContainer;
    this.creditAmountTitle = creditAmountTitle;
    this.dateView = dateView;
    this.defaultAmountContainer = defaultAmountContainer;
    this.detailScrollView = detailScrollView;
    this.diffAmount = diffAmount;
    this.diffAmountButton = diffAmountButton;
    this.diffAmountContainer = diffAmountContainer;
    this.diffAmountTitle = diffAmountTitle;
    this.diffDetailButton = diffDetailButton;
    this.diffTimeContainer = diffTimeContainer;
    this.discountAmountContainer = discountAmountContainer;
    this.emergencyUseAmount = emergencyUseAmount;
    this.emergencyUseAmountContainer = emergencyUseAmountContainer;
    this.emergencyUseAmountTitle = emergencyUseAmountTitle;
    this.etcAmountContainer = etcAmountContainer;
    this.extraAllowanceContainer = extraAllowanceContainer;
    this.extraCleaningServiceUseAmount = extraCleaningServiceUseAmount;
    this.extraCleaningServiceUseAmountContainer = extraCleaningServiceUseAmountContainer;
    this.extraCleaningServiceUseAmountTitle = extraCleaningServiceUseAmountTitle;
    this.finalAmount = finalAmount;
    this.finalAmountContainer = finalAmountContainer;
    this.finalAmountTitle = finalAmountTitle;
    this.finalSection = finalSection;
    this.finalTime = finalTime;
    this.finalTimeContainer = finalTimeContainer;
    this.finalTimeTitle = finalTimeTitle;
    this.foreignSitterAmount = foreignSitterAmount;
    this.foreignSitterAmountTitle = foreignSitterAmountTitle;
    this.foreignSitterDiscountContainer = foreignSitterDiscountContainer;
    this.kbSmallBusinessRefundContainer = kbSmallBusinessRefundContainer;
    this.moneyAmount = moneyAmount;
    this.moneyAmountContainer = moneyAmountContainer;
    this.moneyAmountTitle = moneyAmountTitle;
    this.moneyReceiptButton = moneyReceiptButton;
    this.penaltyAmount = penaltyAmount;
    this.penaltyAmountButton = penaltyAmountButton;
    this.penaltyAmountContainer = penaltyAmountContainer;
    this.penaltyAmountTitle = penaltyAmountTitle;
    this.productBadge = productBadge;
    this.receiptButton = receiptButton;
    this.refundAmountTitle = refundAmountTitle;
    this.refundDivider = refundDivider;
    this.refundTitle = refundTitle;
    this.refundTitleBarrier = refundTitleBarrier;
    this.refunds = refunds;
    this.seoulAmount = seoulAmount;
    this.seoulAmountContainer = seoulAmountContainer;
    this.seoulAmountTitle = seoulAmountTitle;
    this.seoulBadge = seoulBadge;
    this.seoulTitle = seoulTitle;
    this.sitterInfoContainer = sitterInfoContainer;
    this.sitterInfoTopSection = sitterInfoTopSection;
    this.sitterNameView = sitterNameView;
    this.sitterProfileContainer = sitterProfileContainer;
    this.sitterProfileImageView = sitterProfileImageView;
    this.sitterProfileView = sitterProfileView;
    this.timeView = timeView;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.totalAmountContainer = totalAmountContainer;
    this.totalAmountTitle = totalAmountTitle;
    this.totalDiffContainer = totalDiffContainer;
    this.totalRefundAmount = totalRefundAmount;
    this.typeStatusBarrier = typeStatusBarrier;
    this.useAmount = useAmount;
    this.useAmountContainer = useAmountContainer;
    this.useAmountTitle = useAmountTitle;
    this.writeReviewButton = writeReviewButton;
    this.writeReviewButtonText = writeReviewButtonText;
  }

  /**
   * Returns the same ConstraintLayout on every call; for an activity this is what setContentView
   * receives, and after the three-argument inflate with attachToParent true it is the view already
   * added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_ attributes are ignored until it is placed in
   * a container, as setContentView does.
   */
  @NonNull
  public static ActivityParentsUsageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand only when attachToParent is
   * true; passing parent still matters when not attaching, because LayoutInflater uses it to build
   * layout params from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityParentsUsageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the starting point bind needs.
    View root = inflater.inflate(R.layout.activity_parents_usage_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for an absent id, the inflated tree
      // has already been placed in parent.
      parent.addView(root);
    }
    // bind both looks up the children and casts this root to ConstraintLayout, so both layout
    // requirements are enforced from this one call.
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated, not only one from inflate; the first absent
   * id ends the lookups and leads to the exception at the end, so no binding with null fields is
   * ever returned. Calling bind twice on the same unchanged tree gives two bindings whose fields
   * point to the same views.
   */
  @NonNull
  public static ActivityParentsUsageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup: break missingId skips past the
    // return to the throw, with id still holding the value set just before the failing lookup. For
    // example, if additional_diff_time is found but additional_diff_time_container is not, the
    // second break leaves id equal to R.id.additional_diff_time_container, and the message names
    // that id.
    missingId: {
      // Lookups run in the same order as the fields are declared, so when several ids are absent,
      // only the first one in this order is reported.
      id = R.id.additional_diff_time;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when the id is not found or rootView is not a ViewGroup.
      VectorDrawableTextView additionalDiffTime = ViewBindings.findChildViewById(rootView, id);
      if (additionalDiffTime == null) {
        break missingId;
      }

      id = R.id.additional_diff_time_container;
      ConstraintLayout additionalDiffTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalDiffTimeContainer == null) {
        break missingId;
      }

      id = R.id.additional_diff_time_title;
      VectorDrawableTextView additionalDiffTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDiffTimeTitle == null) {
        break missingId;
      }

      id = R.id.allowances;
      LinearLayoutCompat allowances = ViewBindings.findChildViewById(rootView, id);
      if (allowances == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_view;
      VectorDrawableTextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // A Barrier is a View subclass placed in the ConstraintLayout hierarchy, so it is found by
      // id in the same way as views that draw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.can_not_write_review;
      VectorDrawableTextView canNotWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (canNotWriteReview == null) {
        break missingId;
      }

      id = R.id.cancel_diff_time;
      VectorDrawableTextView cancelDiffTime = ViewBindings.findChildViewById(rootView, id);
      if (cancelDiffTime == null) {
        break missingId;
      }

      id = R.id.cancel_diff_time_container;
      ConstraintLayout cancelDiffTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelDiffTimeContainer == null) {
        break missingId;
      }

      id = R.id.cancel_diff_time_title;
      VectorDrawableTextView cancelDiffTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelDiffTimeTitle == null) {
        break missingId;
      }

      id = R.id.connect_customer_center;
      VectorDrawableTextView connectCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (connectCustomerCenter == null) {
        break missingId;
      }

      id = R.id.contract_additional_manage_button;
      ShadowLayout contractAdditionalManageButton = ViewBindings.findChildViewById(rootView, id);
      if (contractAdditionalManageButton == null) {
        break missingId;
      }

      id = R.id.contract_amount_title;
      VectorDrawableTextView contractAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractAmountTitle == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      // Assigning to a ContractBadgeView local checks the found view's class, so a view of another
      // class under contract_badge throws ClassCastException here, before the null test; that
      // exception is not turned into the missing-view message.
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_clock_inout_manage_button;
      ShadowLayout contractClockInoutManageButton = ViewBindings.findChildViewById(rootView, id);
      if (contractClockInoutManageButton == null) {
        break missingId;
      }

      id = R.id.contract_date;
      VectorDrawableTextView contractDate = ViewBindings.findChildViewById(rootView, id);
      if (contractDate == null) {
        break missingId;
      }

      id = R.id.contract_detail_button;
      ShadowLayout contractDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailButton == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      ConstraintLayout contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.contract_paper_detail_button;
      ShadowLayout contractPaperDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPaperDetailButton == null) {
        break missingId;
      }

      id = R.id.contract_title;
      VectorDrawableTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.coupon_amount;
      VectorDrawableTextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.coupon_amount_title;
      VectorDrawableTextView couponAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTitle == null) {
        break missingId;
      }

      id = R.id.coupon_discount_container;
      ConstraintLayout couponDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountContainer == null) {
        break missingId;
      }

      id = R.id.credit_amount;
      VectorDrawableTextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.credit_amount_container;
      ConstraintLayout creditAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountContainer == null) {
        break missingId;
      }

      id = R.id.credit_amount_title;
      VectorDrawableTextView creditAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountTitle == null) {
        break missingId;
      }

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.default_amount_container;
      LinearLayoutCompat defaultAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultAmountContainer == null) {
        break missingId;
      }

      id = R.id.detail_scroll_view;
      // The search goes through nested containers at any depth, so views inside the scroll view
      // are still found by the later lookups, which all start from the root.
      NestedScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollView == null) {
        break missingId;
      }

      id = R.id.diff_amount;
      VectorDrawableTextView diffAmount = ViewBindings.findChildViewById(rootView, id);
      if (diffAmount == null) {
        break missingId;
      }

      id = R.id.diff_amount_button;
      VectorDrawableTextView diffAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountButton == null) {
        break missingId;
      }

      id = R.id.diff_amount_container;
      LinearLayoutCompat diffAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountContainer == null) {
        break missingId;
      }

      id = R.id.diff_amount_title;
      VectorDrawableTextView diffAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountTitle == null) {
        break missingId;
      }

      id = R.id.diff_detail_button;
      VectorDrawableTextView diffDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (diffDetailButton == null) {
        break missingId;
      }

      id = R.id.diff_time_container;
      LinearLayoutCompat diffTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffTimeContainer == null) {
        break missingId;
      }

      id = R.id.discount_amount_container;
      LinearLayoutCompat discountAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountContainer == null) {
        break missingId;
      }

      id = R.id.emergency_use_amount;
      VectorDrawableTextView emergencyUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (emergencyUseAmount == null) {
        break missingId;
      }

      id = R.id.emergency_use_amount_container;
      ConstraintLayout emergencyUseAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (emergencyUseAmountContainer == null) {
        break missingId;
      }

      id = R.id.emergency_use_amount_title;
      VectorDrawableTextView emergencyUseAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyUseAmountTitle == null) {
        break missingId;
      }

      id = R.id.etc_amount_container;
      LinearLayoutCompat etcAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (etcAmountContainer == null) {
        break missingId;
      }

      id = R.id.extra_allowance_container;
      LinearLayoutCompat extraAllowanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraAllowanceContainer == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_service_use_amount;
      VectorDrawableTextView extraCleaningServiceUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningServiceUseAmount == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_service_use_amount_container;
      ConstraintLayout extraCleaningServiceUseAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningServiceUseAmountContainer == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_service_use_amount_title;
      VectorDrawableTextView extraCleaningServiceUseAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningServiceUseAmountTitle == null) {
        break missingId;
      }

      id = R.id.final_amount;
      VectorDrawableTextView finalAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalAmount == null) {
        break missingId;
      }

      id = R.id.final_amount_container;
      ConstraintLayout finalAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountContainer == null) {
        break missingId;
      }

      id = R.id.final_amount_title;
      VectorDrawableTextView finalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountTitle == null) {
        break missingId;
      }

      id = R.id.final_section;
      SectionDividerView finalSection = ViewBindings.findChildViewById(rootView, id);
      if (finalSection == null) {
        break missingId;
      }

      id = R.id.final_time;
      VectorDrawableTextView finalTime = ViewBindings.findChildViewById(rootView, id);
      if (finalTime == null) {
        break missingId;
      }

      id = R.id.final_time_container;
      ConstraintLayout finalTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalTimeContainer == null) {
        break missingId;
      }

      id = R.id.final_time_title;
      VectorDrawableTextView finalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalTimeTitle == null) {
        break missingId;
      }

      id = R.id.foreign_sitter_amount;
      VectorDrawableTextView foreignSitterAmount = ViewBindings.findChildViewById(rootView, id);
      if (foreignSitterAmount == null) {
        break missingId;
      }

      id = R.id.foreign_sitter_amount_title;
      VectorDrawableTextView foreignSitterAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (foreignSitterAmountTitle == null) {
        break missingId;
      }

      id = R.id.foreign_sitter_discount_container;
      ConstraintLayout foreignSitterDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (foreignSitterDiscountContainer == null) {
        break missingId;
      }

      id = R.id.kb_small_business_refund_container;
      // The local's LinearLayoutCompat type matches the field's, so the class check here is the
      // one the field relies on.
      LinearLayoutCompat kbSmallBusinessRefundContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbSmallBusinessRefundContainer == null) {
        break missingId;
      }

      id = R.id.money_amount;
      VectorDrawableTextView moneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmount == null) {
        break missingId;
      }

      id = R.id.money_amount_container;
      ConstraintLayout moneyAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountContainer == null) {
        break missingId;
      }

      id = R.id.money_amount_title;
      VectorDrawableTextView moneyAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountTitle == null) {
        break missingId;
      }

      id = R.id.money_receipt_button;
      VectorDrawableTextView moneyReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (moneyReceiptButton == null) {
        break missingId;
      }

      id = R.id.penalty_amount;
      VectorDrawableTextView penaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmount == null) {
        break missingId;
      }

      id = R.id.penalty_amount_button;
      VectorDrawableTextView penaltyAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmountButton == null) {
        break missingId;
      }

      id = R.id.penalty_amount_container;
      LinearLayoutCompat penaltyAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmountContainer == null) {
        break missingId;
      }

      id = R.id.penalty_amount_title;
      VectorDrawableTextView penaltyAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmountTitle == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.receipt_button;
      VectorDrawableTextView receiptButton = ViewBindings.findChildViewById(rootView, id);
      if (receiptButton == null) {
        break missingId;
      }

      id = R.id.refund_amount_title;
      VectorDrawableTextView refundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refund_divider;
      // Only the View type is checked here, so any class the layout uses for refund_divider passes
      // this assignment.
      View refundDivider = ViewBindings.findChildViewById(rootView, id);
      if (refundDivider == null) {
        break missingId;
      }

      id = R.id.refund_title;
      VectorDrawableTextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.refund_title_barrier;
      Barrier refundTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (refundTitleBarrier == null) {
        break missingId;
      }

      id = R.id.refunds;
      LinearLayoutCompat refunds = ViewBindings.findChildViewById(rootView, id);
      if (refunds == null) {
        break missingId;
      }

      id = R.id.seoul_amount;
      VectorDrawableTextView seoulAmount = ViewBindings.findChildViewById(rootView, id);
      if (seoulAmount == null) {
        break missingId;
      }

      id = R.id.seoul_amount_container;
      LinearLayoutCompat seoulAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (seoulAmountContainer == null) {
        break missingId;
      }

      id = R.id.seoul_amount_title;
      VectorDrawableTextView seoulAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (seoulAmountTitle == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.seoul_title;
      VectorDrawableTextView seoulTitle = ViewBindings.findChildViewById(rootView, id);
      if (seoulTitle == null) {
        break missingId;
      }

      id = R.id.sitter_info_container;
      ConstraintLayout sitterInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterInfoContainer == null) {
        break missingId;
      }

      id = R.id.sitter_info_top_section;
      SectionDividerView sitterInfoTopSection = ViewBindings.findChildViewById(rootView, id);
      if (sitterInfoTopSection == null) {
        break missingId;
      }

      id = R.id.sitter_name_view;
      VectorDrawableTextView sitterNameView = ViewBindings.findChildViewById(rootView, id);
      if (sitterNameView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_container;
      ConstraintLayout sitterProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_view;
      CircleImageView sitterProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_view;
      VectorDrawableTextView sitterProfileView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileView == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is the appcompat Toolbar, so a framework android.widget.Toolbar under this id
      // fails the class check at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount;
      VectorDrawableTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_container;
      LinearLayoutCompat totalAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountContainer == null) {
        break missingId;
      }

      id = R.id.total_amount_title;
      VectorDrawableTextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.total_diff_container;
      LinearLayoutCompat totalDiffContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalDiffContainer == null) {
        break missingId;
      }

      id = R.id.total_refund_amount;
      VectorDrawableTextView totalRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalRefundAmount == null) {
        break missingId;
      }

      id = R.id.type_status_barrier;
      Barrier typeStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (typeStatusBarrier == null) {
        break missingId;
      }

      id = R.id.use_amount;
      VectorDrawableTextView useAmount = ViewBindings.findChildViewById(rootView, id);
      if (useAmount == null) {
        break missingId;
      }

      id = R.id.use_amount_container;
      LinearLayoutCompat useAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (useAmountContainer == null) {
        break missingId;
      }

      id = R.id.use_amount_title;
      VectorDrawableTextView useAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (useAmountTitle == null) {
        break missingId;
      }

      id = R.id.write_review_button;
      ShadowLayout writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every field's id was found under
      // the root.
      id = R.id.write_review_button_text;
      VectorDrawableTextView writeReviewButtonText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButtonText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class fails with ClassCastException and not with the missing-view message. The arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityParentsUsageDetailBinding((ConstraintLayout) rootView,
          additionalDiffTime, additionalDiffTimeContainer, additionalDiffTimeTitle, allowances,
          appbar, badgeContainer, badgeView, barrier, canNotWriteReview, cancelDiffTime,
          cancelDiffTimeContainer, cancelDiffTimeTitle, connectCustomerCenter,
          contractAdditionalManageButton, contractAmountTitle, contractBadge,
          contractClockInoutManageButton, contractDate, contractDetailButton,
          contractInfoContainer, contractPaperDetailButton, contractTitle, couponAmount,
          couponAmountTitle, couponDiscountContainer, creditAmount, creditAmountContainer,
          creditAmountTitle, dateView, defaultAmountContainer, detailScrollView, diffAmount,
          diffAmountButton, diffAmountContainer, diffAmountTitle, diffDetailButton,
          diffTimeContainer, discountAmountContainer, emergencyUseAmount,
          emergencyUseAmountContainer, emergencyUseAmountTitle, etcAmountContainer,
          extraAllowanceContainer, extraCleaningServiceUseAmount,
          extraCleaningServiceUseAmountContainer, extraCleaningServiceUseAmountTitle, finalAmount,
          finalAmountContainer, finalAmountTitle, finalSection, finalTime, finalTimeContainer,
          finalTimeTitle, foreignSitterAmount, foreignSitterAmountTitle,
          foreignSitterDiscountContainer, kbSmallBusinessRefundContainer, moneyAmount,
          moneyAmountContainer, moneyAmountTitle, moneyReceiptButton, penaltyAmount,
          penaltyAmountButton, penaltyAmountContainer, penaltyAmountTitle, productBadge,
          receiptButton, refundAmountTitle, refundDivider, refundTitle, refundTitleBarrier,
          refunds, seoulAmount, seoulAmountContainer, seoulAmountTitle, seoulBadge, seoulTitle,
          sitterInfoContainer, sitterInfoTopSection, sitterNameView, sitterProfileContainer,
          sitterProfileImageView, sitterProfileView, timeView, toolbar, totalAmount,
          totalAmountContainer, totalAmountTitle, totalDiffContainer, totalRefundAmount,
          typeStatusBarrier, useAmount, useAmountContainer, useAmountTitle, writeReviewButton,
          writeReviewButtonText);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, such
    // as one ending in id/additional_diff_time_container, using the resources of the tree's own
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete binding or an
    // exception; concat receives a non-null name because getResourceName either returns one or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
