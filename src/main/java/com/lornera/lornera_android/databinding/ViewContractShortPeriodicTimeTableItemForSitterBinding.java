/*
 * Binds a time-table row layout for the sitter's weekly schedule to an object that holds direct
 * references to its day-of-week title, divider and time container. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up each child by id and throws as soon as one is
 * absent. Because the constructor is private and only bind calls it, any instance it returns has
 * all three references set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractShortPeriodicTimeTableItemForSitterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose return type is narrowed to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView dayOfWeekDateTitle;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayoutCompat timeContainer;

  private ViewContractShortPeriodicTimeTableItemForSitterBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull VectorDrawableTextView dayOfWeekDateTitle,
      @NonNull View dividerView, @NonNull LinearLayoutCompat timeContainer) {
    this.rootView = rootView;
    this.dayOfWeekDateTitle = dayOfWeekDateTitle;
    this.dividerView = dividerView;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractShortPeriodicTimeTableItemForSitterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractShortPeriodicTimeTableItemForSitterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent is passed only so the inflater can
    // build matching layout params. Attaching is done separately below, so bind receives the
    // layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_contract_short_periodic_time_table_item_for_sitter, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractShortPeriodicTimeTableItemForSitterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.day_of_week_date_title;
      VectorDrawableTextView dayOfWeekDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekDateTitle == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayoutCompat timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // The cast assumes the view's top element is a LinearLayoutCompat. A root of another type
      // fails here with ClassCastException, after all three lookups have succeeded.
      return new ViewContractShortPeriodicTimeTableItemForSitterBinding((LinearLayoutCompat) rootView,
          dayOfWeekDateTitle, dividerView, timeContainer);
    }
    // Reached only when a lookup returned null, and id still holds that lookup's id. For example,
    // if divider_view is absent, the message names divider_view and time_container is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
