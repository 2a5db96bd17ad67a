/*
 * Inflates or wraps the layout fragment_write_hubriz_contract_oneday_input_time and exposes its
 * ConstraintLayout root and ten child views as typed final fields. These children include start
 * and end time text views, a date text view and a NestedScrollView. Both inflate overloads pass
 * the inflated root to bind. bind looks the children up one by one in a fixed order, then either
 * builds the binding through the private constructor or throws with the resource name of the first
 * missing one.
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

public final class FragmentWriteHubrizContractOnedayInputTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView lorneraDate;

  @NonNull
  public final VectorDrawableTextView endTime;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final NestedScrollView onedayInputTimeScroll;

  @NonNull
  public final VectorDrawableTextView startTime;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after all ten lookups returned non-null, so none of these references is
   * ever null in a live instance.
   */
  private FragmentWriteHubrizContractOnedayInputTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull VectorDrawableTextView lorneraDate, @NonNull VectorDrawableTextView endTime,
      @NonNull VectorDrawableTextView nextButton, @NonNull NestedScrollView onedayInputTimeScroll,
      @NonNull VectorDrawableTextView startTime, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.lorneraDate = lorneraDate;
    this.endTime = endTime;
    this.nextButton = nextButton;
    this.onedayInputTimeScroll = onedayInputTimeScroll;
    this.startTime = startTime;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizContractOnedayInputTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the inflated root keeps no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizContractOnedayInputTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that this call yields the layout root, not parent;
    // attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_contract_oneday_input_time, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail here, so callers pass a parent
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizContractOnedayInputTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each null result breaks straight out of this block; only a complete set of views reaches the
    // return at its end.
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

      id = R.id.lornera_date;
      VectorDrawableTextView lorneraDate = ViewBindings.findChildViewById(rootView, id);
      if (lorneraDate == null) {
        break missingId;
      }

      // Looked up after the date view and before start_time, so if both time views are absent the
      // exception names end_time, not start_time.
      id = R.id.end_time;
      VectorDrawableTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.oneday_input_time_scroll;
      // Typed as NestedScrollView; a view with this ID of another type would not satisfy the
      // assignment.
      NestedScrollView onedayInputTimeScroll = ViewBindings.findChildViewById(rootView, id);
      if (onedayInputTimeScroll == null) {
        break missingId;
      }

      id = R.id.start_time;
      VectorDrawableTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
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

      // The argument order must match the constructor's parameter order, since several parameters
      // share the type VectorDrawableTextView and a swap would still compile.
      return new FragmentWriteHubrizContractOnedayInputTimeBinding((ConstraintLayout) rootView,
          appbar, closeButton, lorneraDate, endTime, nextButton, onedayInputTimeScroll, startTime,
          subText, titleContainer, toolbar);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
