/*
 * Wraps the keyword-alarm toast view, whose root is a ShadowLayout holding a content text, an
 * image and a suffix text. inflate builds the tree and passes it to bind. bind requires all three
 * children and then constructs the binding, or throws naming the first ID it cannot find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewAddKeywordAlarmToastBinding implements ViewBinding {
  /**
   * The root type here is ShadowLayout rather than ConstraintLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView suffix;

  private ViewAddKeywordAlarmToastBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull WrapCompatImageView image,
      @NonNull VectorDrawableTextView suffix) {
    this.rootView = rootView;
    this.contents = contents;
    this.image = image;
    this.suffix = suffix;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddKeywordAlarmToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddKeywordAlarmToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_keyword_alarm_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddKeywordAlarmToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.suffix;
      VectorDrawableTextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      // The cast means the view given to bind must be a ShadowLayout. A tree from any other layout
      // root throws a ClassCastException even if all three children exist.
      return new ViewAddKeywordAlarmToastBinding((ShadowLayout) rootView, contents, image, suffix);
    }
    // Lookups go contents, image, suffix, so with contents missing the message names contents and
    // the other two are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
