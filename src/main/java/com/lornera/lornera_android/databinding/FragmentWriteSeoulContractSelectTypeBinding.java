/*
 * Inflates or wraps the contract type selection screen and exposes its ten required child views as
 * typed fields. Both inflate overloads end in bind, which looks up each view by ID in a fixed
 * order and hands them all to the private constructor in one step. A binding therefore exists only
 * when every view was found. The first missing ID aborts the lookup and is reported by its
 * resource name in a NullPointerException. The fields are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Holds typed references to the screen's views, so callers never call findViewById themselves. A
 * layout change that drops one of these IDs makes bind throw for that layout.
 */
public final class FragmentWriteSeoulContractSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout contractWriteOneDay;

  @NonNull
  public final ShadowLayout contractWritePeriodic;

  @NonNull
  public final ShadowLayout contractWriteShort;

  @NonNull
  public final VectorDrawableTextView contractWriteTitle;

  @NonNull
  public final VectorDrawableTextView oneDayDescription;

  @NonNull
  public final VectorDrawableTextView periodicDescription;

  @NonNull
  public final VectorDrawableTextView shortDescription;

  @NonNull
  public final Toolbar toolbar;

  private FragmentWriteSeoulContractSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull ShadowLayout contractWriteOneDay, @NonNull ShadowLayout contractWritePeriodic,
      @NonNull ShadowLayout contractWriteShort, @NonNull VectorDrawableTextView contractWriteTitle,
      @NonNull VectorDrawableTextView oneDayDescription,
      @NonNull VectorDrawableTextView periodicDescription,
      @NonNull VectorDrawableTextView shortDescription, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.contractWriteOneDay = contractWriteOneDay;
    this.contractWritePeriodic = contractWritePeriodic;
    this.contractWriteShort = contractWriteShort;
    this.contractWriteTitle = contractWriteTitle;
    this.oneDayDescription = oneDayDescription;
    this.periodicDescription = periodicDescription;
    this.shortDescription = shortDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hosts use this view as the fragment's content view or attach it to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentWriteSeoulContractSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteSeoulContractSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent's layout params are used while measuring but
    // addView does the attaching. The returned root is then always the layout's own root, not the
    // parent, and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_write_seoul_contract_select_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteSeoulContractSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed. For example, if close_button is absent, the break happens while id equals
    // R.id.close_button, and the later views are never searched.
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

      id = R.id.contract_write_one_day;
      ShadowLayout contractWriteOneDay = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteOneDay == null) {
        break missingId;
      }

      id = R.id.contract_write_periodic;
      ShadowLayout contractWritePeriodic = ViewBindings.findChildViewById(rootView, id);
      if (contractWritePeriodic == null) {
        break missingId;
      }

      id = R.id.contract_write_short;
      ShadowLayout contractWriteShort = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteShort == null) {
        break missingId;
      }

      id = R.id.contract_write_title;
      VectorDrawableTextView contractWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteTitle == null) {
        break missingId;
      }

      id = R.id.one_day_description;
      VectorDrawableTextView oneDayDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneDayDescription == null) {
        break missingId;
      }

      id = R.id.periodic_description;
      VectorDrawableTextView periodicDescription = ViewBindings.findChildViewById(rootView, id);
      if (periodicDescription == null) {
        break missingId;
      }

      id = R.id.short_description;
      VectorDrawableTextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, so binding any other root type
      // fails here with a ClassCastException.
      return new FragmentWriteSeoulContractSelectTypeBinding((ConstraintLayout) rootView, appbar,
          closeButton, contractWriteOneDay, contractWritePeriodic, contractWriteShort,
          contractWriteTitle, oneDayDescription, periodicDescription, shortDescription, toolbar);
    }
    // getResourceName returns the full name, such as package:id/close_button, which makes the
    // exception message point at the XML ID directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
