/*
 * Gives callers typed references to the views of the
 * fragment_pre_application_single_parent_documnet layout. The inflate overloads inflate that
 * layout and delegate to bind. bind finds ten required child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any of them is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning, so every public field of
 * a built binding is non-null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationUploadFormView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreApplicationSingleParentDocumnetBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  /**
   * A LinearLayoutCompat from id form_container; the binding keeps only this reference and none of
   * its children.
   */
  @NonNull
  public final LinearLayoutCompat formContainer;

  /**
   * The PreApplicationUploadFormView bound from id single_parent. This class binds only the view
   * itself, not anything inside it.
   */
  @NonNull
  public final PreApplicationUploadFormView singleParent;

  @NonNull
  public final VectorDrawableTextView subTitle;

  /**
   * The scroll container, bound from id sv_pre_application_sing_parent_documnet.
   */
  @NonNull
  public final NestedScrollView svPreApplicationSingParentDocumnet;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private FragmentPreApplicationSingleParentDocumnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull LinearLayoutCompat formContainer,
      @NonNull PreApplicationUploadFormView singleParent, @NonNull VectorDrawableTextView subTitle,
      @NonNull NestedScrollView svPreApplicationSingParentDocumnet,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.formContainer = formContainer;
    this.singleParent = singleParent;
    this.subTitle = subTitle;
    this.svPreApplicationSingParentDocumnet = svPreApplicationSingParentDocumnet;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationSingleParentDocumnetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root carries no parent LayoutParams and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationSingleParentDocumnetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies LayoutParams and the layout
    // root itself is returned. Attachment happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_pre_application_single_parent_documnet, parent,
        false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationSingleParentDocumnetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // A single break from any failed lookup skips the rest of the block and goes straight to the
    // exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      WrapCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      VectorDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayoutCompat formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.single_parent;
      // findChildViewById searches beneath rootView and returns null if no view has this id, which
      // sends control to the error path.
      PreApplicationUploadFormView singleParent = ViewBindings.findChildViewById(rootView, id);
      if (singleParent == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_sing_parent_documnet;
      NestedScrollView svPreApplicationSingParentDocumnet = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationSingParentDocumnet == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all ten lookups succeed. The cast needs the root passed to bind to be a
      // ConstraintLayout, or it throws a ClassCastException.
      return new FragmentPreApplicationSingleParentDocumnetBinding((ConstraintLayout) rootView,
          appbar, btnClose, btnConfirm, formContainer, singleParent, subTitle,
          svPreApplicationSingParentDocumnet, title, titleView, toolbar);
    }
    // Example: if every view up to sub_title is found but the scroll view is missing, id equals
    // R.id.sv_pre_application_sing_parent_documnet, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing for callers to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
