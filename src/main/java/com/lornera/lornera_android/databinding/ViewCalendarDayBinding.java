/*
 * Binds the view_calendar_day layout: a FrameLayout root holding selected_icon, tv_day and
 * tv_holiday. Both inflate overloads end in bind, so the three lookups run the same way whether
 * the caller inflates here or passes in its own tree. A layout missing any of the three ids cannot
 * produce a binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.SquareTextView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView selectedIcon;

  @NonNull
  public final SquareTextView tvDay;

  @NonNull
  public final VectorDrawableTextView tvHoliday;

  private ViewCalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView selectedIcon, @NonNull SquareTextView tvDay,
      @NonNull VectorDrawableTextView tvHoliday) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.tvDay = tvDay;
    this.tvHoliday = tvHoliday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order; the first null breaks out of the block, leaving id on
      // that entry for the error message.
      id = R.id.selected_icon;
      WrapCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_day;
      SquareTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_holiday;
      VectorDrawableTextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new ViewCalendarDayBinding((FrameLayout) rootView, selectedIcon, tvDay, tvHoliday);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, for example one
    // ending in id/tv_holiday when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
