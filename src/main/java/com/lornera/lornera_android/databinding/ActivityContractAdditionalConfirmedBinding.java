/*
 * Gives typed access to the eleven required child views of the
 * activity_contract_additional_confirmed layout. Both inflate overloads create the tree from that
 * layout and finish in bind, and bind also works on a tree inflated elsewhere. bind looks up each
 * view by id in a fixed order and stops at the first one missing with a NullPointerException. When
 * all eleven are found it passes them and the root to the private constructor, which stores them
 * in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityContractAdditionalConfirmedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is stored after a cast in bind, so it is always the same
   * ConstraintLayout object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView additionalCost;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView description;

  /**
   * Typed as WrapRecyclerView, so bind accepts only a view of that class, or a subclass, under
   * list_view. Any other class fails with ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView listView;

  @NonNull
  public final LinearLayoutCompat notExist;

  @NonNull
  public final VectorDrawableTextView payDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView uncheckedTitle;

  @NonNull
  public final ShadowLayout unconfirmListBadge;

  @NonNull
  public final ShadowLayout unconfirmListButton;

  @NonNull
  public final VectorDrawableTextView unconfirmListText;

  /**
   * Private, so bind is the only way to obtain an instance. Its arguments have already been
   * checked for null there.
   */
  private ActivityContractAdditionalConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView additionalCost, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView description, @NonNull WrapRecyclerView listView,
      @NonNull LinearLayoutCompat notExist, @NonNull VectorDrawableTextView payDate,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView uncheckedTitle,
      @NonNull ShadowLayout unconfirmListBadge, @NonNull ShadowLayout unconfirmListButton,
      @NonNull VectorDrawableTextView unconfirmListText) {
    this.rootView = rootView;
    this.additionalCost = additionalCost;
    this.appbar = appbar;
    this.description = description;
    this.listView = listView;
    this.notExist = notExist;
    this.payDate = payDate;
    this.toolbar = toolbar;
    this.uncheckedTitle = uncheckedTitle;
    this.unconfirmListBadge = unconfirmListBadge;
    this.unconfirmListButton = unconfirmListButton;
    this.unconfirmListText = unconfirmListText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than building a new tree, so repeated calls give the same
    // object.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no LayoutParams and
   * nothing is attached.
   */
  @NonNull
  public static ActivityContractAdditionalConfirmedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAdditionalConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent only shapes the root's LayoutParams, and
    // the explicit addView below does the attaching, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_additional_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractAdditionalConfirmedBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order of the fields. The first null result breaks out of the
    // labelled block with id still set, so if pay_date is missing the message names pay_date even
    // when later views are missing too.
    missingId: {
      id = R.id.additional_cost;
      VectorDrawableTextView additionalCost = ViewBindings.findChildViewById(rootView, id);
      if (additionalCost == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The result type comes from the local variable, so a view found under list_view that is not
      // a WrapRecyclerView throws ClassCastException here.
      WrapRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.not_exist;
      LinearLayoutCompat notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
        break missingId;
      }

      id = R.id.pay_date;
      VectorDrawableTextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unchecked_title;
      VectorDrawableTextView uncheckedTitle = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedTitle == null) {
        break missingId;
      }

      id = R.id.unconfirm_list_badge;
      ShadowLayout unconfirmListBadge = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmListBadge == null) {
        break missingId;
      }

      id = R.id.unconfirm_list_button;
      ShadowLayout unconfirmListButton = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmListButton == null) {
        break missingId;
      }

      id = R.id.unconfirm_list_text;
      VectorDrawableTextView unconfirmListText = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmListText == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityContractAdditionalConfirmedBinding((ConstraintLayout) rootView,
          additionalCost, appbar, description, listView, notExist, payDate, toolbar, uncheckedTitle,
          unconfirmListBadge, unconfirmListButton, unconfirmListText);
    }
    // getResourceName gives the id's package:type/entry name, for example ending in id/pay_date,
    // and it is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
