/*
 * Provides typed fields for the call-choice dialog's views: a close image, a divider, a shadowed
 * inner container, a title barrier, a title, and frames for video and voice calls. inflate creates
 * the tree and hands the root to bind. bind finds each of the seven required children by id in a
 * fixed order, throws naming the first one absent, and otherwise builds the binding. The binding
 * only stores references and holds no other state, so each instance stays tied to the tree it was
 * bound from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogChattingCallBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of similar dialogs, this root is a WrapCompatFrameLayout; bind
   * casts to that type, so a plain FrameLayout root fails with a ClassCastException.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final Barrier titleBarrierView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Only the call frames are bound, so any view inside them can be reached only through these
   * frames.
   */
  @NonNull
  public final FrameLayout videoCallButton;

  @NonNull
  public final FrameLayout voiceCallButton;

  /**
   * Called only from bind once all seven views have been found.
   */
  private DialogChattingCallBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull View dividerView,
      @NonNull ShadowLayout inner, @NonNull Barrier titleBarrierView,
      @NonNull VectorDrawableTextView titleView, @NonNull FrameLayout videoCallButton,
      @NonNull FrameLayout voiceCallButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.inner = inner;
    this.titleBarrierView = titleBarrierView;
    this.titleView = titleView;
    this.videoCallButton = videoCallButton;
    this.voiceCallButton = voiceCallButton;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from the layout file until the caller
   * adds it with its own.
   */
  @NonNull
  public static DialogChattingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChattingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off so that inflate returns the layout root for bind; when requested,
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_chatting_call, parent, false);
    // Asking to attach without a parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChattingCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first absent view in this order stops the search, so with both inner and
      // voiceCallButton missing, the exception names inner.
      id = R.id.closeButton;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.titleBarrierView;
      Barrier titleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrierView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.videoCallButton;
      FrameLayout videoCallButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButton == null) {
        break missingId;
      }

      id = R.id.voiceCallButton;
      FrameLayout voiceCallButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new DialogChattingCallBinding((WrapCompatFrameLayout) rootView, closeButton,
          dividerView, inner, titleBarrierView, titleView, videoCallButton, voiceCallButton);
    }
    // getResourceName renders the failed id as package:id/entry, for example
    // package:id/videoCallButton, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
