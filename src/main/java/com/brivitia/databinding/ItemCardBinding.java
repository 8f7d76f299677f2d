/*
 * Binds the item_card layout. Its ConstraintLayout root is also exposed as container and holds a
 * SmoothCheckBox, a constraint Group, a product image, add and minus icons, and eight labels.
 * inflate builds the tree and hands it to bind. bind resolves thirteen ids in a fixed order,
 * casting each found view to its field's type. It builds the binding only when every one is
 * present. The first missing id ends binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group shows or hides the views it references together when its visibility
   * is set.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderlineMoney;

  @NonNull
  public final TextView tvWeight;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull SmoothCheckBox checkbox,
      @NonNull ConstraintLayout container, @NonNull Group group, @NonNull ShapeableImageView img,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMinus, @NonNull TextView tvCommission,
      @NonNull TextView tvHint, @NonNull TextView tvMoney, @NonNull TextView tvNum,
      @NonNull TextView tvSpecialPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnderlineMoney, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.group = group;
    this.img = img;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.tvCommission = tvCommission;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvTitle = tvTitle;
    this.tvUnderlineMoney = tvUnderlineMoney;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is the separate addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox id constant comes from com.hjq.shape.R rather than the app's R. The view
      // found under it must be a SmoothCheckBox or the cast throws ClassCastException.
      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = (SmoothCheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // container is the root itself, so no lookup happens and id stays at the checkbox constant.
      // A root that is not a ConstraintLayout throws ClassCastException here, after only the
      // checkbox lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group;
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = (ShapeableImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = (ImageView) rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = (TextView) rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      // The ids mix snake case, as here, with camel case such as tvNum. Each constant must match
      // the layout's id exactly as written.
      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = (TextView) rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnderlineMoney;
      TextView tvUnderlineMoney = (TextView) rootView.findViewById(id);
      if (tvUnderlineMoney == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = (TextView) rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast rootView and container are the same object, so getRoot and the container field
      // return one view.
      return new ItemCardBinding((ConstraintLayout) rootView, checkbox, container, group, img, ivAdd,
          ivMinus, tvCommission, tvHint, tvMoney, tvNum, tvSpecialPrice, tvTitle, tvUnderlineMoney,
          tvWeight);
    }
    // If only tvUnderlineMoney is missing, eleven lookups succeed first. id still holds its
    // constant, so the message ends with com.brivitia:id/tvUnderlineMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
