/*
 * Binds the card-details entry layout, with a FrameLayout root, to sixteen typed view fields.
 * inflate builds the layout resource and hands its root to bind. bind looks up each child by id,
 * stops at the first one absent, and throws a NullPointerException naming it. Only when every
 * lookup succeeds does bind reach the private constructor, which just stores the views. Callers
 * then reach the views through the public final fields and the root through getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPaymentCardWriteInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditTextView cardInputFirst;

  @NonNull
  public final EditTextView cardInputFourth;

  @NonNull
  public final EditTextView cardInputSecond;

  @NonNull
  public final EditTextView cardInputThird;

  @NonNull
  public final LinearLayoutCompat cardNumberInputContainer;

  @NonNull
  public final VectorDrawableTextView cardNumberInputTitle;

  @NonNull
  public final VectorDrawableTextView cardNumberTitle;

  /**
   * Looked up by R.id.card_validity_number, a different id from validityTermInput's
   * R.id.validity_term_input; the two are separate required views.
   */
  @NonNull
  public final EditTextView cardValidityNumber;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final EditTextView passwordInput;

  @NonNull
  public final VectorDrawableTextView passwordTermTitle;

  @NonNull
  public final SectionDividerView sectionDivider;

  @NonNull
  public final VectorDrawableTextView selectedOptionView;

  @NonNull
  public final EditTextView validityTermInput;

  @NonNull
  public final VectorDrawableTextView validityTermTitle;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView;

  /**
   * Only bind calls this, after checking all sixteen views, so every field is non-null for the
   * binding's whole life.
   */
  private FragmentPaymentCardWriteInfoBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextView cardInputFirst, @NonNull EditTextView cardInputFourth,
      @NonNull EditTextView cardInputSecond, @NonNull EditTextView cardInputThird,
      @NonNull LinearLayoutCompat cardNumberInputContainer,
      @NonNull VectorDrawableTextView cardNumberInputTitle,
      @NonNull VectorDrawableTextView cardNumberTitle, @NonNull EditTextView cardValidityNumber,
      @NonNull VectorDrawableTextView nextButton, @NonNull EditTextView passwordInput,
      @NonNull VectorDrawableTextView passwordTermTitle, @NonNull SectionDividerView sectionDivider,
      @NonNull VectorDrawableTextView selectedOptionView,
      @NonNull EditTextView validityTermInput,
      @NonNull VectorDrawableTextView validityTermTitle,
      @NonNull VectorDrawableTextView vectorDrawableTextView) {
    this.rootView = rootView;
    this.cardInputFirst = cardInputFirst;
    this.cardInputFourth = cardInputFourth;
    this.cardInputSecond = cardInputSecond;
    this.cardInputThird = cardInputThird;
    this.cardNumberInputContainer = cardNumberInputContainer;
    this.cardNumberInputTitle = cardNumberInputTitle;
    this.cardNumberTitle = cardNumberTitle;
    this.cardValidityNumber = cardValidityNumber;
    this.nextButton = nextButton;
    this.passwordInput = passwordInput;
    this.passwordTermTitle = passwordTermTitle;
    this.sectionDivider = sectionDivider;
    this.selectedOptionView = selectedOptionView;
    this.validityTermInput = validityTermInput;
    this.validityTermTitle = validityTermTitle;
    this.vectorDrawableTextView = vectorDrawableTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardWriteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is built without parent layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardWriteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false and lets the parent only supply layout params;
    // the addView below does the attaching, so a true flag with a null parent can't work.
    View root = inflater.inflate(R.layout.fragment_payment_card_write_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardWriteInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed sequence, and id always holds the most recent one tried. For example,
    // if card_input_second and next_button are both absent, the break happens at card_input_second
    // and the error names only that id.
    missingId: {
      id = R.id.card_input_first;
      // The view is searched for beneath rootView, and the result is cast to EditTextView on
      // assignment; a matching id on a view of another class throws ClassCastException rather than
      // taking the null path.
      EditTextView cardInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardInputFirst == null) {
        break missingId;
      }

      id = R.id.card_input_fourth;
      EditTextView cardInputFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardInputFourth == null) {
        break missingId;
      }

      id = R.id.card_input_second;
      EditTextView cardInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardInputSecond == null) {
        break missingId;
      }

      id = R.id.card_input_third;
      EditTextView cardInputThird = ViewBindings.findChildViewById(rootView, id);
      if (cardInputThird == null) {
        break missingId;
      }

      id = R.id.card_number_input_container;
      LinearLayoutCompat cardNumberInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputContainer == null) {
        break missingId;
      }

      id = R.id.card_number_input_title;
      VectorDrawableTextView cardNumberInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputTitle == null) {
        break missingId;
      }

      id = R.id.card_number_title;
      VectorDrawableTextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTitle == null) {
        break missingId;
      }

      id = R.id.card_validity_number;
      EditTextView cardValidityNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardValidityNumber == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditTextView passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_term_title;
      VectorDrawableTextView passwordTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTermTitle == null) {
        break missingId;
      }

      id = R.id.section_divider;
      // SectionDividerView is a custom type; as with every lookup here, the view found for this id
      // must be an instance of it or the assignment's cast fails.
      SectionDividerView sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.selected_option_view;
      VectorDrawableTextView selectedOptionView = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionView == null) {
        break missingId;
      }

      id = R.id.validity_term_input;
      EditTextView validityTermInput = ViewBindings.findChildViewById(rootView, id);
      if (validityTermInput == null) {
        break missingId;
      }

      id = R.id.validity_term_title;
      VectorDrawableTextView validityTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (validityTermTitle == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids above, and its field keeps the
      // same name.
      id = R.id.vectorDrawableTextView;
      VectorDrawableTextView vectorDrawableTextView = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several adjacent parameters
      // share a type, such as the four EditTextView card inputs, so a swap would still compile but
      // wire the wrong views.
      return new FragmentPaymentCardWriteInfoBinding((FrameLayout) rootView, cardInputFirst,
          cardInputFourth, cardInputSecond, cardInputThird, cardNumberInputContainer,
          cardNumberInputTitle, cardNumberTitle, cardValidityNumber, nextButton, passwordInput,
          passwordTermTitle, sectionDivider, selectedOptionView, validityTermInput,
          validityTermTitle, vectorDrawableTextView);
    }
    // Reached only through a break, with id set to the first failed lookup; getResourceName turns
    // it into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
