/*
 * Binds the password check screen's layout to typed view references. inflate expands
 * R.layout.activity_check_password, adds it to a parent when asked, and passes the root to bind.
 * bind resolves each child view by id in a fixed order and hands them to the private constructor.
 * The first id not found ends the lookups and is reported by resource name in a
 * NullPointerException, so a constructed binding holds only non-null views. The root must be a
 * ConstraintLayout for the final cast to succeed.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.PasswordKeyPadView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityCheckPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView checkPasswordHelperText;

  @NonNull
  public final LinearLayoutCompat checkPasswordIndicatorContainer;

  /**
   * Filled from R.id.check_password_key_pad; the layout must use PasswordKeyPadView or a subclass
   * there, or the lookup's cast fails.
   */
  @NonNull
  public final PasswordKeyPadView checkPasswordKeyPad;

  @NonNull
  public final VectorDrawableTextView checkPasswordMissingPasswordBtn;

  @NonNull
  public final VectorDrawableTextView checkPasswordTitleText;

  @NonNull
  public final Toolbar checkPasswordToolbar;

  /**
   * Found by searching below the root, so this CoordinatorLayout is a descendant of the
   * ConstraintLayout root and never the root itself.
   */
  @NonNull
  public final CoordinatorLayout passwordToolbarContainer;

  /**
   * Called only from bind. Three parameters are VectorDrawableTextView, so the arguments must keep
   * this order or fields would be silently cross-wired.
   */
  private ActivityCheckPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView checkPasswordHelperText,
      @NonNull LinearLayoutCompat checkPasswordIndicatorContainer,
      @NonNull PasswordKeyPadView checkPasswordKeyPad,
      @NonNull VectorDrawableTextView checkPasswordMissingPasswordBtn,
      @NonNull VectorDrawableTextView checkPasswordTitleText, @NonNull Toolbar checkPasswordToolbar,
      @NonNull CoordinatorLayout passwordToolbarContainer) {
    this.rootView = rootView;
    this.checkPasswordHelperText = checkPasswordHelperText;
    this.checkPasswordIndicatorContainer = checkPasswordIndicatorContainer;
    this.checkPasswordKeyPad = checkPasswordKeyPad;
    this.checkPasswordMissingPasswordBtn = checkPasswordMissingPasswordBtn;
    this.checkPasswordTitleText = checkPasswordTitleText;
    this.checkPasswordToolbar = checkPasswordToolbar;
    this.passwordToolbarContainer = passwordToolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; attachToParent true means addView is called on parent, so
   * parent must then be non-null.
   */
  @NonNull
  public static ActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_password, parent, false);
    if (attachToParent) {
      // This runs before bind, so a failed lookup still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // For example, if every view up to the key pad exists but
    // R.id.check_password_missing_password_btn does not, the break leaves id at that value, and
    // the exception message carries its resource name.
    missingId: {
      id = R.id.check_password_helper_text;
      VectorDrawableTextView checkPasswordHelperText = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordHelperText == null) {
        break missingId;
      }

      id = R.id.check_password_indicator_container;
      LinearLayoutCompat checkPasswordIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.check_password_key_pad;
      PasswordKeyPadView checkPasswordKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordKeyPad == null) {
        break missingId;
      }

      id = R.id.check_password_missing_password_btn;
      VectorDrawableTextView checkPasswordMissingPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordMissingPasswordBtn == null) {
        break missingId;
      }

      id = R.id.check_password_title_text;
      VectorDrawableTextView checkPasswordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordTitleText == null) {
        break missingId;
      }

      id = R.id.check_password_toolbar;
      Toolbar checkPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordToolbar == null) {
        break missingId;
      }

      id = R.id.password_toolbar_container;
      CoordinatorLayout passwordToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordToolbarContainer == null) {
        break missingId;
      }

      // Only this cast checks the root's own type; a root of another class throws a
      // ClassCastException after all lookups have passed.
      return new ActivityCheckPasswordBinding((ConstraintLayout) rootView, checkPasswordHelperText,
          checkPasswordIndicatorContainer, checkPasswordKeyPad, checkPasswordMissingPasswordBtn,
          checkPasswordTitleText, checkPasswordToolbar, passwordToolbarContainer);
    }
    // Maps the failed numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
