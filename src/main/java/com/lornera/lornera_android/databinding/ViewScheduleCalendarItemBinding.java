/*
 * Binds the schedule calendar-item layout to final fields: a ConstraintLayout root with a badge
 * container, a day text, and two ShadowLayout views (the day container and the selected marker).
 * inflate creates the tree and passes it to bind. bind resolves the four ids in a fixed order and
 * throws on the first one that is absent. The binding only holds references, and callers change
 * the views through its public fields.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewScheduleCalendarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contractBadgeContainer;

  @NonNull
  public final VectorDrawableTextView day;

  @NonNull
  public final ShadowLayout dayContainer;

  @NonNull
  public final ShadowLayout selected;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ViewScheduleCalendarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contractBadgeContainer, @NonNull VectorDrawableTextView day,
      @NonNull ShadowLayout dayContainer, @NonNull ShadowLayout selected) {
    this.rootView = rootView;
    this.contractBadgeContainer = contractBadgeContainer;
    this.day = day;
    this.dayContainer = dayContainer;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The addView below attaches it when
    // asked, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_schedule_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleCalendarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides what is reported. For example, with both day_container and
    // selected missing, id is day_container when the break happens, so selected is never searched.
    missingId: {
      id = R.id.contract_badge_container;
      LinearLayoutCompat contractBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractBadgeContainer == null) {
        break missingId;
      }

      id = R.id.day;
      VectorDrawableTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_container;
      // dayContainer and selected share the ShadowLayout type but use separate ids, so each is
      // found and checked on its own.
      ShadowLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.selected;
      ShadowLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewScheduleCalendarItemBinding((ConstraintLayout) rootView,
          contractBadgeContainer, day, dayContainer, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
