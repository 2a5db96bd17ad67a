/*
 * Binds the fragment_draw_sign_dialog layout, a ConstraintLayout root, to its apply button, sign
 * panel and title views. inflate builds the tree and bind looks up the three views in order. bind
 * returns a binding only when all three exist; otherwise it throws with the resource name of the
 * first one missing.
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
import com.lornera.lornera_android.core.ui.sign_view.DrawSignView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentDrawSignDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView drawSignApplyButton;

  @NonNull
  public final DrawSignView drawSignPanel;

  @NonNull
  public final VectorDrawableTextView drawSignTitle;

  private FragmentDrawSignDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView drawSignApplyButton, @NonNull DrawSignView drawSignPanel,
      @NonNull VectorDrawableTextView drawSignTitle) {
    this.rootView = rootView;
    this.drawSignApplyButton = drawSignApplyButton;
    this.drawSignPanel = drawSignPanel;
    this.drawSignTitle = drawSignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_draw_sign_dialog, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null in this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawSignDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is updated before each lookup, a missing draw_sign_panel leaves id at
    // R.id.draw_sign_panel. The throw then reports that name even though the apply button was
    // found.
    missingId: {
      id = R.id.draw_sign_apply_button;
      VectorDrawableTextView drawSignApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (drawSignApplyButton == null) {
        break missingId;
      }

      id = R.id.draw_sign_panel;
      DrawSignView drawSignPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawSignPanel == null) {
        break missingId;
      }

      id = R.id.draw_sign_title;
      VectorDrawableTextView drawSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawSignTitle == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast fails if the root is not a ConstraintLayout.
      return new FragmentDrawSignDialogBinding((ConstraintLayout) rootView, drawSignApplyButton,
          drawSignPanel, drawSignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
