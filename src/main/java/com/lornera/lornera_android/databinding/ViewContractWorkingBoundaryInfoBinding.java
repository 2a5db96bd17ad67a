/*
 * Binds the working boundary info panel, under a ConstraintLayout root, to references to its
 * flip-expand button and that button's frame, a scroll view, the list container and a ShadowLayout
 * gradient view. Both inflate overloads end in bind. bind looks up the five children by id in
 * order and returns a complete instance, or stops at the first missing id and throws a
 * NullPointerException naming it.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractWorkingBoundaryInfoBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView flipExpandButton;

  @NonNull
  public final FrameLayout flipExpandButtonContainer;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final ShadowLayout listContainerGradientView;

  @NonNull
  public final NestedScrollView listScrollView;

  private ViewContractWorkingBoundaryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView flipExpandButton,
      @NonNull FrameLayout flipExpandButtonContainer,
      @NonNull LinearLayoutCompat listContainer,
      @NonNull ShadowLayout listContainerGradientView,
      @NonNull NestedScrollView listScrollView) {
    this.rootView = rootView;
    this.flipExpandButton = flipExpandButton;
    this.flipExpandButtonContainer = flipExpandButtonContainer;
    this.listContainer = listContainer;
    this.listContainerGradientView = listContainerGradientView;
    this.listScrollView = listScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractWorkingBoundaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractWorkingBoundaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the panel root that bind requires.
    View root = inflater.inflate(R.layout.view_contract_working_boundary_info, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractWorkingBoundaryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches from rootView, not from a view found earlier. The button is therefore
      // found the same way whether or not it sits inside its container.
      id = R.id.flip_expand_button;
      WrapCompatImageView flipExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (flipExpandButton == null) {
        break missingId;
      }

      id = R.id.flip_expand_button_container;
      FrameLayout flipExpandButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipExpandButtonContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayoutCompat listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_container_gradient_view;
      // The gradient view is expected to be a ShadowLayout. A view of another type with this id
      // throws ClassCastException on assignment instead of being reported as missing.
      ShadowLayout listContainerGradientView = ViewBindings.findChildViewById(rootView, id);
      if (listContainerGradientView == null) {
        break missingId;
      }

      id = R.id.list_scroll_view;
      NestedScrollView listScrollView = ViewBindings.findChildViewById(rootView, id);
      if (listScrollView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewContractWorkingBoundaryInfoBinding((ConstraintLayout) rootView,
          flipExpandButton, flipExpandButtonContainer, listContainer, listContainerGradientView,
          listScrollView);
    }
    // The message names only the first failed id. For example, if list_container and
    // list_scroll_view are both absent, it names list_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
