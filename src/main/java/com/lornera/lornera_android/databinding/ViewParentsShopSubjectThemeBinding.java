/*
 * Wraps the theme row layout, whose root is a ConstraintLayout, and holds references to its
 * add-tag button, that button's text, the title row with its chevron, and a RecyclerView. Both
 * inflate overloads end in bind. bind resolves every child once and hands them all to the private
 * constructor, so a caller gets a fully populated binding or an exception, never a partial one.
 * The fields are final and set only there, so the references stay fixed for the binding's life.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsShopSubjectThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addTagButton;

  @NonNull
  public final VectorDrawableTextView addTagButtonText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WrapCompatImageView themeChevron;

  @NonNull
  public final VectorDrawableTextView themeTitle;

  @NonNull
  public final ConstraintLayout themeTitleContainer;

  /**
   * Private, so an instance is only built by bind after every lookup has succeeded; the
   * constructor itself stores the views without checking them.
   */
  private ViewParentsShopSubjectThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addTagButton, @NonNull VectorDrawableTextView addTagButtonText,
      @NonNull RecyclerView recyclerView, @NonNull WrapCompatImageView themeChevron,
      @NonNull VectorDrawableTextView themeTitle,
      @NonNull ConstraintLayout themeTitleContainer) {
    this.rootView = rootView;
    this.addTagButton = addTagButton;
    this.addTagButtonText = addTagButtonText;
    this.recyclerView = recyclerView;
    this.themeChevron = themeChevron;
    this.themeTitle = themeTitle;
    this.themeTitleContainer = themeTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a parent, so its layout_*
    // attributes have no effect until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams; attaching
    // happens separately through addView below, and only when requested.
    View root = inflater.inflate(R.layout.view_parents_shop_subject_theme, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectThemeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_tag_button;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      ShadowLayout addTagButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.add_tag_button_text;
      VectorDrawableTextView addTagButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addTagButtonText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.theme_chevron;
      WrapCompatImageView themeChevron = ViewBindings.findChildViewById(rootView, id);
      if (themeChevron == null) {
        break missingId;
      }

      id = R.id.theme_title;
      VectorDrawableTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.theme_title_container;
      ConstraintLayout themeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleContainer == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      return new ViewParentsShopSubjectThemeBinding((ConstraintLayout) rootView, addTagButton,
          addTagButtonText, recyclerView, themeChevron, themeTitle, themeTitleContainer);
    }
    // id still holds the id that broke out of the block. For example, if recycler_view is absent,
    // add_tag_button and add_tag_button_text were found first, and the message carries
    // recycler_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
