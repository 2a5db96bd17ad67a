/*
 * Gives typed access to the views of the dialog_write_seoul_contract_caution layout, whose root is
 * a WrapCompatFrameLayout: cautionList, close, confirm, inner and titleView. inflate builds the
 * tree and delegates to bind. bind resolves the five children by id in name order and constructs
 * the binding only when all are present.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogWriteSeoulContractCautionBinding implements ViewBinding {
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat cautionList;

  @NonNull
  public final WrapCompatImageView close;

  /**
   * confirm and inner share the ShadowLayout type, and each is told apart only by the id bind
   * looks up for it.
   */
  @NonNull
  public final ShadowLayout confirm;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final VectorDrawableTextView titleView;

  private DialogWriteSeoulContractCautionBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull LinearLayoutCompat cautionList, @NonNull WrapCompatImageView close,
      @NonNull ShadowLayout confirm, @NonNull ShadowLayout inner,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.cautionList = cautionList;
    this.close = close;
    this.confirm = confirm;
    this.inner = inner;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteSeoulContractCautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteSeoulContractCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and happens through addView, so the root's layout parameters come
    // from parent either way. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_write_seoul_contract_caution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteSeoulContractCautionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reports the first missing one. If only
    // title_view is absent, all four earlier lookups succeed and the message names title_view.
    missingId: {
      id = R.id.caution_list;
      LinearLayoutCompat cautionList = ViewBindings.findChildViewById(rootView, id);
      if (cautionList == null) {
        break missingId;
      }

      id = R.id.close;
      WrapCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShadowLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a WrapCompatFrameLayout, and any other root type
      // throws ClassCastException.
      return new DialogWriteSeoulContractCautionBinding((WrapCompatFrameLayout) rootView, cautionList,
          close, confirm, inner, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
