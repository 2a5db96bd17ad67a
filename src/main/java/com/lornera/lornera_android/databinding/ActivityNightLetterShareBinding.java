/*
 * Wraps the views of layout R.layout.activity_night_letter_share in one object with typed fields
 * for the root and fourteen children. Among them are five ShadowLayouts bg1 to bg5, an
 * EditTextView receiverName and a NightLetterContentView. bind finds every child by id in field
 * order and calls the private constructor only after all fourteen are found; a missing one ends
 * bind with a NullPointerException naming its id. Both inflate overloads end in bind, so any
 * binding a caller holds has every field set.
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
import com.lornera.lornera_android.core.ui.NightLetterContentView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

@SuppressWarnings("GeneratedGoogleCodeLocation")
public final class ActivityNightLetterShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView backgroundTitle;

  /**
   * bg1 to bg5 are five separate fields bound from ids bg_1 to bg_5, not a list, so code that
   * walks them must name each one.
   */
  @NonNull
  public final ShadowLayout bg1;

  @NonNull
  public final ShadowLayout bg2;

  @NonNull
  public final ShadowLayout bg3;

  @NonNull
  public final ShadowLayout bg4;

  @NonNull
  public final ShadowLayout bg5;

  @NonNull
  public final LinearLayoutCompat bgContainer;

  /**
   * Bound to R.id.night_letter as a NightLetterContentView. A view of any other class under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final NightLetterContentView nightLetter;

  @NonNull
  public final EditTextView receiverName;

  @NonNull
  public final VectorDrawableTextView receiverNameTitle;

  @NonNull
  public final VectorDrawableTextView shareButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  /**
   * Takes the fourteen children in the order bind finds them. The argument order matters because
   * several parameters share a type, such as bg1 to bg5, and Java's type checks cannot catch a
   * swap between them.
   */
  private ActivityNightLetterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView backgroundTitle,
      @NonNull ShadowLayout bg1, @NonNull ShadowLayout bg2, @NonNull ShadowLayout bg3,
      @NonNull ShadowLayout bg4, @NonNull ShadowLayout bg5,
      @NonNull LinearLayoutCompat bgContainer, @NonNull NightLetterContentView nightLetter,
      @NonNull EditTextView receiverName, @NonNull VectorDrawableTextView receiverNameTitle,
      @NonNull VectorDrawableTextView shareButton, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backgroundTitle = backgroundTitle;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bgContainer = bgContainer;
    this.nightLetter = nightLetter;
    this.receiverName = receiverName;
    this.receiverNameTitle = receiverNameTitle;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightLetterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from its layout_
    // attributes. The caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLetterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added by hand below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_night_letter_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLetterShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still set to the id
    // it tried.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.background_title;
      VectorDrawableTextView backgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitle == null) {
        break missingId;
      }

      id = R.id.bg_1;
      // The bg_1 to bg_5 lookups run in number order, so if bg_3 and bg_5 are both absent the
      // error names bg_3.
      ShadowLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      ShadowLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_3;
      ShadowLayout bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg_4;
      ShadowLayout bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg_5;
      ShadowLayout bg5 = ViewBindings.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bg_container;
      LinearLayoutCompat bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.night_letter;
      NightLetterContentView nightLetter = ViewBindings.findChildViewById(rootView, id);
      if (nightLetter == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      EditTextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_name_title;
      VectorDrawableTextView receiverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTitle == null) {
        break missingId;
      }

      id = R.id.share_button;
      VectorDrawableTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNightLetterShareBinding((ConstraintLayout) rootView, appbar,
          backgroundTitle, bg1, bg2, bg3, bg4, bg5, bgContainer, nightLetter, receiverName,
          receiverNameTitle, shareButton, toolbar, toolbarTitle);
    }
    // Resolves the numeric id to its resource name so the message names the view, such as one
    // ending in id/share_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
