/*
 * Holds typed references to the views of the item_order_refund layout under a LinearLayout root: a
 * check box, an image, two edit fields with their labels, two image views (tvAdd and tvMinus) and
 * several text views. Every route into the class ends in bind, which finds fifteen children by id
 * in a fixed order and only then calls the private constructor. A missing child stops the search
 * and raises a NullPointerException naming that id, so every field of a returned binding is set.
 */
package com.brivitia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitia.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

public final class ItemOrderRefundBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelNum;

  @NonNull
  public final ConstraintLayout layMoney;

  @NonNull
  public final ConstraintLayout layNumber;

  /**
   * Declared as ImageView despite the tv prefix, matching the type bind looks it up as; tvMinus is
   * the same.
   */
  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final ImageView tvMinus;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument after a successful lookup.
   */
  private ItemOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox checkbox, @NonNull ConstraintLayout container,
      @NonNull EditText etAmount, @NonNull EditText etNum, @NonNull ShapeableImageView img,
      @NonNull TextView labelAmount, @NonNull TextView labelNum,
      @NonNull ConstraintLayout layMoney, @NonNull ConstraintLayout layNumber,
      @NonNull ImageView tvAdd, @NonNull TextView tvDot2, @NonNull ImageView tvMinus,
      @NonNull TextView tvMoney, @NonNull TextView tvMoney2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.etAmount = etAmount;
    this.etNum = etNum;
    this.img = img;
    this.labelAmount = labelAmount;
    this.labelNum = labelNum;
    this.layMoney = layMoney;
    this.layNumber = layNumber;
    this.tvAdd = tvAdd;
    this.tvDot2 = tvDot2;
    this.tvMinus = tvMinus;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching is done with
    // addView, which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_order_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Runs fifteen lookups. If checkbox and container exist but etAmount does not, the break fires
    // with id equal to R.id.etAmount and nothing after it is searched.
    missingId: {
      // checkbox and container take their id constants from the com.hjq.shape library's R class,
      // while the other thirteen use the app's R.
      id = com.hjq.shape.R.id.checkbox;
      SmoothCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.hjq.shape.R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      // Some ids use snake case (et_num, label_amount, tv_add, tv_title) while others match the
      // field names, so edits must keep the R.id names as they appear in the layout.
      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = rootView.findViewById(id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_num;
      TextView labelNum = rootView.findViewById(id);
      if (labelNum == null) {
        break missingId;
      }

      id = R.id.layMoney;
      ConstraintLayout layMoney = rootView.findViewById(id);
      if (layMoney == null) {
        break missingId;
      }

      id = R.id.layNumber;
      ConstraintLayout layNumber = rootView.findViewById(id);
      if (layNumber == null) {
        break missingId;
      }

      id = R.id.tv_add;
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      TextView tvDot2 = rootView.findViewById(id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      ImageView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoney2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fifteen views are found, so a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ItemOrderRefundBinding((LinearLayout) rootView, checkbox, container, etAmount,
          etNum, img, labelAmount, labelNum, layMoney, layNumber, tvAdd, tvDot2, tvMinus, tvMoney,
          tvMoney2, tvTitle);
    }
    // Only reached through a break, so id is always the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
