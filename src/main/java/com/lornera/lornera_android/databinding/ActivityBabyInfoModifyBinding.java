/*
 * Binds the views of the activity_baby_info_modify layout to typed fields, so callers can reach
 * them without their own findViewById calls. A caller either uses inflate, which inflates the
 * layout and hands its root to bind, or calls bind on a root that already holds the layout. bind
 * looks up sixteen child views by id in a fixed order. It passes them, with the root cast to
 * ConstraintLayout, to the private constructor. If any lookup returns null it throws instead, so
 * every instance holds all sixteen views. The fields are final, so an instance stays tied to the
 * one view tree it was bound to.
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
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind calls the private constructor, so an instance exists only after every required view
 * has been found.
 */
public final class ActivityBabyInfoModifyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind has already
   * checked for null, so code using a binding need not null-check them.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView babyInfoBoy;

  @NonNull
  public final VectorDrawableTextView babyInfoGirl;

  @NonNull
  public final EditTextView babyInfoModifyBitrhDate;

  @NonNull
  public final FrameLayout babyInfoModifyChangeProfileImage;

  @NonNull
  public final NestedEditTextView babyInfoModifyDetail;

  @NonNull
  public final EditTextView babyInfoModifyName;

  @NonNull
  public final VectorDrawableTextView babyInfoModifyNameTitle;

  @NonNull
  public final CircleImageView babyInfoModifyProfileImage;

  @NonNull
  public final VectorDrawableTextView babyInfoModifySave;

  @NonNull
  public final VectorDrawableTextView chattingRoomTitle;

  @NonNull
  public final VectorDrawableTextView modifyBabyInfoBirthDateTitle;

  @NonNull
  public final VectorDrawableTextView modifyBabyInfoCheckDueDate;

  @NonNull
  public final LinearLayoutCompat modifyBabyInfoContainer;

  @NonNull
  public final NestedScrollView modifyBabyInfoScrollContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and each view in the same order bind finds them; the arguments are stored
   * without checks, since bind has already rejected nulls.
   */
  private ActivityBabyInfoModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView babyInfoBoy,
      @NonNull VectorDrawableTextView babyInfoGirl, @NonNull EditTextView babyInfoModifyBitrhDate,
      @NonNull FrameLayout babyInfoModifyChangeProfileImage,
      @NonNull NestedEditTextView babyInfoModifyDetail, @NonNull EditTextView babyInfoModifyName,
      @NonNull VectorDrawableTextView babyInfoModifyNameTitle,
      @NonNull CircleImageView babyInfoModifyProfileImage,
      @NonNull VectorDrawableTextView babyInfoModifySave,
      @NonNull VectorDrawableTextView chattingRoomTitle,
      @NonNull VectorDrawableTextView modifyBabyInfoBirthDateTitle,
      @NonNull VectorDrawableTextView modifyBabyInfoCheckDueDate,
      @NonNull LinearLayoutCompat modifyBabyInfoContainer,
      @NonNull NestedScrollView modifyBabyInfoScrollContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.babyInfoBoy = babyInfoBoy;
    this.babyInfoGirl = babyInfoGirl;
    this.babyInfoModifyBitrhDate = babyInfoModifyBitrhDate;
    this.babyInfoModifyChangeProfileImage = babyInfoModifyChangeProfileImage;
    this.babyInfoModifyDetail = babyInfoModifyDetail;
    this.babyInfoModifyName = babyInfoModifyName;
    this.babyInfoModifyNameTitle = babyInfoModifyNameTitle;
    this.babyInfoModifyProfileImage = babyInfoModifyProfileImage;
    this.babyInfoModifySave = babyInfoModifySave;
    this.chattingRoomTitle = chattingRoomTitle;
    this.modifyBabyInfoBirthDateTitle = modifyBabyInfoBirthDateTitle;
    this.modifyBabyInfoCheckDueDate = modifyBabyInfoCheckDueDate;
    this.modifyBabyInfoContainer = modifyBabyInfoContainer;
    this.modifyBabyInfoScrollContainer = modifyBabyInfoScrollContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was passed to bind; on the inflate path this is the top view
   * of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout root rather than
    // the parent, and parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_baby_info_modify, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBabyInfoModifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends only by the return or by a break; the code after it runs just when
    // some lookup failed, with id still holding the id that lookup used.
    missingId: {
      // id is set before each lookup so that on a break it names the failing view; only the first
      // missing view in this order is reported, even if several are absent.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // For example, if appbar is found but baby_info_boy is not, the break here leaves id equal
      // to R.id.baby_info_boy and the later fourteen lookups never run.
      id = R.id.baby_info_boy;
      VectorDrawableTextView babyInfoBoy = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoBoy == null) {
        break missingId;
      }

      id = R.id.baby_info_girl;
      VectorDrawableTextView babyInfoGirl = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoGirl == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_bitrh_date;
      EditTextView babyInfoModifyBitrhDate = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifyBitrhDate == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_change_profile_image;
      FrameLayout babyInfoModifyChangeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifyChangeProfileImage == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_detail;
      NestedEditTextView babyInfoModifyDetail = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifyDetail == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_name;
      EditTextView babyInfoModifyName = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifyName == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_name_title;
      VectorDrawableTextView babyInfoModifyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifyNameTitle == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_profile_image;
      CircleImageView babyInfoModifyProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifyProfileImage == null) {
        break missingId;
      }

      id = R.id.baby_info_modify_save;
      VectorDrawableTextView babyInfoModifySave = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoModifySave == null) {
        break missingId;
      }

      id = R.id.chatting_room_title;
      VectorDrawableTextView chattingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomTitle == null) {
        break missingId;
      }

      id = R.id.modify_baby_info_birth_date_title;
      VectorDrawableTextView modifyBabyInfoBirthDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyBabyInfoBirthDateTitle == null) {
        break missingId;
      }

      id = R.id.modify_baby_info_check_due_date;
      VectorDrawableTextView modifyBabyInfoCheckDueDate = ViewBindings.findChildViewById(rootView, id);
      if (modifyBabyInfoCheckDueDate == null) {
        break missingId;
      }

      id = R.id.modify_baby_info_container;
      LinearLayoutCompat modifyBabyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifyBabyInfoContainer == null) {
        break missingId;
      }

      id = R.id.modify_baby_info_scroll_container;
      NestedScrollView modifyBabyInfoScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifyBabyInfoScrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new ActivityBabyInfoModifyBinding((ConstraintLayout) rootView, appbar, babyInfoBoy,
          babyInfoGirl, babyInfoModifyBitrhDate, babyInfoModifyChangeProfileImage,
          babyInfoModifyDetail, babyInfoModifyName, babyInfoModifyNameTitle,
          babyInfoModifyProfileImage, babyInfoModifySave, chattingRoomTitle,
          modifyBabyInfoBirthDateTitle, modifyBabyInfoCheckDueDate, modifyBabyInfoContainer,
          modifyBabyInfoScrollContainer, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at once with NullPointerException rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
