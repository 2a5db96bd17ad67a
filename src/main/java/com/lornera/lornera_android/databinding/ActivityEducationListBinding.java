/*
 * Holds typed references to the views of the activity_education_list layout: the root
 * ConstraintLayout and twelve children found by id. These children include an app bar, a toolbar,
 * title texts and a list container. The two inflate methods create the view tree and hand it to
 * bind, and bind can also be called directly on a tree that already exists. bind is the only
 * caller of the private constructor and builds an instance only after every lookup has succeeded,
 * so no public field is ever null.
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

public final class ActivityEducationListBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the very view passed to bind,
   * narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout educationInfoContainer;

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
   * Stores the references without checks because bind has already rejected a null for each one;
   * being private keeps any other caller from passing one.
   */
  private ActivityEducationListBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns ConstraintLayout rather than View, a covariant override of ViewBinding.getRoot, so
   * callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the layout's root gets no layout
   * params from a container, and the result is attached nowhere.
   */
  @NonNull
  public static ActivityEducationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so it can build layout params for the root.
   * Attachment is done by hand afterwards because inflating with attachToRoot true would return
   * the parent, while bind needs the layout's own root. Passing attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityEducationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_education_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id not found beneath rootView, so when
   * several views are missing only the earliest is reported. Example: appbar,
   * education_info_container and education_list_container_view are found but education_list_view
   * is not; id then holds R.id.education_list_view when the block is left, and that name is thrown
   * even if toolbar_title is also absent.
   */
  @NonNull
  public static ActivityEducationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // Reached only when all twelve lookups returned a view; the cast then throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityEducationListBinding((ConstraintLayout) rootView, appbar,
          educationInfoContainer, educationListContainerView, educationListView,
          educationRequireDateSubView, educationRequireDateView, educationSubTitleView,
          educationTitleView, notExistTextView, scrollContainer, toolbar, toolbarTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.lornera.lornera_android:id/appbar" when the appbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause; its message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
