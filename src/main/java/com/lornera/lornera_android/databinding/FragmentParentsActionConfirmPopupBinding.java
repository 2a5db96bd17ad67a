/*
 * Binds the views of a confirm popup whose root is a WrapCompatFrameLayout: title, subtitle and
 * helper texts, a sitter info frame, a close icon, and three ShadowLayout views serving as confirm
 * button, decline button and inner container. inflate builds the layout and passes the root to
 * bind, which finds each child by ID in field order. A binding is constructed only after all nine
 * children are found. The first missing one aborts with an exception naming its ID.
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

public final class FragmentParentsActionConfirmPopupBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; the popup's root is a WrapCompatFrameLayout rather than
   * a ConstraintLayout.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  /**
   * A ConstraintLayout Barrier only positions other views, but it is still a view with an ID, so
   * bind requires it like any other child.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout confirmButton;

  @NonNull
  public final ShadowLayout declineButton;

  @NonNull
  public final VectorDrawableTextView helperTextView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final FrameLayout sitterInfoView;

  @NonNull
  public final VectorDrawableTextView subTitleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private so that instances come only from bind, which has already verified each view is
   * present.
   */
  private FragmentParentsActionConfirmPopupBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeButton,
      @NonNull ShadowLayout confirmButton, @NonNull ShadowLayout declineButton,
      @NonNull VectorDrawableTextView helperTextView, @NonNull ShadowLayout inner,
      @NonNull FrameLayout sitterInfoView, @NonNull VectorDrawableTextView subTitleView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.declineButton = declineButton;
    this.helperTextView = helperTextView;
    this.inner = inner;
    this.sitterInfoView = sitterInfoView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentsActionConfirmPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached view, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentsActionConfirmPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout parameters;
    // attachment, if requested, happens in the following step.
    View root = inflater.inflate(R.layout.fragment_parents_action_confirm_popup, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentsActionConfirmPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block to the throw below, where id identifies the lookup
    // that failed. Views checked earlier in the sequence are reported first when several are
    // missing.
    missingId: {
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShadowLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      ShadowLayout declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.helper_text_view;
      VectorDrawableTextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.sitter_info_view;
      FrameLayout sitterInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sitterInfoView == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      VectorDrawableTextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a WrapCompatFrameLayout.
      return new FragmentParentsActionConfirmPopupBinding((WrapCompatFrameLayout) rootView,
          barrierView, closeButton, confirmButton, declineButton, helperTextView, inner,
          sitterInfoView, subTitleView, titleView);
    }
    // Example: with barrier_view, close_button and confirm_button found but decline_button absent,
    // id is R.id.decline_button, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
