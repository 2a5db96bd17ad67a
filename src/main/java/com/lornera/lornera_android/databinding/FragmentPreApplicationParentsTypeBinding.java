/*
 * Gives callers typed references to the views of the fragment_pre_application_parents_type layout,
 * so they can reach each one without their own lookups. Either inflate overload inflates that
 * layout and hands the root to bind. bind finds all twenty-three required child views by id in a
 * fixed order and passes them, with the root, to the private constructor. bind can also be called
 * on its own for a view tree inflated elsewhere. If any required id is absent, no instance is
 * built and a NullPointerException naming that id is thrown, so every public field of a returned
 * binding is non-null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class FragmentPreApplicationParentsTypeBinding implements ViewBinding {
  /**
   * The layout root given to bind. It is kept private and exposed only through getRoot, already
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  /**
   * Three views are bound for each of the di, pregnant, sp and underAge12 prefixes: a
   * WrapCompatImageView radio, a VectorDrawableTextView title and a Barrier.
   */
  @NonNull
  public final WrapCompatImageView diRadio;

  @NonNull
  public final VectorDrawableTextView diTitle;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the edge of the views it
   * references; bind looks it up like any other child.
   */
  @NonNull
  public final Barrier diTitleBarrier;

  /**
   * dualIncome, pregnant, singleParent and underAge12 are the four ConstraintLayout containers
   * bound from this layout.
   */
  @NonNull
  public final ConstraintLayout dualIncome;

  @NonNull
  public final ConstraintLayout pregnant;

  @NonNull
  public final WrapCompatImageView pregnantRadio;

  @NonNull
  public final VectorDrawableTextView pregnantTitle;

  @NonNull
  public final Barrier pregnantTitleBarrier;

  @NonNull
  public final ConstraintLayout singleParent;

  @NonNull
  public final WrapCompatImageView spRadio;

  @NonNull
  public final VectorDrawableTextView spTitle;

  @NonNull
  public final Barrier spTitleBarrier;

  /**
   * The scroll container, bound from id sv_pre_application_parents_type and required like every
   * other child.
   */
  @NonNull
  public final NestedScrollView svPreApplicationParentsType;

  /**
   * title and titleView are two separate views, bound from the ids title and title_view.
   */
  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout underAge12;

  @NonNull
  public final WrapCompatImageView underAge12Radio;

  @NonNull
  public final VectorDrawableTextView underAge12Title;

  @NonNull
  public final Barrier underAge12TitleBarrier;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and performs no lookups.
   */
  private FragmentPreApplicationParentsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull WrapCompatImageView diRadio,
      @NonNull VectorDrawableTextView diTitle, @NonNull Barrier diTitleBarrier,
      @NonNull ConstraintLayout dualIncome, @NonNull ConstraintLayout pregnant,
      @NonNull WrapCompatImageView pregnantRadio, @NonNull VectorDrawableTextView pregnantTitle,
      @NonNull Barrier pregnantTitleBarrier, @NonNull ConstraintLayout singleParent,
      @NonNull WrapCompatImageView spRadio, @NonNull VectorDrawableTextView spTitle,
      @NonNull Barrier spTitleBarrier, @NonNull NestedScrollView svPreApplicationParentsType,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout underAge12,
      @NonNull WrapCompatImageView underAge12Radio, @NonNull VectorDrawableTextView underAge12Title,
      @NonNull Barrier underAge12TitleBarrier) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.diRadio = diRadio;
    this.diTitle = diTitle;
    this.diTitleBarrier = diTitleBarrier;
    this.dualIncome = dualIncome;
    this.pregnant = pregnant;
    this.pregnantRadio = pregnantRadio;
    this.pregnantTitle = pregnantTitle;
    this.pregnantTitleBarrier = pregnantTitleBarrier;
    this.singleParent = singleParent;
    this.spRadio = spRadio;
    this.spTitle = spTitle;
    this.spTitleBarrier = spTitleBarrier;
    this.svPreApplicationParentsType = svPreApplicationParentsType;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.underAge12 = underAge12;
    this.underAge12Radio = underAge12Radio;
    this.underAge12Title = underAge12Title;
    this.underAge12TitleBarrier = underAge12TitleBarrier;
  }

  /**
   * Returns the exact view passed to bind, narrowed to ConstraintLayout by the cast done there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationParentsTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no LayoutParams from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationParentsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and inflate
    // returns the layout root itself rather than the parent. Any attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_pre_application_parents_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Inflating and binding an existing view share the same lookup and validation path.
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationParentsTypeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first
    // required view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The result is assigned straight to the declared view type.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      WrapCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      VectorDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.di_radio;
      WrapCompatImageView diRadio = ViewBindings.findChildViewById(rootView, id);
      if (diRadio == null) {
        break missingId;
      }

      id = R.id.di_title;
      VectorDrawableTextView diTitle = ViewBindings.findChildViewById(rootView, id);
      if (diTitle == null) {
        break missingId;
      }

      id = R.id.di_title_barrier;
      Barrier diTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (diTitleBarrier == null) {
        break missingId;
      }

      id = R.id.dual_income;
      ConstraintLayout dualIncome = ViewBindings.findChildViewById(rootView, id);
      if (dualIncome == null) {
        break missingId;
      }

      id = R.id.pregnant;
      ConstraintLayout pregnant = ViewBindings.findChildViewById(rootView, id);
      if (pregnant == null) {
        break missingId;
      }

      id = R.id.pregnant_radio;
      WrapCompatImageView pregnantRadio = ViewBindings.findChildViewById(rootView, id);
      if (pregnantRadio == null) {
        break missingId;
      }

      id = R.id.pregnant_title;
      VectorDrawableTextView pregnantTitle = ViewBindings.findChildViewById(rootView, id);
      if (pregnantTitle == null) {
        break missingId;
      }

      id = R.id.pregnant_title_barrier;
      Barrier pregnantTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (pregnantTitleBarrier == null) {
        break missingId;
      }

      id = R.id.single_parent;
      ConstraintLayout singleParent = ViewBindings.findChildViewById(rootView, id);
      if (singleParent == null) {
        break missingId;
      }

      id = R.id.sp_radio;
      WrapCompatImageView spRadio = ViewBindings.findChildViewById(rootView, id);
      if (spRadio == null) {
        break missingId;
      }

      id = R.id.sp_title;
      VectorDrawableTextView spTitle = ViewBindings.findChildViewById(rootView, id);
      if (spTitle == null) {
        break missingId;
      }

      id = R.id.sp_title_barrier;
      Barrier spTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (spTitleBarrier == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_parents_type;
      NestedScrollView svPreApplicationParentsType = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationParentsType == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underAge12;
      ConstraintLayout underAge12 = ViewBindings.findChildViewById(rootView, id);
      if (underAge12 == null) {
        break missingId;
      }

      id = R.id.underAge12_radio;
      WrapCompatImageView underAge12Radio = ViewBindings.findChildViewById(rootView, id);
      if (underAge12Radio == null) {
        break missingId;
      }

      id = R.id.underAge12_title;
      VectorDrawableTextView underAge12Title = ViewBindings.findChildViewById(rootView, id);
      if (underAge12Title == null) {
        break missingId;
      }

      id = R.id.underAge12_title_barrier;
      Barrier underAge12TitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (underAge12TitleBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the view passed to bind to be
      // a ConstraintLayout; any other root type fails here with a ClassCastException.
      return new FragmentPreApplicationParentsTypeBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, diRadio, diTitle, diTitleBarrier, dualIncome, pregnant,
          pregnantRadio, pregnantTitle, pregnantTitleBarrier, singleParent, spRadio, spTitle,
          spTitleBarrier, svPreApplicationParentsType, title, titleView, toolbar, underAge12,
          underAge12Radio, underAge12Title, underAge12TitleBarrier);
    }
    // Example: if every view through btn_confirm is found but di_radio is not, id still equals
    // R.id.di_radio, and the message ends with that id's full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers of inflate and bind are not
    // forced to catch it. It means the layout lacks a view that this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
