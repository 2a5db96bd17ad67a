/*
 * Holds direct references to the views of the dialog_contract_resubscribe_cancel_helper layout,
 * which is rooted in a ConstraintLayout. Either inflate overload builds the layout and passes its
 * root to bind. bind looks up all thirty-three child views by id in a fixed order and passes them
 * to the private constructor. Construction happens only after every lookup has succeeded; the
 * first missing id makes bind throw instead, so a partly filled binding cannot exist. The fields
 * are final and public, so callers read views straight from the binding for as long as it lives.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Implements ViewBinding so that code working with any binding can reach this layout's root
 * through getRoot without knowing the concrete class.
 */
public final class DialogContractResubscribeCancelHelperBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is the view passed to bind, not one of the
   * ConstraintLayout children such as container or constraintLayout, which are looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by R.id.btn_change; it is the only id in this layout whose name differs from its field,
   * turned from snake_case into camelCase.
   */
  @NonNull
  public final ShadowLayout btnChange;

  /**
   * R.id.buttonContainer, like R.id.scrollView and R.id.titleView, is also used by the
   * possible-working-boundary binding. Lookups are confined to the given rootView, so the shared
   * ids do not mix views between the two layouts.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView changeTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * A child ConstraintLayout found by id under the root; it is never the root itself, because
   * findChildViewById searches only below rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShadowLayout endButton;

  @NonNull
  public final ShadowLayout handle;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final WrapCompatImageView imageView2;

  @NonNull
  public final ShadowLayout number1;

  @NonNull
  public final ShadowLayout number2;

  /**
   * The only text view tied by name to one of the number1 to number4 containers; the other three
   * have no separately bound title here.
   */
  @NonNull
  public final VectorDrawableTextView number2Title;

  @NonNull
  public final ShadowLayout number3;

  @NonNull
  public final ShadowLayout number4;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final ConstraintLayout useExampleContainer;

  @NonNull
  public final VectorDrawableTextView useExampleTextView2;

  @NonNull
  public final ConstraintLayout useHowContainer;

  /**
   * The numbered text views are bound under their id names as they stand. Adding or removing one
   * means editing this field list, the constructor parameters and bind together.
   */
  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView13;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView14;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView15;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView17;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView18;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView19;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView20;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView21;

  @NonNull
  public final ShadowLayout writeButton;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. Parameter order must match bind's argument list exactly. Many
   * parameters share a type, for example eleven ShadowLayout and twelve VectorDrawableTextView
   * parameters, so a swapped pair still compiles but assigns views to the wrong fields.
   */
  private DialogContractResubscribeCancelHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnChange, @NonNull ConstraintLayout buttonContainer,
      @NonNull VectorDrawableTextView changeTextView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout container, @NonNull ShadowLayout endButton,
      @NonNull ShadowLayout handle, @NonNull WrapCompatImageView imageView,
      @NonNull WrapCompatImageView imageView2, @NonNull ShadowLayout number1,
      @NonNull ShadowLayout number2, @NonNull VectorDrawableTextView number2Title,
      @NonNull ShadowLayout number3, @NonNull ShadowLayout number4,
      @NonNull NestedScrollView scrollView, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayout2, @NonNull VectorDrawableTextView subTitle,
      @NonNull VectorDrawableTextView titleView, @NonNull ConstraintLayout useExampleContainer,
      @NonNull VectorDrawableTextView useExampleTextView2,
      @NonNull ConstraintLayout useHowContainer,
      @NonNull VectorDrawableTextView vectorDrawableTextView13,
      @NonNull VectorDrawableTextView vectorDrawableTextView14,
      @NonNull VectorDrawableTextView vectorDrawableTextView15,
      @NonNull VectorDrawableTextView vectorDrawableTextView17,
      @NonNull VectorDrawableTextView vectorDrawableTextView18,
      @NonNull VectorDrawableTextView vectorDrawableTextView19,
      @NonNull VectorDrawableTextView vectorDrawableTextView20,
      @NonNull VectorDrawableTextView vectorDrawableTextView21,
      @NonNull ShadowLayout writeButton) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.buttonContainer = buttonContainer;
    this.changeTextView = changeTextView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.container = container;
    this.endButton = endButton;
    this.handle = handle;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.number1 = number1;
    this.number2 = number2;
    this.number2Title = number2Title;
    this.number3 = number3;
    this.number4 = number4;
    this.scrollView = scrollView;
    this.shadowLayout = shadowLayout;
    this.shadowLayout2 = shadowLayout2;
    this.subTitle = subTitle;
    this.titleView = titleView;
    this.useExampleContainer = useExampleContainer;
    this.useExampleTextView2 = useExampleTextView2;
    this.useHowContainer = useHowContainer;
    this.vectorDrawableTextView13 = vectorDrawableTextView13;
    this.vectorDrawableTextView14 = vectorDrawableTextView14;
    this.vectorDrawableTextView15 = vectorDrawableTextView15;
    this.vectorDrawableTextView17 = vectorDrawableTextView17;
    this.vectorDrawableTextView18 = vectorDrawableTextView18;
    this.vectorDrawableTextView19 = vectorDrawableTextView19;
    this.vectorDrawableTextView20 = vectorDrawableTextView20;
    this.vectorDrawableTextView21 = vectorDrawableTextView21;
    this.writeButton = writeButton;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific calls on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractResubscribeCancelHelperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes take effect only once something attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractResubscribeCancelHelperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root and not parent;
    // parent is still passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.dialog_contract_resubscribe_cancel_helper, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate, so the returned binding always wraps the
      // layout root. With attachToParent true and a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a view handed to bind directly, so an
    // inflated layout that lacks an id fails here as well.
    return bind(root);
  }

  @NonNull
  public static DialogContractResubscribeCancelHelperBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. If btn_change and
      // writeButton are both absent, the break happens here at btn_change, and that name ends up
      // in the message.
      id = R.id.btn_change;
      ShadowLayout btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.changeTextView;
      VectorDrawableTextView changeTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endButton;
      ShadowLayout endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.handle;
      ShadowLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // WrapCompatImageView is looked up like every other view; findChildViewById infers the
      // declared type, so a view of another class under this id would fail at this assignment, not
      // at the null check.
      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      WrapCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.number1;
      ShadowLayout number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      ShadowLayout number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number2Title;
      VectorDrawableTextView number2Title = ViewBindings.findChildViewById(rootView, id);
      if (number2Title == null) {
        break missingId;
      }

      id = R.id.number3;
      ShadowLayout number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      ShadowLayout number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.subTitle;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.useExampleContainer;
      ConstraintLayout useExampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (useExampleContainer == null) {
        break missingId;
      }

      id = R.id.useExampleTextView2;
      VectorDrawableTextView useExampleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (useExampleTextView2 == null) {
        break missingId;
      }

      id = R.id.useHowContainer;
      ConstraintLayout useHowContainer = ViewBindings.findChildViewById(rootView, id);
      if (useHowContainer == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView13;
      VectorDrawableTextView vectorDrawableTextView13 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView13 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView14;
      VectorDrawableTextView vectorDrawableTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView14 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView15;
      VectorDrawableTextView vectorDrawableTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView15 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView17;
      VectorDrawableTextView vectorDrawableTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView17 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView18;
      VectorDrawableTextView vectorDrawableTextView18 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView18 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView19;
      VectorDrawableTextView vectorDrawableTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView19 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView20;
      VectorDrawableTextView vectorDrawableTextView20 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView20 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView21;
      VectorDrawableTextView vectorDrawableTextView21 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView21 == null) {
        break missingId;
      }

      id = R.id.writeButton;
      ShadowLayout writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new DialogContractResubscribeCancelHelperBinding((ConstraintLayout) rootView,
          btnChange, buttonContainer, changeTextView, constraintLayout, constraintLayout3,
          constraintLayout4, container, endButton, handle, imageView, imageView2, number1, number2,
          number2Title, number3, number4, scrollView, shadowLayout, shadowLayout2, subTitle,
          titleView, useExampleContainer, useExampleTextView2, useHowContainer,
          vectorDrawableTextView13, vectorDrawableTextView14, vectorDrawableTextView15,
          vectorDrawableTextView17, vectorDrawableTextView18, vectorDrawableTextView19,
          vectorDrawableTextView20, vectorDrawableTextView21, writeButton);
    }
    // id holds the last id assigned before the break. If useHowContainer is the first one missing,
    // id is R.id.useHowContainer, and getResourceName returns a name in package:type/entry form
    // ending in id/useHowContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; only its message, the fixed prefix followed by
    // the resource name, tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
