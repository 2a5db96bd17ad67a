/*
 * Binds the views of the activity_outgoing_call layout to typed fields, so callers reach each view
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up 34 child views by id and throws a NullPointerException naming the
 * first id it cannot find. When every lookup succeeds, bind passes the root and all found views to
 * the private constructor, so an instance exists only with every field set.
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
 * One final reference per view, fixed at construction and never reassigned, so a binding stays
 * tied to the single view tree it was built from; a new inflation needs a new binding.
 */
public final class ActivityOutgoingCallBinding implements ViewBinding {
  /**
   * Private, so the interface getter is the only route to it; bind stores the same FrameLayout
   * object here and in outgoingCallContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other public fields, bind does not find this one by id: it casts the root view
   * itself, so it is set even if the layout gives the root no id.
   */
  @NonNull
  public final FrameLayout outgoingCallContainer;

  /**
   * Like each public field after it, bind fills this from the descendant whose id matches the
   * field name, here R.id.remoteViewContainer.
   */
  @NonNull
  public final ConstraintLayout remoteViewContainer;

  @NonNull
  public final LinearLayoutCompat videoButtonContainer;

  @NonNull
  public final WrapCompatImageView videoCallCameraButton;

  @NonNull
  public final WrapCompatImageView videoCallCloseButton;

  @NonNull
  public final ConstraintLayout videoCallContainer;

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
  public final VectorDrawableTextView videoCallProgressingTextView;

  @NonNull
  public final WrapCompatImageView videoCallSoundButton;

  @NonNull
  public final VectorDrawableTextView videoLocalProgressingShutDownText;

  @NonNull
  public final FrameLayout videoLocalShutDownView;

  /**
   * videoLocalView and videoRemoteView are the only fields typed as SendBirdVideoView, so the
   * layout must declare those two ids on views of exactly that class or a subclass.
   */
  @NonNull
  public final SendBirdVideoView videoLocalView;

  @NonNull
  public final FrameLayout videoRemoteProgressingShutDownView;

  @NonNull
  public final FrameLayout videoRemoteShutDownView;

  @NonNull
  public final VectorDrawableTextView videoRemoteTimerView;

  @NonNull
  public final SendBirdVideoView videoRemoteView;

  @NonNull
  public final WrapCompatImageView videoSwitchButton;

  @NonNull
  public final ShadowLayout videoTopView;

  /**
   * Matches the id R.id.voceCallMuteTextView letter for letter; bind looks it up under that
   * spelling, not under a voice-prefixed one.
   */
  @NonNull
  public final VectorDrawableTextView voceCallMuteTextView;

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
  public final VectorDrawableTextView voiceTimerView;

  private ActivityOutgoingCallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout outgoingCallContainer, @NonNull ConstraintLayout remoteViewContainer,
      @NonNull LinearLayoutCompat videoButtonContainer,
      @NonNull WrapCompatImageView videoCallCameraButton,
      @NonNull WrapCompatImageView videoCallCloseButton,
      @NonNull ConstraintLayout videoCallContainer,
      @NonNull VectorDrawableTextView videoCallEstablishedName,
      @NonNull CircleImageView videoCallEstablishedProfileImage,
      @NonNull VectorDrawableTextView videoCallEstablishedShutdown,
      @NonNull WrapCompatImageView videoCallMuteButton,
      @NonNull VectorDrawableTextView videoCallMuteStatusView,
      @NonNull VectorDrawableTextView videoCallNameView,
      @NonNull VectorDrawableTextView videoCallProgressingTextView,
      @NonNull WrapCompatImageView videoCallSoundButton,
      @NonNull VectorDrawableTextView videoLocalProgressingShutDownText,
      @NonNull FrameLayout videoLocalShutDownView, @NonNull SendBirdVideoView videoLocalView,
      @NonNull FrameLayout videoRemoteProgressingShutDownView,
      @NonNull FrameLayout videoRemoteShutDownView,
      @NonNull VectorDrawableTextView videoRemoteTimerView,
      @NonNull SendBirdVideoView videoRemoteView, @NonNull WrapCompatImageView videoSwitchButton,
      @NonNull ShadowLayout videoTopView, @NonNull VectorDrawableTextView voceCallMuteTextView,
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
      @NonNull VectorDrawableTextView voiceTimerView) {
    // Plain copies with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.outgoingCallContainer = outgoingCallContainer;
    this.remoteViewContainer = remoteViewContainer;
    this.videoButtonContainer = videoButtonContainer;
    this.videoCallCameraButton = videoCallCameraButton;
    this.videoCallCloseButton = videoCallCloseButton;
    this.videoCallContainer = videoCallContainer;
    this.videoCallEstablishedName = videoCallEstablishedName;
    this.videoCallEstablishedProfileImage = videoCallEstablishedProfileImage;
    this.videoCallEstablishedShutdown = videoCallEstablishedShutdown;
    this.videoCallMuteButton = videoCallMuteButton;
    this.videoCallMuteStatusView = videoCallMuteStatusView;
    this.videoCallNameView = videoCallNameView;
    this.videoCallProgressingTextView = videoCallProgressingTextView;
    this.videoCallSoundButton = videoCallSoundButton;
    this.videoLocalProgressingShutDownText = videoLocalProgressingShutDownText;
    this.videoLocalShutDownView = videoLocalShutDownView;
    this.videoLocalView = videoLocalView;
    this.videoRemoteProgressingShutDownView = videoRemoteProgressingShutDownView;
    this.videoRemoteShutDownView = videoRemoteShutDownView;
    this.videoRemoteTimerView = videoRemoteTimerView;
    this.videoRemoteView = videoRemoteView;
    this.videoSwitchButton = videoSwitchButton;
    this.videoTopView = videoTopView;
    this.voceCallMuteTextView = voceCallMuteTextView;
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
    this.voiceTimerView = voiceTimerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same object as outgoingCallContainer, so changes made through either name show through
    // both.
    return rootView;
  }

  @NonNull
  public static ActivityOutgoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the null is never dereferenced; layout_
    // attributes on the root get no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the addView call
   * below dereferences it; when false, parent may be null and only guides inflation.
   */
  @NonNull
  public static ActivityOutgoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that inflate returns the inflated layout root; with
    // true it would return parent instead, and bind would be handed the wrong view. A non-null
    // parent still lets the inflater build the root's LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_outgoing_call, parent, false);
    // Attaching by hand after inflation puts the tree into parent just as attached inflation
    // would, while root stays the view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws here after root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Also works on a tree inflated by other means, provided its root is a FrameLayout and every
   * required id is present among its descendants.
   */
  @NonNull
  public static ActivityOutgoingCallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a failed check it still holds that id, which
    // the message after the block reads.
    int id;
    // Each failed check breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw; only the return inside the block leaves bind normally.
    missingId: {
      // A root of any other class throws ClassCastException here, before any id is checked.
      FrameLayout outgoingCallContainer = (FrameLayout) rootView;
      id = R.id.remoteViewContainer;
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none matches; the assignment casts the result to the declared type.
      ConstraintLayout remoteViewContainer = ViewBindings.findChildViewById(rootView, id);
      // Without this check a null would reach the constructor and break the @NonNull field
      // contract instead of producing a named error.
      if (remoteViewContainer == null) {
        break missingId;
      }
      // Lookups run in this fixed order and stop at the first miss, so one call reports only one
      // absent id. If both videoButtonContainer and voiceTimerView are gone, the message names
      // videoButtonContainer alone.
      id = R.id.videoButtonContainer;
      LinearLayoutCompat videoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonContainer == null) {
        break missingId;
      }
      id = R.id.videoCallCameraButton;
      WrapCompatImageView videoCallCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallCameraButton == null) {
        break missingId;
      }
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
      id = R.id.videoCallProgressingTextView;
      VectorDrawableTextView videoCallProgressingTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallProgressingTextView == null) {
        break missingId;
      }
      id = R.id.videoCallSoundButton;
      WrapCompatImageView videoCallSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSoundButton == null) {
        break missingId;
      }
      id = R.id.videoLocalProgressingShutDownText;
      VectorDrawableTextView videoLocalProgressingShutDownText = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalProgressingShutDownText == null) {
        break missingId;
      }
      id = R.id.videoLocalShutDownView;
      FrameLayout videoLocalShutDownView = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalShutDownView == null) {
        break missingId;
      }
      // The null check only covers absence: a view with this id that is not a SendBirdVideoView
      // fails with ClassCastException at the assignment, not with the missing-id message.
      id = R.id.videoLocalView;
      SendBirdVideoView videoLocalView = ViewBindings.findChildViewById(rootView, id);
      if (videoLocalView == null) {
        break missingId;
      }
      id = R.id.videoRemoteProgressingShutDownView;
      FrameLayout videoRemoteProgressingShutDownView = ViewBindings.findChildViewById(rootView, id);
      if (videoRemoteProgressingShutDownView == null) {
        break missingId;
      }
      id = R.id.videoRemoteShutDownView;
      FrameLayout videoRemoteShutDownView = ViewBindings.findChildViewById(rootView, id);
      if (videoRemoteShutDownView == null) {
        break missingId;
      }
      id = R.id.videoRemoteTimerView;
      VectorDrawableTextView videoRemoteTimerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRemoteTimerView == null) {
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
      id = R.id.videoTopView;
      ShadowLayout videoTopView = ViewBindings.findChildViewById(rootView, id);
      if (videoTopView == null) {
        break missingId;
      }
      id = R.id.voceCallMuteTextView;
      VectorDrawableTextView voceCallMuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (voceCallMuteTextView == null) {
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
      // Last of the 34 lookups; reaching the return below means every required id was found.
      id = R.id.voiceTimerView;
      VectorDrawableTextView voiceTimerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimerView == null) {
        break missingId;
      }

      // The root is passed twice, once for the private root and once as outgoingCallContainer; the
      // remaining arguments follow the constructor's parameter order one for one.
      return new ActivityOutgoingCallBinding((FrameLayout) rootView, outgoingCallContainer,
          remoteViewContainer, videoButtonContainer, videoCallCameraButton, videoCallCloseButton,
          videoCallContainer, videoCallEstablishedName, videoCallEstablishedProfileImage,
          videoCallEstablishedShutdown, videoCallMuteButton, videoCallMuteStatusView,
          videoCallNameView, videoCallProgressingTextView, videoCallSoundButton,
          videoLocalProgressingShutDownText, videoLocalShutDownView, videoLocalView,
          videoRemoteProgressingShutDownView, videoRemoteShutDownView, videoRemoteTimerView,
          videoRemoteView, videoSwitchButton, videoTopView, voceCallMuteTextView,
          voiceCallButtonContainer, voiceCallCloseButton, voiceCallContainer,
          voiceCallMuteImageView, voiceCallMuteView, voiceCallNameView, voiceCallProfileView,
          voiceCallSoundImageView, voiceCallSoundTextView, voiceCallSoundView, voiceTimerView);
    }
    // Turns the numeric id into its full resource name for the message. For example, an absent
    // videoLocalView is reported as "Missing required view with ID:
    // com.lornera.lornera_android:id/videoLocalView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, which matches its @NonNull return, so a layout
    // that lacks a required id fails when bound rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
