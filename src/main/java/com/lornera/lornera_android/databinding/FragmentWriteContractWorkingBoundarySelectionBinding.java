/*
 * Binds the working-boundary selection contract screen to fourteen typed view references, among
 * them a scroll container, a boundary list and a ConstraintLayout holding the buttons. inflate
 * builds the tree from R.layout.fragment_write_contract_working_boundary_selection without
 * attaching it, adds it to the parent only on request, and then hands the root to bind. bind
 * resolves each required id under the root in declaration order. It throws as soon as one is
 * missing, so a returned binding always has every reference set. The fields are final and public,
 * so callers share the same view objects for the binding's lifetime.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances are produced only by bind through the private constructor, so no field can be null.
 */
public final class FragmentWriteContractWorkingBoundarySelectionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. The return type is ConstraintLayout, not just View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView confirmWorkBoundaryInfo;

  @NonNull
  public final VectorDrawableTextView contentTitle;

  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat workBoundaryList;

  @NonNull
  public final NestedScrollView workingBoundarySelectionScroll;

  /**
   * Only assigns fields. All fourteen arguments were already found and null-checked by bind.
   */
  private FragmentWriteContractWorkingBoundarySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView confirmWorkBoundaryInfo,
      @NonNull VectorDrawableTextView contentTitle, @NonNull ContractBadgeView contractTypeView,
      @NonNull ShadowLayout emergencyBadgeView, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull VectorDrawableTextView titleText, @NonNull Toolbar toolbar,
      @NonNull LinearLayoutCompat workBoundaryList,
      @NonNull NestedScrollView workingBoundarySelectionScroll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.confirmWorkBoundaryInfo = confirmWorkBoundaryInfo;
    this.contentTitle = contentTitle;
    this.contractTypeView = contractTypeView;
    this.emergencyBadgeView = emergencyBadgeView;
    this.nextButton = nextButton;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.workBoundaryList = workBoundaryList;
    this.workingBoundarySelectionScroll = workingBoundarySelectionScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteContractWorkingBoundarySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes into params.
    // They apply only after a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteContractWorkingBoundarySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent. bind must receive the inflated root itself, while parent is still used to create
    // suitable LayoutParams.
    View root = inflater.inflate(R.layout.fragment_write_contract_working_boundary_selection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree, for example one already inflated elsewhere. It succeeds only if
   * all fourteen ids are present and each has the expected class.
   */
  @NonNull
  public static FragmentWriteContractWorkingBoundarySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id first, so an early exit from the block carries the id that
      // failed.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // button_container must be a ConstraintLayout in this layout. The lookup is generic, so a
      // view of another class with this id throws ClassCastException at this assignment instead of
      // being reported as missing.
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Ids here mix styles, such as confirmWorkBoundaryInfo beside close_button. Each must match
      // the layout's id spelling exactly, or that view counts as missing.
      id = R.id.confirmWorkBoundaryInfo;
      VectorDrawableTextView confirmWorkBoundaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (confirmWorkBoundaryInfo == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      VectorDrawableTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
        break missingId;
      }

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      VectorDrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.workBoundaryList;
      LinearLayoutCompat workBoundaryList = ViewBindings.findChildViewById(rootView, id);
      if (workBoundaryList == null) {
        break missingId;
      }

      id = R.id.working_boundary_selection_scroll;
      NestedScrollView workingBoundarySelectionScroll = ViewBindings.findChildViewById(rootView, id);
      if (workingBoundarySelectionScroll == null) {
        break missingId;
      }

      // Casts the root itself, so the layout's top element must be a ConstraintLayout even when
      // every child lookup succeeded.
      return new FragmentWriteContractWorkingBoundarySelectionBinding((ConstraintLayout) rootView,
          appbar, buttonContainer, closeButton, confirmWorkBoundaryInfo, contentTitle,
          contractTypeView, emergencyBadgeView, nextButton, subText, titleContainer, titleText,
          toolbar, workBoundaryList, workingBoundarySelectionScroll);
    }
    // Turns the failing id into its full resource name. For example, if workBoundaryList is absent
    // but the twelve ids before it are found, the message ends in id/workBoundaryList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
