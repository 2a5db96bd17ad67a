/*
 * Gives typed access to four child views of the periodic pay type layout, under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind, and bind can also be called on a
 * view already inflated from that layout. bind looks up each child by id and either fails on the
 * first one absent or passes all four, with the cast root, to the private constructor.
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

public final class ViewContractWritePeriodicPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView lorneraPayDetail;

  @NonNull
  public final VectorDrawableTextView payType;

  @NonNull
  public final LinearLayoutCompat payTypeTimeContainer;

  @NonNull
  public final VectorDrawableTextView totalPay;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private ViewContractWritePeriodicPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView lorneraPayDetail, @NonNull VectorDrawableTextView payType,
      @NonNull LinearLayoutCompat payTypeTimeContainer, @NonNull VectorDrawableTextView totalPay) {
    this.rootView = rootView;
    this.lorneraPayDetail = lorneraPayDetail;
    this.payType = payType;
    this.payTypeTimeContainer = payTypeTimeContainer;
    this.totalPay = totalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractWritePeriodicPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes from the XML are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractWritePeriodicPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while false
    // leaves attaching to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_contract_write_periodic_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractWritePeriodicPayTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.lornera_pay_detail;
      VectorDrawableTextView lorneraPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (lorneraPayDetail == null) {
        break missingId;
      }

      id = R.id.pay_type;
      VectorDrawableTextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.pay_type_time_container;
      LinearLayoutCompat payTypeTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTimeContainer == null) {
        break missingId;
      }

      id = R.id.total_pay;
      VectorDrawableTextView totalPay = ViewBindings.findChildViewById(rootView, id);
      if (totalPay == null) {
        break missingId;
      }

      return new ViewContractWritePeriodicPayTypeBinding((ConstraintLayout) rootView,
          lorneraPayDetail, payType, payTypeTimeContainer, totalPay);
    }
    // Reached only through a break, so id holds the first id not found; with both pay_type and
    // total_pay absent, pay_type is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
