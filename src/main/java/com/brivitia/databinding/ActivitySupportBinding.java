/*
 * Binds the support layout, whose root is a LinearLayoutCompat rather than a ConstraintLayout and
 * holds a divider, two images and two text views. The inflate overloads create the layout and pass
 * it to bind. bind finds all five children by id or throws a NullPointerException naming the first
 * absent one. Only bind calls the private constructor.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;

public final class ActivitySupportBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so any widget carrying the divider id satisfies bind.
   */
  public final View divider;

  public final ImageView ivMsg;

  public final ImageView ivPhone;

  public final TextView tvMsg;

  public final TextView tvPhone;

  private ActivitySupportBinding(LinearLayoutCompat rootView, View divider, ImageView ivMsg,
      ImageView ivPhone, TextView tvMsg, TextView tvPhone) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMsg = ivMsg;
    this.ivPhone = ivPhone;
    this.tvMsg = tvMsg;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root, which bind needs. When parent is given, it
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order divider, iv_msg, iv_phone, tvMsg, tvPhone decides which id the exception reports
    // when several are missing.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat or one of its subclasses fails this cast with
      // ClassCastException.
      return new ActivitySupportBinding((LinearLayoutCompat) rootView, divider, ivMsg, ivPhone,
          tvMsg, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
