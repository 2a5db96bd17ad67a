/*
 * Keeps typed references to each view of the baby detail dialog's layout, so callers do not have
 * to look views up by id themselves. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds all eleven required children, throws if any is missing, and otherwise hands
 * them and the root to the private constructor. The object only stores what bind found and never
 * searches again, so every reference belongs to that one inflated tree.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogBabyDetailBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is some other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView caution;

  @NonNull
  public final WrapCompatImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final ShadowLayout imageContainer;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final LinearLayoutCompat nameContainer;

  /**
   * Barriers are layout helpers rather than visible content, but they are still required here:
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier profileBarrier;

  @NonNull
  public final VectorDrawableTextView sexAge;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  private DialogBabyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView caution, @NonNull WrapCompatImageView close,
      @NonNull View divider, @NonNull WrapCompatImageView image,
      @NonNull ShadowLayout imageContainer, @NonNull VectorDrawableTextView name,
      @NonNull LinearLayoutCompat nameContainer, @NonNull Barrier profileBarrier,
      @NonNull VectorDrawableTextView sexAge, @NonNull VectorDrawableTextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.caution = caution;
    this.close = close;
    this.divider = divider;
    this.image = image;
    this.imageContainer = imageContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.profileBarrier = profileBarrier;
    this.sexAge = sexAge;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout attributes have nothing to resolve against, so
   * callers who add this root to a container later must supply layout params.
   */
  @NonNull
  public static DialogBabyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBabyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than the parent, which
    // is what bind needs; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.dialog_baby_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers who ask to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBabyDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view; if both close and image are
      // missing, only close is reported.
      id = R.id.caution;
      VectorDrawableTextView caution = ViewBindings.findChildViewById(rootView, id);
      if (caution == null) {
        break missingId;
      }

      id = R.id.close;
      WrapCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_container;
      ShadowLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayoutCompat nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.profile_barrier;
      Barrier profileBarrier = ViewBindings.findChildViewById(rootView, id);
      if (profileBarrier == null) {
        break missingId;
      }

      id = R.id.sex_age;
      VectorDrawableTextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new DialogBabyDetailBinding((ConstraintLayout) rootView, caution, close, divider,
          image, imageContainer, name, nameContainer, profileBarrier, sexAge, title, titleBarrier);
    }
    // id still holds the identifier of the failed lookup. getResourceName turns it into the
    // package:type/entry form, so a missing sex_age view gives the message Missing required view
    // with ID: package:id/sex_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
