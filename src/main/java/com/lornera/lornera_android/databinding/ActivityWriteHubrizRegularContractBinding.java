/*
 * Binds the activity_write_hubriz_regular_contract layout, giving callers its ConstraintLayout
 * root and fragment container as final fields. The inflate overloads inflate the layout and
 * delegate to bind. bind looks the container up by ID and either returns the holder or throws with
 * the ID's resource name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;

/**
 * Binds activity_write_hubriz_regular_contract. bind fails unless fragmentContainer exists below a
 * ConstraintLayout root.
 */
public final class ActivityWriteHubrizRegularContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityWriteHubrizRegularContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by forwarding null and false.
   */
  @NonNull
  public static ActivityWriteHubrizRegularContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteHubrizRegularContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only provides layout parameters for the root
    // before the explicit addView.
    View root = inflater.inflate(R.layout.activity_write_hubriz_regular_contract, parent, false);
    // parent must not be null here when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteHubrizRegularContractBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Since fragment_container is the only lookup, it is the ID named whenever the block is left
    // by break.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast comes after the lookup succeeds; a root of another type fails here with
      // ClassCastException.
      return new ActivityWriteHubrizRegularContractBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
