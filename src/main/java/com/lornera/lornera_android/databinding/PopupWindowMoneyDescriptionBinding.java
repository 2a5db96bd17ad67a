/*
 * Wraps the money description popup. It holds nine required child views: the title, close button,
 * barrier, content and benefit texts, a usage heading, and two divider views. inflate turns the
 * layout resource into a view tree and calls bind. bind searches for each ID in alphabetical field
 * order and builds the binding only when every search succeeds. A missing view stops the search
 * and raises a NullPointerException that names that view's resource ID.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Fields are public final and set once, so code that shows the popup can read or restyle these
 * views directly but cannot swap them out.
 */
public final class PopupWindowMoneyDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView benefitDescription;

  @NonNull
  public final VectorDrawableTextView benefitDescriptionTitle;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView contents;

  /**
   * Declared as plain View, so any view class placed at this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Also a plain View, which is why the lookup below needs no specific widget type.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final VectorDrawableTextView useDescriptionTitle;

  private PopupWindowMoneyDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView benefitDescription,
      @NonNull VectorDrawableTextView benefitDescriptionTitle,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView contents,
      @NonNull View divider, @NonNull View secondDivider, @NonNull VectorDrawableTextView title,
      @NonNull Barrier titleBarrier, @NonNull VectorDrawableTextView useDescriptionTitle) {
    this.rootView = rootView;
    this.benefitDescription = benefitDescription;
    this.benefitDescriptionTitle = benefitDescriptionTitle;
    this.closeButton = closeButton;
    this.contents = contents;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.title = title;
    this.titleBarrier = titleBarrier;
    this.useDescriptionTitle = useDescriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMoneyDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMoneyDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and the optional addView afterwards keeps the return
    // value equal to the popup root whether or not a parent was given.
    View root = inflater.inflate(R.layout.popup_window_money_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMoneyDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The order of the blocks decides which ID is reported when several are absent.
    // benefit_description is checked first and use_description_title last.
    missingId: {
      id = R.id.benefit_description;
      VectorDrawableTextView benefitDescription = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescription == null) {
        break missingId;
      }

      id = R.id.benefit_description_title;
      VectorDrawableTextView benefitDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // findChildViewById is generic, and the assignment target View accepts any widget, so this
      // check fails only when the ID is absent.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.use_description_title;
      VectorDrawableTextView useDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (useDescriptionTitle == null) {
        break missingId;
      }

      // All nine references are passed together, so a partly filled binding never exists. The root
      // cast requires a ConstraintLayout.
      return new PopupWindowMoneyDescriptionBinding((ConstraintLayout) rootView, benefitDescription,
          benefitDescriptionTitle, closeButton, contents, divider, secondDivider, title,
          titleBarrier, useDescriptionTitle);
    }
    // The message is built from the last ID assigned before the break. For example, if
    // second_divider is missing, it ends in id/second_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
