/*
 * Binds one chat list row layout to typed fields: an ads view, a barrier, a framed image area, a
 * profile image, a check icon and text views for title, message, time and unread count. The
 * inflate overloads build the layout and pass its root to bind. bind finds all nine children by id
 * in a fixed order, stops at the first one missing, and otherwise builds one immutable holder. A
 * list that reuses rows can keep this holder and update the fields directly instead of repeating
 * the id lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.ad.view.AdsView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Each field is final and non-null once built, so a holder always refers to a full set of views
 * from a single root.
 */
public final class ViewChatListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ads view is required like every other child, so a row layout without R.id.ads fails in
   * bind.
   */
  @NonNull
  public final AdsView ads;

  /**
   * The Barrier is required as well, so removing it from the layout breaks binding even if no code
   * reads this field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout chatImageLayout;

  @NonNull
  public final WrapCompatImageView chatListItemCheck;

  @NonNull
  public final VectorDrawableTextView chatListItemMessage;

  @NonNull
  public final CircleImageView chatListItemProfileImage;

  @NonNull
  public final VectorDrawableTextView chatListItemTime;

  @NonNull
  public final VectorDrawableTextView chatListItemTitle;

  @NonNull
  public final VectorDrawableTextView chatListItemUnread;

  /**
   * Takes the found views in the same order that bind looks them up, and stores them without
   * checking them.
   */
  private ViewChatListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AdsView ads,
      @NonNull Barrier barrier, @NonNull FrameLayout chatImageLayout,
      @NonNull WrapCompatImageView chatListItemCheck,
      @NonNull VectorDrawableTextView chatListItemMessage,
      @NonNull CircleImageView chatListItemProfileImage,
      @NonNull VectorDrawableTextView chatListItemTime,
      @NonNull VectorDrawableTextView chatListItemTitle,
      @NonNull VectorDrawableTextView chatListItemUnread) {
    this.rootView = rootView;
    this.ads = ads;
    this.barrier = barrier;
    this.chatImageLayout = chatImageLayout;
    this.chatListItemCheck = chatListItemCheck;
    this.chatListItemMessage = chatListItemMessage;
    this.chatListItemProfileImage = chatListItemProfileImage;
    this.chatListItemTime = chatListItemTime;
    this.chatListItemTitle = chatListItemTitle;
    this.chatListItemUnread = chatListItemUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built with no parent layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row, while a non-null parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.view_chat_list_item, parent, false);
    // parent must be non-null on this path, even though it is marked @Nullable, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides what gets reported: if chat_list_item_time and chat_list_item_unread are both
    // missing, the message names chat_list_item_time.
    missingId: {
      // The first lookup sets id before the search, so a failure here reports R.id.ads.
      id = R.id.ads;
      AdsView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chat_image_layout;
      FrameLayout chatImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatImageLayout == null) {
        break missingId;
      }

      id = R.id.chat_list_item_check;
      WrapCompatImageView chatListItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (chatListItemCheck == null) {
        break missingId;
      }

      id = R.id.chat_list_item_message;
      VectorDrawableTextView chatListItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatListItemMessage == null) {
        break missingId;
      }

      id = R.id.chat_list_item_profile_image;
      CircleImageView chatListItemProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (chatListItemProfileImage == null) {
        break missingId;
      }

      id = R.id.chat_list_item_time;
      VectorDrawableTextView chatListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chatListItemTime == null) {
        break missingId;
      }

      id = R.id.chat_list_item_title;
      VectorDrawableTextView chatListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatListItemTitle == null) {
        break missingId;
      }

      id = R.id.chat_list_item_unread;
      VectorDrawableTextView chatListItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (chatListItemUnread == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a ConstraintLayout, even
      // after every child was found.
      return new ViewChatListItemBinding((ConstraintLayout) rootView, ads, barrier,
          chatImageLayout, chatListItemCheck, chatListItemMessage, chatListItemProfileImage,
          chatListItemTime, chatListItemTitle, chatListItemUnread);
    }
    // Turns the int id left by the failed lookup into its package:id/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
