/*
 * Holds typed references to the views of the activity_write_baby_info layout, so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. A caller that already holds an inflated tree can call bind directly.
 * bind finds each of the twenty-four child views by id and hands them to the private constructor.
 * It succeeds only when every listed id is present under the root and the root is a
 * LinearLayoutCompat; otherwise it throws, so a returned binding holds no null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWriteBabyInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Its type is the one
   * bind casts the passed view to, so a tree whose root is another class fails that cast with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind fills each public view field from the id that is the snake-case form of its name, such as
   * writeBabyInfoNameEditView from R.id.write_baby_info_name_edit_view. Fields are final and set
   * once, so a new tree needs a new call to bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView helperTextView;

  @NonNull
  public final VectorDrawableTextView precuationTitleView;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final VectorDrawableTextView skipButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoBirthDate;

  @NonNull
  public final LinearLayoutCompat writeBabyInfoBirthDateContainer;

  @NonNull
  public final EditTextView writeBabyInfoBirthDateEditView;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoBoy;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoCheckDueDate;

  @NonNull
  public final FrameLayout writeBabyInfoContainer;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoGirl;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoName;

  @NonNull
  public final LinearLayoutCompat writeBabyInfoNameContainer;

  @NonNull
  public final EditTextView writeBabyInfoNameEditView;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoNextButton;

  @NonNull
  public final NestedEditTextView writeBabyInfoPreCaution;

  @NonNull
  public final LinearLayoutCompat writeBabyInfoPreCautionContainer;

  @NonNull
  public final LinearLayoutCompat writeBabyInfoProfileImageContainer;

  @NonNull
  public final NestedScrollView writeBabyInfoScrollContainer;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoSex;

  @NonNull
  public final LinearLayoutCompat writeBabyInfoSexContainer;

  @NonNull
  public final VectorDrawableTextView writeBabyInfoTitle;

  /**
   * Only bind calls this, after checking that every argument is non-null, which is what backs the
   * NonNull marks on the fields; the constructor just stores the references.
   */
  private ActivityWriteBabyInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView helperTextView,
      @NonNull VectorDrawableTextView precuationTitleView,
      @NonNull CircleImageView profileImageView, @NonNull VectorDrawableTextView skipButton,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView writeBabyInfoBirthDate,
      @NonNull LinearLayoutCompat writeBabyInfoBirthDateContainer,
      @NonNull EditTextView writeBabyInfoBirthDateEditView,
      @NonNull VectorDrawableTextView writeBabyInfoBoy,
      @NonNull VectorDrawableTextView writeBabyInfoCheckDueDate,
      @NonNull FrameLayout writeBabyInfoContainer, @NonNull VectorDrawableTextView writeBabyInfoGirl,
      @NonNull VectorDrawableTextView writeBabyInfoName,
      @NonNull LinearLayoutCompat writeBabyInfoNameContainer,
      @NonNull EditTextView writeBabyInfoNameEditView,
      @NonNull VectorDrawableTextView writeBabyInfoNextButton,
      @NonNull NestedEditTextView writeBabyInfoPreCaution,
      @NonNull LinearLayoutCompat writeBabyInfoPreCautionContainer,
      @NonNull LinearLayoutCompat writeBabyInfoProfileImageContainer,
      @NonNull NestedScrollView writeBabyInfoScrollContainer,
      @NonNull VectorDrawableTextView writeBabyInfoSex,
      @NonNull LinearLayoutCompat writeBabyInfoSexContainer,
      @NonNull VectorDrawableTextView writeBabyInfoTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.helperTextView = helperTextView;
    this.precuationTitleView = precuationTitleView;
    this.profileImageView = profileImageView;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.writeBabyInfoBirthDate = writeBabyInfoBirthDate;
    this.writeBabyInfoBirthDateContainer = writeBabyInfoBirthDateContainer;
    this.writeBabyInfoBirthDateEditView = writeBabyInfoBirthDateEditView;
    this.writeBabyInfoBoy = writeBabyInfoBoy;
    this.writeBabyInfoCheckDueDate = writeBabyInfoCheckDueDate;
    this.writeBabyInfoContainer = writeBabyInfoContainer;
    this.writeBabyInfoGirl = writeBabyInfoGirl;
    this.writeBabyInfoName = writeBabyInfoName;
    this.writeBabyInfoNameContainer = writeBabyInfoNameContainer;
    this.writeBabyInfoNameEditView = writeBabyInfoNameEditView;
    this.writeBabyInfoNextButton = writeBabyInfoNextButton;
    this.writeBabyInfoPreCaution = writeBabyInfoPreCaution;
    this.writeBabyInfoPreCautionContainer = writeBabyInfoPreCautionContainer;
    this.writeBabyInfoProfileImageContainer = writeBabyInfoProfileImageContainer;
    this.writeBabyInfoScrollContainer = writeBabyInfoScrollContainer;
    this.writeBabyInfoSex = writeBabyInfoSex;
    this.writeBabyInfoSexContainer = writeBabyInfoSexContainer;
    this.writeBabyInfoTitle = writeBabyInfoTitle;
  }

  /**
   * Returns the same root instance on every call; the narrowed return type lets callers use
   * LinearLayoutCompat methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any parent and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityWriteBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind needs; parent, if given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_write_baby_info, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws even though the root is already in
    // parent.
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order, each into a local. The shared id variable is set before
   * each lookup, so when a lookup returns null and breaks out of the labeled block, id still names
   * the view that failed.
   */
  @NonNull
  public static ActivityWriteBabyInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: if appbar and helper_text_view are found but precuation_title_view is not, id holds
    // R.id.precuation_title_view at the break, the remaining twenty-one lookups are skipped, and
    // that id is the one reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the declared local type, so a view of another class under the right id fails with
      // ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.helper_text_view;
      VectorDrawableTextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.precuation_title_view;
      VectorDrawableTextView precuationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (precuationTitleView == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      VectorDrawableTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.write_baby_info_birth_date;
      VectorDrawableTextView writeBabyInfoBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoBirthDate == null) {
        break missingId;
      }

      id = R.id.write_baby_info_birth_date_container;
      LinearLayoutCompat writeBabyInfoBirthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoBirthDateContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_birth_date_edit_view;
      EditTextView writeBabyInfoBirthDateEditView = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoBirthDateEditView == null) {
        break missingId;
      }

      id = R.id.write_baby_info_boy;
      VectorDrawableTextView writeBabyInfoBoy = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoBoy == null) {
        break missingId;
      }

      id = R.id.write_baby_info_check_due_date;
      VectorDrawableTextView writeBabyInfoCheckDueDate = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoCheckDueDate == null) {
        break missingId;
      }

      id = R.id.write_baby_info_container;
      FrameLayout writeBabyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_girl;
      VectorDrawableTextView writeBabyInfoGirl = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoGirl == null) {
        break missingId;
      }

      id = R.id.write_baby_info_name;
      VectorDrawableTextView writeBabyInfoName = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoName == null) {
        break missingId;
      }

      id = R.id.write_baby_info_name_container;
      LinearLayoutCompat writeBabyInfoNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoNameContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_name_edit_view;
      EditTextView writeBabyInfoNameEditView = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoNameEditView == null) {
        break missingId;
      }

      id = R.id.write_baby_info_next_button;
      VectorDrawableTextView writeBabyInfoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoNextButton == null) {
        break missingId;
      }

      id = R.id.write_baby_info_pre_caution;
      NestedEditTextView writeBabyInfoPreCaution = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoPreCaution == null) {
        break missingId;
      }

      id = R.id.write_baby_info_pre_caution_container;
      LinearLayoutCompat writeBabyInfoPreCautionContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoPreCautionContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_profile_image_container;
      LinearLayoutCompat writeBabyInfoProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_scroll_container;
      NestedScrollView writeBabyInfoScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoScrollContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_sex;
      VectorDrawableTextView writeBabyInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoSex == null) {
        break missingId;
      }

      id = R.id.write_baby_info_sex_container;
      LinearLayoutCompat writeBabyInfoSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoSexContainer == null) {
        break missingId;
      }

      id = R.id.write_baby_info_title;
      VectorDrawableTextView writeBabyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeBabyInfoTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast requires the passed view
      // itself to be a LinearLayoutCompat.
      return new ActivityWriteBabyInfoBinding((LinearLayoutCompat) rootView, appbar, helperTextView,
          precuationTitleView, profileImageView, skipButton, toolbar, writeBabyInfoBirthDate,
          writeBabyInfoBirthDateContainer, writeBabyInfoBirthDateEditView, writeBabyInfoBoy,
          writeBabyInfoCheckDueDate, writeBabyInfoContainer, writeBabyInfoGirl, writeBabyInfoName,
          writeBabyInfoNameContainer, writeBabyInfoNameEditView, writeBabyInfoNextButton,
          writeBabyInfoPreCaution, writeBabyInfoPreCautionContainer, writeBabyInfoProfileImageContainer,
          writeBabyInfoScrollContainer, writeBabyInfoSex, writeBabyInfoSexContainer,
          writeBabyInfoTitle);
    }
    // Resolves the numeric id through the view's resources to its name in package:type/entry form,
    // so the message shows the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers handling a bad layout must catch
    // that type; no binding is ever returned for a partial match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
