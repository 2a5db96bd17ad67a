/*
 * Binds the views of the money charge input layout to typed, non-null fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds
 * R.layout.fragment_money_charge_input_info and hands the root to bind. bind looks up twelve child
 * views by ID in a fixed order and creates the instance through the private constructor. A lookup
 * that returns null stops the search and becomes a NullPointerException naming that ID, so a
 * returned binding has every field set. Instances hold nothing beyond these view references, which
 * are assigned once.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.MoneyKeyPadView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentMoneyChargeInputInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView bankPlaceholder;

  @NonNull
  public final ShadowLayout bankSelect;

  @NonNull
  public final VectorDrawableTextView bankSelected;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView buttonText;

  @NonNull
  public final VectorDrawableTextView chargePadHint;

  @NonNull
  public final EditTextView edit;

  @NonNull
  public final VectorDrawableTextView editHint;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so the input
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group inputGroup;

  @NonNull
  public final NestedScrollView moneyChargeInputInfoScroll;

  @NonNull
  public final MoneyKeyPadView pad;

  /**
   * Private so that bind is the only path to an instance, which keeps every field non-null.
   */
  private FragmentMoneyChargeInputInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView bankPlaceholder, @NonNull ShadowLayout bankSelect,
      @NonNull VectorDrawableTextView bankSelected, @NonNull ShadowLayout button,
      @NonNull FrameLayout buttonContainer, @NonNull VectorDrawableTextView buttonText,
      @NonNull VectorDrawableTextView chargePadHint, @NonNull EditTextView edit,
      @NonNull VectorDrawableTextView editHint, @NonNull Group inputGroup,
      @NonNull NestedScrollView moneyChargeInputInfoScroll, @NonNull MoneyKeyPadView pad) {
    this.rootView = rootView;
    this.bankPlaceholder = bankPlaceholder;
    this.bankSelect = bankSelect;
    this.bankSelected = bankSelected;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonText = buttonText;
    this.chargePadHint = chargePadHint;
    this.edit = edit;
    this.editHint = editHint;
    this.inputGroup = inputGroup;
    this.moneyChargeInputInfoScroll = moneyChargeInputInfoScroll;
    this.pad = pad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyChargeInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, so whoever
    // adds the root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyChargeInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams for that
    // parent without adding the view. The addView below attaches it only on request, and then
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_money_charge_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyChargeInputInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID in id before the lookup, so after a break id still holds the first
    // ID that was not found. For example, with bank_select missing, id is R.id.bank_select and pad
    // is never searched. The label and the later String share a name without clashing, because
    // Java keeps labels apart from variables.
    missingId: {
      id = R.id.bank_placeholder;
      // findChildViewById is generic, so the assignment casts the found view. A view with this ID
      // but a different class throws a ClassCastException instead of returning null.
      VectorDrawableTextView bankPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bankPlaceholder == null) {
        break missingId;
      }

      id = R.id.bank_select;
      ShadowLayout bankSelect = ViewBindings.findChildViewById(rootView, id);
      if (bankSelect == null) {
        break missingId;
      }

      id = R.id.bank_selected;
      VectorDrawableTextView bankSelected = ViewBindings.findChildViewById(rootView, id);
      if (bankSelected == null) {
        break missingId;
      }

      id = R.id.button;
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_text;
      VectorDrawableTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.charge_pad_hint;
      VectorDrawableTextView chargePadHint = ViewBindings.findChildViewById(rootView, id);
      if (chargePadHint == null) {
        break missingId;
      }

      id = R.id.edit;
      EditTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_hint;
      VectorDrawableTextView editHint = ViewBindings.findChildViewById(rootView, id);
      if (editHint == null) {
        break missingId;
      }

      id = R.id.input_group;
      Group inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.money_charge_input_info_scroll;
      NestedScrollView moneyChargeInputInfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (moneyChargeInputInfoScroll == null) {
        break missingId;
      }

      id = R.id.pad;
      MoneyKeyPadView pad = ViewBindings.findChildViewById(rootView, id);
      if (pad == null) {
        break missingId;
      }

      return new FragmentMoneyChargeInputInfoBinding((ConstraintLayout) rootView, bankPlaceholder,
          bankSelect, bankSelected, button, buttonContainer, buttonText, chargePadHint, edit,
          editHint, inputGroup, moneyChargeInputInfoScroll, pad);
    }
    // Reports the full resource name, for example com.lornera.lornera_android:id/pad.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
