/*
 * Binds the ten views of the activity_sitter_invite_friend layout to public final fields, covering
 * the code display, the copy and share controls, helper and title texts, the toolbar, and an event
 * button. inflate turns the layout into a view tree and hands its root to bind. bind resolves each
 * required view in a fixed order and either returns a complete binding or throws with the name of
 * the first missing ID. The layout mixes snake_case and camelCase IDs, and bind maps each one to a
 * camelCase field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySitterInviteFriendBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.app_bar, not R.id.appbar as in the certification bindings, so the two field
   * names differ even though both hold an AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShadowLayout eventButtonView;

  @NonNull
  public final VectorDrawableTextView firstView;

  @NonNull
  public final VectorDrawableTextView inviteFriendCodeValue;

  @NonNull
  public final VectorDrawableTextView inviteFriendCopyCode;

  @NonNull
  public final VectorDrawableTextView inviteFriendHelper;

  /**
   * Only a FrameLayout is bound for this share control; any view inside it has no field here and
   * has to be reached through this container.
   */
  @NonNull
  public final FrameLayout inviteFriendKakaoShareBtn;

  @NonNull
  public final VectorDrawableTextView inviteFriendMyCodeTitle;

  @NonNull
  public final Toolbar inviteFriendToolbar;

  @NonNull
  public final VectorDrawableTextView secondView;

  /**
   * Only bind calls this, with views it has already checked for null. Seven parameters share the
   * VectorDrawableTextView type, so argument order alone decides which text view lands in which
   * field.
   */
  private ActivitySitterInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ShadowLayout eventButtonView,
      @NonNull VectorDrawableTextView firstView, @NonNull VectorDrawableTextView inviteFriendCodeValue,
      @NonNull VectorDrawableTextView inviteFriendCopyCode,
      @NonNull VectorDrawableTextView inviteFriendHelper,
      @NonNull FrameLayout inviteFriendKakaoShareBtn,
      @NonNull VectorDrawableTextView inviteFriendMyCodeTitle, @NonNull Toolbar inviteFriendToolbar,
      @NonNull VectorDrawableTextView secondView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.eventButtonView = eventButtonView;
    this.firstView = firstView;
    this.inviteFriendCodeValue = inviteFriendCodeValue;
    this.inviteFriendCopyCode = inviteFriendCopyCode;
    this.inviteFriendHelper = inviteFriendHelper;
    this.inviteFriendKakaoShareBtn = inviteFriendKakaoShareBtn;
    this.inviteFriendMyCodeTitle = inviteFriendMyCodeTitle;
    this.inviteFriendToolbar = inviteFriendToolbar;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root and must place it in the window or
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own top view; a parent passed
    // in contributes only its layout params until the addView below runs.
    View root = inflater.inflate(R.layout.activity_sitter_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ActivitySitterInviteFriendBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each lookup, so after any break it still holds the ID that failed, and
    // the code after the block uses it for the message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.eventButtonView;
      ShadowLayout eventButtonView = ViewBindings.findChildViewById(rootView, id);
      if (eventButtonView == null) {
        break missingId;
      }

      id = R.id.firstView;
      VectorDrawableTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      // Snake_case ID mapped to a camelCase field: R.id.invite_friend_code_value becomes
      // inviteFriendCodeValue, so searching the layout means converting field names back to
      // underscores.
      id = R.id.invite_friend_code_value;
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

      // For example, if the first nine views are found and this lookup alone fails, id stays
      // R.id.secondView and the message ends in id/secondView.
      id = R.id.secondView;
      VectorDrawableTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root element throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivitySitterInviteFriendBinding((ConstraintLayout) rootView, appBar,
          eventButtonView, firstView, inviteFriendCodeValue, inviteFriendCopyCode,
          inviteFriendHelper, inviteFriendKakaoShareBtn, inviteFriendMyCodeTitle,
          inviteFriendToolbar, secondView);
    }
    // Looks up the package:type/entry name for the failed ID so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
