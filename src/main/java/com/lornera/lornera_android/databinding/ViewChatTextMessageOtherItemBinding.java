/*
 * Gives callers typed, non-null references to the views of the view_chat_text_message_other_item
 * layout. The inflate overloads turn that layout into a view tree and pass it to bind. bind
 * resolves each required child by ID and builds the binding only if all of them exist; otherwise
 * it reports the first absent ID in a NullPointerException. Compared with the me-item binding in
 * this document, this one also carries a header container with nickname and profile image views.
 * It has an end barrier instead of a start barrier, and a separate imageView inside a ShadowLayout
 * container.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewChatTextMessageOtherItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the incoming view to ConstraintLayout, so a
   * layout whose top-level element is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrierView;

  @NonNull
  public final ConstraintLayout callChatContainer;

  @NonNull
  public final WrapCompatImageView callStatusView;

  @NonNull
  public final VectorDrawableTextView callTextView;

  @NonNull
  public final VectorDrawableTextView chatDateTextOther;

  @NonNull
  public final ShadowLayout chatDateTextOtherContainer;

  @NonNull
  public final ConstraintLayout chatMessageOtherContainer;

  @NonNull
  public final WrapCompatFrameLayout chatMessageOtherCustomTypeBottomContainer;

  @NonNull
  public final WrapCompatFrameLayout chatMessageOtherCustomTypeContainer;

  @NonNull
  public final ConstraintLayout chatTextOtherHeaderContainer;

  @NonNull
  public final VectorDrawableTextView chatTextOtherMessage;

  @NonNull
  public final VectorDrawableTextView chatTextOtherNickname;

  /**
   * Typed as CircleImageView, so the element with this ID must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final CircleImageView chatTextOtherProfileImage;

  @NonNull
  public final VectorDrawableTextView chatTextOtherTime;

  @NonNull
  public final Barrier endBarrierView;

  @NonNull
  public final WrapCompatImageView imageView;

  /**
   * Here imageViewContainer is a ShadowLayout, while the me-item layout declares a FrameLayout
   * under the same ID name; each binding casts to its own type, so binding one layout with the
   * other class would fail in bind.
   */
  @NonNull
  public final ShadowLayout imageViewContainer;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it stores the root and
   * seventeen child references without further checks.
   */
  private ViewChatTextMessageOtherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrierView, @NonNull ConstraintLayout callChatContainer,
      @NonNull WrapCompatImageView callStatusView, @NonNull VectorDrawableTextView callTextView,
      @NonNull VectorDrawableTextView chatDateTextOther,
      @NonNull ShadowLayout chatDateTextOtherContainer,
      @NonNull ConstraintLayout chatMessageOtherContainer,
      @NonNull WrapCompatFrameLayout chatMessageOtherCustomTypeBottomContainer,
      @NonNull WrapCompatFrameLayout chatMessageOtherCustomTypeContainer,
      @NonNull ConstraintLayout chatTextOtherHeaderContainer,
      @NonNull VectorDrawableTextView chatTextOtherMessage,
      @NonNull VectorDrawableTextView chatTextOtherNickname,
      @NonNull CircleImageView chatTextOtherProfileImage,
      @NonNull VectorDrawableTextView chatTextOtherTime, @NonNull Barrier endBarrierView,
      @NonNull WrapCompatImageView imageView, @NonNull ShadowLayout imageViewContainer) {
    this.rootView = rootView;
    this.bottomBarrierView = bottomBarrierView;
    this.callChatContainer = callChatContainer;
    this.callStatusView = callStatusView;
    this.callTextView = callTextView;
    this.chatDateTextOther = chatDateTextOther;
    this.chatDateTextOtherContainer = chatDateTextOtherContainer;
    this.chatMessageOtherContainer = chatMessageOtherContainer;
    this.chatMessageOtherCustomTypeBottomContainer = chatMessageOtherCustomTypeBottomContainer;
    this.chatMessageOtherCustomTypeContainer = chatMessageOtherCustomTypeContainer;
    this.chatTextOtherHeaderContainer = chatTextOtherHeaderContainer;
    this.chatTextOtherMessage = chatTextOtherMessage;
    this.chatTextOtherNickname = chatTextOtherNickname;
    this.chatTextOtherProfileImage = chatTextOtherProfileImage;
    this.chatTextOtherTime = chatTextOtherTime;
    this.endBarrierView = endBarrierView;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment; the root's layout_ attributes from
   * XML are not turned into LayoutParams, so it receives defaults when a caller later adds it to a
   * ViewGroup.
   */
  @NonNull
  public static ViewChatTextMessageOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and added by hand afterwards; passing
   * true with a null parent reaches parent.addView and throws NullPointerException, so a non-null
   * parent is a precondition of that case.
   */
  @NonNull
  public static ViewChatTextMessageOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_text_message_other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, from bottomBarrierView to imageViewContainer, and the first
   * one returning null ends the search; with both imageView and endBarrierView missing, the
   * message names endBarrierView because it is looked up first.
   */
  @NonNull
  public static ViewChatTextMessageOtherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one exit. id still holds the ID being
    // looked up when break runs, and the block's final statement is a return, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.bottomBarrierView;
      // findChildViewById looks below rootView; its generic result is cast to Barrier on
      // assignment, so an ID that belongs to a view of another class raises ClassCastException
      // rather than returning null.
      Barrier bottomBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrierView == null) {
        break missingId;
      }

      id = R.id.callChatContainer;
      ConstraintLayout callChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (callChatContainer == null) {
        break missingId;
      }

      id = R.id.callStatusView;
      WrapCompatImageView callStatusView = ViewBindings.findChildViewById(rootView, id);
      if (callStatusView == null) {
        break missingId;
      }

      id = R.id.callTextView;
      VectorDrawableTextView callTextView = ViewBindings.findChildViewById(rootView, id);
      if (callTextView == null) {
        break missingId;
      }

      id = R.id.chat_date_text_other;
      VectorDrawableTextView chatDateTextOther = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTextOther == null) {
        break missingId;
      }

      id = R.id.chat_date_text_other_container;
      ShadowLayout chatDateTextOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTextOtherContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_other_container;
      ConstraintLayout chatMessageOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageOtherContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_other_custom_type_bottom_container;
      WrapCompatFrameLayout chatMessageOtherCustomTypeBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageOtherCustomTypeBottomContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_other_custom_type_container;
      WrapCompatFrameLayout chatMessageOtherCustomTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageOtherCustomTypeContainer == null) {
        break missingId;
      }

      id = R.id.chat_text_other_header_container;
      ConstraintLayout chatTextOtherHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatTextOtherHeaderContainer == null) {
        break missingId;
      }

      id = R.id.chat_text_other_message;
      VectorDrawableTextView chatTextOtherMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatTextOtherMessage == null) {
        break missingId;
      }

      id = R.id.chat_text_other_nickname;
      VectorDrawableTextView chatTextOtherNickname = ViewBindings.findChildViewById(rootView, id);
      if (chatTextOtherNickname == null) {
        break missingId;
      }

      id = R.id.chat_text_other_profile_image;
      CircleImageView chatTextOtherProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (chatTextOtherProfileImage == null) {
        break missingId;
      }

      id = R.id.chat_text_other_time;
      VectorDrawableTextView chatTextOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTextOtherTime == null) {
        break missingId;
      }

      id = R.id.endBarrierView;
      Barrier endBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (endBarrierView == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      ShadowLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here, so every field of the new binding satisfies its
      // @NonNull annotation.
      return new ViewChatTextMessageOtherItemBinding((ConstraintLayout) rootView, bottomBarrierView,
          callChatContainer, callStatusView, callTextView, chatDateTextOther,
          chatDateTextOtherContainer, chatMessageOtherContainer,
          chatMessageOtherCustomTypeBottomContainer, chatMessageOtherCustomTypeContainer,
          chatTextOtherHeaderContainer, chatTextOtherMessage, chatTextOtherNickname,
          chatTextOtherProfileImage, chatTextOtherTime, endBarrierView, imageView, imageViewContainer);
    }
    // getResourceName gives the package:type/name form, e.g.
    // "com.lornera.lornera_android:id/imageView", which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; any absent view ends in this exception, so callers can use the
    // result without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
