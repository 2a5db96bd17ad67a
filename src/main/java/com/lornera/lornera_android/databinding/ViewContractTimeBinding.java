/*
 * Binds a day block of the contract time view, under a ConstraintLayout root, to an object with
 * references to its day-of-week label and the container that holds that day's time items. The
 * inflate overloads produce the root and pass it to bind. bind looks up the two children in order
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find.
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

public final class ViewContractTimeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractTimeDayOfWeek;

  @NonNull
  public final LinearLayoutCompat contractTimeViewItemContainer;

  private ViewContractTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contractTimeDayOfWeek,
      @NonNull LinearLayoutCompat contractTimeViewItemContainer) {
    this.rootView = rootView;
    this.contractTimeDayOfWeek = contractTimeDayOfWeek;
    this.contractTimeViewItemContainer = contractTimeViewItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so bind still receives
    // the layout root.
    View root = inflater.inflate(R.layout.view_contract_time, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contract_time_day_of_week;
      VectorDrawableTextView contractTimeDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeDayOfWeek == null) {
        break missingId;
      }

      // Checked after the day label, so if both are missing the error names
      // contract_time_day_of_week.
      id = R.id.contract_time_view_item_container;
      LinearLayoutCompat contractTimeViewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeViewItemContainer == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException for a root of any other type.
      return new ViewContractTimeBinding((ConstraintLayout) rootView, contractTimeDayOfWeek,
          contractTimeViewItemContainer);
    }
    // id is the one whose lookup failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
