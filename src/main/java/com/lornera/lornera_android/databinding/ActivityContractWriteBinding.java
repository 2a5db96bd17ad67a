/*
 * Binds the activity_contract_write layout. Besides the app bar, toolbar and a title, it holds
 * four ShadowLayout containers and four description text views. bind resolves all eleven children
 * by ID in a fixed sequence and returns a binding only when none is missing; on the first absent
 * ID it throws with that ID's resource name. Both inflate overloads produce the tree and pass its
 * root to bind, and the private constructor is reached only from there.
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

/**
 * Fields are final and populated once by the private constructor, so a caller can read them
 * without null checks.
 */
public final class ActivityContractWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The four ShadowLayout fields share one type, so swapping two IDs in the layout would still
   * bind without error, just to the wrong views.
   */
  @NonNull
  public final ShadowLayout contractWriteHouseHold;

  @NonNull
  public final ShadowLayout contractWriteOneDay;

  @NonNull
  public final ShadowLayout contractWritePeriodic;

  @NonNull
  public final ShadowLayout contractWriteShort;

  @NonNull
  public final VectorDrawableTextView contractWriteTitle;

  @NonNull
  public final VectorDrawableTextView inHouseDescription;

  @NonNull
  public final VectorDrawableTextView oneDayDescription;

  @NonNull
  public final VectorDrawableTextView periodicDescription;

  @NonNull
  public final VectorDrawableTextView shortDescription;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order matches the sequence bind uses, which is also the argument order at the
   * constructor call.
   */
  private ActivityContractWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout contractWriteHouseHold,
      @NonNull ShadowLayout contractWriteOneDay, @NonNull ShadowLayout contractWritePeriodic,
      @NonNull ShadowLayout contractWriteShort, @NonNull VectorDrawableTextView contractWriteTitle,
      @NonNull VectorDrawableTextView inHouseDescription,
      @NonNull VectorDrawableTextView oneDayDescription,
      @NonNull VectorDrawableTextView periodicDescription,
      @NonNull VectorDrawableTextView shortDescription, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contractWriteHouseHold = contractWriteHouseHold;
    this.contractWriteOneDay = contractWriteOneDay;
    this.contractWritePeriodic = contractWritePeriodic;
    this.contractWriteShort = contractWriteShort;
    this.contractWriteTitle = contractWriteTitle;
    this.inHouseDescription = inHouseDescription;
    this.oneDayDescription = oneDayDescription;
    this.periodicDescription = periodicDescription;
    this.shortDescription = shortDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; inflating with
    // true would return parent instead.
    View root = inflater.inflate(R.layout.activity_contract_write, parent, false);
    // This branch calls addView on parent without a check, so parent must be non-null when the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractWriteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block to the throw. id still holds the
    // failing ID because it is assigned before each lookup.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.contract_write_house_hold. The message ends with
      // "<package>:id/contract_write_house_hold", and the remaining nine lookups are skipped.
      id = R.id.contract_write_house_hold;
      ShadowLayout contractWriteHouseHold = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteHouseHold == null) {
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

      id = R.id.in_house_description;
      VectorDrawableTextView inHouseDescription = ViewBindings.findChildViewById(rootView, id);
      if (inHouseDescription == null) {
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

      // Reached only after all eleven lookups succeed. The cast requires the layout's root element
      // to be a ConstraintLayout, and any other root throws ClassCastException.
      return new ActivityContractWriteBinding((ConstraintLayout) rootView, appbar,
          contractWriteHouseHold, contractWriteOneDay, contractWritePeriodic, contractWriteShort,
          contractWriteTitle, inHouseDescription, oneDayDescription, periodicDescription,
          shortDescription, toolbar);
    }
    // Runs only after a break; getResourceName gives the readable "package:id/name" form of the
    // int ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
