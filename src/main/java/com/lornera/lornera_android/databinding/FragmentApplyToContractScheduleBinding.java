/*
 * Binds the fragment_apply_to_contract_schedule layout to ten typed fields under a
 * ConstraintLayout root, mixing view classes such as AppBarLayout, Toolbar, ShadowLayout and
 * ContractScheduleView. inflate produces the view tree and passes it to bind. bind resolves all
 * ten ids in a fixed sequence and builds the binding only after the last succeeds. Any absent id
 * aborts with a NullPointerException carrying that id's resource name, so a binding instance never
 * has an unset field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentApplyToContractScheduleBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView applyContractWorkingDaysFee;

  @NonNull
  public final VectorDrawableTextView applyContractWorkingDaysTitle;

  /**
   * Declared with the ShadowLayout class from com.renrerex.library, so the view found under
   * bottom_container must be of that class, or the assignment in bind throws ClassCastException;
   * every other field's type is enforced the same way.
   */
  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat contractClosedDaysPayContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final ContractScheduleView scheduleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Eleven parameters in the same order as the fields; bind is the only caller, and it passes each
   * lookup result only after its null check.
   */
  private FragmentApplyToContractScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView applyContractWorkingDaysFee,
      @NonNull VectorDrawableTextView applyContractWorkingDaysTitle,
      @NonNull ShadowLayout bottomContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat contractClosedDaysPayContainer,
      @NonNull VectorDrawableTextView nextButton, @NonNull ContractScheduleView scheduleView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyContractWorkingDaysFee = applyContractWorkingDaysFee;
    this.applyContractWorkingDaysTitle = applyContractWorkingDaysTitle;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.contractClosedDaysPayContainer = contractClosedDaysPayContainer;
    this.nextButton = nextButton;
    this.scheduleView = scheduleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyToContractScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned loose, and its layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyToContractScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params, while false defers attachment to
    // the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apply_to_contract_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyToContractScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // With ten lookups this block can exit at any of ten points; id is reassigned before every
    // lookup, so the error path always reads the one that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_contract_working_days_fee;
      VectorDrawableTextView applyContractWorkingDaysFee = ViewBindings.findChildViewById(rootView, id);
      if (applyContractWorkingDaysFee == null) {
        break missingId;
      }

      id = R.id.apply_contract_working_days_title;
      VectorDrawableTextView applyContractWorkingDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyContractWorkingDaysTitle == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contract_closed_days_pay_container;
      LinearLayoutCompat contractClosedDaysPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractClosedDaysPayContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.schedule_view;
      ContractScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Toolbar is checked last; if it alone is absent, nine lookups succeed before the block
      // exits and the message names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root element and otherwise throws ClassCastException,
      // even after all ten children were found.
      return new FragmentApplyToContractScheduleBinding((ConstraintLayout) rootView, appbar,
          applyContractWorkingDaysFee, applyContractWorkingDaysTitle, bottomContainer, closeButton,
          contractClosedDaysPayContainer, nextButton, scheduleView, titleView, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
