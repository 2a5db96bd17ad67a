/*
 * Gives typed access to the activity_child_development_record_history layout, whose root is a
 * CoordinatorLayout, through 15 child references. inflate builds the tree and hands the root to
 * bind. bind looks up each ID in a fixed order, stopping at the first absent one and throwing with
 * its resource name. Only when every lookup succeeds does it call the private constructor. getRoot
 * later returns that same root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityChildDevelopmentRecordHistoryBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other two bindings;
   * getRoot returns this type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VectorDrawableTextView allTypeButton;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Held as a plain View, so any view class carrying this ID satisfies bind, while the typed
   * fields need a matching class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView headCircumferenceTypeButton;

  @NonNull
  public final VectorDrawableTextView heightTypeButton;

  @NonNull
  public final ShadowLayout recordButtonView;

  @NonNull
  public final ShadowLayout selectedBabyButton;

  @NonNull
  public final VectorDrawableTextView selectedBabyMonth;

  @NonNull
  public final VectorDrawableTextView selectedBabyName;

  @NonNull
  public final FragmentContainerView tabContainerView;

  @NonNull
  public final LinearLayoutCompat tabMenuContainerView;

  /**
   * A separate ConstraintLayout found among the descendants, not the root; getRoot never returns
   * it.
   */
  @NonNull
  public final ConstraintLayout tabMenuScrollContainerView;

  @NonNull
  public final HorizontalScrollView tabMenuScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView weightTypeButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChildDevelopmentRecordHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VectorDrawableTextView allTypeButton, @NonNull AppBarLayout appbar,
      @NonNull View divider, @NonNull VectorDrawableTextView headCircumferenceTypeButton,
      @NonNull VectorDrawableTextView heightTypeButton, @NonNull ShadowLayout recordButtonView,
      @NonNull ShadowLayout selectedBabyButton, @NonNull VectorDrawableTextView selectedBabyMonth,
      @NonNull VectorDrawableTextView selectedBabyName,
      @NonNull FragmentContainerView tabContainerView,
      @NonNull LinearLayoutCompat tabMenuContainerView,
      @NonNull ConstraintLayout tabMenuScrollContainerView,
      @NonNull HorizontalScrollView tabMenuScrollView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView weightTypeButton) {
    this.rootView = rootView;
    this.allTypeButton = allTypeButton;
    this.appbar = appbar;
    this.divider = divider;
    this.headCircumferenceTypeButton = headCircumferenceTypeButton;
    this.heightTypeButton = heightTypeButton;
    this.recordButtonView = recordButtonView;
    this.selectedBabyButton = selectedBabyButton;
    this.selectedBabyMonth = selectedBabyMonth;
    this.selectedBabyName = selectedBabyName;
    this.tabContainerView = tabContainerView;
    this.tabMenuContainerView = tabMenuContainerView;
    this.tabMenuScrollContainerView = tabMenuScrollContainerView;
    this.tabMenuScrollView = tabMenuScrollView;
    this.toolbar = toolbar;
    this.weightTypeButton = weightTypeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static ActivityChildDevelopmentRecordHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentRecordHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; the view is added to it in the
    // next step, and only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_child_development_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root whose descendants hold every listed ID; any shortfall throws
   * rather than yielding a binding with null fields.
   */
  @NonNull
  public static ActivityChildDevelopmentRecordHistoryBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // For example, if tabMenuContainerView is missing, the ten earlier lookups succeed and id
    // becomes R.id.tabMenuContainerView. The break then skips tabMenuScrollContainerView through
    // weightTypeButton, and the exception names tabMenuContainerView only, even if later views are
    // also missing.
    missingId: {
      id = R.id.allTypeButton;
      // A view found under this ID but of another class fails the typed assignment with
      // ClassCastException, not with the missing-view exception.
      VectorDrawableTextView allTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypeButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headCircumferenceTypeButton;
      VectorDrawableTextView headCircumferenceTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (headCircumferenceTypeButton == null) {
        break missingId;
      }

      id = R.id.heightTypeButton;
      VectorDrawableTextView heightTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (heightTypeButton == null) {
        break missingId;
      }

      id = R.id.recordButtonView;
      ShadowLayout recordButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonView == null) {
        break missingId;
      }

      id = R.id.selectedBabyButton;
      ShadowLayout selectedBabyButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyButton == null) {
        break missingId;
      }

      id = R.id.selectedBabyMonth;
      VectorDrawableTextView selectedBabyMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyMonth == null) {
        break missingId;
      }

      id = R.id.selectedBabyName;
      VectorDrawableTextView selectedBabyName = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyName == null) {
        break missingId;
      }

      id = R.id.tabContainerView;
      FragmentContainerView tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }

      id = R.id.tabMenuContainerView;
      LinearLayoutCompat tabMenuContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuContainerView == null) {
        break missingId;
      }

      id = R.id.tabMenuScrollContainerView;
      ConstraintLayout tabMenuScrollContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuScrollContainerView == null) {
        break missingId;
      }

      id = R.id.tabMenuScrollView;
      HorizontalScrollView tabMenuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightTypeButton;
      VectorDrawableTextView weightTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (weightTypeButton == null) {
        break missingId;
      }

      // The root is cast only after all 15 lookups pass, so a root of another type throws
      // ClassCastException here rather than the missing-view message.
      return new ActivityChildDevelopmentRecordHistoryBinding((CoordinatorLayout) rootView,
          allTypeButton, appbar, divider, headCircumferenceTypeButton, heightTypeButton,
          recordButtonView, selectedBabyButton, selectedBabyMonth, selectedBabyName,
          tabContainerView, tabMenuContainerView, tabMenuScrollContainerView, tabMenuScrollView,
          toolbar, weightTypeButton);
    }
    // The resource name comes in package:type/entry form, so a missing weightTypeButton yields a
    // message ending in ":id/weightTypeButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time with the ID named keeps the failure close to the layout mismatch,
    // instead of on a later access to a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
