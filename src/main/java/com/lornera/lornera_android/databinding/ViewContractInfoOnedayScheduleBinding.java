/*
 * Holds typed references to the two children of view_contract_info_oneday_schedule, a ShadowLayout
 * button and a LinearLayoutCompat container, under a ConstraintLayout root. Callers get an
 * instance from either inflate overload or from bind on a view they already inflated. In every
 * path bind checks both children and throws if either is absent, so neither field is ever null.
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
import com.renrerex.library.ShadowLayout;

public final class ViewContractInfoOnedayScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout contractCalendarButton;

  @NonNull
  public final LinearLayoutCompat timeListContainer;

  private ViewContractInfoOnedayScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout contractCalendarButton,
      @NonNull LinearLayoutCompat timeListContainer) {
    this.rootView = rootView;
    this.contractCalendarButton = contractCalendarButton;
    this.timeListContainer = timeListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoOnedayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so it has none until
    // the caller adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoOnedayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contract_info_oneday_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoOnedayScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // If both IDs are absent, contract_calendar_button is checked first and is the one named in
      // the exception.
      id = R.id.contract_calendar_button;
      ShadowLayout contractCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (contractCalendarButton == null) {
        break missingId;
      }

      id = R.id.time_list_container;
      LinearLayoutCompat timeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeListContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root element has that type.
      return new ViewContractInfoOnedayScheduleBinding((ConstraintLayout) rootView,
          contractCalendarButton, timeListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
