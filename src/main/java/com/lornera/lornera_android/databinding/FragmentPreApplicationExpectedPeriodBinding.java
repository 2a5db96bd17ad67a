/*
 * Gives typed access to the eight required views of the fragment_pre_application_expected_period
 * layout. Both inflate overloads inflate that layout and pass the root to bind, which can also be
 * called directly on a root inflated elsewhere. bind resolves the children by id one after another
 * and builds the binding only after every one is found; otherwise it throws, naming the first
 * missing id. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreApplicationExpectedPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  @NonNull
  public final EditTextView editView;

  @NonNull
  public final NestedScrollView svPreApplicationExpectedPerioid;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null.
   */
  private FragmentPreApplicationExpectedPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull EditTextView editView,
      @NonNull NestedScrollView svPreApplicationExpectedPerioid,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.editView = editView;
    this.svPreApplicationExpectedPerioid = svPreApplicationExpectedPerioid;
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
  public static FragmentPreApplicationExpectedPeriodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationExpectedPeriodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the parent only provides layout
    // params, and addView below performs the attaching. A true attachToParent requires a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pre_application_expected_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationExpectedPeriodBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so leaving the block by break keeps the id of the view
    // that was not found, and later views are never searched for.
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

      id = R.id.edit_view;
      EditTextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_expected_perioid;
      NestedScrollView svPreApplicationExpectedPerioid = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationExpectedPerioid == null) {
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

      // The cast fails with ClassCastException when the root is a different view type, even if all
      // eight children exist.
      return new FragmentPreApplicationExpectedPeriodBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, editView, svPreApplicationExpectedPerioid, title, titleView,
          toolbar);
    }
    // getResourceName gives the full name, for example com.lornera.lornera_android:id/edit_view
    // when that was the first missing view, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
