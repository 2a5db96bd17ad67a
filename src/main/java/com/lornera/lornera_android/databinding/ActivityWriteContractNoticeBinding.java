/*
 * Wraps the seven views of the activity_write_contract_notice layout, including two ShadowLayout
 * views, behind final typed fields. The inflate overloads create the tree and hand it to bind,
 * which looks up the ids in declared order. If an id is absent, bind throws a NullPointerException
 * naming the first one missing. Otherwise it builds the binding around the ConstraintLayout root
 * that getRoot returns.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ActivityWriteContractNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout btnApply;

  @NonNull
  public final ShadowLayout btnBack;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView subtitle;

  /**
   * bind searches only under this binding's root, so views with R.id.title or R.id.subtitle in
   * other layouts do not affect which views these fields hold.
   */
  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWriteContractNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout btnApply, @NonNull ShadowLayout btnBack,
      @NonNull WrapCompatImageView image, @NonNull VectorDrawableTextView subtitle,
      @NonNull VectorDrawableTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteContractNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent after inflating, which requires parent to be
   * non-null; either way the binding returned is built around the new root.
   */
  @NonNull
  public static ActivityWriteContractNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_contract_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteContractNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if image is missing, id is R.id.image when the block is left; appbar, btn_apply and
    // btn_back were already found, and subtitle, title and toolbar are never looked up.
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

      // Reached only with all seven views non-null; the root cast requires the passed view to be a
      // ConstraintLayout.
      return new ActivityWriteContractNoticeBinding((ConstraintLayout) rootView, appbar, btnApply,
          btnBack, image, subtitle, title, toolbar);
    }
    // The name comes from the view's resources, so the message shows the id's resource name
    // instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
