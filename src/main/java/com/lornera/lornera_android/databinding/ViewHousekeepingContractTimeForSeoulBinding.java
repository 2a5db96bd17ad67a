/*
 * Binds the view_housekeeping_contract_time_for_seoul layout: a ConstraintLayout root with a
 * contents text, one time text and that text's ShadowLayout container. Unlike the start and end
 * variants, it has no button and a single time field. inflate loads the layout and hands it to
 * bind, which resolves the three children or throws an error naming the first absent one.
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

public final class ViewHousekeepingContractTimeForSeoulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView time;

  @NonNull
  public final ShadowLayout timeContainer;

  private ViewHousekeepingContractTimeForSeoulBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView time,
      @NonNull ShadowLayout timeContainer) {
    this.rootView = rootView;
    this.contents = contents;
    this.time = time;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousekeepingContractTimeForSeoulBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousekeepingContractTimeForSeoulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. The view is attached by
    // addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_housekeeping_contract_time_for_seoul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousekeepingContractTimeForSeoulBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is contents, time, time_container, and id keeps the last attempted ID. So if
      // both time and time_container are absent, the error reports time.
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      ShadowLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      return new ViewHousekeepingContractTimeForSeoulBinding((ConstraintLayout) rootView, contents,
          time, timeContainer);
    }
    // Reached when any lookup above breaks out; the resource name, such as
    // package:id/time_container, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
