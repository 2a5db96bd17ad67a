/*
 * Gives callers typed references to the views of the fragment_pre_application_pregnant_documnet
 * layout. Both inflate overloads inflate that layout and pass its root to bind, which looks up ten
 * required children by id in a fixed order. bind then hands them, with the root, to the private
 * constructor. A missing id stops the lookups and raises a NullPointerException naming it, so a
 * returned binding never holds a null field.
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

public final class FragmentPreApplicationPregnantDocumnetBinding implements ViewBinding {
  /**
   * The layout root given to bind. It is reachable only through getRoot, typed as
   * ConstraintLayout.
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
   * A LinearLayoutCompat bound from id form_container; only this reference is kept, and none of
   * its own children are looked up here.
   */
  @NonNull
  public final LinearLayoutCompat formContainer;

  /**
   * The PreApplicationUploadFormView with id prgnant. Only the view itself is bound; nothing
   * inside it is looked up by this class.
   */
  @NonNull
  public final PreApplicationUploadFormView prgnant;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final NestedScrollView svPreApplicationPrgnantDocumnet;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentPreApplicationPregnantDocumnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull LinearLayoutCompat formContainer,
      @NonNull PreApplicationUploadFormView prgnant, @NonNull VectorDrawableTextView subTitle,
      @NonNull NestedScrollView svPreApplicationPrgnantDocumnet,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.formContainer = formContainer;
    this.prgnant = prgnant;
    this.subTitle = subTitle;
    this.svPreApplicationPrgnantDocumnet = svPreApplicationPrgnantDocumnet;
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
  public static FragmentPreApplicationPregnantDocumnetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationPregnantDocumnetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides LayoutParams and the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_pre_application_pregnant_documnet, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationPregnantDocumnetBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so when a break leaves the block it still holds the first
    // missing id.
    int id;
    // Any failed lookup exits this block with one break, skipping the remaining lookups and the
    // constructor.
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

      id = R.id.prgnant;
      // Like every lookup, findChildViewById searches beneath rootView and yields null when no
      // view has the id.
      PreApplicationUploadFormView prgnant = ViewBindings.findChildViewById(rootView, id);
      if (prgnant == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_prgnant_documnet;
      NestedScrollView svPreApplicationPrgnantDocumnet = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationPrgnantDocumnet == null) {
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

      // Reached only after all ten lookups succeed. The cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new FragmentPreApplicationPregnantDocumnetBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, formContainer, prgnant, subTitle, svPreApplicationPrgnantDocumnet,
          title, titleView, toolbar);
    }
    // Example: if appbar, btn_close and btn_confirm are found but form_container is not, id equals
    // R.id.form_container, and getResourceName turns it into the full name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
