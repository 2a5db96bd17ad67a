/*
 * Holds the activity_profile_location_modify view tree together with direct references to its
 * SelectLocationV2View and toolbar. The inflate overloads build the tree and delegate to bind.
 * bind finds both children by ID and either returns the immutable holder or throws, naming the one
 * that was missing.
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
import com.lornera.lornera_android.core.ui.select_location.view.SelectLocationV2View;

/**
 * Binds activity_profile_location_modify. bind fails unless locationView and toolbar all exist
 * below a ConstraintLayout root.
 */
public final class ActivityProfileLocationModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectLocationV2View locationView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileLocationModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectLocationV2View locationView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.locationView = locationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileLocationModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileLocationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent, when given, only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_profile_location_modify, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileLocationModifyBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // location_view is checked before toolbar, so if both are missing the exception names
    // location_view and toolbar is not searched.
    missingId: {
      id = R.id.location_view;
      SelectLocationV2View locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows both lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityProfileLocationModifyBinding((ConstraintLayout) rootView, locationView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
