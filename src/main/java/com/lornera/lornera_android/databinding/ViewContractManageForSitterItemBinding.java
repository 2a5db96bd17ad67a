/*
 * Holds typed references to the views of the view_contract_manage_for_sitter_item layout, so
 * callers can reach its 31 child views without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * view straight to bind. bind looks up every child id in a fixed order. It stops at the first id
 * that is absent and throws with that resource name; if none is absent, it passes all of them to
 * the private constructor. Every field is final and assigned once, so a binding always points at
 * the same views.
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
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding by returning the LinearLayoutCompat root from getRoot. The class is final
 * and its constructor private, so instances come only from bind.
 */
public final class ViewContractManageForSitterItemBinding implements ViewBinding {
  /**
   * The root view that bind received, kept private and exposed through getRoot. bind casts the
   * incoming view to LinearLayoutCompat, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public view fields like this one are filled from bind's lookups and never reassigned. Each is
   * non-null because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final VectorDrawableTextView baby;

  @NonNull
  public final ConstraintLayout babyContainer;

  @NonNull
  public final ShadowLayout babyImage;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final VectorDrawableTextView callName;

  @NonNull
  public final ShadowLayout cardContainer;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView contractManageHelperText;

  @NonNull
  public final ConstraintLayout goAdditional;

  @NonNull
  public final WrapCompatImageView goAdditionalImage;

  @NonNull
  public final ConstraintLayout goCalling;

  @NonNull
  public final WrapCompatImageView goCallingImage;

  @NonNull
  public final ShadowLayout goDetail;

  @NonNull
  public final ConstraintLayout goSchedule;

  @NonNull
  public final WrapCompatImageView goScheduleImage;

  @NonNull
  public final VectorDrawableTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ShadowLayout locationImage;

  @NonNull
  public final VectorDrawableTextView nextSchedule;

  @NonNull
  public final ConstraintLayout nextScheduleContainer;

  @NonNull
  public final ShadowLayout nextScheduleImage;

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
  public final VectorDrawableTextView time;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final ShadowLayout timeImage;

  /**
   * Typed only as View, so callers get no subclass methods on it; bind still requires it to be
   * present, like every other child.
   */
  @NonNull
  public final View verticalDividerFirst;

  @NonNull
  public final View verticalDividerSecond;

  /**
   * Takes the root and the 31 child views in the same order that bind finds them. It only stores
   * them and checks nothing, so it relies on bind having rejected any null beforehand.
   */
  private ViewContractManageForSitterItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView baby, @NonNull ConstraintLayout babyContainer,
      @NonNull ShadowLayout babyImage, @NonNull FlowLayout badgeContainer,
      @NonNull VectorDrawableTextView callName, @NonNull ShadowLayout cardContainer,
      @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView contractManageHelperText,
      @NonNull ConstraintLayout goAdditional, @NonNull WrapCompatImageView goAdditionalImage,
      @NonNull ConstraintLayout goCalling, @NonNull WrapCompatImageView goCallingImage,
      @NonNull ShadowLayout goDetail, @NonNull ConstraintLayout goSchedule,
      @NonNull WrapCompatImageView goScheduleImage, @NonNull VectorDrawableTextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull ShadowLayout locationImage,
      @NonNull VectorDrawableTextView nextSchedule,
      @NonNull ConstraintLayout nextScheduleContainer, @NonNull ShadowLayout nextScheduleImage,
      @NonNull ProductBadgeView productBadge, @NonNull VectorDrawableTextView schedule,
      @NonNull ConstraintLayout scheduleContainer, @NonNull ShadowLayout scheduleImage,
      @NonNull SeoulBadgeView seoulBadge, @NonNull VectorDrawableTextView time,
      @NonNull ConstraintLayout timeContainer, @NonNull ShadowLayout timeImage,
      @NonNull View verticalDividerFirst, @NonNull View verticalDividerSecond) {
    this.rootView = rootView;
    this.baby = baby;
    this.babyContainer = babyContainer;
    this.babyImage = babyImage;
    this.badgeContainer = badgeContainer;
    this.callName = callName;
    this.cardContainer = cardContainer;
    this.contractBadge = contractBadge;
    this.contractManageHelperText = contractManageHelperText;
    this.goAdditional = goAdditional;
    this.goAdditionalImage = goAdditionalImage;
    this.goCalling = goCalling;
    this.goCallingImage = goCallingImage;
    this.goDetail = goDetail;
    this.goSchedule = goSchedule;
    this.goScheduleImage = goScheduleImage;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationImage = locationImage;
    this.nextSchedule = nextSchedule;
    this.nextScheduleContainer = nextScheduleContainer;
    this.nextScheduleImage = nextScheduleImage;
    this.productBadge = productBadge;
    this.schedule = schedule;
    this.scheduleContainer = scheduleContainer;
    this.scheduleImage = scheduleImage;
    this.seoulBadge = seoulBadge;
    this.time = time;
    this.timeContainer = timeContainer;
    this.timeImage = timeImage;
    this.verticalDividerFirst = verticalDividerFirst;
    this.verticalDividerSecond = verticalDividerSecond;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container
   * from which to build LayoutParams, so the root's layout attributes only take effect when the
   * three-argument form is given a parent.
   */
  @NonNull
  public static ViewContractManageForSitterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent shape the root's LayoutParams while deciding separately whether to attach the
   * root to it.
   */
  @NonNull
  public static ViewContractManageForSitterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams here and
    // attaching happens through the explicit addView below. The returned view is therefore the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.view_contract_manage_for_sitter_item, parent, false);
    // parent is used without a null check, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so a lookup failure surfaces after an
    // attach has already happened.
    return bind(root);
  }

  /**
   * Looks up the 31 required children under rootView one by one, in field order. The first absent
   * child ends the search, so only that id appears in the error even if later ones are also
   * missing. Example: if baby_image is absent, baby and baby_container are found, id holds
   * R.id.baby_image at the break, and the exception names that resource.
   */
  @NonNull
  public static ViewContractManageForSitterItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id, which is reported below.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error code after the
    // block. id is set before each lookup so that at a break it still names the view that came
    // back null.
    missingId: {
      id = R.id.baby;
      VectorDrawableTextView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.baby_container;
      ConstraintLayout babyContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyContainer == null) {
        break missingId;
      }

      id = R.id.baby_image;
      ShadowLayout babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.call_name;
      VectorDrawableTextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      id = R.id.card_container;
      ShadowLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_manage_helper_text;
      VectorDrawableTextView contractManageHelperText = ViewBindings.findChildViewById(rootView, id);
      if (contractManageHelperText == null) {
        break missingId;
      }

      id = R.id.go_additional;
      ConstraintLayout goAdditional = ViewBindings.findChildViewById(rootView, id);
      if (goAdditional == null) {
        break missingId;
      }

      id = R.id.go_additional_image;
      WrapCompatImageView goAdditionalImage = ViewBindings.findChildViewById(rootView, id);
      if (goAdditionalImage == null) {
        break missingId;
      }

      id = R.id.go_calling;
      ConstraintLayout goCalling = ViewBindings.findChildViewById(rootView, id);
      if (goCalling == null) {
        break missingId;
      }

      id = R.id.go_calling_image;
      WrapCompatImageView goCallingImage = ViewBindings.findChildViewById(rootView, id);
      if (goCallingImage == null) {
        break missingId;
      }

      id = R.id.go_detail;
      ShadowLayout goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      id = R.id.go_schedule;
      ConstraintLayout goSchedule = ViewBindings.findChildViewById(rootView, id);
      if (goSchedule == null) {
        break missingId;
      }

      id = R.id.go_schedule_image;
      WrapCompatImageView goScheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleImage == null) {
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

      id = R.id.next_schedule;
      VectorDrawableTextView nextSchedule = ViewBindings.findChildViewById(rootView, id);
      if (nextSchedule == null) {
        break missingId;
      }

      id = R.id.next_schedule_container;
      ConstraintLayout nextScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextScheduleContainer == null) {
        break missingId;
      }

      id = R.id.next_schedule_image;
      ShadowLayout nextScheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (nextScheduleImage == null) {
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

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_image;
      ShadowLayout timeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeImage == null) {
        break missingId;
      }

      id = R.id.vertical_divider_first;
      View verticalDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerFirst == null) {
        break missingId;
      }

      id = R.id.vertical_divider_second;
      View verticalDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (verticalDividerSecond == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast of rootView fails here if the layout
      // root is not a LinearLayoutCompat.
      return new ViewContractManageForSitterItemBinding((LinearLayoutCompat) rootView, baby,
          babyContainer, babyImage, badgeContainer, callName, cardContainer, contractBadge,
          contractManageHelperText, goAdditional, goAdditionalImage, goCalling, goCallingImage,
          goDetail, goSchedule, goScheduleImage, location, locationContainer, locationImage,
          nextSchedule, nextScheduleContainer, nextScheduleImage, productBadge, schedule,
          scheduleContainer, scheduleImage, seoulBadge, time, timeContainer, timeImage,
          verticalDividerFirst, verticalDividerSecond);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the layout's id string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding means callers never receive a binding
    // with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
