/*
 * Wraps the activity_missed_clock_inout layout so its root, a LinearLayoutCompat and a Toolbar can
 * be reached as typed fields. The inflate overloads create the tree and delegate to bind, which
 * checks list first and then toolbar, so when both are absent the exception names list.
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

/**
 * Binds activity_missed_clock_inout. bind fails unless list and toolbar all exist below a
 * ConstraintLayout root.
 */
public final class ActivityMissedClockInoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMissedClockInoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissedClockInoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissedClockInoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. The optional addView below
    // attaches it only on request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.activity_missed_clock_inout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissedClockInoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // ViewBindings.findChildViewById returns null when no descendant has this ID, and the break
      // then skips the remaining lookups.
      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once both lookups have succeeded. Casting a root of any other type throws
      // ClassCastException.
      return new ActivityMissedClockInoutBinding((ConstraintLayout) rootView, list, toolbar);
    }
    // Here id still holds the ID whose lookup returned null, so the message names exactly the view
    // that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
