/*
 * Binds the fragment_personal_email_check layout, a FrameLayout root with four required children:
 * a LinearLayoutCompat, an EditTextView input and two VectorDrawableTextView views. bind resolves
 * them by id in field order and either returns an instance holding all four or throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in that call.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPersonalEmailCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat personalEmailContainer;

  @NonNull
  public final EditTextView personalEmailInput;

  @NonNull
  public final VectorDrawableTextView personalEmailNextButton;

  @NonNull
  public final VectorDrawableTextView personalEmailNotExist;

  /**
   * Only bind constructs instances, so the four children and the root always come from the same
   * view tree.
   */
  private FragmentPersonalEmailCheckBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat personalEmailContainer,
      @NonNull EditTextView personalEmailInput,
      @NonNull VectorDrawableTextView personalEmailNextButton,
      @NonNull VectorDrawableTextView personalEmailNotExist) {
    this.rootView = rootView;
    this.personalEmailContainer = personalEmailContainer;
    this.personalEmailInput = personalEmailInput;
    this.personalEmailNextButton = personalEmailNextButton;
    this.personalEmailNotExist = personalEmailNotExist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added to parent afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static FragmentPersonalEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalEmailCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.personal_email_container;
      LinearLayoutCompat personalEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalEmailContainer == null) {
        break missingId;
      }

      id = R.id.personal_email_input;
      EditTextView personalEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (personalEmailInput == null) {
        break missingId;
      }

      id = R.id.personal_email_next_button;
      VectorDrawableTextView personalEmailNextButton = ViewBindings.findChildViewById(rootView, id);
      if (personalEmailNextButton == null) {
        break missingId;
      }

      // Last of the four checks; it runs only after the container, the input and the next button
      // were all found.
      id = R.id.personal_email_not_exist;
      VectorDrawableTextView personalEmailNotExist = ViewBindings.findChildViewById(rootView, id);
      if (personalEmailNotExist == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a layout with any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FragmentPersonalEmailCheckBinding((FrameLayout) rootView, personalEmailContainer,
          personalEmailInput, personalEmailNextButton, personalEmailNotExist);
    }
    // If personal_email_input is missing, for example, id still equals R.id.personal_email_input
    // and the thrown message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
