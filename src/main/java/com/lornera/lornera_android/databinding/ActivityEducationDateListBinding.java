/*
 * Binds the views of the activity_education_date_list layout to typed, final fields. The two
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * pass the tree to bind. bind resolves 12 required child ids in order and builds the binding only
 * when all of them are present; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEducationDateListBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout, and the one that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor; it is non-null because bind creates an instance only after every
   * lookup has found its view.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout educationInfoContainer;

  /**
   * The layout must use a FrameLayout here and a LinearLayoutCompat for the list view, or
   * subclasses of them, under these ids, because bind assigns each lookup result to the declared
   * field type.
   */
  @NonNull
  public final FrameLayout educationListContainerView;

  @NonNull
  public final LinearLayoutCompat educationListView;

  @NonNull
  public final VectorDrawableTextView educationRequireDateSubView;

  @NonNull
  public final VectorDrawableTextView educationRequireDateView;

  @NonNull
  public final VectorDrawableTextView educationSubTitleView;

  @NonNull
  public final VectorDrawableTextView educationTitleView;

  @NonNull
  public final VectorDrawableTextView notExistTextView;

  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  /**
   * Only bind calls this private constructor, passing the 12 views in field order.
   */
  private ActivityEducationDateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout educationInfoContainer,
      @NonNull FrameLayout educationListContainerView,
      @NonNull LinearLayoutCompat educationListView,
      @NonNull VectorDrawableTextView educationRequireDateSubView,
      @NonNull VectorDrawableTextView educationRequireDateView,
      @NonNull VectorDrawableTextView educationSubTitleView,
      @NonNull VectorDrawableTextView educationTitleView,
      @NonNull VectorDrawableTextView notExistTextView, @NonNull ConstraintLayout scrollContainer,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.educationInfoContainer = educationInfoContainer;
    this.educationListContainerView = educationListContainerView;
    this.educationListView = educationListView;
    this.educationRequireDateSubView = educationRequireDateSubView;
    this.educationRequireDateView = educationRequireDateView;
    this.educationSubTitleView = educationSubTitleView;
    this.educationTitleView = educationTitleView;
    this.notExistTextView = notExistTextView;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationDateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned on its own, with no parent to
    // derive its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is the layout's own top view; with attach set to true the
    // inflater would return parent, which bind could not cast. A non-null parent still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.activity_education_date_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that ask to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout; a root of another class passes the
   * lookups and then fails the cast in the constructor call.
   */
  @NonNull
  public static ActivityEducationDateListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The order sets which id is reported: if only not_exist_text_view and toolbar are absent,
      // the search stops at not_exist_text_view and the message names that one.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.education_info_container;
      ConstraintLayout educationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoContainer == null) {
        break missingId;
      }

      id = R.id.education_list_container_view;
      FrameLayout educationListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (educationListContainerView == null) {
        break missingId;
      }

      id = R.id.education_list_view;
      LinearLayoutCompat educationListView = ViewBindings.findChildViewById(rootView, id);
      if (educationListView == null) {
        break missingId;
      }

      id = R.id.education_require_date_sub_view;
      VectorDrawableTextView educationRequireDateSubView = ViewBindings.findChildViewById(rootView, id);
      if (educationRequireDateSubView == null) {
        break missingId;
      }

      id = R.id.education_require_date_view;
      VectorDrawableTextView educationRequireDateView = ViewBindings.findChildViewById(rootView, id);
      if (educationRequireDateView == null) {
        break missingId;
      }

      id = R.id.education_sub_title_view;
      VectorDrawableTextView educationSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationSubTitleView == null) {
        break missingId;
      }

      id = R.id.education_title_view;
      VectorDrawableTextView educationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationTitleView == null) {
        break missingId;
      }

      id = R.id.not_exist_text_view;
      VectorDrawableTextView notExistTextView = ViewBindings.findChildViewById(rootView, id);
      if (notExistTextView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // All 12 locals are non-null at this point.
      return new ActivityEducationDateListBinding((ConstraintLayout) rootView, appbar,
          educationInfoContainer, educationListContainerView, educationListView,
          educationRequireDateSubView, educationRequireDateView, educationSubTitleView,
          educationTitleView, notExistTextView, scrollContainer, toolbar, toolbarTitle);
    }
    // id keeps the value of the lookup that failed; getResourceName expands it to package:id/entry
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
