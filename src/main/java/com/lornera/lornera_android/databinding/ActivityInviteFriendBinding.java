/*
 * Gives typed access to the six required views of the activity_invite_friend layout, whose root is
 * a LinearLayoutCompat. The inflate overloads create the tree and delegate to bind. bind is the
 * single place where views are looked up and checked before the private constructor stores them.
 * Four of the views are VectorDrawableTextView instances, while inviteFriendKakaoShareBtn is a
 * plain FrameLayout and inviteFriendToolbar an appcompat Toolbar.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityInviteFriendBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; callers that need the LinearLayoutCompat type get it without
   * casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView inviteFriendCodeValue;

  @NonNull
  public final VectorDrawableTextView inviteFriendCopyCode;

  @NonNull
  public final VectorDrawableTextView inviteFriendHelper;

  /**
   * Typed as FrameLayout, so only container methods are available on it without a cast.
   */
  @NonNull
  public final FrameLayout inviteFriendKakaoShareBtn;

  @NonNull
  public final VectorDrawableTextView inviteFriendMyCodeTitle;

  @NonNull
  public final Toolbar inviteFriendToolbar;

  private ActivityInviteFriendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView inviteFriendCodeValue,
      @NonNull VectorDrawableTextView inviteFriendCopyCode,
      @NonNull VectorDrawableTextView inviteFriendHelper,
      @NonNull FrameLayout inviteFriendKakaoShareBtn,
      @NonNull VectorDrawableTextView inviteFriendMyCodeTitle, @NonNull Toolbar inviteFriendToolbar) {
    this.rootView = rootView;
    this.inviteFriendCodeValue = inviteFriendCodeValue;
    this.inviteFriendCopyCode = inviteFriendCopyCode;
    this.inviteFriendHelper = inviteFriendHelper;
    this.inviteFriendKakaoShareBtn = inviteFriendKakaoShareBtn;
    this.inviteFriendMyCodeTitle = inviteFriendMyCodeTitle;
    this.inviteFriendToolbar = inviteFriendToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's own root, which bind
    // expects. Attaching is then done separately when requested, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in field order, and the block exits at the first view not found. Example: if the
    // first three views exist but inviteFriendKakaoShareBtn does not, id holds
    // R.id.invite_friend_kakao_share_btn and the last two lookups never run.
    missingId: {
      id = R.id.invite_friend_code_value;
      // findChildViewById is generic, so a view carrying this id but of another class fails with
      // ClassCastException at this assignment instead of producing the missing-view message.
      VectorDrawableTextView inviteFriendCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendCodeValue == null) {
        break missingId;
      }

      id = R.id.invite_friend_copy_code;
      VectorDrawableTextView inviteFriendCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendCopyCode == null) {
        break missingId;
      }

      id = R.id.invite_friend_helper;
      VectorDrawableTextView inviteFriendHelper = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendHelper == null) {
        break missingId;
      }

      id = R.id.invite_friend_kakao_share_btn;
      FrameLayout inviteFriendKakaoShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendKakaoShareBtn == null) {
        break missingId;
      }

      id = R.id.invite_friend_my_code_title;
      VectorDrawableTextView inviteFriendMyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendMyCodeTitle == null) {
        break missingId;
      }

      id = R.id.invite_friend_toolbar;
      Toolbar inviteFriendToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendToolbar == null) {
        break missingId;
      }

      // Only reached when all six lookups are non-null. The cast requires the inflated root to be
      // a LinearLayoutCompat.
      return new ActivityInviteFriendBinding((LinearLayoutCompat) rootView, inviteFriendCodeValue,
          inviteFriendCopyCode, inviteFriendHelper, inviteFriendKakaoShareBtn,
          inviteFriendMyCodeTitle, inviteFriendToolbar);
    }
    // Reached only through a break, so id is always the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
