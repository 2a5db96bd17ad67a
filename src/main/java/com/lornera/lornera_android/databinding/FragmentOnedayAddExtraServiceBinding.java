/*
 * Binds seventeen views of the fragment_oneday_add_extra_service layout, including an AppBarLayout
 * with a Toolbar, a NestedScrollView, a ConstraintLayout Barrier, a plain divider View and three
 * LinearLayoutCompat containers. Both inflate overloads end in bind. bind resolves every id under
 * the root in a fixed order and returns a binding from the private constructor only when all are
 * present. Otherwise it throws a NullPointerException naming the first id not found. Every field
 * is final and public, so callers read the views directly and never replace them.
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

public final class FragmentOnedayAddExtraServiceBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts its argument to ConstraintLayout only at construction,
   * after all seventeen child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addExtraServiceButton;

  @NonNull
  public final NestedScrollView addExtraServiceScroll;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A Barrier draws nothing and places itself at the edge of the views it references, so views
   * constrained to basicCleanBarrier move when those views change size.
   */
  @NonNull
  public final Barrier basicCleanBarrier;

  @NonNull
  public final VectorDrawableTextView basicCleanDescription;

  /**
   * This field is held as a plain View, so only View methods are available on it without a cast.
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
  public final LinearLayoutCompat extraServiceContainer;

  @NonNull
  public final LinearLayoutCompat extraServiceList;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView showExtraServiceManual;

  @NonNull
  public final VectorDrawableTextView showManualButton;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, which is the type an
   * AppCompatActivity's setSupportActionBar expects.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor only stores references; bind has already null-checked every argument and
   * passes them in this same order.
   */
  private FragmentOnedayAddExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addExtraServiceButton, @NonNull NestedScrollView addExtraServiceScroll,
      @NonNull AppBarLayout appbar, @NonNull Barrier basicCleanBarrier,
      @NonNull VectorDrawableTextView basicCleanDescription, @NonNull View basicCleanDivider,
      @NonNull VectorDrawableTextView basicCleanSubTitle,
      @NonNull VectorDrawableTextView basicCleanTitle, @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat extraServiceContainer,
      @NonNull LinearLayoutCompat extraServiceList, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView showExtraServiceManual,
      @NonNull VectorDrawableTextView showManualButton, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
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
    this.extraServiceContainer = extraServiceContainer;
    this.extraServiceList = extraServiceList;
    this.nextButton = nextButton;
    this.showExtraServiceManual = showExtraServiceManual;
    this.showManualButton = showManualButton;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnedayAddExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnedayAddExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind always receives the layout root rather than the parent, and
    // attaching is then done by hand; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oneday_add_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnedayAddExtraServiceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The order of the checks decides the reported id: if both add_extra_service_button and
      // toolbar are missing, the message names add_extra_service_button.
      id = R.id.add_extra_service_button;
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
      // A Barrier is a view in the hierarchy like any other, so the same lookup finds it and it is
      // required just like the visible views.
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
      // Because this is typed as View, a view of any class with this id passes the assignment,
      // while the other lookups need their declared type.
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

      id = R.id.extra_service_container;
      LinearLayoutCompat extraServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceContainer == null) {
        break missingId;
      }

      id = R.id.extra_service_list;
      LinearLayoutCompat extraServiceList = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceList == null) {
        break missingId;
      }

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
      // findChildViewById searches each child of the root at any depth, so views nested inside
      // appbar or the scroll view are found like direct children; only the root itself is never
      // matched against the id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block, and the seventeen arguments follow the
      // constructor's parameter order.
      return new FragmentOnedayAddExtraServiceBinding((ConstraintLayout) rootView,
          addExtraServiceButton, addExtraServiceScroll, appbar, basicCleanBarrier,
          basicCleanDescription, basicCleanDivider, basicCleanSubTitle, basicCleanTitle, closeButton,
          extraServiceContainer, extraServiceList, nextButton, showExtraServiceManual,
          showManualButton, subText, titleContainer, toolbar);
    }
    // The id always comes from R, so it resolves to a full name such as
    // "com.lornera.lornera_android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
