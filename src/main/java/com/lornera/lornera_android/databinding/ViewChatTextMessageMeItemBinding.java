/*
 * Gives callers typed, non-null references to the views inside the view_chat_text_message_me_item
 * layout. Both inflate overloads build the view tree from that layout and hand it to bind. bind
 * looks up each child by resource ID and either constructs the binding or throws a
 * NullPointerException naming the first absent ID. A caller holding an already inflated tree can
 * skip inflation and call bind directly. After construction the binding only stores references and
 * never repeats a lookup, so each field keeps pointing at the view found during bind.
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
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewChatTextMessageMeItemBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException before the
   * missing-view message can be built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions sibling views rather than showing content,
   * yet bind still requires it to be present like any other field.
   */
  @NonNull
  public final Barrier bottomBarrierView;

  @NonNull
  public final ConstraintLayout callChatContainer;

  @NonNull
  public final WrapCompatImageView callStatusView;

  @NonNull
  public final VectorDrawableTextView callTextView;

  @NonNull
  public final VectorDrawableTextView chatDateTextMe;

  @NonNull
  public final ShadowLayout chatDateTextMeContainer;

  @NonNull
  public final VectorDrawableTextView chatMeTextMessage;

  @NonNull
  public final VectorDrawableTextView chatMeTextTime;

  @NonNull
  public final ConstraintLayout chatMessageMeContainer;

  @NonNull
  public final WrapCompatFrameLayout chatMessageMeCustomTypeBottomContainer;

  @NonNull
  public final WrapCompatFrameLayout chatMessageMeCustomTypeContainer;

  @NonNull
  public final FrameLayout imageViewContainer;

  @NonNull
  public final Barrier startBarrierView;

  @NonNull
  public final VectorDrawableTextView unreadView;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup; the
   * constructor just stores the references without checking them again.
   */
  private ViewChatTextMessageMeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrierView, @NonNull ConstraintLayout callChatContainer,
      @NonNull WrapCompatImageView callStatusView, @NonNull VectorDrawableTextView callTextView,
      @NonNull VectorDrawableTextView chatDateTextMe,
      @NonNull ShadowLayout chatDateTextMeContainer,
      @NonNull VectorDrawableTextView chatMeTextMessage,
      @NonNull VectorDrawableTextView chatMeTextTime,
      @NonNull ConstraintLayout chatMessageMeContainer,
      @NonNull WrapCompatFrameLayout chatMessageMeCustomTypeBottomContainer,
      @NonNull WrapCompatFrameLayout chatMessageMeCustomTypeContainer,
      @NonNull FrameLayout imageViewContainer, @NonNull Barrier startBarrierView,
      @NonNull VectorDrawableTextView unreadView) {
    this.rootView = rootView;
    this.bottomBarrierView = bottomBarrierView;
    this.callChatContainer = callChatContainer;
    this.callStatusView = callStatusView;
    this.callTextView = callTextView;
    this.chatDateTextMe = chatDateTextMe;
    this.chatDateTextMeContainer = chatDateTextMeContainer;
    this.chatMeTextMessage = chatMeTextMessage;
    this.chatMeTextTime = chatMeTextTime;
    this.chatMessageMeContainer = chatMessageMeContainer;
    this.chatMessageMeCustomTypeBottomContainer = chatMessageMeCustomTypeBottomContainer;
    this.chatMessageMeCustomTypeContainer = chatMessageMeCustomTypeContainer;
    this.imageViewContainer = imageViewContainer;
    this.startBarrierView = startBarrierView;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from; a caller adding the root later gets the default params of the ViewGroup it is added to.
   */
  @NonNull
  public static ViewChatTextMessageMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachment switched off, then adds the root itself, so parent
   * still supplies the LayoutParams either way. When attachToParent is true parent must be
   * non-null, otherwise the addView call throws NullPointerException.
   */
  @NonNull
  public static ViewChatTextMessageMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_text_message_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each expected child in a fixed order and stops at the first that is absent: if
   * chat_date_text_me and unread_view were both missing, only chat_date_text_me is reported,
   * because its lookup runs earlier.
   */
  @NonNull
  public static ViewChatTextMessageMeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that, after break leaves this block, it still holds
    // the ID that failed; the block ends in a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.bottomBarrierView;
      // findChildViewById searches below rootView and returns an unchecked generic result, so an
      // ID attached to a view of a different class throws ClassCastException on this assignment
      // instead of yielding null.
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

      id = R.id.chat_date_text_me;
      VectorDrawableTextView chatDateTextMe = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTextMe == null) {
        break missingId;
      }

      id = R.id.chat_date_text_me_container;
      ShadowLayout chatDateTextMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTextMeContainer == null) {
        break missingId;
      }

      id = R.id.chat_me_text_message;
      VectorDrawableTextView chatMeTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMeTextMessage == null) {
        break missingId;
      }

      id = R.id.chat_me_text_time;
      VectorDrawableTextView chatMeTextTime = ViewBindings.findChildViewById(rootView, id);
      if (chatMeTextTime == null) {
        break missingId;
      }

      id = R.id.chat_message_me_container;
      ConstraintLayout chatMessageMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageMeContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_me_custom_type_bottom_container;
      WrapCompatFrameLayout chatMessageMeCustomTypeBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageMeCustomTypeBottomContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_me_custom_type_container;
      WrapCompatFrameLayout chatMessageMeCustomTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageMeCustomTypeContainer == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      FrameLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.startBarrierView;
      Barrier startBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (startBarrierView == null) {
        break missingId;
      }

      id = R.id.unread_view;
      VectorDrawableTextView unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument here is non-null and
      // the @NonNull field annotations hold.
      return new ViewChatTextMessageMeItemBinding((ConstraintLayout) rootView, bottomBarrierView,
          callChatContainer, callStatusView, callTextView, chatDateTextMe, chatDateTextMeContainer,
          chatMeTextMessage, chatMeTextTime, chatMessageMeContainer,
          chatMessageMeCustomTypeBottomContainer, chatMessageMeCustomTypeContainer,
          imageViewContainer, startBarrierView, unreadView);
    }
    // Turns the numeric ID into its full resource name so the message names the missing view, e.g.
    // "com.lornera.lornera_android:id/unread_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never need
    // a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
