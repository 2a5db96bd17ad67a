/*
 * Binds the R.layout.view_contract_schedule_dialog_extra_cleaing layout, whose root must be a
 * ShadowLayout, to three typed child views. inflate creates the tree and passes the root to bind.
 * bind checks contents, icon and time in that order and throws on the first one absent.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractScheduleDialogExtraCleaingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final WrapCompatImageView icon;

  @NonNull
  public final VectorDrawableTextView time;

  /**
   * Private; bind is its only caller, and only after all three lookups succeed.
   */
  private ViewContractScheduleDialogExtraCleaingBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull WrapCompatImageView icon,
      @NonNull VectorDrawableTextView time) {
    this.rootView = rootView;
    this.contents = contents;
    this.icon = icon;
    this.time = time;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractScheduleDialogExtraCleaingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractScheduleDialogExtraCleaingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_contract_schedule_dialog_extra_cleaing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractScheduleDialogExtraCleaingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contents;
      // findChildViewById is generic, so the result is cast to VectorDrawableTextView here. A view
      // of another class under this id raises ClassCastException instead of counting as missing.
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.icon;
      WrapCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ShadowLayout is reported only after all
      // three children are found.
      return new ViewContractScheduleDialogExtraCleaingBinding((ShadowLayout) rootView, contents,
          icon, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
