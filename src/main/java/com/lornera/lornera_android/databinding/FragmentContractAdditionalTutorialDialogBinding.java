/*
 * Wraps the fragment_contract_additional_tutorial_dialog layout, exposing its ConstraintLayout
 * root and nine views below it. Among them are two nested ConstraintLayouts, a TabLayout, a
 * WrapViewPager and a ShadowLayout. Both inflate overloads delegate to bind. bind resolves the IDs
 * in a fixed order and stops at the first that is missing. Because every field is final and
 * non-null once construction succeeds, callers can use any reference without checking for null.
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
import com.renrerex.library.ShadowLayout;

public final class FragmentContractAdditionalTutorialDialogBinding implements ViewBinding {
  /**
   * Distinct from container and firstLayout, which are nested ConstraintLayouts found below this
   * root; getRoot returns this outer one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView checkContractRemoveAskReallyRemove;

  @NonNull
  public final VectorDrawableTextView checkContractRemoveTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so any view with this ID passes the lookup and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ShadowLayout nextButton;

  @NonNull
  public final VectorDrawableTextView nextButtonText;

  @NonNull
  public final WrapViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which supplies nine views it has
   * already checked.
   */
  private FragmentContractAdditionalTutorialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView checkContractRemoveAskReallyRemove,
      @NonNull VectorDrawableTextView checkContractRemoveTitle, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull ConstraintLayout firstLayout, @NonNull TabLayout indicator,
      @NonNull ShadowLayout nextButton, @NonNull VectorDrawableTextView nextButtonText,
      @NonNull WrapViewPager viewPager) {
    this.rootView = rootView;
    this.checkContractRemoveAskReallyRemove = checkContractRemoveAskReallyRemove;
    this.checkContractRemoveTitle = checkContractRemoveTitle;
    this.container = container;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractAdditionalTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so layout_* attributes on the root get no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractAdditionalTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the LayoutParams, but attaching happens only in the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_contract_additional_tutorial_dialog, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractAdditionalTutorialDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and leaves id naming the lookup that
    // failed, so the code after the block is reached only on failure.
    missingId: {
      id = R.id.check_contract_remove_ask_really_remove;
      VectorDrawableTextView checkContractRemoveAskReallyRemove = ViewBindings.findChildViewById(rootView, id);
      if (checkContractRemoveAskReallyRemove == null) {
        break missingId;
      }

      id = R.id.check_contract_remove_title;
      VectorDrawableTextView checkContractRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkContractRemoveTitle == null) {
        break missingId;
      }

      // Lookups search the whole subtree, so views nested inside container or firstLayout are
      // found from rootView as well.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_layout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShadowLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      VectorDrawableTextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      // Checked last, so a missing view_pager is reported only after the other eight lookups have
      // succeeded.
      id = R.id.view_pager;
      WrapViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentContractAdditionalTutorialDialogBinding((ConstraintLayout) rootView,
          checkContractRemoveAskReallyRemove, checkContractRemoveTitle, container, divider,
          firstLayout, indicator, nextButton, nextButtonText, viewPager);
    }
    // Only the first missing ID is reported. For example, if both indicator and view_pager are
    // absent, the break at indicator leaves id as R.id.indicator, and the message ends in
    // "id/indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
