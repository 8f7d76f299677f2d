/*
 * Binds the include_range_price layout. Its ConstraintLayout root is also kept as
 * layRangePriceRoot, and it holds an inner layRangePrice container and twelve TextViews. Those are
 * single product price, old price and hint labels, plus three sets named one, two and three, each
 * with a price, an old-price and a Num label. inflate builds the tree and hands it to bind. bind
 * resolves thirteen ids in a fixed order and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class IncludeRangePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root, unlike layRangePriceRoot, which is the root view itself.
   */
  @NonNull
  public final ConstraintLayout layRangePrice;

  @NonNull
  public final ConstraintLayout layRangePriceRoot;

  @NonNull
  public final TextView tvItemProductOldPrice;

  @NonNull
  public final TextView tvItemProductPrice;

  @NonNull
  public final TextView tvPlatformPriceHint;

  @NonNull
  public final TextView tvPriceOldOne;

  @NonNull
  public final TextView tvPriceOldThree;

  @NonNull
  public final TextView tvPriceOldTwo;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceOneNum;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvPriceThreeNum;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvPriceTwoNum;

  private IncludeRangePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layRangePrice, @NonNull ConstraintLayout layRangePriceRoot,
      @NonNull TextView tvItemProductOldPrice, @NonNull TextView tvItemProductPrice,
      @NonNull TextView tvPlatformPriceHint, @NonNull TextView tvPriceOldOne,
      @NonNull TextView tvPriceOldThree, @NonNull TextView tvPriceOldTwo,
      @NonNull TextView tvPriceOne, @NonNull TextView tvPriceOneNum, @NonNull TextView tvPriceThree,
      @NonNull TextView tvPriceThreeNum, @NonNull TextView tvPriceTwo,
      @NonNull TextView tvPriceTwoNum) {
    this.rootView = rootView;
    this.layRangePrice = layRangePrice;
    this.layRangePriceRoot = layRangePriceRoot;
    this.tvItemProductOldPrice = tvItemProductOldPrice;
    this.tvItemProductPrice = tvItemProductPrice;
    this.tvPlatformPriceHint = tvPlatformPriceHint;
    this.tvPriceOldOne = tvPriceOldOne;
    this.tvPriceOldThree = tvPriceOldThree;
    this.tvPriceOldTwo = tvPriceOldTwo;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceOneNum = tvPriceOneNum;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceThreeNum = tvPriceThreeNum;
    this.tvPriceTwo = tvPriceTwo;
    this.tvPriceTwoNum = tvPriceTwoNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done separately below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.include_range_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRangePriceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the name of the failed view in it. For
    // example, if only tv_price_two is missing, the eleven lookups before it succeed. id then
    // holds R.id.tv_price_two, and tv_price_two_num is never looked up.
    missingId: {
      id = R.id.lay_range_price;
      ConstraintLayout layRangePrice = (ConstraintLayout) rootView.findViewById(id);
      if (layRangePrice == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. This reference can never be null, but a
      // root that is not a ConstraintLayout throws ClassCastException here before any label is
      // searched.
      ConstraintLayout layRangePriceRoot = (ConstraintLayout) rootView;

      id = R.id.tv_item_product_old_price;
      // findViewById searches the whole subtree under rootView, so these labels may sit inside
      // layRangePrice or any other nested group.
      TextView tvItemProductOldPrice = (TextView) rootView.findViewById(id);
      if (tvItemProductOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_product_price;
      TextView tvItemProductPrice = (TextView) rootView.findViewById(id);
      if (tvItemProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_platform_price_hint;
      TextView tvPlatformPriceHint = (TextView) rootView.findViewById(id);
      if (tvPlatformPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_price_old_one;
      TextView tvPriceOldOne = (TextView) rootView.findViewById(id);
      if (tvPriceOldOne == null) {
        break missingId;
      }

      id = R.id.tv_price_old_three;
      TextView tvPriceOldThree = (TextView) rootView.findViewById(id);
      if (tvPriceOldThree == null) {
        break missingId;
      }

      id = R.id.tv_price_old_two;
      TextView tvPriceOldTwo = (TextView) rootView.findViewById(id);
      if (tvPriceOldTwo == null) {
        break missingId;
      }

      id = R.id.tv_price_one;
      TextView tvPriceOne = (TextView) rootView.findViewById(id);
      if (tvPriceOne == null) {
        break missingId;
      }

      id = R.id.tv_price_one_num;
      TextView tvPriceOneNum = (TextView) rootView.findViewById(id);
      if (tvPriceOneNum == null) {
        break missingId;
      }

      id = R.id.tv_price_three;
      TextView tvPriceThree = (TextView) rootView.findViewById(id);
      if (tvPriceThree == null) {
        break missingId;
      }

      id = R.id.tv_price_three_num;
      TextView tvPriceThreeNum = (TextView) rootView.findViewById(id);
      if (tvPriceThreeNum == null) {
        break missingId;
      }

      id = R.id.tv_price_two;
      TextView tvPriceTwo = (TextView) rootView.findViewById(id);
      if (tvPriceTwo == null) {
        break missingId;
      }

      id = R.id.tv_price_two_num;
      TextView tvPriceTwoNum = (TextView) rootView.findViewById(id);
      if (tvPriceTwoNum == null) {
        break missingId;
      }

      // The first two ConstraintLayout arguments, the cast rootView and layRangePriceRoot, are the
      // same object.
      return new IncludeRangePriceBinding((ConstraintLayout) rootView, layRangePrice,
          layRangePriceRoot, tvItemProductOldPrice, tvItemProductPrice, tvPlatformPriceHint,
          tvPriceOldOne, tvPriceOldThree, tvPriceOldTwo, tvPriceOne, tvPriceOneNum, tvPriceThree,
          tvPriceThreeNum, tvPriceTwo, tvPriceTwoNum);
    }
    // The message uses the package:type/entry resource name, such as com.brivitia:id/tv_price_two
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
