/*
 * Binds the fragment_sitter_profile_intro layout to a typed object exposing its root and its one
 * required next button. inflate builds the view tree without attaching it, adds it to parent only
 * on request, and passes it to bind. bind looks the button up beneath the root and throws if it is
 * absent.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSitterProfileIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView sitterProfileIntroNextButton;

  private FragmentSitterProfileIntroBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView sitterProfileIntroNextButton) {
    this.rootView = rootView;
    this.sitterProfileIntroNextButton = sitterProfileIntroNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterProfileIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent to resolve the root's layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterProfileIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_sitter_profile_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitterProfileIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      id = R.id.sitter_profile_intro_next_button;
      VectorDrawableTextView sitterProfileIntroNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroNextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentSitterProfileIntroBinding((LinearLayoutCompat) rootView,
          sitterProfileIntroNextButton);
    }
    // Only the button's lookup can fail, so the message always names
    // sitter_profile_intro_next_button by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
