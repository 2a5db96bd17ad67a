/*
 * Gives typed access to the seven child views of the fragment_baby_short_info layout, rooted in a
 * LinearLayoutCompat. Callers obtain an instance either through an inflate overload, which
 * forwards the new root to bind, or by calling bind on a root they already have. bind checks the
 * children one at a time in a fixed order and fails fast with a NullPointerException naming the
 * first absent id. If all are present it builds the holder, which afterwards only returns the
 * stored references.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentBabyShortInfoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the seven public fields refer to views found under it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView babyShortInfoAgeSex;

  @NonNull
  public final VectorDrawableTextView babyShortInfoClose;

  @NonNull
  public final VectorDrawableTextView babyShortInfoDetail;

  @NonNull
  public final VectorDrawableTextView babyShortInfoModify;

  @NonNull
  public final VectorDrawableTextView babyShortInfoName;

  /**
   * Typed as the project's CircleImageView, so the view with this id must be of that class or a
   * subclass. A different class surfaces as a ClassCastException during bind.
   */
  @NonNull
  public final CircleImageView babyShortInfoProfileImage;

  @NonNull
  public final FrameLayout babyShortInfoProfileImageContainer;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private FragmentBabyShortInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView babyShortInfoAgeSex,
      @NonNull VectorDrawableTextView babyShortInfoClose,
      @NonNull VectorDrawableTextView babyShortInfoDetail,
      @NonNull VectorDrawableTextView babyShortInfoModify,
      @NonNull VectorDrawableTextView babyShortInfoName,
      @NonNull CircleImageView babyShortInfoProfileImage,
      @NonNull FrameLayout babyShortInfoProfileImageContainer) {
    this.rootView = rootView;
    this.babyShortInfoAgeSex = babyShortInfoAgeSex;
    this.babyShortInfoClose = babyShortInfoClose;
    this.babyShortInfoDetail = babyShortInfoDetail;
    this.babyShortInfoModify = babyShortInfoModify;
    this.babyShortInfoName = babyShortInfoName;
    this.babyShortInfoProfileImage = babyShortInfoProfileImage;
    this.babyShortInfoProfileImageContainer = babyShortInfoProfileImageContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyShortInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyShortInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, which with true would return the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_baby_short_info, parent, false);
    // Requires a non-null parent when true. The view is added with the layout params built from
    // that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyShortInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.baby_short_info_age_sex;
      VectorDrawableTextView babyShortInfoAgeSex = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoAgeSex == null) {
        break missingId;
      }

      id = R.id.baby_short_info_close;
      VectorDrawableTextView babyShortInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoClose == null) {
        break missingId;
      }

      id = R.id.baby_short_info_detail;
      VectorDrawableTextView babyShortInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoDetail == null) {
        break missingId;
      }

      id = R.id.baby_short_info_modify;
      VectorDrawableTextView babyShortInfoModify = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoModify == null) {
        break missingId;
      }

      id = R.id.baby_short_info_name;
      VectorDrawableTextView babyShortInfoName = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoName == null) {
        break missingId;
      }

      // Example: if only this view is absent, five lookups have succeeded, the break leaves id at
      // R.id.baby_short_info_profile_image, and the container lookup after it is skipped.
      id = R.id.baby_short_info_profile_image;
      CircleImageView babyShortInfoProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoProfileImage == null) {
        break missingId;
      }

      id = R.id.baby_short_info_profile_image_container;
      FrameLayout babyShortInfoProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyShortInfoProfileImageContainer == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the root passed to bind to be a
      // LinearLayoutCompat.
      return new FragmentBabyShortInfoBinding((LinearLayoutCompat) rootView, babyShortInfoAgeSex,
          babyShortInfoClose, babyShortInfoDetail, babyShortInfoModify, babyShortInfoName,
          babyShortInfoProfileImage, babyShortInfoProfileImageContainer);
    }
    // Reached only through a break. It reports the missing view by its resource name, such as
    // "com.lornera.lornera_android:id/baby_short_info_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
