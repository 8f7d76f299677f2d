/*
 * Ties the confirm button, close icon and phone text of an inflated dialog_service_assurance
 * layout to one object. Both inflate methods hand the new tree to bind, which finds confirm,
 * ivCancel and tvPhone in order. A missing view ends the search and is reported by resource name
 * in a NullPointerException, so an object exists only when all three views were found.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds dialog_service_assurance, the service notes with a phone line and a close button.
 */
public final class DialogServiceAssuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvPhone;

  private DialogServiceAssuranceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirm, @NonNull ImageView ivCancel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.ivCancel = ivCancel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServiceAssuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets default layout params and is attached to nothing; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceAssuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_assurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServiceAssuranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm;
      // confirm must be a MaterialButton in the layout; a view of another type with this id fails
      // the assignment with ClassCastException rather than reaching the null check.
      MaterialButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogServiceAssuranceBinding((LinearLayout) rootView, confirm, ivCancel, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
