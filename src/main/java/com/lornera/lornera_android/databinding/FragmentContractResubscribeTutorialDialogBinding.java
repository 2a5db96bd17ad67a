/*
 * Gives typed access to the views of the fragment_contract_resubscribe_tutorial_dialog layout,
 * rooted at a ConstraintLayout. Either inflate overload produces the root view and passes it to
 * bind. bind resolves nine child views in a fixed order and either returns a binding holding all
 * of them or throws, naming the first absent id. Fields are final and set once in the private
 * constructor, so an instance never changes which views it points to.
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

public final class FragmentContractResubscribeTutorialDialogBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, narrowed to ConstraintLayout and returned by getRoot.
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
   * Typed only as View, so any view class carrying this id satisfies the lookup.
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

  private FragmentContractResubscribeTutorialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView checkContractRemoveAskReallyRemove,
      @NonNull VectorDrawableTextView checkContractRemoveTitle,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull ConstraintLayout firstLayout, @NonNull TabLayout indicator,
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
  public static FragmentContractResubscribeTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractResubscribeTutorialDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; parent only informs the
    // layout params.
    View root = inflater.inflate(R.layout.fragment_contract_resubscribe_tutorial_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractResubscribeTutorialDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving the block through break skips the constructor and lands on the throw below, with id
    // left at the id whose lookup returned null. For example, a layout lacking view_pager passes
    // the first eight checks and reports R.id.view_pager.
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

      // The root is also a ConstraintLayout, but the lookup only searches below the root, so this
      // must be a separate view inside it.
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

      id = R.id.view_pager;
      WrapViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when every lookup returned a view, so all constructor arguments are non-null.
      // The cast fails with ClassCastException if the root is another type.
      return new FragmentContractResubscribeTutorialDialogBinding((ConstraintLayout) rootView,
          checkContractRemoveAskReallyRemove, checkContractRemoveTitle, container, divider,
          firstLayout, indicator, nextButton, nextButtonText, viewPager);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
