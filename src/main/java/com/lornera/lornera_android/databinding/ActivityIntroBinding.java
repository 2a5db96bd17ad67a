/*
 * Holds typed references to the views of the activity_intro layout, so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes it to bind. bind finds seven
 * required views beneath the root in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. bind can also be called on a tree that is already
 * inflated. Every reference is assigned once, so a binding stays tied to the tree it was built
 * from.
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
import com.renrerex.library.ShadowLayout;

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which fixes its type as ConstraintLayout for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView backgroundView;

  @NonNull
  public final WrapCompatImageView logoView;

  @NonNull
  public final WrapCompatImageView openDeveloper;

  @NonNull
  public final WrapCompatImageView parentsImage;

  @NonNull
  public final ShadowLayout parentsUser;

  @NonNull
  public final WrapCompatImageView sitterImage;

  @NonNull
  public final ShadowLayout sitterUser;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView backgroundView, @NonNull WrapCompatImageView logoView,
      @NonNull WrapCompatImageView openDeveloper, @NonNull WrapCompatImageView parentsImage,
      @NonNull ShadowLayout parentsUser, @NonNull WrapCompatImageView sitterImage,
      @NonNull ShadowLayout sitterUser) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.logoView = logoView;
    this.openDeveloper = openDeveloper;
    this.parentsImage = parentsImage;
    this.parentsUser = parentsUser;
    this.sitterImage = sitterImage;
    this.sitterUser = sitterUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and uses parent only to derive the root's layout params; attaching
    // happens by hand below. If parent is null while attachToParent is true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves the block at the first lookup that returns null, so id names exactly that
    // view and later views go unchecked. Example: backgroundView found, logoView absent, then id
    // is R.id.logoView and only that id is reported, even if sitterUser is missing too.
    missingId: {
      id = R.id.backgroundView;
      WrapCompatImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.logoView;
      WrapCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.open_developer;
      WrapCompatImageView openDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (openDeveloper == null) {
        break missingId;
      }

      id = R.id.parentsImage;
      WrapCompatImageView parentsImage = ViewBindings.findChildViewById(rootView, id);
      if (parentsImage == null) {
        break missingId;
      }

      id = R.id.parentsUser;
      ShadowLayout parentsUser = ViewBindings.findChildViewById(rootView, id);
      if (parentsUser == null) {
        break missingId;
      }

      id = R.id.sitterImage;
      WrapCompatImageView sitterImage = ViewBindings.findChildViewById(rootView, id);
      if (sitterImage == null) {
        break missingId;
      }

      id = R.id.sitterUser;
      ShadowLayout sitterUser = ViewBindings.findChildViewById(rootView, id);
      if (sitterUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // this happens only after all seven lookups have succeeded.
      return new ActivityIntroBinding((ConstraintLayout) rootView, backgroundView, logoView,
          openDeveloper, parentsImage, parentsUser, sitterImage, sitterUser);
    }
    // Converts the int id into its readable resource name so the message names the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
