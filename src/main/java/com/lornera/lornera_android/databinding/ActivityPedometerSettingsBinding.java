/*
 * Exposes the activity_pedometer_settings root, its toolbar, the usePedometerButton container and
 * its WrapSwitch as typed final fields. Both inflate overloads pass the inflated root to bind,
 * which is the sole caller of the private constructor. bind checks toolbar, use_pedometer_button
 * and use_pedometer_switch in that order and throws naming the first absent one.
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
import com.lornera.lornera_android.core.ui.WrapSwitch;

/**
 * Binds activity_pedometer_settings. bind fails unless toolbar, usePedometerButton and
 * usePedometerSwitch all exist below a ConstraintLayout root.
 */
public final class ActivityPedometerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout usePedometerButton;

  @NonNull
  public final WrapSwitch usePedometerSwitch;

  private ActivityPedometerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout usePedometerButton,
      @NonNull WrapSwitch usePedometerSwitch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.usePedometerButton = usePedometerButton;
    this.usePedometerSwitch = usePedometerSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedometerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedometerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is this layout's root rather than parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_pedometer_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedometerSettingsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id left at that view's ID. Leaving this block without
    // returning always means a view was missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_pedometer_button;
      // usePedometerButton shares the root's ConstraintLayout type but is a separate view, found
      // by R.id.use_pedometer_button.
      ConstraintLayout usePedometerButton = ViewBindings.findChildViewById(rootView, id);
      if (usePedometerButton == null) {
        break missingId;
      }

      id = R.id.use_pedometer_switch;
      WrapSwitch usePedometerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (usePedometerSwitch == null) {
        break missingId;
      }

      return new ActivityPedometerSettingsBinding((ConstraintLayout) rootView, toolbar,
          usePedometerButton, usePedometerSwitch);
    }
    // Example: toolbar is found but use_pedometer_button is missing, so id is
    // R.id.use_pedometer_button. The switch is never looked up, and the message names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
