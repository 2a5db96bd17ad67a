/*
 * Ties the views of the activity_money_main layout to typed final fields so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up all 39 child views by id in a fixed order and
 * hands them to the private constructor. bind can also be called on a tree inflated elsewhere, as
 * long as the root is a ConstraintLayout that contains every id. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapNestedScrollView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Holds one reference per required view, and no field can be null, because bind throws before
 * construction when any lookup fails.
 */
public final class ActivityMoneyMainBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to ConstraintLayout; it is private and read through
   * getRoot, unlike the public child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final ConstraintLayout currentChargeInfo;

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
  public final ShadowLayout depositCancel;

  @NonNull
  public final VectorDrawableTextView depositDeadLine;

  @NonNull
  public final VectorDrawableTextView depositDeadLineTitle;

  @NonNull
  public final ConstraintLayout depositDescriptionContainer;

  @NonNull
  public final WrapCompatImageView depositImage;

  @NonNull
  public final ShadowLayout depositInfoContainer;

  /**
   * A ConstraintLayout Barrier is a helper that positions from the views it references rather than
   * drawing content, yet bind still requires it to be present like any other view.
   */
  @NonNull
  public final Barrier lorneraMoneyBarrier;

  @NonNull
  public final ShadowLayout lorneraMoneyBubble;

  @NonNull
  public final ShadowLayout lorneraMoneyCharge;

  @NonNull
  public final ShadowLayout lorneraMoneyDetail;

  @NonNull
  public final WrapCompatImageView lorneraMoneyLogo;

  @NonNull
  public final VectorDrawableTextView lorneraMoneyMy;

  @NonNull
  public final ShadowLayout lorneraMoneyRefresh;

  @NonNull
  public final ShadowLayout lorneraMoneyRefund;

  @NonNull
  public final ShadowLayout lorneraMoneyRegister;

  @NonNull
  public final VectorDrawableTextView lorneraMoneyTitle;

  @NonNull
  public final Barrier lorneraTitleBarrier;

  @NonNull
  public final ShadowLayout moneyContainer;

  @NonNull
  public final FrameLayout moneyContentsView;

  @NonNull
  public final WrapNestedScrollView moneyScroll;

  @NonNull
  public final ConstraintLayout moneyTopView;

  @NonNull
  public final VectorDrawableTextView notExist;

  @NonNull
  public final VectorDrawableTextView recentTitle;

  @NonNull
  public final WrapRecyclerView recycler;

  @NonNull
  public final SectionDividerView sectionDivider;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShadowLayout useAll;

  @NonNull
  public final ShadowLayout useCharge;

  @NonNull
  public final ShadowLayout usePaid;

  @NonNull
  public final ShadowLayout useRefund;

  /**
   * Private so that bind is the one path that builds a binding. Parameters follow the same order
   * as the lookups and the call at the end of bind, and reordering them there would silently swap
   * same-typed views such as the many ShadowLayout fields.
   */
  private ActivityMoneyMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull ConstraintLayout currentChargeInfo,
      @NonNull VectorDrawableTextView depositAccount,
      @NonNull VectorDrawableTextView depositAccountCopyDescription,
      @NonNull VectorDrawableTextView depositAccountTitle,
      @NonNull VectorDrawableTextView depositAmount,
      @NonNull VectorDrawableTextView depositAmountTitle, @NonNull ShadowLayout depositCancel,
      @NonNull VectorDrawableTextView depositDeadLine,
      @NonNull VectorDrawableTextView depositDeadLineTitle,
      @NonNull ConstraintLayout depositDescriptionContainer,
      @NonNull WrapCompatImageView depositImage, @NonNull ShadowLayout depositInfoContainer,
      @NonNull Barrier lorneraMoneyBarrier, @NonNull ShadowLayout lorneraMoneyBubble,
      @NonNull ShadowLayout lorneraMoneyCharge, @NonNull ShadowLayout lorneraMoneyDetail,
      @NonNull WrapCompatImageView lorneraMoneyLogo, @NonNull VectorDrawableTextView lorneraMoneyMy,
      @NonNull ShadowLayout lorneraMoneyRefresh, @NonNull ShadowLayout lorneraMoneyRefund,
      @NonNull ShadowLayout lorneraMoneyRegister,
      @NonNull VectorDrawableTextView lorneraMoneyTitle, @NonNull Barrier lorneraTitleBarrier,
      @NonNull ShadowLayout moneyContainer, @NonNull FrameLayout moneyContentsView,
      @NonNull WrapNestedScrollView moneyScroll, @NonNull ConstraintLayout moneyTopView,
      @NonNull VectorDrawableTextView notExist, @NonNull VectorDrawableTextView recentTitle,
      @NonNull WrapRecyclerView recycler, @NonNull SectionDividerView sectionDivider,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull ShadowLayout useAll, @NonNull ShadowLayout useCharge,
      @NonNull ShadowLayout usePaid, @NonNull ShadowLayout useRefund) {
    // Plain assignments; the NonNull annotations are not checked at run time, so the guarantee
    // rests on bind's null checks.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.currentChargeInfo = currentChargeInfo;
    this.depositAccount = depositAccount;
    this.depositAccountCopyDescription = depositAccountCopyDescription;
    this.depositAccountTitle = depositAccountTitle;
    this.depositAmount = depositAmount;
    this.depositAmountTitle = depositAmountTitle;
    this.depositCancel = depositCancel;
    this.depositDeadLine = depositDeadLine;
    this.depositDeadLineTitle = depositDeadLineTitle;
    this.depositDescriptionContainer = depositDescriptionContainer;
    this.depositImage = depositImage;
    this.depositInfoContainer = depositInfoContainer;
    this.lorneraMoneyBarrier = lorneraMoneyBarrier;
    this.lorneraMoneyBubble = lorneraMoneyBubble;
    this.lorneraMoneyCharge = lorneraMoneyCharge;
    this.lorneraMoneyDetail = lorneraMoneyDetail;
    this.lorneraMoneyLogo = lorneraMoneyLogo;
    this.lorneraMoneyMy = lorneraMoneyMy;
    this.lorneraMoneyRefresh = lorneraMoneyRefresh;
    this.lorneraMoneyRefund = lorneraMoneyRefund;
    this.lorneraMoneyRegister = lorneraMoneyRegister;
    this.lorneraMoneyTitle = lorneraMoneyTitle;
    this.lorneraTitleBarrier = lorneraTitleBarrier;
    this.moneyContainer = moneyContainer;
    this.moneyContentsView = moneyContentsView;
    this.moneyScroll = moneyScroll;
    this.moneyTopView = moneyTopView;
    this.notExist = notExist;
    this.recentTitle = recentTitle;
    this.recycler = recycler;
    this.sectionDivider = sectionDivider;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.useAll = useAll;
    this.useCharge = useCharge;
    this.usePaid = usePaid;
    this.useRefund = useRefund;
  }

  /**
   * Returns the same root on every call; the ViewBinding interface declares View, and the narrower
   * ConstraintLayout return type lets callers use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the root's layout attributes
   * have nothing to generate LayoutParams from until something adds it to a parent.
   */
  @NonNull
  public static ActivityMoneyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it in one step; parent may be null only when attachToParent is
   * false, since the attach step calls addView on it.
   */
  @NonNull
  public static ActivityMoneyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, while parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_money_main, parent, false);
    // Attaching after inflation keeps root pointing at the layout's ConstraintLayout, which bind
    // needs, while leaving it in parent just as attached inflation would.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout missing any required id fails here right after inflation
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * Works on any already-built tree: the root must be a ConstraintLayout and every one of the 39
   * ids must resolve beneath it, or it throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityMoneyMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    // The return at the end of this block is reached only when every lookup succeeds; any break
    // lands on the error code after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported. For example, a layout lacking use_paid passes the first 37 lookups, fails the
      // 38th, and never checks use_refund.
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // generic result is cast to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException here instead of reaching the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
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

      id = R.id.deposit_cancel;
      ShadowLayout depositCancel = ViewBindings.findChildViewById(rootView, id);
      if (depositCancel == null) {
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

      id = R.id.lornera_money_barrier;
      Barrier lorneraMoneyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyBarrier == null) {
        break missingId;
      }

      id = R.id.lornera_money_bubble;
      ShadowLayout lorneraMoneyBubble = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyBubble == null) {
        break missingId;
      }

      id = R.id.lornera_money_charge;
      ShadowLayout lorneraMoneyCharge = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyCharge == null) {
        break missingId;
      }

      id = R.id.lornera_money_detail;
      ShadowLayout lorneraMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyDetail == null) {
        break missingId;
      }

      id = R.id.lornera_money_logo;
      WrapCompatImageView lorneraMoneyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyLogo == null) {
        break missingId;
      }

      id = R.id.lornera_money_my;
      VectorDrawableTextView lorneraMoneyMy = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyMy == null) {
        break missingId;
      }

      id = R.id.lornera_money_refresh;
      ShadowLayout lorneraMoneyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyRefresh == null) {
        break missingId;
      }

      id = R.id.lornera_money_refund;
      ShadowLayout lorneraMoneyRefund = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyRefund == null) {
        break missingId;
      }

      id = R.id.lornera_money_register;
      ShadowLayout lorneraMoneyRegister = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyRegister == null) {
        break missingId;
      }

      id = R.id.lornera_money_title;
      VectorDrawableTextView lorneraMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyTitle == null) {
        break missingId;
      }

      id = R.id.lornera_title_barrier;
      Barrier lorneraTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTitleBarrier == null) {
        break missingId;
      }

      id = R.id.money_container;
      ShadowLayout moneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      // Only a FrameLayout is required here, so any FrameLayout subclass under this id also passes
      // the cast.
      id = R.id.money_contents_view;
      FrameLayout moneyContentsView = ViewBindings.findChildViewById(rootView, id);
      if (moneyContentsView == null) {
        break missingId;
      }

      id = R.id.money_scroll;
      WrapNestedScrollView moneyScroll = ViewBindings.findChildViewById(rootView, id);
      if (moneyScroll == null) {
        break missingId;
      }

      id = R.id.money_top_view;
      ConstraintLayout moneyTopView = ViewBindings.findChildViewById(rootView, id);
      if (moneyTopView == null) {
        break missingId;
      }

      id = R.id.not_exist;
      VectorDrawableTextView notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
        break missingId;
      }

      id = R.id.recent_title;
      VectorDrawableTextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      WrapRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.section_divider;
      SectionDividerView sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      // This id is spelled titleView in the resources, unlike the snake_case ids around it, and
      // the field name matches it unchanged.
      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_all;
      ShadowLayout useAll = ViewBindings.findChildViewById(rootView, id);
      if (useAll == null) {
        break missingId;
      }

      id = R.id.use_charge;
      ShadowLayout useCharge = ViewBindings.findChildViewById(rootView, id);
      if (useCharge == null) {
        break missingId;
      }

      id = R.id.use_paid;
      ShadowLayout usePaid = ViewBindings.findChildViewById(rootView, id);
      if (usePaid == null) {
        break missingId;
      }

      id = R.id.use_refund;
      ShadowLayout useRefund = ViewBindings.findChildViewById(rootView, id);
      if (useRefund == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, as when bind is
      // given a tree from another layout; the arguments must stay in constructor order.
      return new ActivityMoneyMainBinding((ConstraintLayout) rootView, appbar, buttonContainer,
          currentChargeInfo, depositAccount, depositAccountCopyDescription, depositAccountTitle,
          depositAmount, depositAmountTitle, depositCancel, depositDeadLine, depositDeadLineTitle,
          depositDescriptionContainer, depositImage, depositInfoContainer, lorneraMoneyBarrier,
          lorneraMoneyBubble, lorneraMoneyCharge, lorneraMoneyDetail, lorneraMoneyLogo, lorneraMoneyMy,
          lorneraMoneyRefresh, lorneraMoneyRefund, lorneraMoneyRegister, lorneraMoneyTitle,
          lorneraTitleBarrier, moneyContainer, moneyContentsView, moneyScroll, moneyTopView,
          notExist, recentTitle, recycler, sectionDivider, titleView, toolbar, useAll, useCharge,
          usePaid, useRefund);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // :id/use_paid when that lookup failed. It throws Resources.NotFoundException itself if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message names that single id;
    // nothing is returned and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
