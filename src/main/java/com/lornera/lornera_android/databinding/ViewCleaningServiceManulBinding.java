/*
 * Binds the view_cleaning_service_manul layout: a TableRow root holding a description text view,
 * an image view and a name text view. inflate creates the row and passes it to bind. bind finds
 * description, image and name in that order and throws, naming the first one missing, so a
 * returned binding has all three set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Constructed only by bind after every child is found.
 */
public final class ViewCleaningServiceManulBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView name;

  private ViewCleaningServiceManulBinding(@NonNull TableRow rootView,
      @NonNull VectorDrawableTextView description, @NonNull WrapCompatImageView image,
      @NonNull VectorDrawableTextView name) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCleaningServiceManulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCleaningServiceManulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the row
    // yet.
    View root = inflater.inflate(R.layout.view_cleaning_service_manul, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCleaningServiceManulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips construction and leaves id set to the failed lookup's identifier.
    missingId: {
      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast to TableRow because that is this layout's root; another root type throws
      // ClassCastException.
      return new ViewCleaningServiceManulBinding((TableRow) rootView, description, image, name);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
