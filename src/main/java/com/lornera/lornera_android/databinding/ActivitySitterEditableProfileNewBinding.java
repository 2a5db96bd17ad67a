/*
 * Wraps the inflated R.layout.activity_sitter_editable_profile_new view tree and holds a typed,
 * non-null reference to each view the layout declares with an id, so callers reach them as fields
 * instead of by repeated id lookups. Control enters through inflate, which builds the view tree
 * and passes its root to bind, or directly through bind when a caller already has the root view.
 * bind looks up each id in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * which stores the root and all found views in final fields.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.SitterProfilePointTable;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds only final fields set once in the constructor, so a binding never changes after bind
 * returns; to reflect a newly inflated tree a caller must obtain a new binding through inflate or
 * bind.
 */
public final class ActivitySitterEditableProfileNewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which exposes it as the ViewBinding root; it is the
   * same object bind received, cast to ConstraintLayout, so the layout's top-level element must be
   * a ConstraintLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three add buttons are ShadowLayout instances rather than plain buttons; each is the view
   * found under its matching add_*_button_view id, and click handling, if any, has to be attached
   * by whoever holds the binding because nothing here sets listeners.
   */
  @NonNull
  public final ShadowLayout addAuthButtonView;

  @NonNull
  public final ShadowLayout addCareerButtonView;

  @NonNull
  public final ShadowLayout addLicenseButtonView;

  /**
   * Both an empty-state group (additionalIntroduceEmptyView with its button and title) and a list
   * (additionalIntroduceListView) are bound together; the binding itself changes no visibility, so
   * any choice of which of the two shows is left to the caller.
   */
  @NonNull
  public final ConstraintLayout additionalIntroduceContainerView;

  @NonNull
  public final ShadowLayout additionalIntroduceEmptyButtonView;

  @NonNull
  public final VectorDrawableTextView additionalIntroduceEmptyTitleView;

  @NonNull
  public final ConstraintLayout additionalIntroduceEmptyView;

  @NonNull
  public final LinearLayoutCompat additionalIntroduceListView;

  /**
   * A ConstraintLayout Barrier positions other constrained views against the outer edge of the
   * views it references and draws nothing itself; holding it here only gives access to it, for
   * example to change its referenced ids at runtime.
   */
  @NonNull
  public final Barrier additionalIntroduceTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView additionalIntroduceTitleView;

  /**
   * The address section follows the same shape as the location and time range sections below: a
   * ConstraintLayout container, a WrapCompatImageView icon, a ShadowLayout modify button with its
   * text view, a title barrier, a title and a value text view.
   */
  @NonNull
  public final ConstraintLayout addressContainerView;

  /**
   * Unlike most fields here, this one is found under the camelCase id R.id.addressIconView rather
   * than a snake_case one, so renaming that id in the layout means updating the lookup in bind as
   * well.
   */
  @NonNull
  public final WrapCompatImageView addressIconView;

  @NonNull
  public final ShadowLayout addressInputModifyButtonView;

  @NonNull
  public final VectorDrawableTextView addressInputModifyTextView;

  @NonNull
  public final Barrier addressTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView addressTitleView;

  @NonNull
  public final VectorDrawableTextView addressView;

  /**
   * Typed as the Material AppBarLayout; it and the toolbar below are found by the same child
   * search as the content views, so both must sit below the root rather than be the root itself.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The auth section pairs a LinearLayoutCompat list container with a title and its barrier;
   * entries for the list are not created here, so the container holds only what the layout itself
   * declares until a caller adds children.
   */
  @NonNull
  public final ConstraintLayout authContainerView;

  @NonNull
  public final LinearLayoutCompat authListContainerView;

  @NonNull
  public final Barrier authTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView authTitleView;

  /**
   * The badge grid is android.widget.GridLayout from the platform, not the androidx GridLayout; a
   * layout element of the other class under badge_grid_layout would fail the type check when bind
   * assigns it.
   */
  @NonNull
  public final ConstraintLayout badgeContainerView;

  @NonNull
  public final GridLayout badgeGridLayout;

  @NonNull
  public final Barrier badgeTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView badgeTitleView;

  /**
   * careerLicenseContainerView and its title and barrier form an outer section, while
   * careerContainerView and licenseContainerView each carry their own title and list container;
   * the binding records them as separate fields and does not encode which one is nested in which.
   */
  @NonNull
  public final ConstraintLayout careerContainerView;

  @NonNull
  public final ConstraintLayout careerLicenseContainerView;

  @NonNull
  public final Barrier careerLicenseTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView careerLicenseTitleView;

  @NonNull
  public final LinearLayoutCompat careerListContainerView;

  @NonNull
  public final VectorDrawableTextView careerTitleView;

  /**
   * filledContainer and notFilledContainer are parallel groups of container, list and title, all
   * LinearLayoutCompat lists with a VectorDrawableTextView title, and are looked up one after the
   * other in bind.
   */
  @NonNull
  public final LinearLayoutCompat filledContainer;

  @NonNull
  public final LinearLayoutCompat filledList;

  @NonNull
  public final VectorDrawableTextView filledTitle;

  /**
   * Declared as the project's CircleImageView; bind requires the view under R.id.image_view to be
   * that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final ConstraintLayout licenseContainerView;

  @NonNull
  public final LinearLayoutCompat licenseListContainerView;

  @NonNull
  public final VectorDrawableTextView licenseTitleView;

  /**
   * The location section mirrors the address section field for field, with locationImageView in
   * place of an icon view and location_* ids in place of address_* ones.
   */
  @NonNull
  public final ConstraintLayout locationContainerView;

  @NonNull
  public final WrapCompatImageView locationImageView;

  @NonNull
  public final ShadowLayout locationInputModifyButtonView;

  @NonNull
  public final VectorDrawableTextView locationInputModifyTextView;

  @NonNull
  public final Barrier locationTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView locationTitleView;

  @NonNull
  public final VectorDrawableTextView locationView;

  /**
   * The point fields group a ShadowLayout container, text views for the point value, its title, an
   * average amount and its title, a helper text, two barriers and a divider; pointTable and
   * showProfilePointTable complete the group further down.
   */
  @NonNull
  public final Barrier myPointBarrierView;

  @NonNull
  public final VectorDrawableTextView myProfilePoint;

  @NonNull
  public final ShadowLayout myProfilePointContainer;

  @NonNull
  public final VectorDrawableTextView myProfilePointTitle;

  @NonNull
  public final VectorDrawableTextView nameView;

  @NonNull
  public final LinearLayoutCompat notFilledContainer;

  @NonNull
  public final LinearLayoutCompat notFilledList;

  @NonNull
  public final VectorDrawableTextView notFilledTitle;

  @NonNull
  public final VectorDrawableTextView pointAverageAmount;

  @NonNull
  public final VectorDrawableTextView pointAverageAmountTitle;

  @NonNull
  public final Barrier pointAverageBarrierView;

  /**
   * Declared as plain View, so the layout may use any view class under point_divider_view and bind
   * will still accept it; callers therefore get no type-specific methods on it without a cast.
   */
  @NonNull
  public final View pointDividerView;

  @NonNull
  public final VectorDrawableTextView pointHelper;

  /**
   * Another field whose lookup id is camelCase, R.id.pointTable, and whose type is the project's
   * SitterProfilePointTable; a layout element of a different class under that id fails at the
   * assignment in bind.
   */
  @NonNull
  public final SitterProfilePointTable pointTable;

  /**
   * The possible activity, age and working type sections each pair a ConstraintLayout container
   * with a platform GridLayout and a title; possibleLorneraContainerView instead pairs its
   * container with a title and a barrier and has no grid of its own.
   */
  @NonNull
  public final ConstraintLayout possibleActivityContainerView;

  @NonNull
  public final GridLayout possibleActivityGridLayout;

  @NonNull
  public final VectorDrawableTextView possibleActivityTitleView;

  @NonNull
  public final ConstraintLayout possibleAgeContainerView;

  @NonNull
  public final GridLayout possibleAgeGridLayout;

  @NonNull
  public final VectorDrawableTextView possibleAgeTitleView;

  @NonNull
  public final ConstraintLayout possibleLorneraContainerView;

  @NonNull
  public final Barrier possibleLorneraTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView possibleLorneraTitleView;

  @NonNull
  public final ConstraintLayout possibleWorkingTypeContainerView;

  @NonNull
  public final GridLayout possibleWorkingTypeGridLayout;

  @NonNull
  public final VectorDrawableTextView possibleWorkingTypeTitleView;

  /**
   * The profile image modify button and its text view are separate fields, so a caller can change
   * the text and handle the button independently; both are found by their
   * profile_image_input_modify_* ids.
   */
  @NonNull
  public final ShadowLayout profileImageInputModifyButtonView;

  @NonNull
  public final VectorDrawableTextView profileImageInputModifyTextView;

  /**
   * The selfHash section holds its entries in a FlowLayout from org.apmem.tools.layouts rather
   * than a LinearLayoutCompat, alongside a modify button, its text, a title and a title barrier.
   */
  @NonNull
  public final ConstraintLayout selfHashContainerView;

  @NonNull
  public final ShadowLayout selfHashInputModifyButtonView;

  @NonNull
  public final VectorDrawableTextView selfHashInputModifyTextView;

  @NonNull
  public final FlowLayout selfHashListContainerView;

  @NonNull
  public final Barrier selfHashTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView selfHashTitleView;

  /**
   * Found under R.id.show_profile_point_table as a VectorDrawableTextView, separate from the
   * pointTable view it is named after; the binding ties the two together in no way beyond holding
   * both.
   */
  @NonNull
  public final VectorDrawableTextView showProfilePointTable;

  /**
   * Two nested ConstraintLayouts are bound, the outer sitterDefaultInfoContainer and the inner
   * sitterDefaultInfoInnerContainer, each found independently by id even though one lies inside
   * the other.
   */
  @NonNull
  public final ConstraintLayout sitterDefaultInfoContainer;

  @NonNull
  public final ConstraintLayout sitterDefaultInfoInnerContainer;

  /**
   * The time range section repeats the address and location pattern with time_range_* ids; note
   * that its container field is named timeRangeContainer, without the View suffix the other
   * section containers carry.
   */
  @NonNull
  public final ConstraintLayout timeRangeContainer;

  @NonNull
  public final WrapCompatImageView timeRangeImageView;

  @NonNull
  public final ShadowLayout timeRangeInputModifyButtonView;

  @NonNull
  public final VectorDrawableTextView timeRangeInputModifyTextView;

  @NonNull
  public final Barrier timeRangeTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView timeRangeTitleView;

  @NonNull
  public final VectorDrawableTextView timeRangeView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout element under
   * R.id.toolbar must be the appcompat class or a subclass for bind to accept it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Last field and last lookup in bind; when every earlier id has been found, a missing
   * work_time_view is the one named in the exception message.
   */
  @NonNull
  public final VectorDrawableTextView workTimeView;

  private ActivitySitterEditableProfileNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addAuthButtonView, @NonNull ShadowLayout addCareerButtonView,
      @NonNull ShadowLayout addLicenseButtonView,
      @NonNull ConstraintLayout additionalIntroduceContainerView,
      @NonNull ShadowLayout additionalIntroduceEmptyButtonView,
      @NonNull VectorDrawableTextView additionalIntroduceEmptyTitleView,
      @NonNull ConstraintLayout additionalIntroduceEmptyView,
      @NonNull LinearLayoutCompat additionalIntroduceListView,
      @NonNull Barrier additionalIntroduceTitleBarrierView,
      @NonNull VectorDrawableTextView additionalIntroduceTitleView,
      @NonNull ConstraintLayout addressContainerView, @NonNull WrapCompatImageView addressIconView,
      @NonNull ShadowLayout addressInputModifyButtonView,
      @NonNull VectorDrawableTextView addressInputModifyTextView,
      @NonNull Barrier addressTitleBarrierView, @NonNull VectorDrawableTextView addressTitleView,
      @NonNull VectorDrawableTextView addressView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout authContainerView,
      @NonNull LinearLayoutCompat authListContainerView, @NonNull Barrier authTitleBarrierView,
      @NonNull VectorDrawableTextView authTitleView,
      @NonNull ConstraintLayout badgeContainerView, @NonNull GridLayout badgeGridLayout,
      @NonNull Barrier badgeTitleBarrierView, @NonNull VectorDrawableTextView badgeTitleView,
      @NonNull ConstraintLayout careerContainerView,
      @NonNull ConstraintLayout careerLicenseContainerView,
      @NonNull Barrier careerLicenseTitleBarrierView,
      @NonNull VectorDrawableTextView careerLicenseTitleView,
      @NonNull LinearLayoutCompat careerListContainerView,
      @NonNull VectorDrawableTextView careerTitleView,
      @NonNull LinearLayoutCompat filledContainer, @NonNull LinearLayoutCompat filledList,
      @NonNull VectorDrawableTextView filledTitle, @NonNull CircleImageView imageView,
      @NonNull ConstraintLayout licenseContainerView,
      @NonNull LinearLayoutCompat licenseListContainerView,
      @NonNull VectorDrawableTextView licenseTitleView,
      @NonNull ConstraintLayout locationContainerView,
      @NonNull WrapCompatImageView locationImageView,
      @NonNull ShadowLayout locationInputModifyButtonView,
      @NonNull VectorDrawableTextView locationInputModifyTextView,
      @NonNull Barrier locationTitleBarrierView, @NonNull VectorDrawableTextView locationTitleView,
      @NonNull VectorDrawableTextView locationView, @NonNull Barrier myPointBarrierView,
      @NonNull VectorDrawableTextView myProfilePoint,
      @NonNull ShadowLayout myProfilePointContainer,
      @NonNull VectorDrawableTextView myProfilePointTitle, @NonNull VectorDrawableTextView nameView,
      @NonNull LinearLayoutCompat notFilledContainer, @NonNull LinearLayoutCompat notFilledList,
      @NonNull VectorDrawableTextView notFilledTitle,
      @NonNull VectorDrawableTextView pointAverageAmount,
      @NonNull VectorDrawableTextView pointAverageAmountTitle,
      @NonNull Barrier pointAverageBarrierView, @NonNull View pointDividerView,
      @NonNull VectorDrawableTextView pointHelper, @NonNull SitterProfilePointTable pointTable,
      @NonNull ConstraintLayout possibleActivityContainerView,
      @NonNull GridLayout possibleActivityGridLayout,
      @NonNull VectorDrawableTextView possibleActivityTitleView,
      @NonNull ConstraintLayout possibleAgeContainerView,
      @NonNull GridLayout possibleAgeGridLayout,
      @NonNull VectorDrawableTextView possibleAgeTitleView,
      @NonNull ConstraintLayout possibleLorneraContainerView,
      @NonNull Barrier possibleLorneraTitleBarrierView,
      @NonNull VectorDrawableTextView possibleLorneraTitleView,
      @NonNull ConstraintLayout possibleWorkingTypeContainerView,
      @NonNull GridLayout possibleWorkingTypeGridLayout,
      @NonNull VectorDrawableTextView possibleWorkingTypeTitleView,
      @NonNull ShadowLayout profileImageInputModifyButtonView,
      @NonNull VectorDrawableTextView profileImageInputModifyTextView,
      @NonNull ConstraintLayout selfHashContainerView,
      @NonNull ShadowLayout selfHashInputModifyButtonView,
      @NonNull VectorDrawableTextView selfHashInputModifyTextView,
      @NonNull FlowLayout selfHashListContainerView,
      @NonNull Barrier selfHashTitleBarrierView, @NonNull VectorDrawableTextView selfHashTitleView,
      @NonNull VectorDrawableTextView showProfilePointTable,
      @NonNull ConstraintLayout sitterDefaultInfoContainer,
      @NonNull ConstraintLayout sitterDefaultInfoInnerContainer,
      @NonNull ConstraintLayout timeRangeContainer,
      @NonNull WrapCompatImageView timeRangeImageView,
      @NonNull ShadowLayout timeRangeInputModifyButtonView,
      @NonNull VectorDrawableTextView timeRangeInputModifyTextView,
      @NonNull Barrier timeRangeTitleBarrierView, @NonNull VectorDrawableTextView timeRangeTitleView,
      @NonNull VectorDrawableTextView timeRangeView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView workTimeView) {
    // Assignments are plain copies of the references with no checks or copying, so each field
    // points at the very view object living in the inflated tree, and changes made through a field
    // show on screen directly.
    this.rootView = rootView;
    this.addAuthButtonView = addAuthButtonView;
    this.addCareerButtonView = addCareerButtonView;
    this.addLicenseButtonView = addLicenseButtonView;
    this.additionalIntroduceContainerView = additionalIntroduceContainerView;
    this.additionalIntroduceEmptyButtonView = additionalIntroduceEmptyButtonView;
    this.additionalIntroduceEmptyTitleView = additionalIntroduceEmptyTitleView;
    this.additionalIntroduceEmptyView = additionalIntroduceEmptyView;
    this.additionalIntroduceListView = additionalIntroduceListView;
    this.additionalIntroduceTitleBarrierView = additionalIntroduceTitleBarrierView;
    this.additionalIntroduceTitleView = additionalIntroduceTitleView;
    this.addressContainerView = addressContainerView;
    this.addressIconView = addressIconView;
    this.addressInputModifyButtonView = addressInputModifyButtonView;
    this.addressInputModifyTextView = addressInputModifyTextView;
    this.addressTitleBarrierView = addressTitleBarrierView;
    this.addressTitleView = addressTitleView;
    this.addressView = addressView;
    this.appbar = appbar;
    this.authContainerView = authContainerView;
    this.authListContainerView = authListContainerView;
    this.authTitleBarrierView = authTitleBarrierView;
    this.authTitleView = authTitleView;
    this.badgeContainerView = badgeContainerView;
    this.badgeGridLayout = badgeGridLayout;
    this.badgeTitleBarrierView = badgeTitleBarrierView;
    this.badgeTitleView = badgeTitleView;
    this.careerContainerView = careerContainerView;
    this.careerLicenseContainerView = careerLicenseContainerView;
    this.careerLicenseTitleBarrierView = careerLicenseTitleBarrierView;
    this.careerLicenseTitleView = careerLicenseTitleView;
    this.careerListContainerView = careerListContainerView;
    this.careerTitleView = careerTitleView;
    this.filledContainer = filledContainer;
    this.filledList = filledList;
    this.filledTitle = filledTitle;
    this.imageView = imageView;
    this.licenseContainerView = licenseContainerView;
    this.licenseListContainerView = licenseListContainerView;
    this.licenseTitleView = licenseTitleView;
    this.locationContainerView = locationContainerView;
    this.locationImageView = locationImageView;
    this.locationInputModifyButtonView = locationInputModifyButtonView;
    this.locationInputModifyTextView = locationInputModifyTextView;
    this.locationTitleBarrierView = locationTitleBarrierView;
    this.locationTitleView = locationTitleView;
    this.locationView = locationView;
    this.myPointBarrierView = myPointBarrierView;
    this.myProfilePoint = myProfilePoint;
    this.myProfilePointContainer = myProfilePointContainer;
    this.myProfilePointTitle = myProfilePointTitle;
    this.nameView = nameView;
    this.notFilledContainer = notFilledContainer;
    this.notFilledList = notFilledList;
    this.notFilledTitle = notFilledTitle;
    this.pointAverageAmount = pointAverageAmount;
    this.pointAverageAmountTitle = pointAverageAmountTitle;
    this.pointAverageBarrierView = pointAverageBarrierView;
    this.pointDividerView = pointDividerView;
    this.pointHelper = pointHelper;
    this.pointTable = pointTable;
    this.possibleActivityContainerView = possibleActivityContainerView;
    this.possibleActivityGridLayout = possibleActivityGridLayout;
    this.possibleActivityTitleView = possibleActivityTitleView;
    this.possibleAgeContainerView = possibleAgeContainerView;
    this.possibleAgeGridLayout = possibleAgeGridLayout;
    this.possibleAgeTitleView = possibleAgeTitleView;
    this.possibleLorneraContainerView = possibleLorneraContainerView;
    this.possibleLorneraTitleBarrierView = possibleLorneraTitleBarrierView;
    this.possibleLorneraTitleView = possibleLorneraTitleView;
    this.possibleWorkingTypeContainerView = possibleWorkingTypeContainerView;
    this.possibleWorkingTypeGridLayout = possibleWorkingTypeGridLayout;
    this.possibleWorkingTypeTitleView = possibleWorkingTypeTitleView;
    this.profileImageInputModifyButtonView = profileImageInputModifyButtonView;
    this.profileImageInputModifyTextView = profileImageInputModifyTextView;
    this.selfHashContainerView = selfHashContainerView;
    this.selfHashInputModifyButtonView = selfHashInputModifyButtonView;
    this.selfHashInputModifyTextView = selfHashInputModifyTextView;
    this.selfHashListContainerView = selfHashListContainerView;
    this.selfHashTitleBarrierView = selfHashTitleBarrierView;
    this.selfHashTitleView = selfHashTitleView;
    this.showProfilePointTable = showProfilePointTable;
    this.sitterDefaultInfoContainer = sitterDefaultInfoContainer;
    this.sitterDefaultInfoInnerContainer = sitterDefaultInfoInnerContainer;
    this.timeRangeContainer = timeRangeContainer;
    this.timeRangeImageView = timeRangeImageView;
    this.timeRangeInputModifyButtonView = timeRangeInputModifyButtonView;
    this.timeRangeInputModifyTextView = timeRangeInputModifyTextView;
    this.timeRangeTitleBarrierView = timeRangeTitleBarrierView;
    this.timeRangeTitleView = timeRangeTitleView;
    this.timeRangeView = timeRangeView;
    this.toolbar = toolbar;
    this.workTimeView = workTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast; each call gives back that one
    // object rather than inflating anything new.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent; it inflates without any parent, so layout_*
   * attributes on the root element have nothing to generate LayoutParams from and are not applied
   * until some container sets its own.
   */
  @NonNull
  public static ActivitySitterEditableProfileNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the attach branch in the
    // three-argument overload from running and so avoids dereferencing the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then delegates to bind; attachToParent true
   * requires a non-null parent because the code calls parent.addView directly.
   */
  @NonNull
  public static ActivitySitterEditableProfileNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build LayoutParams for the root from its layout_*
    // attributes, while passing false makes inflate return the layout's own root instead of the
    // parent, which is the view bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_sitter_editable_profile_new, parent, false);
    // Attaching is done by hand after inflating so the returned root is always the layout's own
    // root; with parent null and attachToParent true this line throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a failed lookup throws only once the root is
    // already in the parent and leaves it attached there.
    return bind(root);
  }

  /**
   * Takes an already-inflated root, such as one from inflate or from an included layout, and
   * either returns a complete binding or throws; it never returns null and never returns a binding
   * with some views absent.
   */
  @NonNull
  public static ActivitySitterEditableProfileNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error code after it, while the id variable, declared outside the block, carries the id that
    // failed.
    missingId: {
      // Storing the id in the shared variable before each lookup is what lets the error path
      // report the exact id that failed; if a lookup were added without updating id first, a
      // failure there would report the previous id instead.
      id = R.id.add_auth_button_view;
      // findChildViewById returns a generic View subtype inferred from the declared local type, so
      // if the layout puts a different class under this id the assignment throws a
      // ClassCastException here rather than reaching the missing-id path.
      ShadowLayout addAuthButtonView = ViewBindings.findChildViewById(rootView, id);
      // Every lookup in the block is followed by this same check, so lookups run strictly in order
      // and the first absent id ends the whole bind; later ids are never searched after a miss.
      if (addAuthButtonView == null) {
        break missingId;
      }

      id = R.id.add_career_button_view;
      ShadowLayout addCareerButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addCareerButtonView == null) {
        break missingId;
      }

      id = R.id.add_license_button_view;
      ShadowLayout addLicenseButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseButtonView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_container_view;
      ConstraintLayout additionalIntroduceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceContainerView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_empty_button_view;
      ShadowLayout additionalIntroduceEmptyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceEmptyButtonView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_empty_title_view;
      VectorDrawableTextView additionalIntroduceEmptyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceEmptyTitleView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_empty_view;
      ConstraintLayout additionalIntroduceEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceEmptyView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_list_view;
      LinearLayoutCompat additionalIntroduceListView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceListView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_title_barrier_view;
      Barrier additionalIntroduceTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.additional_introduce_title_view;
      VectorDrawableTextView additionalIntroduceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (additionalIntroduceTitleView == null) {
        break missingId;
      }

      id = R.id.address_container_view;
      ConstraintLayout addressContainerView = ViewBindings.findChildViewById(rootView, id);
      if (addressContainerView == null) {
        break missingId;
      }

      // This lookup uses the camelCase id R.id.addressIconView where its neighbours use snake_case
      // ids; the field it fills keeps the same name, addressIconView.
      id = R.id.addressIconView;
      WrapCompatImageView addressIconView = ViewBindings.findChildViewById(rootView, id);
      if (addressIconView == null) {
        break missingId;
      }

      id = R.id.address_input_modify_button_view;
      ShadowLayout addressInputModifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addressInputModifyButtonView == null) {
        break missingId;
      }

      id = R.id.address_input_modify_text_view;
      VectorDrawableTextView addressInputModifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressInputModifyTextView == null) {
        break missingId;
      }

      id = R.id.address_title_barrier_view;
      Barrier addressTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.address_title_view;
      VectorDrawableTextView addressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleView == null) {
        break missingId;
      }

      id = R.id.address_view;
      VectorDrawableTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      // The app bar is searched for under the root like every other view, so a layout that made
      // the AppBarLayout itself the root would fail this lookup and not just the later cast.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auth_container_view;
      ConstraintLayout authContainerView = ViewBindings.findChildViewById(rootView, id);
      if (authContainerView == null) {
        break missingId;
      }

      id = R.id.auth_list_container_view;
      LinearLayoutCompat authListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (authListContainerView == null) {
        break missingId;
      }

      id = R.id.auth_title_barrier_view;
      Barrier authTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (authTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.auth_title_view;
      VectorDrawableTextView authTitleView = ViewBindings.findChildViewById(rootView, id);
      if (authTitleView == null) {
        break missingId;
      }

      id = R.id.badge_container_view;
      ConstraintLayout badgeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainerView == null) {
        break missingId;
      }

      id = R.id.badge_grid_layout;
      GridLayout badgeGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeGridLayout == null) {
        break missingId;
      }

      id = R.id.badge_title_barrier_view;
      Barrier badgeTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.badge_title_view;
      VectorDrawableTextView badgeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleView == null) {
        break missingId;
      }

      id = R.id.career_container_view;
      ConstraintLayout careerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (careerContainerView == null) {
        break missingId;
      }

      id = R.id.career_license_container_view;
      ConstraintLayout careerLicenseContainerView = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseContainerView == null) {
        break missingId;
      }

      id = R.id.career_license_title_barrier_view;
      Barrier careerLicenseTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.career_license_title_view;
      VectorDrawableTextView careerLicenseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseTitleView == null) {
        break missingId;
      }

      id = R.id.career_list_container_view;
      LinearLayoutCompat careerListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (careerListContainerView == null) {
        break missingId;
      }

      id = R.id.career_title_view;
      VectorDrawableTextView careerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (careerTitleView == null) {
        break missingId;
      }

      id = R.id.filled_container;
      LinearLayoutCompat filledContainer = ViewBindings.findChildViewById(rootView, id);
      if (filledContainer == null) {
        break missingId;
      }

      id = R.id.filled_list;
      LinearLayoutCompat filledList = ViewBindings.findChildViewById(rootView, id);
      if (filledList == null) {
        break missingId;
      }

      id = R.id.filled_title;
      VectorDrawableTextView filledTitle = ViewBindings.findChildViewById(rootView, id);
      if (filledTitle == null) {
        break missingId;
      }

      id = R.id.image_view;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.license_container_view;
      ConstraintLayout licenseContainerView = ViewBindings.findChildViewById(rootView, id);
      if (licenseContainerView == null) {
        break missingId;
      }

      id = R.id.license_list_container_view;
      LinearLayoutCompat licenseListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (licenseListContainerView == null) {
        break missingId;
      }

      id = R.id.license_title_view;
      VectorDrawableTextView licenseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleView == null) {
        break missingId;
      }

      id = R.id.location_container_view;
      ConstraintLayout locationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (locationContainerView == null) {
        break missingId;
      }

      id = R.id.location_image_view;
      WrapCompatImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.location_input_modify_button_view;
      ShadowLayout locationInputModifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (locationInputModifyButtonView == null) {
        break missingId;
      }

      id = R.id.location_input_modify_text_view;
      VectorDrawableTextView locationInputModifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationInputModifyTextView == null) {
        break missingId;
      }

      id = R.id.location_title_barrier_view;
      Barrier locationTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.location_title_view;
      VectorDrawableTextView locationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleView == null) {
        break missingId;
      }

      id = R.id.location_view;
      VectorDrawableTextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.my_point_barrier_view;
      Barrier myPointBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (myPointBarrierView == null) {
        break missingId;
      }

      id = R.id.my_profile_point;
      VectorDrawableTextView myProfilePoint = ViewBindings.findChildViewById(rootView, id);
      if (myProfilePoint == null) {
        break missingId;
      }

      id = R.id.my_profile_point_container;
      ShadowLayout myProfilePointContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProfilePointContainer == null) {
        break missingId;
      }

      id = R.id.my_profile_point_title;
      VectorDrawableTextView myProfilePointTitle = ViewBindings.findChildViewById(rootView, id);
      if (myProfilePointTitle == null) {
        break missingId;
      }

      id = R.id.name_view;
      VectorDrawableTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.not_filled_container;
      LinearLayoutCompat notFilledContainer = ViewBindings.findChildViewById(rootView, id);
      if (notFilledContainer == null) {
        break missingId;
      }

      id = R.id.not_filled_list;
      LinearLayoutCompat notFilledList = ViewBindings.findChildViewById(rootView, id);
      if (notFilledList == null) {
        break missingId;
      }

      id = R.id.not_filled_title;
      VectorDrawableTextView notFilledTitle = ViewBindings.findChildViewById(rootView, id);
      if (notFilledTitle == null) {
        break missingId;
      }

      id = R.id.point_average_amount;
      VectorDrawableTextView pointAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (pointAverageAmount == null) {
        break missingId;
      }

      id = R.id.point_average_amount_title;
      VectorDrawableTextView pointAverageAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointAverageAmountTitle == null) {
        break missingId;
      }

      id = R.id.point_average_barrier_view;
      Barrier pointAverageBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (pointAverageBarrierView == null) {
        break missingId;
      }

      // The local is typed as plain View, so any view class under point_divider_view passes both
      // the cast and the null check; only its absence leads to the missing-id path.
      id = R.id.point_divider_view;
      View pointDividerView = ViewBindings.findChildViewById(rootView, id);
      if (pointDividerView == null) {
        break missingId;
      }

      id = R.id.point_helper;
      VectorDrawableTextView pointHelper = ViewBindings.findChildViewById(rootView, id);
      if (pointHelper == null) {
        break missingId;
      }

      // As with addressIconView, the id here is camelCase, R.id.pointTable, and the found view
      // must be a SitterProfilePointTable or the assignment throws a ClassCastException instead of
      // reaching the null check.
      id = R.id.pointTable;
      SitterProfilePointTable pointTable = ViewBindings.findChildViewById(rootView, id);
      if (pointTable == null) {
        break missingId;
      }

      id = R.id.possible_activity_container_view;
      ConstraintLayout possibleActivityContainerView = ViewBindings.findChildViewById(rootView, id);
      if (possibleActivityContainerView == null) {
        break missingId;
      }

      id = R.id.possible_activity_grid_layout;
      GridLayout possibleActivityGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleActivityGridLayout == null) {
        break missingId;
      }

      id = R.id.possible_activity_title_view;
      VectorDrawableTextView possibleActivityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (possibleActivityTitleView == null) {
        break missingId;
      }

      id = R.id.possible_age_container_view;
      ConstraintLayout possibleAgeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeContainerView == null) {
        break missingId;
      }

      id = R.id.possible_age_grid_layout;
      GridLayout possibleAgeGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeGridLayout == null) {
        break missingId;
      }

      id = R.id.possible_age_title_view;
      VectorDrawableTextView possibleAgeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeTitleView == null) {
        break missingId;
      }

      id = R.id.possible_lornera_container_view;
      ConstraintLayout possibleLorneraContainerView = ViewBindings.findChildViewById(rootView, id);
      if (possibleLorneraContainerView == null) {
        break missingId;
      }

      id = R.id.possible_lornera_title_barrier_view;
      Barrier possibleLorneraTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (possibleLorneraTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.possible_lornera_title_view;
      VectorDrawableTextView possibleLorneraTitleView = ViewBindings.findChildViewById(rootView, id);
      if (possibleLorneraTitleView == null) {
        break missingId;
      }

      id = R.id.possible_working_type_container_view;
      ConstraintLayout possibleWorkingTypeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (possibleWorkingTypeContainerView == null) {
        break missingId;
      }

      id = R.id.possible_working_type_grid_layout;
      GridLayout possibleWorkingTypeGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (possibleWorkingTypeGridLayout == null) {
        break missingId;
      }

      id = R.id.possible_working_type_title_view;
      VectorDrawableTextView possibleWorkingTypeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (possibleWorkingTypeTitleView == null) {
        break missingId;
      }

      id = R.id.profile_image_input_modify_button_view;
      ShadowLayout profileImageInputModifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageInputModifyButtonView == null) {
        break missingId;
      }

      id = R.id.profile_image_input_modify_text_view;
      VectorDrawableTextView profileImageInputModifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageInputModifyTextView == null) {
        break missingId;
      }

      id = R.id.self_hash_container_view;
      ConstraintLayout selfHashContainerView = ViewBindings.findChildViewById(rootView, id);
      if (selfHashContainerView == null) {
        break missingId;
      }

      id = R.id.self_hash_input_modify_button_view;
      ShadowLayout selfHashInputModifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (selfHashInputModifyButtonView == null) {
        break missingId;
      }

      id = R.id.self_hash_input_modify_text_view;
      VectorDrawableTextView selfHashInputModifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfHashInputModifyTextView == null) {
        break missingId;
      }

      // FlowLayout comes from org.apmem.tools.layouts, so the layout must declare that exact class
      // or a subclass under self_hash_list_container_view; a LinearLayoutCompat here would fail
      // the assignment.
      id = R.id.self_hash_list_container_view;
      FlowLayout selfHashListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (selfHashListContainerView == null) {
        break missingId;
      }

      id = R.id.self_hash_title_barrier_view;
      Barrier selfHashTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (selfHashTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.self_hash_title_view;
      VectorDrawableTextView selfHashTitleView = ViewBindings.findChildViewById(rootView, id);
      if (selfHashTitleView == null) {
        break missingId;
      }

      id = R.id.show_profile_point_table;
      VectorDrawableTextView showProfilePointTable = ViewBindings.findChildViewById(rootView, id);
      if (showProfilePointTable == null) {
        break missingId;
      }

      id = R.id.sitter_default_info_container;
      ConstraintLayout sitterDefaultInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterDefaultInfoContainer == null) {
        break missingId;
      }

      id = R.id.sitter_default_info_inner_container;
      ConstraintLayout sitterDefaultInfoInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterDefaultInfoInnerContainer == null) {
        break missingId;
      }

      id = R.id.time_range_container;
      ConstraintLayout timeRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeContainer == null) {
        break missingId;
      }

      id = R.id.time_range_image_view;
      WrapCompatImageView timeRangeImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeImageView == null) {
        break missingId;
      }

      id = R.id.time_range_input_modify_button_view;
      ShadowLayout timeRangeInputModifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeInputModifyButtonView == null) {
        break missingId;
      }

      id = R.id.time_range_input_modify_text_view;
      VectorDrawableTextView timeRangeInputModifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeInputModifyTextView == null) {
        break missingId;
      }

      id = R.id.time_range_title_barrier_view;
      Barrier timeRangeTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.time_range_title_view;
      VectorDrawableTextView timeRangeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeTitleView == null) {
        break missingId;
      }

      id = R.id.time_range_view;
      VectorDrawableTextView timeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeView == null) {
        break missingId;
      }

      // Typed as the appcompat Toolbar from the imports; a platform android.widget.Toolbar under
      // R.id.toolbar is a different class and would throw at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Final lookup; reaching the return below means all the ids from add_auth_button_view
      // through work_time_view were found under the root.
      id = R.id.work_time_view;
      VectorDrawableTextView workTimeView = ViewBindings.findChildViewById(rootView, id);
      if (workTimeView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // class throws ClassCastException only when every child id was found; the argument order
      // must match the constructor's parameter order exactly, because many neighbouring parameters
      // share a type and a swap would still compile.
      return new ActivitySitterEditableProfileNewBinding((ConstraintLayout) rootView,
          addAuthButtonView, addCareerButtonView, addLicenseButtonView,
          additionalIntroduceContainerView, additionalIntroduceEmptyButtonView,
          additionalIntroduceEmptyTitleView, additionalIntroduceEmptyView,
          additionalIntroduceListView, additionalIntroduceTitleBarrierView,
          additionalIntroduceTitleView, addressContainerView, addressIconView,
          addressInputModifyButtonView, addressInputModifyTextView, addressTitleBarrierView,
          addressTitleView, addressView, appbar, authContainerView, authListContainerView,
          authTitleBarrierView, authTitleView, badgeContainerView, badgeGridLayout,
          badgeTitleBarrierView, badgeTitleView, careerContainerView, careerLicenseContainerView,
          careerLicenseTitleBarrierView, careerLicenseTitleView, careerListContainerView,
          careerTitleView, filledContainer, filledList, filledTitle, imageView,
          licenseContainerView, licenseListContainerView, licenseTitleView, locationContainerView,
          locationImageView, locationInputModifyButtonView, locationInputModifyTextView,
          locationTitleBarrierView, locationTitleView, locationView, myPointBarrierView,
          myProfilePoint, myProfilePointContainer, myProfilePointTitle, nameView, notFilledContainer,
          notFilledList, notFilledTitle, pointAverageAmount, pointAverageAmountTitle,
          pointAverageBarrierView, pointDividerView, pointHelper, pointTable,
          possibleActivityContainerView, possibleActivityGridLayout, possibleActivityTitleView,
          possibleAgeContainerView, possibleAgeGridLayout, possibleAgeTitleView,
          possibleLorneraContainerView, possibleLorneraTitleBarrierView, possibleLorneraTitleView,
          possibleWorkingTypeContainerView, possibleWorkingTypeGridLayout,
          possibleWorkingTypeTitleView, profileImageInputModifyButtonView,
          profileImageInputModifyTextView, selfHashContainerView, selfHashInputModifyButtonView,
          selfHashInputModifyTextView, selfHashListContainerView, selfHashTitleBarrierView,
          selfHashTitleView, showProfilePointTable, sitterDefaultInfoContainer,
          sitterDefaultInfoInnerContainer, timeRangeContainer, timeRangeImageView,
          timeRangeInputModifyButtonView, timeRangeInputModifyTextView, timeRangeTitleBarrierView,
          timeRangeTitleView, timeRangeView, toolbar, workTimeView);
    }
    // Reached only through a break out of the labeled block, so id holds the one lookup that
    // returned null; getResourceName turns it into the package:type/entry form, for example a
    // missing time_range_view gives a name ending in id/time_range_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout missing any
    // required id fails at bind time with that name rather than later with a null field; callers
    // that need to survive this must catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
