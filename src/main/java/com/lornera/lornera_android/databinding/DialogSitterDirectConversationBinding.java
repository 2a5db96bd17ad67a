/*
 * Collects nineteen typed child views of the dialog_sitter_direct_conversation layout, rooted at a
 * WrapCompatFrameLayout, into one object. They include a FlowLayout and three badge views.
 * Location, parents and schedule each get a text view, a ConstraintLayout and a ShadowLayout, and
 * there are several ShadowLayout buttons. Both inflate overloads lead to bind, which resolves the
 * nineteen ids alphabetically by id name and constructs the object only when all are present.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class DialogSitterDirectConversationBinding implements ViewBinding {
  @NonNull
  private final WrapCompatFrameLayout rootView;

  /**
   * FlowLayout comes from an external layouts library; the view under R.id.badge_container must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final VectorDrawableTextView closeButton;

  /**
   * contractBadge, productBadge and seoulBadge are app-specific view classes, and each id must map
   * to its matching class.
   */
  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final ShadowLayout contractInfoContainer;

  @NonNull
  public final ShadowLayout conversationButton;

  /**
   * Uses the id inner, which the badge description dialog's layout also uses; ids can repeat
   * across layouts because each binding searches only its own tree.
   */
  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final ShadowLayout laterButton;

  /**
   * location, parents and schedule each come with a ConstraintLayout container field and a
   * ShadowLayout image field. All three parts of each group are required, so removing any one from
   * the layout makes bind throw.
   */
  @NonNull
  public final VectorDrawableTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ShadowLayout locationImage;

  @NonNull
  public final VectorDrawableTextView parents;

  @NonNull
  public final ConstraintLayout parentsContainer;

  @NonNull
  public final ShadowLayout parentsImage;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final VectorDrawableTextView schedule;

  @NonNull
  public final ConstraintLayout scheduleContainer;

  @NonNull
  public final ShadowLayout scheduleImage;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Takes all nineteen views positionally. Many share the ShadowLayout or VectorDrawableTextView
   * types, so reordering parameters would compile yet bind views to the wrong fields.
   */
  private DialogSitterDirectConversationBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull FlowLayout badgeContainer, @NonNull VectorDrawableTextView closeButton,
      @NonNull ContractBadgeView contractBadge, @NonNull ShadowLayout contractInfoContainer,
      @NonNull ShadowLayout conversationButton, @NonNull ShadowLayout inner,
      @NonNull ShadowLayout laterButton, @NonNull VectorDrawableTextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull ShadowLayout locationImage,
      @NonNull VectorDrawableTextView parents, @NonNull ConstraintLayout parentsContainer,
      @NonNull ShadowLayout parentsImage, @NonNull ProductBadgeView productBadge,
      @NonNull VectorDrawableTextView schedule, @NonNull ConstraintLayout scheduleContainer,
      @NonNull ShadowLayout scheduleImage, @NonNull SeoulBadgeView seoulBadge,
      @NonNull VectorDrawableTextView titleView) {
    // The constructor only stores references; it sets no listeners, text or visibility on any
    // view.
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.closeButton = closeButton;
    this.contractBadge = contractBadge;
    this.contractInfoContainer = contractInfoContainer;
    this.conversationButton = conversationButton;
    this.inner = inner;
    this.laterButton = laterButton;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationImage = locationImage;
    this.parents = parents;
    this.parentsContainer = parentsContainer;
    this.parentsImage = parentsImage;
    this.productBadge = productBadge;
    this.schedule = schedule;
    this.scheduleContainer = scheduleContainer;
    this.scheduleImage = scheduleImage;
    this.seoulBadge = seoulBadge;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    // Returns the root as WrapCompatFrameLayout rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static DialogSitterDirectConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSitterDirectConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent, while
    // the return value stays the inflated root that bind casts.
    View root = inflater.inflate(R.layout.dialog_sitter_direct_conversation, parent, false);
    // Attaching needs a real parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSitterDirectConversationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ids are tried alphabetically by name, from badge_container to title_view. If only
    // location_image were missing, the nine lookups before it would succeed and id would equal
    // R.id.location_image at the break. The nine lookups after it would never run.
    missingId: {
      id = R.id.badge_container;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast to the declared type at this assignment.
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      VectorDrawableTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      ShadowLayout contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.conversation_button;
      ShadowLayout conversationButton = ViewBindings.findChildViewById(rootView, id);
      if (conversationButton == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.later_button;
      ShadowLayout laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.location;
      VectorDrawableTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_image;
      ShadowLayout locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.parents;
      VectorDrawableTextView parents = ViewBindings.findChildViewById(rootView, id);
      if (parents == null) {
        break missingId;
      }

      id = R.id.parents_container;
      ConstraintLayout parentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsContainer == null) {
        break missingId;
      }

      id = R.id.parents_image;
      ShadowLayout parentsImage = ViewBindings.findChildViewById(rootView, id);
      if (parentsImage == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.schedule;
      VectorDrawableTextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_image;
      ShadowLayout scheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleImage == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups passed; the cast requires the root element to be a
      // WrapCompatFrameLayout.
      return new DialogSitterDirectConversationBinding((WrapCompatFrameLayout) rootView,
          badgeContainer, closeButton, contractBadge, contractInfoContainer, conversationButton,
          inner, laterButton, location, locationContainer, locationImage, parents, parentsContainer,
          parentsImage, productBadge, schedule, scheduleContainer, scheduleImage, seoulBadge,
          titleView);
    }
    // getResourceName gives the full name of the id that broke out, and the NullPointerException
    // carries it to the inflate or bind caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
