/*
 * Wraps the toast layout's single text view so callers reach it through a typed field. Both
 * inflate overloads end in bind, which either returns a binding holding the FrameLayout root and
 * toastContentText or throws when that child is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Handle to the single text child of view_lornera_toast, with a FrameLayout root.
 */
public final class ViewLorneraToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView toastContentText;

  private ViewLorneraToastBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView toastContentText) {
    this.rootView = rootView;
    this.toastContentText = toastContentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorneraToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorneraToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind gets the FrameLayout root and not the
    // parent.
    View root = inflater.inflate(R.layout.view_lornera_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorneraToastBinding bind(@NonNull View rootView) {
    // Looks up the required child; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.toast_content_text;
      VectorDrawableTextView toastContentText = ViewBindings.findChildViewById(rootView, id);
      if (toastContentText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new ViewLorneraToastBinding((FrameLayout) rootView, toastContentText);
    }
    // Reached only when toast_content_text was not found beneath the root. The message then ends
    // in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
