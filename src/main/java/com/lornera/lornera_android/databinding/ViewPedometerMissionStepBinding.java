/*
 * Binds the view_pedometer_mission_step layout: an image, a mission text, a ShadowLayout reward
 * button and its reward text, all under a root ConstraintLayout. Creation runs from inflate to
 * bind to the private constructor, and bind reaches the constructor only after all four lookups
 * succeed. The fields are final and public, so callers read the views directly for as long as the
 * binding lives.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewPedometerMissionStepBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final WrapCompatImageView imageView;

  @NonNull public final VectorDrawableTextView missionTextView;

  @NonNull public final ShadowLayout rewardButtonView;

  @NonNull public final VectorDrawableTextView rewardTextView;

  private ViewPedometerMissionStepBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView missionTextView,
      @NonNull ShadowLayout rewardButtonView,
      @NonNull VectorDrawableTextView rewardTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.missionTextView = missionTextView;
    this.rewardButtonView = rewardButtonView;
    this.rewardTextView = rewardTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPedometerMissionStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout_* attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPedometerMissionStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching LayoutParams; attachToRoot stays false, so
    // the returned view is the inflated root itself.
    View root = inflater.inflate(R.layout.view_pedometer_mission_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPedometerMissionStepBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first one that returns null leaves the block; e.g.
    // if image_view exists but mission_text_view does not, the thrown message names
    // mission_text_view.
    missingId: {
      id = R.id.image_view;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException instead of giving null.
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mission_text_view;
      VectorDrawableTextView missionTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionTextView == null) {
        break missingId;
      }

      id = R.id.reward_button_view;
      ShadowLayout rewardButtonView = ViewBindings.findChildViewById(rootView, id);
      if (rewardButtonView == null) {
        break missingId;
      }

      id = R.id.reward_text_view;
      VectorDrawableTextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      return new ViewPedometerMissionStepBinding((ConstraintLayout) rootView, imageView,
          missionTextView, rewardButtonView, rewardTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
