/*
 * Wraps the inflated progress-dialog layout, whose FrameLayout root holds one WrapCompatImageView,
 * and exposes its views as final fields. Both inflate overloads pass the new view to bind. bind
 * looks the indicator up by id and reuses the root itself as the container, and it builds the
 * binding only when the lookup succeeds.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

public final class ViewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView indicator;

  @NonNull
  public final FrameLayout indicatorContainer;

  private ViewProgressDialogBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView indicator, @NonNull FrameLayout indicatorContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that the parent only supplies layout parameters. The addView
    // below does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id holding the view that was not found, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.indicator;
      WrapCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The container is the root itself, cast with no lookup, so it can never take the missing-id
      // path. A root that is not a FrameLayout fails here with ClassCastException.
      FrameLayout indicatorContainer = (FrameLayout) rootView;

      return new ViewProgressDialogBinding((FrameLayout) rootView, indicator, indicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
