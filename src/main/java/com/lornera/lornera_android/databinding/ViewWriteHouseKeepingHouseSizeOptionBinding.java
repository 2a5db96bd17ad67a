/*
 * Gives typed access to the ShadowLayout root of the view_write_house_keeping_house_size_option
 * layout and two VectorDrawableTextView children, amount and title. Both inflate overloads build
 * the tree from the layout and pass it to bind. bind returns a binding only when both children are
 * found, otherwise it throws.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewWriteHouseKeepingHouseSizeOptionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView amount;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewWriteHouseKeepingHouseSizeOptionBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView amount, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteHouseKeepingHouseSizeOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteHouseKeepingHouseSizeOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_write_house_keeping_house_size_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteHouseKeepingHouseSizeOptionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its ID in id.
    int id;
    // Whichever lookup fails first leaves its ID in id. For example, a missing amount breaks out
    // before title is ever looked up.
    missingId: {
      id = R.id.amount;
      VectorDrawableTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ShadowLayout.
      return new ViewWriteHouseKeepingHouseSizeOptionBinding((ShadowLayout) rootView, amount, title);
    }
    // getResourceName throws Resources.NotFoundException if the failed ID has no resource entry;
    // otherwise its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
