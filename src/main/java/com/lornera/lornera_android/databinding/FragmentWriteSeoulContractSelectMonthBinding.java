/*
 * Binds the views of the layout fragment_write_seoul_contract_select_month to typed final fields,
 * so callers can reach each child without repeated lookups. Control enters through either inflate
 * overload or through bind. Inflate builds the view tree and hands its root to bind, which looks
 * up every required child by id in a fixed order and passes them all to the private constructor.
 * If any lookup returns null, bind throws a NullPointerException naming the first missing id, so
 * an instance exists only when every field holds a view. The instance keeps no other state, and
 * getRoot returns the layout's root ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Implementing ViewBinding lets generic fragment or activity code obtain the root through getRoot
 * without knowing this layout. Every public field is final and is set once by the constructor, so
 * a caller can read it at any time after bind returns.
 */
public final class FragmentWriteSeoulContractSelectMonthBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout. The cast happens only
   * after all child lookups succeed, so a missing child is reported before a wrong root type is.
   * The field is private and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields from here on hold one child each and follow the order of the constructor
   * parameters and of the lookups in bind. Adding a view means changing all three places in the
   * same order.
   */
  @NonNull
  public final ConstraintLayout activeContainer;

  /**
   * The declared type is the one bind assigns the found view to. If the layout puts a view of
   * another class under this id, the assignment in bind fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final WrapRecyclerView activeGridLayout;

  @NonNull
  public final LinearLayoutCompat activeTicketDetailContainer;

  /**
   * AppBarLayout comes from the Material Components library, so that dependency must stay on the
   * classpath for this class to load.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView channelImage;

  /**
   * The ShadowLayout type comes from an outside library. The view under channel_talk in the layout
   * must be that class, or a subclass of it.
   */
  @NonNull
  public final ShadowLayout channelTalk;

  /**
   * Both status text fields, this one and currentStatusText, are VectorDrawableTextView from the
   * project's own text_view package. The same holds for every other text field in this class.
   */
  @NonNull
  public final VectorDrawableTextView currentNotExistStatusText;

  @NonNull
  public final VectorDrawableTextView currentStatusText;

  /**
   * The detail fields below are all required. The layout must contain every one of them even when
   * a screen state hides some, because bind does not accept a null.
   */
  @NonNull
  public final ConstraintLayout detailCancelContainer;

  @NonNull
  public final VectorDrawableTextView detailCancelReason;

  @NonNull
  public final VectorDrawableTextView detailCancelTime;

  @NonNull
  public final VectorDrawableTextView detailCancelTimeTitle;

  /**
   * The detailContainer field is a ShadowLayout like channelTalk, so it shares that outside
   * dependency.
   */
  @NonNull
  public final ShadowLayout detailContainer;

  @NonNull
  public final VectorDrawableTextView detailCurrentMonth;

  @NonNull
  public final VectorDrawableTextView detailExpiredTitle;

  @NonNull
  public final LinearLayoutCompat detailLastCancelContainer;

  @NonNull
  public final VectorDrawableTextView detailLastCancelReason;

  @NonNull
  public final VectorDrawableTextView detailLastMonth;

  @NonNull
  public final VectorDrawableTextView detailLastMonthTitle;

  @NonNull
  public final VectorDrawableTextView detailLastRemainTime;

  @NonNull
  public final VectorDrawableTextView detailLastRemainTimeTitle;

  @NonNull
  public final VectorDrawableTextView detailLastShowCancelReason;

  @NonNull
  public final VectorDrawableTextView detailLastUseTime;

  @NonNull
  public final VectorDrawableTextView detailLastUseTimeTitle;

  @NonNull
  public final VectorDrawableTextView detailPaymentCard;

  @NonNull
  public final LinearLayoutCompat detailPaymentCardContainer;

  @NonNull
  public final VectorDrawableTextView detailPaymentCardTitle;

  @NonNull
  public final VectorDrawableTextView detailRemainAmount;

  @NonNull
  public final VectorDrawableTextView detailRemainAmountTitle;

  @NonNull
  public final VectorDrawableTextView detailRemainTime;

  @NonNull
  public final VectorDrawableTextView detailRemainTimeTitle;

  @NonNull
  public final VectorDrawableTextView detailRetrieve;

  @NonNull
  public final VectorDrawableTextView detailRetrieveStatus;

  @NonNull
  public final VectorDrawableTextView detailRetrieveStatusTitle;

  @NonNull
  public final VectorDrawableTextView detailRetrieveTitle;

  @NonNull
  public final VectorDrawableTextView detailShowCancelReason;

  @NonNull
  public final VectorDrawableTextView detailTitle;

  @NonNull
  public final VectorDrawableTextView detailTotalRequiredTime;

  @NonNull
  public final VectorDrawableTextView detailUse;

  @NonNull
  public final VectorDrawableTextView detailUseTime;

  @NonNull
  public final VectorDrawableTextView detailUseTimeTitle;

  @NonNull
  public final VectorDrawableTextView detailUseTitle;

  /**
   * These containers, exist and notExist, are found as separate views. This class does not decide
   * which of them is shown; that is left to the code using the binding.
   */
  @NonNull
  public final ConstraintLayout existContainer;

  @NonNull
  public final LinearLayoutCompat expiredContainer;

  @NonNull
  public final VectorDrawableTextView expiredContentsButton;

  /**
   * Like activeGridLayout, this field is typed WrapRecyclerView. Any adapter or layout manager for
   * it has to be set by the caller after bind.
   */
  @NonNull
  public final WrapRecyclerView expiredGridLayout;

  @NonNull
  public final LinearLayoutCompat expiredTicketDetailContainer;

  /**
   * The names imageView and imageView1 follow the ids image_view and image_view1 in the layout.
   */
  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final WrapCompatImageView imageView1;

  @NonNull
  public final VectorDrawableTextView manual;

  /**
   * The nextButton field is typed as a FrameLayout, not a Button. Its label lives in the separate
   * nextButtonText view.
   */
  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final VectorDrawableTextView nextButtonText;

  @NonNull
  public final ConstraintLayout notExistContainer;

  @NonNull
  public final NestedScrollView notExistScroll;

  /**
   * This is the only field typed as plain View, so any view class under section_divider satisfies
   * the lookup.
   */
  @NonNull
  public final View sectionDivider;

  @NonNull
  public final NestedScrollView selectMonthScroll;

  @NonNull
  public final VectorDrawableTextView selectMonthSubtitle;

  @NonNull
  public final VectorDrawableTextView selectMonthTitle;

  /**
   * The Toolbar here is the androidx.appcompat class, not android.widget.Toolbar. The layout must
   * declare the appcompat one, or bind fails on the assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only way to create an instance. Bind calls it only
   * after every lookup has returned non-null, which is what makes the NonNull on each parameter
   * hold.
   */
  private FragmentWriteSeoulContractSelectMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeContainer, @NonNull WrapRecyclerView activeGridLayout,
      @NonNull LinearLayoutCompat activeTicketDetailContainer, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView channelImage, @NonNull ShadowLayout channelTalk,
      @NonNull VectorDrawableTextView currentNotExistStatusText,
      @NonNull VectorDrawableTextView currentStatusText,
      @NonNull ConstraintLayout detailCancelContainer,
      @NonNull VectorDrawableTextView detailCancelReason,
      @NonNull VectorDrawableTextView detailCancelTime,
      @NonNull VectorDrawableTextView detailCancelTimeTitle,
      @NonNull ShadowLayout detailContainer, @NonNull VectorDrawableTextView detailCurrentMonth,
      @NonNull VectorDrawableTextView detailExpiredTitle,
      @NonNull LinearLayoutCompat detailLastCancelContainer,
      @NonNull VectorDrawableTextView detailLastCancelReason,
      @NonNull VectorDrawableTextView detailLastMonth,
      @NonNull VectorDrawableTextView detailLastMonthTitle,
      @NonNull VectorDrawableTextView detailLastRemainTime,
      @NonNull VectorDrawableTextView detailLastRemainTimeTitle,
      @NonNull VectorDrawableTextView detailLastShowCancelReason,
      @NonNull VectorDrawableTextView detailLastUseTime,
      @NonNull VectorDrawableTextView detailLastUseTimeTitle,
      @NonNull VectorDrawableTextView detailPaymentCard,
      @NonNull LinearLayoutCompat detailPaymentCardContainer,
      @NonNull VectorDrawableTextView detailPaymentCardTitle,
      @NonNull VectorDrawableTextView detailRemainAmount,
      @NonNull VectorDrawableTextView detailRemainAmountTitle,
      @NonNull VectorDrawableTextView detailRemainTime,
      @NonNull VectorDrawableTextView detailRemainTimeTitle,
      @NonNull VectorDrawableTextView detailRetrieve,
      @NonNull VectorDrawableTextView detailRetrieveStatus,
      @NonNull VectorDrawableTextView detailRetrieveStatusTitle,
      @NonNull VectorDrawableTextView detailRetrieveTitle,
      @NonNull VectorDrawableTextView detailShowCancelReason,
      @NonNull VectorDrawableTextView detailTitle,
      @NonNull VectorDrawableTextView detailTotalRequiredTime,
      @NonNull VectorDrawableTextView detailUse, @NonNull VectorDrawableTextView detailUseTime,
      @NonNull VectorDrawableTextView detailUseTimeTitle,
      @NonNull VectorDrawableTextView detailUseTitle, @NonNull ConstraintLayout existContainer,
      @NonNull LinearLayoutCompat expiredContainer,
      @NonNull VectorDrawableTextView expiredContentsButton,
      @NonNull WrapRecyclerView expiredGridLayout,
      @NonNull LinearLayoutCompat expiredTicketDetailContainer,
      @NonNull WrapCompatImageView imageView, @NonNull WrapCompatImageView imageView1,
      @NonNull VectorDrawableTextView manual, @NonNull FrameLayout nextButton,
      @NonNull VectorDrawableTextView nextButtonText,
      @NonNull ConstraintLayout notExistContainer, @NonNull NestedScrollView notExistScroll,
      @NonNull View sectionDivider, @NonNull NestedScrollView selectMonthScroll,
      @NonNull VectorDrawableTextView selectMonthSubtitle,
      @NonNull VectorDrawableTextView selectMonthTitle, @NonNull Toolbar toolbar) {
    // The assignments only copy references. The views stay owned by the inflated hierarchy, and
    // the binding keeps them alive only as long as the binding itself is referenced.
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.activeGridLayout = activeGridLayout;
    this.activeTicketDetailContainer = activeTicketDetailContainer;
    this.appbar = appbar;
    this.channelImage = channelImage;
    this.channelTalk = channelTalk;
    this.currentNotExistStatusText = currentNotExistStatusText;
    this.currentStatusText = currentStatusText;
    this.detailCancelContainer = detailCancelContainer;
    this.detailCancelReason = detailCancelReason;
    this.detailCancelTime = detailCancelTime;
    this.detailCancelTimeTitle = detailCancelTimeTitle;
    this.detailContainer = detailContainer;
    this.detailCurrentMonth = detailCurrentMonth;
    this.detailExpiredTitle = detailExpiredTitle;
    this.detailLastCancelContainer = detailLastCancelContainer;
    this.detailLastCancelReason = detailLastCancelReason;
    this.detailLastMonth = detailLastMonth;
    this.detailLastMonthTitle = detailLastMonthTitle;
    this.detailLastRemainTime = detailLastRemainTime;
    this.detailLastRemainTimeTitle = detailLastRemainTimeTitle;
    this.detailLastShowCancelReason = detailLastShowCancelReason;
    this.detailLastUseTime = detailLastUseTime;
    this.detailLastUseTimeTitle = detailLastUseTimeTitle;
    this.detailPaymentCard = detailPaymentCard;
    this.detailPaymentCardContainer = detailPaymentCardContainer;
    this.detailPaymentCardTitle = detailPaymentCardTitle;
    this.detailRemainAmount = detailRemainAmount;
    this.detailRemainAmountTitle = detailRemainAmountTitle;
    this.detailRemainTime = detailRemainTime;
    this.detailRemainTimeTitle = detailRemainTimeTitle;
    this.detailRetrieve = detailRetrieve;
    this.detailRetrieveStatus = detailRetrieveStatus;
    this.detailRetrieveStatusTitle = detailRetrieveStatusTitle;
    this.detailRetrieveTitle = detailRetrieveTitle;
    this.detailShowCancelReason = detailShowCancelReason;
    this.detailTitle = detailTitle;
    this.detailTotalRequiredTime = detailTotalRequiredTime;
    this.detailUse = detailUse;
    this.detailUseTime = detailUseTime;
    this.detailUseTimeTitle = detailUseTimeTitle;
    this.detailUseTitle = detailUseTitle;
    this.existContainer = existContainer;
    this.expiredContainer = expiredContainer;
    this.expiredContentsButton = expiredContentsButton;
    this.expiredGridLayout = expiredGridLayout;
    this.expiredTicketDetailContainer = expiredTicketDetailContainer;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.manual = manual;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.notExistContainer = notExistContainer;
    this.notExistScroll = notExistScroll;
    this.sectionDivider = sectionDivider;
    this.selectMonthScroll = selectMonthScroll;
    this.selectMonthSubtitle = selectMonthSubtitle;
    this.selectMonthTitle = selectMonthTitle;
    this.toolbar = toolbar;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout through a covariant return.
   * Callers using this class directly therefore get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this overload when no parent is known yet, for example before the view is handed to a
   * container elsewhere.
   */
  @NonNull
  public static FragmentWriteSeoulContractSelectMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // It passes a null parent with attachToParent false, so the branch in the other overload that
    // touches parent never runs. With no parent, LayoutInflater does not turn the root's layout
    // attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets LayoutInflater build LayoutParams for the root from its layout
   * attributes. Passing attachToParent true with a null parent reaches parent.addView and throws.
   * A true value therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentWriteSeoulContractSelectMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is always false here, so inflate returns the layout's own root
    // rather than the parent. Bind needs that root, because it searches for the ids beneath the
    // view it is given.
    View root = inflater.inflate(R.layout.fragment_write_seoul_contract_select_month, parent, false);
    // Attachment is done by hand after inflation so that the return value stays the layout root in
    // both cases. For example, with attachToParent true the root becomes the parent's last child,
    // and bind still searches under that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * This method accepts a tree inflated elsewhere, such as a view a fragment already created, as
   * well as one coming from inflate. The root must be a ConstraintLayout, because the cast before
   * the constructor call would otherwise fail. Repeated calls on the same root create separate
   * binding objects that point to the same views.
   */
  @NonNull
  public static FragmentWriteSeoulContractSelectMonthBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The return at the end of this block means normal completion never reaches the code after it.
    // Only a break lands there, and only with a failed id.
    missingId: {
      // The id is set before each lookup so that at any break it already names the view that
      // failed. For example, if active_container is found but active_grid_layout is not, id equals
      // R.id.active_grid_layout when the break runs, and the message names that entry.
      id = R.id.active_container;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view with
      // this id is found. The generic result is checked against ConstraintLayout only by this
      // assignment.
      ConstraintLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.active_grid_layout;
      WrapRecyclerView activeGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeGridLayout == null) {
        break missingId;
      }

      id = R.id.active_ticket_detail_container;
      LinearLayoutCompat activeTicketDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeTicketDetailContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The lookups run in alphabetical order of the ids, not in layout order. When several views
      // are missing, the one reported is therefore the first by name.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.channel_image;
      WrapCompatImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_talk;
      ShadowLayout channelTalk = ViewBindings.findChildViewById(rootView, id);
      if (channelTalk == null) {
        break missingId;
      }

      id = R.id.current_not_exist_status_text;
      // If this lookup fails, all views found before it are discarded. Bind never hands out a
      // partly filled binding.
      VectorDrawableTextView currentNotExistStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentNotExistStatusText == null) {
        break missingId;
      }

      id = R.id.current_status_text;
      VectorDrawableTextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusText == null) {
        break missingId;
      }

      id = R.id.detail_cancel_container;
      ConstraintLayout detailCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelContainer == null) {
        break missingId;
      }

      id = R.id.detail_cancel_reason;
      VectorDrawableTextView detailCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelReason == null) {
        break missingId;
      }

      id = R.id.detail_cancel_time;
      VectorDrawableTextView detailCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelTime == null) {
        break missingId;
      }

      id = R.id.detail_cancel_time_title;
      VectorDrawableTextView detailCancelTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_container;
      // This lookup, like the one for channel_talk, must find a ShadowLayout. A plain layout under
      // detail_container would fail on this assignment.
      ShadowLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_current_month;
      VectorDrawableTextView detailCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (detailCurrentMonth == null) {
        break missingId;
      }

      id = R.id.detail_expired_title;
      VectorDrawableTextView detailExpiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailExpiredTitle == null) {
        break missingId;
      }

      id = R.id.detail_last_cancel_container;
      LinearLayoutCompat detailLastCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailLastCancelContainer == null) {
        break missingId;
      }

      id = R.id.detail_last_cancel_reason;
      VectorDrawableTextView detailLastCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (detailLastCancelReason == null) {
        break missingId;
      }

      id = R.id.detail_last_month;
      VectorDrawableTextView detailLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (detailLastMonth == null) {
        break missingId;
      }

      id = R.id.detail_last_month_title;
      VectorDrawableTextView detailLastMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailLastMonthTitle == null) {
        break missingId;
      }

      id = R.id.detail_last_remain_time;
      VectorDrawableTextView detailLastRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (detailLastRemainTime == null) {
        break missingId;
      }

      id = R.id.detail_last_remain_time_title;
      VectorDrawableTextView detailLastRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailLastRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_last_show_cancel_reason;
      VectorDrawableTextView detailLastShowCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (detailLastShowCancelReason == null) {
        break missingId;
      }

      id = R.id.detail_last_use_time;
      VectorDrawableTextView detailLastUseTime = ViewBindings.findChildViewById(rootView, id);
      if (detailLastUseTime == null) {
        break missingId;
      }

      id = R.id.detail_last_use_time_title;
      VectorDrawableTextView detailLastUseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailLastUseTimeTitle == null) {
        break missingId;
      }

      // The payment card text and its container are checked as two separate ids. The layout must
      // keep both even when the container is the only one toggled.
      id = R.id.detail_payment_card;
      VectorDrawableTextView detailPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (detailPaymentCard == null) {
        break missingId;
      }

      id = R.id.detail_payment_card_container;
      LinearLayoutCompat detailPaymentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailPaymentCardContainer == null) {
        break missingId;
      }

      id = R.id.detail_payment_card_title;
      VectorDrawableTextView detailPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.detail_remain_amount;
      VectorDrawableTextView detailRemainAmount = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainAmount == null) {
        break missingId;
      }

      id = R.id.detail_remain_amount_title;
      VectorDrawableTextView detailRemainAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainAmountTitle == null) {
        break missingId;
      }

      id = R.id.detail_remain_time;
      VectorDrawableTextView detailRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainTime == null) {
        break missingId;
      }

      id = R.id.detail_remain_time_title;
      VectorDrawableTextView detailRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_retrieve;
      VectorDrawableTextView detailRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (detailRetrieve == null) {
        break missingId;
      }

      id = R.id.detail_retrieve_status;
      VectorDrawableTextView detailRetrieveStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailRetrieveStatus == null) {
        break missingId;
      }

      id = R.id.detail_retrieve_status_title;
      VectorDrawableTextView detailRetrieveStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailRetrieveStatusTitle == null) {
        break missingId;
      }

      id = R.id.detail_retrieve_title;
      VectorDrawableTextView detailRetrieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailRetrieveTitle == null) {
        break missingId;
      }

      id = R.id.detail_show_cancel_reason;
      VectorDrawableTextView detailShowCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (detailShowCancelReason == null) {
        break missingId;
      }

      id = R.id.detail_title;
      VectorDrawableTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_total_required_time;
      VectorDrawableTextView detailTotalRequiredTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTotalRequiredTime == null) {
        break missingId;
      }

      id = R.id.detail_use;
      VectorDrawableTextView detailUse = ViewBindings.findChildViewById(rootView, id);
      if (detailUse == null) {
        break missingId;
      }

      id = R.id.detail_use_time;
      VectorDrawableTextView detailUseTime = ViewBindings.findChildViewById(rootView, id);
      if (detailUseTime == null) {
        break missingId;
      }

      id = R.id.detail_use_time_title;
      VectorDrawableTextView detailUseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailUseTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_use_title;
      VectorDrawableTextView detailUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailUseTitle == null) {
        break missingId;
      }

      // The exist_container and not_exist_container ids must both be present at the same time. A
      // layout variant that drops either one would make bind throw.
      id = R.id.exist_container;
      ConstraintLayout existContainer = ViewBindings.findChildViewById(rootView, id);
      if (existContainer == null) {
        break missingId;
      }

      id = R.id.expired_container;
      LinearLayoutCompat expiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredContainer == null) {
        break missingId;
      }

      id = R.id.expired_contents_button;
      VectorDrawableTextView expiredContentsButton = ViewBindings.findChildViewById(rootView, id);
      if (expiredContentsButton == null) {
        break missingId;
      }

      id = R.id.expired_grid_layout;
      WrapRecyclerView expiredGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiredGridLayout == null) {
        break missingId;
      }

      id = R.id.expired_ticket_detail_container;
      LinearLayoutCompat expiredTicketDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredTicketDetailContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id image_view1 is checked separately from image_view. Renaming either one in the
      // layout moves the failure to the matching block.
      id = R.id.image_view1;
      WrapCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.manual;
      VectorDrawableTextView manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The lookup must find a FrameLayout. Replacing it in the layout with a Button or another
      // non-FrameLayout class breaks this assignment.
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      VectorDrawableTextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.not_exist_container;
      ConstraintLayout notExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistContainer == null) {
        break missingId;
      }

      id = R.id.not_exist_scroll;
      NestedScrollView notExistScroll = ViewBindings.findChildViewById(rootView, id);
      if (notExistScroll == null) {
        break missingId;
      }

      id = R.id.section_divider;
      // Because the local variable is plain View, this lookup can fail only by being absent, not
      // by having the wrong class.
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.select_month_scroll;
      NestedScrollView selectMonthScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectMonthScroll == null) {
        break missingId;
      }

      id = R.id.select_month_subtitle;
      VectorDrawableTextView selectMonthSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (selectMonthSubtitle == null) {
        break missingId;
      }

      id = R.id.select_month_title;
      VectorDrawableTextView selectMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectMonthTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup. Reaching the next statement means every id in the list was found
      // with a matching type.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type. A different root class
      // throws ClassCastException here even though every child was found.
      return new FragmentWriteSeoulContractSelectMonthBinding((ConstraintLayout) rootView,
          activeContainer, activeGridLayout, activeTicketDetailContainer, appbar, channelImage,
          channelTalk, currentNotExistStatusText, currentStatusText, detailCancelContainer,
          detailCancelReason, detailCancelTime, detailCancelTimeTitle, detailContainer,
          detailCurrentMonth, detailExpiredTitle, detailLastCancelContainer, detailLastCancelReason,
          detailLastMonth, detailLastMonthTitle, detailLastRemainTime, detailLastRemainTimeTitle,
          detailLastShowCancelReason, detailLastUseTime, detailLastUseTimeTitle, detailPaymentCard,
          detailPaymentCardContainer, detailPaymentCardTitle, detailRemainAmount,
          detailRemainAmountTitle, detailRemainTime, detailRemainTimeTitle, detailRetrieve,
          detailRetrieveStatus, detailRetrieveStatusTitle, detailRetrieveTitle,
          detailShowCancelReason, detailTitle, detailTotalRequiredTime, detailUse, detailUseTime,
          detailUseTimeTitle, detailUseTitle, existContainer, expiredContainer,
          expiredContentsButton, expiredGridLayout, expiredTicketDetailContainer, imageView,
          imageView1, manual, nextButton, nextButtonText, notExistContainer, notExistScroll,
          sectionDivider, selectMonthScroll, selectMonthSubtitle, selectMonthTitle, toolbar);
    }
    // The numeric id becomes the resource's full name, in the form package:type/entry, so the
    // message tells a maintainer which layout id to restore instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is thrown, callers of bind and inflate never need to null-check the
    // result. Code that may bind a different layout has to catch this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
