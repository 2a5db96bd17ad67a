/*
 * Binds the view_seoul_childcare_notice layout: a LinearLayoutCompat root containing a single
 * VectorDrawableTextView, reachable as textView. The inflate overloads build the view tree, attach
 * it to a parent only on request, and pass it to bind. bind fails with a NullPointerException
 * naming text_view when that child cannot be found beneath the root.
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

public final class ViewSeoulChildcareNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView textView;

  private ViewSeoulChildcareNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeoulChildcareNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeoulChildcareNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the parent shape the root's
    // layout params; attaching is done separately, so bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.view_seoul_childcare_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeoulChildcareNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.text_view;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must actually be a LinearLayoutCompat, or this cast fails after the child lookup
      // has already succeeded.
      return new ViewSeoulChildcareNoticeBinding((LinearLayoutCompat) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
