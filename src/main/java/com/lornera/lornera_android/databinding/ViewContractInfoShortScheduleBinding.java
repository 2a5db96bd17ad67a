/*
 * Gives typed access to six children of view_contract_info_short_schedule under a ConstraintLayout
 * root: two ShadowLayout views, a WrapCompatImageView with its FrameLayout container, a
 * LinearLayoutCompat time list and a NestedScrollView. Inflation through either overload and a
 * direct call to bind share one path. bind looks up each child by ID, throws on the first absent
 * one, and only then constructs the holder, so all six fields are non-null on any instance a
 * caller receives.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.renrerex.library.ShadowLayout;

/**
 * Unlike the other schedule bindings in this package, this one has no Barrier or
 * VectorDrawableTextView fields; its fields cover the scroll view, the expand control and the time
 * list pieces.
 */
public final class ViewContractInfoShortScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout contractPeriodicCalendarButton;

  @NonNull
  public final WrapCompatImageView flipExpandButton;

  @NonNull
  public final FrameLayout flipExpandButtonContainer;

  @NonNull
  public final LinearLayoutCompat timeListContainer;

  @NonNull
  public final ShadowLayout timeListContainerGradientView;

  @NonNull
  public final NestedScrollView timeListScrollView;

  private ViewContractInfoShortScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout contractPeriodicCalendarButton,
      @NonNull WrapCompatImageView flipExpandButton,
      @NonNull FrameLayout flipExpandButtonContainer,
      @NonNull LinearLayoutCompat timeListContainer,
      @NonNull ShadowLayout timeListContainerGradientView,
      @NonNull NestedScrollView timeListScrollView) {
    this.rootView = rootView;
    this.contractPeriodicCalendarButton = contractPeriodicCalendarButton;
    this.flipExpandButton = flipExpandButton;
    this.flipExpandButtonContainer = flipExpandButtonContainer;
    this.timeListContainer = timeListContainer;
    this.timeListContainerGradientView = timeListContainerGradientView;
    this.timeListScrollView = timeListScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewContractInfoShortScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoShortScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root rather than parent, which is
    // what bind and its ConstraintLayout cast expect.
    View root = inflater.inflate(R.layout.view_contract_info_short_schedule, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoShortScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The first of six checks; if flip_expand_button and time_list_scroll_view are both absent,
      // the block breaks at flip_expand_button and only that name is reported.
      id = R.id.contract_periodic_calendar_button;
      ShadowLayout contractPeriodicCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPeriodicCalendarButton == null) {
        break missingId;
      }

      id = R.id.flip_expand_button;
      WrapCompatImageView flipExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (flipExpandButton == null) {
        break missingId;
      }

      id = R.id.flip_expand_button_container;
      FrameLayout flipExpandButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipExpandButtonContainer == null) {
        break missingId;
      }

      id = R.id.time_list_container;
      LinearLayoutCompat timeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeListContainer == null) {
        break missingId;
      }

      id = R.id.time_list_container_gradient_view;
      ShadowLayout timeListContainerGradientView = ViewBindings.findChildViewById(rootView, id);
      if (timeListContainerGradientView == null) {
        break missingId;
      }

      id = R.id.time_list_scroll_view;
      NestedScrollView timeListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timeListScrollView == null) {
        break missingId;
      }

      // Construction happens only after all six lookups pass; rootView must itself be a
      // ConstraintLayout, or the cast throws ClassCastException before any binding exists.
      return new ViewContractInfoShortScheduleBinding((ConstraintLayout) rootView,
          contractPeriodicCalendarButton, flipExpandButton, flipExpandButtonContainer,
          timeListContainer, timeListContainerGradientView, timeListScrollView);
    }
    // id is left at the ID whose lookup returned null, and getResourceName turns it into the
    // package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
