/*
 * Wraps the view tree of the activity_network_tracking layout and exposes seven of its children as
 * public final fields, including a WrapEditTextView, a WrapRecyclerView and a SwipeRefreshLayout.
 * Both inflate overloads lead into bind, which finds each child by id and aborts through a
 * labelled break at the first one missing. When all seven are found, bind passes them with the
 * cast root to the private constructor.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNetworkTrackingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView deleteAll;

  @NonNull
  public final View dividier;

  @NonNull
  public final WrapEditTextView editText;

  @NonNull
  public final WrapRecyclerView networkTrackingRv;

  @NonNull
  public final SwipeRefreshLayout srView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so no field can be null once a binding exists.
   */
  private ActivityNetworkTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView deleteAll,
      @NonNull View dividier, @NonNull WrapEditTextView editText,
      @NonNull WrapRecyclerView networkTrackingRv, @NonNull SwipeRefreshLayout srView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.deleteAll = deleteAll;
    this.dividier = dividier;
    this.editText = editText;
    this.networkTrackingRv = networkTrackingRv;
    this.srView = srView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root LayoutParams that match that parent,
   * and the manual addView afterwards attaches it only when asked. Setting attachToParent to true
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityNetworkTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup jumps to one shared error path with id still set to the failing lookup.
    // For example, a tree that has appbar and delete_all but no dividier reports dividier.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.delete_all;
      VectorDrawableTextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.dividier;
      View dividier = ViewBindings.findChildViewById(rootView, id);
      if (dividier == null) {
        break missingId;
      }

      id = R.id.edit_text;
      WrapEditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.network_tracking_rv;
      WrapRecyclerView networkTrackingRv = ViewBindings.findChildViewById(rootView, id);
      if (networkTrackingRv == null) {
        break missingId;
      }

      id = R.id.sr_view;
      // The SwipeRefreshLayout is looked up like any other child beneath the root, so the root
      // itself must still pass the ConstraintLayout cast below.
      SwipeRefreshLayout srView = ViewBindings.findChildViewById(rootView, id);
      if (srView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNetworkTrackingBinding((ConstraintLayout) rootView, appbar, deleteAll,
          dividier, editText, networkTrackingRv, srView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; the message
    // carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
