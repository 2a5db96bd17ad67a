/*
 * Collects the sixteen required child views of the activity_sitter_bank_account layout into the
 * final fields of one holder. Among them are four EditTextView inputs, several
 * VectorDrawableTextView labels and buttons, two SectionDividerView views, an AppBarLayout and a
 * Toolbar. The ConstraintLayout root is kept privately and handed out through getRoot. Whether a
 * caller inflates the layout or passes an existing tree, bind resolves every id in turn, in the
 * order the fields are declared, and builds the holder only after the last lookup succeeds; the
 * first gap ends the process with an exception naming that id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySitterBankAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditTextView bankAccountInputView;

  @NonNull
  public final VectorDrawableTextView bankAccountTitleView;

  @NonNull
  public final EditTextView bankInputView;

  @NonNull
  public final EditTextView bankResidentAfterNumberInputView;

  @NonNull
  public final EditTextView bankResidentBeforeNumberInputView;

  @NonNull
  public final VectorDrawableTextView bankResidentNumberTitleView;

  @NonNull
  public final VectorDrawableTextView bankTitleView;

  @NonNull
  public final VectorDrawableTextView confirmButtonView;

  @NonNull
  public final VectorDrawableTextView divider;

  @NonNull
  public final ConstraintLayout inputContainerView;

  @NonNull
  public final SectionDividerView secondSectionDivider;

  @NonNull
  public final SectionDividerView sectionDivider;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView userNameView;

  /**
   * Takes sixteen views in the same order as the fields and lookups; bind is the only caller, and
   * it has already checked every argument against null.
   */
  private ActivitySitterBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditTextView bankAccountInputView,
      @NonNull VectorDrawableTextView bankAccountTitleView, @NonNull EditTextView bankInputView,
      @NonNull EditTextView bankResidentAfterNumberInputView,
      @NonNull EditTextView bankResidentBeforeNumberInputView,
      @NonNull VectorDrawableTextView bankResidentNumberTitleView,
      @NonNull VectorDrawableTextView bankTitleView,
      @NonNull VectorDrawableTextView confirmButtonView, @NonNull VectorDrawableTextView divider,
      @NonNull ConstraintLayout inputContainerView,
      @NonNull SectionDividerView secondSectionDivider,
      @NonNull SectionDividerView sectionDivider, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView userNameView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bankAccountInputView = bankAccountInputView;
    this.bankAccountTitleView = bankAccountTitleView;
    this.bankInputView = bankInputView;
    this.bankResidentAfterNumberInputView = bankResidentAfterNumberInputView;
    this.bankResidentBeforeNumberInputView = bankResidentBeforeNumberInputView;
    this.bankResidentNumberTitleView = bankResidentNumberTitleView;
    this.bankTitleView = bankTitleView;
    this.confirmButtonView = confirmButtonView;
    this.divider = divider;
    this.inputContainerView = inputContainerView;
    this.secondSectionDivider = secondSectionDivider;
    this.sectionDivider = sectionDivider;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot in a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit that parent
    // while leaving attachment to the step below, which calls addView and so needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sitter_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is used here too, so the missing-view check is the same whether the tree was inflated
    // here or by the caller.
    return bind(root);
  }

  @NonNull
  public static ActivitySitterBankAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // Each lookup overwrites id before searching, so at any break, id names exactly the view
      // that was not found.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bank_account_input_view;
      EditTextView bankAccountInputView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountInputView == null) {
        break missingId;
      }

      id = R.id.bank_account_title_view;
      VectorDrawableTextView bankAccountTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTitleView == null) {
        break missingId;
      }

      id = R.id.bank_input_view;
      EditTextView bankInputView = ViewBindings.findChildViewById(rootView, id);
      if (bankInputView == null) {
        break missingId;
      }

      id = R.id.bank_resident_after_number_input_view;
      // The two resident number inputs are separate views with separate ids and each is checked on
      // its own, so a layout that has only one of them still fails at the other.
      EditTextView bankResidentAfterNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (bankResidentAfterNumberInputView == null) {
        break missingId;
      }

      id = R.id.bank_resident_before_number_input_view;
      EditTextView bankResidentBeforeNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (bankResidentBeforeNumberInputView == null) {
        break missingId;
      }

      id = R.id.bank_resident_number_title_view;
      VectorDrawableTextView bankResidentNumberTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bankResidentNumberTitleView == null) {
        break missingId;
      }

      id = R.id.bank_title_view;
      VectorDrawableTextView bankTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bankTitleView == null) {
        break missingId;
      }

      id = R.id.confirm_button_view;
      VectorDrawableTextView confirmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.divider;
      VectorDrawableTextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_container_view;
      ConstraintLayout inputContainerView = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerView == null) {
        break missingId;
      }

      id = R.id.second_section_divider;
      // A SectionDividerView is required for both second_section_divider and section_divider, and
      // the result's class comes from this variable, so either id on a plain View would throw
      // ClassCastException.
      SectionDividerView secondSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionDivider == null) {
        break missingId;
      }

      id = R.id.section_divider;
      SectionDividerView sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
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

      id = R.id.user_name_view;
      // This is the sixteenth and last lookup; once it succeeds no break can follow and the holder
      // is built.
      VectorDrawableTextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even after all sixteen children were found.
      return new ActivitySitterBankAccountBinding((ConstraintLayout) rootView, appbar,
          bankAccountInputView, bankAccountTitleView, bankInputView,
          bankResidentAfterNumberInputView, bankResidentBeforeNumberInputView,
          bankResidentNumberTitleView, bankTitleView, confirmButtonView, divider,
          inputContainerView, secondSectionDivider, sectionDivider, titleView, toolbar,
          userNameView);
    }
    // Reached only by a break: if, say, confirm_button_view and toolbar are both missing, the
    // lookups stop at confirm_button_view, the later toolbar lookup never runs, and the message
    // reports only the confirm button's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
