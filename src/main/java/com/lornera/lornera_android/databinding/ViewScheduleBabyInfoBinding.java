/*
 * Binds the schedule baby-info layout, a ConstraintLayout root with a WrapCompatImageView and a
 * VectorDrawableTextView, to final fields. Both inflate overloads funnel the new view into bind,
 * which checks the image first and the text second before constructing the binding.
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

public final class ViewScheduleBabyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView babyImage;

  @NonNull
  public final VectorDrawableTextView babyInfoText;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ViewScheduleBabyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView babyImage, @NonNull VectorDrawableTextView babyInfoText) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.babyInfoText = babyInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so the parent is used only for layout
    // parameters. Attaching via addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_schedule_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleBabyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If baby_image is missing, the break comes before baby_info_text is looked up, so the message
    // names baby_image even when both are absent.
    missingId: {
      id = R.id.baby_image;
      WrapCompatImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.baby_info_text;
      VectorDrawableTextView babyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoText == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException for any root type other
      // than ConstraintLayout.
      return new ViewScheduleBabyInfoBinding((ConstraintLayout) rootView, babyImage, babyInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored id into a readable name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
