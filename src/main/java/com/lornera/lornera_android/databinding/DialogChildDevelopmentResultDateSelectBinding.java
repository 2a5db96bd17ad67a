/*
 * Binds a date selection dialog layout with a WrapCompatFrameLayout root to typed fields for a
 * Barrier, a close image, a LinearLayoutCompat container and a title text view. The inflate
 * overloads create the view tree and call bind. bind checks the four ids one at a time and fills
 * the private constructor once all are found. Otherwise it throws NullPointerException naming the
 * first id that is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class DialogChildDevelopmentResultDateSelectBinding implements ViewBinding {
  /**
   * getRoot returns this with its WrapCompatFrameLayout type, the same type bind casts the root
   * to.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  /**
   * Although a Barrier only positions other views, bind still fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeButtonView;

  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Callable only from bind, so a constructed object never holds a null view.
   */
  private DialogChildDevelopmentResultDateSelectBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeButtonView,
      @NonNull LinearLayoutCompat containerView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.closeButtonView = closeButtonView;
    this.containerView = containerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentResultDateSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root without container LayoutParams; a later addView falls back to
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentResultDateSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root. A true attachToParent
    // with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_child_development_result_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentResultDateSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // A break leaves id on the failing view; if only containerView is absent, the block exits at
    // the third lookup and the error names it.
    missingId: {
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.closeButtonView;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayoutCompat containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All four children exist here; the root cast throws ClassCastException if the given view is
      // not a WrapCompatFrameLayout.
      return new DialogChildDevelopmentResultDateSelectBinding((WrapCompatFrameLayout) rootView,
          barrierView, closeButtonView, containerView, titleView);
    }
    // Builds the error from the full resource name of the leftover id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
