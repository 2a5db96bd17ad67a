/*
 * Binds an option popup layout whose root is a ShadowLayout containing four VectorDrawableTextView
 * entries: close, open browser, refresh and report. inflate builds the layout and passes it to
 * bind, which resolves the four entries in that order. A binding is returned only if all four are
 * present. No click handling is set here; callers attach listeners to the exposed fields.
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

public final class ViewParentsShopOptionPopupBinding implements ViewBinding {
  /**
   * getRoot returns this as a ShadowLayout, so a caller placing the popup gets the root without a
   * cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView close;

  @NonNull
  public final VectorDrawableTextView openBrowser;

  @NonNull
  public final VectorDrawableTextView refresh;

  @NonNull
  public final VectorDrawableTextView report;

  private ViewParentsShopOptionPopupBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView close,
      @NonNull VectorDrawableTextView openBrowser, @NonNull VectorDrawableTextView refresh,
      @NonNull VectorDrawableTextView report) {
    this.rootView = rootView;
    this.close = close;
    this.openBrowser = openBrowser;
    this.refresh = refresh;
    this.report = report;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopOptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the popup root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopOptionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; the addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_shop_option_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopOptionPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup overwrites id before its check, so a missing refresh entry leaves id equal to
    // R.id.refresh, and close and openBrowser, though found, are dropped.
    missingId: {
      id = R.id.close;
      VectorDrawableTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.open_browser;
      VectorDrawableTextView openBrowser = ViewBindings.findChildViewById(rootView, id);
      if (openBrowser == null) {
        break missingId;
      }

      id = R.id.refresh;
      VectorDrawableTextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.report;
      VectorDrawableTextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // The cast assumes the root element is a ShadowLayout; another root type fails with a
      // ClassCastException.
      return new ViewParentsShopOptionPopupBinding((ShadowLayout) rootView, close, openBrowser,
          refresh, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
