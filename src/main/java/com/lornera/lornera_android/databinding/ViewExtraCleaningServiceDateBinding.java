/*
 * Binds the view_extra_cleaning_service_date layout, a ShadowLayout root holding a date text view
 * and a delete button. inflate creates the tree, and bind looks up both children, throwing if
 * either is missing, so a returned binding always holds all three views.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewExtraCleaningServiceDateBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final WrapCompatImageView deleteButton;

  /**
   * Reached only from bind, after both lookups succeeded.
   */
  private ViewExtraCleaningServiceDateBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView date, @NonNull WrapCompatImageView deleteButton) {
    this.rootView = rootView;
    this.date = date;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraCleaningServiceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraCleaningServiceDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and attaches manually below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_extra_cleaning_service_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraCleaningServiceDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // date is looked up first, so when both views are missing the exception names date. id keeps
      // the last id tried and is read only after a break.
      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_button;
      WrapCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ShadowLayout.
      return new ViewExtraCleaningServiceDateBinding((ShadowLayout) rootView, date, deleteButton);
    }
    // Converts the id of the first missing view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
