/*
 * Gives typed access to the views of the dialog_house_keeping_add_extra_service layout: title and
 * title barrier, scroll view, services container, bottom container, next button and close button.
 * Both inflate overloads build the tree from that layout and pass its root to bind. bind resolves
 * every required child by id and only then calls the private constructor; it also works on a tree
 * inflated elsewhere. Once built, the references never change and each points into the tree
 * returned by getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogHouseKeepingAddExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout nextButton;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayoutCompat servicesContainer;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private, so bind is the only path to an instance; bind null-checks every view before calling
   * it, so no field can hold null even though nothing is checked here.
   */
  private DialogHouseKeepingAddExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ShadowLayout nextButton,
      @NonNull NestedScrollView scroll, @NonNull LinearLayoutCompat servicesContainer,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.scroll = scroll;
    this.servicesContainer = servicesContainer;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseKeepingAddExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseKeepingAddExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent only supplies layout params, and
    // inflate then returns the layout's own root rather than the parent, which is what bind needs.
    // A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_house_keeping_add_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseKeepingAddExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block, skipping the return and landing on the
    // exception below. Lookups run in alphabetical id order, so with bottom_container present and
    // close_button absent, the message names close_button and later ids go unchecked.
    missingId: {
      id = R.id.bottom_container;
      // The return type is taken from this variable, so a view found under this id but of another
      // class throws ClassCastException instead of yielding null.
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_container;
      ConstraintLayout bottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShadowLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.services_container;
      LinearLayoutCompat servicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (servicesContainer == null) {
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

      return new DialogHouseKeepingAddExtraServiceBinding((ConstraintLayout) rootView,
          bottomContainer, bottomInnerContainer, closeButton, nextButton, scroll,
          servicesContainer, title, titleBarrier);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
