/*
 * Binds the view_check_inout_confim_container layout and exposes its list and title views under
 * their resource IDs; inflate builds the tree and bind checks that both children exist before
 * constructing the binding.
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

public final class ViewCheckInoutConfimContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewCheckInoutConfimContainerBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
   * at this point.
   */
  @NonNull
  public static ViewCheckInoutConfimContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added through
   * parent.addView after a detached inflate.
   */
  @NonNull
  public static ViewCheckInoutConfimContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_inout_confim_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * list is looked up before title, so if both are absent the exception names list; the cast of
   * rootView to ConstraintLayout throws ClassCastException for a root of another class.
   */
  @NonNull
  public static ViewCheckInoutConfimContainerBinding bind(@NonNull View rootView) {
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

      return new ViewCheckInoutConfimContainerBinding((ConstraintLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break, with id holding the failed lookup's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
