/*
 * Wraps the fragment_withdraw_mileage_finish layout in a typed holder of its ConstraintLayout root
 * and three VectorDrawableTextView children. Both inflate overloads end in bind, and bind is the
 * only path to the private constructor. bind throws on the first missing child, so any returned
 * instance has all three fields set and non-null.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentWithdrawMileageFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final VectorDrawableTextView nextButtonView;

  @NonNull
  public final VectorDrawableTextView subTextView;

  private FragmentWithdrawMileageFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView dateView, @NonNull VectorDrawableTextView nextButtonView,
      @NonNull VectorDrawableTextView subTextView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.nextButtonView = nextButtonView;
    this.subTextView = subTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawMileageFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawMileageFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; a true attachToParent then needs it to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_withdraw_mileage_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawMileageFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date_view, next_button_view, sub_text_view; the first null breaks
    // out with id still holding that ID.
    missingId: {
      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.next_button_view;
      VectorDrawableTextView nextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonView == null) {
        break missingId;
      }

      id = R.id.sub_text_view;
      VectorDrawableTextView subTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentWithdrawMileageFinishBinding((ConstraintLayout) rootView, dateView,
          nextButtonView, subTextView);
    }
    // Gives the failed ID's resource name for the exception text, e.g. the sub_text_view name when
    // only that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
