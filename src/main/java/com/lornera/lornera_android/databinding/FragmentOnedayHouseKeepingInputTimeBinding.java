/*
 * Binds the views of the one-day housekeeping time input layout to typed fields, so callers reach
 * the app bar, scroll area, containers and buttons without repeated lookups. Callers either call
 * inflate, which builds the layout and passes the new root to bind, or call bind on a hierarchy
 * that already exists. bind resolves every required child before constructing the object, so an
 * instance only exists with all fields filled. The first ID that cannot be found ends construction
 * with an exception naming it.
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

public final class FragmentOnedayHouseKeepingInputTimeBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final NestedScrollView inputTimeScroll;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat timeContaienr;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to get an instance, which ensures each view passed here
   * was actually found in the hierarchy.
   */
  private FragmentOnedayHouseKeepingInputTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull NestedScrollView inputTimeScroll, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat timeContaienr,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.inputTimeScroll = inputTimeScroll;
    this.nextButton = nextButton;
    this.subText = subText;
    this.timeContaienr = timeContaienr;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnedayHouseKeepingInputTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnedayHouseKeepingInputTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout parameters.
    // Attachment is always false here and is done separately below, so bind receives the same root
    // view either way.
    View root = inflater.inflate(R.layout.fragment_oneday_house_keeping_input_time, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnedayHouseKeepingInputTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the ID that was missing. Lookups run in field order, so only the first
    // missing view is reported.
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

      id = R.id.input_time_scroll;
      NestedScrollView inputTimeScroll = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeScroll == null) {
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

      id = R.id.time_contaienr;
      LinearLayoutCompat timeContaienr = ViewBindings.findChildViewById(rootView, id);
      if (timeContaienr == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all lookups passed.
      return new FragmentOnedayHouseKeepingInputTimeBinding((ConstraintLayout) rootView, appbar,
          closeButton, inputTimeScroll, nextButton, subText, timeContaienr, titleContainer, toolbar);
    }
    // Example: if appbar is found but close_button is not, id here is R.id.close_button, and the
    // message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
