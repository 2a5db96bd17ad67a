/*
 * Binds the views of the activity_incoming_call layout to typed final fields, so callers reach
 * each view without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind, which can also be called directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. Only when every lookup succeeds does bind call
 * the private constructor. The object keeps no other state: getRoot returns the FrameLayout root,
 * and each other field refers either to a view inside it or to the root itself.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.sendbird.calls.SendBirdVideoView;
import com.renrerex.library.ShadowLayout;

/**
 * Instances come only from bind, because the constructor is private, and no field is reassigned
 * after construction.
 */
public final class ActivityIncomingCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind requires it to be a FrameLayout, or its cast
   * fails.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null once construction succeeds, because bind throws before calling
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout localViewContainer;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child, so
   * any change made through this field also changes the root.
   */
  @NonNull
  public final FrameLayout outgoingCallContainer;

  @NonNull
  public final LinearLayoutCompat videoButtonContainer;

  @NonNull
  public final WrapCompatImageView videoCallAcceptButton;

  @NonNull
  public final WrapCompatImageView videoCallCameraButton;

  @NonNull
  public final WrapCompatImageView videoCallCloseButton;

  @NonNull
  public final ConstraintLayout videoCallContainer;

  @NonNull
  public final ConstraintLayout videoCallEstablishedContainer;

  @NonNull
  public final VectorDrawableTextView videoCallEstablishedName;

  @NonNull
  public final CircleImageView videoCallEstablishedProfileImage;

  @NonNull
  public final VectorDrawableTextView videoCallEstablishedShutdown;

  @NonNull
  public final WrapCompatImageView videoCallMuteButton;

  @NonNull
  public final VectorDrawableTextView videoCallMuteStatusView;

  @NonNull
  public final VectorDrawableTextView videoCallNameView;

  @NonNull
  public final CircleImageView videoCallProfileView;

  @NonNull
  public final WrapCompatImageView videoCallProgressCloseButton;

  @NonNull
  public final WrapCompatImageView videoCallSoundButton;

  @NonNull
  public final FrameLayout videoLocalShutDownView;

  @NonNull
  public final VectorDrawableTextView videoLocalTimerView;

  @NonNull
  public final SendBirdVideoView videoLocalView;

  @NonNull
  public final VectorDrawableTextView videoProgressing;

  @NonNull
  public final FrameLayout videoRemoteShutDownView;

  @NonNull
  public final SendBirdVideoView videoRemoteView;

  @NonNull
  public final WrapCompatImageView videoSwitchButton;

  @NonNull
  public final ShadowLayout videoTopView;

  @NonNull
  public final VectorDrawableTextView voceCallMuteTextView;

  @NonNull
  public final WrapCompatImageView voiceCallAcceptButton;

  @NonNull
  public final ConstraintLayout voiceCallButtonContainer;

  @NonNull
  public final WrapCompatImageView voiceCallCloseButton;

  @NonNull
  public final ConstraintLayout voiceCallContainer;

  @NonNull
  public final WrapCompatImageView voiceCallMuteImageView;

  @NonNull
  public final LinearLayoutCompat voiceCallMuteView;

  @NonNull
  public final VectorDrawableTextView voiceCallNameView;

  @NonNull
  public final CircleImageView voiceCallProfileView;

  @NonNull
  public final WrapCompatImageView voiceCallSoundImageView;

  @NonNull
  public final VectorDrawableTextView voiceCallSoundTextView;

  @NonNull
  public final LinearLayoutCompat voiceCallSoundView;

  @NonNull
  public final VectorDrawableTextView voiceProgressing;

  @NonNull
  public final VectorDrawableTextView voiceTimerView;

  /**
   * Stores each argument unchanged and checks nothing itself, so the non-null guarantees rest on
   * bind, the only caller of this constructor.
   */
  private ActivityIncomingCallBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout localViewContainer, @NonNull FrameLayout outgoingCallContainer,
      @NonNull LinearLayoutCompat videoButtonContainer,
      @NonNull WrapCompatImageView videoCallAcceptButton,
      @NonNull WrapCompatImageView videoCallCameraButton,
      @NonNull WrapCompatImageView videoCallCloseButton,
      @NonNull ConstraintLayout videoCallContainer,
      @NonNull ConstraintLayout videoCallEstablishedContainer,
      @NonNull VectorDrawableTextView videoCallEstablishedName,
      @NonNull CircleImageView videoCallEstablishedProfileImage,
      @NonNull VectorDrawableTextView videoCallEstablishedShutdown,
      @NonNull WrapCompatImageView videoCallMuteButton,
      @NonNull VectorDrawableTextView videoCallMuteStatusView,
      @NonNull VectorDrawableTextView videoCallNameView,
      @NonNull CircleImageView videoCallProfileView,
      @NonNull WrapCompatImageView videoCallProgressCloseButton,
      @NonNull WrapCompatImageView videoCallSoundButton,
      @NonNull FrameLayout videoLocalShutDownView,
      @NonNull VectorDrawableTextView videoLocalTimerView, @NonNull SendBirdVideoView videoLocalView,
      @NonNull VectorDrawableTextView videoProgressing, @NonNull FrameLayout videoRemoteShutDownView,
      @NonNull SendBirdVideoView videoRemoteView, @NonNull WrapCompatImageView videoSwitchButton,
      @NonNull ShadowLayout videoTopView, @NonNull VectorDrawableTextView voceCallMuteTextView,
      @NonNull WrapCompatImageView voiceCallAcceptButton,
      @NonNull ConstraintLayout voiceCallButtonContainer,
      @NonNull WrapCompatImageView voiceCallCloseButton,
      @NonNull ConstraintLayout voiceCallContainer,
      @NonNull WrapCompatImageView voiceCallMuteImageView,
      @NonNull LinearLayoutCompat voiceCallMuteView,
      @NonNull VectorDrawableTextView voiceCallNameView,
      @NonNull CircleImageView voiceCallProfileView,
      @NonNull WrapCompatImageView voiceCallSoundImageView,
      @NonNull VectorDrawableTextView voiceCallSoundTextView,
      @NonNull LinearLayoutCompat voiceCallSoundView,
      @NonNull VectorDrawableTextView voiceProgressing,
      @NonNull VectorDrawableTextView voiceTimerView) {
    this.rootView = rootView;
    this.localViewContainer = localViewContainer;
    this.outgoingCallContainer = outgoingCallContainer;
    this.videoButtonContainer = videoButtonContainer;
    this.videoCallAcceptButton = videoCallAcceptButton;
    this.videoCallCameraButton = videoCallCameraButton;
    this.videoCallCloseButton = videoCallCloseButton;
    this.videoCallContainer = videoCallContainer;
    this.videoCallEstablishedContainer = videoCallEstablishedContainer;
    this.videoCallEstablishedName = videoCallEstablishedName;
    this.videoCallEstablishedProfileImage = videoCallEstablishedProfileImage;
    this.videoCallEstablishedShutdown = videoCallEstablishedShutdown;
    this.videoCallMuteButton = videoCallMuteButton;
    this.videoCallMuteStatusView = videoCallMuteStatusView;
    this.videoCallNameView = videoCallNameView;
    this.videoCallProfileView = videoCallProfileView;
    this.videoCallProgressCloseButton = videoCallProgressCloseButton;
    this.videoCallSoundButton = videoCallSoundButton;
    this.videoLocalShutDownView = videoLocalShutDownView;
    this.videoLocalTimerView = videoLocalTimerView;
    this.videoLocalView = videoLocalView;
    this.videoProgressing = videoProgressing;
    this.videoRemoteShutDownView = videoRemoteShutDownView;
    this.videoRemoteView = videoRemoteView;
    this.videoSwitchButton = videoSwitchButton;
    this.videoTopView = videoTopView;
    this.voceCallMuteTextView = voceCallMuteTextView;
    this.voiceCallAcceptButton = voiceCallAcceptButton;
    this.voiceCallButtonContainer = voiceCallButtonContainer;
    this.voiceCallCloseButton = voiceCallCloseButton;
    this.voiceCallContainer = voiceCallContainer;
    this.voiceCallMuteImageView = voiceCallMuteImageView;
    this.voiceCallMuteView = voiceCallMuteView;
    this.voiceCallNameView = voiceCallNameView;
    this.voiceCallProfileView = voiceCallProfileView;
    this.voiceCallSoundImageView = voiceCallSoundImageView;
    this.voiceCallSoundTextView = voiceCallSoundTextView;
    this.voiceCallSoundView = voiceCallSoundView;
    this.voiceProgressing = voiceProgressing;
    this.voiceTimerView = voiceTimerView;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout attributes and attaches the root
   * nowhere, so the caller must place it, for example through setContentView.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: a non-null parent only supplies LayoutParams for the root here, and
    // attaching is left to addView below, so the root is attached at most once.
    View root = inflater.inflate(R.layout.activity_incoming_call, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a FrameLayout. If the first lookup succeeds and the
   * root is another type, the cast for outgoingCallContainer throws ClassCastException before any
   * later lookup runs.
   */
  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks past the return to the throw below, and id still holds
    // the id of the lookup that failed. id is assigned before each break, which gives it a
    // definite value for its use after the block.
    missingId: {
      id = R.id.localViewContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. Its generic result is cast to the declared type, so
      // a view of another class under this id throws ClassCastException here instead of reaching
      // the null check.
      ConstraintLayout localViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localViewContainer == null) {
        break missingId;
      }

      // Taken directly instead of searched for, because findChildViewById never matches the root
      // itself.
      FrameLayout outgoingCallContainer = (FrameLayout) rootView;

      id = R.id.videoButtonContainer;
      LinearLayoutCompat videoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonContainer == null) {
        break missingId;
      }

      id = R.id.videoCallAcceptButton;
      WrapCompatImageView videoCallAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallAcceptButton == null) {
        break missingId;
      }

      id = R.id.videoCallCameraButton;
      WrapCompatImageView videoCallCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCameraButton == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first absent view is reported. For example, if
      // both videoCallCloseButton and voiceTimerView are absent, the block breaks here and the
      // message names only videoCallCloseButton.
      id = R.id.videoCallCloseButton;
      WrapCompatImageView videoCallCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCloseButton == null) {
        break missingId;
      }

      id = R.id.videoCallContainer;
      ConstraintLayout videoCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallContainer == null) {
        break missingId;
      }

      id = R.id.videoCallEstablishedContainer;
      ConstraintLayout videoCallEstablishedContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCallEstablishedContainer == null) {
        break missingId;
      }

      id = R.id.videoCallEstablishedName;
      VectorDrawableTextView videoCallEstablishedName = ViewBindings.findChildViewById(rootView, id);
      if (videoCallEstablishedName == null) {
        break missingId;
      }

      id = R.id.videoCallEstablishedProfileImage;
      CircleImageView videoCallEstablishedProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (videoCallEstablishedProfileImage == null) {
        break missingId;
      }

      id = R.id.videoCallEstablishedShutdown;
      VectorDrawableTextView videoCallEstablishedShutdown = ViewBindings.findChildViewById(rootView, id);
      if (videoCallEstablishedShutdown == null) {
        break missingId;
      }

      id = R.id.videoCallMuteButton;
      WrapCompatImageView videoCallMuteButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMuteButton == null) {
        break missingId;
      }

      id = R.id.videoCallMuteStatusView;
      VectorDrawableTextView videoCallMuteStatusView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallMuteStatusView == null) {
        break missingId;
      }

      id = R.id.videoCallNameView;
      VectorDrawableTextView videoCallNameView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallNameView == null) {
        break missingId;
      }

      id = R.id.videoCallProfileView;
      CircleImageView videoCallProfileView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallProfileView == null) {
        break missingId;
      }

      id = R.id.videoCallProgressCloseButton;
      WrapCompatImageView videoCallProgressCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallProgressCloseButton == null) {
        break missingId;
      }

      id = R.id.videoCallSoundButton;
      WrapCompatImageView videoCallSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSoundButton == null) {
        break missingId;
      }

      id = R.id.videoLocalShutDownView;
      FrameLayout videoLocalShutDownView = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalShutDownView == null) {
        break missingId;
      }

      id = R.id.videoLocalTimerView;
      VectorDrawableTextView videoLocalTimerView = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalTimerView == null) {
        break missingId;
      }

      // Declared as SendBirdVideoView, so the view under this id must be that class or a subclass;
      // videoRemoteView below carries the same requirement.
      id = R.id.videoLocalView;
      SendBirdVideoView videoLocalView = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalView == null) {
        break missingId;
      }

      id = R.id.videoProgressing;
      VectorDrawableTextView videoProgressing = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressing == null) {
        break missingId;
      }

      id = R.id.videoRemoteShutDownView;
      FrameLayout videoRemoteShutDownView = ViewBindings.findChildViewById(rootView, id);
      if (videoRemoteShutDownView == null) {
        break missingId;
      }

      id = R.id.videoRemoteView;
      SendBirdVideoView videoRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (videoRemoteView == null) {
        break missingId;
      }

      id = R.id.videoSwitchButton;
      WrapCompatImageView videoSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitchButton == null) {
        break missingId;
      }

      // Typed as the library's ShadowLayout, so the view under this id must be that class or a
      // subclass.
      id = R.id.videoTopView;
      ShadowLayout videoTopView = ViewBindings.findChildViewById(rootView, id);
      if (videoTopView == null) {
        break missingId;
      }

      // Field and id share this exact spelling, and R.id.voceCallMuteTextView must exist for this
      // line to compile.
      id = R.id.voceCallMuteTextView;
      VectorDrawableTextView voceCallMuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (voceCallMuteTextView == null) {
        break missingId;
      }

      id = R.id.voiceCallAcceptButton;
      WrapCompatImageView voiceCallAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallAcceptButton == null) {
        break missingId;
      }

      id = R.id.voiceCallButtonContainer;
      ConstraintLayout voiceCallButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallButtonContainer == null) {
        break missingId;
      }

      id = R.id.voiceCallCloseButton;
      WrapCompatImageView voiceCallCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallCloseButton == null) {
        break missingId;
      }

      id = R.id.voiceCallContainer;
      ConstraintLayout voiceCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallContainer == null) {
        break missingId;
      }

      id = R.id.voiceCallMuteImageView;
      WrapCompatImageView voiceCallMuteImageView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallMuteImageView == null) {
        break missingId;
      }

      id = R.id.voiceCallMuteView;
      LinearLayoutCompat voiceCallMuteView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallMuteView == null) {
        break missingId;
      }

      id = R.id.voiceCallNameView;
      VectorDrawableTextView voiceCallNameView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallNameView == null) {
        break missingId;
      }

      id = R.id.voiceCallProfileView;
      CircleImageView voiceCallProfileView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallProfileView == null) {
        break missingId;
      }

      id = R.id.voiceCallSoundImageView;
      WrapCompatImageView voiceCallSoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallSoundImageView == null) {
        break missingId;
      }

      id = R.id.voiceCallSoundTextView;
      VectorDrawableTextView voiceCallSoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallSoundTextView == null) {
        break missingId;
      }

      id = R.id.voiceCallSoundView;
      LinearLayoutCompat voiceCallSoundView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallSoundView == null) {
        break missingId;
      }

      id = R.id.voiceProgressing;
      VectorDrawableTextView voiceProgressing = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressing == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every lookup succeeded and the root
      // passed its FrameLayout cast.
      id = R.id.voiceTimerView;
      VectorDrawableTextView voiceTimerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimerView == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the same object is passed as
      // outgoingCallContainer, so both fields refer to one view.
      return new ActivityIncomingCallBinding((FrameLayout) rootView, localViewContainer,
          outgoingCallContainer, videoButtonContainer, videoCallAcceptButton, videoCallCameraButton,
          videoCallCloseButton, videoCallContainer, videoCallEstablishedContainer,
          videoCallEstablishedName, videoCallEstablishedProfileImage, videoCallEstablishedShutdown,
          videoCallMuteButton, videoCallMuteStatusView, videoCallNameView, videoCallProfileView,
          videoCallProgressCloseButton, videoCallSoundButton, videoLocalShutDownView,
          videoLocalTimerView, videoLocalView, videoProgressing, videoRemoteShutDownView,
          videoRemoteView, videoSwitchButton, videoTopView, voceCallMuteTextView,
          voiceCallAcceptButton, voiceCallButtonContainer, voiceCallCloseButton, voiceCallContainer,
          voiceCallMuteImageView, voiceCallMuteView, voiceCallNameView, voiceCallProfileView,
          voiceCallSoundImageView, voiceCallSoundTextView, voiceCallSoundView, voiceProgressing,
          voiceTimerView);
    }
    // Converts the id from the failed lookup into its full resource name in package:type/entry
    // form, for example ending in :id/videoCallCloseButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing view by name makes a layout that lacks a required view fail at bind
    // time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
