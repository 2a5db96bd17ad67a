/*
 * Binds the view_call_auido_device_item layout: a LinearLayoutCompat root with child views
 * dividerView, radioButton and textView. inflate produces the tree and calls bind, which resolves
 * these three ids and returns a binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewCallAuidoDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final WrapCompatImageView radioButton;

  @NonNull
  public final VectorDrawableTextView textView;

  private ViewCallAuidoDeviceItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View dividerView, @NonNull WrapCompatImageView radioButton,
      @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallAuidoDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallAuidoDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_call_auido_device_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallAuidoDeviceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // These resource ids are camelCase, unlike the snake_case ids of the calendar layouts;
      // renaming them in the layout needs matching changes here.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      WrapCompatImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textView;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // radioButton is typed as WrapCompatImageView, so the layout must declare that class or a
      // subclass for the id, or the typed assignment in bind throws ClassCastException.
      return new ViewCallAuidoDeviceItemBinding((LinearLayoutCompat) rootView, dividerView,
          radioButton, textView);
    }
    // id names the lookup that failed; for example, if only textView is missing, id is
    // R.id.textView and the message ends in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
