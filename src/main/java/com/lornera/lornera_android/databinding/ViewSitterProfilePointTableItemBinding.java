/*
 * Wraps one table-row layout, R.layout.view_sitter_profile_point_table_item, in a binding. inflate
 * creates the row and passes its root to bind. bind finds four descendants by id and stores them
 * beside the root. The ids match the table binding's ids except list, so each row layout must hold
 * its own amountTitle, horizontal, pointTitle and vertical.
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

public final class ViewSitterProfilePointTableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView amountTitle;

  @NonNull
  public final View horizontal;

  @NonNull
  public final VectorDrawableTextView pointTitle;

  @NonNull
  public final View vertical;

  private ViewSitterProfilePointTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amountTitle, @NonNull View horizontal,
      @NonNull VectorDrawableTextView pointTitle, @NonNull View vertical) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.horizontal = horizontal;
    this.pointTitle = pointTitle;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterProfilePointTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate: the row stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfilePointTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it only when asked, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_profile_point_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfilePointTableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order amountTitle, horizontal, pointTitle, vertical; if only pointTitle is
    // missing, the first two are found and id ends as R.id.pointTitle.
    missingId: {
      id = R.id.amountTitle;
      VectorDrawableTextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.horizontal;
      View horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      VectorDrawableTextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Only reached with all four views found; the root must also be a ConstraintLayout or the
      // cast throws.
      return new ViewSitterProfilePointTableItemBinding((ConstraintLayout) rootView, amountTitle,
          horizontal, pointTitle, vertical);
    }
    // The message carries the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
