/*
 * Binds the career-period selection layout's views into typed fields on a FrameLayout root. Both
 * inflate overloads inflate the layout and then call bind, and callers can also call bind directly
 * on a view tree they already have. bind looks up all four children by ID before constructing the
 * object, so a built binding holds non-null references. If a child cannot be found, bind fails
 * with the resource name of the first one it could not find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSelectCareerPeriodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView careerPeriodClose;

  @NonNull
  public final LinearLayoutCompat careerPeriodItemContainer;

  @NonNull
  public final VectorDrawableTextView careerPeriodTitle;

  @NonNull
  public final LinearLayoutCompat inner;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private FragmentSelectCareerPeriodBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView careerPeriodClose,
      @NonNull LinearLayoutCompat careerPeriodItemContainer,
      @NonNull VectorDrawableTextView careerPeriodTitle, @NonNull LinearLayoutCompat inner) {
    this.rootView = rootView;
    this.careerPeriodClose = careerPeriodClose;
    this.careerPeriodItemContainer = careerPeriodItemContainer;
    this.careerPeriodTitle = careerPeriodTitle;
    this.inner = inner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCareerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCareerPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so parent only supplies layout params and
    // the attach happens through addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_select_career_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCareerPeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, and
    // the lines after the block turn that ID into the error message.
    missingId: {
      id = R.id.career_period_close;
      VectorDrawableTextView careerPeriodClose = ViewBindings.findChildViewById(rootView, id);
      if (careerPeriodClose == null) {
        break missingId;
      }

      id = R.id.career_period_item_container;
      LinearLayoutCompat careerPeriodItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (careerPeriodItemContainer == null) {
        break missingId;
      }

      id = R.id.career_period_title;
      VectorDrawableTextView careerPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (careerPeriodTitle == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayoutCompat inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectCareerPeriodBinding((FrameLayout) rootView, careerPeriodClose,
          careerPeriodItemContainer, careerPeriodTitle, inner);
    }
    // Reached only through a break, so id is the first child ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
