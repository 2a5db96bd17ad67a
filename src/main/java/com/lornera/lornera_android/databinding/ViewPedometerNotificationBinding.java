/*
 * Binds the view_pedometer_notification layout, whose root is a RelativeLayout holding two
 * ImageViews and a step count TextView. getRoot returns a RelativeLayout and bind casts to it, so
 * the root passed to bind must be of that type. Both inflate paths end in bind, which throws
 * unless all three children are found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;

public final class ViewPedometerNotificationBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView pedometerButtonImage;

  @NonNull public final ImageView pedometerNotificationImage;

  @NonNull public final TextView stepCountView;

  private ViewPedometerNotificationBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView pedometerButtonImage,
      @NonNull ImageView pedometerNotificationImage,
      @NonNull TextView stepCountView) {
    this.rootView = rootView;
    this.pedometerButtonImage = pedometerButtonImage;
    this.pedometerNotificationImage = pedometerNotificationImage;
    this.stepCountView = stepCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPedometerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPedometerNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pedometer_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPedometerNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a check breaks out, id names the view that failed; e.g.
    // if both images are found but step_count_view is not, the exception names step_count_view.
    missingId: {
      id = R.id.pedometer_button_image;
      ImageView pedometerButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (pedometerButtonImage == null) {
        break missingId;
      }

      id = R.id.pedometer_notification_image;
      ImageView pedometerNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (pedometerNotificationImage == null) {
        break missingId;
      }

      id = R.id.step_count_view;
      TextView stepCountView = ViewBindings.findChildViewById(rootView, id);
      if (stepCountView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewPedometerNotificationBinding((RelativeLayout) rootView, pedometerButtonImage,
          pedometerNotificationImage, stepCountView);
    }
    // Only a break leads here, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
