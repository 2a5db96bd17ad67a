/*
 * Binds the fragment_daum_post_code_dialog layout, a FrameLayout root holding one WebView, so
 * callers get the web view as a typed field. inflate passes the fresh root to bind, which either
 * returns the binding or throws when the web view is missing.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;

public final class FragmentDaumPostCodeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView daumPostCodeWebview;

  private FragmentDaumPostCodeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull WebView daumPostCodeWebview) {
    this.rootView = rootView;
    this.daumPostCodeWebview = daumPostCodeWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaumPostCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaumPostCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching, when asked, happens in the next step and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daum_post_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaumPostCodeDialogBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block; the lookup and the missing-id check sit
    // inline.
    int id = R.id.daum_post_code_webview;
    WebView daumPostCodeWebview = ViewBindings.findChildViewById(rootView, id);
    if (daumPostCodeWebview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentDaumPostCodeDialogBinding((FrameLayout) rootView, daumPostCodeWebview);
  }
}
