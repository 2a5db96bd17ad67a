/*
 * Binds the activity_sitter_certificate layout to a holder with its ConstraintLayout root and
 * twelve required child views. These include two SitterCertificationItemView entries, a
 * ShadowLayout, a LinearLayoutCompat list, two containers, two dividers typed as plain View, two
 * title views, an AppBarLayout and a Toolbar. The inflate overloads create the tree and pass it to
 * bind, which resolves the twelve ids in declaration order. It hands them to the private
 * constructor only when all are present; otherwise it throws for the first id it failed to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.sitter.certification_center.view.SitterCertificationItemView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySitterCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addLicense;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SitterCertificationItemView education;

  @NonNull
  public final SitterCertificationItemView health;

  @NonNull
  public final ConstraintLayout licenseContainer;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View licenseDividerView;

  @NonNull
  public final LinearLayoutCompat licenseList;

  @NonNull
  public final VectorDrawableTextView licenseTitleView;

  @NonNull
  public final VectorDrawableTextView selecTitleView;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final View selectDividerView;

  @NonNull
  public final Toolbar sitterCertificationToolbar;

  /**
   * All twelve views arrive already non-null, and the parameter order matches both the field order
   * and the lookup order in bind.
   */
  private ActivitySitterCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addLicense, @NonNull AppBarLayout appbar,
      @NonNull SitterCertificationItemView education,
      @NonNull SitterCertificationItemView health,
      @NonNull ConstraintLayout licenseContainer, @NonNull View licenseDividerView,
      @NonNull LinearLayoutCompat licenseList, @NonNull VectorDrawableTextView licenseTitleView,
      @NonNull VectorDrawableTextView selecTitleView, @NonNull ConstraintLayout selectContainer,
      @NonNull View selectDividerView, @NonNull Toolbar sitterCertificationToolbar) {
    this.rootView = rootView;
    this.addLicense = addLicense;
    this.appbar = appbar;
    this.education = education;
    this.health = health;
    this.licenseContainer = licenseContainer;
    this.licenseDividerView = licenseDividerView;
    this.licenseList = licenseList;
    this.licenseTitleView = licenseTitleView;
    this.selecTitleView = selecTitleView;
    this.selectContainer = selectContainer;
    this.selectDividerView = selectDividerView;
    this.sitterCertificationToolbar = sitterCertificationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added afterwards
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sitter_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitterCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks only among the descendants of rootView, so a view with this id is
      // not found if it sits outside that tree or is the root itself.
      id = R.id.addLicense;
      ShadowLayout addLicense = ViewBindings.findChildViewById(rootView, id);
      if (addLicense == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.education;
      SitterCertificationItemView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.health;
      // education and health share the SitterCertificationItemView class but are resolved by
      // separate ids, so each must exist on its own.
      SitterCertificationItemView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.licenseContainer;
      ConstraintLayout licenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (licenseContainer == null) {
        break missingId;
      }

      id = R.id.licenseDividerView;
      // Because the variable type is View, no ClassCastException can come from this lookup; only a
      // missing id ends it.
      View licenseDividerView = ViewBindings.findChildViewById(rootView, id);
      if (licenseDividerView == null) {
        break missingId;
      }

      id = R.id.licenseList;
      LinearLayoutCompat licenseList = ViewBindings.findChildViewById(rootView, id);
      if (licenseList == null) {
        break missingId;
      }

      id = R.id.licenseTitleView;
      VectorDrawableTextView licenseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleView == null) {
        break missingId;
      }

      id = R.id.selecTitleView;
      VectorDrawableTextView selecTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selecTitleView == null) {
        break missingId;
      }

      id = R.id.selectContainer;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.selectDividerView;
      View selectDividerView = ViewBindings.findChildViewById(rootView, id);
      if (selectDividerView == null) {
        break missingId;
      }

      id = R.id.sitter_certification_toolbar;
      // Last of the twelve lookups; passing it means every field of the new binding is non-null.
      Toolbar sitterCertificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sitterCertificationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after all twelve
      // children have been found.
      return new ActivitySitterCertificateBinding((ConstraintLayout) rootView, addLicense, appbar,
          education, health, licenseContainer, licenseDividerView, licenseList, licenseTitleView,
          selecTitleView, selectContainer, selectDividerView, sitterCertificationToolbar);
    }
    // If, for example, health and licenseList are both absent, the block leaves at health, so id
    // holds R.id.health and the message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
