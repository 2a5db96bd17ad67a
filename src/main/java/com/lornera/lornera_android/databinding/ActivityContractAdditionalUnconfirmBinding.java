/*
 * Gives typed access to the twelve views of the activity_contract_additional_unconfirm layout.
 * Either inflate method builds the view tree from that layout and hands its root to bind, which
 * looks up each required child by ID. Only when all are found does bind pass them, with the root,
 * to the private constructor. Because bind is the sole caller of that constructor, every instance
 * holds non-null references in final fields that never change. A layout lacking any required ID
 * makes bind throw instead of returning.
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

public final class ActivityContractAdditionalUnconfirmBinding implements ViewBinding {
  /**
   * Layout root, kept private and returned by getRoot as the ViewBinding contract requires; bind
   * casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView accept;

  @NonNull
  public final VectorDrawableTextView additionalCost;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomButtonContainer;

  @NonNull
  public final VectorDrawableTextView decline;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final WrapRecyclerView listView;

  @NonNull
  public final LinearLayoutCompat notExist;

  @NonNull
  public final VectorDrawableTextView payDate;

  @NonNull
  public final VectorDrawableTextView selectButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView uncheckedTitle;

  /**
   * Reached only from bind after all twelve lookups succeed, so it only stores references and
   * checks nothing.
   */
  private ActivityContractAdditionalUnconfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView accept, @NonNull VectorDrawableTextView additionalCost,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout bottomButtonContainer,
      @NonNull VectorDrawableTextView decline, @NonNull VectorDrawableTextView description,
      @NonNull WrapRecyclerView listView, @NonNull LinearLayoutCompat notExist,
      @NonNull VectorDrawableTextView payDate, @NonNull VectorDrawableTextView selectButton,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView uncheckedTitle) {
    this.rootView = rootView;
    this.accept = accept;
    this.additionalCost = additionalCost;
    this.appbar = appbar;
    this.bottomButtonContainer = bottomButtonContainer;
    this.decline = decline;
    this.description = description;
    this.listView = listView;
    this.notExist = notExist;
    this.payDate = payDate;
    this.selectButton = selectButton;
    this.toolbar = toolbar;
    this.uncheckedTitle = uncheckedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() itself,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityContractAdditionalUnconfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAdditionalUnconfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the layout's own root rather than
    // parent; parent is still passed so its LayoutParams type can be used for the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.activity_contract_additional_unconfirm, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only once root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContractAdditionalUnconfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup assigns id first, so a break leaves id holding the ID that was not found. A
    // full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.accept;
      // findChildViewById searches below rootView and yields null, not an exception, when nothing
      // matches.
      VectorDrawableTextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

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

      id = R.id.bottom_button_container;
      ConstraintLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.decline;
      VectorDrawableTextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_view;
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

      id = R.id.select_button;
      VectorDrawableTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // occurs even though every child was found.
      return new ActivityContractAdditionalUnconfirmBinding((ConstraintLayout) rootView, accept,
          additionalCost, appbar, bottomButtonContainer, decline, description, listView, notExist,
          payDate, selectButton, toolbar, uncheckedTitle);
    }
    // getResourceName gives a string of the form package:id/entry, so a missing decline view ends
    // the message with ":id/decline". Checks run in the order above, so if both accept and toolbar
    // are absent, only accept is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
