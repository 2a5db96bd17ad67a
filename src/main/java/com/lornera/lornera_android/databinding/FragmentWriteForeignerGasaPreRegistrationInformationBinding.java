/*
 * Wraps the pre-registration layout in an object with one typed field for each of nine required
 * child views. Both inflate overloads inflate the layout resource and pass its root to bind; bind
 * resolves each view by id and either builds the instance or throws with the name of the first id
 * it could not find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private, so every instance comes from inflate or bind and has all nine view
 * fields set.
 */
public final class FragmentWriteForeignerGasaPreRegistrationInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final LinearLayoutCompat notYetButtonContainer;

  @NonNull
  public final NestedScrollView preRegistrationScrollView;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat timeContainer;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns its arguments; bind has already rejected every null.
   */
  private FragmentWriteForeignerGasaPreRegistrationInformationBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView nextButton,
      @NonNull LinearLayoutCompat notYetButtonContainer,
      @NonNull NestedScrollView preRegistrationScrollView, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat timeContainer, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.notYetButtonContainer = notYetButtonContainer;
    this.preRegistrationScrollView = preRegistrationScrollView;
    this.subText = subText;
    this.timeContainer = timeContainer;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no parent-built params and
   * attaching it is left to the caller.
   */
  @NonNull
  public static FragmentWriteForeignerGasaPreRegistrationInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteForeignerGasaPreRegistrationInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root instead of parent; parent is
    // passed only so layout params can be built for it.
    View root = inflater.inflate(R.layout.fragment_write_foreigner_gasa_pre_registration_information, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from this layout; a different root type makes the cast in
   * the return statement throw.
   */
  @NonNull
  public static FragmentWriteForeignerGasaPreRegistrationInformationBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first failed lookup leaves the block with id still set, so with close_button and
    // time_container both missing, only close_button is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.not_yet_button_container;
      LinearLayoutCompat notYetButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (notYetButtonContainer == null) {
        break missingId;
      }

      // The resource entry is pre_registration_scroll_View, with a capital V, while the field is
      // preRegistrationScrollView; renaming the entry in the layout changes this constant.
      id = R.id.pre_registration_scroll_View;
      NestedScrollView preRegistrationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (preRegistrationScrollView == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayoutCompat timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new FragmentWriteForeignerGasaPreRegistrationInformationBinding((ConstraintLayout) rootView,
          appbar, closeButton, nextButton, notYetButtonContainer, preRegistrationScrollView,
          subText, timeContainer, titleContainer, toolbar);
    }
    // Converts the numeric id into its package:type/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
