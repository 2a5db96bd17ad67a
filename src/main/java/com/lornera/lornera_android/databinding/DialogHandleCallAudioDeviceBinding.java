/*
 * Binds the call audio device dialog layout to a close button view, a ShadowLayout and a
 * LinearLayoutCompat list. The root of that layout is a WrapCompatFrameLayout. inflate expands the
 * layout and calls bind, which checks all three IDs in order and throws a NullPointerException
 * naming the first one that is absent.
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
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for the layout resource {@code dialog_handle_call_audio_device.xml}.
 * The View Binding allows you to reference the views in the layout directly without
 * using {@code findViewById}.
 */
public final class DialogHandleCallAudioDeviceBinding implements ViewBinding {
  /**
   * The root is typed as WrapCompatFrameLayout, and getRoot returns that type unchanged.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  /**
   * The closeButtonView accessible from {@link #rootView}.
   */
  @NonNull
  public final WrapCompatImageView closeButtonView;

  /**
   * The inner accessible from {@link #rootView}.
   */
  @NonNull
  public final ShadowLayout inner;

  /**
   * The listView accessible from {@link #rootView}.
   */
  @NonNull
  public final LinearLayoutCompat listView;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private DialogHandleCallAudioDeviceBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull WrapCompatImageView closeButtonView, @NonNull ShadowLayout inner,
      @NonNull LinearLayoutCompat listView) {
    this.rootView = rootView;
    this.closeButtonView = closeButtonView;
    this.inner = inner;
    this.listView = listView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandleCallAudioDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandleCallAudioDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is a separate addView step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_handle_call_audio_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandleCallAudioDeviceBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // A failed lookup leaves the block with id holding that ID; for example, a missing inner stops
    // the search before listView is checked.
    missingId: {
      id = R.id.closeButtonView;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.listView;
      LinearLayoutCompat listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view passed to bind is a
      // WrapCompatFrameLayout.
      return new DialogHandleCallAudioDeviceBinding((WrapCompatFrameLayout) rootView,
          closeButtonView, inner, listView);
    }
    // Gives the 'package:id/name' form of the failing ID, for example ending in ':id/listView'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
