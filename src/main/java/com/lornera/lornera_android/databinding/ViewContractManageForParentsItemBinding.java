/*
 * Binds one inflated contract-management item layout to typed final fields, so callers can reach
 * each child view without repeated lookups. Both inflate overloads end in bind. bind looks up
 * every required child by id, and only when all are found does it pass them, with the root cast to
 * ConstraintLayout, to the private constructor. An instance holds only these references into a
 * single view tree, and getRoot returns that tree's root. If any child is absent, binding stops
 * with an exception that names the missing resource.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Instances are immutable: every reference is final and is set once by the private constructor, so
 * one binding always describes exactly one inflated tree.
 */
public final class ViewContractManageForParentsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null on any instance, because bind never constructs one while
   * a lookup has failed. Each field points into the tree under rootView.
   */
  @NonNull
  public final VectorDrawableTextView address;

  @NonNull
  public final VectorDrawableTextView babyItem;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ShadowLayout callToUser;

  @NonNull
  public final ShadowLayout cardView;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView detailButton;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions against the views it references,
   * so it is bound like any other child even though it draws nothing.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final ConstraintLayout goClockInout;

  @NonNull
  public final ShadowLayout goClockInoutBadge;

  @NonNull
  public final WrapCompatImageView goClockInoutImage;

  @NonNull
  public final VectorDrawableTextView goClockInoutText;

  @NonNull
  public final ConstraintLayout goSchedule;

  @NonNull
  public final ShadowLayout goScheduleBadge;

  @NonNull
  public final WrapCompatImageView goScheduleImage;

  @NonNull
  public final VectorDrawableTextView goScheduleText;

  @NonNull
  public final VectorDrawableTextView helperText;

  @NonNull
  public final VectorDrawableTextView oneDayContractTile;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final ShadowLayout sitterContainer;

  @NonNull
  public final CircleImageView sitterImage;

  @NonNull
  public final VectorDrawableTextView sitterName;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final ShadowLayout useHistoryButton;

  @NonNull
  public final View verticalDividerFirst;

  private ViewContractManageForParentsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView address, @NonNull VectorDrawableTextView babyItem,
      @NonNull FlowLayout badgeContainer, @NonNull View buttonDivider,
      @NonNull ShadowLayout callToUser, @NonNull ShadowLayout cardView,
      @NonNull ContractBadgeView contractBadge, @NonNull VectorDrawableTextView detailButton,
      @NonNull Barrier firstBarrier, @NonNull ConstraintLayout goClockInout,
      @NonNull ShadowLayout goClockInoutBadge, @NonNull WrapCompatImageView goClockInoutImage,
      @NonNull VectorDrawableTextView goClockInoutText, @NonNull ConstraintLayout goSchedule,
      @NonNull ShadowLayout goScheduleBadge, @NonNull WrapCompatImageView goScheduleImage,
      @NonNull VectorDrawableTextView goScheduleText, @NonNull VectorDrawableTextView helperText,
      @NonNull VectorDrawableTextView oneDayContractTile, @NonNull ProductBadgeView productBadge,
      @NonNull SeoulBadgeView seoulBadge, @NonNull ShadowLayout sitterContainer,
      @NonNull CircleImageView sitterImage, @NonNull VectorDrawableTextView sitterName,
      @NonNull VectorDrawableTextView title, @NonNull ShadowLayout useHistoryButton,
      @NonNull View verticalDividerFirst) {
    // Plain assignments with no checks; the order does not matter because bind has already
    // verified each argument.
    this.rootView = rootView;
    this.address = address;
    this.babyItem = babyItem;
    this.badgeContainer = badgeContainer;
    this.buttonDivider = buttonDivider;
    this.callToUser = callToUser;
    this.cardView = cardView;
    this.contractBadge = contractBadge;
    this.detailButton = detailButton;
    this.firstBarrier = firstBarrier;
    this.goClockInout = goClockInout;
    this.goClockInoutBadge = goClockInoutBadge;
    this.goClockInoutImage = goClockInoutImage;
    this.goClockInoutText = goClockInoutText;
    this.goSchedule = goSchedule;
    this.goScheduleBadge = goScheduleBadge;
    this.goScheduleImage = goScheduleImage;
    this.goScheduleText = goScheduleText;
    this.helperText = helperText;
    this.oneDayContractTile = oneDayContractTile;
    this.productBadge = productBadge;
    this.seoulBadge = seoulBadge;
    this.sitterContainer = sitterContainer;
    this.sitterImage = sitterImage;
    this.sitterName = sitterName;
    this.title = title;
    this.useHistoryButton = useHistoryButton;
    this.verticalDividerFirst = verticalDividerFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without inflating again, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static ViewContractManageForParentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater cannot build layout params
    // for the root, so any layout_ attributes on the XML root are not applied until something adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractManageForParentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is still passed so that the root receives matching layout params. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.view_contract_manage_for_parents_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ViewContractManageForParentsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step stores the id in id before searching, so when a lookup fails and breaks out, id
    // still holds that failing id. For example, if address and babyItem are found but
    // badge_container is absent, the break at the third step leaves id equal to
    // R.id.badge_container. Lookups run in a fixed order, so when several views are missing, only
    // the first one in this sequence is reported.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic and returns null when no view with that id is found.
      // Assigning its result to a typed local inserts a cast, so a view that has the right id but
      // the wrong class throws ClassCastException here instead of breaking out.
      VectorDrawableTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.babyItem;
      VectorDrawableTextView babyItem = ViewBindings.findChildViewById(rootView, id);
      if (babyItem == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.callToUser;
      ShadowLayout callToUser = ViewBindings.findChildViewById(rootView, id);
      if (callToUser == null) {
        break missingId;
      }

      id = R.id.cardView;
      ShadowLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.detailButton;
      VectorDrawableTextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // The Barrier is found by id the same way as ordinary views, so removing it from the layout
      // also fails the whole binding.
      id = R.id.firstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.go_clock_inout;
      ConstraintLayout goClockInout = ViewBindings.findChildViewById(rootView, id);
      if (goClockInout == null) {
        break missingId;
      }

      id = R.id.go_clock_inout_badge;
      ShadowLayout goClockInoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (goClockInoutBadge == null) {
        break missingId;
      }

      id = R.id.go_clock_inout_image;
      WrapCompatImageView goClockInoutImage = ViewBindings.findChildViewById(rootView, id);
      if (goClockInoutImage == null) {
        break missingId;
      }

      id = R.id.go_clock_inout_text;
      VectorDrawableTextView goClockInoutText = ViewBindings.findChildViewById(rootView, id);
      if (goClockInoutText == null) {
        break missingId;
      }

      id = R.id.go_schedule;
      ConstraintLayout goSchedule = ViewBindings.findChildViewById(rootView, id);
      if (goSchedule == null) {
        break missingId;
      }

      id = R.id.go_schedule_badge;
      ShadowLayout goScheduleBadge = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleBadge == null) {
        break missingId;
      }

      id = R.id.go_schedule_image;
      WrapCompatImageView goScheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleImage == null) {
        break missingId;
      }

      id = R.id.go_schedule_text;
      VectorDrawableTextView goScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleText == null) {
        break missingId;
      }

      id = R.id.helperText;
      VectorDrawableTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.oneDayContractTile;
      VectorDrawableTextView oneDayContractTile = ViewBindings.findChildViewById(rootView, id);
      if (oneDayContractTile == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.sitterContainer;
      ShadowLayout sitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterContainer == null) {
        break missingId;
      }

      id = R.id.sitterImage;
      CircleImageView sitterImage = ViewBindings.findChildViewById(rootView, id);
      if (sitterImage == null) {
        break missingId;
      }

      id = R.id.sitterName;
      VectorDrawableTextView sitterName = ViewBindings.findChildViewById(rootView, id);
      if (sitterName == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.useHistoryButton;
      ShadowLayout useHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (useHistoryButton == null) {
        break missingId;
      }

      // This is the last of the 27 required children; a null here reports vertical_divider_first.
      id = R.id.vertical_divider_first;
      View verticalDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerFirst == null) {
        break missingId;
      }

      // Reached only when all 27 lookups return non-null. The cast assumes the layout's root
      // element is a ConstraintLayout. Binding a view of another type throws ClassCastException
      // here, not the missing-view exception.
      return new ViewContractManageForParentsItemBinding((ConstraintLayout) rootView, address,
          babyItem, badgeContainer, buttonDivider, callToUser, cardView, contractBadge,
          detailButton, firstBarrier, goClockInout, goClockInoutBadge, goClockInoutImage,
          goClockInoutText, goSchedule, goScheduleBadge, goScheduleImage, goScheduleText,
          helperText, oneDayContractTile, productBadge, seoulBadge, sitterContainer, sitterImage,
          sitterName, title, useHistoryButton, verticalDividerFirst);
    }
    // Reached only through a break from the labeled block. getResourceName turns the numeric id
    // into its readable package:type/entry name, and throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers never receive a
    // partially bound object and do not need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
