/*
 * Binds the view_check_inout_request_container layout and exposes its list and title views; the
 * structure matches the confim container binding, but inflation uses this file's own layout
 * resource.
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

public final class ViewCheckInoutRequestContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewCheckInoutRequestContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat list, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not applied as LayoutParams
   * here.
   */
  @NonNull
  public static ViewCheckInoutRequestContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand; with attachToParent true, a null parent
   * causes a NullPointerException at addView.
   */
  @NonNull
  public static ViewCheckInoutRequestContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_inout_request_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks list then title and reports only the first absent one. It casts the root to
   * ConstraintLayout, which throws ClassCastException for any other root class.
   */
  @NonNull
  public static ViewCheckInoutRequestContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewCheckInoutRequestContainerBinding((ConstraintLayout) rootView, list, title);
    }
    // Only a failed lookup reaches this point, with id set to that lookup's resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
