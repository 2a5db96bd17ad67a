/*
 * Wraps the inflated cleaning-table layout in an object holding its root and two text views, each
 * looked up once by id. Both inflate overloads end in bind. Bind finds every required child under
 * the root, casts the root to ConstraintLayout and throws a NullPointerException naming the first
 * id it cannot find.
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

public final class ViewContractInfoCleaningTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Private, so bind is the only way to get an instance, and every field arrives already checked
   * non-null.
   */
  private ViewContractInfoCleaningTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.contents = contents;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoCleaningTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoCleaningTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the parent's layout params, while
    // attaching is left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_contract_info_cleaning_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoCleaningTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewContractInfoCleaningTableBinding((ConstraintLayout) rootView, contents,
          title);
    }
    // Reached only by a break. If contents is found but title is not, id still holds R.id.title,
    // and getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
