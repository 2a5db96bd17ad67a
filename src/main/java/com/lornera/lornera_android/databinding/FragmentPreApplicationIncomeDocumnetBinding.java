/*
 * Wraps one inflated screen layout and holds typed, non-null references to its fourteen named
 * child views plus the root, so callers reach them without doing their own lookups. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or by calling bind
 * directly on a root they already have. bind resolves every view by id in a fixed order and calls
 * the private constructor only when all of them are found. Otherwise it throws an exception naming
 * the first id it could not find. Once built, the instance holds only these final references.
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

public final class FragmentPreApplicationIncomeDocumnetBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final LinearLayoutCompat formContainer2;

  @NonNull
  public final PreApplicationUploadFormView healthInsurance;

  @NonNull
  public final PreApplicationUploadFormView hiringInsurance;

  @NonNull
  public final PreApplicationUploadFormView income;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final NestedScrollView svPreApplicationIncomeDocumnet;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView title2;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; the constructor itself only stores the references.
   */
  private FragmentPreApplicationIncomeDocumnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull LinearLayoutCompat formContainer,
      @NonNull LinearLayoutCompat formContainer2, @NonNull PreApplicationUploadFormView healthInsurance,
      @NonNull PreApplicationUploadFormView hiringInsurance,
      @NonNull PreApplicationUploadFormView income, @NonNull VectorDrawableTextView subTitle,
      @NonNull NestedScrollView svPreApplicationIncomeDocumnet,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView title2,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.formContainer = formContainer;
    this.formContainer2 = formContainer2;
    this.healthInsurance = healthInsurance;
    this.hiringInsurance = hiringInsurance;
    this.income = income;
    this.subTitle = subTitle;
    this.svPreApplicationIncomeDocumnet = svPreApplicationIncomeDocumnet;
    this.title = title;
    this.title2 = title2;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view passed to bind, which is the layout root that inflate produced, not
    // the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationIncomeDocumnetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for the root, so
    // attributes that depend on the parent are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationIncomeDocumnetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type while
    // still returning the layout root; with true it would return parent itself, which bind could
    // not use as the root.
    View root = inflater.inflate(R.layout.fragment_pre_application_income_documnet, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationIncomeDocumnetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only when some lookup came
    // back null.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the descendants of rootView, so the root's own id never
      // matches; if rootView is not a ViewGroup, this first lookup already returns null.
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

      id = R.id.form_container2;
      LinearLayoutCompat formContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (formContainer2 == null) {
        break missingId;
      }

      id = R.id.health_insurance;
      PreApplicationUploadFormView healthInsurance = ViewBindings.findChildViewById(rootView, id);
      if (healthInsurance == null) {
        break missingId;
      }

      id = R.id.hiring_insurance;
      PreApplicationUploadFormView hiringInsurance = ViewBindings.findChildViewById(rootView, id);
      if (hiringInsurance == null) {
        break missingId;
      }

      id = R.id.income;
      PreApplicationUploadFormView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_income_documnet;
      NestedScrollView svPreApplicationIncomeDocumnet = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationIncomeDocumnet == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      VectorDrawableTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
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

      // Reached only when all fourteen lookups returned non-null; this cast is the one place where
      // the root's type is checked, throwing ClassCastException for anything but a
      // ConstraintLayout.
      return new FragmentPreApplicationIncomeDocumnetBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, formContainer, formContainer2, healthInsurance, hiringInsurance,
          income, subTitle, svPreApplicationIncomeDocumnet, title, title2, titleView, toolbar);
    }
    // Example: if the layout lacks only btn_close, the block exits at the second lookup with id
    // still set to R.id.btn_close, and getResourceName turns it into the full package:id/btn_close
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's non-null result true for every call
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
