/*
 * Binds the chatting room screen's layout to typed view references. Both inflate overloads expand
 * R.layout.activity_chatting_room, attach it to a parent only when asked, and pass the root to
 * bind. bind looks up each child view by id in a fixed order and hands them all to the private
 * constructor. The first id it cannot find stops the lookups and is reported by resource name in a
 * NullPointerException, so an instance exists only when every view was found. The root must itself
 * be a ConstraintLayout, because bind casts it before construction and getRoot returns it as that
 * type.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.GuideView;
import com.lornera.lornera_android.core.ui.TriangleView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Only bind creates instances, and it does so after every lookup has succeeded, so each public
 * field of a constructed binding refers to a view inside the same inflated tree.
 */
public final class ActivityChattingRoomBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor from the R.id.appbar lookup; bind never constructs a binding with
   * a null view, so callers need no null checks on this or any other public field.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Comes from R.id.bot_container while the next field comes from R.id.bottomMenuContainer: the
   * ids mix snake_case and camelCase, so a field name alone does not tell its id, and a rename
   * must be checked against the matching lookup in bind.
   */
  @NonNull
  public final ConstraintLayout botContainer;

  @NonNull
  public final NestedScrollView bottomMenuContainer;

  @NonNull
  public final ShadowLayout bubbleContainer;

  @NonNull
  public final LinearLayoutCompat cameraButtonView;

  @NonNull
  public final VectorDrawableTextView cautionBotTextView;

  @NonNull
  public final FrameLayout cautionButtonView;

  @NonNull
  public final ShadowLayout cautionContainerView;

  /**
   * Declared as plain View, so any view class carrying R.id.caution_faq_divider_view is accepted
   * without a narrower type check.
   */
  @NonNull
  public final View cautionFaqDividerView;

  @NonNull
  public final WrapCompatImageView cautionRampView;

  @NonNull
  public final ConstraintLayout chatContainerView;

  @NonNull
  public final VectorDrawableTextView chattingRoomCallTextButton;

  @NonNull
  public final WrapRecyclerView chattingRoomChatList;

  @NonNull
  public final View chattingRoomInputDivider;

  @NonNull
  public final WrapEditTextView chattingRoomInputMessage;

  @NonNull
  public final ConstraintLayout chattingRoomInputSendContainer;

  @NonNull
  public final LinearLayoutCompat chattingRoomNoExistNotice;

  @NonNull
  public final VectorDrawableTextView chattingRoomNoExistNoticeText;

  @NonNull
  public final VectorDrawableTextView chattingRoomNoticeContainer;

  @NonNull
  public final VectorDrawableTextView chattingRoomSendButton;

  @NonNull
  public final VectorDrawableTextView chattingRoomTitle;

  /**
   * This is the androidx.appcompat Toolbar, so the layout element under R.id.chatting_room_toolbar
   * must be that class or a subclass, or its lookup in bind fails on the cast.
   */
  @NonNull
  public final Toolbar chattingRoomToolbar;

  @NonNull
  public final VectorDrawableTextView closeTutorialButton;

  @NonNull
  public final FrameLayout faqButtonView;

  @NonNull
  public final WrapCompatImageView floatMessageCheck;

  @NonNull
  public final ShadowLayout floatMessageContainer;

  @NonNull
  public final CircleImageView floatMessageProfile;

  @NonNull
  public final VectorDrawableTextView floatMessageText;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final LinearLayoutCompat pictureButtonView;

  /**
   * Filled from R.id.rv_chat_container, a FrameLayout that is distinct from the chat list itself,
   * which comes from R.id.chatting_room_chat_list.
   */
  @NonNull
  public final FrameLayout rvChatContainer;

  @NonNull
  public final WrapCompatImageView showButtonMenuButton;

  @NonNull
  public final ShadowLayout translationButton;

  @NonNull
  public final WrapCompatImageView translationIcon;

  @NonNull
  public final ShadowLayout translationStatusContainer;

  @NonNull
  public final VectorDrawableTextView translationStatusText;

  @NonNull
  public final VectorDrawableTextView translationText;

  @NonNull
  public final TriangleView triangleView;

  /**
   * Filled from R.id.user_out_view; like the other ShadowLayout fields, it needs the layout to use
   * that library class at this id.
   */
  @NonNull
  public final ShadowLayout userOutView;

  @NonNull
  public final LinearLayoutCompat videoCallButtonView;

  @NonNull
  public final LinearLayoutCompat voiceCallButtonView;

  /**
   * Called only from bind, with the views passed by position in this parameter order. Many
   * parameters share a type, such as VectorDrawableTextView, ShadowLayout and LinearLayoutCompat,
   * so swapping two arguments of the same type would still compile but wire a field to the wrong
   * view.
   */
  private ActivityChattingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout botContainer,
      @NonNull NestedScrollView bottomMenuContainer, @NonNull ShadowLayout bubbleContainer,
      @NonNull LinearLayoutCompat cameraButtonView, @NonNull VectorDrawableTextView cautionBotTextView,
      @NonNull FrameLayout cautionButtonView, @NonNull ShadowLayout cautionContainerView,
      @NonNull View cautionFaqDividerView, @NonNull WrapCompatImageView cautionRampView,
      @NonNull ConstraintLayout chatContainerView,
      @NonNull VectorDrawableTextView chattingRoomCallTextButton,
      @NonNull WrapRecyclerView chattingRoomChatList, @NonNull View chattingRoomInputDivider,
      @NonNull WrapEditTextView chattingRoomInputMessage,
      @NonNull ConstraintLayout chattingRoomInputSendContainer,
      @NonNull LinearLayoutCompat chattingRoomNoExistNotice,
      @NonNull VectorDrawableTextView chattingRoomNoExistNoticeText,
      @NonNull VectorDrawableTextView chattingRoomNoticeContainer,
      @NonNull VectorDrawableTextView chattingRoomSendButton,
      @NonNull VectorDrawableTextView chattingRoomTitle, @NonNull Toolbar chattingRoomToolbar,
      @NonNull VectorDrawableTextView closeTutorialButton, @NonNull FrameLayout faqButtonView,
      @NonNull WrapCompatImageView floatMessageCheck, @NonNull ShadowLayout floatMessageContainer,
      @NonNull CircleImageView floatMessageProfile,
      @NonNull VectorDrawableTextView floatMessageText, @NonNull GuideView guideView,
      @NonNull LinearLayoutCompat pictureButtonView, @NonNull FrameLayout rvChatContainer,
      @NonNull WrapCompatImageView showButtonMenuButton,
      @NonNull ShadowLayout translationButton, @NonNull WrapCompatImageView translationIcon,
      @NonNull ShadowLayout translationStatusContainer,
      @NonNull VectorDrawableTextView translationStatusText,
      @NonNull VectorDrawableTextView translationText, @NonNull TriangleView triangleView,
      @NonNull ShadowLayout userOutView, @NonNull LinearLayoutCompat videoCallButtonView,
      @NonNull LinearLayoutCompat voiceCallButtonView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.botContainer = botContainer;
    this.bottomMenuContainer = bottomMenuContainer;
    this.bubbleContainer = bubbleContainer;
    this.cameraButtonView = cameraButtonView;
    this.cautionBotTextView = cautionBotTextView;
    this.cautionButtonView = cautionButtonView;
    this.cautionContainerView = cautionContainerView;
    this.cautionFaqDividerView = cautionFaqDividerView;
    this.cautionRampView = cautionRampView;
    this.chatContainerView = chatContainerView;
    this.chattingRoomCallTextButton = chattingRoomCallTextButton;
    this.chattingRoomChatList = chattingRoomChatList;
    this.chattingRoomInputDivider = chattingRoomInputDivider;
    this.chattingRoomInputMessage = chattingRoomInputMessage;
    this.chattingRoomInputSendContainer = chattingRoomInputSendContainer;
    this.chattingRoomNoExistNotice = chattingRoomNoExistNotice;
    this.chattingRoomNoExistNoticeText = chattingRoomNoExistNoticeText;
    this.chattingRoomNoticeContainer = chattingRoomNoticeContainer;
    this.chattingRoomSendButton = chattingRoomSendButton;
    this.chattingRoomTitle = chattingRoomTitle;
    this.chattingRoomToolbar = chattingRoomToolbar;
    this.closeTutorialButton = closeTutorialButton;
    this.faqButtonView = faqButtonView;
    this.floatMessageCheck = floatMessageCheck;
    this.floatMessageContainer = floatMessageContainer;
    this.floatMessageProfile = floatMessageProfile;
    this.floatMessageText = floatMessageText;
    this.guideView = guideView;
    this.pictureButtonView = pictureButtonView;
    this.rvChatContainer = rvChatContainer;
    this.showButtonMenuButton = showButtonMenuButton;
    this.translationButton = translationButton;
    this.translationIcon = translationIcon;
    this.translationStatusContainer = translationStatusContainer;
    this.translationStatusText = translationStatusText;
    this.translationText = translationText;
    this.triangleView = triangleView;
    this.userOutView = userOutView;
    this.videoCallButtonView = videoCallButtonView;
    this.voiceCallButtonView = voiceCallButtonView;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
   * layout type without casting; it is the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the view is left detached.
   */
  @NonNull
  public static ActivityChattingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that the root gets LayoutParams built from it, and the
   * inflater is always told not to attach; attaching happens afterwards through addView, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityChattingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chatting_room, parent, false);
    // addView runs before bind, so if a lookup then throws, the root remains added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that contains every listed id below it and is itself a ConstraintLayout;
   * otherwise it throws a NullPointerException naming the first absent id, or a ClassCastException
   * from the final cast.
   */
  @NonNull
  public static ActivityChattingRoomBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends normally only through its return, so any break skips that return and falls
    // through to the throw, with id still holding the failed lookup. For example, if R.id.appbar
    // is found but R.id.bot_container is not, id equals R.id.bot_container when the block exits,
    // and the message names that resource.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. Its generic result is cast to the local's declared type, so a view of an
      // incompatible class fails with a ClassCastException here rather than taking the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bot_container;
      ConstraintLayout botContainer = ViewBindings.findChildViewById(rootView, id);
      if (botContainer == null) {
        break missingId;
      }

      id = R.id.bottomMenuContainer;
      NestedScrollView bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.bubbleContainer;
      ShadowLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.cameraButtonView;
      LinearLayoutCompat cameraButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonView == null) {
        break missingId;
      }

      id = R.id.cautionBotTextView;
      VectorDrawableTextView cautionBotTextView = ViewBindings.findChildViewById(rootView, id);
      if (cautionBotTextView == null) {
        break missingId;
      }

      id = R.id.cautionButtonView;
      FrameLayout cautionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cautionButtonView == null) {
        break missingId;
      }

      id = R.id.cautionContainerView;
      ShadowLayout cautionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cautionContainerView == null) {
        break missingId;
      }

      id = R.id.caution_faq_divider_view;
      // Because the target type is View, the implicit cast on this lookup always succeeds, and
      // only absence of the id can stop it.
      View cautionFaqDividerView = ViewBindings.findChildViewById(rootView, id);
      if (cautionFaqDividerView == null) {
        break missingId;
      }

      id = R.id.cautionRampView;
      WrapCompatImageView cautionRampView = ViewBindings.findChildViewById(rootView, id);
      if (cautionRampView == null) {
        break missingId;
      }

      id = R.id.chat_container_view;
      ConstraintLayout chatContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chatContainerView == null) {
        break missingId;
      }

      id = R.id.chatting_room_call_text_button;
      VectorDrawableTextView chattingRoomCallTextButton = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomCallTextButton == null) {
        break missingId;
      }

      id = R.id.chatting_room_chat_list;
      // WrapRecyclerView is required at this id; the layout's element must be that class or a
      // subclass for the cast on assignment to pass.
      WrapRecyclerView chattingRoomChatList = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomChatList == null) {
        break missingId;
      }

      id = R.id.chatting_room_input_divider;
      View chattingRoomInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomInputDivider == null) {
        break missingId;
      }

      id = R.id.chatting_room_input_message;
      WrapEditTextView chattingRoomInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomInputMessage == null) {
        break missingId;
      }

      id = R.id.chatting_room_input_send_container;
      ConstraintLayout chattingRoomInputSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomInputSendContainer == null) {
        break missingId;
      }

      id = R.id.chatting_room_no_exist_notice;
      LinearLayoutCompat chattingRoomNoExistNotice = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomNoExistNotice == null) {
        break missingId;
      }

      id = R.id.chatting_room_no_exist_notice_text;
      VectorDrawableTextView chattingRoomNoExistNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomNoExistNoticeText == null) {
        break missingId;
      }

      id = R.id.chatting_room_notice_container;
      VectorDrawableTextView chattingRoomNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomNoticeContainer == null) {
        break missingId;
      }

      id = R.id.chatting_room_send_button;
      VectorDrawableTextView chattingRoomSendButton = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomSendButton == null) {
        break missingId;
      }

      id = R.id.chatting_room_title;
      VectorDrawableTextView chattingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomTitle == null) {
        break missingId;
      }

      id = R.id.chatting_room_toolbar;
      // The cast here targets the appcompat Toolbar, matching the field type, so a framework
      // Toolbar in the layout would throw instead of binding.
      Toolbar chattingRoomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomToolbar == null) {
        break missingId;
      }

      id = R.id.closeTutorialButton;
      VectorDrawableTextView closeTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorialButton == null) {
        break missingId;
      }

      id = R.id.faqButtonView;
      FrameLayout faqButtonView = ViewBindings.findChildViewById(rootView, id);
      if (faqButtonView == null) {
        break missingId;
      }

      id = R.id.float_message_check;
      WrapCompatImageView floatMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (floatMessageCheck == null) {
        break missingId;
      }

      id = R.id.float_message_container;
      ShadowLayout floatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatMessageContainer == null) {
        break missingId;
      }

      id = R.id.float_message_profile;
      CircleImageView floatMessageProfile = ViewBindings.findChildViewById(rootView, id);
      if (floatMessageProfile == null) {
        break missingId;
      }

      id = R.id.float_message_text;
      VectorDrawableTextView floatMessageText = ViewBindings.findChildViewById(rootView, id);
      if (floatMessageText == null) {
        break missingId;
      }

      id = R.id.guideView;
      // The lookups continue in the same field order as the constructor parameters, which keeps
      // the argument list in the return easy to check against the constructor.
      GuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.pictureButtonView;
      LinearLayoutCompat pictureButtonView = ViewBindings.findChildViewById(rootView, id);
      if (pictureButtonView == null) {
        break missingId;
      }

      id = R.id.rv_chat_container;
      FrameLayout rvChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvChatContainer == null) {
        break missingId;
      }

      id = R.id.showButtonMenuButton;
      WrapCompatImageView showButtonMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (showButtonMenuButton == null) {
        break missingId;
      }

      id = R.id.translation_button;
      ShadowLayout translationButton = ViewBindings.findChildViewById(rootView, id);
      if (translationButton == null) {
        break missingId;
      }

      id = R.id.translation_icon;
      WrapCompatImageView translationIcon = ViewBindings.findChildViewById(rootView, id);
      if (translationIcon == null) {
        break missingId;
      }

      id = R.id.translation_status_container;
      ShadowLayout translationStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (translationStatusContainer == null) {
        break missingId;
      }

      id = R.id.translation_status_text;
      VectorDrawableTextView translationStatusText = ViewBindings.findChildViewById(rootView, id);
      if (translationStatusText == null) {
        break missingId;
      }

      id = R.id.translation_text;
      VectorDrawableTextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.triangleView;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.user_out_view;
      ShadowLayout userOutView = ViewBindings.findChildViewById(rootView, id);
      if (userOutView == null) {
        break missingId;
      }

      id = R.id.videoCallButtonView;
      LinearLayoutCompat videoCallButtonView = ViewBindings.findChildViewById(rootView, id);
      if (videoCallButtonView == null) {
        break missingId;
      }

      // Reaching the code after this check means every id resolved, since each earlier null broke
      // out of the block.
      id = R.id.voiceCallButtonView;
      LinearLayoutCompat voiceCallButtonView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallButtonView == null) {
        break missingId;
      }

      // The cast on rootView is the only check of the root's own class. The arguments must appear
      // in exactly the constructor's parameter order.
      return new ActivityChattingRoomBinding((ConstraintLayout) rootView, appbar, botContainer,
          bottomMenuContainer, bubbleContainer, cameraButtonView, cautionBotTextView,
          cautionButtonView, cautionContainerView, cautionFaqDividerView, cautionRampView,
          chatContainerView, chattingRoomCallTextButton, chattingRoomChatList,
          chattingRoomInputDivider, chattingRoomInputMessage, chattingRoomInputSendContainer,
          chattingRoomNoExistNotice, chattingRoomNoExistNoticeText, chattingRoomNoticeContainer,
          chattingRoomSendButton, chattingRoomTitle, chattingRoomToolbar, closeTutorialButton,
          faqButtonView, floatMessageCheck, floatMessageContainer, floatMessageProfile,
          floatMessageText, guideView, pictureButtonView, rvChatContainer, showButtonMenuButton,
          translationButton, translationIcon, translationStatusContainer, translationStatusText,
          translationText, triangleView, userOutView, videoCallButtonView, voiceCallButtonView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if rootView's resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout that does not match this binding must catch
    // NullPointerException, whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
