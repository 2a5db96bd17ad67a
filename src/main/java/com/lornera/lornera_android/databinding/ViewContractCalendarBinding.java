/*
 * Holds typed references to the four children of the calendar layout, whose root is a
 * ConstraintLayout. The children are a LinearLayoutCompat, a plain View, a WrapCompatImageView and
 * a WrapRecyclerView. Both inflate overloads inflate without attaching and then call bind, which
 * searches the root's descendants for each id in turn. Only a complete set produces an instance;
 * otherwise bind throws a NullPointerException naming the first id it could not find.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;

public final class ViewContractCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dayOfWeeks;

  @NonNull
  public final View divider;

  @NonNull
  public final WrapCompatImageView loadingView;

  @NonNull
  public final WrapRecyclerView rv;

  private ViewContractCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dayOfWeeks, @NonNull View divider,
      @NonNull WrapCompatImageView loadingView, @NonNull WrapRecyclerView rv) {
    this.rootView = rootView;
    this.dayOfWeeks = dayOfWeeks;
    this.divider = divider;
    this.loadingView = loadingView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build the root's LayoutParams. The false flag means
    // the root itself is returned and handed to bind.
    View root = inflater.inflate(R.layout.view_contract_calendar, parent, false);
    // With a null parent, a true flag throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractCalendarBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Order matters for the error only. For example, if divider and rv are both missing, the
    // message names divider because it is checked second and the block is left at once.
    missingId: {
      id = R.id.day_of_weeks;
      LinearLayoutCompat dayOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeeks == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as View, so any view class with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_view;
      WrapCompatImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      // A view with this id that is not a WrapRecyclerView causes a ClassCastException at this
      // assignment rather than the missing-id error.
      WrapRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws a ClassCastException for a
      // root that is not a ConstraintLayout.
      return new ViewContractCalendarBinding((ConstraintLayout) rootView, dayOfWeeks, divider,
          loadingView, rv);
    }
    // getResourceName gives the id's package:type/entry name, which makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
