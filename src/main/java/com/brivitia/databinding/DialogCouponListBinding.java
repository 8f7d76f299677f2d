/*
 * Holds the check box, close icon and RecyclerView of an inflated dialog_coupon_list layout next
 * to its LinearLayout root. inflate builds the tree and calls bind, which searches for the three
 * children in the order checkbox, ivCancel, mRecyclerView. The first one missing stops the search
 * and raises a NullPointerException that names it. The object is built only when all three are
 * found.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

/**
 * Binds dialog_coupon_list: the coupon list and the "no coupon" check box.
 */
public final class DialogCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView mRecyclerView;

  private DialogCouponListBinding(@NonNull LinearLayout rootView, @NonNull SmoothCheckBox checkbox,
      @NonNull ImageView ivCancel, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCancel = ivCancel;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox id constant comes from the com.hjq.shape package's R class, while the view is
      // typed SmoothCheckBox. The assignment from findViewById is unchecked, so a view of another
      // type with this id fails with ClassCastException.
      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // All three references are non-null here, matching the @NonNull fields.
      return new DialogCouponListBinding((LinearLayout) rootView, checkbox, ivCancel,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
