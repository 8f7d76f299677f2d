/*
 * Binds the views of the dialog_share_goods layout to typed fields. inflate builds the tree from
 * the layout, and bind looks up ten children by id in a fixed order and passes them, with the
 * root, to the private constructor. Every field is final and non-null once built. Any lookup that
 * returns null stops bind at once and throws a NullPointerException carrying that view's resource
 * name.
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
 * Binds dialog_share_goods. The container, with goods, price and QR code, is saved as the image.
 */
public final class DialogShareGoodsBinding implements ViewBinding {
  /**
   * Kept private. getRoot returns it as a LinearLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed MaterialButton, so a view of another type at this id makes the assignment in bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialButton bnt1;

  @NonNull
  public final MaterialButton bnt2;

  /**
   * Its id is taken from the com.hjq.shape R class rather than this app's R. It is looked up like
   * the other children.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecial;

  /**
   * The argument order follows the field order, and bind passes the views in the same sequence.
   * Swapping two views of one type in that call, such as tvName and tvMoney, would still compile
   * but put each text in the other's place.
   */
  private DialogShareGoodsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bnt1,
      @NonNull MaterialButton bnt2, @NonNull LinearLayout container, @NonNull ImageView img,
      @NonNull ImageView ivGood, @NonNull ImageView ivQR, @NonNull TextView tvGoodName,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvSpecial) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.container = container;
    this.img = img;
    this.ivGood = ivGood;
    this.ivQR = ivQR;
    this.tvGoodName = tvGoodName;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvSpecial = tvSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout width and height are not applied until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_share_goods, parent, false);
    // The inflater already built layout params from parent, so addView attaches the root with
    // params that fit the parent's type.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so breaking out reports the view that was not found.
    missingId: {
      // Ten lookups run top to bottom and stop at the first null. If ivGood is missing, id holds
      // R.id.ivGood at the break, and ivQR through tvSpecial are never searched.
      id = R.id.bnt1;
      MaterialButton bnt1 = rootView.findViewById(id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt2;
      MaterialButton bnt2 = rootView.findViewById(id);
      if (bnt2 == null) {
        break missingId;
      }

      // container is the only view here whose id is not from this app's R class.
      id = com.hjq.shape.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = rootView.findViewById(id);
      if (ivQR == null) {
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

      id = R.id.tvSpecial;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogShareGoodsBinding((LinearLayout) rootView, bnt1, bnt2, container, img,
          ivGood, ivQR, tvGoodName, tvMoney, tvName, tvSpecial);
    }
    // getResourceName gives the package:type/name form of id for the message, and throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
