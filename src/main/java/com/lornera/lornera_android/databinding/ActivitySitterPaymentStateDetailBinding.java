/*
 * Binds the eight views of the activity_sitter_payment_state_detail layout to public final fields,
 * namely the toolbar, a scroll view, a list container and the title and amount texts. inflate
 * creates the view tree and passes its root to bind. bind resolves each view by ID below that root
 * and returns a binding only when all of them are present. Otherwise it throws with the name of
 * the first ID it could not find.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySitterPaymentStateDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never exposed as a writable field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Only the LinearLayoutCompat container is bound; bind looks up nothing inside it, so any rows
   * it holds are not reachable through fields of this binding.
   */
  @NonNull
  public final LinearLayoutCompat contractList;

  @NonNull
  public final VectorDrawableTextView realTotalAmount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView totalAmount;

  @NonNull
  public final VectorDrawableTextView totalTaxAmount;

  /**
   * Private, so every instance comes from bind, which has checked that all eight views are
   * non-null; four parameters are VectorDrawableTextViews and must stay in bind's argument order.
   */
  private ActivitySitterPaymentStateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat contractList,
      @NonNull VectorDrawableTextView realTotalAmount, @NonNull NestedScrollView scrollView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView totalAmount, @NonNull VectorDrawableTextView totalTaxAmount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contractList = contractList;
    this.realTotalAmount = realTotalAmount;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.totalTaxAmount = totalTaxAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterPaymentStateDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent there are no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterPaymentStateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; attaching,
    // when requested, happens through addView below.
    View root = inflater.inflate(R.layout.activity_sitter_payment_state_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitterPaymentStateDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores its ID before the lookup, so a break leaves id naming the failed view for
    // the message built after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contract_list;
      LinearLayoutCompat contractList = ViewBindings.findChildViewById(rootView, id);
      if (contractList == null) {
        break missingId;
      }

      id = R.id.real_total_amount;
      VectorDrawableTextView realTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (realTotalAmount == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Filled from R.id.title_view, a different ID than the R.id.titleView used by the
      // certification bindings, although the field names match.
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

      id = R.id.total_amount;
      VectorDrawableTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // For example, if the first seven views resolve and this lookup alone returns null, id stays
      // R.id.total_tax_amount and the message ends in id/total_tax_amount.
      id = R.id.total_tax_amount;
      VectorDrawableTextView totalTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here with ClassCastException.
      return new ActivitySitterPaymentStateDetailBinding((ConstraintLayout) rootView, appbar,
          contractList, realTotalAmount, scrollView, titleView, toolbar, totalAmount,
          totalTaxAmount);
    }
    // Resolves the failed integer ID into its package:type/entry resource name so the thrown
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
