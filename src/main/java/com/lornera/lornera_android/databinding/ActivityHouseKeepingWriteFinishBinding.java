/*
 * Wraps the activity_house_keeping_write_finish layout, holding its root ConstraintLayout and five
 * children: a contents text, two containers named default and emergency, a next button and a
 * bottom container. The inflate methods produce the view tree and hand it to bind, which returns a
 * binding only when all five ids are found under the root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityHouseKeepingWriteFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final LinearLayoutCompat contractWriteFinishDefaultContainer;

  @NonNull
  public final LinearLayoutCompat contractWriteFinishEmergencyContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  /**
   * Private and reached only through bind, which has null-checked each argument.
   */
  private ActivityHouseKeepingWriteFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull VectorDrawableTextView contents,
      @NonNull LinearLayoutCompat contractWriteFinishDefaultContainer,
      @NonNull LinearLayoutCompat contractWriteFinishEmergencyContainer,
      @NonNull VectorDrawableTextView nextButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contents = contents;
    this.contractWriteFinishDefaultContainer = contractWriteFinishDefaultContainer;
    this.contractWriteFinishEmergencyContainer = contractWriteFinishEmergencyContainer;
    this.nextButton = nextButton;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static ActivityHouseKeepingWriteFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that the layout's root, not parent, comes back for
   * bind; the flag then decides whether addView attaches it. A null parent with attachToParent
   * true makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityHouseKeepingWriteFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_keeping_write_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from bottom_container through to next_button, and the first miss ends the
   * search. If bottom_container and contents exist but contract_write_finish_default_container
   * does not, id keeps that container's id, and neither the emergency container nor next_button is
   * looked up.
   */
  @NonNull
  public static ActivityHouseKeepingWriteFinishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contract_write_finish_default_container;
      LinearLayoutCompat contractWriteFinishDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteFinishDefaultContainer == null) {
        break missingId;
      }

      id = R.id.contract_write_finish_emergency_container;
      LinearLayoutCompat contractWriteFinishEmergencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteFinishEmergencyContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // All five children were found; the root cast still throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new ActivityHouseKeepingWriteFinishBinding((ConstraintLayout) rootView, bottomContainer,
          contents, contractWriteFinishDefaultContainer, contractWriteFinishEmergencyContainer,
          nextButton);
    }
    // For a missing contents view, the message ends in "com.lornera.lornera_android:id/contents".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only outcome of this path; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
