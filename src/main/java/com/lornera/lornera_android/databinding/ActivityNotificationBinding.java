/*
 * Wraps the views of layout R.layout.activity_notification in one object with typed fields for the
 * root and six children. bind finds each child by id in field order and builds the binding only
 * when all six exist. Otherwise it throws a NullPointerException that names the first missing id.
 * Both inflate overloads end in bind.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("GeneratedGoogleCodeLocation")
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as plain View, so any class of view under R.id.dividerView satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final WrapRecyclerView notificationMessageList;

  @NonNull
  public final LinearLayoutCompat notificationNoticeNotExist;

  /**
   * Bound from R.id.notification_toolbar, not R.id.toolbar as in the night letter bindings, so
   * code shared with those must not assume a toolbar field.
   */
  @NonNull
  public final Toolbar notificationToolbar;

  @NonNull
  public final WrapCompatImageView settings;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View dividerView,
      @NonNull WrapRecyclerView notificationMessageList,
      @NonNull LinearLayoutCompat notificationNoticeNotExist, @NonNull Toolbar notificationToolbar,
      @NonNull WrapCompatImageView settings) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dividerView = dividerView;
    this.notificationMessageList = notificationMessageList;
    this.notificationNoticeNotExist = notificationNoticeNotExist;
    this.notificationToolbar = notificationToolbar;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by the addView below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // After a break this holds the id that was not found, used for the message after the block.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.notification_message_list;
      WrapRecyclerView notificationMessageList = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageList == null) {
        break missingId;
      }

      id = R.id.notification_notice_not_exist;
      // A view under this id that is not a LinearLayoutCompat throws ClassCastException at this
      // assignment, not the NullPointerException used for absent views.
      LinearLayoutCompat notificationNoticeNotExist = ViewBindings.findChildViewById(rootView, id);
      if (notificationNoticeNotExist == null) {
        break missingId;
      }

      id = R.id.notification_toolbar;
      Toolbar notificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationToolbar == null) {
        break missingId;
      }

      id = R.id.settings;
      WrapCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast still throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, appbar, dividerView,
          notificationMessageList, notificationNoticeNotExist, notificationToolbar, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
