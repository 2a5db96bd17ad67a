/*
 * Gives typed access to the seven required views of the
 * dialog_additional_profile_introduce_education layout, whose root is a WrapCompatFrameLayout.
 * inflate builds the view tree and hands its root to bind. bind either returns a holder with every
 * view found or throws, naming the first one that is missing.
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
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogAdditionalProfileIntroduceEducationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the given view, so a root that is not a
   * WrapCompatFrameLayout throws ClassCastException after the lookups succeed.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView badgeDescription;

  @NonNull
  public final ShadowLayout badgeIconContainer;

  @NonNull
  public final WrapCompatImageView badgeIconView;

  @NonNull
  public final VectorDrawableTextView badgeTitleView;

  @NonNull
  public final ShadowLayout callView;

  @NonNull
  public final ShadowLayout finishView;

  @NonNull
  public final ShadowLayout inner;

  private DialogAdditionalProfileIntroduceEducationBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull VectorDrawableTextView badgeDescription,
      @NonNull ShadowLayout badgeIconContainer, @NonNull WrapCompatImageView badgeIconView,
      @NonNull VectorDrawableTextView badgeTitleView, @NonNull ShadowLayout callView,
      @NonNull ShadowLayout finishView, @NonNull ShadowLayout inner) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeIconContainer = badgeIconContainer;
    this.badgeIconView = badgeIconView;
    this.badgeTitleView = badgeTitleView;
    this.callView = callView;
    this.finishView = finishView;
    this.inner = inner;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalProfileIntroduceEducationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; without a parent, the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalProfileIntroduceEducationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater use parent only for layout
    // parameters and return the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_additional_profile_introduce_education, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is appended after any
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalProfileIntroduceEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, leaving id set to the id
    // just tried. The remaining views are not looked up, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.badge_description;
      VectorDrawableTextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_icon_container;
      ShadowLayout badgeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconContainer == null) {
        break missingId;
      }

      id = R.id.badge_icon_view;
      WrapCompatImageView badgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconView == null) {
        break missingId;
      }

      id = R.id.badge_title_view;
      VectorDrawableTextView badgeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleView == null) {
        break missingId;
      }

      id = R.id.call_view;
      ShadowLayout callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.finish_view;
      ShadowLayout finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      // The id inner is looked up among rootView's descendants only; rootView itself is never
      // matched, even if it carries that id.
      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      return new DialogAdditionalProfileIntroduceEducationBinding((WrapCompatFrameLayout) rootView,
          badgeDescription, badgeIconContainer, badgeIconView, badgeTitleView, callView, finishView,
          inner);
    }
    // Converts the numeric id back to its package:id/name form for the message; for example, a
    // missing call_view reports a name ending in :id/call_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
