/*
 * Binds the item_inner_return layout, whose root doubles as container and holds an image and nine
 * text views. The inflate overloads build the tree and call bind, which resolves the ten children
 * by id in a fixed order and throws at the first missing one. The ids mix camelCase and snake_case
 * spellings, and each must match the layout exactly for its lookup to succeed. Callers read the
 * final public fields to fill one item.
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

public final class ItemInnerReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, set by casting rootView in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnderlineMoney;

  @NonNull
  public final TextView tvWeight;

  private ItemInnerReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView img,
      @NonNull TextView tvHint, @NonNull TextView tvMoney, @NonNull TextView tvNum,
      @NonNull TextView tvReturn, @NonNull TextView tvSpecification, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvUnderlineMoney, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvReturn = tvReturn;
    this.tvSpecification = tvSpecification;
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
  public static ItemInnerReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInnerReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_inner_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInnerReturnBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a non-ConstraintLayout root fails with
    // ClassCastException before ids are checked; after that, each lookup sets id first so a break
    // reports the first absent child.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours tv_money and tv_title use underscores; renaming
      // either style in the layout without matching it here sends bind to the error path.
      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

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

      id = R.id.tvReturn;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvSpecification;
      TextView tvSpecification = rootView.findViewById(id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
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

      // Reached only when all ten lookups found a view, so every field of the new binding is
      // non-null.
      return new ItemInnerReturnBinding((ConstraintLayout) rootView, container, img, tvHint,
          tvMoney, tvNum, tvReturn, tvSpecification, tvTitle, tvTotal, tvUnderlineMoney, tvWeight);
    }
    // If tvReturn alone were absent, the first five lookups pass, id is R.id.tvReturn, and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
