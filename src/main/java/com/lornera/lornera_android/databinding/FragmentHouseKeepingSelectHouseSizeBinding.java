/*
 * Gives typed, non-null access to the eight views of the fragment_house_keeping_select_house_size
 * layout beneath its ConstraintLayout root. The inflate overloads build the layout and delegate to
 * bind, and bind can also be called directly on an existing root. bind resolves the ids in a fixed
 * order, then either passes all of them to the private constructor or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentHouseKeepingSelectHouseSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final LinearLayoutCompat options;

  @NonNull
  public final NestedScrollView selectHouseScroll;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional. nextButton and subTitle share a type, as do options and
   * titleContainer, so swapping either pair would compile and bind the wrong view. bind passes
   * them in this exact order.
   */
  private FragmentHouseKeepingSelectHouseSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull VectorDrawableTextView nextButton, @NonNull LinearLayoutCompat options,
      @NonNull NestedScrollView selectHouseScroll, @NonNull VectorDrawableTextView subTitle,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.options = options;
    this.selectHouseScroll = selectHouseScroll;
    this.subTitle = subTitle;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout as ViewBinding allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is created without layout params
   * from a parent.
   */
  @NonNull
  public static FragmentHouseKeepingSelectHouseSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseKeepingSelectHouseSizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given. The parent still informs
    // layout params, and bind receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_house_keeping_select_house_size, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all eight ids; any other root type makes the final
   * cast throw ClassCastException.
   */
  @NonNull
  public static FragmentHouseKeepingSelectHouseSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break exits the block with id set to the id that failed. For example, if options is
    // missing, the lookups stop there and the message names options even when later views are also
    // absent.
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

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayoutCompat options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.select_house_scroll;
      NestedScrollView selectHouseScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectHouseScroll == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views.
      return new FragmentHouseKeepingSelectHouseSizeBinding((ConstraintLayout) rootView, appbar,
          closeButton, nextButton, options, selectHouseScroll, subTitle, titleContainer, toolbar);
    }
    // Converts the failed numeric id into its package:id/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
