/*
 * Holds typed references to the views of the fragment_personal_identification layout, so callers
 * avoid repeated ID lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each of the twenty required child views by ID and, only when all are present,
 * passes them with the root to the private constructor. A finished instance therefore never holds
 * a null view, and its fields never change after construction. When any lookup fails, bind throws
 * instead of returning a partial object.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Implementing ViewBinding lets code that handles any binding reach this layout's root through
 * getRoot without knowing the concrete class.
 */
public final class FragmentPersonalIdentificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as FrameLayout because bind casts
   * the inflated root to that type before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout personalIdentificationContainer;

  @NonNull
  public final VectorDrawableTextView personalIdentificationNextButton;

  @NonNull
  public final LinearLayoutCompat personalNameContainer;

  @NonNull
  public final EditTextView personalNameEdit;

  @NonNull
  public final VectorDrawableTextView personalNameTitle;

  @NonNull
  public final LinearLayoutCompat personalPhoneNumberContainer;

  @NonNull
  public final EditTextView personalPhoneNumberEdit;

  @NonNull
  public final VectorDrawableTextView personalPhoneNumberTitle;

  @NonNull
  public final View personalResidentDivider;

  @NonNull
  public final EditTextView personalResidentNumberAfter;

  @NonNull
  public final EditTextView personalResidentNumberBefore;

  @NonNull
  public final LinearLayoutCompat personalResidentNumberContainer;

  @NonNull
  public final VectorDrawableTextView personalResidentNumberError;

  @NonNull
  public final VectorDrawableTextView personalResidentNumberTitle;

  @NonNull
  public final NestedScrollView personalScrollView;

  @NonNull
  public final VectorDrawableTextView personalTelecom;

  @NonNull
  public final View personalTelecomAnimationUnderline;

  @NonNull
  public final LinearLayoutCompat personalTelecomContainer;

  @NonNull
  public final VectorDrawableTextView personalTelecomTitle;

  @NonNull
  public final View personalTelecomUnderline;

  /**
   * Private so that bind is the only way to create an instance; it stores its arguments without
   * checks because bind has already rejected every null.
   */
  private FragmentPersonalIdentificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout personalIdentificationContainer,
      @NonNull VectorDrawableTextView personalIdentificationNextButton,
      @NonNull LinearLayoutCompat personalNameContainer, @NonNull EditTextView personalNameEdit,
      @NonNull VectorDrawableTextView personalNameTitle,
      @NonNull LinearLayoutCompat personalPhoneNumberContainer,
      @NonNull EditTextView personalPhoneNumberEdit,
      @NonNull VectorDrawableTextView personalPhoneNumberTitle,
      @NonNull View personalResidentDivider, @NonNull EditTextView personalResidentNumberAfter,
      @NonNull EditTextView personalResidentNumberBefore,
      @NonNull LinearLayoutCompat personalResidentNumberContainer,
      @NonNull VectorDrawableTextView personalResidentNumberError,
      @NonNull VectorDrawableTextView personalResidentNumberTitle,
      @NonNull NestedScrollView personalScrollView, @NonNull VectorDrawableTextView personalTelecom,
      @NonNull View personalTelecomAnimationUnderline,
      @NonNull LinearLayoutCompat personalTelecomContainer,
      @NonNull VectorDrawableTextView personalTelecomTitle, @NonNull View personalTelecomUnderline) {
    this.rootView = rootView;
    this.personalIdentificationContainer = personalIdentificationContainer;
    this.personalIdentificationNextButton = personalIdentificationNextButton;
    this.personalNameContainer = personalNameContainer;
    this.personalNameEdit = personalNameEdit;
    this.personalNameTitle = personalNameTitle;
    this.personalPhoneNumberContainer = personalPhoneNumberContainer;
    this.personalPhoneNumberEdit = personalPhoneNumberEdit;
    this.personalPhoneNumberTitle = personalPhoneNumberTitle;
    this.personalResidentDivider = personalResidentDivider;
    this.personalResidentNumberAfter = personalResidentNumberAfter;
    this.personalResidentNumberBefore = personalResidentNumberBefore;
    this.personalResidentNumberContainer = personalResidentNumberContainer;
    this.personalResidentNumberError = personalResidentNumberError;
    this.personalResidentNumberTitle = personalResidentNumberTitle;
    this.personalScrollView = personalScrollView;
    this.personalTelecom = personalTelecom;
    this.personalTelecomAnimationUnderline = personalTelecomAnimationUnderline;
    this.personalTelecomContainer = personalTelecomContainer;
    this.personalTelecomTitle = personalTelecomTitle;
    this.personalTelecomUnderline = personalTelecomUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater still uses parent to build
    // layout params but returns the new root itself rather than parent; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_personal_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so when a view is missing, the exception is thrown
    // with the root possibly already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalIdentificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump out with id still holding the ID that
    // failed. A complete pass returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      id = R.id.personal_identification_container;
      // findChildViewById returns null when no view with this ID lies under rootView. Its generic
      // result is cast on assignment, so a view of another class under this ID would fail with
      // ClassCastException.
      FrameLayout personalIdentificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationContainer == null) {
        break missingId;
      }

      id = R.id.personal_identification_next_button;
      VectorDrawableTextView personalIdentificationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationNextButton == null) {
        break missingId;
      }

      id = R.id.personal_name_container;
      LinearLayoutCompat personalNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalNameContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks personal_name_edit, the four lookups above succeed, this one
      // yields null, and the break leaves id as R.id.personal_name_edit for the message.
      id = R.id.personal_name_edit;
      EditTextView personalNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalNameEdit == null) {
        break missingId;
      }

      id = R.id.personal_name_title;
      VectorDrawableTextView personalNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalNameTitle == null) {
        break missingId;
      }

      id = R.id.personal_phone_number_container;
      LinearLayoutCompat personalPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.personal_phone_number_edit;
      EditTextView personalPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (personalPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.personal_phone_number_title;
      VectorDrawableTextView personalPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalPhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.personal_resident_divider;
      View personalResidentDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentDivider == null) {
        break missingId;
      }

      id = R.id.personal_resident_number_after;
      EditTextView personalResidentNumberAfter = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentNumberAfter == null) {
        break missingId;
      }

      id = R.id.personal_resident_number_before;
      EditTextView personalResidentNumberBefore = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentNumberBefore == null) {
        break missingId;
      }

      id = R.id.personal_resident_number_container;
      LinearLayoutCompat personalResidentNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentNumberContainer == null) {
        break missingId;
      }

      id = R.id.personal_resident_number_error;
      VectorDrawableTextView personalResidentNumberError = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentNumberError == null) {
        break missingId;
      }

      id = R.id.personal_resident_number_title;
      VectorDrawableTextView personalResidentNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentNumberTitle == null) {
        break missingId;
      }

      id = R.id.personal_scroll_view;
      NestedScrollView personalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (personalScrollView == null) {
        break missingId;
      }

      id = R.id.personal_telecom;
      VectorDrawableTextView personalTelecom = ViewBindings.findChildViewById(rootView, id);
      if (personalTelecom == null) {
        break missingId;
      }

      id = R.id.personal_telecom_animation_underline;
      View personalTelecomAnimationUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personalTelecomAnimationUnderline == null) {
        break missingId;
      }

      id = R.id.personal_telecom_container;
      LinearLayoutCompat personalTelecomContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalTelecomContainer == null) {
        break missingId;
      }

      id = R.id.personal_telecom_title;
      VectorDrawableTextView personalTelecomTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalTelecomTitle == null) {
        break missingId;
      }

      id = R.id.personal_telecom_underline;
      View personalTelecomUnderline = ViewBindings.findChildViewById(rootView, id);
      if (personalTelecomUnderline == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so the constructor never receives a null.
      return new FragmentPersonalIdentificationBinding((FrameLayout) rootView,
          personalIdentificationContainer, personalIdentificationNextButton,
          personalNameContainer, personalNameEdit, personalNameTitle,
          personalPhoneNumberContainer, personalPhoneNumberEdit,
          personalPhoneNumberTitle, personalResidentDivider, personalResidentNumberAfter,
          personalResidentNumberBefore, personalResidentNumberContainer, personalResidentNumberError,
          personalResidentNumberTitle, personalScrollView, personalTelecom,
          personalTelecomAnimationUnderline, personalTelecomContainer,
          personalTelecomTitle, personalTelecomUnderline);
    }
    // getResourceName turns the int into its package:type/entry name, so the message ends in
    // id/personal_name_edit rather than a raw number. It throws Resources.NotFoundException if the
    // ID has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; if several are absent, each later one surfaces only
    // after the earlier ones are restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
