/*
 * Wraps the fragment_periodic_housekeeping_input_time layout in an object whose public fields
 * point at its required views, including a NestedScrollView and the container named timeContaienr.
 * Control runs from inflate to bind: inflate creates the tree, and bind looks up eight children by
 * id. The private constructor then stores them together with the ConstraintLayout root. A lookup
 * that comes back null ends bind with a NullPointerException that names the missing id, so every
 * field of a returned instance is set. bind also requires the root to be a ConstraintLayout.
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

public final class FragmentPeriodicHousekeepingInputTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Scrolling container from input_time_scroll, looked up third, after appbar and close_button.
   */
  @NonNull
  public final NestedScrollView inputTimeScroll;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subText;

  /**
   * Bound from R.id.time_contaienr and checked sixth; if the layout lacks it, bind reports this id
   * even when title_container and toolbar are also missing.
   */
  @NonNull
  public final LinearLayoutCompat timeContaienr;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPeriodicHousekeepingInputTimeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPeriodicHousekeepingInputTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView runs
   * unguarded and a null parent throws.
   */
  @NonNull
  public static FragmentPeriodicHousekeepingInputTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_periodic_housekeeping_input_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodicHousekeepingInputTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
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

      // timeContaienr and titleContainer share the LinearLayoutCompat type, so their order here
      // must match the constructor's parameter order; the compiler would not catch a swap.
      return new FragmentPeriodicHousekeepingInputTimeBinding((ConstraintLayout) rootView, appbar,
          closeButton, inputTimeScroll, nextButton, subText, timeContaienr, titleContainer, toolbar);
    }
    // id still holds the failed lookup's value because every check assigns id before searching;
    // getResourceName then yields a name such as <package>:id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
