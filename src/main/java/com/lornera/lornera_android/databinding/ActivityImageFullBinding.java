/*
 * Binds the activity_image_full layout: a root ConstraintLayout with eight children. These are an
 * app bar container, a toolbar, a ViewPager2, a download button, a page indicator, an info
 * container, and texts for a writer name and a written date. The inflate methods create the tree
 * and delegate to bind, which finds each id under the root and constructs the binding only after
 * all eight lookups succeed. The first absent id is reported in a NullPointerException.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityImageFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbarContainer;

  @NonNull
  public final WrapCompatImageView imageDownloadButton;

  @NonNull
  public final ViewPager2 imageFullScreenViewpager;

  @NonNull
  public final ConstraintLayout imageInfoContainer;

  @NonNull
  public final VectorDrawableTextView pageIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView writeNameView;

  @NonNull
  public final VectorDrawableTextView writtenDateView;

  /**
   * Only bind invokes this, so every argument has already passed a null check.
   */
  private ActivityImageFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbarContainer,
      @NonNull WrapCompatImageView imageDownloadButton,
      @NonNull ViewPager2 imageFullScreenViewpager,
      @NonNull ConstraintLayout imageInfoContainer,
      @NonNull VectorDrawableTextView pageIndicator, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView writeNameView,
      @NonNull VectorDrawableTextView writtenDateView) {
    this.rootView = rootView;
    this.appbarContainer = appbarContainer;
    this.imageDownloadButton = imageDownloadButton;
    this.imageFullScreenViewpager = imageFullScreenViewpager;
    this.imageInfoContainer = imageInfoContainer;
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
    this.writeNameView = writeNameView;
    this.writtenDateView = writtenDateView;
  }

  /**
   * Covariant override: the root comes back as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach so that it returns the layout's own root, which bind expects.
   * When a parent is given, it only supplies layout params until addView attaches the root on
   * request. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ViewPager2 lookup is typed by assignment: a view with id image_full_screen_viewpager that
   * is not a ViewPager2 throws ClassCastException rather than counting as missing. For a tree
   * lacking only write_name_view, the first six lookups pass and id becomes R.id.write_name_view.
   * The break then skips written_date_view, and that name goes into the message.
   */
  @NonNull
  public static ActivityImageFullBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appbar_container;
      ConstraintLayout appbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appbarContainer == null) {
        break missingId;
      }

      id = R.id.image_download_button;
      WrapCompatImageView imageDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloadButton == null) {
        break missingId;
      }

      id = R.id.image_full_screen_viewpager;
      ViewPager2 imageFullScreenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imageFullScreenViewpager == null) {
        break missingId;
      }

      id = R.id.image_info_container;
      ConstraintLayout imageInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageInfoContainer == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      VectorDrawableTextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.write_name_view;
      VectorDrawableTextView writeNameView = ViewBindings.findChildViewById(rootView, id);
      if (writeNameView == null) {
        break missingId;
      }

      id = R.id.written_date_view;
      VectorDrawableTextView writtenDateView = ViewBindings.findChildViewById(rootView, id);
      if (writtenDateView == null) {
        break missingId;
      }

      // Every one of the eight lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityImageFullBinding((ConstraintLayout) rootView, appbarContainer,
          imageDownloadButton, imageFullScreenViewpager, imageInfoContainer, pageIndicator, toolbar,
          writeNameView, writtenDateView);
    }
    // getResourceName yields "package:type/entry", such as
    // "com.lornera.lornera_android:id/page_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    // Leaving the labelled block always ends here, so bind either returns a full binding or
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
