/*
 * Binds R.layout.view_sitter_payment_state_detail_contract, which has a LinearLayoutCompat root,
 * to sixteen child views: eleven VectorDrawableTextViews, three ConstraintLayouts, one
 * LinearLayoutCompat and one ShadowLayout. Each inflate overload builds the hierarchy and passes
 * it to bind. bind resolves all sixteen ids one at a time, in alphabetical order of id name, and
 * builds the binding only when every one is found. The first id that cannot be found stops the
 * search and becomes the name in the thrown exception, so a binding never exists with a null
 * field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewSitterPaymentStateDetailContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final ConstraintLayout contractInfoContainer;

  @NonNull
  public final VectorDrawableTextView contractText;

  @NonNull
  public final ShadowLayout contractType;

  @NonNull
  public final VectorDrawableTextView diffAmount;

  @NonNull
  public final ConstraintLayout diffAmountContainer;

  @NonNull
  public final LinearLayoutCompat extraPayContaienr;

  @NonNull
  public final VectorDrawableTextView feeAmount;

  @NonNull
  public final ConstraintLayout feeAmountContainer;

  @NonNull
  public final VectorDrawableTextView realTotalTime;

  @NonNull
  public final VectorDrawableTextView realTotalTimeTitle;

  @NonNull
  public final VectorDrawableTextView totalAmount;

  @NonNull
  public final VectorDrawableTextView totalDiffTime;

  @NonNull
  public final VectorDrawableTextView totalDiffTimeTitle;

  @NonNull
  public final VectorDrawableTextView totalTime;

  @NonNull
  public final VectorDrawableTextView totalTimeTitle;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so adding a view
   * means updating the field, this constructor, the lookups and the call that builds the binding
   * together.
   */
  private ViewSitterPaymentStateDetailContractBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView contents,
      @NonNull ConstraintLayout contractInfoContainer,
      @NonNull VectorDrawableTextView contractText, @NonNull ShadowLayout contractType,
      @NonNull VectorDrawableTextView diffAmount, @NonNull ConstraintLayout diffAmountContainer,
      @NonNull LinearLayoutCompat extraPayContaienr, @NonNull VectorDrawableTextView feeAmount,
      @NonNull ConstraintLayout feeAmountContainer,
      @NonNull VectorDrawableTextView realTotalTime,
      @NonNull VectorDrawableTextView realTotalTimeTitle,
      @NonNull VectorDrawableTextView totalAmount, @NonNull VectorDrawableTextView totalDiffTime,
      @NonNull VectorDrawableTextView totalDiffTimeTitle, @NonNull VectorDrawableTextView totalTime,
      @NonNull VectorDrawableTextView totalTimeTitle) {
    this.rootView = rootView;
    this.contents = contents;
    this.contractInfoContainer = contractInfoContainer;
    this.contractText = contractText;
    this.contractType = contractType;
    this.diffAmount = diffAmount;
    this.diffAmountContainer = diffAmountContainer;
    this.extraPayContaienr = extraPayContaienr;
    this.feeAmount = feeAmount;
    this.feeAmountContainer = feeAmountContainer;
    this.realTotalTime = realTotalTime;
    this.realTotalTimeTitle = realTotalTimeTitle;
    this.totalAmount = totalAmount;
    this.totalDiffTime = totalDiffTime;
    this.totalDiffTimeTitle = totalDiffTimeTitle;
    this.totalTime = totalTime;
    this.totalTimeTitle = totalTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for adding getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static ViewSitterPaymentStateDetailContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterPaymentStateDetailContractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes the call return the layout's own root,
    // not parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sitter_payment_state_detail_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing, the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewSitterPaymentStateDetailContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each of the sixteen lookups assigns id before searching, so a break always leaves id
    // pointing at the lookup that failed.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      ConstraintLayout contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.contract_text;
      VectorDrawableTextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.contract_type;
      // findChildViewById is generic, so a view found under contract_type that is not a
      // ShadowLayout fails here with ClassCastException, not with the missing-view message.
      ShadowLayout contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.diff_amount;
      VectorDrawableTextView diffAmount = ViewBindings.findChildViewById(rootView, id);
      if (diffAmount == null) {
        break missingId;
      }

      id = R.id.diff_amount_container;
      ConstraintLayout diffAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (diffAmountContainer == null) {
        break missingId;
      }

      id = R.id.extra_pay_contaienr;
      LinearLayoutCompat extraPayContaienr = ViewBindings.findChildViewById(rootView, id);
      if (extraPayContaienr == null) {
        break missingId;
      }

      id = R.id.fee_amount;
      VectorDrawableTextView feeAmount = ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.fee_amount_container;
      ConstraintLayout feeAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (feeAmountContainer == null) {
        break missingId;
      }

      id = R.id.real_total_time;
      VectorDrawableTextView realTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (realTotalTime == null) {
        break missingId;
      }

      id = R.id.real_total_time_title;
      VectorDrawableTextView realTotalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTotalTimeTitle == null) {
        break missingId;
      }

      id = R.id.total_amount;
      VectorDrawableTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_diff_time;
      VectorDrawableTextView totalDiffTime = ViewBindings.findChildViewById(rootView, id);
      if (totalDiffTime == null) {
        break missingId;
      }

      id = R.id.total_diff_time_title;
      VectorDrawableTextView totalDiffTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDiffTimeTitle == null) {
        break missingId;
      }

      id = R.id.total_time;
      VectorDrawableTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.total_time_title;
      VectorDrawableTextView totalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen locals are non-null. The cast of the root is the last check:
      // a root that is not a LinearLayoutCompat throws ClassCastException only after every child
      // lookup has passed.
      return new ViewSitterPaymentStateDetailContractBinding((LinearLayoutCompat) rootView, contents,
          contractInfoContainer, contractText, contractType, diffAmount, diffAmountContainer,
          extraPayContaienr, feeAmount, feeAmountContainer, realTotalTime, realTotalTimeTitle,
          totalAmount, totalDiffTime, totalDiffTimeTitle, totalTime, totalTimeTitle);
    }
    // For example, if the first six views resolve but extra_pay_contaienr does not, id equals
    // R.id.extra_pay_contaienr and the message ends with id/extra_pay_contaienr; later views such
    // as fee_amount are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
