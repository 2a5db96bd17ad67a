/*
 * Holds typed references to the views of the write-sitter-profile activity layout. Both inflate
 * overloads create the root unattached and pass it to bind. bind looks up the four child views by
 * ID and builds the binding only when every one is found; otherwise it throws, naming the first ID
 * that was missing. The root must be a ConstraintLayout, because bind casts it.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_write_sitter_profile. bind fails unless appbarLayout,
 * writeSitterProfileCloseButton, writeSitterProfileContainer and writeSitterProfileToolbar all
 * exist below a ConstraintLayout root.
 */
public final class ActivityWriteSitterProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final WrapCompatImageView writeSitterProfileCloseButton;

  @NonNull
  public final FragmentContainerView writeSitterProfileContainer;

  @NonNull
  public final Toolbar writeSitterProfileToolbar;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityWriteSitterProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull WrapCompatImageView writeSitterProfileCloseButton,
      @NonNull FragmentContainerView writeSitterProfileContainer,
      @NonNull Toolbar writeSitterProfileToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.writeSitterProfileCloseButton = writeSitterProfileCloseButton;
    this.writeSitterProfileContainer = writeSitterProfileContainer;
    this.writeSitterProfileToolbar = writeSitterProfileToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteSitterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteSitterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When a parent is given, it still supplies layout params for
    // the root, and the explicit addView below does the attaching. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_write_sitter_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException from bind if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static ActivityWriteSitterProfileBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, with id still holding the ID
    // that was not found. A complete pass returns from inside the block.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.write_sitter_profile_close_button;
      WrapCompatImageView writeSitterProfileCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (writeSitterProfileCloseButton == null) {
        break missingId;
      }

      id = R.id.write_sitter_profile_container;
      FragmentContainerView writeSitterProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeSitterProfileContainer == null) {
        break missingId;
      }

      id = R.id.write_sitter_profile_toolbar;
      Toolbar writeSitterProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (writeSitterProfileToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all lookups
      // passed.
      return new ActivityWriteSitterProfileBinding((ConstraintLayout) rootView, appbarLayout,
          writeSitterProfileCloseButton, writeSitterProfileContainer, writeSitterProfileToolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
