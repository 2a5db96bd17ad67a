/*
 * Binds the ConstraintLayout-rooted tree of R.layout.view_parents_info_baby_item to six typed
 * fields: four VectorDrawableTextViews, a CircleImageView and a LinearLayoutCompat. inflate
 * creates the tree and passes it to bind, and callers with an existing tree call bind themselves.
 * bind checks each id in a fixed order. A binding exists only when all six children were found, so
 * every field is non-null from construction on.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewParentsInfoBabyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView babyBirthDateView;

  @NonNull
  public final CircleImageView babyImageView;

  /**
   * Typed as a VectorDrawableTextView despite its name, so it is found by id and cast like the
   * other text fields.
   */
  @NonNull
  public final VectorDrawableTextView babyModifyButton;

  @NonNull
  public final VectorDrawableTextView babyNameView;

  /**
   * Held as a LinearLayoutCompat; a view of another class under this id fails the typed assignment
   * in bind.
   */
  @NonNull
  public final LinearLayoutCompat babyProfileInfoContainer;

  @NonNull
  public final VectorDrawableTextView babyRemoveButton;

  private ViewParentsInfoBabyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView babyBirthDateView,
      @NonNull CircleImageView babyImageView, @NonNull VectorDrawableTextView babyModifyButton,
      @NonNull VectorDrawableTextView babyNameView,
      @NonNull LinearLayoutCompat babyProfileInfoContainer,
      @NonNull VectorDrawableTextView babyRemoveButton) {
    this.rootView = rootView;
    this.babyBirthDateView = babyBirthDateView;
    this.babyImageView = babyImageView;
    this.babyModifyButton = babyModifyButton;
    this.babyNameView = babyNameView;
    this.babyProfileInfoContainer = babyProfileInfoContainer;
    this.babyRemoveButton = babyRemoveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsInfoBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsInfoBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned. The parent, when given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.view_parents_info_baby_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException before any binding
      // happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsInfoBabyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run as birth date, image, modify, name, container, remove. If only baby_name_view and
    // baby_remove_button are absent, the block exits at the fourth check and reports
    // baby_name_view alone.
    missingId: {
      id = R.id.baby_birth_date_view;
      VectorDrawableTextView babyBirthDateView = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthDateView == null) {
        break missingId;
      }

      id = R.id.baby_image_view;
      CircleImageView babyImageView = ViewBindings.findChildViewById(rootView, id);
      if (babyImageView == null) {
        break missingId;
      }

      id = R.id.baby_modify_button;
      VectorDrawableTextView babyModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (babyModifyButton == null) {
        break missingId;
      }

      id = R.id.baby_name_view;
      VectorDrawableTextView babyNameView = ViewBindings.findChildViewById(rootView, id);
      if (babyNameView == null) {
        break missingId;
      }

      id = R.id.baby_profile_info_container;
      LinearLayoutCompat babyProfileInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyProfileInfoContainer == null) {
        break missingId;
      }

      id = R.id.baby_remove_button;
      VectorDrawableTextView babyRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (babyRemoveButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all six
      // lookups have succeeded.
      return new ViewParentsInfoBabyItemBinding((ConstraintLayout) rootView, babyBirthDateView,
          babyImageView, babyModifyButton, babyNameView, babyProfileInfoContainer,
          babyRemoveButton);
    }
    // Reached only through a break; the resource name of the first absent id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
