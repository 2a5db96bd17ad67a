/*
 * Binds the location selection layout, whose ConstraintLayout root holds one SelectLocationView
 * looked up by ID. The inflate overloads inflate the layout and pass its root to bind. bind checks
 * for that child and builds the binding, or throws with the child's resource name if it is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.select_location.view.SelectLocationView;

public final class FragmentSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectLocationView registerSelectLocationView;

  @NonNull
  public final ConstraintLayout selectLocationContainer;

  private FragmentSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectLocationView registerSelectLocationView,
      @NonNull ConstraintLayout selectLocationContainer) {
    this.rootView = rootView;
    this.registerSelectLocationView = registerSelectLocationView;
    this.selectLocationContainer = selectLocationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so parent only shapes layout params and addView below does the
    // attaching; that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The only lookup that can fail is the SelectLocationView; breaking here leaves its ID in id
    // for the message after the block.
    missingId: {
      id = R.id.register_select_location_view;
      SelectLocationView registerSelectLocationView = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectLocationView == null) {
        break missingId;
      }

      // The container field is the root view itself rather than a separate child, so it needs no
      // lookup, and selectLocationContainer and getRoot return the same object.
      ConstraintLayout selectLocationContainer = (ConstraintLayout) rootView;

      // Both casts require the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectLocationBinding((ConstraintLayout) rootView,
          registerSelectLocationView, selectLocationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
