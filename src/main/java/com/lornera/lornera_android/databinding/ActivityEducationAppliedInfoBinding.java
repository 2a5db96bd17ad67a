/*
 * Ties the views of the activity_education_applied_info layout to typed, public final fields, so
 * callers can reach them without repeated id lookups. Either inflate overload builds the layout
 * without attaching it, adds the root to the parent only when asked, and passes the new tree to
 * bind. bind looks up all 26 required child views by id in a fixed order. Only when every lookup
 * succeeds does it pass them, with the root, to the private constructor; otherwise the first id
 * that finds nothing stops the search and raises a NullPointerException naming that id. The
 * resulting object only holds references and adds no behaviour of its own.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityEducationAppliedInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same view that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout callButtonView;

  @NonNull
  public final WrapCompatImageView callImageView;

  @NonNull
  public final VectorDrawableTextView cancelButtonTextView;

  @NonNull
  public final ShadowLayout cancelButtonView;

  @NonNull
  public final VectorDrawableTextView cautionContentsView;

  @NonNull
  public final VectorDrawableTextView cautionTitleView;

  @NonNull
  public final VectorDrawableTextView cautionView;

  @NonNull
  public final ShadowLayout courseTitleContainerView;

  @NonNull
  public final VectorDrawableTextView courseTitleView;

  @NonNull
  public final ShadowLayout customerCenterContainerView;

  /**
   * Typed as plain View, so any view class under the divider_view id passes the lookup, and
   * callers get only View methods from it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final VectorDrawableTextView educationDepositContentsView;

  @NonNull
  public final VectorDrawableTextView educationDepositTitleView;

  @NonNull
  public final VectorDrawableTextView educationLocationContentsView;

  @NonNull
  public final VectorDrawableTextView educationLocationTitleView;

  @NonNull
  public final VectorDrawableTextView educationMaterialsContentsView;

  @NonNull
  public final VectorDrawableTextView educationMaterialsTitleView;

  @NonNull
  public final VectorDrawableTextView educationTitleView;

  @NonNull
  public final ShadowLayout paidFeeContainer;

  @NonNull
  public final VectorDrawableTextView paidFeeText;

  @NonNull
  public final LinearLayoutCompat statusContainerView;

  @NonNull
  public final ConstraintLayout talkButtonView;

  @NonNull
  public final WrapCompatImageView talkImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance; the arguments arrive in field order
   * and are stored unchanged.
   */
  private ActivityEducationAppliedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout callButtonView,
      @NonNull WrapCompatImageView callImageView,
      @NonNull VectorDrawableTextView cancelButtonTextView, @NonNull ShadowLayout cancelButtonView,
      @NonNull VectorDrawableTextView cautionContentsView,
      @NonNull VectorDrawableTextView cautionTitleView, @NonNull VectorDrawableTextView cautionView,
      @NonNull ShadowLayout courseTitleContainerView, @NonNull VectorDrawableTextView courseTitleView,
      @NonNull ShadowLayout customerCenterContainerView, @NonNull View dividerView,
      @NonNull VectorDrawableTextView educationDepositContentsView,
      @NonNull VectorDrawableTextView educationDepositTitleView,
      @NonNull VectorDrawableTextView educationLocationContentsView,
      @NonNull VectorDrawableTextView educationLocationTitleView,
      @NonNull VectorDrawableTextView educationMaterialsContentsView,
      @NonNull VectorDrawableTextView educationMaterialsTitleView,
      @NonNull VectorDrawableTextView educationTitleView, @NonNull ShadowLayout paidFeeContainer,
      @NonNull VectorDrawableTextView paidFeeText,
      @NonNull LinearLayoutCompat statusContainerView, @NonNull ConstraintLayout talkButtonView,
      @NonNull WrapCompatImageView talkImageView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.callButtonView = callButtonView;
    this.callImageView = callImageView;
    this.cancelButtonTextView = cancelButtonTextView;
    this.cancelButtonView = cancelButtonView;
    this.cautionContentsView = cautionContentsView;
    this.cautionTitleView = cautionTitleView;
    this.cautionView = cautionView;
    this.courseTitleContainerView = courseTitleContainerView;
    this.courseTitleView = courseTitleView;
    this.customerCenterContainerView = customerCenterContainerView;
    this.dividerView = dividerView;
    this.educationDepositContentsView = educationDepositContentsView;
    this.educationDepositTitleView = educationDepositTitleView;
    this.educationLocationContentsView = educationLocationContentsView;
    this.educationLocationTitleView = educationLocationTitleView;
    this.educationMaterialsContentsView = educationMaterialsContentsView;
    this.educationMaterialsTitleView = educationMaterialsTitleView;
    this.educationTitleView = educationTitleView;
    this.paidFeeContainer = paidFeeContainer;
    this.paidFeeText = paidFeeText;
    this.statusContainerView = statusContainerView;
    this.talkButtonView = talkButtonView;
    this.talkImageView = talkImageView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root stored at construction, which is the same object that inflate created or bind
   * received; the ViewBinding interface requires this accessor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes have no parent to
   * resolve against and the root is returned on its own.
   */
  @NonNull
  public static ActivityEducationAppliedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ActivityEducationAppliedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view rather
    // than parent; when parent is non-null, the inflater still uses it to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_education_applied_info, parent, false);
    // Attaching here, after inflation, gives the same tree as inflating with attach set to true,
    // but keeps root as the layout's top view; with attach set to true the inflater would return
    // parent, which bind could not treat as the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, not only one made by inflate, but rootView must be a
   * ConstraintLayout or the cast at construction throws ClassCastException after all lookups pass.
   * Each lookup also assigns the found view to its declared type, so a view of another class under
   * an expected id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityEducationAppliedInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The fixed order below decides which id is reported when several are absent; for example,
      // if appbar is found but call_button_view is not, id holds R.id.call_button_view at the
      // break and no later id is ever checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.call_button_view;
      ConstraintLayout callButtonView = ViewBindings.findChildViewById(rootView, id);
      if (callButtonView == null) {
        break missingId;
      }

      id = R.id.call_image_view;
      WrapCompatImageView callImageView = ViewBindings.findChildViewById(rootView, id);
      if (callImageView == null) {
        break missingId;
      }

      id = R.id.cancel_button_text_view;
      VectorDrawableTextView cancelButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonTextView == null) {
        break missingId;
      }

      id = R.id.cancel_button_view;
      ShadowLayout cancelButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonView == null) {
        break missingId;
      }

      id = R.id.caution_contents_view;
      VectorDrawableTextView cautionContentsView = ViewBindings.findChildViewById(rootView, id);
      if (cautionContentsView == null) {
        break missingId;
      }

      id = R.id.caution_title_view;
      VectorDrawableTextView cautionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cautionTitleView == null) {
        break missingId;
      }

      id = R.id.caution_view;
      VectorDrawableTextView cautionView = ViewBindings.findChildViewById(rootView, id);
      if (cautionView == null) {
        break missingId;
      }

      id = R.id.course_title_container_view;
      ShadowLayout courseTitleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleContainerView == null) {
        break missingId;
      }

      id = R.id.course_title_view;
      VectorDrawableTextView courseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.customer_center_container_view;
      ShadowLayout customerCenterContainerView = ViewBindings.findChildViewById(rootView, id);
      if (customerCenterContainerView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.education_deposit_contents_view;
      VectorDrawableTextView educationDepositContentsView = ViewBindings.findChildViewById(rootView, id);
      if (educationDepositContentsView == null) {
        break missingId;
      }

      id = R.id.education_deposit_title_view;
      VectorDrawableTextView educationDepositTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationDepositTitleView == null) {
        break missingId;
      }

      id = R.id.education_location_contents_view;
      VectorDrawableTextView educationLocationContentsView = ViewBindings.findChildViewById(rootView, id);
      if (educationLocationContentsView == null) {
        break missingId;
      }

      id = R.id.education_location_title_view;
      VectorDrawableTextView educationLocationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationLocationTitleView == null) {
        break missingId;
      }

      id = R.id.education_materials_contents_view;
      VectorDrawableTextView educationMaterialsContentsView = ViewBindings.findChildViewById(rootView, id);
      if (educationMaterialsContentsView == null) {
        break missingId;
      }

      id = R.id.education_materials_title_view;
      VectorDrawableTextView educationMaterialsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationMaterialsTitleView == null) {
        break missingId;
      }

      id = R.id.education_title_view;
      VectorDrawableTextView educationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (educationTitleView == null) {
        break missingId;
      }

      id = R.id.paid_fee_container;
      ShadowLayout paidFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidFeeContainer == null) {
        break missingId;
      }

      id = R.id.paid_fee_text;
      VectorDrawableTextView paidFeeText = ViewBindings.findChildViewById(rootView, id);
      if (paidFeeText == null) {
        break missingId;
      }

      id = R.id.status_container_view;
      LinearLayoutCompat statusContainerView = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerView == null) {
        break missingId;
      }

      id = R.id.talk_button_view;
      ConstraintLayout talkButtonView = ViewBindings.findChildViewById(rootView, id);
      if (talkButtonView == null) {
        break missingId;
      }

      id = R.id.talk_image_view;
      WrapCompatImageView talkImageView = ViewBindings.findChildViewById(rootView, id);
      if (talkImageView == null) {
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

      // Reached only after all 26 lookups returned non-null, so every argument is non-null here;
      // this cast is the step that requires the root to be a ConstraintLayout.
      return new ActivityEducationAppliedInfoBinding((ConstraintLayout) rootView, appbar,
          callButtonView, callImageView, cancelButtonTextView, cancelButtonView,
          cautionContentsView, cautionTitleView, cautionView, courseTitleContainerView,
          courseTitleView, customerCenterContainerView, dividerView, educationDepositContentsView,
          educationDepositTitleView, educationLocationContentsView, educationLocationTitleView,
          educationMaterialsContentsView, educationMaterialsTitleView, educationTitleView,
          paidFeeContainer, paidFeeText, statusContainerView, talkButtonView, talkImageView,
          toolbar, toolbarTitle);
    }
    // id still holds the value of the last lookup tried, which is the one that failed;
    // getResourceName expands it to the full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported as a NullPointerException, so nothing is returned and no partial
    // binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
