/*
 * Maps the views of the fragment_biz_verification_email_select_company layout to typed fields: a
 * ConstraintLayout root holding an AppBarLayout, a Toolbar, a Spinner, several text views and a
 * ShadowLayout. The inflate overloads inflate the layout and hand its root to bind, while bind
 * also accepts a root inflated elsewhere. bind resolves nine required children by id in a fixed
 * order and throws on the first one missing. When all are present, the private constructor stores
 * them and getRoot returns the ConstraintLayout.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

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

public final class FragmentBizVerificationEmailSelectCompanyBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from toolbar, so both ids must be present under the root whatever their
   * nesting.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout bottomButtonContainer;

  @NonNull
  public final VectorDrawableTextView buttonTextView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final VectorDrawableTextView subTitleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private FragmentBizVerificationEmailSelectCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout bottomButtonContainer,
      @NonNull VectorDrawableTextView buttonTextView, @NonNull WrapCompatImageView closeButton,
      @NonNull Spinner spinner, @NonNull VectorDrawableTextView subTitleView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButtonContainer = bottomButtonContainer;
    this.buttonTextView = buttonTextView;
    this.closeButton = closeButton;
    this.spinner = spinner;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBizVerificationEmailSelectCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBizVerificationEmailSelectCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the layout root itself, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_biz_verification_email_select_company, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBizVerificationEmailSelectCompanyBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can report which id failed.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      ShadowLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.button_text_view;
      VectorDrawableTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Only presence and type are checked here; the spinner's adapter and selection are left to
      // the caller.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      // Reached after all nine lookups succeed. A root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new FragmentBizVerificationEmailSelectCompanyBinding((ConstraintLayout) rootView,
          appbar, bottomButtonContainer, buttonTextView, closeButton, spinner, subTitleView,
          titleView, toolbar, toolbarDivider);
    }
    // Only a break reaches here. For instance, a missing toolbar divider leaves id at
    // R.id.toolbar_divider after eight successful lookups, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
