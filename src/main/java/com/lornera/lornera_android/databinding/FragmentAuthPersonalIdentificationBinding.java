/*
 * Binds the views of the fragment_auth_personal_identification layout to typed fields so callers
 * can reach them without repeated lookups. Callers either go through an inflate overload, which
 * hands the new root to bind, or pass an already inflated root straight to bind. bind resolves
 * each required child by resource id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it builds a holder of final fields whose
 * getRoot returns the FrameLayout it was bound to.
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

public final class FragmentAuthPersonalIdentificationBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; authPersonalContainer refers to this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView authPersonalChangedUserLogin;

  /**
   * Not looked up as a child: bind sets it from the root view cast to FrameLayout, so it is
   * identical to rootView.
   */
  @NonNull
  public final FrameLayout authPersonalContainer;

  @NonNull
  public final LinearLayoutCompat authPersonalIdentificationContainer;

  @NonNull
  public final VectorDrawableTextView authPersonalIdentificationNextButton;

  @NonNull
  public final EditTextView authPersonalPhoneNumberEdit;

  @NonNull
  public final NestedScrollView authPersonalScrollView;

  @NonNull
  public final VectorDrawableTextView authPersonalTelecom;

  @NonNull
  public final View authPersonalTelecomAnimationUnderline;

  @NonNull
  public final View authPersonalTelecomUnderline;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private FragmentAuthPersonalIdentificationBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView authPersonalChangedUserLogin,
      @NonNull FrameLayout authPersonalContainer,
      @NonNull LinearLayoutCompat authPersonalIdentificationContainer,
      @NonNull VectorDrawableTextView authPersonalIdentificationNextButton,
      @NonNull EditTextView authPersonalPhoneNumberEdit,
      @NonNull NestedScrollView authPersonalScrollView,
      @NonNull VectorDrawableTextView authPersonalTelecom,
      @NonNull View authPersonalTelecomAnimationUnderline,
      @NonNull View authPersonalTelecomUnderline) {
    this.rootView = rootView;
    this.authPersonalChangedUserLogin = authPersonalChangedUserLogin;
    this.authPersonalContainer = authPersonalContainer;
    this.authPersonalIdentificationContainer = authPersonalIdentificationContainer;
    this.authPersonalIdentificationNextButton = authPersonalIdentificationNextButton;
    this.authPersonalPhoneNumberEdit = authPersonalPhoneNumberEdit;
    this.authPersonalScrollView = authPersonalScrollView;
    this.authPersonalTelecom = authPersonalTelecom;
    this.authPersonalTelecomAnimationUnderline = authPersonalTelecomAnimationUnderline;
    this.authPersonalTelecomUnderline = authPersonalTelecomUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout params from, and the
   * returned root is attached nowhere.
   */
  @NonNull
  public static FragmentAuthPersonalIdentificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPersonalIdentificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attaching, so the parent only supplies layout params.
    // Attaching happens separately below, so bind receives the layout root itself rather than the
    // parent that inflate would return with true.
    View root = inflater.inflate(R.layout.fragment_auth_personal_identification, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPersonalIdentificationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found. The labeled block lets every failure share the single error path after it.
    int id;
    missingId: {
      id = R.id.auth_personal_changed_user_login;
      VectorDrawableTextView authPersonalChangedUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalChangedUserLogin == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout authPersonalContainer = (FrameLayout) rootView;

      // For example, if this lookup returns null, id still holds
      // R.id.auth_personal_identification_container when control leaves the block. The exception
      // names that id, and the lookups after it are not attempted.
      id = R.id.auth_personal_identification_container;
      LinearLayoutCompat authPersonalIdentificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalIdentificationContainer == null) {
        break missingId;
      }

      id = R.id.auth_personal_identification_next_button;
      VectorDrawableTextView authPersonalIdentificationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalIdentificationNextButton == null) {
        break missingId;
      }

      id = R.id.auth_personal_phone_number_edit;
      EditTextView authPersonalPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalPhoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.auth_personal_scroll_view;
      NestedScrollView authPersonalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalScrollView == null) {
        break missingId;
      }

      id = R.id.auth_personal_telecom;
      VectorDrawableTextView authPersonalTelecom = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalTelecom == null) {
        break missingId;
      }

      id = R.id.auth_personal_telecom_animation_underline;
      View authPersonalTelecomAnimationUnderline = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalTelecomAnimationUnderline == null) {
        break missingId;
      }

      id = R.id.auth_personal_telecom_underline;
      View authPersonalTelecomUnderline = ViewBindings.findChildViewById(rootView, id);
      if (authPersonalTelecomUnderline == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast again for the rootView
      // field, the same object already passed as authPersonalContainer.
      return new FragmentAuthPersonalIdentificationBinding((FrameLayout) rootView,
          authPersonalChangedUserLogin, authPersonalContainer, authPersonalIdentificationContainer,
          authPersonalIdentificationNextButton, authPersonalPhoneNumberEdit,
          authPersonalScrollView, authPersonalTelecom, authPersonalTelecomAnimationUnderline,
          authPersonalTelecomUnderline);
    }
    // Reached only through a break. The message carries the full resource name, such as
    // "com.lornera.lornera_android:id/auth_personal_telecom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
