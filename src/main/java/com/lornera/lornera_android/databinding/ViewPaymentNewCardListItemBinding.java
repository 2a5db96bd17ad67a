/*
 * Wraps a card list row rooted at a ConstraintLayout: a logo image, card name and nickname texts,
 * and a FrameLayout option menu. The inflate overloads create the row and pass its root to bind.
 * bind resolves the four children in order and builds the binding, or throws naming the first ID
 * it cannot find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewPaymentNewCardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView cardLogoView;

  @NonNull
  public final VectorDrawableTextView cardName;

  @NonNull
  public final VectorDrawableTextView cardNickname;

  /**
   * Typed as a FrameLayout, so the matching layout element must be a FrameLayout or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout optionMenu;

  private ViewPaymentNewCardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView cardLogoView, @NonNull VectorDrawableTextView cardName,
      @NonNull VectorDrawableTextView cardNickname, @NonNull FrameLayout optionMenu) {
    this.rootView = rootView;
    this.cardLogoView = cardLogoView;
    this.cardName = cardName;
    this.cardNickname = cardNickname;
    this.optionMenu = optionMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentNewCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentNewCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_new_card_list_item, parent, false);
    // If attachToParent is true and parent is null, addView throws before any child is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentNewCardListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go card_logo_view, card_name, card_nickname, option_menu, and a null at any step
    // breaks out with id naming that step. If card_name and card_nickname were both missing, only
    // card_name would be reported, because the search stops at the first failure.
    missingId: {
      id = R.id.card_logo_view;
      WrapCompatImageView cardLogoView = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoView == null) {
        break missingId;
      }

      id = R.id.card_name;
      VectorDrawableTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_nickname;
      VectorDrawableTextView cardNickname = ViewBindings.findChildViewById(rootView, id);
      if (cardNickname == null) {
        break missingId;
      }

      id = R.id.option_menu;
      FrameLayout optionMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }

      return new ViewPaymentNewCardListItemBinding((ConstraintLayout) rootView, cardLogoView,
          cardName, cardNickname, optionMenu);
    }
    // Only the break paths reach this point. getResourceName converts the int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
