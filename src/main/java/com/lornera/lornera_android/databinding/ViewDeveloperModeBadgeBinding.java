/*
 * Binds a badge layout with two ShadowLayout children, network_tracking_button and open_developer:
 * inflate loads R.layout.view_developer_mode_badge and bind finds both and wraps them with the
 * ConstraintLayout root, or throws a NullPointerException naming the first one not found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.renrerex.library.ShadowLayout;

public final class ViewDeveloperModeBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout networkTrackingButton;

  @NonNull
  public final ShadowLayout openDeveloper;

  private ViewDeveloperModeBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout networkTrackingButton, @NonNull ShadowLayout openDeveloper) {
    this.rootView = rootView;
    this.networkTrackingButton = networkTrackingButton;
    this.openDeveloper = openDeveloper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeveloperModeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView; the inflate is unattached
   * either way so bind receives the layout root.
   */
  @NonNull
  public static ViewDeveloperModeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_developer_mode_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeveloperModeBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if both ids are missing the message names network_tracking_button.
      id = R.id.network_tracking_button;
      ShadowLayout networkTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (networkTrackingButton == null) {
        break missingId;
      }

      id = R.id.open_developer;
      ShadowLayout openDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (openDeveloper == null) {
        break missingId;
      }

      return new ViewDeveloperModeBadgeBinding((ConstraintLayout) rootView, networkTrackingButton,
          openDeveloper);
    }
    // id still holds the value of the lookup that broke out, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
