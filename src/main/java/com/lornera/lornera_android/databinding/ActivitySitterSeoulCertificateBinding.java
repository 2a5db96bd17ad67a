/*
 * Holds typed references to the views of the sitter Seoul certificate screen, whose root is a
 * ConstraintLayout. Instances come only from bind, which can be called directly or through either
 * inflate method. bind resolves thirteen child views by ID in alphabetical order and throws a
 * NullPointerException naming the first one that is absent. The bound views include two image
 * views, a nested scroll view, a draw_paper_view container and a save button. The class only
 * exposes these views and adds no behaviour of its own.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySitterSeoulCertificateBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView bgImage;

  @NonNull
  public final VectorDrawableTextView birthDate;

  @NonNull
  public final WrapCompatImageView certificateImage;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final VectorDrawableTextView description;

  /**
   * A ConstraintLayout nested in the root and found by its own ID draw_paper_view. It is a
   * different view from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout drawPaperView;

  /**
   * Required like every other view here. If hidden_scroll_view is absent from the layout, bind
   * fails.
   */
  @NonNull
  public final NestedScrollView hiddenScrollView;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final VectorDrawableTextView refreshDate;

  @NonNull
  public final FrameLayout saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView workTime;

  /**
   * Parameter order must match the call in bind. Six parameters are VectorDrawableTextView and two
   * are WrapCompatImageView, so swapping arguments of the same type would compile but bind the
   * wrong views.
   */
  private ActivitySitterSeoulCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView bgImage,
      @NonNull VectorDrawableTextView birthDate, @NonNull WrapCompatImageView certificateImage,
      @NonNull VectorDrawableTextView date, @NonNull VectorDrawableTextView description,
      @NonNull ConstraintLayout drawPaperView, @NonNull NestedScrollView hiddenScrollView,
      @NonNull VectorDrawableTextView name, @NonNull VectorDrawableTextView refreshDate,
      @NonNull FrameLayout saveButton, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView workTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bgImage = bgImage;
    this.birthDate = birthDate;
    this.certificateImage = certificateImage;
    this.date = date;
    this.description = description;
    this.drawPaperView = drawPaperView;
    this.hiddenScrollView = hiddenScrollView;
    this.name = name;
    this.refreshDate = refreshDate;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterSeoulCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterSeoulCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root. The parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_sitter_seoul_certificate, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go appbar, bg_image, birth_date, certificate_image, date, description,
   * draw_paper_view, hidden_scroll_view, name, refresh_date, save_button, toolbar, work_time. If
   * both date and name are absent, only date is reported, because the block is left at the first
   * null.
   */
  @NonNull
  public static ActivitySitterSeoulCertificateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bg_image;
      WrapCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.birth_date;
      VectorDrawableTextView birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.certificate_image;
      WrapCompatImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.draw_paper_view;
      ConstraintLayout drawPaperView = ViewBindings.findChildViewById(rootView, id);
      if (drawPaperView == null) {
        break missingId;
      }

      id = R.id.hidden_scroll_view;
      NestedScrollView hiddenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenScrollView == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refresh_date;
      VectorDrawableTextView refreshDate = ViewBindings.findChildViewById(rootView, id);
      if (refreshDate == null) {
        break missingId;
      }

      id = R.id.save_button;
      FrameLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_time;
      VectorDrawableTextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all thirteen children were found.
      return new ActivitySitterSeoulCertificateBinding((ConstraintLayout) rootView, appbar, bgImage,
          birthDate, certificateImage, date, description, drawPaperView, hiddenScrollView, name,
          refreshDate, saveButton, toolbar, workTime);
    }
    // Converts the failed ID into its package:type/name form for the message. For example, a
    // missing save button gives a name ending in :id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
