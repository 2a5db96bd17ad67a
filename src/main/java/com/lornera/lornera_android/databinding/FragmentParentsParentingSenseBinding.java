/*
 * Binds the views of the fragment_parents_parenting_sense layout to typed fields. The inflate
 * methods build the view tree and pass its root to bind. bind finds the progress view, its
 * container and the web view below that root, then stores them with the root in one instance whose
 * fields never change. If a child view is missing, bind throws an exception, so no field is ever
 * left null.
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
import com.lornera.lornera_android.core.ui.WrapWebView;
import com.renrerex.library.ShadowLayout;

public final class FragmentParentsParentingSenseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind only builds an instance when this root is
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final WrapWebView webView;

  private FragmentParentsParentingSenseBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout progress, @NonNull FrameLayout progressContainer,
      @NonNull WrapWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentsParentingSenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from for the root, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentsParentingSenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done on
    // the next line, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_parents_parenting_sense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentsParentingSenseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress;
      ShadowLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WrapWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the FrameLayout cast comes last, so a
      // missing child is reported before a wrong root type.
      return new FragmentParentsParentingSenseBinding((FrameLayout) rootView, progress,
          progressContainer, webView);
    }
    // For example, if progress_container is absent, id still holds R.id.progress_container, and
    // the message ends with that id's full resource name in package:id/progress_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
