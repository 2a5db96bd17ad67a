/*
 * Binds the activity_child_development_ticket_history layout, whose root is a ConstraintLayout, to
 * an object exposing fourteen child views as typed public fields. Callers either inflate the
 * layout through one of two inflate overloads or pass an existing root to bind, and both paths
 * build the object in bind. bind resolves each child ID in turn and constructs the object only
 * when none is null. On the first missing view it throws instead, so any instance a caller holds
 * has every field set.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Every field is final and assigned once in the private constructor, which bind alone reaches, so
 * a binding keeps the same views for its whole life.
 */
public final class ActivityChildDevelopmentTicketHistoryBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View buyDividerView;

  @NonNull
  public final ShadowLayout buyTicketButtonView;

  @NonNull
  public final ShadowLayout confirmButtonView;

  @NonNull
  public final VectorDrawableTextView finalAmountView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat listView;

  @NonNull
  public final ConstraintLayout nextButtonContainerView;

  @NonNull
  public final VectorDrawableTextView notExistView;

  @NonNull
  public final VectorDrawableTextView remainTicketTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView selectedFilterView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after all fourteen lookups succeed; it copies the references as given
   * and checks nothing.
   */
  private ActivityChildDevelopmentTicketHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View buyDividerView,
      @NonNull ShadowLayout buyTicketButtonView, @NonNull ShadowLayout confirmButtonView,
      @NonNull VectorDrawableTextView finalAmountView, @NonNull FrameLayout headerContainer,
      @NonNull WrapCompatImageView imageView, @NonNull LinearLayoutCompat listView,
      @NonNull ConstraintLayout nextButtonContainerView, @NonNull VectorDrawableTextView notExistView,
      @NonNull VectorDrawableTextView remainTicketTextView, @NonNull NestedScrollView scrollView,
      @NonNull VectorDrawableTextView selectedFilterView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buyDividerView = buyDividerView;
    this.buyTicketButtonView = buyTicketButtonView;
    this.confirmButtonView = confirmButtonView;
    this.finalAmountView = finalAmountView;
    this.headerContainer = headerContainer;
    this.imageView = imageView;
    this.listView = listView;
    this.nextButtonContainerView = nextButtonContainerView;
    this.notExistView = notExistView;
    this.remainTicketTextView = remainTicketTextView;
    this.scrollView = scrollView;
    this.selectedFilterView = selectedFilterView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildDevelopmentTicketHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and the caller attaches
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentTicketHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to derive layout params and is always told not to attach;
    // attaching happens by hand right below.
    View root = inflater.inflate(R.layout.activity_child_development_ticket_history, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChildDevelopmentTicketHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can report exactly the one that failed.
    int id;
    // Any break leaves this labelled block before the constructor call and lands on the throw
    // after it.
    missingId: {
      id = R.id.appbar;
      // Only descendants of rootView are searched, not rootView itself, and the result is cast to
      // the declared type, so a view of another class under this ID throws ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.buyDividerView;
      View buyDividerView = ViewBindings.findChildViewById(rootView, id);
      if (buyDividerView == null) {
        break missingId;
      }

      id = R.id.buyTicketButtonView;
      ShadowLayout buyTicketButtonView = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketButtonView == null) {
        break missingId;
      }

      id = R.id.confirmButtonView;
      ShadowLayout confirmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.finalAmountView;
      VectorDrawableTextView finalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Example: if the layout lacks listView but has the seven views checked before it, this test
      // breaks with id equal to R.id.listView, and the exception names listView's resource; the
      // six views after it are not looked up.
      id = R.id.listView;
      LinearLayoutCompat listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nextButtonContainerView;
      ConstraintLayout nextButtonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainerView == null) {
        break missingId;
      }

      id = R.id.notExistView;
      VectorDrawableTextView notExistView = ViewBindings.findChildViewById(rootView, id);
      if (notExistView == null) {
        break missingId;
      }

      id = R.id.remainTicketTextView;
      VectorDrawableTextView remainTicketTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainTicketTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedFilterView;
      VectorDrawableTextView selectedFilterView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type throws
      // ClassCastException here even when every child exists.
      return new ActivityChildDevelopmentTicketHistoryBinding((ConstraintLayout) rootView, appbar,
          buyDividerView, buyTicketButtonView, confirmButtonView, finalAmountView, headerContainer,
          imageView, listView, nextButtonContainerView, notExistView, remainTicketTextView,
          scrollView, selectedFilterView, toolbar);
    }
    // Converts the failing ID to its package:type/entry name; getResourceName throws
    // Resources.NotFoundException for an ID these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
