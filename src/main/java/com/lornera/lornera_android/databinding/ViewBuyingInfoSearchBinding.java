/*
 * Wraps an inflated view_buying_info_search layout and exposes nineteen required children as typed
 * fields over a ConstraintLayout root. Either inflate overload creates the tree and passes it to
 * bind, or bind is called on a tree that already exists. bind looks each child up in a fixed order
 * and stops at the first one absent. Only when all are found does it build the instance through
 * the private constructor, so every field of a returned binding is non-null and lives under the
 * view getRoot returns.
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

public final class ViewBuyingInfoSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView costImage;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final WrapCompatImageView dateImage;

  /**
   * divider and dueView are typed as plain View, so only View methods are available on them
   * without a cast, whatever element the layout uses.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dueView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ShadowLayout imageContainer;

  @NonNull
  public final WrapCompatImageView imageView;

  /**
   * Here infoContainer is a ConstraintLayout and the nested infoContentsContainer is the
   * LinearLayoutCompat, whereas the due-soon binding's infoContainer is a LinearLayoutCompat. Code
   * shared between the two bindings cannot treat infoContainer as one type.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final LinearLayoutCompat infoContentsContainer;

  @NonNull
  public final VectorDrawableTextView link;

  @NonNull
  public final WrapCompatImageView linkImage;

  @NonNull
  public final VectorDrawableTextView noImage;

  @NonNull
  public final VectorDrawableTextView price;

  @NonNull
  public final VectorDrawableTextView remainDate;

  @NonNull
  public final VectorDrawableTextView reportButton;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final ShadowLayout typeContainer;

  @NonNull
  public final VectorDrawableTextView typeText;

  /**
   * All twenty parameters are positional and many share a type. Swapping two
   * VectorDrawableTextView arguments in bind's call would compile and quietly bind the wrong
   * views, so the argument order must match the field each value is meant for.
   */
  private ViewBuyingInfoSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView costImage, @NonNull VectorDrawableTextView date,
      @NonNull WrapCompatImageView dateImage, @NonNull View divider, @NonNull View dueView,
      @NonNull ConstraintLayout headerContainer, @NonNull ShadowLayout imageContainer,
      @NonNull WrapCompatImageView imageView, @NonNull ConstraintLayout infoContainer,
      @NonNull LinearLayoutCompat infoContentsContainer, @NonNull VectorDrawableTextView link,
      @NonNull WrapCompatImageView linkImage, @NonNull VectorDrawableTextView noImage,
      @NonNull VectorDrawableTextView price, @NonNull VectorDrawableTextView remainDate,
      @NonNull VectorDrawableTextView reportButton, @NonNull VectorDrawableTextView title,
      @NonNull ShadowLayout typeContainer, @NonNull VectorDrawableTextView typeText) {
    this.rootView = rootView;
    this.costImage = costImage;
    this.date = date;
    this.dateImage = dateImage;
    this.divider = divider;
    this.dueView = dueView;
    this.headerContainer = headerContainer;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.infoContainer = infoContainer;
    this.infoContentsContainer = infoContentsContainer;
    this.link = link;
    this.linkImage = linkImage;
    this.noImage = noImage;
    this.price = price;
    this.remainDate = remainDate;
    this.reportButton = reportButton;
    this.title = title;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyingInfoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller receives a detached tree and must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so parent only provides layout params for the root.
    View root = inflater.inflate(R.layout.view_buying_info_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so the first null result leaves id naming exactly that
    // child. Lookups run alphabetically by ID name, so with both link and title missing, only link
    // is reported.
    missingId: {
      id = R.id.cost_image;
      WrapCompatImageView costImage = ViewBindings.findChildViewById(rootView, id);
      if (costImage == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_image;
      WrapCompatImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.due_view;
      View dueView = ViewBindings.findChildViewById(rootView, id);
      if (dueView == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_contents_container;
      LinearLayoutCompat infoContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContentsContainer == null) {
        break missingId;
      }

      id = R.id.link;
      VectorDrawableTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_image;
      WrapCompatImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.no_image;
      VectorDrawableTextView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.price;
      VectorDrawableTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.remain_date;
      VectorDrawableTextView remainDate = ViewBindings.findChildViewById(rootView, id);
      if (remainDate == null) {
        break missingId;
      }

      id = R.id.report_button;
      VectorDrawableTextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_container;
      ShadowLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.type_text;
      VectorDrawableTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // This is reached only after all nineteen lookups succeed. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, even when every child ID was
      // found.
      return new ViewBuyingInfoSearchBinding((ConstraintLayout) rootView, costImage, date,
          dateImage, divider, dueView, headerContainer, imageContainer, imageView, infoContainer,
          infoContentsContainer, link, linkImage, noImage, price, remainDate, reportButton, title,
          typeContainer, typeText);
    }
    // The integer id becomes a package:type/entry string. For example, a layout lacking
    // remain_date throws "Missing required view with ID: " followed by a name ending in
    // id/remain_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
