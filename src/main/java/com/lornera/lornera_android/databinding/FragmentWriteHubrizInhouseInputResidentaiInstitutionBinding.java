/*
 * Holds typed references to the root ConstraintLayout and fifteen child views of one inflated
 * layout. Callers get an instance from inflate, which inflates the layout resource and passes its
 * root to bind, or call bind directly on a view that is already inflated. bind finds every child
 * by id and either builds the binding or throws, naming the first id it could not find. All fields
 * are final and set once by the private constructor, so a binding never changes which views it
 * points to.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances are only created by bind, so every public field refers to a view that was present
 * under the root when binding happened.
 */
public final class FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming View to this type, so a
   * layout whose root is another class fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

  @NonNull
  public final VectorDrawableTextView existMeal;

  @NonNull
  public final LinearLayoutCompat mealContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView notExistMeal;

  @NonNull
  public final NestedEditTextView residentialInstitution;

  @NonNull
  public final NestedScrollView residentialInstitutionInformationScroll;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind, after checking each argument for null, can build a binding.
   */
  private FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout buttonContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractBadgeView contractTypeView, @NonNull ShadowLayout emergencyBadgeView,
      @NonNull VectorDrawableTextView existMeal, @NonNull LinearLayoutCompat mealContainer,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView notExistMeal,
      @NonNull NestedEditTextView residentialInstitution,
      @NonNull NestedScrollView residentialInstitutionInformationScroll,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull VectorDrawableTextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
    this.emergencyBadgeView = emergencyBadgeView;
    this.existMeal = existMeal;
    this.mealContainer = mealContainer;
    this.nextButton = nextButton;
    this.notExistMeal = notExistMeal;
    this.residentialInstitution = residentialInstitution;
    this.residentialInstitutionInformationScroll = residentialInstitutionInformationScroll;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create layout parameters, so the
    // root's layout attributes from XML are not turned into layout params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; passing parent
    // still lets the inflater create layout params that suit that container. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_inhouse_input_residentai_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated layout missing any required child fails
    // here just as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding bind(
      @NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // A labeled block lets any failed lookup skip the return with a plain break, leaving id set to
    // the resource that was absent.
    missingId: {
      id = R.id.appbar;
      // The search runs over the views beneath rootView, and the result is assigned straight to
      // the declared type without a type check in this code.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
        break missingId;
      }

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
        break missingId;
      }

      id = R.id.exist_meal;
      VectorDrawableTextView existMeal = ViewBindings.findChildViewById(rootView, id);
      if (existMeal == null) {
        break missingId;
      }

      id = R.id.meal_container;
      LinearLayoutCompat mealContainer = ViewBindings.findChildViewById(rootView, id);
      if (mealContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.not_exist_meal;
      VectorDrawableTextView notExistMeal = ViewBindings.findChildViewById(rootView, id);
      if (notExistMeal == null) {
        break missingId;
      }

      id = R.id.residential_institution;
      NestedEditTextView residentialInstitution = ViewBindings.findChildViewById(rootView, id);
      if (residentialInstitution == null) {
        break missingId;
      }

      id = R.id.residential_institution_information_scroll;
      NestedScrollView residentialInstitutionInformationScroll = ViewBindings.findChildViewById(rootView, id);
      if (residentialInstitutionInformationScroll == null) {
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

      id = R.id.title_text;
      VectorDrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the order of arguments must match the
      // constructor's parameter order, because several parameters share the type
      // VectorDrawableTextView or LinearLayoutCompat and a swap would still compile.
      return new FragmentWriteHubrizInhouseInputResidentaiInstitutionBinding((ConstraintLayout) rootView,
          appbar, buttonContainer, closeButton, contractTypeView, emergencyBadgeView, existMeal,
          mealContainer, nextButton, notExistMeal, residentialInstitution,
          residentialInstitutionInformationScroll, subText, titleContainer, titleText, toolbar);
    }
    // Converts the numeric id into its full resource name in the form package:id/entry, for
    // example ending in id/toolbar when the toolbar was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
