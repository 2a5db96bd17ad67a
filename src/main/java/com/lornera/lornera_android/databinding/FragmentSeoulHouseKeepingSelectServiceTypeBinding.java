/*
 * Wraps the fragment_seoul_house_keeping_select_service_type layout so callers reach its child
 * views through typed final fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. Bind can also be called directly on a view inflated
 * elsewhere. It finds all fourteen required children by id and gives them, with the root, to the
 * private constructor. A binding exists only once every child was found, so none of its fields is
 * ever null, and getRoot returns the same root that was bound.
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

public final class FragmentSeoulHouseKeepingSelectServiceTypeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the view a fragment shows and the view these
   * fields live under are one and the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView btnServiceContents;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout defaultService;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final NestedScrollView selectServiceTypeScroll;

  @NonNull
  public final VectorDrawableTextView serviceDescription;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View serviceDivider;

  @NonNull
  public final VectorDrawableTextView serviceName;

  /**
   * A ConstraintLayout Barrier rather than a content view, yet it is required like the others, so
   * a layout without this id also makes bind fail.
   */
  @NonNull
  public final Barrier serviceNameBarrier;

  @NonNull
  public final VectorDrawableTextView servicePrice;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor itself stores them without any checks.
   */
  private FragmentSeoulHouseKeepingSelectServiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView btnServiceContents,
      @NonNull WrapCompatImageView closeButton, @NonNull ShadowLayout defaultService,
      @NonNull VectorDrawableTextView nextButton, @NonNull NestedScrollView selectServiceTypeScroll,
      @NonNull VectorDrawableTextView serviceDescription, @NonNull View serviceDivider,
      @NonNull VectorDrawableTextView serviceName, @NonNull Barrier serviceNameBarrier,
      @NonNull VectorDrawableTextView servicePrice, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnServiceContents = btnServiceContents;
    this.closeButton = closeButton;
    this.defaultService = defaultService;
    this.nextButton = nextButton;
    this.selectServiceTypeScroll = selectServiceTypeScroll;
    this.serviceDescription = serviceDescription;
    this.serviceDivider = serviceDivider;
    this.serviceName = serviceName;
    this.serviceNameBarrier = serviceNameBarrier;
    this.servicePrice = servicePrice;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, which the cast
   * in bind makes hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params are not built from any container and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingSelectServiceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingSelectServiceTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent's type while leaving it detached. Attaching happens explicitly below, so one path
    // serves both cases.
    View root = inflater.inflate(R.layout.fragment_seoul_house_keeping_select_service_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds every listed id. A missing child raises
   * NullPointerException, and a root of another type raises ClassCastException at the cast.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingSelectServiceTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it was
    // seeking, so the code after the block knows which view was absent. Only a full run of all
    // lookups reaches the return inside.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_service_contents;
      VectorDrawableTextView btnServiceContents = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceContents == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.default_service;
      ShadowLayout defaultService = ViewBindings.findChildViewById(rootView, id);
      if (defaultService == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.select_service_type_scroll;
      NestedScrollView selectServiceTypeScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceTypeScroll == null) {
        break missingId;
      }

      id = R.id.service_description;
      VectorDrawableTextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_divider;
      View serviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceDivider == null) {
        break missingId;
      }

      id = R.id.service_name;
      VectorDrawableTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_name_barrier;
      Barrier serviceNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameBarrier == null) {
        break missingId;
      }

      id = R.id.service_price;
      VectorDrawableTextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new FragmentSeoulHouseKeepingSelectServiceTypeBinding((ConstraintLayout) rootView,
          appbar, btnServiceContents, closeButton, defaultService, nextButton,
          selectServiceTypeScroll, serviceDescription, serviceDivider, serviceName,
          serviceNameBarrier, servicePrice, subText, titleContainer, toolbar);
    }
    // Example: if appbar through default_service are found but next_button is not, id holds
    // R.id.next_button here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
