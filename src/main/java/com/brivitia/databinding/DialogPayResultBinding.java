/*
 * Exposes the views of dialog_pay_result as final typed fields: inflate creates the layout, and
 * bind finds the button, product image, close icon and four text views by id in a fixed order. All
 * seven lookups must succeed before the private constructor runs, so any binding that exists has
 * every field set; the first absent view instead raises a NullPointerException naming its
 * resource.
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
 * Binds dialog_pay_result, the summary shown after an order is paid.
 */
public final class DialogPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton whose id comes from the uiframework module rather than this app.
   */
  @NonNull
  public final MaterialButton bnt;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private DialogPayResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bnt,
      @NonNull ImageView img, @NonNull ImageView ivCancel, @NonNull TextView tvGoodName,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.bnt = bnt;
    this.img = img;
    this.ivCancel = ivCancel;
    this.tvGoodName = tvGoodName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater builds no LayoutParams from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
    // parent was already used above only to build LayoutParams; here it also becomes the root's
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayResultBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports the view that was not found.
    missingId: {
      id = com.brisario.uiframework.R.id.bnt;
      // If the view with this id is not a MaterialButton, the assignment throws ClassCastException
      // rather than breaking out.
      MaterialButton bnt = rootView.findViewById(id);
      if (bnt == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // If both tvName and tvNum are absent, the error names tvName, since it is checked first.
      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogPayResultBinding((LinearLayout) rootView, bnt, img, ivCancel, tvGoodName,
          tvMoney, tvName, tvNum);
    }
    // getResourceName gives a package:type/entry string, so a missing tvNum is reported with the
    // entry tvNum under type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
