/*
 * Binds the views of the activity_register_agreement layout into typed final fields: six numbered
 * agreement rows, each with a check box, a container and a detail button, followed by an
 * all-check-box row, an app bar, close and next buttons, a scroll view, a title and a toolbar.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up all
 * twenty-six child views in a fixed order before the private constructor runs. A missing id stops
 * the lookups at that point and raises a NullPointerException naming it, so no binding with absent
 * views is ever returned.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRegisterAgreementBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the six numbered rows contributes three fields of the same kinds, in the same order: a
   * WrapCompatImageView check box, a ConstraintLayout container and a WrapCompatImageView detail
   * button.
   */
  @NonNull
  public final WrapCompatImageView agreement1CheckBox;

  @NonNull
  public final ConstraintLayout agreement1Container;

  @NonNull
  public final WrapCompatImageView agreement1DetailButton;

  @NonNull
  public final WrapCompatImageView agreement2CheckBox;

  @NonNull
  public final ConstraintLayout agreement2Container;

  @NonNull
  public final WrapCompatImageView agreement2DetailButton;

  @NonNull
  public final WrapCompatImageView agreement3CheckBox;

  @NonNull
  public final ConstraintLayout agreement3Container;

  @NonNull
  public final WrapCompatImageView agreement3DetailButton;

  @NonNull
  public final WrapCompatImageView agreement4CheckBox;

  @NonNull
  public final ConstraintLayout agreement4Container;

  @NonNull
  public final WrapCompatImageView agreement4DetailButton;

  @NonNull
  public final WrapCompatImageView agreement5CheckBox;

  @NonNull
  public final ConstraintLayout agreement5Container;

  @NonNull
  public final WrapCompatImageView agreement5DetailButton;

  @NonNull
  public final WrapCompatImageView agreement6CheckBox;

  @NonNull
  public final ConstraintLayout agreement6Container;

  @NonNull
  public final WrapCompatImageView agreement6DetailButton;

  /**
   * allCheckBox and allCheckBoxContainer sit apart from the numbered rows, and bind resolves them
   * only after all eighteen row views.
   */
  @NonNull
  public final WrapCompatImageView allCheckBox;

  @NonNull
  public final ConstraintLayout allCheckBoxContainer;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * closeButton shares the WrapCompatImageView type with the row check boxes, while nextButton and
   * title are both VectorDrawableTextView. A wrong id here would still compile as long as the
   * types match.
   */
  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in the same order in which bind finds the views. Many of them share a type, so
   * swapping two arguments still compiles but would cross-wire the fields. Any new view must keep
   * the parameter list, the assignments and the call in bind aligned.
   */
  private ActivityRegisterAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView agreement1CheckBox,
      @NonNull ConstraintLayout agreement1Container,
      @NonNull WrapCompatImageView agreement1DetailButton,
      @NonNull WrapCompatImageView agreement2CheckBox,
      @NonNull ConstraintLayout agreement2Container,
      @NonNull WrapCompatImageView agreement2DetailButton,
      @NonNull WrapCompatImageView agreement3CheckBox,
      @NonNull ConstraintLayout agreement3Container,
      @NonNull WrapCompatImageView agreement3DetailButton,
      @NonNull WrapCompatImageView agreement4CheckBox,
      @NonNull ConstraintLayout agreement4Container,
      @NonNull WrapCompatImageView agreement4DetailButton,
      @NonNull WrapCompatImageView agreement5CheckBox,
      @NonNull ConstraintLayout agreement5Container,
      @NonNull WrapCompatImageView agreement5DetailButton,
      @NonNull WrapCompatImageView agreement6CheckBox,
      @NonNull ConstraintLayout agreement6Container,
      @NonNull WrapCompatImageView agreement6DetailButton,
      @NonNull WrapCompatImageView allCheckBox,
      @NonNull ConstraintLayout allCheckBoxContainer, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView nextButton,
      @NonNull NestedScrollView scrollView, @NonNull VectorDrawableTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreement1CheckBox = agreement1CheckBox;
    this.agreement1Container = agreement1Container;
    this.agreement1DetailButton = agreement1DetailButton;
    this.agreement2CheckBox = agreement2CheckBox;
    this.agreement2Container = agreement2Container;
    this.agreement2DetailButton = agreement2DetailButton;
    this.agreement3CheckBox = agreement3CheckBox;
    this.agreement3Container = agreement3Container;
    this.agreement3DetailButton = agreement3DetailButton;
    this.agreement4CheckBox = agreement4CheckBox;
    this.agreement4Container = agreement4Container;
    this.agreement4DetailButton = agreement4DetailButton;
    this.agreement5CheckBox = agreement5CheckBox;
    this.agreement5Container = agreement5Container;
    this.agreement5DetailButton = agreement5DetailButton;
    this.agreement6CheckBox = agreement6CheckBox;
    this.agreement6Container = agreement6Container;
    this.agreement6DetailButton = agreement6DetailButton;
    this.allCheckBox = allCheckBox;
    this.allCheckBoxContainer = allCheckBoxContainer;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root is left detached, and the inflater has no
   * parent from which to build its layout params.
   */
  @NonNull
  public static ActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so a given parent only supplies
    // layout params and the view is added exactly once, below. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_register_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Either a complete binding comes back or bind throws. No caller of inflate sees a binding
    // with some rows absent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAgreementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Rows are checked one at a time: check box, then container, then detail button. If both
      // agreement2_container and agreement5_check_box were missing, id would still hold
      // agreement2_container when the break happens, so the error names that one.
      id = R.id.agreement1_check_box;
      WrapCompatImageView agreement1CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreement1CheckBox == null) {
        break missingId;
      }

      id = R.id.agreement1_container;
      ConstraintLayout agreement1Container = ViewBindings.findChildViewById(rootView, id);
      if (agreement1Container == null) {
        break missingId;
      }

      id = R.id.agreement1_detail_button;
      WrapCompatImageView agreement1DetailButton = ViewBindings.findChildViewById(rootView, id);
      if (agreement1DetailButton == null) {
        break missingId;
      }

      // Second row, with the same three lookups as the first. Each row finishes before the next
      // row starts.
      id = R.id.agreement2_check_box;
      WrapCompatImageView agreement2CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreement2CheckBox == null) {
        break missingId;
      }

      id = R.id.agreement2_container;
      ConstraintLayout agreement2Container = ViewBindings.findChildViewById(rootView, id);
      if (agreement2Container == null) {
        break missingId;
      }

      id = R.id.agreement2_detail_button;
      WrapCompatImageView agreement2DetailButton = ViewBindings.findChildViewById(rootView, id);
      if (agreement2DetailButton == null) {
        break missingId;
      }

      id = R.id.agreement3_check_box;
      WrapCompatImageView agreement3CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreement3CheckBox == null) {
        break missingId;
      }

      id = R.id.agreement3_container;
      ConstraintLayout agreement3Container = ViewBindings.findChildViewById(rootView, id);
      if (agreement3Container == null) {
        break missingId;
      }

      id = R.id.agreement3_detail_button;
      WrapCompatImageView agreement3DetailButton = ViewBindings.findChildViewById(rootView, id);
      if (agreement3DetailButton == null) {
        break missingId;
      }

      id = R.id.agreement4_check_box;
      WrapCompatImageView agreement4CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreement4CheckBox == null) {
        break missingId;
      }

      id = R.id.agreement4_container;
      ConstraintLayout agreement4Container = ViewBindings.findChildViewById(rootView, id);
      if (agreement4Container == null) {
        break missingId;
      }

      id = R.id.agreement4_detail_button;
      WrapCompatImageView agreement4DetailButton = ViewBindings.findChildViewById(rootView, id);
      if (agreement4DetailButton == null) {
        break missingId;
      }

      id = R.id.agreement5_check_box;
      WrapCompatImageView agreement5CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreement5CheckBox == null) {
        break missingId;
      }

      id = R.id.agreement5_container;
      ConstraintLayout agreement5Container = ViewBindings.findChildViewById(rootView, id);
      if (agreement5Container == null) {
        break missingId;
      }

      id = R.id.agreement5_detail_button;
      WrapCompatImageView agreement5DetailButton = ViewBindings.findChildViewById(rootView, id);
      if (agreement5DetailButton == null) {
        break missingId;
      }

      id = R.id.agreement6_check_box;
      WrapCompatImageView agreement6CheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreement6CheckBox == null) {
        break missingId;
      }

      id = R.id.agreement6_container;
      ConstraintLayout agreement6Container = ViewBindings.findChildViewById(rootView, id);
      if (agreement6Container == null) {
        break missingId;
      }

      id = R.id.agreement6_detail_button;
      WrapCompatImageView agreement6DetailButton = ViewBindings.findChildViewById(rootView, id);
      if (agreement6DetailButton == null) {
        break missingId;
      }

      // Reached only after all eighteen row views are found, so a missing row view is always
      // reported ahead of any of the later views.
      id = R.id.all_check_box;
      WrapCompatImageView allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.all_check_box_container;
      ConstraintLayout allCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBoxContainer == null) {
        break missingId;
      }

      // The shared views follow in alphabetical order by id name, ending with the toolbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only once all twenty-six views are non-null. The cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityRegisterAgreementBinding((ConstraintLayout) rootView,
          agreement1CheckBox, agreement1Container, agreement1DetailButton, agreement2CheckBox,
          agreement2Container, agreement2DetailButton, agreement3CheckBox, agreement3Container,
          agreement3DetailButton, agreement4CheckBox, agreement4Container, agreement4DetailButton,
          agreement5CheckBox, agreement5Container, agreement5DetailButton, agreement6CheckBox,
          agreement6Container, agreement6DetailButton, allCheckBox, allCheckBoxContainer, appbar,
          closeButton, nextButton, scrollView, title, toolbar);
    }
    // For example, a missing agreement3 detail button gives "Missing required view with ID:
    // com.lornera.lornera_android:id/agreement3_detail_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field, because the constructor is reached
    // only on the success path above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
