/*
 * Binds a chat item layout: inflate loads R.layout.view_denial_chat_item and bind looks up the
 * bubble_box ShadowLayout and three text views, parents_caution_text, show_detail and text_view,
 * in that order. The binding is built only when all four are present; otherwise a
 * NullPointerException names the first id that was absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewDenialChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShadowLayout, so the view under bubble_box must be that class; a different class
   * fails with ClassCastException at its lookup in bind rather than being reported as missing.
   */
  @NonNull
  public final ShadowLayout bubbleBox;

  @NonNull
  public final VectorDrawableTextView parentsCautionText;

  @NonNull
  public final VectorDrawableTextView showDetail;

  @NonNull
  public final VectorDrawableTextView textView;

  private ViewDenialChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bubbleBox, @NonNull VectorDrawableTextView parentsCautionText,
      @NonNull VectorDrawableTextView showDetail, @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.bubbleBox = bubbleBox;
    this.parentsCautionText = parentsCautionText;
    this.showDetail = showDetail;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDenialChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDenialChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the value is the inflated root and not parent; attaching,
    // when asked for, is a separate addView.
    View root = inflater.inflate(R.layout.view_denial_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view already inflated from view_denial_chat_item, binding it without
   * inflating again.
   */
  @NonNull
  public static ViewDenialChatItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bubble_box;
      ShadowLayout bubbleBox = ViewBindings.findChildViewById(rootView, id);
      if (bubbleBox == null) {
        break missingId;
      }

      id = R.id.parents_caution_text;
      VectorDrawableTextView parentsCautionText = ViewBindings.findChildViewById(rootView, id);
      if (parentsCautionText == null) {
        break missingId;
      }

      id = R.id.show_detail;
      VectorDrawableTextView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.text_view;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast to ConstraintLayout
      // is the last check.
      return new ViewDenialChatItemBinding((ConstraintLayout) rootView, bubbleBox,
          parentsCautionText, showDetail, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
