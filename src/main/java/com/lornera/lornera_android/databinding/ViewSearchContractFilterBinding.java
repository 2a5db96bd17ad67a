/*
 * Holds typed references to the views of the view_search_contract_filter layout, so callers can
 * use them without their own id lookups. A caller gets an instance from an inflate overload, which
 * inflates the layout and passes its root to bind, or calls bind directly on a root it already
 * has. bind looks up each required child by id in a fixed order. On the first miss it throws a
 * NullPointerException naming that id; otherwise it hands every view to the private constructor.
 * An instance keeps no state beyond these final references, which are set once at construction.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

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
 * Implements ViewBinding and narrows getRoot to return the ConstraintLayout root. It exposes
 * thirty-two child views as public final fields, so adding a view means adding a field, a
 * constructor parameter in the matching position and a lookup in bind.
 */
public final class ViewSearchContractFilterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Type buttons come in three sets of ShadowLayout, image and text: lorneraHousekeeping, lornera
   * and housekeeping. Each view is looked up on its own, so a layout missing any one of them fails
   * bind even if the rest of its set is present.
   */
  @NonNull
  public final ShadowLayout lorneraHousekeepingTypeButton;

  @NonNull
  public final WrapCompatImageView lorneraHousekeepingTypeButtonImg;

  @NonNull
  public final VectorDrawableTextView lorneraHousekeepingTypeButtonText;

  @NonNull
  public final ShadowLayout lorneraTypeButton;

  @NonNull
  public final WrapCompatImageView lorneraTypeButtonImg;

  @NonNull
  public final VectorDrawableTextView lorneraTypeButtonText;

  /**
   * Unlike the type and range buttons, this is a single VectorDrawableTextView, with no
   * ShadowLayout or image view of its own in the binding.
   */
  @NonNull
  public final VectorDrawableTextView goPreviousButton;

  @NonNull
  public final ShadowLayout housekeepingTypeButton;

  @NonNull
  public final WrapCompatImageView housekeepingTypeButtonImg;

  @NonNull
  public final VectorDrawableTextView housekeepingTypeButtonText;

  /**
   * Range buttons come in four pairs of ShadowLayout and text: inhouse, oneday, periodic and
   * shortTime. Unlike the type buttons, no pair has an image view.
   */
  @NonNull
  public final ShadowLayout inhouseRangeButton;

  @NonNull
  public final VectorDrawableTextView inhouseRangeButtonText;

  @NonNull
  public final ShadowLayout onedayRangeButton;

  @NonNull
  public final VectorDrawableTextView onedayRangeButtonText;

  @NonNull
  public final ShadowLayout periodicRangeButton;

  @NonNull
  public final VectorDrawableTextView periodicRangeButtonText;

  /**
   * The range and type groups each have a LinearLayoutCompat container and a HorizontalScrollView.
   * The binding only holds these references and does not link them to the buttons.
   */
  @NonNull
  public final LinearLayoutCompat rangeButtonContainer;

  @NonNull
  public final HorizontalScrollView rangeButtonScroll;

  @NonNull
  public final VectorDrawableTextView searchLocation;

  /**
   * A Barrier is a ConstraintLayout helper, but it still has an id and is looked up like any other
   * view, so it must be in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier searchLocationBarrier;

  @NonNull
  public final ShadowLayout searchLocationContainer;

  @NonNull
  public final VectorDrawableTextView searchLocationSuffix;

  /**
   * The service type and service range sections each have a title, a helper text and a barrier,
   * and bind requires all six.
   */
  @NonNull
  public final VectorDrawableTextView serviceRangeHelper;

  @NonNull
  public final VectorDrawableTextView serviceRangeTitle;

  @NonNull
  public final Barrier serviceRangeTitleBarrier;

  @NonNull
  public final VectorDrawableTextView serviceTypeHelper;

  @NonNull
  public final VectorDrawableTextView serviceTypeTitle;

  @NonNull
  public final Barrier serviceTypeTitleBarrier;

  @NonNull
  public final ShadowLayout shortTimeRangeButton;

  @NonNull
  public final VectorDrawableTextView shortTimeRangeButtonText;

  @NonNull
  public final LinearLayoutCompat typeButtonContainer;

  @NonNull
  public final HorizontalScrollView typeButtonScroll;

  /**
   * Private, so instances come only from bind. Parameters follow the order of the fields and of
   * the arguments bind passes, and they are stored without checks because bind has already
   * rejected every null lookup.
   */
  private ViewSearchContractFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout lorneraHousekeepingTypeButton,
      @NonNull WrapCompatImageView lorneraHousekeepingTypeButtonImg,
      @NonNull VectorDrawableTextView lorneraHousekeepingTypeButtonText,
      @NonNull ShadowLayout lorneraTypeButton, @NonNull WrapCompatImageView lorneraTypeButtonImg,
      @NonNull VectorDrawableTextView lorneraTypeButtonText,
      @NonNull VectorDrawableTextView goPreviousButton,
      @NonNull ShadowLayout housekeepingTypeButton,
      @NonNull WrapCompatImageView housekeepingTypeButtonImg,
      @NonNull VectorDrawableTextView housekeepingTypeButtonText,
      @NonNull ShadowLayout inhouseRangeButton,
      @NonNull VectorDrawableTextView inhouseRangeButtonText,
      @NonNull ShadowLayout onedayRangeButton,
      @NonNull VectorDrawableTextView onedayRangeButtonText,
      @NonNull ShadowLayout periodicRangeButton,
      @NonNull VectorDrawableTextView periodicRangeButtonText,
      @NonNull LinearLayoutCompat rangeButtonContainer,
      @NonNull HorizontalScrollView rangeButtonScroll,
      @NonNull VectorDrawableTextView searchLocation, @NonNull Barrier searchLocationBarrier,
      @NonNull ShadowLayout searchLocationContainer,
      @NonNull VectorDrawableTextView searchLocationSuffix,
      @NonNull VectorDrawableTextView serviceRangeHelper,
      @NonNull VectorDrawableTextView serviceRangeTitle,
      @NonNull Barrier serviceRangeTitleBarrier,
      @NonNull VectorDrawableTextView serviceTypeHelper,
      @NonNull VectorDrawableTextView serviceTypeTitle,
      @NonNull Barrier serviceTypeTitleBarrier, @NonNull ShadowLayout shortTimeRangeButton,
      @NonNull VectorDrawableTextView shortTimeRangeButtonText,
      @NonNull LinearLayoutCompat typeButtonContainer,
      @NonNull HorizontalScrollView typeButtonScroll) {
    this.rootView = rootView;
    this.lorneraHousekeepingTypeButton = lorneraHousekeepingTypeButton;
    this.lorneraHousekeepingTypeButtonImg = lorneraHousekeepingTypeButtonImg;
    this.lorneraHousekeepingTypeButtonText = lorneraHousekeepingTypeButtonText;
    this.lorneraTypeButton = lorneraTypeButton;
    this.lorneraTypeButtonImg = lorneraTypeButtonImg;
    this.lorneraTypeButtonText = lorneraTypeButtonText;
    this.goPreviousButton = goPreviousButton;
    this.housekeepingTypeButton = housekeepingTypeButton;
    this.housekeepingTypeButtonImg = housekeepingTypeButtonImg;
    this.housekeepingTypeButtonText = housekeepingTypeButtonText;
    this.inhouseRangeButton = inhouseRangeButton;
    this.inhouseRangeButtonText = inhouseRangeButtonText;
    this.onedayRangeButton = onedayRangeButton;
    this.onedayRangeButtonText = onedayRangeButtonText;
    this.periodicRangeButton = periodicRangeButton;
    this.periodicRangeButtonText = periodicRangeButtonText;
    this.rangeButtonContainer = rangeButtonContainer;
    this.rangeButtonScroll = rangeButtonScroll;
    this.searchLocation = searchLocation;
    this.searchLocationBarrier = searchLocationBarrier;
    this.searchLocationContainer = searchLocationContainer;
    this.searchLocationSuffix = searchLocationSuffix;
    this.serviceRangeHelper = serviceRangeHelper;
    this.serviceRangeTitle = serviceRangeTitle;
    this.serviceRangeTitleBarrier = serviceRangeTitleBarrier;
    this.serviceTypeHelper = serviceTypeHelper;
    this.serviceTypeTitle = serviceTypeTitle;
    this.serviceTypeTitleBarrier = serviceTypeTitleBarrier;
    this.shortTimeRangeButton = shortTimeRangeButton;
    this.shortTimeRangeButtonText = shortTimeRangeButtonText;
    this.typeButtonContainer = typeButtonContainer;
    this.typeButtonScroll = typeButtonScroll;
  }

  /**
   * Returns the same object that was passed to bind; after an inflate call, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent from which to build LayoutParams for
   * the root's layout attributes until a caller adds the root somewhere.
   */
  @NonNull
  public static ViewSearchContractFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchContractFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies the root's LayoutParams;
    // any attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.view_search_contract_filter, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose layout carries these ids, not only one from inflate. rootView must be
   * a ConstraintLayout, or the cast in the return throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static ViewSearchContractFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes id before searching, so after a break, id still holds the one that failed
    // and the code after the block reports it. The return inside the block is the only path that
    // skips the throw.
    missingId: {
      id = R.id.lornera_housekeeping_type_button;
      // findChildViewById takes its return type from the variable, so a view with this id but a
      // different class fails here with ClassCastException rather than being reported as missing.
      ShadowLayout lorneraHousekeepingTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (lorneraHousekeepingTypeButton == null) {
        break missingId;
      }

      id = R.id.lornera_housekeeping_type_button_img;
      WrapCompatImageView lorneraHousekeepingTypeButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (lorneraHousekeepingTypeButtonImg == null) {
        break missingId;
      }

      id = R.id.lornera_housekeeping_type_button_text;
      VectorDrawableTextView lorneraHousekeepingTypeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (lorneraHousekeepingTypeButtonText == null) {
        break missingId;
      }

      id = R.id.lornera_type_button;
      ShadowLayout lorneraTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTypeButton == null) {
        break missingId;
      }

      id = R.id.lornera_type_button_img;
      WrapCompatImageView lorneraTypeButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTypeButtonImg == null) {
        break missingId;
      }

      id = R.id.lornera_type_button_text;
      VectorDrawableTextView lorneraTypeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTypeButtonText == null) {
        break missingId;
      }

      // go_previous_button is checked between the lornera and housekeeping sets. When several
      // views are missing, the order of these checks decides which id the message names: if both
      // go_previous_button and search_location are absent, it names go_previous_button.
      id = R.id.go_previous_button;
      VectorDrawableTextView goPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (goPreviousButton == null) {
        break missingId;
      }

      id = R.id.housekeeping_type_button;
      ShadowLayout housekeepingTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (housekeepingTypeButton == null) {
        break missingId;
      }

      id = R.id.housekeeping_type_button_img;
      WrapCompatImageView housekeepingTypeButtonImg = ViewBindings.findChildViewById(rootView, id);
      if (housekeepingTypeButtonImg == null) {
        break missingId;
      }

      id = R.id.housekeeping_type_button_text;
      VectorDrawableTextView housekeepingTypeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (housekeepingTypeButtonText == null) {
        break missingId;
      }

      id = R.id.inhouse_range_button;
      ShadowLayout inhouseRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (inhouseRangeButton == null) {
        break missingId;
      }

      id = R.id.inhouse_range_button_text;
      VectorDrawableTextView inhouseRangeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (inhouseRangeButtonText == null) {
        break missingId;
      }

      id = R.id.oneday_range_button;
      ShadowLayout onedayRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (onedayRangeButton == null) {
        break missingId;
      }

      id = R.id.oneday_range_button_text;
      VectorDrawableTextView onedayRangeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (onedayRangeButtonText == null) {
        break missingId;
      }

      id = R.id.periodic_range_button;
      ShadowLayout periodicRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (periodicRangeButton == null) {
        break missingId;
      }

      id = R.id.periodic_range_button_text;
      VectorDrawableTextView periodicRangeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (periodicRangeButtonText == null) {
        break missingId;
      }

      // The containers and scroll views are typed as LinearLayoutCompat and HorizontalScrollView,
      // so a layout that keeps these ids but changes either class fails the cast rather than the
      // null check.
      id = R.id.range_button_container;
      LinearLayoutCompat rangeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rangeButtonContainer == null) {
        break missingId;
      }

      id = R.id.range_button_scroll;
      HorizontalScrollView rangeButtonScroll = ViewBindings.findChildViewById(rootView, id);
      if (rangeButtonScroll == null) {
        break missingId;
      }

      id = R.id.search_location;
      VectorDrawableTextView searchLocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.search_location_barrier;
      Barrier searchLocationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationBarrier == null) {
        break missingId;
      }

      id = R.id.search_location_container;
      ShadowLayout searchLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationContainer == null) {
        break missingId;
      }

      id = R.id.search_location_suffix;
      VectorDrawableTextView searchLocationSuffix = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationSuffix == null) {
        break missingId;
      }

      id = R.id.service_range_helper;
      VectorDrawableTextView serviceRangeHelper = ViewBindings.findChildViewById(rootView, id);
      if (serviceRangeHelper == null) {
        break missingId;
      }

      id = R.id.service_range_title;
      VectorDrawableTextView serviceRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceRangeTitle == null) {
        break missingId;
      }

      id = R.id.service_range_title_barrier;
      Barrier serviceRangeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceRangeTitleBarrier == null) {
        break missingId;
      }

      id = R.id.service_type_helper;
      VectorDrawableTextView serviceTypeHelper = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeHelper == null) {
        break missingId;
      }

      id = R.id.service_type_title;
      VectorDrawableTextView serviceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.service_type_title_barrier;
      Barrier serviceTypeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeTitleBarrier == null) {
        break missingId;
      }

      id = R.id.short_time_range_button;
      ShadowLayout shortTimeRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (shortTimeRangeButton == null) {
        break missingId;
      }

      id = R.id.short_time_range_button_text;
      VectorDrawableTextView shortTimeRangeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shortTimeRangeButtonText == null) {
        break missingId;
      }

      id = R.id.type_button_container;
      LinearLayoutCompat typeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonContainer == null) {
        break missingId;
      }

      id = R.id.type_button_scroll;
      HorizontalScrollView typeButtonScroll = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonScroll == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view; the cast of rootView happens here,
      // after all the lookups.
      return new ViewSearchContractFilterBinding((ConstraintLayout) rootView,
          lorneraHousekeepingTypeButton, lorneraHousekeepingTypeButtonImg,
          lorneraHousekeepingTypeButtonText, lorneraTypeButton, lorneraTypeButtonImg,
          lorneraTypeButtonText, goPreviousButton, housekeepingTypeButton,
          housekeepingTypeButtonImg, housekeepingTypeButtonText, inhouseRangeButton,
          inhouseRangeButtonText, onedayRangeButton, onedayRangeButtonText, periodicRangeButton,
          periodicRangeButtonText, rangeButtonContainer, rangeButtonScroll, searchLocation,
          searchLocationBarrier, searchLocationContainer, searchLocationSuffix, serviceRangeHelper,
          serviceRangeTitle, serviceRangeTitleBarrier, serviceTypeHelper, serviceTypeTitle,
          serviceTypeTitleBarrier, shortTimeRangeButton, shortTimeRangeButtonText,
          typeButtonContainer, typeButtonScroll);
    }
    // For example, a missing type_button_scroll gives "Missing required view with ID:
    // com.lornera.lornera_android:id/type_button_scroll", in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message reports only the first missing id, never any later ones.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
