/*
 * Binds a layout with ten required child views, among them an app bar, a toolbar, a close button
 * and three ShadowLayout containers with their texts, to final fields in a single pass. inflate
 * creates the tree, bind checks each id under the root, and the private constructor stores what
 * bind found, so an instance exists only when every view was present. It follows the same flow and
 * failure rules as FragmentWriteKbContractSelectTicketBinding, with fewer views.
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

public final class FragmentWriteKbContractSelectTypeBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every lookup returned non-null, so each public field is non-null;
   * parameters are positional and must stay in step with the call in bind.
   */
  private FragmentWriteKbContractSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull ShadowLayout contractWriteOneDay, @NonNull ShadowLayout contractWritePeriodic,
      @NonNull ShadowLayout contractWriteShort,
      @NonNull VectorDrawableTextView contractWriteTitle,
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
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and the inflater ignores its layout_
   * attributes.
   */
  @NonNull
  public static FragmentWriteKbContractSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteKbContractSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attachToRoot is false so
    // the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.fragment_write_kb_contract_select_type, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all ten ids somewhere beneath
   * it; the root view itself is not searched.
   */
  @NonNull
  public static FragmentWriteKbContractSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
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

      // Last check; if both close_button and toolbar were missing, close_button would already have
      // been reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is another view type, even if all ten
      // children were found.
      return new FragmentWriteKbContractSelectTypeBinding((ConstraintLayout) rootView, appbar,
          closeButton, contractWriteOneDay, contractWritePeriodic, contractWriteShort,
          contractWriteTitle, oneDayDescription, periodicDescription, shortDescription, toolbar);
    }
    // Turns the int id into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
