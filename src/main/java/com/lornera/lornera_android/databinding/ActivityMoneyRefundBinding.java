/*
 * Ties the views of the activity_money_refund layout to typed final fields. The inflate overloads
 * build that layout and pass its root to bind, which looks up five child views by id in order and
 * constructs the binding only when all are found. As in the main-money binding, a missing id ends
 * in a NullPointerException naming it, and a root that is not a ConstraintLayout fails at the
 * cast.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Five required views plus the root; none can be null once constructed.
 */
public final class ActivityMoneyRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMoneyRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root; attaching, when asked,
    // happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_money_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same first-miss rule as ActivityMoneyMainBinding.bind: for a layout lacking close_button, the
   * appbar lookup passes, the second fails, and the error names close_button without the other
   * three being checked.
   */
  @NonNull
  public static ActivityMoneyRefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityMoneyRefundBinding((ConstraintLayout) rootView, appbar, closeButton,
          fragmentContainer, titleView, toolbar);
    }
    // Resolves the failing id to its full resource name for the message; an id unknown to these
    // resources throws from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
