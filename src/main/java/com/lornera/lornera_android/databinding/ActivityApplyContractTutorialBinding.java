/*
 * Collects the tab layout, next button and view pager of one inflated layout into final fields
 * beside its ConstraintLayout root. Callers either inflate to create the view tree or call bind on
 * an existing one. Either way, bind checks the three ids in order and builds the binding only when
 * all are found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds activity_apply_contract_tutorial. bind fails unless applyContractTabLayout,
 * applyContractTutorialNextButton and applyContractTutorialViewPager all exist below a
 * ConstraintLayout root.
 */
public final class ActivityApplyContractTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout applyContractTabLayout;

  @NonNull
  public final VectorDrawableTextView applyContractTutorialNextButton;

  @NonNull
  public final WrapViewPager applyContractTutorialViewPager;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ActivityApplyContractTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout applyContractTabLayout,
      @NonNull VectorDrawableTextView applyContractTutorialNextButton,
      @NonNull WrapViewPager applyContractTutorialViewPager) {
    this.rootView = rootView;
    this.applyContractTabLayout = applyContractTabLayout;
    this.applyContractTutorialNextButton = applyContractTutorialNextButton;
    this.applyContractTutorialViewPager = applyContractTutorialViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyContractTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyContractTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching, when asked, is done by addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_apply_contract_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyContractTutorialBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and lands at the throw, carrying the id
    // that failed.
    missingId: {
      id = R.id.apply_contract_tab_layout;
      TabLayout applyContractTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyContractTabLayout == null) {
        break missingId;
      }

      id = R.id.apply_contract_tutorial_next_button;
      // A view of a different class under this id fails at this assignment with ClassCastException
      // rather than returning null.
      VectorDrawableTextView applyContractTutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (applyContractTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.apply_contract_tutorial_view_pager;
      WrapViewPager applyContractTutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (applyContractTutorialViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws if the layout's root is another
      // type.
      return new ActivityApplyContractTutorialBinding((ConstraintLayout) rootView,
          applyContractTabLayout, applyContractTutorialNextButton, applyContractTutorialViewPager);
    }
    // For example, a missing pager gives "Missing required view with ID:
    // com.lornera.lornera_android:id/apply_contract_tutorial_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
