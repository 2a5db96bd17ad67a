/*
 * Binds the view_write_seoul_remain_time layout, whose root is a ShadowLayout rather than a
 * ConstraintLayout, so getRoot and the root cast use that type. The layout holds three groups of
 * title, value and ConstraintLayout container for apply, min and remain time. bind looks up all
 * nine views and builds the holder only when every one exists, throwing with the name of the first
 * absent ID otherwise. Callers get an instance through inflate, which defers to bind, or by
 * calling bind on a view they already inflated.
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
import com.renrerex.library.ShadowLayout;

public final class ViewWriteSeoulRemainTimeBinding implements ViewBinding {
  /**
   * Kept private and typed as ShadowLayout; getRoot returns it with that type, so callers can use
   * ShadowLayout methods without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView applyTime;

  /**
   * Each container, title and value trio shares an ID prefix; the constructor takes all nine in
   * the same alphabetical order bind looks them up, so a reorder in one place must be matched in
   * the other.
   */
  @NonNull
  public final ConstraintLayout applyTimeContainer;

  @NonNull
  public final VectorDrawableTextView applyTimeTitle;

  @NonNull
  public final VectorDrawableTextView minTime;

  @NonNull
  public final ConstraintLayout minTimeContainer;

  @NonNull
  public final VectorDrawableTextView minTimeTitle;

  @NonNull
  public final VectorDrawableTextView remainTime;

  @NonNull
  public final ConstraintLayout remainTimeContainer;

  @NonNull
  public final VectorDrawableTextView remainTimeTitle;

  private ViewWriteSeoulRemainTimeBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView applyTime,
      @NonNull ConstraintLayout applyTimeContainer,
      @NonNull VectorDrawableTextView applyTimeTitle, @NonNull VectorDrawableTextView minTime,
      @NonNull ConstraintLayout minTimeContainer, @NonNull VectorDrawableTextView minTimeTitle,
      @NonNull VectorDrawableTextView remainTime,
      @NonNull ConstraintLayout remainTimeContainer,
      @NonNull VectorDrawableTextView remainTimeTitle) {
    this.rootView = rootView;
    this.applyTime = applyTime;
    this.applyTimeContainer = applyTimeContainer;
    this.applyTimeTitle = applyTimeTitle;
    this.minTime = minTime;
    this.minTimeContainer = minTimeContainer;
    this.minTimeTitle = minTimeTitle;
    this.remainTime = remainTime;
    this.remainTimeContainer = remainTimeContainer;
    this.remainTimeTitle = remainTimeTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteSeoulRemainTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteSeoulRemainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ShadowLayout root itself rather than the parent; when
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.view_write_seoul_remain_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteSeoulRemainTimeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Nine lookups run in alphabetical order of ID name, apply_time through remain_time_title;
      // the first null ends the block, so if min_time and remain_time are both missing the message
      // names only min_time.
      id = R.id.apply_time;
      VectorDrawableTextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.apply_time_container;
      ConstraintLayout applyTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeContainer == null) {
        break missingId;
      }

      id = R.id.apply_time_title;
      VectorDrawableTextView applyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTitle == null) {
        break missingId;
      }

      id = R.id.min_time;
      VectorDrawableTextView minTime = ViewBindings.findChildViewById(rootView, id);
      if (minTime == null) {
        break missingId;
      }

      id = R.id.min_time_container;
      ConstraintLayout minTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (minTimeContainer == null) {
        break missingId;
      }

      id = R.id.min_time_title;
      VectorDrawableTextView minTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (minTimeTitle == null) {
        break missingId;
      }

      id = R.id.remain_time;
      VectorDrawableTextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.remain_time_container;
      ConstraintLayout remainTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeContainer == null) {
        break missingId;
      }

      id = R.id.remain_time_title;
      VectorDrawableTextView remainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeTitle == null) {
        break missingId;
      }

      // The ShadowLayout cast runs only after all nine views are found; a root of another type
      // would fail here with ClassCastException rather than the missing-view error.
      return new ViewWriteSeoulRemainTimeBinding((ShadowLayout) rootView, applyTime,
          applyTimeContainer, applyTimeTitle, minTime, minTimeContainer, minTimeTitle, remainTime,
          remainTimeContainer, remainTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
