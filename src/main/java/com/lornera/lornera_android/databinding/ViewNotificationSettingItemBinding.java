/*
 * Binds the view_notification_setting_item layout, rooted at a ConstraintLayout, to its name text
 * view and its switch. inflate only inflates the layout and delegates to bind. bind returns a
 * binding only when both lookups succeed; otherwise it throws with the resource name of the
 * missing id.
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
import com.lornera.lornera_android.core.ui.WrapSwitch;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewNotificationSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView notificationName;

  @NonNull
  public final WrapSwitch notificationSwitch;

  private ViewNotificationSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView notificationName,
      @NonNull WrapSwitch notificationSwitch) {
    this.rootView = rootView;
    this.notificationName = notificationName;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater cannot apply layout params declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notification_setting_item, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If notification_name is missing, the break happens before notification_switch is tried, so
    // only that first missing id is reported.
    missingId: {
      id = R.id.notification_name;
      VectorDrawableTextView notificationName = ViewBindings.findChildViewById(rootView, id);
      if (notificationName == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      WrapSwitch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root throws ClassCastException even
      // when both children are found.
      return new ViewNotificationSettingItemBinding((ConstraintLayout) rootView, notificationName,
          notificationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
