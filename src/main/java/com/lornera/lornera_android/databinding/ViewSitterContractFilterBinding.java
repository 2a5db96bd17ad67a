/*
 * Gives typed access to the views of the view_sitter_contract_filter layout. The inflate overloads
 * create the layout and pass its root to bind, which finds nine required children by id, one at a
 * time, and builds the binding only when all of them exist. A single missing child makes bind
 * throw, naming that child's id, so any instance returned has every field non-null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSitterContractFilterBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractPeriodicInhouse;

  @NonNull
  public final VectorDrawableTextView contractShortOneDay;

  @NonNull
  public final VectorDrawableTextView contractTypeTitle;

  @NonNull
  public final VectorDrawableTextView lornera;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final VectorDrawableTextView houseKeeping;

  @NonNull
  public final VectorDrawableTextView productTypeTitle;

  /**
   * The scroll view and table layout are held with their widget types, so callers can use
   * HorizontalScrollView and TableLayout methods without casting.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout;

  private ViewSitterContractFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contractPeriodicInhouse,
      @NonNull VectorDrawableTextView contractShortOneDay,
      @NonNull VectorDrawableTextView contractTypeTitle, @NonNull VectorDrawableTextView lornera,
      @NonNull View firstDividerView, @NonNull VectorDrawableTextView houseKeeping,
      @NonNull VectorDrawableTextView productTypeTitle, @NonNull HorizontalScrollView scrollView,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.contractPeriodicInhouse = contractPeriodicInhouse;
    this.contractShortOneDay = contractShortOneDay;
    this.contractTypeTitle = contractTypeTitle;
    this.lornera = lornera;
    this.firstDividerView = firstDividerView;
    this.houseKeeping = houseKeeping;
    this.productTypeTitle = productTypeTitle;
    this.scrollView = scrollView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterContractFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root receives no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterContractFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and handled below, which keeps a single path
    // into bind. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.view_sitter_contract_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterContractFilterBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Each failed lookup breaks out to the shared error path after this block, carrying the id
    // assigned just before it.
    missingId: {
      // Order matters only for the error. With contract_type_title and lornera both absent, the
      // block exits at contract_type_title and lornera is never looked up.
      id = R.id.contract_periodic_inhouse;
      VectorDrawableTextView contractPeriodicInhouse = ViewBindings.findChildViewById(rootView, id);
      if (contractPeriodicInhouse == null) {
        break missingId;
      }

      id = R.id.contract_short_one_day;
      VectorDrawableTextView contractShortOneDay = ViewBindings.findChildViewById(rootView, id);
      if (contractShortOneDay == null) {
        break missingId;
      }

      id = R.id.contract_type_title;
      VectorDrawableTextView contractTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeTitle == null) {
        break missingId;
      }

      id = R.id.lornera;
      VectorDrawableTextView lornera = ViewBindings.findChildViewById(rootView, id);
      if (lornera == null) {
        break missingId;
      }

      id = R.id.first_divider_view;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.house_keeping;
      VectorDrawableTextView houseKeeping = ViewBindings.findChildViewById(rootView, id);
      if (houseKeeping == null) {
        break missingId;
      }

      id = R.id.product_type_title;
      VectorDrawableTextView productTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails here with
      // ClassCastException.
      return new ViewSitterContractFilterBinding((ConstraintLayout) rootView,
          contractPeriodicInhouse, contractShortOneDay, contractTypeTitle, lornera,
          firstDividerView, houseKeeping, productTypeTitle, scrollView, tableLayout);
    }
    // getResourceName gives a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
