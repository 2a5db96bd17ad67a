/*
 * Binds the record calendar date layout: inflate builds
 * R.layout.view_child_development_record_calendar_date, and bind looks up the date text, a
 * ShadowLayout today indicator and a LinearLayoutCompat value container under the ConstraintLayout
 * root. It throws a NullPointerException naming the first id it cannot find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewChildDevelopmentRecordCalendarDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView dateView;

  /**
   * Typed as ShadowLayout; the lookup result is cast on assignment, so a view with this id but
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final ShadowLayout todayIndicatorView;

  @NonNull
  public final LinearLayoutCompat valueContainerView;

  private ViewChildDevelopmentRecordCalendarDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView dateView, @NonNull ShadowLayout todayIndicatorView,
      @NonNull LinearLayoutCompat valueContainerView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.todayIndicatorView = todayIndicatorView;
    this.valueContainerView = valueContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentRecordCalendarDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null as long as attachToParent is false; the inflater accepts a null parent, and
   * addView is reached only when attaching.
   */
  @NonNull
  public static ViewChildDevelopmentRecordCalendarDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_child_development_record_calendar_date, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentRecordCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in field order (dateView, todayIndicatorView, valueContainerView), and the
    // first null breaks out with id left on that view.
    missingId: {
      id = R.id.dateView;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.todayIndicatorView;
      ShadowLayout todayIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (todayIndicatorView == null) {
        break missingId;
      }

      id = R.id.valueContainerView;
      LinearLayoutCompat valueContainerView = ViewBindings.findChildViewById(rootView, id);
      if (valueContainerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the new holder is
      // non-null.
      return new ViewChildDevelopmentRecordCalendarDateBinding((ConstraintLayout) rootView, dateView,
          todayIndicatorView, valueContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
