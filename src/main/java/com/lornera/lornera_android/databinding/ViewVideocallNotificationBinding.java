/*
 * Gives typed access to the RelativeLayout root of the view_videocall_notification layout and
 * seven views inside it: three image views, two text views and two containers. inflate builds the
 * tree from the layout and hands it to bind. bind resolves each child ID in a fixed order and
 * constructs the binding only once all seven are found; otherwise it throws, naming the first ID
 * that failed. Every field is final, so a binding keeps pointing at the views it was bound with,
 * and a different view tree needs its own bind call.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;

public final class ViewVideocallNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout profileContainerView;

  @NonNull
  public final ImageView videoCallAcceptBtn;

  @NonNull
  public final ImageView videoCallDeclineBtn;

  @NonNull
  public final TextView videoCallNameText;

  @NonNull
  public final ImageView videoCallProfileImage;

  @NonNull
  public final TextView videoCallTypeText;

  private ViewVideocallNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout profileContainerView,
      @NonNull ImageView videoCallAcceptBtn, @NonNull ImageView videoCallDeclineBtn,
      @NonNull TextView videoCallNameText, @NonNull ImageView videoCallProfileImage,
      @NonNull TextView videoCallTypeText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.profileContainerView = profileContainerView;
    this.videoCallAcceptBtn = videoCallAcceptBtn;
    this.videoCallDeclineBtn = videoCallDeclineBtn;
    this.videoCallNameText = videoCallNameText;
    this.videoCallProfileImage = videoCallProfileImage;
    this.videoCallTypeText = videoCallTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideocallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes in the XML are not turned into layout
    // params and nothing is attached. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideocallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here, and attaching is done separately
    // below. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_videocall_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideocallNotificationBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its ID in id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id keeps the
    // ID that was just tried. A full pass returns from inside the block and never reaches the
    // lines after it.
    missingId: {
      id = R.id.buttonContainer;
      // The lookup searches the views below rootView, so a view nested inside buttonContainer or
      // profileContainerView is found the same way as a direct child.
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.profileContainerView;
      LinearLayout profileContainerView = ViewBindings.findChildViewById(rootView, id);
      if (profileContainerView == null) {
        break missingId;
      }

      id = R.id.video_call_accept_btn;
      ImageView videoCallAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAcceptBtn == null) {
        break missingId;
      }

      id = R.id.video_call_decline_btn;
      ImageView videoCallDeclineBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallDeclineBtn == null) {
        break missingId;
      }

      id = R.id.video_call_name_text;
      TextView videoCallNameText = ViewBindings.findChildViewById(rootView, id);
      if (videoCallNameText == null) {
        break missingId;
      }

      id = R.id.video_call_profile_image;
      ImageView videoCallProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCallProfileImage == null) {
        break missingId;
      }

      id = R.id.video_call_type_text;
      TextView videoCallTypeText = ViewBindings.findChildViewById(rootView, id);
      if (videoCallTypeText == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ViewVideocallNotificationBinding((RelativeLayout) rootView, buttonContainer,
          profileContainerView, videoCallAcceptBtn, videoCallDeclineBtn, videoCallNameText,
          videoCallProfileImage, videoCallTypeText);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException instead if the ID has no entry in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
