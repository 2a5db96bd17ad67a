/*
 * Binds the sitter selection confirmation layout, a ConstraintLayout root with eleven required
 * children that include a WebView, a circular image and several text views. Callers get a binding
 * either from inflate, which builds the layout and then delegates, or from bind on a tree they
 * already hold. bind checks the ids one after another in a fixed order and creates the binding
 * only after every lookup succeeds. A missing view stops it at the first gap with a
 * NullPointerException naming that id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySelectSitterConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView selectSitterConfirmNextButton;

  /**
   * A plain WebView, so anything it displays has to be loaded into it by the code that holds this
   * binding.
   */
  @NonNull
  public final WebView selectSitterConfirmPaper;

  /**
   * Typed as the project's CircleImageView; the layout must declare this exact class or a
   * subclass, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final CircleImageView selectSitterConfirmSitterImage;

  @NonNull
  public final VectorDrawableTextView selectSitterConfirmSitterName;

  @NonNull
  public final ShadowLayout selectedSitterContainer;

  @NonNull
  public final VectorDrawableTextView selectedSitterProfile;

  @NonNull
  public final VectorDrawableTextView selectedSitterTitle;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectSitterConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull VectorDrawableTextView selectSitterConfirmNextButton,
      @NonNull WebView selectSitterConfirmPaper,
      @NonNull CircleImageView selectSitterConfirmSitterImage,
      @NonNull VectorDrawableTextView selectSitterConfirmSitterName,
      @NonNull ShadowLayout selectedSitterContainer,
      @NonNull VectorDrawableTextView selectedSitterProfile,
      @NonNull VectorDrawableTextView selectedSitterTitle,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.selectSitterConfirmNextButton = selectSitterConfirmNextButton;
    this.selectSitterConfirmPaper = selectSitterConfirmPaper;
    this.selectSitterConfirmSitterImage = selectSitterConfirmSitterImage;
    this.selectSitterConfirmSitterName = selectSitterConfirmSitterName;
    this.selectedSitterContainer = selectedSitterContainer;
    this.selectedSitterProfile = selectedSitterProfile;
    this.selectedSitterTitle = selectedSitterTitle;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSitterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSitterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot so the returned view is the layout root,
    // letting bind run on it; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_select_sitter_confirm, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here, so that pairing is not
      // allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSitterConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets each failed lookup skip the constructor call; id always holds the id
    // most recently tried, which is the missing one.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.select_sitter_confirm_next_button;
      VectorDrawableTextView selectSitterConfirmNextButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSitterConfirmNextButton == null) {
        break missingId;
      }

      id = R.id.select_sitter_confirm_paper;
      WebView selectSitterConfirmPaper = ViewBindings.findChildViewById(rootView, id);
      if (selectSitterConfirmPaper == null) {
        break missingId;
      }

      id = R.id.select_sitter_confirm_sitter_image;
      CircleImageView selectSitterConfirmSitterImage = ViewBindings.findChildViewById(rootView, id);
      if (selectSitterConfirmSitterImage == null) {
        break missingId;
      }

      id = R.id.select_sitter_confirm_sitter_name;
      VectorDrawableTextView selectSitterConfirmSitterName = ViewBindings.findChildViewById(rootView, id);
      if (selectSitterConfirmSitterName == null) {
        break missingId;
      }

      // These three ids are written in camel case, unlike the underscored ones above; each R.id
      // name must match the android:id in the layout exactly, or the lookup returns null and bind
      // throws.
      id = R.id.selectedSitterContainer;
      ShadowLayout selectedSitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterContainer == null) {
        break missingId;
      }

      id = R.id.selectedSitterProfile;
      VectorDrawableTextView selectedSitterProfile = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterProfile == null) {
        break missingId;
      }

      id = R.id.selectedSitterTitle;
      VectorDrawableTextView selectedSitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterTitle == null) {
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

      // All eleven lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new ActivitySelectSitterConfirmBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, selectSitterConfirmNextButton, selectSitterConfirmPaper,
          selectSitterConfirmSitterImage, selectSitterConfirmSitterName, selectedSitterContainer,
          selectedSitterProfile, selectedSitterTitle, titleView, toolbar);
    }
    // Only the first missing view is reported, since the checks stop at the first null; any later
    // missing ones show up once that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
