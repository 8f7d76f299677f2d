/*
 * Holds typed references to the views of the item_order_detail layout, an image and a set of text
 * views under a ConstraintLayout root. Both inflate methods lead into bind, which checks the
 * children by id in a fixed order. Only when all of them are present does bind build the instance
 * through the private constructor; otherwise it throws a NullPointerException naming the first
 * missing id. The public container field and the private root are the same object, the root view
 * itself.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView img;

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
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnderlineMoney;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this, and container and rootView arrive as the same ConstraintLayout.
   */
  private ItemOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView img,
      @NonNull TextView tvCommission, @NonNull TextView tvHint, @NonNull TextView tvMoney,
      @NonNull TextView tvNum, @NonNull TextView tvSpecialPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvUnderlineMoney, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.tvCommission = tvCommission;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUnderlineMoney = tvUnderlineMoney;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // container is not looked up: it is the root cast to ConstraintLayout. This cast runs before
      // any lookup, so a root of another type fails with ClassCastException before a missing child
      // could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Several ids are named differently from their fields, such as tv_money for tvMoney and
      // tv_special_price for tvSpecialPrice, so the R.id name, not the field name, must match the
      // layout.
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUnderlineMoney;
      TextView tvUnderlineMoney = rootView.findViewById(id);
      if (tvUnderlineMoney == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ItemOrderDetailBinding((ConstraintLayout) rootView, container, img, tvCommission,
          tvHint, tvMoney, tvNum, tvSpecialPrice, tvTitle, tvTotal, tvUnderlineMoney, tvWeight);
    }
    // Reached only by a break, so id is the first child for which findViewById returned null. With
    // img and tvCommission present and tvHint missing, the message names tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
