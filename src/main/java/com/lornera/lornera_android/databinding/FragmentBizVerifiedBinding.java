/*
 * Gives typed access to the thirteen views of the verified-state layout. inflate builds the tree
 * from its layout resource, optionally adds it to a parent, and hands the root to bind. bind finds
 * each view by id, in field order, and passes them to the private constructor. Many of the ids
 * match those used by FragmentBizVerificationStatusBinding, but they are looked up only inside
 * this layout's tree. A missing view makes bind throw a NullPointerException that names the id.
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

public final class FragmentBizVerifiedBinding implements ViewBinding {
  /**
   * This field is exposed only via getRoot, and it is typed ConstraintLayout because bind casts
   * the root to that class.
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
   * buttonTextView is typed CountDownTextView. The layout's button_text_view must be that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountDownTextView buttonTextView;

  @NonNull
  public final ShadowLayout customerCenterButton;

  @NonNull
  public final WrapCompatImageView editButton;

  @NonNull
  public final ShadowLayout emailContainer;

  @NonNull
  public final VectorDrawableTextView emailView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * The constructor is private and reached only from bind, after each lookup has returned
   * non-null. It only assigns the references.
   */
  private FragmentBizVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NestedScrollView bizVeryfyStatusScrollView,
      @NonNull ShadowLayout bottomButtonContainer, @NonNull FrameLayout buttonContainer,
      @NonNull CountDownTextView buttonTextView, @NonNull ShadowLayout customerCenterButton,
      @NonNull WrapCompatImageView editButton, @NonNull ShadowLayout emailContainer,
      @NonNull VectorDrawableTextView emailView, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bizVeryfyStatusScrollView = bizVeryfyStatusScrollView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.buttonContainer = buttonContainer;
    this.buttonTextView = buttonTextView;
    this.customerCenterButton = customerCenterButton;
    this.editButton = editButton;
    this.emailContainer = emailContainer;
    this.emailView = emailView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  /**
   * getRoot returns the layout root produced by inflation, never the parent it may have been added
   * to.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBizVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from the XML, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBizVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the call returns the layout root while still using the parent for
    // LayoutParams. With true it would return the parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_biz_verified, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBizVerifiedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appbar;
      // The search covers only the descendants of rootView. A view under this id with another
      // class fails with ClassCastException instead of being treated as missing.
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

      // customerCenterButton and imageView exist only in this layout's binding. Their ids must be
      // present in fragment_biz_verified, or bind throws there.
      id = R.id.customer_center_button;
      ShadowLayout customerCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterButton == null) {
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

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // This is reached only when all thirteen views were found. The layout root must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentBizVerifiedBinding((ConstraintLayout) rootView, appbar,
          bizVeryfyStatusScrollView, bottomButtonContainer, buttonContainer, buttonTextView,
          customerCenterButton, editButton, emailContainer, emailView, imageView, titleView,
          toolbar, toolbarDivider);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // "com.lornera.lornera_android:id/customer_center_button", which points straight at the layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first null, an absent customer_center_button and an absent
    // toolbar would yield a message naming only customer_center_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
