/*
 * Gives typed access to the fifteen views of the verification-status layout. inflate builds the
 * view tree from its layout resource, adds it to a parent only when asked, and then calls bind on
 * the layout root. bind resolves each view by id in a fixed order and passes the results to the
 * private constructor. The holder stores only final references, so one instance stays tied to the
 * tree it was built from. Any absent view aborts bind with a NullPointerException, and no partly
 * filled holder is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.CountDownTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentBizVerificationStatusBinding implements ViewBinding {
  /**
   * This field is read only through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose top element is a different class cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView bizVeryfyStatusScrollView;

  @NonNull
  public final ShadowLayout bottomButtonContainer;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * buttonTextView is declared as CountDownTextView, unlike the plain text views here. If the
   * layout's button_text_view is some other class, bind throws ClassCastException.
   */
  @NonNull
  public final CountDownTextView buttonTextView;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final WrapCompatImageView editButton;

  @NonNull
  public final ShadowLayout emailContainer;

  @NonNull
  public final VectorDrawableTextView emailView;

  @NonNull
  public final VectorDrawableTextView notReceived;

  /**
   * resendButton and the other ShadowLayout fields are containers, not text views. Their child
   * views are reached only through these references or their own lookups.
   */
  @NonNull
  public final ShadowLayout resendButton;

  @NonNull
  public final VectorDrawableTextView subTitleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null. Nothing is checked
   * again here.
   */
  private FragmentBizVerificationStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NestedScrollView bizVeryfyStatusScrollView,
      @NonNull ShadowLayout bottomButtonContainer, @NonNull FrameLayout buttonContainer,
      @NonNull CountDownTextView buttonTextView, @NonNull VectorDrawableTextView description,
      @NonNull WrapCompatImageView editButton, @NonNull ShadowLayout emailContainer,
      @NonNull VectorDrawableTextView emailView, @NonNull VectorDrawableTextView notReceived,
      @NonNull ShadowLayout resendButton, @NonNull VectorDrawableTextView subTitleView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bizVeryfyStatusScrollView = bizVeryfyStatusScrollView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.buttonContainer = buttonContainer;
    this.buttonTextView = buttonTextView;
    this.description = description;
    this.editButton = editButton;
    this.emailContainer = emailContainer;
    this.emailView = emailView;
    this.notReceived = notReceived;
    this.resendButton = resendButton;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * getRoot returns the inflated layout root, not the parent passed to inflate. Adding or removing
   * it is left to the caller.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBizVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped during inflation and the tree
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBizVerificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. If
    // it returned the parent, bind would search the wrong tree and the ConstraintLayout cast could
    // fail.
    View root = inflater.inflate(R.layout.fragment_biz_verification_status, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBizVerificationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each lookup searches only the views below rootView. A view with the right id but the wrong
      // class causes a ClassCastException at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.biz_veryfy_status_scroll_view;
      NestedScrollView bizVeryfyStatusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bizVeryfyStatusScrollView == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      ShadowLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      CountDownTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_button;
      WrapCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email_container;
      ShadowLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_view;
      VectorDrawableTextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.not_received;
      VectorDrawableTextView notReceived = ViewBindings.findChildViewById(rootView, id);
      if (notReceived == null) {
        break missingId;
      }

      id = R.id.resend_button;
      ShadowLayout resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // This is reached only after all fifteen views were found. The cast enforces that the layout
      // root is a ConstraintLayout.
      return new FragmentBizVerificationStatusBinding((ConstraintLayout) rootView, appbar,
          bizVeryfyStatusScrollView, bottomButtonContainer, buttonContainer, buttonTextView,
          description, editButton, emailContainer, emailView, notReceived, resendButton,
          subTitleView, titleView, toolbar, toolbarDivider);
    }
    // The message carries the package:type/entry name, e.g.
    // "com.lornera.lornera_android:id/resend_button", so a missing view can be traced to its layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null. If resend_button and toolbar were both missing, the message
    // would name resend_button, since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
