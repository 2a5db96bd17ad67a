/*
 * Maps the notice layout for the 2025 Seoul cleaning contract screen to eight typed views plus its
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks up
 * appbar, btn_apply, btn_back, image, image_container, subtitle, title and toolbar in that order,
 * then either builds the binding or throws naming the first absent view. The two btn fields are
 * ShadowLayout containers rather than buttons, so click listeners attach to those containers.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityWrite2025SeoulCleaningContractNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The apply control is typed as the ShadowLayout itself; no view inside it is exposed by this
   * binding.
   */
  @NonNull
  public final ShadowLayout btnApply;

  @NonNull
  public final ShadowLayout btnBack;

  /**
   * image and imageContainer are bound separately, so callers can reach the image view and the
   * FrameLayout named image_container independently.
   */
  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final VectorDrawableTextView subtitle;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWrite2025SeoulCleaningContractNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout btnApply, @NonNull ShadowLayout btnBack,
      @NonNull WrapCompatImageView image, @NonNull FrameLayout imageContainer,
      @NonNull VectorDrawableTextView subtitle, @NonNull VectorDrawableTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.image = image;
    this.imageContainer = imageContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root element are not applied by
   * this call.
   */
  @NonNull
  public static ActivityWrite2025SeoulCleaningContractNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrite2025SeoulCleaningContractNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attachment happens below.
    // This keeps the returned view the layout root and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_write_2025_seoul_cleaning_contract_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrite2025SeoulCleaningContractNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result jumps out of this block to the throw and skips the later lookups; id then
    // still names the view that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      ShadowLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ShadowLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      VectorDrawableTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityWrite2025SeoulCleaningContractNoticeBinding((ConstraintLayout) rootView,
          appbar, btnApply, btnBack, image, imageContainer, subtitle, title, toolbar);
    }
    // A missing title, for instance, produces a message ending with the full resource name ending
    // in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
