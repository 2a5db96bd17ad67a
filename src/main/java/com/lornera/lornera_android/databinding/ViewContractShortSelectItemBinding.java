/*
 * Binds a selectable time entry card, rooted in a ShadowLayout, to an object with references to
 * its two containers, its change, count and delete texts, and a type indicator view. Both inflate
 * overloads end in bind. bind finds the six children by id in a fixed order, and only when all six
 * are found does it build the instance through the private constructor. A missing child stops the
 * search and raises a NullPointerException naming that child's resource.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractShortSelectItemBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the ShadowLayout type, so callers can use its own
   * methods without casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayoutCompat contractWriteTitleContainer;

  @NonNull
  public final LinearLayoutCompat showTimeContainer;

  @NonNull
  public final VectorDrawableTextView timeChange;

  @NonNull
  public final VectorDrawableTextView timeCount;

  @NonNull
  public final VectorDrawableTextView timeDelete;

  @NonNull
  public final View timeTypeView;

  private ViewContractShortSelectItemBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayoutCompat contractWriteTitleContainer,
      @NonNull LinearLayoutCompat showTimeContainer, @NonNull VectorDrawableTextView timeChange,
      @NonNull VectorDrawableTextView timeCount, @NonNull VectorDrawableTextView timeDelete,
      @NonNull View timeTypeView) {
    this.rootView = rootView;
    this.contractWriteTitleContainer = contractWriteTitleContainer;
    this.showTimeContainer = showTimeContainer;
    this.timeChange = timeChange;
    this.timeCount = timeCount;
    this.timeDelete = timeDelete;
    this.timeTypeView = timeTypeView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractShortSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a card that is not placed in any parent yet; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractShortSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the card root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.view_contract_short_select_item, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractShortSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing one ends the search. At most one id is
      // therefore reported, even when several are absent.
      id = R.id.contract_write_title_container;
      LinearLayoutCompat contractWriteTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteTitleContainer == null) {
        break missingId;
      }

      id = R.id.show_time_container;
      LinearLayoutCompat showTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (showTimeContainer == null) {
        break missingId;
      }

      id = R.id.time_change;
      VectorDrawableTextView timeChange = ViewBindings.findChildViewById(rootView, id);
      if (timeChange == null) {
        break missingId;
      }

      id = R.id.time_count;
      VectorDrawableTextView timeCount = ViewBindings.findChildViewById(rootView, id);
      if (timeCount == null) {
        break missingId;
      }

      id = R.id.time_delete;
      VectorDrawableTextView timeDelete = ViewBindings.findChildViewById(rootView, id);
      if (timeDelete == null) {
        break missingId;
      }

      id = R.id.time_type_view;
      View timeTypeView = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeView == null) {
        break missingId;
      }

      // Casting the root to ShadowLayout assumes the layout's top element has that type; any other
      // root throws ClassCastException here.
      return new ViewContractShortSelectItemBinding((ShadowLayout) rootView,
          contractWriteTitleContainer, showTimeContainer, timeChange, timeCount, timeDelete,
          timeTypeView);
    }
    // id holds the first id that failed. If time_count and time_delete are both missing, the
    // message names time_count, because the search stopped there before time_delete was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
