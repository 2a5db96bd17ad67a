/*
 * Wraps the activity_write_seoul_contarct view tree and exposes its fragment container, bound
 * under the ID frame. The inflate overloads inflate the layout and pass the root to bind. bind
 * either constructs the immutable holder or throws naming R.id.frame when it is absent.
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
 * Binds activity_write_seoul_contarct. bind fails unless frame exists below a ConstraintLayout
 * root.
 */
public final class ActivityWriteSeoulContarctBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frame;

  /**
   * Private; instances exist only after bind has found the frame view.
   */
  private ActivityWriteSeoulContarctBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteSeoulContarctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteSeoulContarctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach; parent only provides layout parameters, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_write_seoul_contarct, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteSeoulContarctBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Only R.id.frame is searched, so that is the ID reported when the break is taken.
    missingId: {
      id = R.id.frame;
      FragmentContainerView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout gets past the frame lookup and fails here
      // with ClassCastException.
      return new ActivityWriteSeoulContarctBinding((ConstraintLayout) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
