/*
 * Binds the add-extra-service screen layout, with a ConstraintLayout root, to eighteen typed view
 * fields. The inflate overloads build the layout resource and pass its root to bind, which finds
 * every child by id in a fixed sequence. bind constructs the binding only after all lookups
 * succeed; otherwise it throws a NullPointerException that names the first absent id. The views
 * mix platform, AndroidX, Material, app-specific and library types, and each lookup casts to the
 * declared type. A view of the wrong class with the right id therefore fails with
 * ClassCastException rather than the missing-view error.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentPeriodicHouseKeepingAddExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addExtraServiceButton;

  @NonNull
  public final NestedScrollView addExtraServiceScroll;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ConstraintLayout Barrier is itself a View in the hierarchy, so it is found and null-checked
   * like the others.
   */
  @NonNull
  public final Barrier basicCleanBarrier;

  @NonNull
  public final VectorDrawableTextView basicCleanDescription;

  /**
   * Typed as plain View, so any view class with this id passes the lookup without a cast failure.
   */
  @NonNull
  public final View basicCleanDivider;

  @NonNull
  public final VectorDrawableTextView basicCleanSubTitle;

  @NonNull
  public final VectorDrawableTextView basicCleanTitle;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat extraServiceList;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView showExtraServiceManual;

  @NonNull
  public final VectorDrawableTextView showManualButton;

  @NonNull
  public final VectorDrawableTextView sizeOptionText;

  @NonNull
  public final VectorDrawableTextView subText;

  /**
   * The field and its id both keep the spelling timeContaienr; renaming one without the other
   * breaks the lookup.
   */
  @NonNull
  public final LinearLayoutCompat timeContaienr;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, called only from bind once all eighteen views are non-null; it assigns them and does
   * nothing else.
   */
  private FragmentPeriodicHouseKeepingAddExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addExtraServiceButton,
      @NonNull NestedScrollView addExtraServiceScroll, @NonNull AppBarLayout appbar,
      @NonNull Barrier basicCleanBarrier, @NonNull VectorDrawableTextView basicCleanDescription,
      @NonNull View basicCleanDivider, @NonNull VectorDrawableTextView basicCleanSubTitle,
      @NonNull VectorDrawableTextView basicCleanTitle, @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat extraServiceList, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView showExtraServiceManual,
      @NonNull VectorDrawableTextView showManualButton,
      @NonNull VectorDrawableTextView sizeOptionText, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat timeContaienr, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addExtraServiceButton = addExtraServiceButton;
    this.addExtraServiceScroll = addExtraServiceScroll;
    this.appbar = appbar;
    this.basicCleanBarrier = basicCleanBarrier;
    this.basicCleanDescription = basicCleanDescription;
    this.basicCleanDivider = basicCleanDivider;
    this.basicCleanSubTitle = basicCleanSubTitle;
    this.basicCleanTitle = basicCleanTitle;
    this.closeButton = closeButton;
    this.extraServiceList = extraServiceList;
    this.nextButton = nextButton;
    this.showExtraServiceManual = showExtraServiceManual;
    this.showManualButton = showManualButton;
    this.sizeOptionText = sizeOptionText;
    this.subText = subText;
    this.timeContaienr = timeContaienr;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodicHouseKeepingAddExtraServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeriodicHouseKeepingAddExtraServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params,
    // and attaching happens by hand through addView, so true with a null parent can't be honored.
    View root = inflater.inflate(R.layout.fragment_periodic_house_keeping_add_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodicHouseKeepingAddExtraServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id names the failed view. For example,
    // if only toolbar is absent, all seventeen earlier lookups succeed, the break happens on the
    // last step, and the message names toolbar.
    missingId: {
      id = R.id.add_extra_service_button;
      // The view is searched for under rootView; the generic result is cast to ShadowLayout on
      // assignment.
      ShadowLayout addExtraServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (addExtraServiceButton == null) {
        break missingId;
      }

      id = R.id.add_extra_service_scroll;
      NestedScrollView addExtraServiceScroll = ViewBindings.findChildViewById(rootView, id);
      if (addExtraServiceScroll == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.basic_clean_barrier;
      Barrier basicCleanBarrier = ViewBindings.findChildViewById(rootView, id);
      if (basicCleanBarrier == null) {
        break missingId;
      }

      id = R.id.basic_clean_description;
      VectorDrawableTextView basicCleanDescription = ViewBindings.findChildViewById(rootView, id);
      if (basicCleanDescription == null) {
        break missingId;
      }

      id = R.id.basic_clean_divider;
      View basicCleanDivider = ViewBindings.findChildViewById(rootView, id);
      if (basicCleanDivider == null) {
        break missingId;
      }

      id = R.id.basic_clean_sub_title;
      VectorDrawableTextView basicCleanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicCleanSubTitle == null) {
        break missingId;
      }

      id = R.id.basic_clean_title;
      VectorDrawableTextView basicCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicCleanTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.extra_service_list;
      LinearLayoutCompat extraServiceList = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceList == null) {
        break missingId;
      }

      // R.id.next_button is also looked up by the write-info binding, but each search stays within
      // its own root, so the shared id doesn't reach across layouts.
      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.show_extra_service_manual;
      VectorDrawableTextView showExtraServiceManual = ViewBindings.findChildViewById(rootView, id);
      if (showExtraServiceManual == null) {
        break missingId;
      }

      id = R.id.show_manual_button;
      VectorDrawableTextView showManualButton = ViewBindings.findChildViewById(rootView, id);
      if (showManualButton == null) {
        break missingId;
      }

      id = R.id.size_option_text;
      VectorDrawableTextView sizeOptionText = ViewBindings.findChildViewById(rootView, id);
      if (sizeOptionText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.time_contaienr;
      LinearLayoutCompat timeContaienr = ViewBindings.findChildViewById(rootView, id);
      if (timeContaienr == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the AppCompat Toolbar; a platform android.widget.Toolbar with this id would fail
      // the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new FragmentPeriodicHouseKeepingAddExtraServiceBinding((ConstraintLayout) rootView,
          addExtraServiceButton, addExtraServiceScroll, appbar, basicCleanBarrier,
          basicCleanDescription, basicCleanDivider, basicCleanSubTitle, basicCleanTitle, closeButton,
          extraServiceList, nextButton, showExtraServiceManual, showManualButton, sizeOptionText,
          subText, timeContaienr, titleContainer, toolbar);
    }
    // The local String missingId and the block label share a name legally, because labels and
    // variables are separate namespaces in Java; the message gives the id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
