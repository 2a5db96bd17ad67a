/*
 * Binds the child development date picker dialog's layout: a confirm text, a platform DatePicker,
 * a horizontal divider and a title. Either inflate overload inflates the layout and passes its
 * root to bind. bind resolves the four children by id, throws for the first one missing, and
 * otherwise passes them to the private constructor. Callers then read the picker and confirm view
 * straight from the final fields.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class DialogChildDevelopmentDatePickerBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must keep that root type, or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Reached only from bind after all four lookups have succeeded.
   */
  private DialogChildDevelopmentDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView confirmView, @NonNull DatePicker datePicker,
      @NonNull View horizontalDivider, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.datePicker = datePicker;
    this.horizontalDivider = horizontalDivider;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the returned root where needed.
   */
  @NonNull
  public static DialogChildDevelopmentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_child_development_date_picker, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentDatePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run in this order and stop at the first gap; with confirmView and datePicker both
      // absent, confirmView is reported.
      id = R.id.confirmView;
      VectorDrawableTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The snake_case id horizontal_divider fills the camelCase field horizontalDivider.
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All four views were found, so every field is non-null.
      return new DialogChildDevelopmentDatePickerBinding((ConstraintLayout) rootView, confirmView,
          datePicker, horizontalDivider, titleView);
    }
    // id still names the failed lookup, shown as package:id/entry, for example
    // package:id/datePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
