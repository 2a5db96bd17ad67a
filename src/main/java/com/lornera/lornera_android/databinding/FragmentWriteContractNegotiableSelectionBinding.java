/*
 * Binds the views of the fragment_write_contract_negotiable_selection layout to eleven typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required id in turn and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. getRoot returns the ConstraintLayout that bind received.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind constructs this class, so each public field is non-null on any instance a caller
 * holds.
 */
public final class FragmentWriteContractNegotiableSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final NestedScrollView negotiableSelectionScroll;

  @NonNull
  public final VectorDrawableTextView nextButton;

  /**
   * possibleNone, possibleStartTimeChange and possibleWorkTimeChange share one view type and sit
   * next to each other in the constructor, so their argument order is easy to mix up.
   */
  @NonNull
  public final VectorDrawableTextView possibleNone;

  @NonNull
  public final VectorDrawableTextView possibleStartTimeChange;

  @NonNull
  public final VectorDrawableTextView possibleWorkTimeChange;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Copies each argument to its field. bind has already checked every one for null before this
   * runs.
   */
  private FragmentWriteContractNegotiableSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull NestedScrollView negotiableSelectionScroll,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView possibleNone,
      @NonNull VectorDrawableTextView possibleStartTimeChange,
      @NonNull VectorDrawableTextView possibleWorkTimeChange,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.negotiableSelectionScroll = negotiableSelectionScroll;
    this.nextButton = nextButton;
    this.possibleNone = possibleNone;
    this.possibleStartTimeChange = possibleStartTimeChange;
    this.possibleWorkTimeChange = possibleWorkTimeChange;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the final root field, which is the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentWriteContractNegotiableSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteContractNegotiableSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than parent, which bind
    // needs. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_write_contract_negotiable_selection, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteContractNegotiableSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so at a break it still holds the view that was not found. For
    // example, if appbar, close_button and negotiable_selection_scroll exist but next_button does
    // not, the block exits at the fourth check with id equal to R.id.next_button.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.negotiable_selection_scroll;
      NestedScrollView negotiableSelectionScroll = ViewBindings.findChildViewById(rootView, id);
      if (negotiableSelectionScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.possible_none;
      VectorDrawableTextView possibleNone = ViewBindings.findChildViewById(rootView, id);
      if (possibleNone == null) {
        break missingId;
      }

      id = R.id.possible_start_time_change;
      VectorDrawableTextView possibleStartTimeChange = ViewBindings.findChildViewById(rootView, id);
      if (possibleStartTimeChange == null) {
        break missingId;
      }

      id = R.id.possible_work_time_change;
      VectorDrawableTextView possibleWorkTimeChange = ViewBindings.findChildViewById(rootView, id);
      if (possibleWorkTimeChange == null) {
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

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast requires the inflated root
      // to be a ConstraintLayout.
      return new FragmentWriteContractNegotiableSelectionBinding((ConstraintLayout) rootView,
          appbar, closeButton, negotiableSelectionScroll, nextButton, possibleNone,
          possibleStartTimeChange, possibleWorkTimeChange, subText, titleContainer, titleView,
          toolbar);
    }
    // getResourceName maps the failing int id to its package:type/entry name, so the exception
    // text ends with, for example, <package>:id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
