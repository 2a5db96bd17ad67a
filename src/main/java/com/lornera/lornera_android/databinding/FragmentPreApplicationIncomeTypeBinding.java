/*
 * Holds typed references to the twenty named child views of one screen layout and to its root,
 * built the same way as its sibling binding: inflate inflates the layout and passes the root to
 * bind, and bind resolves each id in a fixed order before it calls the private constructor. Three
 * groups of four fields share one shape, made of a ConstraintLayout, a WrapCompatImageView, a
 * VectorDrawableTextView and a Barrier. Beside them sit the app bar, toolbar, close and confirm
 * controls, titles and a scroll view. Any missing view stops binding with an exception naming its
 * id. A successful bind leaves only final references behind.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreApplicationIncomeTypeBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout only after all twenty child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container of the first of three parallel groups; bind looks up each group's four members one
   * after another, in field order.
   */
  @NonNull
  public final ConstraintLayout allCeo;

  @NonNull
  public final WrapCompatImageView allCeoRadio;

  @NonNull
  public final VectorDrawableTextView allCeoTitle;

  /**
   * A ConstraintLayout Barrier draws nothing and is placed from the views it references, yet it is
   * bound like any visible child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier allCeoTitleBarrier;

  @NonNull
  public final ConstraintLayout allEmployee;

  @NonNull
  public final WrapCompatImageView allEmployeeRadio;

  @NonNull
  public final VectorDrawableTextView allEmployeeTitle;

  @NonNull
  public final Barrier allEmployeeTitleBarrier;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  @NonNull
  public final ConstraintLayout employeeAndCeo;

  @NonNull
  public final WrapCompatImageView employeeAndCeoRadio;

  @NonNull
  public final VectorDrawableTextView employeeAndCeoTitle;

  @NonNull
  public final Barrier employeeAndCeoTitleBarrier;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final NestedScrollView svPreApplicationIncomeType;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has null-checked every argument; the body
   * just stores the references, and none of the fields can change afterward.
   */
  private FragmentPreApplicationIncomeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allCeo, @NonNull WrapCompatImageView allCeoRadio,
      @NonNull VectorDrawableTextView allCeoTitle, @NonNull Barrier allCeoTitleBarrier,
      @NonNull ConstraintLayout allEmployee, @NonNull WrapCompatImageView allEmployeeRadio,
      @NonNull VectorDrawableTextView allEmployeeTitle, @NonNull Barrier allEmployeeTitleBarrier,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull ConstraintLayout employeeAndCeo,
      @NonNull WrapCompatImageView employeeAndCeoRadio,
      @NonNull VectorDrawableTextView employeeAndCeoTitle,
      @NonNull Barrier employeeAndCeoTitleBarrier, @NonNull VectorDrawableTextView subTitle,
      @NonNull NestedScrollView svPreApplicationIncomeType, @NonNull VectorDrawableTextView title,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allCeo = allCeo;
    this.allCeoRadio = allCeoRadio;
    this.allCeoTitle = allCeoTitle;
    this.allCeoTitleBarrier = allCeoTitleBarrier;
    this.allEmployee = allEmployee;
    this.allEmployeeRadio = allEmployeeRadio;
    this.allEmployeeTitle = allEmployeeTitle;
    this.allEmployeeTitleBarrier = allEmployeeTitleBarrier;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.employeeAndCeo = employeeAndCeo;
    this.employeeAndCeoRadio = employeeAndCeoRadio;
    this.employeeAndCeoTitle = employeeAndCeoTitle;
    this.employeeAndCeoTitleBarrier = employeeAndCeoTitleBarrier;
    this.subTitle = subTitle;
    this.svPreApplicationIncomeType = svPreApplicationIncomeType;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, which is the inflated layout root and never the parent
    // it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationIncomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no parent type is available to build the root's layout
    // params, so those attributes take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationIncomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with false still shapes the root's layout params while returning the
    // layout root; passing true would return parent instead, which is not the view bind expects.
    View root = inflater.inflate(R.layout.fragment_pre_application_income_type, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view throws only after root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationIncomeTypeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside the block, so only a failed lookup reaches the code after it,
    // with id holding the offending resource.
    missingId: {
      id = R.id.all_ceo;
      // findChildViewById looks only at descendants of rootView and never at the root itself, and
      // it returns null at once when rootView is not a ViewGroup, so a non-group root fails at
      // this first lookup.
      ConstraintLayout allCeo = ViewBindings.findChildViewById(rootView, id);
      if (allCeo == null) {
        break missingId;
      }

      id = R.id.all_ceo_radio;
      WrapCompatImageView allCeoRadio = ViewBindings.findChildViewById(rootView, id);
      if (allCeoRadio == null) {
        break missingId;
      }

      id = R.id.all_ceo_title;
      VectorDrawableTextView allCeoTitle = ViewBindings.findChildViewById(rootView, id);
      if (allCeoTitle == null) {
        break missingId;
      }

      id = R.id.all_ceo_title_barrier;
      // Lookups follow field order, not order in the layout, so when several views are missing the
      // message names the earliest one here; for example, all_ceo_title_barrier would be reported
      // before appbar.
      Barrier allCeoTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (allCeoTitleBarrier == null) {
        break missingId;
      }

      id = R.id.all_employee;
      ConstraintLayout allEmployee = ViewBindings.findChildViewById(rootView, id);
      if (allEmployee == null) {
        break missingId;
      }

      id = R.id.all_employee_radio;
      WrapCompatImageView allEmployeeRadio = ViewBindings.findChildViewById(rootView, id);
      if (allEmployeeRadio == null) {
        break missingId;
      }

      id = R.id.all_employee_title;
      VectorDrawableTextView allEmployeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (allEmployeeTitle == null) {
        break missingId;
      }

      id = R.id.all_employee_title_barrier;
      Barrier allEmployeeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (allEmployeeTitleBarrier == null) {
        break missingId;
      }

      // appbar is looked up ninth here but first in the income-document binding, so the same
      // broken layout can report a different missing id in each class.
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

      id = R.id.employee_and_ceo;
      ConstraintLayout employeeAndCeo = ViewBindings.findChildViewById(rootView, id);
      if (employeeAndCeo == null) {
        break missingId;
      }

      id = R.id.employee_and_ceo_radio;
      WrapCompatImageView employeeAndCeoRadio = ViewBindings.findChildViewById(rootView, id);
      if (employeeAndCeoRadio == null) {
        break missingId;
      }

      id = R.id.employee_and_ceo_title;
      VectorDrawableTextView employeeAndCeoTitle = ViewBindings.findChildViewById(rootView, id);
      if (employeeAndCeoTitle == null) {
        break missingId;
      }

      id = R.id.employee_and_ceo_title_barrier;
      Barrier employeeAndCeoTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (employeeAndCeoTitleBarrier == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_income_type;
      // The scroll view is bound under its own id, sv_pre_application_income_type, rather than a
      // shared one, so it must carry exactly that id in this layout.
      NestedScrollView svPreApplicationIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationIncomeType == null) {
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

      // Reached only after all twenty lookups passed; this cast is where the root's type is
      // checked, and it throws ClassCastException if the root is anything but a ConstraintLayout.
      return new FragmentPreApplicationIncomeTypeBinding((ConstraintLayout) rootView, allCeo,
          allCeoRadio, allCeoTitle, allCeoTitleBarrier, allEmployee, allEmployeeRadio,
          allEmployeeTitle, allEmployeeTitleBarrier, appbar, btnClose, btnConfirm, employeeAndCeo,
          employeeAndCeoRadio, employeeAndCeoTitle, employeeAndCeoTitleBarrier, subTitle,
          svPreApplicationIncomeType, title, titleView, toolbar);
    }
    // Example: if every view but toolbar is present, id keeps R.id.toolbar from the last
    // assignment, and getResourceName turns it into the full package:id/toolbar name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every value bind returns meets its non-null
    // annotation, and the message points straight at the id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
