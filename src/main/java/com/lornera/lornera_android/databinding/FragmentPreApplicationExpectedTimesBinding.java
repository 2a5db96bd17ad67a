/*
 * Binds the nine required views of the fragment_pre_application_expected_times layout into final
 * fields. An instance is made only by bind, reached either directly with an inflated root or
 * through the inflate overloads, which inflate the layout first. bind checks the ids one at a time
 * in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name. When all are present it casts the root to ConstraintLayout and keeps it for getRoot.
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

public final class FragmentPreApplicationExpectedTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final NestedScrollView svPreApplicationExpectedTime;

  @NonNull
  public final LinearLayoutCompat timesContainer;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so construction goes through bind, which checks each argument for null first.
   */
  private FragmentPreApplicationExpectedTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull VectorDrawableTextView subTitle,
      @NonNull NestedScrollView svPreApplicationExpectedTime,
      @NonNull LinearLayoutCompat timesContainer, @NonNull VectorDrawableTextView title,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.subTitle = subTitle;
    this.svPreApplicationExpectedTime = svPreApplicationExpectedTime;
    this.timesContainer = timesContainer;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationExpectedTimesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationExpectedTimesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attach false; when
    // attachToParent is true, addView attaches the root instead, which needs a non-null parent or
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pre_application_expected_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the returned root, so it behaves the same whether or not the root was
    // just attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationExpectedTimesBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Before each lookup id is set to the view being searched, so a break out of this labelled
    // block carries the first missing id to the error code below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      WrapCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      VectorDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_expected_time;
      NestedScrollView svPreApplicationExpectedTime = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationExpectedTime == null) {
        break missingId;
      }

      id = R.id.times_container;
      LinearLayoutCompat timesContainer = ViewBindings.findChildViewById(rootView, id);
      if (timesContainer == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Runs only when no lookup broke out; a root that is not a ConstraintLayout makes the cast
      // throw ClassCastException.
      return new FragmentPreApplicationExpectedTimesBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, subTitle, svPreApplicationExpectedTime, timesContainer, title,
          titleView, toolbar);
    }
    // Looks up the id's full resource name, for example
    // com.lornera.lornera_android:id/times_container if that view was the first missing, and puts
    // it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
