/*
 * Wraps the view_parents_shop_subject layout and puts its required children, a
 * VectorDrawableTextView title and a LinearLayoutCompat container, in public final fields. Both
 * inflate overloads end in bind. bind looks each child up under the root in turn and builds an
 * instance only if all are found; otherwise it throws a NullPointerException naming the missing
 * id. getRoot returns the same ConstraintLayout root on every call.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewParentsShopSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView subjectTitle;

  @NonNull
  public final LinearLayoutCompat themeContainer;

  private ViewParentsShopSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView subjectTitle,
      @NonNull LinearLayoutCompat themeContainer) {
    this.rootView = rootView;
    this.subjectTitle = subjectTitle;
    this.themeContainer = themeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the layout file are not applied, so a
    // caller adding the view later must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_parents_shop_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subject_title;
      VectorDrawableTextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.theme_container;
      LinearLayoutCompat themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ViewParentsShopSubjectBinding((ConstraintLayout) rootView, subjectTitle,
          themeContainer);
    }
    // getResourceName gives the "package:type/entry" form, such as
    // "com.lornera.lornera_android:id/theme_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
