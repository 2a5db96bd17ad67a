/*
 * Binds the schedule-detail dialog layout to typed fields. The call path is fixed: inflate expands
 * the layout resource and may attach it, then passes the root to bind. bind looks up each of the
 * twelve required child views by ID and hands them to the private constructor, which stores them
 * in final fields. A binding therefore reflects the view tree as it was at bind time. If any view
 * is missing, bind throws instead of returning a partial binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for the layout resource {@code dialog_contract_schedule_detail.xml}.
 * The View Binding allows you to reference the views in the layout directly without
 * using {@code findViewById}.
 */
public final class DialogContractScheduleDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its type is ConstraintLayout because bind casts
   * the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The basic_cleaing_title accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView basicCleaingTitle;

  /**
   * The basic_cleaning_container accessible from {@link #rootView}.
   */
  @NonNull
  public final ShadowLayout basicCleaningContainer;

  /**
   * The basic_cleaning_time_container accessible from {@link #rootView}.
   */
  @NonNull
  public final LinearLayoutCompat basicCleaningTimeContainer;

  /**
   * The close accessible from {@link #rootView}.
   */
  @NonNull
  public final WrapCompatImageView close;

  /**
   * The lornera_container accessible from {@link #rootView}.
   */
  @NonNull
  public final ShadowLayout lorneraContainer;

  /**
   * The lornera_time_container accessible from {@link #rootView}.
   */
  @NonNull
  public final LinearLayoutCompat lorneraTimeContainer;

  /**
   * The lornera_title accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView lorneraTitle;

  /**
   * The extra_cleaning_service_container accessible from {@link #rootView}.
   */
  @NonNull
  public final ConstraintLayout extraCleaningServiceContainer;

  /**
   * The extra_cleaning_service_list accessible from {@link #rootView}.
   */
  @NonNull
  public final LinearLayoutCompat extraCleaningServiceList;

  /**
   * The extra_cleaning_service_title accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView extraCleaningServiceTitle;

  /**
   * The title accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView title;

  /**
   * The title_barrier accessible from {@link #rootView}.
   */
  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private so that bind is the only caller, which guarantees every argument was found in the tree
   * and is non-null.
   */
  private DialogContractScheduleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView basicCleaingTitle,
      @NonNull ShadowLayout basicCleaningContainer,
      @NonNull LinearLayoutCompat basicCleaningTimeContainer, @NonNull WrapCompatImageView close,
      @NonNull ShadowLayout lorneraContainer, @NonNull LinearLayoutCompat lorneraTimeContainer,
      @NonNull VectorDrawableTextView lorneraTitle,
      @NonNull ConstraintLayout extraCleaningServiceContainer,
      @NonNull LinearLayoutCompat extraCleaningServiceList,
      @NonNull VectorDrawableTextView extraCleaningServiceTitle,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.basicCleaingTitle = basicCleaingTitle;
    this.basicCleaningContainer = basicCleaningContainer;
    this.basicCleaningTimeContainer = basicCleaningTimeContainer;
    this.close = close;
    this.lorneraContainer = lorneraContainer;
    this.lorneraTimeContainer = lorneraTimeContainer;
    this.lorneraTitle = lorneraTitle;
    this.extraCleaningServiceContainer = extraCleaningServiceContainer;
    this.extraCleaningServiceList = extraCleaningServiceList;
    this.extraCleaningServiceTitle = extraCleaningServiceTitle;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  /**
   * Returns the same ConstraintLayout given at construction, the view a caller shows as the dialog
   * content; every child field lives beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so layout_* attributes on the root
    // tag get no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent build the root's layout
    // params from the XML. Attaching is left to the next step, so the view returned here is always
    // the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_contract_schedule_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if every view except close is present, the lookups run until id is R.id.close, the
   * block is left, and the thrown message ends in ':id/close'.
   */
  @NonNull
  public static DialogContractScheduleDetailBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // The labeled block works as a forward jump: each break skips to the error path with id still
    // holding the ID that failed, so no flag or nested ifs are needed.
    missingId: {
      // Lookups run in this fixed order, and id is overwritten before each one, so when several
      // views are missing only the first in this order is reported.
      id = R.id.basic_cleaing_title;
      VectorDrawableTextView basicCleaingTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicCleaingTitle == null) {
        break missingId;
      }

      id = R.id.basic_cleaning_container;
      ShadowLayout basicCleaningContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicCleaningContainer == null) {
        break missingId;
      }

      id = R.id.basic_cleaning_time_container;
      LinearLayoutCompat basicCleaningTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicCleaningTimeContainer == null) {
        break missingId;
      }

      id = R.id.close;
      WrapCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lornera_container;
      ShadowLayout lorneraContainer = ViewBindings.findChildViewById(rootView, id);
      if (lorneraContainer == null) {
        break missingId;
      }

      id = R.id.lornera_time_container;
      LinearLayoutCompat lorneraTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTimeContainer == null) {
        break missingId;
      }

      id = R.id.lornera_title;
      VectorDrawableTextView lorneraTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTitle == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_service_container;
      ConstraintLayout extraCleaningServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningServiceContainer == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_service_list;
      LinearLayoutCompat extraCleaningServiceList = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningServiceList == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_service_title;
      VectorDrawableTextView extraCleaningServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningServiceTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title_barrier is a Barrier helper, but it is treated like any other view: it must exist
      // under this ID or bind fails.
      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new DialogContractScheduleDetailBinding((ConstraintLayout) rootView, basicCleaingTitle,
          basicCleaningContainer, basicCleaningTimeContainer, close, lorneraContainer,
          lorneraTimeContainer, lorneraTitle, extraCleaningServiceContainer, extraCleaningServiceList,
          extraCleaningServiceTitle, title, titleBarrier);
    }
    // getResourceName turns the failing int ID into its full 'package:type/entry' name, so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
