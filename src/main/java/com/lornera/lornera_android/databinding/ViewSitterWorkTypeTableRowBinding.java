/*
 * Binds a table row holding two items, each a ShadowLayout with its own text view, and exposes the
 * four children plus the TableRow root. Instances come only from bind, which both inflate
 * overloads call after inflating the row layout.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for {@code R.layout.view_sitter_work_type_table_row}.
 */
public final class ViewSitterWorkTypeTableRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ShadowLayout leftItem;

  @NonNull
  public final VectorDrawableTextView leftText;

  @NonNull
  public final ShadowLayout rightItem;

  @NonNull
  public final VectorDrawableTextView rightText;

  /**
   * Called only by bind, once all four children are found.
   */
  private ViewSitterWorkTypeTableRowBinding(@NonNull TableRow rootView,
      @NonNull ShadowLayout leftItem, @NonNull VectorDrawableTextView leftText,
      @NonNull ShadowLayout rightItem, @NonNull VectorDrawableTextView rightText) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.leftText = leftText;
    this.rightItem = rightItem;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterWorkTypeTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterWorkTypeTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row itself, not the parent, is returned and handed to
    // bind. A parent can still be given so the row gets layout parameters from it.
    View root = inflater.inflate(R.layout.view_sitter_work_type_table_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterWorkTypeTableRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Left is checked before right. If left_item and left_text exist but right_item does not, id
      // is R.id.right_item when the block exits and right_text is not looked up.
      id = R.id.left_item;
      ShadowLayout leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }

      id = R.id.left_text;
      VectorDrawableTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_item;
      ShadowLayout rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }

      id = R.id.right_text;
      VectorDrawableTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The view passed to bind must be a TableRow, otherwise this cast throws even with all
      // children present.
      return new ViewSitterWorkTypeTableRowBinding((TableRow) rootView, leftItem, leftText,
          rightItem, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
