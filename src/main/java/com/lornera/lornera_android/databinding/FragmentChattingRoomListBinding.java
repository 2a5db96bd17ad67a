/*
 * Holds typed references to the twelve required views of the fragment_chatting_room_list layout
 * under a ConstraintLayout root. inflate creates the tree without attaching it, optionally adds it
 * to the parent, and passes the root to bind. bind looks up every child by id in a fixed order.
 * Only when all twelve exist does it call the private constructor, which stores them in final
 * fields, so a binding never holds a null view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentChattingRoomListBinding implements ViewBinding {
  /**
   * This is the top-level view of the inflated layout. It is exposed only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView chatEditButton;

  @NonNull
  public final VectorDrawableTextView chatTitle;

  @NonNull
  public final ConstraintLayout chattingListContentContainer;

  @NonNull
  public final VectorDrawableTextView chattingRoomListNoExistButton;

  @NonNull
  public final VectorDrawableTextView chattingRoomListNoExistHelper;

  @NonNull
  public final LinearLayoutCompat chattingRoomListNoExistNotice;

  @NonNull
  public final WrapRecyclerView chattingRoomListRecyclerView;

  @NonNull
  public final ConstraintLayout contractPastListTitleContainer;

  @NonNull
  public final VectorDrawableTextView searchButton;

  /**
   * ShadowLayout comes from an outside library. As with every field here, the class of the view
   * with id searchContainer must match this type, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout searchContainer;

  @NonNull
  public final WrapEditTextView searchEditText;

  /**
   * Declared as android.widget.Spinner, so any subclass of Spinner placed in the layout under this
   * id also satisfies the type.
   */
  @NonNull
  public final Spinner spinner;

  private FragmentChattingRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView chatEditButton, @NonNull VectorDrawableTextView chatTitle,
      @NonNull ConstraintLayout chattingListContentContainer,
      @NonNull VectorDrawableTextView chattingRoomListNoExistButton,
      @NonNull VectorDrawableTextView chattingRoomListNoExistHelper,
      @NonNull LinearLayoutCompat chattingRoomListNoExistNotice,
      @NonNull WrapRecyclerView chattingRoomListRecyclerView,
      @NonNull ConstraintLayout contractPastListTitleContainer,
      @NonNull VectorDrawableTextView searchButton, @NonNull ShadowLayout searchContainer,
      @NonNull WrapEditTextView searchEditText, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.chatEditButton = chatEditButton;
    this.chatTitle = chatTitle;
    this.chattingListContentContainer = chattingListContentContainer;
    this.chattingRoomListNoExistButton = chattingRoomListNoExistButton;
    this.chattingRoomListNoExistHelper = chattingRoomListNoExistHelper;
    this.chattingRoomListNoExistNotice = chattingRoomListNoExistNotice;
    this.chattingRoomListRecyclerView = chattingRoomListRecyclerView;
    this.contractPastListTitleContainer = contractPastListTitleContainer;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChattingRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then gets no layout
    // params built from the layout's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChattingRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_chatting_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChattingRoomListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id naming that view. Views after it in the
    // order are never searched.
    missingId: {
      id = R.id.chat_edit_button;
      VectorDrawableTextView chatEditButton = ViewBindings.findChildViewById(rootView, id);
      if (chatEditButton == null) {
        break missingId;
      }

      id = R.id.chat_title;
      VectorDrawableTextView chatTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatTitle == null) {
        break missingId;
      }

      id = R.id.chatting_list_content_container;
      // Lookups do not check whether one view sits inside another. For example,
      // chattingListContentContainer is found from rootView like every other view, whatever its
      // position in the tree.
      ConstraintLayout chattingListContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (chattingListContentContainer == null) {
        break missingId;
      }

      id = R.id.chatting_room_list_no_exist_button;
      VectorDrawableTextView chattingRoomListNoExistButton = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListNoExistButton == null) {
        break missingId;
      }

      id = R.id.chatting_room_list_no_exist_helper;
      VectorDrawableTextView chattingRoomListNoExistHelper = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListNoExistHelper == null) {
        break missingId;
      }

      id = R.id.chatting_room_list_no_exist_notice;
      LinearLayoutCompat chattingRoomListNoExistNotice = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListNoExistNotice == null) {
        break missingId;
      }

      id = R.id.chatting_room_list_recycler_view;
      WrapRecyclerView chattingRoomListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomListRecyclerView == null) {
        break missingId;
      }

      id = R.id.contract_past_list_title_container;
      ConstraintLayout contractPastListTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractPastListTitleContainer == null) {
        break missingId;
      }

      // This id is spelled in camelCase in R.id, unlike the snake_case ids above, and the field
      // keeps the same spelling.
      id = R.id.searchButton;
      VectorDrawableTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ShadowLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      WrapEditTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The lookup order is also the report order. If both searchEditText and spinner were absent,
      // the exception would name searchEditText.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups have succeeded. A layout whose top
      // view is not a ConstraintLayout fails with ClassCastException rather than the missing-view
      // error.
      return new FragmentChattingRoomListBinding((ConstraintLayout) rootView, chatEditButton,
          chatTitle, chattingListContentContainer, chattingRoomListNoExistButton,
          chattingRoomListNoExistHelper, chattingRoomListNoExistNotice, chattingRoomListRecyclerView,
          contractPastListTitleContainer, searchButton, searchContainer, searchEditText, spinner);
    }
    // getResourceName gives the package:type/entry form of the id that was last tried, which turns
    // the numeric constant into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
