/*
 * Holds typed references to the views that the item_product layout must contain, so callers read
 * fields instead of repeating findViewById lookups. Either inflate overload builds the view tree
 * from R.layout.item_product and hands its root to bind. bind looks up twenty-five child ids in a
 * fixed order and passes them to the private constructor, with the root cast to ConstraintLayout.
 * The first id that cannot be found stops the lookups and throws, so a returned binding never
 * holds a null field. The instance keeps no other state, and each field keeps pointing at the same
 * view for the life of the binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding by exposing the root through getRoot; every other field is public and
 * final, so it is assigned once in the constructor and never replaced.
 */
public final class ItemProductBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows View to
   * ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bntAdd;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final Group group;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSoldOut;

  @NonNull
  public final ImageView ivTejia;

  @NonNull
  public final LinearLayout layCommission;

  @NonNull
  public final ConstraintLayout layMask;

  @NonNull
  public final LinearLayoutCompat layPromotion;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  /**
   * Bound to R.id.tvNum, while tvNum above is bound to R.id.tv_num; the layout carries both ids,
   * and the suffix 1 keeps the two field names from colliding.
   */
  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvSoldOutLabel;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnderlineMoney;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bntAdd,
      @NonNull TextView content, @NonNull View divider, @NonNull View dividerHorizontal,
      @NonNull Group group, @NonNull ShapeableImageView img, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlay, @NonNull ImageView ivSoldOut,
      @NonNull ImageView ivTejia, @NonNull LinearLayout layCommission,
      @NonNull ConstraintLayout layMask, @NonNull LinearLayoutCompat layPromotion,
      @NonNull ConstraintLayout layTitle, @NonNull TextView tvDetail, @NonNull TextView tvMark,
      @NonNull TextView tvMoney, @NonNull TextView tvNum, @NonNull TextView tvNum1,
      @NonNull TextView tvSoldOutLabel, @NonNull TextView tvSpecialPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnderlineMoney, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.bntAdd = bntAdd;
    this.content = content;
    this.divider = divider;
    this.dividerHorizontal = dividerHorizontal;
    this.group = group;
    this.img = img;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivPlay = ivPlay;
    this.ivSoldOut = ivSoldOut;
    this.ivTejia = ivTejia;
    this.layCommission = layCommission;
    this.layMask = layMask;
    this.layPromotion = layPromotion;
    this.layTitle = layTitle;
    this.tvDetail = tvDetail;
    this.tvMark = tvMark;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvNum1 = tvNum1;
    this.tvSoldOutLabel = tvSoldOutLabel;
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

  /**
   * Passes a null parent, so LayoutInflater builds no layout params for the root from a parent and
   * the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done by addView below. LayoutInflater would otherwise return the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the throw below.
    // Lookups run in field declaration order, so when several views are absent the message names
    // the earliest one.
    missingId: {
      id = R.id.bntAdd;
      // findViewById takes its return type from the variable, so a view that has this id but
      // another class fails with ClassCastException instead of reaching the break.
      MaterialButton bntAdd = rootView.findViewById(id);
      if (bntAdd == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_horizontal;
      View dividerHorizontal = rootView.findViewById(id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSoldOut;
      ImageView ivSoldOut = rootView.findViewById(id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.iv_tejia;
      ImageView ivTejia = rootView.findViewById(id);
      if (ivTejia == null) {
        break missingId;
      }

      id = R.id.lay_commission;
      LinearLayout layCommission = rootView.findViewById(id);
      if (layCommission == null) {
        break missingId;
      }

      id = R.id.lay_mask;
      ConstraintLayout layMask = rootView.findViewById(id);
      if (layMask == null) {
        break missingId;
      }

      id = R.id.lay_promotion;
      LinearLayoutCompat layPromotion = rootView.findViewById(id);
      if (layPromotion == null) {
        break missingId;
      }

      id = R.id.lay_title;
      ConstraintLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_label;
      TextView tvSoldOutLabel = rootView.findViewById(id);
      if (tvSoldOutLabel == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child id was found.
      return new ItemProductBinding((ConstraintLayout) rootView, bntAdd, content, divider,
          dividerHorizontal, group, img, ivAdd, ivMinus, ivPlay, ivSoldOut, ivTejia, layCommission,
          layMask, layPromotion, layTitle, tvDetail, tvMark, tvMoney, tvNum, tvNum1, tvSoldOutLabel,
          tvSpecialPrice, tvTitle, tvUnderlineMoney, tvWeight);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.brivitia:id/tvWeight" if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
