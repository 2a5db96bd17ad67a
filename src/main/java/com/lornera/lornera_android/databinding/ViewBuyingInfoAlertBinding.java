/*
 * Binds the alert item layout view_buying_info_alert, whose ConstraintLayout root contains ten
 * required children: two ShadowLayout containers, a LinearLayoutCompat, two WrapCompatImageView
 * images and five VectorDrawableTextView texts. inflate builds the view tree and passes its root
 * to bind. bind finds each child by id in a fixed order and constructs the binding only after all
 * ten are found. Any absent child aborts binding with a NullPointerException naming that child's
 * id, so code holding a binding can use every field without null checks.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewBuyingInfoAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names mirror child ids, with snake_case ids mapped to camelCase names. For example,
   * badge comes from R.id.badge and contentsContainer from R.id.contents_container.
   */
  @NonNull
  public final ShadowLayout badge;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final LinearLayoutCompat contentsContainer;

  @NonNull
  public final VectorDrawableTextView dealCategory;

  @NonNull
  public final WrapCompatImageView deleteButton;

  @NonNull
  public final ShadowLayout imageContainer;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView noImage;

  @NonNull
  public final VectorDrawableTextView time;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * The constructor is private, so bind, after its lookups, is the only place instances are
   * created. Arguments arrive in the same order as the fields.
   */
  private ViewBuyingInfoAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout badge, @NonNull VectorDrawableTextView contents,
      @NonNull LinearLayoutCompat contentsContainer,
      @NonNull VectorDrawableTextView dealCategory, @NonNull WrapCompatImageView deleteButton,
      @NonNull ShadowLayout imageContainer, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView noImage, @NonNull VectorDrawableTextView time,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.contents = contents;
    this.contentsContainer = contentsContainer;
    this.dealCategory = dealCategory;
    this.deleteButton = deleteButton;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.noImage = noImage;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyingInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_buying_info_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Ids are tried from badge to title. If, say, delete_button and time are both absent, the
    // break happens at delete_button with id still holding it, so only that one is reported.
    missingId: {
      id = R.id.badge;
      ShadowLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contents_container;
      LinearLayoutCompat contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.deal_category;
      VectorDrawableTextView dealCategory = ViewBindings.findChildViewById(rootView, id);
      if (dealCategory == null) {
        break missingId;
      }

      id = R.id.delete_button;
      WrapCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image_container;
      ShadowLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_image;
      VectorDrawableTextView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All ten lookups passed. The root cast throws ClassCastException if the layout's root
      // element is another type.
      return new ViewBuyingInfoAlertBinding((ConstraintLayout) rootView, badge, contents,
          contentsContainer, dealCategory, deleteButton, imageContainer, imageView, noImage, time,
          title);
    }
    // Runs only after a break. getResourceName uses the root's Resources to turn id into text,
    // such as a name ending in id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
