/*
 * Binds the conflicted-work warning dialog layout, whose root is a ShadowLayout. inflate expands
 * the layout and hands the root to bind. bind resolves nine child views in a fixed order: the
 * title and description text, a TabLayout indicator and a WrapViewPager, two dividers, and the
 * confirm and customer-center views inside a button container. It stores them in final fields.
 * This class only holds the indicator and the pager side by side and does not link them. bind
 * throws rather than return a partial binding, naming the first ID it could not find.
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

/**
 * A view binding for the layout resource {@code dialog_exist_conflicted_work_warn.xml}.
 * The View Binding allows you to reference the views in the layout directly without
 * using {@code findViewById}.
 */
public final class DialogExistConflictedWorkWarnBinding implements ViewBinding {
  /**
   * The root is typed as ShadowLayout, and getRoot returns that type, so callers get the shadow
   * container directly.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The button_container accessible from {@link #rootView}.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * The check_contract_remove_button_divider accessible from {@link #rootView}.
   */
  @NonNull
  public final View checkContractRemoveButtonDivider;

  /**
   * The confirm accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView confirm;

  /**
   * The customer_center accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView customerCenter;

  /**
   * The description_view accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView descriptionView;

  /**
   * The divider accessible from {@link #rootView}.
   */
  @NonNull
  public final View divider;

  /**
   * The indicator accessible from {@link #rootView}.
   */
  @NonNull
  public final TabLayout indicator;

  /**
   * The title_view accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * The view_pager accessible from {@link #rootView}.
   */
  @NonNull
  public final WrapViewPager viewPager;

  /**
   * Private; reached only from bind once all nine views are known to be non-null.
   */
  private DialogExistConflictedWorkWarnBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout buttonContainer,
      @NonNull View checkContractRemoveButtonDivider, @NonNull VectorDrawableTextView confirm,
      @NonNull VectorDrawableTextView customerCenter,
      @NonNull VectorDrawableTextView descriptionView, @NonNull View divider,
      @NonNull TabLayout indicator, @NonNull VectorDrawableTextView titleView,
      @NonNull WrapViewPager viewPager) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.checkContractRemoveButtonDivider = checkContractRemoveButtonDivider;
    this.confirm = confirm;
    this.customerCenter = customerCenter;
    this.descriptionView = descriptionView;
    this.divider = divider;
    this.indicator = indicator;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ShadowLayout root fixed at construction; all other fields are its descendants.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExistConflictedWorkWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes have no parent to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExistConflictedWorkWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds layout params here; attaching happens below so the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_exist_conflicted_work_warn, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExistConflictedWorkWarnBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // A labeled block: any failed lookup breaks out with id still set to the ID being searched,
    // which the error path then reports.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.check_contract_remove_button_divider;
      View checkContractRemoveButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkContractRemoveButtonDivider == null) {
        break missingId;
      }

      id = R.id.confirm;
      VectorDrawableTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.customer_center;
      VectorDrawableTextView customerCenter = ViewBindings.findChildViewById(rootView, id);
      if (customerCenter == null) {
        break missingId;
      }

      id = R.id.description_view;
      VectorDrawableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // divider and check_contract_remove_button_divider are both plain View fields, so either ID
      // may sit on a view of any type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById casts to the target type without a check, so a view of another type
      // under this ID fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view. Casting the root to ShadowLayout throws if
      // bind is given a root of another type.
      return new DialogExistConflictedWorkWarnBinding((ShadowLayout) rootView, buttonContainer,
          checkContractRemoveButtonDivider, confirm, customerCenter, descriptionView, divider,
          indicator, titleView, viewPager);
    }
    // Converts the failing int ID into its 'package:id/name' form, for example ending in
    // ':id/view_pager' when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
