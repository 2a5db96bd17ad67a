/*
 * Wraps the fragment_contract_manage layout, exposing its ConstraintLayout root and nine views
 * below it. These include a Barrier, a FragmentContainerView, three ShadowLayouts and four
 * VectorDrawableTextViews. inflate turns the layout into a view tree, optionally attaches it to a
 * parent, and passes it to bind. bind checks each ID in a fixed order before calling the private
 * constructor. A missing view ends bind with an exception naming that view's resource ID, so a
 * layout without one of these IDs cannot produce a binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentContractManageBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type, matching the cast performed in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a View subclass from the ConstraintLayout library, so it is found and held like any
   * other view with an ID.
   */
  @NonNull
  public final Barrier barrierView;

  /**
   * A FragmentContainerView that must exist in the layout, since the lookup below treats its
   * absence as a missing required view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ShadowLayout headerContainer;

  @NonNull
  public final ShadowLayout progressContractTabButton;

  @NonNull
  public final VectorDrawableTextView progressContractText;

  @NonNull
  public final VectorDrawableTextView questionButton;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final ShadowLayout writtenContractTabButton;

  @NonNull
  public final VectorDrawableTextView writtenContractText;

  /**
   * Private, so instances come only from bind after all nine views have been found.
   */
  private FragmentContractManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ShadowLayout headerContainer, @NonNull ShadowLayout progressContractTabButton,
      @NonNull VectorDrawableTextView progressContractText,
      @NonNull VectorDrawableTextView questionButton, @NonNull VectorDrawableTextView titleView,
      @NonNull ShadowLayout writtenContractTabButton,
      @NonNull VectorDrawableTextView writtenContractText) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.progressContractTabButton = progressContractTabButton;
    this.progressContractText = progressContractText;
    this.questionButton = questionButton;
    this.titleView = titleView;
    this.writtenContractTabButton = writtenContractTabButton;
    this.writtenContractText = writtenContractText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() in a container and supply
    // LayoutParams through that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the parent only shapes LayoutParams and
    // the branch below does any attaching.
    View root = inflater.inflate(R.layout.fragment_contract_manage, parent, false);
    // Passing true with a null parent fails at addView, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was attached, because the lookups start from root
    // and not from parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContractManageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the end of this block with id holding the failing ID, which
    // skips the return and leads to the exception.
    missingId: {
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ShadowLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The tab buttons and their text views are looked up as separate IDs, so each must be
      // present in the layout on its own.
      id = R.id.progressContractTabButton;
      ShadowLayout progressContractTabButton = ViewBindings.findChildViewById(rootView, id);
      if (progressContractTabButton == null) {
        break missingId;
      }

      id = R.id.progressContractText;
      VectorDrawableTextView progressContractText = ViewBindings.findChildViewById(rootView, id);
      if (progressContractText == null) {
        break missingId;
      }

      id = R.id.questionButton;
      VectorDrawableTextView questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.writtenContractTabButton;
      ShadowLayout writtenContractTabButton = ViewBindings.findChildViewById(rootView, id);
      if (writtenContractTabButton == null) {
        break missingId;
      }

      id = R.id.writtenContractText;
      VectorDrawableTextView writtenContractText = ViewBindings.findChildViewById(rootView, id);
      if (writtenContractText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new FragmentContractManageBinding((ConstraintLayout) rootView, barrierView,
          fragmentContainer, headerContainer, progressContractTabButton, progressContractText,
          questionButton, titleView, writtenContractTabButton, writtenContractText);
    }
    // For example, if barrierView through progressContractText are found but questionButton is
    // not, id equals R.id.questionButton, the last three lookups are skipped, and the message ends
    // in "id/questionButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
