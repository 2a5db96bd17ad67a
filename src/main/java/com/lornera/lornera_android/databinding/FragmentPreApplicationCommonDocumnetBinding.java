/*
 * Gives typed access to the eleven required views of the fragment_pre_application_common_documnet
 * layout, which has a ConstraintLayout root; two of these views are PreApplicationUploadFormView
 * instances. inflate builds the tree from that layout and hands the root to bind. bind resolves
 * each ID in turn and constructs an instance only when all eleven exist; otherwise it throws with
 * the name of the first missing ID. All fields are final and assigned once, so a binding keeps
 * pointing at the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.pre_application_foreigner_sitter.view.PreApplicationUploadFormView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreApplicationCommonDocumnetBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the root to that type, so a
   * different root type fails with ClassCastException.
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
   * familyRelationCertificate and idCard share the same type, so only the ID tells them apart;
   * swapping the two IDs in the layout would swap these fields without any error.
   */
  @NonNull
  public final PreApplicationUploadFormView familyRelationCertificate;

  @NonNull
  public final LinearLayoutCompat formContainer;

  @NonNull
  public final PreApplicationUploadFormView idCard;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final NestedScrollView svPreApplicationCommonDocumnet;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPreApplicationCommonDocumnetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm,
      @NonNull PreApplicationUploadFormView familyRelationCertificate,
      @NonNull LinearLayoutCompat formContainer, @NonNull PreApplicationUploadFormView idCard,
      @NonNull VectorDrawableTextView subTitle,
      @NonNull NestedScrollView svPreApplicationCommonDocumnet,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.familyRelationCertificate = familyRelationCertificate;
    this.formContainer = formContainer;
    this.idCard = idCard;
    this.subTitle = subTitle;
    this.svPreApplicationCommonDocumnet = svPreApplicationCommonDocumnet;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationCommonDocumnetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and receives no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationCommonDocumnetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new root, not parent, is returned; the addView below
    // attaches it on request and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_pre_application_common_documnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationCommonDocumnetBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found; only a full
    // pass reaches the return inside the block.
    missingId: {
      id = R.id.appbar;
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

      id = R.id.family_relation_certificate;
      PreApplicationUploadFormView familyRelationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (familyRelationCertificate == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayoutCompat formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.id_card;
      PreApplicationUploadFormView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The lookup uses this exact spelling of the ID, so renaming it in the layout alone makes
      // bind throw here.
      id = R.id.sv_pre_application_common_documnet;
      NestedScrollView svPreApplicationCommonDocumnet = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationCommonDocumnet == null) {
        break missingId;
      }

      // title and title_view are separate IDs and both are required; a layout that keeps only one
      // of them fails at whichever lookup comes first for the missing one.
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

      // Reached only when all eleven views were found, so every field the constructor sets is
      // non-null.
      return new FragmentPreApplicationCommonDocumnetBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, familyRelationCertificate, formContainer, idCard, subTitle,
          svPreApplicationCommonDocumnet, title, titleView, toolbar);
    }
    // Builds the message from the resource name of the ID that failed, so it shows a readable
    // entry such as id/toolbar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
