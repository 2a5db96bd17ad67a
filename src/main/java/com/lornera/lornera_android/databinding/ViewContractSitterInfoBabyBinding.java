/*
 * Binds the sitter-info child card to an object with references to its image, info text and detail
 * button, under a ConstraintLayout root. Both inflate overloads inflate without attaching,
 * optionally add the root to the given parent, then hand it to bind. bind resolves the three
 * children in order and constructs the instance only if all are found; otherwise it throws, naming
 * the first missing id.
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

public final class ViewContractSitterInfoBabyBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView babyImage;

  @NonNull
  public final VectorDrawableTextView babyInfoText;

  @NonNull
  public final ShadowLayout detailButton;

  private ViewContractSitterInfoBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView babyImage, @NonNull VectorDrawableTextView babyInfoText,
      @NonNull ShadowLayout detailButton) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.babyInfoText = babyInfoText;
    this.detailButton = detailButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractSitterInfoBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's own layout_ attributes get no parent to build
    // params from until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractSitterInfoBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the inflated layout itself, which bind requires.
    View root = inflater.inflate(R.layout.view_contract_sitter_info_baby, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractSitterInfoBabyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      id = R.id.detail_button;
      // The detail button is a ShadowLayout, not a Button. A view with this id but another type
      // would fail with ClassCastException on this assignment rather than being reported as
      // missing.
      ShadowLayout detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ViewContractSitterInfoBabyBinding((ConstraintLayout) rootView, babyImage,
          babyInfoText, detailButton);
    }
    // Turns the last assigned id into its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
