/*
 * Holds typed references to the views of the view_money_key_pad layout, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass its root to bind.
 * bind resolves each required child id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A missing child stops binding with a NullPointerException naming
 * that id. The fields are final, so each inflate or bind call yields a separate instance tied to
 * its own root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewMoneyKeyPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The side, center and vertical entries are typed as plain View, so callers get no subtype API
   * for them; the six key entries keep their VectorDrawableTextView type.
   */
  @NonNull
  public final View bottomSide;

  @NonNull
  public final View centerSide;

  @NonNull
  public final VectorDrawableTextView fiftyMan;

  @NonNull
  public final VectorDrawableTextView fiveMan;

  @NonNull
  public final VectorDrawableTextView hundredMan;

  @NonNull
  public final View leftSide;

  @NonNull
  public final VectorDrawableTextView oneMan;

  @NonNull
  public final View rightSide;

  @NonNull
  public final VectorDrawableTextView tenMan;

  @NonNull
  public final VectorDrawableTextView threeMan;

  @NonNull
  public final View topSide;

  @NonNull
  public final View verticalFirst;

  @NonNull
  public final View verticalSecond;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ViewMoneyKeyPadBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSide,
      @NonNull View centerSide, @NonNull VectorDrawableTextView fiftyMan,
      @NonNull VectorDrawableTextView fiveMan, @NonNull VectorDrawableTextView hundredMan,
      @NonNull View leftSide, @NonNull VectorDrawableTextView oneMan, @NonNull View rightSide,
      @NonNull VectorDrawableTextView tenMan, @NonNull VectorDrawableTextView threeMan,
      @NonNull View topSide, @NonNull View verticalFirst, @NonNull View verticalSecond) {
    this.rootView = rootView;
    this.bottomSide = bottomSide;
    this.centerSide = centerSide;
    this.fiftyMan = fiftyMan;
    this.fiveMan = fiveMan;
    this.hundredMan = hundredMan;
    this.leftSide = leftSide;
    this.oneMan = oneMan;
    this.rightSide = rightSide;
    this.tenMan = tenMan;
    this.threeMan = threeMan;
    this.topSide = topSide;
    this.verticalFirst = verticalFirst;
    this.verticalSecond = verticalSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container; callers must add getRoot() themselves.
   */
  @NonNull
  public static ViewMoneyKeyPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while
    // attachment waits for the check below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_money_key_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyKeyPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a miss breaks out of this block, the code after it
    // reports exactly that id.
    missingId: {
      // Lookups stop at the first miss, so if both five_man and ten_man are absent, only five_man
      // is reported.
      id = R.id.bottom_side;
      View bottomSide = ViewBindings.findChildViewById(rootView, id);
      if (bottomSide == null) {
        break missingId;
      }

      id = R.id.center_side;
      View centerSide = ViewBindings.findChildViewById(rootView, id);
      if (centerSide == null) {
        break missingId;
      }

      id = R.id.fifty_man;
      VectorDrawableTextView fiftyMan = ViewBindings.findChildViewById(rootView, id);
      if (fiftyMan == null) {
        break missingId;
      }

      id = R.id.five_man;
      VectorDrawableTextView fiveMan = ViewBindings.findChildViewById(rootView, id);
      if (fiveMan == null) {
        break missingId;
      }

      id = R.id.hundred_man;
      VectorDrawableTextView hundredMan = ViewBindings.findChildViewById(rootView, id);
      if (hundredMan == null) {
        break missingId;
      }

      id = R.id.left_side;
      View leftSide = ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.one_man;
      VectorDrawableTextView oneMan = ViewBindings.findChildViewById(rootView, id);
      if (oneMan == null) {
        break missingId;
      }

      id = R.id.right_side;
      View rightSide = ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.ten_man;
      VectorDrawableTextView tenMan = ViewBindings.findChildViewById(rootView, id);
      if (tenMan == null) {
        break missingId;
      }

      id = R.id.three_man;
      VectorDrawableTextView threeMan = ViewBindings.findChildViewById(rootView, id);
      if (threeMan == null) {
        break missingId;
      }

      id = R.id.top_side;
      View topSide = ViewBindings.findChildViewById(rootView, id);
      if (topSide == null) {
        break missingId;
      }

      id = R.id.vertical_first;
      View verticalFirst = ViewBindings.findChildViewById(rootView, id);
      if (verticalFirst == null) {
        break missingId;
      }

      id = R.id.vertical_second;
      View verticalSecond = ViewBindings.findChildViewById(rootView, id);
      if (verticalSecond == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. A root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      return new ViewMoneyKeyPadBinding((ConstraintLayout) rootView, bottomSide, centerSide,
          fiftyMan, fiveMan, hundredMan, leftSide, oneMan, rightSide, tenMan, threeMan, topSide,
          verticalFirst, verticalSecond);
    }
    // Reachable only through break. The full resource name, in the form package:id/entry, is
    // resolved from the root's Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
