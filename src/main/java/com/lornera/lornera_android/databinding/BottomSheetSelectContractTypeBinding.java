/*
 * Holds typed references to the views of the bottom sheet layout for choosing a contract type, so
 * callers can reach its fifteen named descendants without their own lookups. An instance comes
 * from inflate, which inflates the layout and passes the new root to bind, or from bind alone for
 * a view tree inflated elsewhere. bind looks up every required view in a fixed order and either
 * builds the holder or throws on the first view it cannot find. Once built, every field is final
 * and points into that one view tree.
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
import com.lornera.lornera_android.core.ui.ServiceMenuView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class BottomSheetSelectContractTypeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind fills it by casting the given view to
   * ConstraintLayout, so a root of another class fails with ClassCastException, but only after all
   * fifteen lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once from a bind lookup and is never null
   * afterwards. These references cannot be repointed, so a fresh view tree needs a fresh binding.
   */
  @NonNull
  public final ServiceMenuView cleaningService;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final ConstraintLayout defaultServiceContainer;

  @NonNull
  public final VectorDrawableTextView defaultServiceTitle;

  @NonNull
  public final LinearLayoutCompat defaultServiceTypeContainer;

  @NonNull
  public final ServiceMenuView lorneraService;

  @NonNull
  public final ConstraintLayout extraServiceContainer;

  @NonNull
  public final VectorDrawableTextView extraServiceTitle;

  @NonNull
  public final LinearLayoutCompat extraServiceTypeContainer;

  @NonNull
  public final ShadowLayout handle;

  @NonNull
  public final ServiceMenuView kbService;

  @NonNull
  public final LinearLayoutCompat personalizedServiceContainer;

  @NonNull
  public final ServiceMenuView seoulCleaningService;

  @NonNull
  public final ServiceMenuView seoulForeignerService;

  @NonNull
  public final ConstraintLayout serviceContainer;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument;
   * the constructor only stores the references.
   */
  private BottomSheetSelectContractTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ServiceMenuView cleaningService, @NonNull ShadowLayout container,
      @NonNull ConstraintLayout defaultServiceContainer,
      @NonNull VectorDrawableTextView defaultServiceTitle,
      @NonNull LinearLayoutCompat defaultServiceTypeContainer,
      @NonNull ServiceMenuView lorneraService, @NonNull ConstraintLayout extraServiceContainer,
      @NonNull VectorDrawableTextView extraServiceTitle,
      @NonNull LinearLayoutCompat extraServiceTypeContainer, @NonNull ShadowLayout handle,
      @NonNull ServiceMenuView kbService,
      @NonNull LinearLayoutCompat personalizedServiceContainer,
      @NonNull ServiceMenuView seoulCleaningService, @NonNull ServiceMenuView seoulForeignerService,
      @NonNull ConstraintLayout serviceContainer) {
    this.rootView = rootView;
    this.cleaningService = cleaningService;
    this.container = container;
    this.defaultServiceContainer = defaultServiceContainer;
    this.defaultServiceTitle = defaultServiceTitle;
    this.defaultServiceTypeContainer = defaultServiceTypeContainer;
    this.lorneraService = lorneraService;
    this.extraServiceContainer = extraServiceContainer;
    this.extraServiceTitle = extraServiceTitle;
    this.extraServiceTypeContainer = extraServiceTypeContainer;
    this.handle = handle;
    this.kbService = kbService;
    this.personalizedServiceContainer = personalizedServiceContainer;
    this.seoulCleaningService = seoulCleaningService;
    this.seoulForeignerService = seoulForeignerService;
    this.serviceContainer = serviceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the layout's root are not applied and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_select_contract_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; addView appends the root as
      // the parent's last child.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the exception is
    // thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectContractTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and skips the return, so control falls to the throw below
    // with id still naming the view that failed. Lookups stop at the first failure: if handle is
    // absent, the message names handle even when kb_service and later ids are also missing.
    missingId: {
      id = R.id.cleaning_service;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself, and returns null when rootView is not a ViewGroup. In that case a plain View as
      // root fails here, with cleaning_service named.
      ServiceMenuView cleaningService = ViewBindings.findChildViewById(rootView, id);
      if (cleaningService == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.default_service_container;
      ConstraintLayout defaultServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultServiceContainer == null) {
        break missingId;
      }

      id = R.id.default_service_title;
      VectorDrawableTextView defaultServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultServiceTitle == null) {
        break missingId;
      }

      id = R.id.default_service_type_container;
      LinearLayoutCompat defaultServiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultServiceTypeContainer == null) {
        break missingId;
      }

      id = R.id.lornera_service;
      ServiceMenuView lorneraService = ViewBindings.findChildViewById(rootView, id);
      if (lorneraService == null) {
        break missingId;
      }

      id = R.id.extra_service_container;
      ConstraintLayout extraServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceContainer == null) {
        break missingId;
      }

      id = R.id.extra_service_title;
      VectorDrawableTextView extraServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceTitle == null) {
        break missingId;
      }

      id = R.id.extra_service_type_container;
      LinearLayoutCompat extraServiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceTypeContainer == null) {
        break missingId;
      }

      id = R.id.handle;
      ShadowLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.kb_service;
      ServiceMenuView kbService = ViewBindings.findChildViewById(rootView, id);
      if (kbService == null) {
        break missingId;
      }

      id = R.id.personalized_service_container;
      LinearLayoutCompat personalizedServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizedServiceContainer == null) {
        break missingId;
      }

      id = R.id.seoul_cleaning_service;
      ServiceMenuView seoulCleaningService = ViewBindings.findChildViewById(rootView, id);
      if (seoulCleaningService == null) {
        break missingId;
      }

      id = R.id.seoul_foreigner_service;
      ServiceMenuView seoulForeignerService = ViewBindings.findChildViewById(rootView, id);
      if (seoulForeignerService == null) {
        break missingId;
      }

      id = R.id.service_container;
      ConstraintLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views, so the constructor receives no
      // nulls.
      return new BottomSheetSelectContractTypeBinding((ConstraintLayout) rootView, cleaningService,
          container, defaultServiceContainer, defaultServiceTitle, defaultServiceTypeContainer,
          lorneraService, extraServiceContainer, extraServiceTitle, extraServiceTypeContainer,
          handle, kbService, personalizedServiceContainer, seoulCleaningService,
          seoulForeignerService, serviceContainer);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message ends in
    // something like :id/handle rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by an exception instead of a null return, so callers of bind and
    // of both inflate methods get either a complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
