/*
 * Gives typed access to seven views of the baby selection item layout, rooted in a
 * LinearLayoutCompat, among them a CircleImageView, a FrameLayout and a nested LinearLayoutCompat.
 * inflate builds the layout and passes its root to bind, and bind may also be used on a root
 * inflated elsewhere. bind looks the seven ids up one after another; the first one absent ends the
 * search with a NullPointerException naming it, and only a complete set reaches the private
 * constructor.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractWriteSelectBabyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView babyAgeType;

  @NonNull
  public final WrapCompatImageView babyCheckBox;

  @NonNull
  public final VectorDrawableTextView babyName;

  @NonNull
  public final VectorDrawableTextView babyProfileDetailButton;

  @NonNull
  public final CircleImageView babyProfileImage;

  @NonNull
  public final FrameLayout babyProfileImageContainer;

  @NonNull
  public final LinearLayoutCompat babyProfileInfoContainer;

  /**
   * Private and reached only from bind, so every reference it stores has already been checked for
   * null.
   */
  private ViewContractWriteSelectBabyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView babyAgeType, @NonNull WrapCompatImageView babyCheckBox,
      @NonNull VectorDrawableTextView babyName,
      @NonNull VectorDrawableTextView babyProfileDetailButton,
      @NonNull CircleImageView babyProfileImage,
      @NonNull FrameLayout babyProfileImageContainer,
      @NonNull LinearLayoutCompat babyProfileInfoContainer) {
    this.rootView = rootView;
    this.babyAgeType = babyAgeType;
    this.babyCheckBox = babyCheckBox;
    this.babyName = babyName;
    this.babyProfileDetailButton = babyProfileDetailButton;
    this.babyProfileImage = babyProfileImage;
    this.babyProfileImageContainer = babyProfileImageContainer;
    this.babyProfileInfoContainer = babyProfileInfoContainer;
  }

  /**
   * Returns the root as LinearLayoutCompat, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractWriteSelectBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root and nothing is attached; the
    // caller adds the root wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractWriteSelectBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the inflater returns the layout's own root
    // rather than the parent; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contract_write_select_baby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractWriteSelectBabyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both baby_name and
      // baby_profile_image missing, baby_name is reported because it is checked first.
      id = R.id.baby_age_type;
      VectorDrawableTextView babyAgeType = ViewBindings.findChildViewById(rootView, id);
      if (babyAgeType == null) {
        break missingId;
      }

      id = R.id.baby_check_box;
      WrapCompatImageView babyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (babyCheckBox == null) {
        break missingId;
      }

      id = R.id.baby_name;
      VectorDrawableTextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.baby_profile_detail_button;
      VectorDrawableTextView babyProfileDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (babyProfileDetailButton == null) {
        break missingId;
      }

      id = R.id.baby_profile_image;
      CircleImageView babyProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (babyProfileImage == null) {
        break missingId;
      }

      id = R.id.baby_profile_image_container;
      FrameLayout babyProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.baby_profile_info_container;
      LinearLayoutCompat babyProfileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyProfileInfoContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast then throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ViewContractWriteSelectBabyItemBinding((LinearLayoutCompat) rootView, babyAgeType,
          babyCheckBox, babyName, babyProfileDetailButton, babyProfileImage,
          babyProfileImageContainer, babyProfileInfoContainer);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
