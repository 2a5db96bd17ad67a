/*
 * Gives typed access to the eleven views of the domain-selection layout. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and passes its root to bind. bind
 * looks up each required view by id and passes all of them to the private constructor. Code that
 * already holds an inflated tree can call bind directly. bind either returns a holder whose fields
 * are all non-null or throws a NullPointerException naming the first id it could not find.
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
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentBizVerificationEmailSelectDomainBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot. Its type is ConstraintLayout
   * because bind casts the layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout bottomButtonContainer;

  @NonNull
  public final VectorDrawableTextView buttonTextView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final WrapEditTextView editText;

  @NonNull
  public final VectorDrawableTextView separator;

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
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor itself only stores the references.
   */
  private FragmentBizVerificationEmailSelectDomainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout bottomButtonContainer,
      @NonNull VectorDrawableTextView buttonTextView, @NonNull WrapCompatImageView closeButton,
      @NonNull WrapEditTextView editText, @NonNull VectorDrawableTextView separator,
      @NonNull Spinner spinner, @NonNull VectorDrawableTextView subTitleView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButtonContainer = bottomButtonContainer;
    this.buttonTextView = buttonTextView;
    this.closeButton = closeButton;
    this.editText = editText;
    this.separator = separator;
    this.spinner = spinner;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * Returns the same view on every call: the inflated layout root, never the parent it may have
   * been added to.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBizVerificationEmailSelectDomainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes in the XML are not turned into
    // LayoutParams, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBizVerificationEmailSelectDomainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, even when attaching. The parent still supplies
    // LayoutParams for the root, and inflate returns the layout root rather than the parent, which
    // is the view bind must search.
    View root = inflater.inflate(R.layout.fragment_biz_verification_email_select_domain, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBizVerificationEmailSelectDomainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView. Its result is cast to the declared
      // type, so a view of another class under this id fails here with ClassCastException instead
      // of producing null.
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

      id = R.id.edit_text;
      WrapEditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.separator;
      VectorDrawableTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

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

      // This is reached only when all eleven lookups succeeded. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentBizVerificationEmailSelectDomainBinding((ConstraintLayout) rootView, appbar,
          bottomButtonContainer, buttonTextView, closeButton, editText, separator, spinner,
          subTitleView, titleView, toolbar, toolbarDivider);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "com.lornera.lornera_android:id/appbar", so the message names the id rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The ids are checked in field order. If both appbar and toolbar were absent, the message
    // would name only appbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
