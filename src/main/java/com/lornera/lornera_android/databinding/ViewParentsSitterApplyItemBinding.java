/*
 * Binds the sitter apply item layout, whose root is a ConstraintLayout, exposing each named child
 * as a final public field: text views for names, prices, time and counts, images, masks, badges,
 * containers, and ConstraintLayout helpers. The two inflate overloads inflate without attaching,
 * optionally add the root to a parent, and pass it to bind. bind looks the children up one by one
 * in a fixed order, and the private constructor runs only after every lookup has returned a view.
 * The result is a binding whose fields are all non-null, or an exception naming the first id that
 * was not found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsSitterApplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView attentionCount;

  @NonNull
  public final WrapCompatImageView blurImage;

  @NonNull
  public final VectorDrawableTextView cancelMask;

  @NonNull
  public final ConstraintLayout chat;

  @NonNull
  public final VectorDrawableTextView chatText;

  @NonNull
  public final VectorDrawableTextView decline;

  /**
   * Despite its name, this field is a VectorDrawableTextView, not a ConstraintLayout Group, so it
   * is handled like the other text fields.
   */
  @NonNull
  public final VectorDrawableTextView declinedGroup;

  /**
   * A ConstraintLayout Group, which draws nothing itself but applies its visibility to the views
   * it references; it is still a child view and must be found by bind.
   */
  @NonNull
  public final Group defaultGroup;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same applies to
   * unreadBadge.
   */
  @NonNull
  public final View errorMask;

  @NonNull
  public final VectorDrawableTextView finalPrice;

  /**
   * A ConstraintLayout Barrier, a non-drawing helper whose position follows the views it
   * references; it is required in the layout like any other child.
   */
  @NonNull
  public final Barrier groupBarrier;

  /**
   * Its id is camelCase (R.id.headerContainer), unlike most ids here. The same is true of
   * nameSecond and summaryContainer, so a rename in the layout must keep these spellings in step.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final VectorDrawableTextView headerText;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final ShadowLayout imageContainer;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ConstraintLayout infoInnerContainer;

  @NonNull
  public final VectorDrawableTextView location;

  @NonNull
  public final VectorDrawableTextView match;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final VectorDrawableTextView nameSecond;

  @NonNull
  public final ConstraintLayout notConfirmMask;

  @NonNull
  public final VectorDrawableTextView originalPrice;

  @NonNull
  public final ShadowLayout premiumBadge;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final VectorDrawableTextView priceTitle;

  @NonNull
  public final WrapCompatImageView profileImage;

  @NonNull
  public final ConstraintLayout sectionContainer;

  @NonNull
  public final VectorDrawableTextView sectionTitle;

  @NonNull
  public final VectorDrawableTextView showProfile;

  @NonNull
  public final Barrier summaryBarrier;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final VectorDrawableTextView time;

  @NonNull
  public final VectorDrawableTextView timer;

  @NonNull
  public final View unreadBadge;

  /**
   * Private, so every instance comes from bind. Arguments follow the field order and are stored
   * without checks, and bind's single call site passes them in that same order.
   */
  private ViewParentsSitterApplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView attentionCount, @NonNull WrapCompatImageView blurImage,
      @NonNull VectorDrawableTextView cancelMask, @NonNull ConstraintLayout chat,
      @NonNull VectorDrawableTextView chatText, @NonNull VectorDrawableTextView decline,
      @NonNull VectorDrawableTextView declinedGroup, @NonNull Group defaultGroup,
      @NonNull View errorMask, @NonNull VectorDrawableTextView finalPrice,
      @NonNull Barrier groupBarrier, @NonNull ConstraintLayout headerContainer,
      @NonNull VectorDrawableTextView headerText, @NonNull WrapCompatImageView image,
      @NonNull ShadowLayout imageContainer, @NonNull FrameLayout infoContainer,
      @NonNull ConstraintLayout infoInnerContainer, @NonNull VectorDrawableTextView location,
      @NonNull VectorDrawableTextView match, @NonNull VectorDrawableTextView name,
      @NonNull VectorDrawableTextView nameSecond, @NonNull ConstraintLayout notConfirmMask,
      @NonNull VectorDrawableTextView originalPrice, @NonNull ShadowLayout premiumBadge,
      @NonNull ConstraintLayout priceContainer, @NonNull VectorDrawableTextView priceTitle,
      @NonNull WrapCompatImageView profileImage, @NonNull ConstraintLayout sectionContainer,
      @NonNull VectorDrawableTextView sectionTitle,
      @NonNull VectorDrawableTextView showProfile, @NonNull Barrier summaryBarrier,
      @NonNull ConstraintLayout summaryContainer, @NonNull VectorDrawableTextView time,
      @NonNull VectorDrawableTextView timer, @NonNull View unreadBadge) {
    this.rootView = rootView;
    this.attentionCount = attentionCount;
    this.blurImage = blurImage;
    this.cancelMask = cancelMask;
    this.chat = chat;
    this.chatText = chatText;
    this.decline = decline;
    this.declinedGroup = declinedGroup;
    this.defaultGroup = defaultGroup;
    this.errorMask = errorMask;
    this.finalPrice = finalPrice;
    this.groupBarrier = groupBarrier;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.image = image;
    this.imageContainer = imageContainer;
    this.infoContainer = infoContainer;
    this.infoInnerContainer = infoInnerContainer;
    this.location = location;
    this.match = match;
    this.name = name;
    this.nameSecond = nameSecond;
    this.notConfirmMask = notConfirmMask;
    this.originalPrice = originalPrice;
    this.premiumBadge = premiumBadge;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.profileImage = profileImage;
    this.sectionContainer = sectionContainer;
    this.sectionTitle = sectionTitle;
    this.showProfile = showProfile;
    this.summaryBarrier = summaryBarrier;
    this.summaryContainer = summaryContainer;
    this.time = time;
    this.timer = timer;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsSitterApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and its layout_* attributes are
    // ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsSitterApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; attaching is a
    // separate addView step.
    View root = inflater.inflate(R.layout.view_parents_sitter_apply_item, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsSitterApplyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.attention_count;
      // findChildViewById is generic, so each assignment casts to the declared type. A view with
      // the right id but a different class throws ClassCastException here rather than producing
      // the missing-view message.
      VectorDrawableTextView attentionCount = ViewBindings.findChildViewById(rootView, id);
      if (attentionCount == null) {
        break missingId;
      }

      id = R.id.blur_image;
      WrapCompatImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.cancel_mask;
      VectorDrawableTextView cancelMask = ViewBindings.findChildViewById(rootView, id);
      if (cancelMask == null) {
        break missingId;
      }

      id = R.id.chat;
      ConstraintLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_text;
      VectorDrawableTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.decline;
      VectorDrawableTextView decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.declined_group;
      VectorDrawableTextView declinedGroup = ViewBindings.findChildViewById(rootView, id);
      if (declinedGroup == null) {
        break missingId;
      }

      id = R.id.default_group;
      // Group and Barrier lookups below work like the others, because the helpers are ordinary
      // child views of the layout.
      Group defaultGroup = ViewBindings.findChildViewById(rootView, id);
      if (defaultGroup == null) {
        break missingId;
      }

      id = R.id.error_mask;
      // Declared as View, so any view class with this id is accepted and this lookup cannot fail
      // on type.
      View errorMask = ViewBindings.findChildViewById(rootView, id);
      if (errorMask == null) {
        break missingId;
      }

      id = R.id.final_price;
      VectorDrawableTextView finalPrice = ViewBindings.findChildViewById(rootView, id);
      if (finalPrice == null) {
        break missingId;
      }

      id = R.id.group_barrier;
      Barrier groupBarrier = ViewBindings.findChildViewById(rootView, id);
      if (groupBarrier == null) {
        break missingId;
      }

      // Looked up by its camelCase id; changing this id to snake_case in the layout would make
      // this lookup return null.
      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      VectorDrawableTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.info_container;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_inner_container;
      ConstraintLayout infoInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoInnerContainer == null) {
        break missingId;
      }

      id = R.id.location;
      VectorDrawableTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.match;
      VectorDrawableTextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Also camelCase in R.id, like headerContainer and summaryContainer.
      id = R.id.nameSecond;
      VectorDrawableTextView nameSecond = ViewBindings.findChildViewById(rootView, id);
      if (nameSecond == null) {
        break missingId;
      }

      id = R.id.not_confirm_mask;
      ConstraintLayout notConfirmMask = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmMask == null) {
        break missingId;
      }

      id = R.id.original_price;
      VectorDrawableTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      ShadowLayout premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_title;
      VectorDrawableTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.profile_image;
      WrapCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.section_container;
      ConstraintLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_title;
      VectorDrawableTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.show_profile;
      VectorDrawableTextView showProfile = ViewBindings.findChildViewById(rootView, id);
      if (showProfile == null) {
        break missingId;
      }

      id = R.id.summary_barrier;
      Barrier summaryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (summaryBarrier == null) {
        break missingId;
      }

      // The third camelCase id in this class.
      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer;
      VectorDrawableTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.unread_badge;
      // This is the last required child; once it is found, control leaves the labelled block only
      // through the return below.
      View unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; a root that is not a
      // ConstraintLayout throws ClassCastException here. Arguments must match the constructor's
      // parameter order.
      return new ViewParentsSitterApplyItemBinding((ConstraintLayout) rootView, attentionCount,
          blurImage, cancelMask, chat, chatText, decline, declinedGroup, defaultGroup, errorMask,
          finalPrice, groupBarrier, headerContainer, headerText, image, imageContainer,
          infoContainer, infoInnerContainer, location, match, name, nameSecond, notConfirmMask,
          originalPrice, premiumBadge, priceContainer, priceTitle, profileImage, sectionContainer,
          sectionTitle, showProfile, summaryBarrier, summaryContainer, time, timer, unreadBadge);
    }
    // id holds whichever lookup failed first in the order above. For example, if both time and
    // unread_badge are absent, time is checked first, so the message names time and unread_badge
    // is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
