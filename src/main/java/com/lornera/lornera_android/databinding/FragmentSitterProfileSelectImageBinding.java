/*
 * Gives typed access to the views of the sitter profile image selection layout, so callers avoid
 * repeated id lookups. The two inflate methods build the view tree from the layout resource and
 * then call bind, and bind can also be called directly on a tree that already exists. bind looks
 * up each of the eleven required children by id and passes them to the private constructor. If any
 * child is absent, bind throws at the first missing one rather than returning a partly filled
 * binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSitterProfileSelectImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, while each child view below is a public final field
   * set once in the constructor.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WrapCompatImageView previewBad;

  @NonNull
  public final WrapCompatImageView previewGood;

  @NonNull
  public final LinearLayoutCompat sitterProfileImageButtonContainer;

  @NonNull
  public final LinearLayoutCompat sitterProfileImagePreviewContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfileImageSelectButton;

  @NonNull
  public final WrapCompatImageView sitterProfileImageSelected;

  @NonNull
  public final LinearLayoutCompat sitterProfileImageSelectedContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfileImageSelectedModify;

  @NonNull
  public final VectorDrawableTextView sitterProfileImageSkipButton;

  @NonNull
  public final NestedScrollView sitterProfileIntroduceScrollView;

  @NonNull
  public final VectorDrawableTextView sitterProfileSelectImageNextButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentSitterProfileSelectImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WrapCompatImageView previewBad, @NonNull WrapCompatImageView previewGood,
      @NonNull LinearLayoutCompat sitterProfileImageButtonContainer,
      @NonNull LinearLayoutCompat sitterProfileImagePreviewContainer,
      @NonNull VectorDrawableTextView sitterProfileImageSelectButton,
      @NonNull WrapCompatImageView sitterProfileImageSelected,
      @NonNull LinearLayoutCompat sitterProfileImageSelectedContainer,
      @NonNull VectorDrawableTextView sitterProfileImageSelectedModify,
      @NonNull VectorDrawableTextView sitterProfileImageSkipButton,
      @NonNull NestedScrollView sitterProfileIntroduceScrollView,
      @NonNull VectorDrawableTextView sitterProfileSelectImageNextButton) {
    this.rootView = rootView;
    this.previewBad = previewBad;
    this.previewGood = previewGood;
    this.sitterProfileImageButtonContainer = sitterProfileImageButtonContainer;
    this.sitterProfileImagePreviewContainer = sitterProfileImagePreviewContainer;
    this.sitterProfileImageSelectButton = sitterProfileImageSelectButton;
    this.sitterProfileImageSelected = sitterProfileImageSelected;
    this.sitterProfileImageSelectedContainer = sitterProfileImageSelectedContainer;
    this.sitterProfileImageSelectedModify = sitterProfileImageSelectedModify;
    this.sitterProfileImageSkipButton = sitterProfileImageSkipButton;
    this.sitterProfileIntroduceScrollView = sitterProfileIntroduceScrollView;
    this.sitterProfileSelectImageNextButton = sitterProfileSelectImageNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentSitterProfileSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSitterProfileSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving the view detached. The attach can then be done explicitly, and root is
    // still the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_sitter_profile_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a LinearLayoutCompat. Otherwise a lookup fails or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentSitterProfileSelectImageBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // A null lookup breaks out of this labelled block and skips the constructor. The lookups run
    // in a fixed order, so if several views are missing, only the first one in that order is
    // reported.
    missingId: {
      id = R.id.preview_bad;
      // The result type is inferred from the variable, so a view of another class carrying this id
      // makes the assignment throw ClassCastException instead of yielding null.
      WrapCompatImageView previewBad = ViewBindings.findChildViewById(rootView, id);
      if (previewBad == null) {
        break missingId;
      }

      id = R.id.preview_good;
      WrapCompatImageView previewGood = ViewBindings.findChildViewById(rootView, id);
      if (previewGood == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_button_container;
      LinearLayoutCompat sitterProfileImageButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageButtonContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_preview_container;
      LinearLayoutCompat sitterProfileImagePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImagePreviewContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_select_button;
      VectorDrawableTextView sitterProfileImageSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageSelectButton == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_selected;
      WrapCompatImageView sitterProfileImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageSelected == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_selected_container;
      LinearLayoutCompat sitterProfileImageSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageSelectedContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_selected_modify;
      VectorDrawableTextView sitterProfileImageSelectedModify = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageSelectedModify == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_skip_button;
      VectorDrawableTextView sitterProfileImageSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageSkipButton == null) {
        break missingId;
      }

      id = R.id.sitter_profile_introduce_scroll_view;
      NestedScrollView sitterProfileIntroduceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceScrollView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_select_image_next_button;
      VectorDrawableTextView sitterProfileSelectImageNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileSelectImageNextButton == null) {
        break missingId;
      }

      return new FragmentSitterProfileSelectImageBinding((LinearLayoutCompat) rootView, previewBad,
          previewGood, sitterProfileImageButtonContainer, sitterProfileImagePreviewContainer,
          sitterProfileImageSelectButton, sitterProfileImageSelected,
          sitterProfileImageSelectedContainer, sitterProfileImageSelectedModify,
          sitterProfileImageSkipButton, sitterProfileIntroduceScrollView,
          sitterProfileSelectImageNextButton);
    }
    // Converts the numeric id into its package-qualified entry name, for example one ending in
    // id/preview_bad when the first lookup failed, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned, and a layout mismatch
    // surfaces at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
