/*
 * Binds write_housekeeping_contract_select_type, a ConstraintLayout screen with app bar, toolbar,
 * title texts and three ShadowLayout cards named onedayType, periodicType and seoulType, with
 * oneday and periodic description text views alongside. Both inflate overloads route through bind,
 * which looks up thirteen children in alphabetical ID order and stops at the first one absent,
 * throwing with its resource name. Only a complete set reaches the private constructor, so every
 * public field of a built instance is non-null and never reassigned.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class WriteHousekeepingContractSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView contractWriteTitle;

  @NonNull
  public final VectorDrawableTextView onedayDescription;

  /**
   * Numbered suffixes follow IDs such as oneday_description2 and periodic_description3; no
   * description field is bound for seoulType.
   */
  @NonNull
  public final VectorDrawableTextView onedayDescription2;

  /**
   * Of the bound views, onedayType, periodicType and seoulType are ShadowLayouts; this holder
   * attaches no listeners, so any behaviour on them is wired by callers.
   */
  @NonNull
  public final ShadowLayout onedayType;

  @NonNull
  public final VectorDrawableTextView periodicDescription;

  @NonNull
  public final VectorDrawableTextView periodicDescription2;

  @NonNull
  public final VectorDrawableTextView periodicDescription3;

  @NonNull
  public final ShadowLayout periodicType;

  @NonNull
  public final ShadowLayout seoulType;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The thirteen view parameters follow the alphabetical order of their ID names, matching the
   * lookup order in bind, and each is stored unchanged.
   */
  private WriteHousekeepingContractSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView contents,
      @NonNull VectorDrawableTextView contractWriteTitle,
      @NonNull VectorDrawableTextView onedayDescription,
      @NonNull VectorDrawableTextView onedayDescription2, @NonNull ShadowLayout onedayType,
      @NonNull VectorDrawableTextView periodicDescription,
      @NonNull VectorDrawableTextView periodicDescription2,
      @NonNull VectorDrawableTextView periodicDescription3, @NonNull ShadowLayout periodicType,
      @NonNull ShadowLayout seoulType, @NonNull VectorDrawableTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contents = contents;
    this.contractWriteTitle = contractWriteTitle;
    this.onedayDescription = onedayDescription;
    this.onedayDescription2 = onedayDescription2;
    this.onedayType = onedayType;
    this.periodicDescription = periodicDescription;
    this.periodicDescription2 = periodicDescription2;
    this.periodicDescription3 = periodicDescription3;
    this.periodicType = periodicType;
    this.seoulType = seoulType;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteHousekeepingContractSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteHousekeepingContractSelectTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root rather than parent, while parent still
    // supplies layout params; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.write_housekeeping_contract_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteHousekeepingContractSelectTypeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order from appbar to toolbar; oneday_description is checked
      // before oneday_description2 because the shorter name sorts first, and with both title and
      // toolbar missing only title is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contract_write_title;
      VectorDrawableTextView contractWriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteTitle == null) {
        break missingId;
      }

      id = R.id.oneday_description;
      VectorDrawableTextView onedayDescription = ViewBindings.findChildViewById(rootView, id);
      if (onedayDescription == null) {
        break missingId;
      }

      id = R.id.oneday_description2;
      VectorDrawableTextView onedayDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (onedayDescription2 == null) {
        break missingId;
      }

      id = R.id.oneday_type;
      ShadowLayout onedayType = ViewBindings.findChildViewById(rootView, id);
      if (onedayType == null) {
        break missingId;
      }

      id = R.id.periodic_description;
      VectorDrawableTextView periodicDescription = ViewBindings.findChildViewById(rootView, id);
      if (periodicDescription == null) {
        break missingId;
      }

      id = R.id.periodic_description2;
      VectorDrawableTextView periodicDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (periodicDescription2 == null) {
        break missingId;
      }

      id = R.id.periodic_description3;
      VectorDrawableTextView periodicDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (periodicDescription3 == null) {
        break missingId;
      }

      id = R.id.periodic_type;
      ShadowLayout periodicType = ViewBindings.findChildViewById(rootView, id);
      if (periodicType == null) {
        break missingId;
      }

      id = R.id.seoul_type;
      ShadowLayout seoulType = ViewBindings.findChildViewById(rootView, id);
      if (seoulType == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups succeed and assumes the
      // layout's root has that type.
      return new WriteHousekeepingContractSelectTypeBinding((ConstraintLayout) rootView, appbar,
          contents, contractWriteTitle, onedayDescription, onedayDescription2, onedayType,
          periodicDescription, periodicDescription2, periodicDescription3, periodicType, seoulType,
          title, toolbar);
    }
    // The name reads like "com.lornera.lornera_android:id/seoul_type". The exception is a
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
