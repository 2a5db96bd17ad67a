/*
 * Binds the views of the activity_changed_name_login layout to typed final fields: four
 * EditTextView inputs, a login button, an error text, a scroll view, the header parts, the app bar
 * and the toolbar. Both inflate overloads end in bind. It looks up each required child by id in
 * alphabetical order and calls the private constructor only when every lookup succeeds. The first
 * absent id is reported by resource name in a NullPointerException, and getRoot returns the root
 * that bind cast to ConstraintLayout.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityChangedNameLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The view at this id must be an EditTextView or a subclass of it, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditTextView changedNameEdit;

  @NonNull
  public final LinearLayoutCompat changedNameItemContainer;

  @NonNull
  public final VectorDrawableTextView changedNameLoginButton;

  @NonNull
  public final EditTextView changedNamePhoneNumberEdit;

  @NonNull
  public final EditTextView changedNameResidentNumberAfter;

  @NonNull
  public final EditTextView changedNameResidentNumberBefore;

  @NonNull
  public final VectorDrawableTextView changedNameResidentNumberError;

  /**
   * Must be the androidx NestedScrollView; a platform ScrollView at this id would fail the
   * assignment in bind.
   */
  @NonNull
  public final NestedScrollView changedNameScrollView;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final VectorDrawableTextView headerTextView;

  /**
   * Typed as plain View, so any widget class at this id is accepted.
   */
  @NonNull
  public final View personalResidentDivider;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; it is reached only from bind, with arguments already checked for null and given in
   * alphabetical field order.
   */
  private ActivityChangedNameLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditTextView changedNameEdit,
      @NonNull LinearLayoutCompat changedNameItemContainer,
      @NonNull VectorDrawableTextView changedNameLoginButton,
      @NonNull EditTextView changedNamePhoneNumberEdit,
      @NonNull EditTextView changedNameResidentNumberAfter,
      @NonNull EditTextView changedNameResidentNumberBefore,
      @NonNull VectorDrawableTextView changedNameResidentNumberError,
      @NonNull NestedScrollView changedNameScrollView, @NonNull LinearLayoutCompat header,
      @NonNull VectorDrawableTextView headerTextView, @NonNull View personalResidentDivider,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changedNameEdit = changedNameEdit;
    this.changedNameItemContainer = changedNameItemContainer;
    this.changedNameLoginButton = changedNameLoginButton;
    this.changedNamePhoneNumberEdit = changedNamePhoneNumberEdit;
    this.changedNameResidentNumberAfter = changedNameResidentNumberAfter;
    this.changedNameResidentNumberBefore = changedNameResidentNumberBefore;
    this.changedNameResidentNumberError = changedNameResidentNumberError;
    this.changedNameScrollView = changedNameScrollView;
    this.header = header;
    this.headerTextView = headerTextView;
    this.personalResidentDivider = personalResidentDivider;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityChangedNameLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangedNameLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root, which bind needs; parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_changed_name_login, parent, false);
    // Attaching happens here, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 14 required children, including the two LinearLayoutCompat containers, in a fixed
   * order. A failed check breaks out of the labeled block with id still naming that lookup.
   */
  @NonNull
  public static ActivityChangedNameLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.changed_name_edit;
      EditTextView changedNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (changedNameEdit == null) {
        break missingId;
      }

      id = R.id.changed_name_item_container;
      LinearLayoutCompat changedNameItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (changedNameItemContainer == null) {
        break missingId;
      }

      id = R.id.changed_name_login_button;
      VectorDrawableTextView changedNameLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (changedNameLoginButton == null) {
        break missingId;
      }

      id = R.id.changed_name_phone_number_edit;
      EditTextView changedNamePhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (changedNamePhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.changed_name_resident_number_after;
      EditTextView changedNameResidentNumberAfter = ViewBindings.findChildViewById(rootView, id);
      if (changedNameResidentNumberAfter == null) {
        break missingId;
      }

      // This check runs right after changed_name_resident_number_after, so if both resident-number
      // fields are absent, the message names the after field.
      id = R.id.changed_name_resident_number_before;
      EditTextView changedNameResidentNumberBefore = ViewBindings.findChildViewById(rootView, id);
      if (changedNameResidentNumberBefore == null) {
        break missingId;
      }

      id = R.id.changed_name_resident_number_error;
      VectorDrawableTextView changedNameResidentNumberError = ViewBindings.findChildViewById(rootView, id);
      if (changedNameResidentNumberError == null) {
        break missingId;
      }

      id = R.id.changed_name_scroll_view;
      NestedScrollView changedNameScrollView = ViewBindings.findChildViewById(rootView, id);
      if (changedNameScrollView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_text_view;
      VectorDrawableTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.personal_resident_divider;
      View personalResidentDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalResidentDivider == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new ActivityChangedNameLoginBinding((ConstraintLayout) rootView, appbar,
          changedNameEdit, changedNameItemContainer, changedNameLoginButton, changedNamePhoneNumberEdit,
          changedNameResidentNumberAfter, changedNameResidentNumberBefore,
          changedNameResidentNumberError, changedNameScrollView, header, headerTextView,
          personalResidentDivider, titleView, toolbar);
    }
    // Reached only through a break; getResourceName gives the full resource name of the first
    // lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
