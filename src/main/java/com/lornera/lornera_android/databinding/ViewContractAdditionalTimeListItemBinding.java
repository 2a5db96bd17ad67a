/*
 * Binds the view_contract_additional_time_list_item layout: a ConstraintLayout root with a
 * required deleteButton and a required timeView. The inflate overloads funnel into bind, which
 * checks both ids before creating the binding. If either view is absent, bind throws a
 * NullPointerException naming that id.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractAdditionalTimeListItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot only, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout deleteButton;

  @NonNull
  public final VectorDrawableTextView timeView;

  /**
   * Private, so instances come only from bind with both children present.
   */
  private ViewContractAdditionalTimeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout deleteButton, @NonNull VectorDrawableTextView timeView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalTimeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalTimeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, the addView call below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.view_contract_additional_time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalTimeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // delete_button is checked before time_view, so it is the one reported when both are absent.
      id = R.id.delete_button;
      ShadowLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewContractAdditionalTimeListItemBinding((ConstraintLayout) rootView,
          deleteButton, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
