/*
 * Binds the item_good_info layout: an image view and six text views under a linear layout root.
 * inflate builds the tree and passes it to bind, which resolves every child by id in a fixed
 * order, stopping at the first absent one. On success the public fields give direct access for
 * filling the row; on failure a NullPointerException names the id that was missing. Callers
 * needing no parent use the one-argument inflate, which forwards a null parent and no attachment.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGoodInfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemGoodInfoBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView img,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyLabel, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.img = img;
    this.tvMoney = tvMoney;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is decided by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_good_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodInfoBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so each id must exist somewhere in this
    // tree; a lookup that finds nothing ends the block with id left at that view's id.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_label;
      TextView tvMoneyLabel = rootView.findViewById(id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      // The cast is deferred until all seven lookups succeed, so a missing view is reported before
      // a wrong root type would be.
      return new ItemGoodInfoBinding((LinearLayout) rootView, img, tvMoney, tvMoneyLabel, tvNum,
          tvPrice, tvTitle, tvTotal);
    }
    // With tv_price absent, for instance, the first four lookups pass, id is R.id.tv_price, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
